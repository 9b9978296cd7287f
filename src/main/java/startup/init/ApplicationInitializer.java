package startup.init;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * 应用启动初始化
 */
public final class ApplicationInitializer {

    /**
     * Called from SzxyApplication.onCreate. SPUtils, ToastUtils and AppUtils read the application
     * that Utils holds, so this must run before the first screen uses any of them.
     */
    public static void init(Application app) {
        Utils.init(app);
    }
}
