// Stand-in for the media engine SDK (not served): a small working engine that "plays" by advancing
// a position on a timer; no decoding, no sound.
package com.ss.ttm.player;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

public class TTFeatureUtils {
    /** True when an output device has at least 12 channels (7.1.4). */
    public static boolean isDeviceSuport714Audio(Context context) {
        if (context == null) {
            return false;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return false;
        }
        for (AudioDeviceInfo device : audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
            for (int count : device.getChannelCounts()) {
                if (count >= 12) {
                    return true;
                }
            }
        }
        return false;
    }
}
