package com.seldazo.shuzihuaxiaoyuan.model;

import java.io.Serializable;

/**
 * Wrapper for the info-completion check. data is a single object, not a list, and may be null.
 */
public class BlModel implements Serializable {
    /**
     * msg : 获取成功
     * code : 200
     * data : {"flag":false}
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
         * flag : false
         */

        /**
         * false means the user's information has not been completed yet. A missing value
         * also reads false.
         */
        private boolean flag;

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }
    }
}
