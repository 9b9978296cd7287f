package com.seldazo.shuzihuaxiaoyuan.model;

import java.io.Serializable;
import java.util.List;

/**
 * Wrapper for the app global config list. AboutActivity reads only the first data element, so
 * callers must expect an empty list before calling get(0).
 */
public class AboutModel implements Serializable {
    /**
     * msg : 获取成功
     * code : 200
     * data : [{"appAboutUs":"<p>...</p>","appPrivacyPolicy":"<p>...</p>"}]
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
         * appAboutUs : <p>...</p>
         * appPrivacyPolicy : <p>...</p>
         */

        /**
         * Both texts are HTML, loaded into a web view as they are.
         */
        private String appAboutUs;
        private String appPrivacyPolicy;

        public String getAppAboutUs() {
            return appAboutUs;
        }

        public String getAppPrivacyPolicy() {
            return appPrivacyPolicy;
        }

        public void setAppAboutUs(String appAboutUs) {
            this.appAboutUs = appAboutUs;
        }

        public void setAppPrivacyPolicy(String appPrivacyPolicy) {
            this.appPrivacyPolicy = appPrivacyPolicy;
        }
    }
}
