/* Stand-in for JPush's JPushMessageReceiver (cn.jpush.android.service), not served by any
 * registry: the receiver base whose callbacks the app overrides. With no push server, onReceive
 * dispatches nothing; JPushInterface.setAlias calls onAliasOperatorResult directly. */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    /** Result of setting or deleting an alias. */
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    /** A custom message arrived. */
    public void onMessage(Context context, CustomMessage customMessage) {
    }
}
