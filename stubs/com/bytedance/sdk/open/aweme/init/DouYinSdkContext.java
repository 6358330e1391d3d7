// Stand-in for the sign-in SDK's context: the application context and client key recorded at init.
package com.bytedance.sdk.open.aweme.init;

import android.content.Context;

public class DouYinSdkContext {
    private static final DouYinSdkContext INST = new DouYinSdkContext();
    private volatile Context context;
    private volatile String clientKey;

    public static DouYinSdkContext inst() {
        return INST;
    }

    public void init(Context context, String clientKey) {
        this.context = context == null ? null : context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.clientKey = clientKey;
    }

    public Context getContext() {
        return context;
    }

    public String getClientKey() {
        return clientKey;
    }

    /** Test-environment switches; this stand-in always talks to the configured host. */
    public boolean isBoe() {
        return false;
    }

    public String getBoeProd() {
        return null;
    }

    public boolean isPpe() {
        return false;
    }

    public String getPpeProd() {
        return null;
    }
}
