/*
 * Holds the latest-version response: a message, a status code and a DataBean with the version
 * text, the package address and the title and body of the update notice. Field names match the
 * JSON keys in the sample.
 */
package com.seldazo.shuzihuaxiaoyuan.model;

import java.io.Serializable;

/**
 * Latest app version. data is a single object and may be null.
 */
public class VersionModel implements Serializable {
    /**
     * msg : 获取成功
     * code : 200
     * data : {"version":"1.0.0","apk":"http://.../app.apk","upTitle":"...","upContent":"..."}
     */

    private String msg;
    /**
     * An int, so a missing code reads 0 rather than null.
     */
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
         * version : 1.0.0
         * apk : http://.../app.apk
         * upTitle : ...
         * upContent : ...
         */

        /**
         * Compared as text with the installed version name.
         */
        private String version;
        private String apk;
        private String upTitle;
        private String upContent;

        /**
         * Returns the text as sent, such as 1.0.0; nothing here splits it into numbers.
         */
        public String getVersion() {
            return version;
        }

        /**
         * The address of the install package, taken from the apk key.
         */
        public String getApk() {
            return apk;
        }

        /**
         * upTitle and upContent are plain text as the server sends them; either may be null when
         * its key is absent.
         */
        public String getUpTitle() {
            return upTitle;
        }

        public String getUpContent() {
            return upContent;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setApk(String apk) {
            this.apk = apk;
        }

        public void setUpTitle(String upTitle) {
            this.upTitle = upTitle;
        }

        public void setUpContent(String upContent) {
            this.upContent = upContent;
        }
    }
}
