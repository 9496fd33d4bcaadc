package com.AdInterface;

import android.util.Log;

/**
 * Stand-in for the game engine's ad bridge, which hands ad results to the game's scripts. Here it
 * logs each result under the tag AdMgr.
 */
public class AdMgr {
    private static final String TAG = "AdMgr";

    public static void AdSuccess(String scene) {
        Log.i(TAG, "AdSuccess " + scene);
    }

    public static void AdFail(String scene) {
        Log.i(TAG, "AdFail " + scene);
    }
}
