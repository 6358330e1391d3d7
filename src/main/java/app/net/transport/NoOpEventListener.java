/*
 * An EventListener that discards every event, timing and failure report passed to it and answers
 * false from isEnabled for any name.
 */
package app.net.transport;

import org.json.JSONObject;

public final class NoOpEventListener extends EventListener {

    @Override
    public final void onEvent(String arg1, JSONObject arg2, JSONObject arg3, JSONObject arg4) {

    }

    @Override
    public final void reportTiming(long arg1, long arg2, String arg3, String arg4, int arg5) {

    }

    @Override
    public final void reportFailure(long arg1, long arg2, String arg3, String arg4, int arg5) {

    }

    @Override
    public final boolean isEnabled(String arg1) {
        return false;
    }

}
