/*
 * Drives the feedback list, the feedback form and the profile edit screen under Robolectric as a
 * signed-in student, checking both what the screens show and what the inherited server field has
 * stored. Each test signs in, builds its activities through Robolectric controllers, and then
 * polls with waitUntil until the asynchronous requests settle. Every submit attempt runs through
 * submitToast, so the toast text it returns belongs to that one tap. Image picking is simulated by
 * pick, which writes a PNG and feeds it to the listener the tapped slot installs, while
 * ShadowFileUriImageView lets ImageView decode those file URIs.
 */
package com.seldazo.shuzihuaxiaoyuan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import app.config.SpKeys;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.seldazo.shuzihuaxiaoyuan.activity.mine.AddFeedbackActivity;
import com.seldazo.shuzihuaxiaoyuan.activity.mine.FeedbackListActivity;
import com.seldazo.shuzihuaxiaoyuan.activity.mine.ModifyDataActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

public class MineScreensTest extends AppTest {

    /**
     * The click is passed as a Runnable so that the same idle, reset and read sequence wraps every
     * submit attempt in these tests.
     */
    private static String submitToast(Runnable tap) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // past the submit button's debounce
        // Clearing the recorded toasts first means latestToast can only return text raised by this
        // tap, not text left over from an earlier step.
        ShadowToast.reset();
        tap.run();
        return latestToast();
    }

    /**
     * The list starts empty, a text-only feedback is added through the title-bar icon, and a pause
     * followed by a resume of the list makes it fetch again and show the new row.
     */
    @Test
    public void feedbackListOpensAddAndReloadsOnReturn() {
        signIn(STUDENT);
        ActivityController<FeedbackListActivity> c = Robolectric.buildActivity(FeedbackListActivity.class).setup();
        FeedbackListActivity list = c.get();
        // The adapter gains its empty view once the first load returns with no rows, which is the
        // sign that the load has finished.
        waitUntil(() -> list.adapter.hasEmptyView());
        assertEquals(0, list.adapter.getData().size());

        list.binding.titleBar.rightIcon.performClick();
        // The icon only starts an Intent, and the form is built from that same Intent so that any
        // extras it carries reach the form.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(AddFeedbackActivity.class.getName(), next.getComponent().getClassName());
        AddFeedbackActivity add = Robolectric.buildActivity(AddFeedbackActivity.class, next).setup().get();
        add.binding.etTitle.setText("选课问题");
        add.binding.etContent.setText("选课页面打不开");
        add.binding.btnCommit.performClick();
        waitUntil(add::isFinishing);
        // With no picked image the form still sends the file URL field, as an empty string rather
        // than leaving it out.
        assertEquals("", server.feedback().get(0).getString("feedBackFileUrl"));

        // The list fetches again on resume, so this cycle mirrors coming back from the form and
        // should bring in the one new row.
        c.pause().resume();
        waitUntil(() -> list.adapter.getData().size() == 1);
        assertEquals("选课问题", list.adapter.getData().get(0).getFeedBackTitle());
    }

    /**
     * Robolectric's legacy ImageDecoder cannot read a file descriptor, so ImageView decodes a file
     * URI from its path (as Drawable.createFromPath does) instead.
     */
    @Implements(ImageView.class)
    public static class ShadowFileUriImageView extends ShadowView {
        @Implementation
        protected Drawable getDrawableFromUri(Uri uri) {
            // For a file URI, getPath() is the plain filesystem path, so the PNGs written by pick
            // are decoded straight from disk.
            return Drawable.createFromPath(uri.getPath());
        }
    }

    /**
     * Both empty-field checks fire in title-then-content order and store nothing; after two picks,
     * only the image in the slot picked first (slot 3) is uploaded.
     */
    @Test
    @Config(shadows = ShadowFileUriImageView.class)
    public void newFeedbackNeedsTitleAndContentAndUploadsFirstPickedImage() throws Exception {
        signIn(STUDENT);
        AddFeedbackActivity add = Robolectric.buildActivity(AddFeedbackActivity.class).setup().get();
        // With both fields empty only the title message appears, which shows the title is checked
        // before the content.
        assertEquals("请输入标题", submitToast(add.binding.btnCommit::performClick));
        add.binding.etTitle.setText("图片问题");
        assertEquals("请输入反馈内容", submitToast(add.binding.btnCommit::performClick));
        assertTrue(server.feedback().isEmpty());

        // The gallery's part: slot 3 is picked first, then slot 1.
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        // Sizes 30 and 10 give the two PNGs different bytes, so the final byte comparison can tell
        // which of the two was uploaded.
        File first = pick(add.binding.ivAdd3, new File(dir, "third-slot.png"), 30);
        assertNotNull(add.binding.ivAdd3.getDrawable());
        Thread.sleep(850); // the picker ignores a second open within 800 ms
        pick(add.binding.ivAdd1, new File(dir, "first-slot.png"), 10);

        add.binding.etContent.setText("上传的截图看不到");
        // Moves the looper clock past the debounce of the last refused tap before the real submit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        add.binding.btnCommit.performClick();
        waitUntil(add::isFinishing);
        List<JSONObject> stored = server.feedback();
        assertEquals(1, stored.size());
        assertEquals("图片问题", stored.get(0).getString("feedBackTitle"));
        // The stored URL is fetched over the network and must return exactly the bytes of the
        // image picked first.
        try (InputStream in = new URL(stored.get(0).getString("feedBackFileUrl")).openStream()) {
            assertArrayEquals(Files.readAllBytes(first.toPath()), in.readAllBytes());
        }
    }

    /** Makes a size x size PNG, taps the slot, and hands the picker's listener that file. */
    private static File pick(View slot, File file, int size) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Clearing the static listener first lets the next assertion prove that this tap installed
        // a fresh listener, not one left by the previous pick.
        PictureSelectionConfig.listener = null;
        slot.performClick();
        assertNotNull(PictureSelectionConfig.listener);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        // Path and compress path both point at the same file and the media is marked compressed,
        // so whichever of them the activity reads, it gets this PNG.
        media.setCompressPath(file.getPath());
        media.setCompressed(true);
        // The listener is called directly in place of the gallery UI; after the first pick, the
        // tapped slot's drawable is checked to be set.
        PictureSelectionConfig.listener.onResult(List.of(media));
        return file;
    }

    /**
     * Waits for the college, major, class and teacher cascade to restore from saved data, then
     * checks the rejections for a short phone number and for a refused token. After that it saves,
     * reopens the screen to confirm the values persisted, and saves the unchanged values once
     * more.
     */
    @Test
    public void profileRestoresCascadeAndSends() {
        signIn(STUDENT);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyDataActivity.class).putExtra("TITLE", "个人信息编辑");
        ModifyDataActivity m = Robolectric.buildActivity(ModifyDataActivity.class, intent).setup().get();
        // Waits on teacherId, the deepest level of the cascade, before reading the dept, major and
        // class ids above it.
        waitUntil(() -> "T1001".equals(m.teacherId));
        assertEquals("张三", m.binding.etName.getText().toString());
        assertTrue(m.binding.rbMale.isChecked());
        assertEquals(1, m.binding.spUtype.getSelectedItemPosition());
        assertEquals("101", m.deptId);
        assertEquals("1011", m.majorId);
        assertEquals("10111", m.classId);

        m.binding.etPhone.setText("1380000");
        // A seven-digit number is rejected with the phone message.
        assertEquals("请输入合法的手机号", submitToast(m.binding.btnUpdate::performClick));
        m.binding.etPhone.setText("13912345678");
        m.binding.etName.setText("张小三");
        m.binding.rgSex.check(R.id.rb_nv);
        String token = SPUtils.getInstance().getString(SpKeys.tokenKey);
        SPUtils.getInstance().put(SpKeys.tokenKey, "expired"); // a refusal shows the server's message
        assertEquals("认证失败，无法访问系统资源", submitToast(m.binding.btnUpdate::performClick));
        // A refused save leaves the screen open, so it can be retried once the real token is put
        // back.
        assertFalse(m.isFinishing());
        SPUtils.getInstance().put(SpKeys.tokenKey, token);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        m.binding.btnUpdate.performClick();
        waitUntil(m::isFinishing);
        assertEquals("信息补录成功", latestToast());
        // A second instance built from the same Intent reads back the saved name, phone, sex and
        // class, which shows the update reached stored data.
        ModifyDataActivity again = Robolectric.buildActivity(ModifyDataActivity.class, intent).setup().get();
        waitUntil(() -> "T1001".equals(again.teacherId));
        assertEquals("张小三", again.binding.etName.getText().toString());
        assertEquals("13912345678", again.binding.etPhone.getText().toString());
        assertEquals(R.id.rb_nv, again.binding.rgSex.getCheckedRadioButtonId());
        assertEquals("10111", again.classId);
        // Submitting the restored values unchanged must also succeed.
        again.binding.btnUpdate.performClick();
        waitUntil(again::isFinishing);
        assertEquals("信息补录成功", latestToast());
    }

    /**
     * Choosing another college resets major, class and teacher and refills the major list;
     * switching the user type back to position 0 then clears the college too. Each missing level
     * blocks submit with its own message.
     */
    @Test
    public void profileCollegeChangeClearsLowerChoices() {
        signIn(STUDENT);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyDataActivity.class).putExtra("TITLE", "个人信息补录");
        ModifyDataActivity m = Robolectric.buildActivity(ModifyDataActivity.class, intent).setup().get();
        waitUntil(() -> "T1001".equals(m.teacherId));
        m.binding.spXy.setSelection(2); // 经济管理学院
        // The new college's major list has three entries and the class list drops to a single
        // entry, since no major is chosen yet.
        waitUntil(() -> m.binding.spZy.getAdapter().getCount() == 3 && m.binding.spBj.getAdapter().getCount() == 1);
        assertEquals("102", m.deptId);
        assertEquals("", m.majorId);
        assertEquals("", m.classId);
        assertEquals("", m.teacherId);
        // Major is now the highest empty level, so its message comes before any about class or
        // teacher.
        assertEquals("请选专业", submitToast(m.binding.btnUpdate::performClick));

        m.binding.spUtype.setSelection(0);
        // After the type changes, the college spinner drops to a single entry and deptId is
        // cleared.
        waitUntil(() -> m.binding.spXy.getAdapter().getCount() == 1);
        assertEquals("", m.deptId);
        assertEquals("请选学院", submitToast(m.binding.btnUpdate::performClick));
        assertFalse(m.isFinishing());
    }
}
