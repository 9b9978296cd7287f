package com.seldazo.shuzihuaxiaoyuan.model;

import java.io.Serializable;

/**
 * Login result. On success data carries the access token stored under SpKeys.tokenKey.
 */
public class LoginModel implements Serializable {
    /**
     * msg : 登录成功
     * code : 200
     * data : {"access_token":"..."}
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
         * access_token : ...
         */

        /**
         * The name keeps the server's underscore, as the JSON key does.
         */
        private String access_token;

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }
    }
}
