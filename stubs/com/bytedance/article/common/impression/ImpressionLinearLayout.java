// Part of the stand-in for the vendor impression library (not served): a LinearLayout that reports to its bound
// Impression when it comes on screen or leaves it.
package com.bytedance.article.common.impression;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class ImpressionLinearLayout extends LinearLayout implements ImpressionView {

    private final ImpressionViewHelper impressionHelper = new ImpressionViewHelper(this);

    public ImpressionLinearLayout(Context context) {
        super(context);
    }

    public ImpressionLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImpressionLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDataRefreshed() {
        impressionHelper.check();
    }

    @Override
    public void bindImpression(Impression impression) {
        impressionHelper.bind(impression);
    }

    @Override
    public void pauseImpression() {
        impressionHelper.pause();
    }

    @Override
    public void resumeImpression() {
        impressionHelper.resume();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        impressionHelper.onAttached();
    }

    @Override
    protected void onDetachedFromWindow() {
        impressionHelper.onDetached();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (impressionHelper != null) {
            impressionHelper.check();
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        impressionHelper.check();
    }
}
