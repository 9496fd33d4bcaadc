/*
 * Reads the current screen height in pixels from the Context's display metrics.
 */
package com.dalnezo.common.utils;

import android.content.Context;

public class DisplayUtils {
    /**
     * Screen height in pixels.
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
