/*
 * Checks shared parts outside the screens: push alias storage, BaseFragment's state views and HTTP
 * helpers, the load-more footer, list and spinner adapters, and the form validators, DES cipher
 * and JSON parser. Most tests mount what they check on a bare FragmentActivity built by
 * Robolectric, and they reach BaseFragment through Probe, a minimal subclass that counts reloads.
 * Asynchronous results, such as the alias callback and the HTTP responses, are awaited with
 * waitUntil from AppTest. Where a request stores data, the tests compare it with what the
 * inherited server field recorded.
 */
package com.seldazo.shuzihuaxiaoyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ClassSpinnerAdapter;
import app.adapter.DeptSpinnerAdapter;
import app.adapter.MajorSpinnerAdapter;
import app.adapter.TeacherSpinnerAdapter;
import app.config.ApiUrls;
import app.config.SpKeys;
import app.fw.loadmore.FwLoadMoreProvider;
import app.fw.multiitem.FwMultiItemAdapter;
import app.home.adapter.HelperChildAdapter;
import app.home.adapter.HelperParentAdapter;
import app.image.DesEncryptor;
import app.image.FormValidator;
import app.image.JsonParser;
import app.quickadapter.base.ItemIds;

import campusserver.CampusServer;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dylanc.loadinghelper.ViewType;
import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.seldazo.shuzihuaxiaoyuan.base.BaseFragment;
import com.seldazo.shuzihuaxiaoyuan.jpush.IxdMessageReceiver;
import com.seldazo.shuzihuaxiaoyuan.jpush.MessageService;
import com.seldazo.shuzihuaxiaoyuan.model.BjModel;
import com.seldazo.shuzihuaxiaoyuan.model.CommonModel;
import com.seldazo.shuzihuaxiaoyuan.model.FwModle;
import com.seldazo.shuzihuaxiaoyuan.model.HelperModle;
import com.seldazo.shuzihuaxiaoyuan.model.TeacherModel;
import com.seldazo.shuzihuaxiaoyuan.model.XyModel;
import com.seldazo.shuzihuaxiaoyuan.model.ZyModel;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PartsTest extends AppTest {

    /** A concrete BaseFragment: its content is one text view, put under the loading helper. */
    public static class Probe extends BaseFragment {
        /**
         * Counts onReload calls, so the tests can see that the error view's reload button reaches
         * the fragment.
         */
        int reloads;
        /**
         * The view handed to setLoadingHelper; the tests compare it with the shown view to detect
         * the content state.
         */
        TextView content;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            FrameLayout root = new FrameLayout(inflater.getContext());
            content = new TextView(inflater.getContext());
            root.addView(content);
            // The loading helper takes the text view's place in root, so root's first child
            // becomes the container whose single child is the current state view, which is the
            // layout shown() relies on.
            setLoadingHelper(content);
            return root;
        }

        @Override
        public void onReload() {
            reloads++;
        }
    }

    /**
     * commitNow commits synchronously, so the fragment's view already exists when this method
     * returns.
     */
    private static Probe addProbe() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Probe probe = new Probe();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, probe).commitNow();
        return probe;
    }

    /**
     * Returns the one view the loading helper currently shows; the count check fails if a state
     * change left two views attached.
     */
    private static View shown(Probe probe) {
        ViewGroup decor = (ViewGroup) ((ViewGroup) probe.getView()).getChildAt(0);
        assertEquals(1, decor.getChildCount());
        return decor.getChildAt(0);
    }

    /**
     * An exact 1080 by 1920 measure and layout lets a RecyclerView create and bind its view
     * holders without a window, so findViewHolderForAdapterPosition can return them.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * A result that arrives with code 6002 stores nothing, while a real setAlias with sequence 42
     * stores the flag, sequence and alias once it completes. A later result for another alias with
     * code 6017 leaves that stored pair unchanged. Last, the push service action must resolve to
     * MessageService.
     */
    @Test
    public void pushAliasIsStoredOnlyAfterASuccessfulOperation() {
        Context app = RuntimeEnvironment.getApplication();
        // This result is delivered directly, with no setAlias call behind it, and carries code
        // 6002, so the flag stays false and the alias stays empty.
        new IxdMessageReceiver().onAliasOperatorResult(app, new JPushMessage(5, "lzxdzyxy" + STUDENT, 6002));
        assertFalse(SPUtils.getInstance().getBoolean(SpKeys.jpushCreateKey));
        assertEquals("", SPUtils.getInstance().getString(SpKeys.jpushAliasKey));

        JPushInterface.setAlias(app, 42, "lzxdzyxy" + STUDENT);
        // Polls until the receiver marks the alias as created, which comes from the real setAlias
        // call.
        waitUntil(() -> SPUtils.getInstance().getBoolean(SpKeys.jpushCreateKey));
        assertEquals(42, SPUtils.getInstance().getInt(SpKeys.jpushSeqKey));
        assertEquals("lzxdzyxy" + STUDENT, SPUtils.getInstance().getString(SpKeys.jpushAliasKey));
        // Sequence 43, another alias and code 6017 must not overwrite the stored sequence 42 and
        // the student's alias.
        new IxdMessageReceiver().onAliasOperatorResult(app, new JPushMessage(43, "lzxdzyxy" + TEACHER, 6017));
        assertEquals(42, SPUtils.getInstance().getInt(SpKeys.jpushSeqKey));
        assertEquals("lzxdzyxy" + STUDENT, SPUtils.getInstance().getString(SpKeys.jpushAliasKey));

        Intent push = new Intent("cn.jiguang.user.service.action").setPackage(app.getPackageName());
        // resolveService returns null when no service in the app package declares this action, so
        // a missing declaration fails here on the dereference.
        assertEquals(MessageService.class.getName(), app.getPackageManager().resolveService(push, 0).serviceInfo.name);
    }

    @Test
    public void baseFragmentSwapsStateViewsAndReloadsFromTheErrorView() {
        Probe probe = addProbe();
        assertEquals(probe.content, shown(probe));
        probe.showLoadingView();
        // The loading state is a container whose first child is a ProgressBar.
        assertTrue(((ViewGroup) shown(probe)).getChildAt(0) instanceof ProgressBar);
        probe.showEmptyView();
        assertEquals("暂无数据", ((TextView) shown(probe)).getText().toString());
        probe.showErrorView();
        // The error view's reload button calls onReload, so reloads becomes 1.
        shown(probe).findViewById(R.id.btn_reload).performClick();
        assertEquals(1, probe.reloads);
        probe.showContentView();
        assertEquals(probe.content, shown(probe));
        // A custom view is shown by its key; BaseFragment registers the loading, empty and error keys.
        probe.showCustomView(ViewType.ERROR);
        // The ERROR key shows the same error view with the same reload wiring, so reloads reaches
        // 2.
        shown(probe).findViewById(R.id.btn_reload).performClick();
        assertEquals(2, probe.reloads);
        // Two overlapping loadings: the one cancel leaves no dialog on screen.
        probe.showLoading();
        // The first dialog is held so that, after a second showLoading and one cancelLoading, the
        // test can check this one is gone too.
        ProgressDialog first = probe.progressDialog;
        probe.showLoading();
        probe.cancelLoading();
        assertFalse(first.isShowing());
    }

    @Test
    public void baseFragmentRequestsReachTheServerWithAndWithoutTheToken() throws Exception {
        signIn(STUDENT);
        Probe probe = addProbe();
        // Each callback records its result under its own key; the TreeMap just keeps them by name
        // for the asserts.
        Map<String, Object> got = new TreeMap<>();
        HttpParams page = new HttpParams();
        page.put("pageNum", "1");
        page.put("pageSize", "3");
        // The same URL and a page size of 3 are sent without and then with the token, so only the
        // second call's data array holds three entries.
        probe.httpGet(ApiUrls.buildUrl(ApiUrls.useCountServiceListUrl), page, record(got, "get"));
        probe.httpGetAuth(ApiUrls.buildUrl(ApiUrls.useCountServiceListUrl), page, record(got, "getAuth"));
        // A form post without the token to a path that stores feedback unauthenticated; its stored
        // record has a null user id.
        probe.httpPost(ApiUrls.buildUrl("/e-campus-system/userfeedback/feedback"), feedback("form"), record(got, "post"));
        probe.httpPostHeader(ApiUrls.buildUrl("/app_api/auth/personal_center/addFeedback"), feedback("form+token"), record(got, "postAuth"));
        // The JSON body without the token is refused with code 401, so this one stores nothing.
        probe.httpPostBody(ApiUrls.buildUrl("/app_api/auth/personal_center/addFeedback"), feedback("json"), record(got, "json"));
        probe.httpPostBodyHeader(ApiUrls.buildUrl("/app_api/auth/personal_center/addFeedback"), feedback("json+token"), record(got, "jsonAuth"));
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        probe.httpDownloadFile(ApiUrls.buildUrl("/download/app.apk"), new FileCallback(dir.getPath(), "app.apk") {
            public void onSuccess(Response<File> r) { got.put("file", r.body()); }
        });
        // For the missing file, onError records the HTTP status code instead of a body.
        probe.httpDownloadFile(ApiUrls.buildUrl("/files/get?id=1"), new FileCallback(dir.getPath(), "missing") {
            public void onSuccess(Response<File> r) { got.put("missing", r.body()); }
            public void onError(Response<File> r) { got.put("missing", r.code()); }
        });
        // The query asks for 64 by 32 pixels, which is checked as width x height below.
        probe.httpGetBitmap(ApiUrls.buildUrl("/img/placeholder?w=64&h=32"), new BitmapCallback() {
            public void onSuccess(Response<Bitmap> r) { got.put("bitmap", r.body().getWidth() + "x" + r.body().getHeight()); }
        });
        // Six string requests plus two downloads and one bitmap give nine keys, and each of these
        // callbacks adds exactly one key on the path it takes.
        waitUntil(() -> got.size() == 9);

        assertEquals(401, ((JSONObject) got.get("get")).getIntValue("code"));
        assertEquals(3, ((JSONObject) got.get("getAuth")).getJSONArray("data").size());
        assertEquals(401, ((JSONObject) got.get("json")).getIntValue("code"));
        assertEquals("64x32", got.get("bitmap"));
        assertEquals(404, got.get("missing"));
        // The downloaded file is read back from the cache directory given to FileCallback.
        assertTrue(new String(Files.readAllBytes(((File) got.get("file")).toPath())).startsWith("stand-in apk"));
        List<String> stored = new ArrayList<>();
        // Each stored feedback becomes content/userId, so the token-less form post shows up as
        // form/null.
        for (JSONObject f : server.feedback()) stored.add(f.getString("feedBackContent") + "/" + f.getString("feedBackUserId"));
        // The list is sorted because the requests finish in no fixed order; only three of the four
        // posts are stored, since the token-less JSON post was refused.
        assertEquals(Arrays.asList("form+token/" + STUDENT, "form/null", "json+token/" + STUDENT), sorted(stored));
    }

    /**
     * The content string also serves as the tag that tells which helper produced each stored
     * record.
     */
    private static HttpParams feedback(String content) {
        HttpParams params = new HttpParams();
        params.put("feedBackTitle", "title " + content);
        params.put("feedBackContent", content);
        return params;
    }

    /**
     * Success stores the parsed JSON body and error stores the exception, so the key appears
     * either way and the wait can end.
     */
    private static StringCallback record(Map<String, Object> into, String key) {
        return new StringCallback() {
            public void onSuccess(Response<String> r) { into.put(key, JSON.parseObject(r.body())); }
            public void onError(Response<String> r) { into.put(key, r.getException()); }
        };
    }

    /**
     * Sorts in place in natural order (a null comparator) and returns the same list, so it can be
     * used inline in an assertion.
     */
    private static List<String> sorted(List<String> list) {
        list.sort(null);
        return list;
    }

    @Test
    public void loadMoreFooterShowsOnlyTheViewOfItsState() {
        FwLoadMoreProvider provider = new FwLoadMoreProvider();
        BaseViewHolder holder = new BaseViewHolder(provider.inflateView(new FrameLayout(RuntimeEnvironment.getApplication())));
        // ids and states are paired by index: the view at index i belongs to the state at index i.
        int[] ids = {ItemIds.loadingView, ItemIds.completeView, ItemIds.failView, ItemIds.endView};
        LoadMoreStatus[] states = {LoadMoreStatus.Loading, LoadMoreStatus.Complete, LoadMoreStatus.Fail, LoadMoreStatus.End};
        for (int s = 0; s < states.length; s++) {
            provider.updateLoadMoreStatus(holder, 0, states[s]);
            for (int i = 0; i < ids.length; i++) {
                // For each state, only the view at the same index is VISIBLE and the other three
                // are GONE; the message names the state and the index that failed.
                assertEquals(states[s] + " view " + i, i == s ? View.VISIBLE : View.GONE, holder.getView(ids[i]).getVisibility());
            }
        }
    }

    @Test
    public void listAdaptersInflateTheirRowsAndShowNames() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView grid = new RecyclerView(activity);
        grid.setLayoutManager(new LinearLayoutManager(activity));
        FwMultiItemAdapter multi = new FwMultiItemAdapter();
        grid.setAdapter(multi);
        List<FwModle.Fw> items = new ArrayList<>();
        // Types 1 and 2 give one row of each kind: type 1 renders as a single text view showing
        // the service name, and type 2 as a cell with a name and an icon.
        for (int type : new int[] {1, 2}) {
            FwModle.Fw fw = new FwModle.Fw();
            fw.setItem_type(type);
            fw.setService_name("个性服务");
            fw.setName("去评论");
            items.add(fw);
        }
        multi.setList(items);
        layout(grid);
        assertEquals("个性服务", ((TextView) grid.findViewHolderForAdapterPosition(0).itemView).getText().toString());
        View cell = grid.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("去评论", ((TextView) cell.findViewById(R.id.item_name)).getText().toString());
        assertNotNull(((ImageView) cell.findViewById(R.id.item_icon)).getDrawable());

        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        HelperParentAdapter parents = new HelperParentAdapter(activity);
        list.setAdapter(parents);
        parents.setList(Arrays.asList(group("登录", "忘记密码"), group("缴费")));
        layout(list);
        // Each parent row holds a nested RecyclerView, whose adapter receives that group's
        // helpers, two for the first group.
        RecyclerView children = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.child_list);
        assertEquals(2, ((HelperChildAdapter) children.getAdapter()).getData().size());
        View second = children.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("忘记密码", ((TextView) second.findViewById(R.id.tv_child_name)).getText().toString());
        // Tapping the child at position 1 raises a toast with that position.
        second.performClick();
        assertEquals("第1条", latestToast());
        // Rebinding the same parent rows must not stack decorations, so after notify and another
        // layout the nested list still has exactly one.
        parents.notifyDataSetChanged();
        layout(list);
        assertEquals(1, children.getItemDecorationCount());

        BjModel.DataBean bj = new BjModel.DataBean();
        bj.setClassName("软件2101");
        XyModel.DataBean xy = new XyModel.DataBean();
        xy.setDeptName("信息工程学院");
        ZyModel.DataBean zy = new ZyModel.DataBean();
        zy.setMajorName("软件技术");
        TeacherModel.DataBean teacher = new TeacherModel.DataBean();
        teacher.setTeacherName("王老师");
        // Each spinner adapter gets two copies of one item, so getView at position 1 and
        // getDropDownView at position 0 must both show its name in android.R.id.text1.
        BaseAdapter[] spinners = {new ClassSpinnerAdapter(activity, Arrays.asList(bj, bj)), new DeptSpinnerAdapter(activity, Arrays.asList(xy, xy)),
                new MajorSpinnerAdapter(activity, Arrays.asList(zy, zy)), new TeacherSpinnerAdapter(activity, Arrays.asList(teacher, teacher))};
        String[] names = {"软件2101", "信息工程学院", "软件技术", "王老师"};
        FrameLayout parent = new FrameLayout(activity);
        for (int i = 0; i < spinners.length; i++) {
            assertEquals(2, spinners[i].getCount());
            assertEquals(names[i], ((TextView) spinners[i].getView(1, null, parent).findViewById(android.R.id.text1)).getText().toString());
            assertEquals(names[i], ((TextView) spinners[i].getDropDownView(0, null, parent).findViewById(android.R.id.text1)).getText().toString());
        }
    }

    /**
     * Builds one parent group whose helper children carry the given names in order.
     */
    private static HelperModle group(String... names) {
        List<HelperModle.Helper> data = new ArrayList<>();
        for (String name : names) {
            HelperModle.Helper helper = new HelperModle.Helper();
            helper.setName(name);
            data.add(helper);
        }
        HelperModle group = new HelperModle();
        group.setData(data);
        return group;
    }

    @Test
    public void validatorsCipherAndParserFollowTheirRules() {
        assertTrue(FormValidator.isValidPhone("13800138000"));
        // Rejected: null, empty, 10 and 12 digits, a leading 2, and a trailing letter; the
        // accepted sample has 11 digits starting with 1.
        for (String phone : new String[] {null, "", "1380013800", "138001380001", "23800138000", "1380013800a"}) {
            assertFalse(phone, FormValidator.isValidPhone(phone));
        }
        assertTrue(FormValidator.isValidPassword("Abc12345"));
        // Rejected: null, seven characters, eight letters only and eight digits only; the accepted
        // sample mixes letters and digits over eight characters.
        for (String pwd : new String[] {null, "Abc1234", "abcdefgh", "12345678"}) {
            assertFalse(pwd, FormValidator.isValidPassword(pwd));
        }
        // As its own text says, the secret is long enough that its Base64 output runs past one
        // 76-character line, so the comparison also covers how that longer output is formatted.
        String secret = "Stu12345, a passphrase long enough to pass the 76 characters of a Base64 line";
        // The app's cipher must give exactly the same Base64 string as the server's
        // encryptPassword for the same input.
        assertEquals(CampusServer.encryptPassword(secret), DesEncryptor.encryptToBase64(secret));
        CommonModel ok = JsonParser.fromJson("{\"code\":200,\"msg\":\"操作成功\"}", CommonModel.class);
        assertEquals(200, ok.getCode());
        assertEquals("操作成功", ok.getMsg());
        // Both truncated JSON and an HTML error page give null rather than an exception.
        assertNull(JsonParser.fromJson("{\"code\":200,", CommonModel.class));
        assertNull(JsonParser.fromJson("<html>502</html>", CommonModel.class));
    }
}
