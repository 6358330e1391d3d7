/*
 * Collects launch crashes through the same numbered steps as the base collector. It builds a
 * Header at step 0 and adds to it at steps 1, 2 and 5, and step 2 also records the device id under
 * launch_did.
 */
package com.ralnevan.insight.runtime.crash;

import android.content.Context;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.device.DeviceIdProvider;
import com.ralnevan.insight.entity.Header;
import com.ralnevan.insight.util.CrashBodyUtils;

import crashbody.CrashBody;

class LaunchCrashCollector extends BaseCrashCollector {

    LaunchCrashCollector(Context context, CrashConfig config, CrashCallback callback) {
        super(CrashType.LAUNCH, context, config, callback);
    }

    @Override
    public CrashBody process(int step, CrashBody data) {
        Header header;
        // The base class runs first for every step, and step numbers outside the switch get only
        // that handling.
        data = super.process(step, data);

        switch (step) {
            case 0:
                header = Header.create(mConfig);
                header.addBaseInfo();
                data.setHeader(header);
                CrashBodyUtils.applyHeader(data, header, mCallback);
                break;
            case 1:
                header = data.getHeader();
                header.addRuntimeInfo();
                header.addStateInfo();
                break;
            case 2:
                header = data.getHeader();
                Header.addLogInfo(header);
                // Any Throwable from the device id lookup or the JSON put is dropped, so step 2
                // still returns the body with its log info added.
                try {
                   header.getJson().put("launch_did", DeviceIdProvider.getDeviceId(mConfig));
                } catch (Throwable e) {

                }
                break;
            case 5:
                Header.addFinishInfo(data.getHeader());
                break;
        }
        return data;
    }

}
