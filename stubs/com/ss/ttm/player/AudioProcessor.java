// Stand-in for the media engine SDK (not served): a small working engine that "plays" by advancing
// a position on a timer; no decoding, no sound.
package com.ss.ttm.player;

import java.nio.ByteBuffer;

/** A hook on the decoded audio; this stand-in decodes none, so only release is ever called. */
public abstract class AudioProcessor {
    public abstract void audioOpen(int sampleRate, int channels, int preSkip, int format);

    public abstract void audioProcess(ByteBuffer[] inputs, int samples, long timePosition);

    public abstract void audioClose();

    public abstract void audioRelease(int reason);
}
