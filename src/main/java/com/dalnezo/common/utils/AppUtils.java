/*
 * Static helpers over a Context: a short toast, the app's package name, and an event report that
 * goes to Logger under the AppUtils tag.
 */
package com.dalnezo.common.utils;

import android.content.Context;
import android.widget.Toast;

public class AppUtils {
    private static final String TAG = "AppUtils";

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * No analytics service is configured, so the event is written to the log.
     */
    public static void reportEvent(Context context, String event, String roles) {
        // Arguments are joined as they are, so level_up and hero give event=level_up roles=hero,
        // and a null prints as null.
        Logger.info(TAG, "event=" + event + " roles=" + roles);
    }
}
