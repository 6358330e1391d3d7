// Stand-in for the media engine SDK (not served): a small working engine that "plays" by advancing
// a position on a timer; no decoding, no sound.
package com.ss.ttvideoengine.utils;

public class TTVideoEngineLog {
    private static volatile int sLevel;

    /** level: log kind; on: 1 to print, 0 not. */
    public static void turnOn(int level, int on) {
        sLevel = on == 0 ? 0 : level;
    }

    public static boolean isOn() {
        return sLevel != 0;
    }
}
