/* Stand-in for JPush's JPushInterface (cn.jpush.android.api), not served by any registry: a local
 * push client with no server. setAlias answers at once through the app's own receiver (the one
 * declared for RECEIVE_MESSAGE), and the notification helpers use the system settings. */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import cn.jpush.android.service.JPushMessageReceiver;

public final class JPushInterface {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";

    private JPushInterface() {
    }

    /** Nothing to set up: there is no push server behind this stand-in. */
    public static void init(Context context) {
    }

    /**
     * Sets the alias. The result (error code 0, with this sequence and alias) is posted on the main
     * thread to onAliasOperatorResult of each JPushMessageReceiver the app declares for
     * {@link #ACTION_RECEIVE_MESSAGE}.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        Context ctx = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Intent query = new Intent(ACTION_RECEIVE_MESSAGE).setPackage(ctx.getPackageName());
        for (ResolveInfo info : ctx.getPackageManager().queryBroadcastReceivers(query, 0)) {
            if (info.activityInfo == null) continue;
            JPushMessageReceiver receiver;
            try {
                Class<?> cls = Class.forName(info.activityInfo.name, true, ctx.getClassLoader());
                if (!JPushMessageReceiver.class.isAssignableFrom(cls)) continue;
                receiver = (JPushMessageReceiver) cls.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create receiver " + info.activityInfo.name, e);
            }
            JPushMessage result = new JPushMessage(sequence, alias, 0);
            new Handler(Looper.getMainLooper()).post(() -> receiver.onAliasOperatorResult(ctx, result));
        }
    }

    /** 1 when the app may show notifications, 0 otherwise. */
    public static int isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled() ? 1 : 0;
    }

    /** Opens the system notification settings of this app. */
    public static void goToAppNotificationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
