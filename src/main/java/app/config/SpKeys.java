/*
 * Holds the SharedPreferences key names used across the app. BaseActivity reads the login token
 * under tokenKey to build its Authorization header.
 */
package app.config;

/**
 * 全局状态共享key
 */
public final class SpKeys {

    public static String tokenKey = "TOKEN";
    public static String rememberPwdKey = "REMEMBER_PWD";
    public static String accountKey = "ACCOUNT";
    public static String accountPwdKey = "ACCOUNT_PWD";
    public static String jpushSeqKey = "JPUSH_SEQ";
    public static String jpushCreateKey = "JPUSH_CREATE";
    public static String jpushAliasKey = "JPUSH_ALIAS";
}
