package com.seldazo.shuzihuaxiaoyuan.model;

import java.io.Serializable;

/**
 * Wrapper for one notice's detail. data is a single object and may be null even with code 200.
 */
public class TzggDetModel implements Serializable {
    /**
     * msg : 获取成功
     * code : 200
     * data : {"notice_content":"<p>...</p>"}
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
         * notice_content : <p>...</p>
         */

        /**
         * HTML text, may be null or empty.
         */
        private String notice_content;

        public String getNotice_content() {
            return notice_content;
        }

        public void setNotice_content(String notice_content) {
            this.notice_content = notice_content;
        }
    }
}
