/*
 * Defines Fw, a row for a multi-layout list adapter: it implements MultiItemEntity from the
 * com.chad.library adapter package, and getItemType hands back whatever item_type was stored
 * through setItem_type. The outer class holds only the constants IS_TITLE and IS_CONTENT to use as
 * those values; unlike the other models it is not Serializable.
 */
package com.seldazo.shuzihuaxiaoyuan.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FwModle {

    public final static int IS_TITLE = 1;
    public final static int IS_CONTENT = 2;

    public static class Fw implements MultiItemEntity {

        /**
         * html_url : null
         * icon_set : null
         * name : 去评论
         * id : 1
         * py : gwfw
         * service_name : 个性服务
         * usecount : 1
         * service_type : toolPackage
         */

        private String content;
        private String html_url;
        private String icon_set;
        private String name;
        /**
         * id is an int here, while list models such as FwListModel keep their ids as strings.
         */
        private int id;
        /**
         * url and content do not appear in the sample above and stay null unless set.
         */
        private String url;
        private String py;
        private String service_name;
        private String usecount;
        private String service_type;
        private String service_description;
        /**
         * Defaults to 0, which equals neither IS_TITLE nor IS_CONTENT, so a row left unset reports
         * type 0 to the adapter; set it with setItem_type before the list is shown.
         */
        private int item_type;

        /**
         * Returns the same value as getItem_type; this override is the one the adapter interface
         * calls.
         */
        @Override
        public int getItemType() {
            return item_type;
        }

        public void setItem_type(int item_type) {
            this.item_type = item_type;
        }

        public int getItem_type() {
            return item_type;
        }

        public String getContent() {
            return content;
        }

        public String getHtml_url() {
            return html_url;
        }

        public String getIcon_set() {
            return icon_set;
        }

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public String getPy() {
            return py;
        }

        public String getService_name() {
            return service_name;
        }

        public String getUsecount() {
            return usecount;
        }

        public String getService_type() {
            return service_type;
        }

        public String getService_description() {
            return service_description;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setHtml_url(String html_url) {
            this.html_url = html_url;
        }

        public void setIcon_set(String icon_set) {
            this.icon_set = icon_set;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setPy(String py) {
            this.py = py;
        }

        public void setService_name(String service_name) {
            this.service_name = service_name;
        }

        public void setUsecount(String usecount) {
            this.usecount = usecount;
        }

        public void setService_type(String service_type) {
            this.service_type = service_type;
        }

        public void setService_description(String service_description) {
            this.service_description = service_description;
        }
    }
}
