/*
 * Holds a parsed dictionary-list response: status code, message and a list of DataBean entries,
 * each a label and value with a sort key, numeric code and remark; the classes only store and
 * return these fields.
 */
package com.seldazo.shuzihuaxiaoyuan.model;

import java.io.Serializable;
import java.util.List;

public class HomeMenuModel implements Serializable {
    /**
     * msg : 获取成功
     * code : 200
     * data : [{"remark":"颜色值","dict_sort":0,"dict_label":"蓝色","dict_value":"#000000","dict_code":5},{"remark":"颜色值","dict_sort":0,"dict_label":"紫色","dict_value":"#837AF2","dict_code":6}]
     */

    private String msg;
    /**
     * The sample response reports 200 here, while the samples of the other models report 0.
     */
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
         * remark : 颜色值
         * dict_sort : 0
         * dict_label : 蓝色
         * dict_value : #000000
         * dict_code : 5
         */

        private String remark;
        /**
         * Nothing in this class orders the list by dict_sort; entries stay in the order they were
         * stored, and in the sample both share 0.
         */
        private int dict_sort;
        private String dict_label;
        /**
         * Kept as text; the sample holds colour strings such as "#837AF2", which would need
         * parsing, for example with Color.parseColor, before use as a colour.
         */
        private String dict_value;
        private int dict_code;

        public String getRemark() {
            return remark;
        }

        public int getDict_sort() {
            return dict_sort;
        }

        public String getDict_label() {
            return dict_label;
        }

        public String getDict_value() {
            return dict_value;
        }

        public int getDict_code() {
            return dict_code;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setDict_sort(int dict_sort) {
            this.dict_sort = dict_sort;
        }

        public void setDict_label(String dict_label) {
            this.dict_label = dict_label;
        }

        public void setDict_value(String dict_value) {
            this.dict_value = dict_value;
        }

        public void setDict_code(int dict_code) {
            this.dict_code = dict_code;
        }
    }
}
