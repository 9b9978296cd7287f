package com.seldazo.shuzihuaxiaoyuan.loading;

/**
 * 导航栏icon类型
 */
public enum NavIconType {
    //后退
    BACK,

    //无
    NONE,

}
