/*
 * AdManager.init reports its outcome through these two callbacks, a failure with a message.
 */
package com.dalnezo.sdk.core;

/**
 * Result of AdManager.init.
 */
public interface AdInitListener {
    void onInitSuccess();

    void onInitFailed(String msg);
}
