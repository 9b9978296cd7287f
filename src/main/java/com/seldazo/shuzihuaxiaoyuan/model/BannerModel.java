package com.seldazo.shuzihuaxiaoyuan.model;

import java.io.Serializable;
import java.util.List;

/**
 * Wrapper for the home banner list. HomeFragment hands data straight to the banner adapter.
 */
public class BannerModel implements Serializable {
    /**
     * msg : 获取成功
     * code : 200
     * data : [{"bannerUrl":"http://.../banner.png"}]
     */

    private String msg;
    private int code;
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * bannerUrl : http://.../banner.png
         */

        /**
         * The image address handed to the image loader.
         */
        private String bannerUrl;

        public String getBannerUrl() {
            return bannerUrl;
        }

        public void setBannerUrl(String bannerUrl) {
            this.bannerUrl = bannerUrl;
        }
    }
}
