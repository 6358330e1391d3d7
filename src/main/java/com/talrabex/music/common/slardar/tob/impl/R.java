package com.talrabex.music.common.slardar.tob.impl;

public final class R {
    private R() {
    }
}
