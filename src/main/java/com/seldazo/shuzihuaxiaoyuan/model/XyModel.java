/*
 * Holds the college list answer: msg and code beside data, a list whose DataBean entries each pair
 * a deptId with the deptName shown for it. Its fields are only set and read through plain setters
 * and getters, with no other logic.
 */
package com.seldazo.shuzihuaxiaoyuan.model;

import java.io.Serializable;
import java.util.List;

/**
 * Wrapper for the college list. As with BjModel, a "请选择" placeholder is inserted at index 0
 * of data.
 */
public class XyModel implements Serializable {
    /**
     * msg : 获取成功
     * code : 200
     * data : [{"deptId":"...","deptName":"..."}]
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

    /**
     * One college entry. deptId is a String, so callers compare and pass it as text.
     */
    public static class DataBean implements Serializable {
        /**
         * deptId : ...
         * deptName : ...
         */

        private String deptId;
        private String deptName;

        public String getDeptId() {
            return deptId;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptId(String deptId) {
            this.deptId = deptId;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }
    }
}
