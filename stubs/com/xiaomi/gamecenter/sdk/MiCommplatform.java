package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for Xiaomi's game center SDK. requestPermission only logs.
 */
public class MiCommplatform {
    private static final String TAG = "MiCommplatform";
    private static final MiCommplatform INSTANCE = new MiCommplatform();

    public static MiCommplatform getInstance() {
        return INSTANCE;
    }

    public void requestPermission(Activity activity) {
        Log.i(TAG, "requestPermission");
    }
}
