package com.seldazo.shuzihuaxiaoyuan.model;

import java.io.Serializable;

/**
 * Wrapper for opening a service. data is a single object whose returnUrl is loaded in a web
 * view.
 */
public class FwDetModel implements Serializable {
    /**
     * msg : 获取成功
     * code : 200
     * data : {"returnUrl":"http://..."}
     */

    private String msg;
    private int code;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * returnUrl : http://...
         */

        private String returnUrl;

        public String getReturnUrl() {
            return returnUrl;
        }

        public void setReturnUrl(String returnUrl) {
            this.returnUrl = returnUrl;
        }
    }
}
