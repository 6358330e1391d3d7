/*
 * Collects Java crashes on top of the base step pipeline: after the base class handles a step,
 * this class builds a Header on the CrashBody and fills it. Step 0 sets two fixed fields and adds
 * base info, step 1 adds runtime and state info, step 2 adds log info and step 5 adds finish info.
 */
package com.ralnevan.insight.runtime.crash;

import android.content.Context;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.Header;
import com.ralnevan.insight.util.CrashBodyUtils;

import crashbody.CrashBody;

class JavaCrashCollector extends BaseCrashCollector {
    JavaCrashCollector(Context context, CrashConfig config, CrashCallback callback) {
        super(CrashType.JAVA, context, config, callback);
    }


    @Override
    public CrashBody process(int step, CrashBody data) {
        data = super.process(step, data);
        switch (step) {
            case 0:
                data.put("app_count", 1);
                data.put("magic_tag", "ss_app_log");
                addHeaderParams(data);
                Header header = Header.create(mConfig);
                header.addBaseInfo();
                data.setHeader(header);
                CrashBodyUtils.applyHeader(data, header, mCallback);
                break;
            case 1:
                // Reads the header that step 0 stored, so the steps must run in order on the same
                // body.
                header = data.getHeader();
                header.addRuntimeInfo();
                header.addStateInfo();
                break;
            case 2:
                Header.addLogInfo(data.getHeader());
                break;
            case 5:
                Header.addFinishInfo(data.getHeader());
                break;
        }
        return data;
    }


}
