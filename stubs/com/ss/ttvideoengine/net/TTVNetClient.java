// Stand-in for the media engine SDK (not served): a small working engine that "plays" by advancing
// a position on a timer; no decoding, no sound.
package com.ss.ttvideoengine.net;

/** A host-provided HTTP client for the engine's own requests; this stand-in makes none. */
public abstract class TTVNetClient {
}
