// Stand-in for the media engine SDK (not served): a small working engine that "plays" by advancing
// a position on a timer; no decoding, no sound.
package com.ss.ttvideoengine.utils;

import com.ss.ttvideoengine.Resolution;

import java.util.HashMap;

public class TTHelper {
    /** Definition name -> resolution, the engine's defaults. */
    public static HashMap<String, Resolution> defaultVideoResolutionMap() {
        HashMap<String, Resolution> map = new HashMap<>();
        map.put("360p", Resolution.Standard);
        map.put("480p", Resolution.High);
        map.put("720p", Resolution.SuperHigh);
        map.put("1080p", Resolution.ExtremelyHigh);
        map.put("2k", Resolution.TwoK);
        map.put("4k", Resolution.FourK);
        return map;
    }
}
