package app.net.transport;

import com.bytedance.framwork.core.sdkmonitor.SDKMonitor;

import org.json.JSONObject;

final class SdkMonitorReporter$ExtendParams implements SDKMonitor.IGetExtendParams {
    final JSONObject json;
    final String secondKey;

    SdkMonitorReporter$ExtendParams(JSONObject json, String str) {
        this.json = json;
        this.secondKey = str;
    }
}
