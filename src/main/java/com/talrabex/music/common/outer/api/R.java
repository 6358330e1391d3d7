package com.talrabex.music.common.outer.api;

public final class R {
    private R() {
    }
}
