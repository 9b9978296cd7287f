package com.seldazo.shuzihuaxiaoyuan.model;

import java.io.Serializable;

/**
 * Wrapper for the current student's profile. data is a single object, unlike
 * TeacherInfoModel, whose data is a list.
 */
public class UserModel implements Serializable {
    /**
     * msg : 获取成功
     * code : 200
     * data : {"userId":"...","userName":"...","sex":"0","phonenumber":"...","idCardNo":"...","email":"...","userType":"4","deptName":"...","majorName":"...","className":"...","teacherName":"..."}
     */

    private String msg;
    private int code;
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

    /**
     * Every field is text and may be null. The four names are matched against the spinner
     * entries to restore a saved choice.
     */
    public static class DataBean implements Serializable {
        /**
         * userId : ...
         * userName : ...
         * sex : 0
         * phonenumber : ...
         * idCardNo : ...
         * email : ...
         * userType : 4
         * deptName : ...
         * majorName : ...
         * className : ...
         * teacherName : ...
         */

        private String userId;
        private String userName;
        /**
         * "0" or "1", the values the sex radio group sends.
         */
        private String sex;
        private String phonenumber;
        private String idCardNo;
        private String email;
        /**
         * "4" or "5", the values the user type spinner sends.
         */
        private String userType;
        private String deptName;
        private String majorName;
        private String className;
        private String teacherName;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getSex() {
            return sex;
        }

        public String getPhonenumber() {
            return phonenumber;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public String getEmail() {
            return email;
        }

        public String getUserType() {
            return userType;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getMajorName() {
            return majorName;
        }

        public String getClassName() {
            return className;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setPhonenumber(String phonenumber) {
            this.phonenumber = phonenumber;
        }

        public void setIdCardNo(String idCardNo) {
            this.idCardNo = idCardNo;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public void setMajorName(String majorName) {
            this.majorName = majorName;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }
    }
}
