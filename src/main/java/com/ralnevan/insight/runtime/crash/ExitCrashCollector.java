/*
 * Crash collector for the EXIT crash type that adds nothing of its own: process defers entirely to
 * the base step handling, and the prepare, filter and finish hooks return the body they receive
 * unchanged.
 */
package com.ralnevan.insight.runtime.crash;

import android.content.Context;

import com.ralnevan.insight.CrashType;

import crashbody.CrashBody;

class ExitCrashCollector extends BaseCrashCollector {

    ExitCrashCollector(Context context, CrashConfig config, CrashCallback callback) {
        super(CrashType.EXIT, context, config, callback);
    }

    @Override
    public CrashBody process(int step, CrashBody data) {
        return super.process(step, data);
    }

    @Override
    public CrashBody prepareData(CrashBody data) {
        return data;
    }

    @Override
    public CrashBody filterData(CrashBody data) {
        return data;
    }

    @Override
    public CrashBody finishData(CrashBody data) {
        return data;
    }
}
