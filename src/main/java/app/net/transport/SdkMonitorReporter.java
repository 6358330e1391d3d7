package app.net.transport;

import android.content.Context;

import com.bytedance.framwork.core.sdkmonitor.SDKMonitor;
import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils;
import com.bytedance.mobsec.matrix.awoa;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SdkMonitorReporter extends MonitorBase {
    private SDKMonitor monitor;

    @Override
    public final void onEvent(String type, JSONObject params, JSONObject logType, JSONObject category) {
        if (this.monitor == null) {
            return;
        }
        if (params.length() > 0 || logType.length() > 0) {
            this.monitor.monitorEvent(type, params, logType, category);
        }
    }

    @Override
    public final void reportTiming(long start, long feature, String key, String extra, int sno) {
        String str = key;
        if (this.monitor == null) {
            return;
        }
        this.monitor.monitorApiError(start, feature, str, null, extra, sno, null);
    }

    @Override
    public final void reportFailure(long start, long feature, String key, String extra, int sno) {
        String str = key;
        if (this.monitor == null) {
            return;
        }
        this.monitor.monitorSLA(start, feature, str, null, extra, sno, null);
    }

    @Override
    public final boolean isEnabled(String jsonStr) {
        Context ctx = AppContextHolder.getInstance().getAppContext();
        JSONObject json = null;
        if (jsonStr != null) {
            try {
                json = new JSONObject(jsonStr);
            } catch (JSONException e) {
                String str = (String) awoa.a(16777217, 0, 0L, "", new byte[0]);
            }
        }
        if (json == null) {
            return false;
        }
        String aid = null;
        String secondKey = null;
        try {
            aid = json.getString((String) awoa.a(16777217, 0, 0L, "", new byte[0]));
            secondKey = json.getString((String) awoa.a(16777217, 0, 0L, "", new byte[0]));
            List<String> configUrlList = new ArrayList<>();
            List<String> reportUrlList = new ArrayList<>();
            JSONArray configUrlsArray = json.getJSONArray((String) awoa.a(16777217, 0, 0L, "", new byte[0]));
            JSONArray reportUrlsArray = json.getJSONArray((String) awoa.a(16777217, 0, 0L, "", new byte[0]));
            for (int i = 0; i < configUrlsArray.length(); i++) {
                configUrlList.add(configUrlsArray.getString(i));
            }
            for (int i2 = 0; i2 < reportUrlsArray.length(); i2++) {
                reportUrlList.add(reportUrlsArray.getString(i2));
            }
            if (configUrlList.size() <= 0 || reportUrlList.size() <= 0) {
                return false;
            }
            SDKMonitorUtils.setConfigUrl(aid, configUrlList);
            SDKMonitorUtils.setDefaultReportUrl(aid, reportUrlList);
        } catch (JSONException e2) {
            String str2 = (String) awoa.a(16777217, 0, 0L, "", new byte[0]);
        }
        json.remove((String) awoa.a(16777217, 0, 0L, "", new byte[0]));
        json.remove((String) awoa.a(16777217, 0, 0L, "", new byte[0]));
        SDKMonitorUtils.initMonitor(ctx, aid, json, new SdkMonitorReporter$ExtendParams(json, secondKey));
        this.monitor = SDKMonitorUtils.getInstance(aid);
        return true;
    }
}
