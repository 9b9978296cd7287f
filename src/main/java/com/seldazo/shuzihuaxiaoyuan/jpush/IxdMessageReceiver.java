/*
 * Handles push SDK callbacks: after an alias operation succeeds it writes a done flag, the
 * sequence number and the alias into the default SPUtils store, and it hands custom messages
 * straight to the base receiver.
 */
package com.seldazo.shuzihuaxiaoyuan.jpush;

import app.config.SpKeys;

import android.content.Context;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;

public class IxdMessageReceiver extends JPushMessageReceiver {
    /**
     * 设置 and 删除 别名 的回调函数 成功时将别名相关数据保存起来
     */
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        LogUtils.e(jPushMessage.toString());
        // Only error code 0 counts as success; any other code writes nothing, so values saved by
        // an earlier success stay in place.
        if (jPushMessage.getErrorCode() == 0) {
            //别名 设置成功
            SPUtils.getInstance().put(SpKeys.jpushCreateKey, true);
            SPUtils.getInstance().put(SpKeys.jpushSeqKey, jPushMessage.getSequence());
            SPUtils.getInstance().put(SpKeys.jpushAliasKey, jPushMessage.getAlias());
        }
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
    }
}
