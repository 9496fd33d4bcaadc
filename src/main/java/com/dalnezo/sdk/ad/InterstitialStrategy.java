/*
 * Pairs each interstitial strategy with its server number, 1 to 3 in declaration order, which
 * getValue returns; nothing here maps a number back.
 */
package com.dalnezo.sdk.ad;

/**
 * Interstitial strategies as the ad server numbers them.
 */
public enum InterstitialStrategy {
    NATIVE_TEMPLATE(1), // 原生为主，模板填充
    TEMPLATE_NATIVE(2), // 模板为主，原生填充
    ROUND_ROBIN(3); // 轮循展示

    private final int value;

    InterstitialStrategy(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
