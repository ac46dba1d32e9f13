package common.util.app;

import android.content.Context;

/**
 * The Android application context, set once at start.
 */
public class AppContext {

    private static Context context;

    public static void set(Context context) {
        AppContext.context = context.getApplicationContext();
    }

    public static Context get() {
        return context;
    }
}
