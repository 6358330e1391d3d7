// Stand-in for the sign-in SDK's host-info service: what the host app tells the SDK about itself.
package com.bytedance.sdk.open.aweme.core;

import android.util.SparseArray;

public interface OpenHostInfoService {
    String getVersionCode();

    String getVersionName();

    String getUpdateVersionCode();

    String getChannel();

    String getAppName();

    String getAppId();

    String getInstallId();

    String getDeviceId();

    SparseArray<String> extraInfo();
}
