/*
 * Handles native crashes with the base step pipeline but less setup: it builds the Header at step
 * 0 and adds runtime, state and log info at steps 1 and 2, with no finish step. It also turns off
 * state and retry, and its getCrashType returns a value from NativeCrashCollector rather than the
 * one passed to the base constructor.
 */
package com.ralnevan.insight.runtime.crash;

import android.content.Context;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.Header;
import com.ralnevan.insight.nativecrash.NativeCrashCollector;
import com.ralnevan.insight.util.CrashBodyUtils;

import crashbody.CrashBody;

class NativeCrashHandler extends BaseCrashCollector {

    NativeCrashHandler(Context context, CrashConfig config, CrashCallback callback) {
        super(CrashType.NATIVE, context, config, callback);
    }

    /**
     * This empty override replaces the base prepare hook with no action for native crashes.
     */
    @Override
    protected void onPrepared(CrashBody data) {

    }

    @Override
    public CrashBody process(int step, CrashBody data) {
        data = super.process(step, data);
        switch (step) {
            case 0:

                Header header = Header.create(mConfig);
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
                Header.addLogInfo(data.getHeader());
                break;
        }
        return data;
    }

    @Override
    protected boolean needsState() {
        return false;
    }

    @Override
    public int getCrashType() {
        return NativeCrashCollector.getNativeCrashType();
    }

    @Override
    protected boolean allowRetry() {
        return false;
    }
}
