/*
 * Holds a parsed profile response: status code, message and a list of DataBean records with thirty
 * String fields describing one user each. getUserClass and getUserMajor turn null or empty values
 * into "" via android.text.TextUtils, so they need the Android framework at run time; every other
 * getter returns the raw field, which can be null. The sample shows unset fields as empty strings,
 * yet userName and userIdentity are absent from it and stay null unless set.
 */
package com.seldazo.shuzihuaxiaoyuan.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class TeacherInfoModel implements Serializable {
    /**
     * msg : 获取成功！
     * code : 0
     * data : [{"userClass":"","userEducation":"大专","userFamily":"","userHeight":"","userId":"079d4021-befc-4c2f-8616-aef80343650d","userEmail":"","userWeight":"","userPolitical":"中共","userNative":"","userResidence":"","userQq":"","userImg":"file/student_files/20181128/b7061425-3d8f-411d-8273-40dfece61e66.png","userMajor":"","userSf":"","userPhone":"","id":"02b73f2a-c212-4908-bf84-e7b90fcccb79","userEmergency":"","userEmergencynumber":"","userWechat":"","deptId":"","userBirthday":"","userUniversity":"","studentId":"","userSpecialty":"","userMarriage":"","userDept":"","userState":"1","teacherId":""}]
     */

    private String msg;
    private int code;
    /**
     * A list, though the sample holds a single record; getData returns this same list, so edits
     * through it change the model.
     */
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
     * One profile record. All thirty fields are Strings, including height, weight, birthday and
     * state, so numeric or date use needs parsing, and a blank value may come as "" or as null.
     */
    public static class DataBean implements Serializable {
        /**
         * userClass :
         * userEducation : 大专
         * userFamily :
         * userHeight :
         * userId : 079d4021-befc-4c2f-8616-aef80343650d
         * userEmail :
         * userWeight :
         * userPolitical : 中共
         * userNative :
         * userResidence :
         * userQq :
         * userImg : file/student_files/20181128/b7061425-3d8f-411d-8273-40dfece61e66.png
         * userMajor :
         * userSf :
         * userPhone :
         * id : 02b73f2a-c212-4908-bf84-e7b90fcccb79
         * userEmergency :
         * userEmergencynumber :
         * userWechat :
         * deptId :
         * userBirthday :
         * userUniversity :
         * studentId :
         * userSpecialty :
         * userMarriage :
         * userDept :
         * userState : 1
         * teacherId :
         */

        private String userName;
        private String userClass;
        private String userEducation;
        private String userFamily;
        /**
         * Height and weight are strings, empty in the sample, so handle "" and parse them before
         * any arithmetic.
         */
        private String userHeight;
        private String userId;
        /**
         * userIdentity, like userName, is not in the sample response, so it remains null when the
         * response lacks the key.
         */
        private String userIdentity;
        private String userEmail;
        private String userWeight;
        private String userPolitical;
        private String userNative;
        private String userResidence;
        private String userQq;
        /**
         * In the sample this is a relative path under file/, not a full URL, so it needs a base
         * address prepended before it can be loaded.
         */
        private String userImg;
        private String userMajor;
        private String userSf;
        private String userPhone;
        /**
         * id and userId are two separate values; the sample gives them different identifiers, so
         * one cannot stand in for the other.
         */
        private String id;
        private String userEmergency;
        private String userEmergencynumber;
        private String userWechat;
        /**
         * deptId is separate from userDept, which holds its own value; setting one does not change
         * the other.
         */
        private String deptId;
        private String userBirthday;
        private String userUniversity;
        /**
         * studentId and teacherId are both empty strings in the sample, so an empty check, not
         * only a null check, tells whether either is set.
         */
        private String studentId;
        private String userSpecialty;
        private String userMarriage;
        private String userDept;
        /**
         * userState is text; the sample holds "1", so compare it as a string.
         */
        private String userState;
        private String teacherId;

        /**
         * Returns the raw field; null when the key was never set.
         */
        public String getUserName() {
            return userName;
        }

        public String getUserClass() {
            // TextUtils.isEmpty is true for null and for a zero-length string, so both return ""
            // here: null gives "", "" gives "", but " " (one space) is returned unchanged.
            if (TextUtils.isEmpty(userClass)) return "";
            return userClass;
        }

        public String getUserEducation() {
            return userEducation;
        }

        public String getUserFamily() {
            return userFamily;
        }

        public String getUserHeight() {
            return userHeight;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserIdentity() {
            return userIdentity;
        }

        public String getUserEmail() {
            return userEmail;
        }

        public String getUserWeight() {
            return userWeight;
        }

        public String getUserPolitical() {
            return userPolitical;
        }

        public String getUserNative() {
            return userNative;
        }

        public String getUserResidence() {
            return userResidence;
        }

        public String getUserQq() {
            return userQq;
        }

        /**
         * Returns the stored path as is, with no host added.
         */
        public String getUserImg() {
            return userImg;
        }

        public String getUserMajor() {
            // Same rule as getUserClass: never null, and whitespace-only text passes through as
            // is.
            if (TextUtils.isEmpty(userMajor)) return "";
            return userMajor;
        }

        public String getUserSf() {
            return userSf;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public String getId() {
            return id;
        }

        public String getUserEmergency() {
            return userEmergency;
        }

        public String getUserEmergencynumber() {
            return userEmergencynumber;
        }

        public String getUserWechat() {
            return userWechat;
        }

        public String getDeptId() {
            return deptId;
        }

        public String getUserBirthday() {
            return userBirthday;
        }

        public String getUserUniversity() {
            return userUniversity;
        }

        public String getStudentId() {
            return studentId;
        }

        public String getUserSpecialty() {
            return userSpecialty;
        }

        public String getUserMarriage() {
            return userMarriage;
        }

        public String getUserDept() {
            return userDept;
        }

        public String getUserState() {
            return userState;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * Stores the value as given, null included; the empty-string fallback exists only in
         * getUserClass, so the field itself can still be null.
         */
        public void setUserClass(String userClass) {
            this.userClass = userClass;
        }

        public void setUserEducation(String userEducation) {
            this.userEducation = userEducation;
        }

        public void setUserFamily(String userFamily) {
            this.userFamily = userFamily;
        }

        public void setUserHeight(String userHeight) {
            this.userHeight = userHeight;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserIdentity(String userIdentity) {
            this.userIdentity = userIdentity;
        }

        public void setUserEmail(String userEmail) {
            this.userEmail = userEmail;
        }

        public void setUserWeight(String userWeight) {
            this.userWeight = userWeight;
        }

        public void setUserPolitical(String userPolitical) {
            this.userPolitical = userPolitical;
        }

        public void setUserNative(String userNative) {
            this.userNative = userNative;
        }

        public void setUserResidence(String userResidence) {
            this.userResidence = userResidence;
        }

        public void setUserQq(String userQq) {
            this.userQq = userQq;
        }

        public void setUserImg(String userImg) {
            this.userImg = userImg;
        }

        /**
         * Like setUserClass, this may store null; only getUserMajor replaces it with "".
         */
        public void setUserMajor(String userMajor) {
            this.userMajor = userMajor;
        }

        public void setUserSf(String userSf) {
            this.userSf = userSf;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUserEmergency(String userEmergency) {
            this.userEmergency = userEmergency;
        }

        public void setUserEmergencynumber(String userEmergencynumber) {
            this.userEmergencynumber = userEmergencynumber;
        }

        public void setUserWechat(String userWechat) {
            this.userWechat = userWechat;
        }

        public void setDeptId(String deptId) {
            this.deptId = deptId;
        }

        public void setUserBirthday(String userBirthday) {
            this.userBirthday = userBirthday;
        }

        public void setUserUniversity(String userUniversity) {
            this.userUniversity = userUniversity;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public void setUserSpecialty(String userSpecialty) {
            this.userSpecialty = userSpecialty;
        }

        public void setUserMarriage(String userMarriage) {
            this.userMarriage = userMarriage;
        }

        public void setUserDept(String userDept) {
            this.userDept = userDept;
        }

        public void setUserState(String userState) {
            this.userState = userState;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }
    }
}
