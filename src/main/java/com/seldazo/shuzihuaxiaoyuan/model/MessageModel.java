/*
 * Holds a parsed message-list response: status code, message, a total count and a list of DataBean
 * messages, each with a numeric id, send time, title, read flag, type and content text. The
 * classes carry no logic; every field is read and written exactly as stored.
 */
package com.seldazo.shuzihuaxiaoyuan.model;

import java.io.Serializable;
import java.util.List;

public class MessageModel implements Serializable {

    /**
     * msg : 备案成功
     * code : 0
     * data : [{"sender_time":"2018-11-5 15:30","sender_title":"你的账号已备案","sender_isread":"2","id":10,"sender_type":"901","sender_content":"账号备案操作已完成，现在去首页进行体验吧！"},{"sender_time":"2018-11-5 15:30","sender_title":"学年结束","sender_isread":"2","id":11,"sender_type":"902","sender_content":"16-17上　上学年总学分: 100分 (文化课： 70 活动分： 25） 综合测评专业排名: 67.6%，28/53 专注率：7.6%(7/97) 准21-05-05 23:04:24:最优成绩，17-07-07 09:02：最差成绩， 本学年平均专注率7.73% 16-17下　本学年总学分: 74 (文化课： 70 活动分： P） 综合测评专业排名: 64.45%，32/53 专注率: 11.799999999999999% (5/40) 21-05-07 08:01:31:最优成绩，4-17 16:04：最差成绩 本学年平均专注率9.8%"},{"sender_time":"2018-11-5 15:30","sender_title":"返修毕业论文","sender_isread":"2","id":12,"sender_type":"903","sender_content":""},{"sender_time":"2018-11-5 15:30","sender_title":"办公物品","sender_isread":"1","id":13,"sender_type":"904","sender_content":"办公物品领取时间地点：20182019年第一学期平安复学现场"}]
     */

    private String msg;
    private int code;
    /**
     * total is kept apart from data; nothing here ties it to data.size(), and it stays 0 when
     * never set, as with a response lacking the key like the sample.
     */
    private int total;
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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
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

    public static class DataBean implements Serializable {
        /**
         * sender_time : 2018-11-5 15:30
         * sender_title : 你的账号已备案
         * sender_isread : 2
         * id : 10
         * sender_type : 901
         * sender_content : 账号备案操作已完成，现在去首页进行体验吧！
         */

        private String sender_time;
        private String sender_title;
        /**
         * A string flag, "1" or "2" in the sample; compare it with equals on the text, since == on
         * strings compares references.
         */
        private String sender_isread;
        /**
         * id is an int while every other message field is a String.
         */
        private int id;
        /**
         * Type codes are strings such as "901" in the sample; keep them as text when comparing.
         */
        private String sender_type;
        /**
         * Can be an empty string, as the third sample message shows, so check for "" as well as
         * for null.
         */
        private String sender_content;

        public String getSender_time() {
            return sender_time;
        }

        public String getSender_title() {
            return sender_title;
        }

        public String getSender_isread() {
            return sender_isread;
        }

        public int getId() {
            return id;
        }

        public String getSender_type() {
            return sender_type;
        }

        public String getSender_content() {
            return sender_content;
        }

        public void setSender_time(String sender_time) {
            this.sender_time = sender_time;
        }

        public void setSender_title(String sender_title) {
            this.sender_title = sender_title;
        }

        public void setSender_isread(String sender_isread) {
            this.sender_isread = sender_isread;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSender_type(String sender_type) {
            this.sender_type = sender_type;
        }

        public void setSender_content(String sender_content) {
            this.sender_content = sender_content;
        }
    }
}
