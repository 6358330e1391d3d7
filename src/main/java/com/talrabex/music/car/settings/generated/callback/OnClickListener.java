package com.talrabex.music.car.settings.generated.callback;

/**
 * Adapts one shared Listener to a single view. The stored sourceId tells the listener which view
 * was clicked, so one Listener can serve many views.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg0);
    }

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId =  sourceId;
    }

    @Override
    public void onClick(android.view.View view) {
        // The listener is never null-checked. A null listener only fails here, as a
        // NullPointerException on the first click.
        mListener._internalCallbackOnClick(mSourceId, view);
    }
}
