// Stand-in for the media engine SDK (not served): a small working engine that "plays" by advancing
// a position on a timer; no decoding, no sound.
package com.ss.ttm.utils;

public class HardWareInfo {
    /** 1 for ARM CPUs, 0 otherwise. */
    public static int getCpuFamily() {
        String arch = System.getProperty("os.arch", "").toLowerCase();
        return arch.startsWith("arm") || arch.startsWith("aarch64") ? 1 : 0;
    }
}
