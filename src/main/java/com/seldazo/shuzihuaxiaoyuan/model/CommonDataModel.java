package com.seldazo.shuzihuaxiaoyuan.model;

import java.io.Serializable;

/**
 * Like CommonModel, but data is a plain string; for the password reset it holds the new
 * password.
 */
public class CommonDataModel implements Serializable {
    /**
     * msg : 操作成功
     * code : 200
     * data : 123456
     */

    private String msg;
    private int code;
    private String data;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(String data) {
        this.data = data;
    }
}
