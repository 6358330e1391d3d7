// Stand-in for the media engine SDK (not served): a small working engine that "plays" by advancing
// a position on a timer; no decoding, no sound.
package com.ss.ttm.player;

public class PlaybackParams {
    private float mSpeed = 1f;

    public PlaybackParams setSpeed(float speed) {
        mSpeed = speed;
        return this;
    }

    public float getSpeed() {
        return mSpeed;
    }
}
