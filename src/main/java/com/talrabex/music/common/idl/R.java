package com.talrabex.music.common.idl;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int arch_region_not_play = 2131886209;
        public static final int arch_error_un_playable = 2131886176;

        private string() {
        }
    }
}
