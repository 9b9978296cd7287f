/*
 * Holds the server's relative endpoint paths as public static strings, which are not final and can
 * be reassigned. Full addresses come from buildUrl, which prefixes a fixed scheme, host and port.
 * Screens combine a path from here with BaseActivity's request helpers.
 */
package app.config;

/**
 * 接口地址配置
 */
public class ApiUrls {
    public static String articleListUrl = "/app_api/auth/page_home/getArticleList";
    public static String loginUrl = "/auth/loginapi";
    public static String captchaUrl = "/pc_api/no_auth/ex_validate_code/getCaptcha";
    public static String forgetPwdUrl = "/auth/forgetPwd";
    public static String feedbackUrl = "/e-campus-system/userfeedback/feedback";

    public static String messageReceiveListUrl = "/app-message-center/auth/messagecenter/getReceiveList";

    public static String updateMessageUrl = "/app-message-center/auth/messagecenter/update";

    public static String resetPwdUrl = "/e-campus-system/user/resetPwd2";

    public static String bannerListUrl = "/app_api/auth/page_home/getBannerList";

    public static String noticeListUrl = "/pc_api/no_auth/notice/list";

    public static String useCountServiceListUrl = "/app_api/auth/service_center/getListByUseCountList";

    public static String openServiceUrl = "/app_api/auth/service_center/openService";

    public static String personalGlobalConfigListUrl = "/app_api/auth/personal_center/getAppGlobalConfigList";

    public static String articleByIdUrl = "/app_api/auth/page_home/getArticleById";

    /**
     * Holds the same path as personalGlobalConfigListUrl, so both fields hit one endpoint.
     */
    public static String personalGlobalConfigListAltUrl = "/app_api/auth/personal_center/getAppGlobalConfigList";

    public static String openPersonalServiceUrl = "/app_api/auth/personal_center/openService";

    public static String currentUserInfoUrl = "/system/UserInfoForm/getCurrentUserInfo";

    public static String versionByTypeUrl = "/app_api/no_auth/api/getVersionByType";

    public static String frequentlyUsedServicesUrl = "/pc_api/auth/getFrequentlyUseSerByUserID";

    public static String serviceByIdUrl = "/app_api/auth/service_center/getServiceById";
    /**
     * Like every entry here, this path starts with "/", which buildUrl relies on because it
     * inserts no separator.
     */
    public static String uploadFileUrl = "/file/upload";

    public static String userInfoUrl = "/app_api/auth/base_user_info/getUserInfo";

    public static String addFeedbackUrl = "/app_api/auth/personal_center/addFeedback";

    public static String userFeedbackListUrl = "/app_api/auth/personal_center/getUserFeedbackList";

    public static String schoolInfoByDeptIdUrl = "/system/UserInfoForm/getSchoolInfoBydeptId";
    public static String selectUserInfoFormUrl = "/system/UserInfoForm/select";
    public static String enterUserInfoFormUrl = "/system/UserInfoForm/enter";

    public static String noticeByIdUrl = "/pc_api/no_auth/notice/byId";

    public static String buildUrl(String paramUrl) {
        return "http://campus-server.example:8080" + paramUrl;
    }
}
