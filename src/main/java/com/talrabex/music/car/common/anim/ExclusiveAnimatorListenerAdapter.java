package com.talrabex.music.car.common.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Reports each run of an animator once: start, then either cancel or end. A cancelled run does
 * not also report end, as the framework's listener would.
 */
public abstract class ExclusiveAnimatorListenerAdapter extends AnimatorListenerAdapter {
    private boolean mCanceled;

    @Override
    public void onAnimationStart(Animator animation) {
        mCanceled = false;
        handleAnimationStart(animation);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        mCanceled = true;
        handleAnimationCancel(animation);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!mCanceled) {
            handleAnimationEnd(animation);
        }
    }

    public void handleAnimationStart(Animator animation) {
    }

    public void handleAnimationCancel(Animator animation) {
    }

    public void handleAnimationEnd(Animator animation) {
    }
}
