/*
 * Holds an upload response: a message, a status code and a DataBean whose url names the stored
 * file.
 */
package com.seldazo.shuzihuaxiaoyuan.model;

import java.io.Serializable;

/**
 * Result of a file upload. data.url is the stored file's address.
 */
public class UploadModel implements Serializable {
    /**
     * msg : 上传成功
     * code : 200
     * data : {"url":"file/..."}
     */

    private String msg;
    private int code;
    /**
     * Null when the response has no data object, so check it before calling getUrl.
     */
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
         * url : file/...
         */

        private String url;

        /**
         * Returns the value as sent; the sample shows a relative path such as file/..., not a full
         * address.
         */
        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
