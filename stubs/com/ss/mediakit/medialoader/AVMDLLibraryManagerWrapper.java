// Stand-in for the media engine SDK (not served): a small working engine that "plays" by advancing
// a position on a timer; no decoding, no sound.
package com.ss.mediakit.medialoader;

/** Which native pieces the media loader would load; kept for the loader, which loads none here. */
public class AVMDLLibraryManagerWrapper {
    private static volatile int sLibraryLoadLevel;
    private static volatile boolean sNeedBase;
    private static volatile boolean sBoringSSLDependency;
    private static volatile boolean sVcnDependency;

    public static void setLibraryLoadLevel(int level) {
        sLibraryLoadLevel = level;
    }

    public static void setNeedBase(boolean needBase) {
        sNeedBase = needBase;
    }

    public static void setBoringSSLDependency(boolean dependency) {
        sBoringSSLDependency = dependency;
    }

    public static void setVcnDependency(boolean dependency) {
        sVcnDependency = dependency;
    }
}
