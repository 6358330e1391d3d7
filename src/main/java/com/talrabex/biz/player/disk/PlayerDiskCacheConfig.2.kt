package com.talrabex.biz.player.disk

/**
 * Kept as one top-level value so every caller shares the same path segment.
 */
val MEDIA_DISK_PATH = "media"
