package com.fakerandroid.boot;

import android.app.Activity;

/**
 * Stand-in for the game engine's activity, which hosts the game. Here it is a plain Activity.
 */
public class FakerActivity extends Activity {
}
