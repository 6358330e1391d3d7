/*
 * Supplies the fallback values used both as constructor defaults and as getter fallbacks in
 * RecoSessionSettingsData. JvmName fixes the class name that Java callers see.
 */
@file:JvmName("RecoSessionSettingsDataKt")

package com.talrabex.biz.player.recosession.config.settings

internal const val DEFAULT_ENABLE = true
internal const val DEFAULT_MAX_COUNT_EVENT = 0
const val DEFAULT_MAX_COUNT_FOR_REQUEST = 18
/**
 * The ranges run 0–400 → 18, 400–800 → 36, and 800 with max -1 → 54. Adjacent entries share the
 * bounds 400 and 800.
 */
internal val DEFAULT_REPORT_COUNT_RULES_FOR_REQUEST = listOf(
    ReportTrackCountItem(
        speedRange = SpeedRange(
            min = 0,
            max = 400
        ),
        reportCount = 18
    ),
    ReportTrackCountItem(
        speedRange = SpeedRange(
            min = 400,
            max = 800
        ),
        reportCount = 36
    ),
    ReportTrackCountItem(
        speedRange = SpeedRange(
            min = 800,
            max = -1
        ),
        reportCount = 54
    ),
)
/**
 * This list is returned by getEventsForReco when no event list is configured.
 */
internal val DEFAULT_EVENTS_REPORT_FOR_RECO = listOf(
    "audio_play",
    "group_collect",
)
