package com.seldazo.shuzihuaxiaoyuan.model;

import java.io.Serializable;

/**
 * Captcha response. The image and its uuid sit at the top level, next to msg and code; there
 * is no data object.
 */
public class YzmModel implements Serializable {
    /**
     * msg : 操作成功
     * code : 200
     * img : /9j/4AAQSkZJRg...
     * uuid : ...
     */

    private String msg;
    private int code;
    /**
     * Base64 image data. It is decoded as it is, so it must carry no "data:" prefix.
     */
    private String img;
    /**
     * Sent back with the typed code so the server can match the captcha.
     */
    private String uuid;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public String getImg() {
        return img;
    }

    public String getUuid() {
        return uuid;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
