// Stand-in for the media engine SDK (not served): a small working engine that "plays" by advancing
// a position on a timer; no decoding, no sound.
package com.ss.ttvideoengine;

import java.util.Map;

/** Gives the API url the engine fetches a video model from. */
public interface DataSource {
    String apiForFetcher(Map<String, String> params, int apiVersion);
}
