package com.seldazo.shuzihuaxiaoyuan.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of notices or news articles. Both lists share this model: notice rows read the
 * notice_ fields and create_time, news rows read title, subtitle, hitcount and publishtime.
 */
public class XyxwModel implements Serializable {
    /**
     * msg : 获取成功
     * code : 200
     * data : [{"notice_id":1,"notice_title":"...","notice_type":"...","create_time":"...","title":"...","subtitle":"...","hitcount":0,"publishtime":"...","imgurl":"...","linkurl":"http://..."}]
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

    public static class DataBean implements Serializable {
        /**
         * notice_id : 1
         * notice_title : ...
         * notice_type : ...
         * create_time : ...
         * title : ...
         * subtitle : ...
         * hitcount : 0
         * publishtime : ...
         * imgurl : ...
         * linkurl : http://...
         */

        /**
         * Sent on as a String extra (PARAMS_ID) when a notice is opened.
         */
        private int notice_id;
        private String notice_title;
        private String notice_type;
        private String create_time;
        private String title;
        /**
         * May be empty; the news row then leaves it out.
         */
        private String subtitle;
        private int hitcount;
        private String publishtime;
        /**
         * May be empty; the rows fall back to a default picture.
         */
        private String imgurl;
        /**
         * The article page opened in a web view when a news row is tapped.
         */
        private String linkurl;

        public int getNotice_id() {
            return notice_id;
        }

        public String getNotice_title() {
            return notice_title;
        }

        public String getNotice_type() {
            return notice_type;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public int getHitcount() {
            return hitcount;
        }

        public String getPublishtime() {
            return publishtime;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getLinkurl() {
            return linkurl;
        }

        public void setNotice_id(int notice_id) {
            this.notice_id = notice_id;
        }

        public void setNotice_title(String notice_title) {
            this.notice_title = notice_title;
        }

        public void setNotice_type(String notice_type) {
            this.notice_type = notice_type;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setHitcount(int hitcount) {
            this.hitcount = hitcount;
        }

        public void setPublishtime(String publishtime) {
            this.publishtime = publishtime;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public void setLinkurl(String linkurl) {
            this.linkurl = linkurl;
        }
    }
}
