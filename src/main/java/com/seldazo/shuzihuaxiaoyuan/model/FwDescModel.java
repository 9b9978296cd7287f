/*
 * Holds one service-description response: a message, a status code and a DataBean with the
 * service's id, name and HTML description. Field names match the JSON keys in the sample, so
 * parsing fills them by name.
 */
package com.seldazo.shuzihuaxiaoyuan.model;

import java.io.Serializable;

/**
 * Wrapper for one service's description. data is a single object.
 */
public class FwDescModel implements Serializable {
    /**
     * msg : 获取成功
     * code : 200
     * data : {"id":1,"serviceName":"...","serviceDescription":"<p>...</p>"}
     */

    private String msg;
    /**
     * An int, so a response without code reads 0 and never matches a success value such as 200.
     */
    private int code;
    /**
     * Stays null when the response has no data object, so check it before calling any getter on
     * it.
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
         * id : 1
         * serviceName : ...
         * serviceDescription : <p>...</p>
         */

        private int id;
        private String serviceName;
        /**
         * HTML text shown in a web view.
         */
        private String serviceDescription;

        /**
         * 0 when the id key is missing, since an int field cannot be null.
         */
        public int getId() {
            return id;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getServiceDescription() {
            return serviceDescription;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public void setServiceDescription(String serviceDescription) {
            this.serviceDescription = serviceDescription;
        }
    }
}
