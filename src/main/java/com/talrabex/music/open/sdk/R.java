package com.talrabex.music.open.sdk;

public final class R {
    private R() {
    }
}
