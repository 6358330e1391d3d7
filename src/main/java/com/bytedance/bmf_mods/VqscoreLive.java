/*
 * Registered as the singleton VqscoreService implementation; its kept callback receives a score,
 * an int and a contrast ratio and forwards them to the current listener, if one is set.
 */
package com.bytedance.bmf_mods;

import androidx.annotation.Keep;

import com.ss.android.ugc.aweme.framework.services.annotation.ServiceImpl;

import logging.Logger;
import services.spi.ProcessResultListener;
import services.VqscoreService;

@ServiceImpl(service = VqscoreService.class, singleton = true)
public class VqscoreLive implements VqscoreService {
    private long nativeHandle = 0;
    private ProcessResultListener listener;
    private final StringBuilder buffer = new StringBuilder();

    public VqscoreLive() {
        Logger.debug("New VqscoreLive");
    }

    @Keep
    private void onNativeProcessCallback(
        long vqscore,
        int k4k5,
        float contrastRatio) {
        // Reading the field once keeps the null check and the call on the same reference.
        ProcessResultListener currentListener = listener;
        if (null != currentListener)
            currentListener.onProcessResult(vqscore, k4k5, contrastRatio);
    }
}
