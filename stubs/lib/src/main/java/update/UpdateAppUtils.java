/* Stand-in for UpdateAppUtils (update), not served by any registry: shows an update prompt (an
 * android.app.AlertDialog with the given title and content) whose confirm button opens the APK
 * address with ACTION_VIEW. A forced prompt cannot be cancelled and stays open after confirm. */
package update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import model.UpdateConfig;

public final class UpdateAppUtils {
    private static final UpdateAppUtils INSTANCE = new UpdateAppUtils();
    private static Context context;

    private String apkUrl;
    private String title;
    private String content;
    private UpdateConfig config = new UpdateConfig();

    private UpdateAppUtils() {
    }

    /** Sets the context the prompt is shown in (an Activity). */
    public static void init(Context ctx) {
        context = ctx;
    }

    public static UpdateAppUtils getInstance() {
        return INSTANCE;
    }

    public UpdateAppUtils apkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public UpdateAppUtils updateTitle(String title) {
        this.title = title;
        return this;
    }

    public UpdateAppUtils updateContent(String content) {
        this.content = content;
        return this;
    }

    public UpdateAppUtils updateConfig(UpdateConfig config) {
        this.config = config != null ? config : new UpdateConfig();
        return this;
    }

    public void update() {
        if (context == null) throw new IllegalStateException("UpdateAppUtils.init(context) was not called");
        Context ctx = context;
        String url = apkUrl;
        boolean force = config.isForce();
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(!force)
                .setPositiveButton("立即更新", null);
        if (!force) builder.setNegativeButton("取消", null);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(!force);
        dialog.show();
        // Set after show so a forced prompt is not dismissed by the click.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            open(ctx, url);
            if (!force) dialog.dismiss();
        });
    }

    private static void open(Context ctx, String url) {
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(ctx, "下载地址为空", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(ctx instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            ctx.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(ctx, "无法打开下载地址", Toast.LENGTH_SHORT).show();
        }
    }
}
