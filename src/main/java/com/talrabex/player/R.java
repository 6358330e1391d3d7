package com.talrabex.player;

public final class R {
    private R() {
    }

    public static final class dimen {
        public static final int mohist_utility_large_pad_min_height = 2131165565;
        public static final int mohist_utility_large_pad_min_width = 2131165566;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int playing_ic_notification = 2131231012;
        public static final int playing_notification_collect = 2131231013;
        public static final int playing_notification_floating_lyrics = 2131231014;
        public static final int playing_notification_floating_lyrics_active = 2131231015;
        public static final int playing_notification_floating_lyrics_lock = 2131231016;
        public static final int playing_notification_next = 2131231017;
        public static final int playing_notification_next_disabled = 2131231018;
        public static final int playing_notification_pause = 2131231019;
        public static final int playing_notification_play = 2131231020;
        public static final int playing_notification_play_disabled = 2131231021;
        public static final int playing_notification_prev = 2131231022;
        public static final int playing_notification_prev_disabled = 2131231023;
        public static final int playing_notification_uncollect = 2131231024;

        private drawable() {
        }
    }

    public static final class string {
        public static final int app_name = 2131886147;
        public static final int arch_error_empty_queue = 2131886167;
        public static final int hours_ago = 2131886464;
        public static final int just_now = 2131887204;
        public static final int minutes_ago = 2131887544;
        public static final int player_play_failed = 2131887606;
        public static final int playing_interrupted_restored = 2131887654;
        public static final int playing_request_audio_focus_failed = 2131887713;
        public static final int playing_sleep_time_off_after_playback = 2131887781;

        private string() {
        }
    }
}
