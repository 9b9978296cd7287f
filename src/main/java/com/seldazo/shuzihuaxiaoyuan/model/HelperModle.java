package com.seldazo.shuzihuaxiaoyuan.model;

import java.io.Serializable;
import java.util.List;

/**
 * One group of the help centre list. Each group is a row of HelperParentAdapter, and its data
 * fills that row's child list.
 */
public class HelperModle implements Serializable {
    /**
     * data : [{"name":"..."}]
     */

    private List<Helper> data;

    public List<Helper> getData() {
        return data;
    }

    public void setData(List<Helper> data) {
        this.data = data;
    }

    /**
     * One help entry, shown by HelperChildAdapter as its name only.
     */
    public static class Helper implements Serializable {
        /**
         * name : ...
         */

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
