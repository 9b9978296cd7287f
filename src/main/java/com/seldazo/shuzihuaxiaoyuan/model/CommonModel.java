package com.seldazo.shuzihuaxiaoyuan.model;

import java.io.Serializable;

/**
 * Result of a request that returns only a code and a message.
 */
public class CommonModel implements Serializable {
    /**
     * msg : 操作成功
     * code : 200
     */

    private String msg;
    private int code;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
