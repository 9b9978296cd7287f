/*
 * Process-wide setup at app start: initializes the push SDK and the app initializer, then gives
 * OkGo the shared OkHttp client used by the activities' requests.
 */
package com.seldazo.shuzihuaxiaoyuan;

import startup.init.ApplicationInitializer;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.LogUtils;
import com.lzy.okgo.OkGo;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class SzxyApplication extends Application {


    @Override
    public void onCreate() {
        super.onCreate();

        JPushInterface.init(this);

        ApplicationInitializer.init(this);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Reads and writes time out after 60 s, and connecting times out after 30 s.
        builder.readTimeout(60000L, TimeUnit.MILLISECONDS);
        builder.writeTimeout(60000L, TimeUnit.MILLISECONDS);
        builder.connectTimeout(30000L, TimeUnit.MILLISECONDS);
        //连接超时
        //把okhttpclient绑定到okgo框架上
        OkHttpClient okHttpClient = builder.build();
        OkGo.getInstance().init(this).setOkHttpClient(okHttpClient);

        // Turns off LogUtils output, so the LogUtils.e calls in the activities print nothing.
        LogUtils.getConfig().setLogSwitch(false);

    }
}
