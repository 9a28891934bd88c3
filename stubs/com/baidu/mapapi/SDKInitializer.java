package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu map SDK, which is not served here and is a map renderer: initialising it
 * does nothing.
 */
public class SDKInitializer {
    /**
     * The Baidu SDK's initialize sets the SDK up with this context; here the context is ignored.
     */
    public static void initialize(Context context) {
    }
}
