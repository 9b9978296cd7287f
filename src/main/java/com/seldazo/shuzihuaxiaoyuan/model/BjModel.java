package com.seldazo.shuzihuaxiaoyuan.model;

import java.io.Serializable;
import java.util.List;

/**
 * Wrapper for the class list of one major. ModifyDataActivity inserts a "请选择" placeholder at
 * index 0 of data, so data must stay a mutable list.
 */
public class BjModel implements Serializable {
    /**
     * msg : 获取成功
     * code : 200
     * data : [{"classId":"...","className":"..."}]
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
     * A public no-argument constructor is needed: the placeholder entry is built with new and only
     * its className set, so its classId stays null.
     */
    public static class DataBean implements Serializable {
        /**
         * classId : ...
         * className : ...
         */

        private String classId;
        private String className;

        public String getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public void setClassName(String className) {
            this.className = className;
        }
    }
}
