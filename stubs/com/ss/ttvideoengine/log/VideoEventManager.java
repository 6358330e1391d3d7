// Stand-in for the media engine SDK (not served): a small working engine that "plays" by advancing
// a position on a timer; no decoding, no sound.
package com.ss.ttvideoengine.log;

import org.json.JSONArray;
import org.json.JSONObject;

/** Collects the engine's play events and tells the listener (or the uploader) of them. */
public class VideoEventManager {
    public static final VideoEventManager instance = new VideoEventManager();

    private VideoEventListener mListener;
    private int mLoggerVersion = 1;
    private JSONArray mEvents = new JSONArray();
    private JSONArray mEventsV2 = new JSONArray();

    public synchronized void setListener(VideoEventListener listener) {
        mListener = listener;
    }

    public synchronized void setLoggerVersion(int version) {
        mLoggerVersion = version;
    }

    public synchronized JSONArray popAllEvents() {
        JSONArray events = mEvents;
        mEvents = new JSONArray();
        return events;
    }

    public synchronized JSONArray popAllEventsV2() {
        JSONArray events = mEventsV2;
        mEventsV2 = new JSONArray();
        return events;
    }

    /** Called by the engine when a play ends. */
    public void addEvent(JSONObject event) {
        VideoEventListener listener;
        synchronized (this) {
            if (mLoggerVersion == 2) {
                mEventsV2.put(event);
            } else {
                mEvents.put(event);
            }
            listener = mListener;
        }
        if (listener != null) {
            if (mLoggerVersion == 2) {
                listener.onEventV2("videoplayer_event");
            } else {
                listener.onEvent();
            }
        }
    }
}
