/*
 * Holds a parsed feedback-list response: status code, message, total count and a list of DataBean
 * items, each a submitted feedback entry with title, content, attached file paths, submit time,
 * submitting user, source and the processing time, state, result and user. The classes only store
 * fields; splitting or parsing them is left to callers.
 */
package com.seldazo.shuzihuaxiaoyuan.model;

import java.io.Serializable;
import java.util.List;

public class WtfkModel implements Serializable {

    /**
     * msg : 请求成功
     * code : 0
     * total : 1
     * data : [{"id":12,"feedBackContent":"4564","feedBackFileUrl":"file/teacher_files/20181202/1542033002068.jpg,file/teacher_files/20181202/1542033010024.jpg,file/teacher_files/20181202/1542033014593.jpg,file/teacher_files/20181202/1542033021796.jpg","feedBackTime":"2018-12-04 10:02:08","processTime":"","feedBackUserId":"b8a738fa-d4db-4cf6-abbf-c20194c5550e","processState":"","feedBackTitle":"回家","processResult":"","fendBackSource":"3","processUserId":""}]
     */

    private String msg;
    private int code;
    /**
     * total is stored apart from data; in the sample it is 1 with one item, but nothing here
     * checks that the two agree.
     */
    private int total;
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public int getTotal() {
        return total;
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

    public void setTotal(int total) {
        this.total = total;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * id : 12
         * feedBackContent : 4564
         * feedBackFileUrl : file/teacher_files/20181202/1542033002068.jpg,file/teacher_files/20181202/1542033010024.jpg,file/teacher_files/20181202/1542033014593.jpg,file/teacher_files/20181202/1542033021796.jpg
         * feedBackTime : 2018-12-04 10:02:08
         * processTime :
         * feedBackUserId : b8a738fa-d4db-4cf6-abbf-c20194c5550e
         * processState :
         * feedBackTitle : 回家
         * processResult :
         * fendBackSource : 3
         * processUserId :
         */

        private int id;
        /**
         * Always text, even when it looks numeric like the sample "4564".
         */
        private String feedBackContent;
        /**
         * Several relative paths joined by commas in one string; split(",") gives the list, four
         * .jpg paths for the sample. An empty value needs its own check, because "".split(",")
         * returns one empty element, not an empty array.
         */
        private String feedBackFileUrl;
        /**
         * Text in yyyy-MM-dd HH:mm:ss shape in the sample; parse it with that pattern before
         * comparing or sorting by time.
         */
        private String feedBackTime;
        /**
         * processTime, processState, processResult and processUserId are all empty strings in the
         * sample; treat "" as well as null as unset.
         */
        private String processTime;
        private String feedBackUserId;
        private String processState;
        private String feedBackTitle;
        private String processResult;
        /**
         * Spelled fendBackSource, matching the sample key, and its getter and setter keep that
         * spelling; the sample value "3" is text.
         */
        private String fendBackSource;
        private String processUserId;

        /**
         * id is the only int field; a missing key leaves it 0.
         */
        public int getId() {
            return id;
        }

        public String getFeedBackContent() {
            return feedBackContent;
        }

        public String getFeedBackFileUrl() {
            return feedBackFileUrl;
        }

        public String getFeedBackTime() {
            return feedBackTime;
        }

        public String getProcessTime() {
            return processTime;
        }

        public String getFeedBackUserId() {
            return feedBackUserId;
        }

        public String getProcessState() {
            return processState;
        }

        public String getFeedBackTitle() {
            return feedBackTitle;
        }

        public String getProcessResult() {
            return processResult;
        }

        public String getFendBackSource() {
            return fendBackSource;
        }

        public String getProcessUserId() {
            return processUserId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setFeedBackContent(String feedBackContent) {
            this.feedBackContent = feedBackContent;
        }

        public void setFeedBackFileUrl(String feedBackFileUrl) {
            this.feedBackFileUrl = feedBackFileUrl;
        }

        public void setFeedBackTime(String feedBackTime) {
            this.feedBackTime = feedBackTime;
        }

        public void setProcessTime(String processTime) {
            this.processTime = processTime;
        }

        public void setFeedBackUserId(String feedBackUserId) {
            this.feedBackUserId = feedBackUserId;
        }

        public void setProcessState(String processState) {
            this.processState = processState;
        }

        public void setFeedBackTitle(String feedBackTitle) {
            this.feedBackTitle = feedBackTitle;
        }

        public void setProcessResult(String processResult) {
            this.processResult = processResult;
        }

        public void setFendBackSource(String fendBackSource) {
            this.fendBackSource = fendBackSource;
        }

        public void setProcessUserId(String processUserId) {
            this.processUserId = processUserId;
        }
    }
}
