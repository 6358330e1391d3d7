/*
 * Logs a debug line on construction and exposes a kept native callback whose body ignores the
 * pointer, size and ratio it receives.
 */
package com.bytedance.bmf_mods;

import androidx.annotation.Keep;

import app.logging.Logger;

public class SharpPotential {
    private long nativeHandle = 0;
    private final StringBuilder buffer = new StringBuilder();

    public SharpPotential() {
        Logger.debug("New SharpPotential");
    }

    @Keep
    private void onNativeProcessCallback(
        long ptr,
        int bufferSize,
        float contrastRatio) {
    }
}
