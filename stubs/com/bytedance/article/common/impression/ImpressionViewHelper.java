// Part of the stand-in for the vendor impression library (not served): tells the bound Impression whether its
// view is on screen (attached, shown, enough of its area inside the window). A hidden window is left to the
// host's pauseImpressions (window visibility stays GONE under Robolectric, whose window manager never shows apps).
package com.bytedance.article.common.impression;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

final class ImpressionViewHelper implements ViewTreeObserver.OnPreDrawListener,
        ViewTreeObserver.OnGlobalLayoutListener, ViewTreeObserver.OnScrollChangedListener {

    private final View view;
    private final Rect rect = new Rect();
    private Impression impression;
    private ViewTreeObserver observer;

    ImpressionViewHelper(View view) {
        this.view = view;
    }

    void bind(Impression newImpression) {
        if (impression != null && impression != newImpression) {
            impression.setVisible(false);
        }
        impression = newImpression;
        check();
    }

    void onAttached() {
        observer = view.getViewTreeObserver();
        observer.addOnPreDrawListener(this);
        observer.addOnGlobalLayoutListener(this);
        observer.addOnScrollChangedListener(this);
        check();
    }

    void onDetached() {
        if (observer != null) {
            ViewTreeObserver vto = observer.isAlive() ? observer : view.getViewTreeObserver();
            vto.removeOnPreDrawListener(this);
            vto.removeOnGlobalLayoutListener(this);
            vto.removeOnScrollChangedListener(this);
            observer = null;
        }
        check();
    }

    void pause() {
        if (impression != null) {
            impression.pause();
        }
    }

    void resume() {
        if (impression != null) {
            impression.resume();
        }
        check();
    }

    void check() {
        if (impression != null) {
            impression.setVisible(isOnScreen());
        }
    }

    private boolean isOnScreen() {
        if (observer == null || !view.isShown()) {
            return false;
        }
        long area = (long) view.getWidth() * view.getHeight();
        if (area <= 0 || !view.getGlobalVisibleRect(rect)) {
            return false;
        }
        float part = (float) ((long) rect.width() * rect.height()) / area;
        return part > 0 && part >= impression.getMinViewabilityPercentage();
    }

    @Override
    public boolean onPreDraw() {
        check();
        return true;
    }

    @Override
    public void onGlobalLayout() {
        check();
    }

    @Override
    public void onScrollChanged() {
        check();
    }
}
