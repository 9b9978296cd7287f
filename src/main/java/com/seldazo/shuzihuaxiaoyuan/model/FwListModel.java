/*
 * Holds one parsed service-list response: a status code, message, title, title code, zkStatus text
 * and a list of DataBean service rows, with no logic beyond getters and setters. Both classes
 * implement Serializable; Java serialization of the outer object also writes every DataBean in its
 * list, so the nested class must stay Serializable too.
 */
package com.seldazo.shuzihuaxiaoyuan.model;

import java.io.Serializable;
import java.util.List;

public class FwListModel implements Serializable {
    /**
     * msg : 获取成功！
     * code : 0
     * title : 服务列表
     * data : [{"id":"11142","serviceId":"2c3e2460-fc44-4f07-a41d-5209ed810edb","clickCount":"4.0","py":"sm","serviceName":"扫码","usecount":"42","senceType":"null","serviceType":"1","iconSet":"null","service_description":"null"}]
     */

    private int code;
    /**
     * zkStatus and titleCode are absent from the sample response above, so they stay null unless
     * something sets them; check for null before use.
     */
    private String zkStatus;
    private String msg;
    private String title;
    private String titleCode;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getZkStatus() {
        return zkStatus;
    }

    public String getMsg() {
        return msg;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing rows through it changes
     * this object; it is null if no data was ever stored.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getTitleCode() {
        return titleCode;
    }

    public void setTitleCode(String titleCode) {
        this.titleCode = titleCode;
    }

    public void setZkStatus(String zkStatus) {
        this.zkStatus = zkStatus;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One service row. Every field is a String, even counts and ids, so a caller must parse any
     * value it needs as a number.
     */
    public static class DataBean implements Serializable {
        /**
         * id : 11142
         * serviceId : 2c3e2460-fc44-4f07-a41d-5209ed810edb
         * clickCount : 4.0
         * py : sm
         * serviceName : 扫码
         * usecount : 42
         * senceType : null
         * serviceType : 1
         * iconSet : null
         * service_description : null
         */

        private String id;
        private String serviceId;
        /**
         * clickCount is decimal text such as "4.0" in the sample, so Integer.parseInt on it throws
         * NumberFormatException, while Double.parseDouble gives 4.0; usecount "42" parses as an
         * int.
         */
        private String clickCount;
        private String py;
        private String serviceName;
        private String usecount;
        private String senceType;
        /**
         * In the sample senceType, iconSet and service_description hold the four-letter text
         * "null", which is a non-empty string and not Java null, so a plain null check lets it
         * through.
         */
        private String serviceType;
        private String iconSet;
        /**
         * Named with an underscore to match the sample response key, unlike its camel-case
         * siblings; its getter and setter keep the same spelling.
         */
        private String service_description;

        public String getId() {
            return id;
        }

        public String getServiceId() {
            return serviceId;
        }

        public String getClickCount() {
            return clickCount;
        }

        public String getPy() {
            return py;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getUsecount() {
            return usecount;
        }

        public String getSenceType() {
            return senceType;
        }

        public String getServiceType() {
            return serviceType;
        }

        public String getIconSet() {
            return iconSet;
        }

        public String getService_description() {
            return service_description;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public void setClickCount(String clickCount) {
            this.clickCount = clickCount;
        }

        public void setPy(String py) {
            this.py = py;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public void setUsecount(String usecount) {
            this.usecount = usecount;
        }

        public void setSenceType(String senceType) {
            this.senceType = senceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public void setIconSet(String iconSet) {
            this.iconSet = iconSet;
        }

        public void setService_description(String service_description) {
            this.service_description = service_description;
        }
    }
}
