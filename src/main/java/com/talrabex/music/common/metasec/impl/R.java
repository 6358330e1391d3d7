package com.talrabex.music.common.metasec.impl;

public final class R {
    private R() {
    }
}
