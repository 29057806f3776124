package flc.ast;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * Each test has its own application and files folder; utilcodex keeps the first one it finds, so
 * every test application hands itself to utilcodex, as one process of the app would.
 */
public class TestApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
