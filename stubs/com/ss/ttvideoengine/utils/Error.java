// Stand-in for the media engine SDK (not served): a small working engine that "plays" by advancing
// a position on a timer; no decoding, no sound.
package com.ss.ttvideoengine.utils;

public class Error {
    public static final int TYPE_SOURCE = 1;
    public static final int TYPE_PRELOAD = 2;

    public int code;
    public int internalCode;
    public int type;
    public String description;

    public Error(int code, int internalCode, int type, String description) {
        this.code = code;
        this.internalCode = internalCode;
        this.type = type;
        this.description = description;
    }

    @Override
    public String toString() {
        return "Error{code=" + code + ", internalCode=" + internalCode + ", type=" + type + ", description=" + description + "}";
    }
}
