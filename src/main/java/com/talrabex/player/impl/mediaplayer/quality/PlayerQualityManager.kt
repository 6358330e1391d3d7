/*
 * Process-wide quality facade that forwards every IPlayerQualityManager call to a delegate
 * installed by init, so init must run before any other call. Each forwarding method first checks
 * for the delegate and reports a missing one through ensureNotReachHere, then calls it
 * null-safely. If that report returns, the converters and map getters yield null, getAllQuality
 * yields an empty list, getUserSelectedQuality yields AUTO and setUserSelectedQuality does
 * nothing. getResolutionMap adds a choice by media type on top of the audio and video map getters.
 */
package com.talrabex.player.impl.mediaplayer.quality

import com.talrabex.player.api.model.AVMediaType
import com.talrabex.player.api.quality.IPlayerQualityManager
import com.talrabex.player.api.quality.Quality
import com.talrabex.player.api.quality.UserSelectedQuality
import com.talrabex.player.api.quality.VideoQuality
import com.talrabex.player.impl.logger.exception.ensureNotReachHere
import com.ss.ttvideoengine.Resolution

object PlayerQualityManager : IPlayerQualityManager {

    /**
     * Volatile, so a delegate set by init on one thread is seen by readers on other threads; there
     * is no lock, and a later init simply replaces the earlier delegate.
     */
    @Volatile
    private var mQualityManager: IPlayerQualityManager? = null

    fun init(qualityManager: IPlayerQualityManager) {
        mQualityManager = qualityManager
    }

    /**
     * Only reports the missing delegate; every caller still uses ?. so it stays null-safe if the
     * report returns.
     */
    private fun ensureQualityManagerInit() {
        if (mQualityManager == null) {
            ensureNotReachHere(IllegalArgumentException("mQualityManager not init"))
        }
    }

    override fun convertQualityToVideoQuality(quality: Quality): VideoQuality? {
        ensureQualityManagerInit()
        return mQualityManager?.convertQualityToVideoQuality(quality)
    }

    override fun convertToResolution(quality: Quality): Resolution? {
        ensureQualityManagerInit()
        return mQualityManager?.convertToResolution(quality)
    }

    override fun convertToUserSelectedQuality(quality: Quality): UserSelectedQuality? {
        ensureQualityManagerInit()
        return mQualityManager?.convertToUserSelectedQuality(quality)
    }

    override fun convertVideoQualityToQuality(videoQuality: VideoQuality): Quality? {
        ensureQualityManagerInit()
        return mQualityManager?.convertVideoQualityToQuality(videoQuality)
    }

    override fun getAllQuality(): List<Quality> {
        ensureQualityManagerInit()
        return mQualityManager?.getAllQuality() ?: emptyList()
    }

    override fun getAllUserSelectedQuality(): List<UserSelectedQuality>? {
        ensureQualityManagerInit()
        return mQualityManager?.getAllUserSelectedQuality()
    }

    override fun getAudioResolutionMap(): HashMap<String, Resolution>? {
        ensureQualityManagerInit()
        return mQualityManager?.getAudioResolutionMap()
    }

    /**
     * Picks the audio or video map; the getters it calls run the init check, so none is needed
     * here.
     */
    fun getResolutionMap(mediaType: AVMediaType?): HashMap<String, Resolution>? {
        val resolutionMap = when (mediaType) {
            AVMediaType.MEDIA_AUDIO -> {
                getAudioResolutionMap()
            }
            AVMediaType.MEDIA_VIDEO -> {
                getVideoResolutionMap()
            }
            // A null type is reported and then handled as audio, so the caller still gets the
            // audio map.
            null -> {
                ensureNotReachHere(IllegalArgumentException("mediaType is null"))
                getAudioResolutionMap()
            }
        }
        // Also reports a null map, which happens when the delegate returns null or was never set.
        if (resolutionMap == null) {
            ensureNotReachHere("mediaType: $mediaType, resolutionMap is null")
        }
        return resolutionMap
    }

    override fun getUserSelectedQuality(): UserSelectedQuality? {
        ensureQualityManagerInit()
        // Falls back to AUTO both when no delegate is set and when the delegate returns null.
        return mQualityManager?.getUserSelectedQuality() ?: UserSelectedQuality.AUTO
    }

    override fun getVideoResolutionMap(): HashMap<String, Resolution>? {
        ensureQualityManagerInit()
        return mQualityManager?.getVideoResolutionMap()
    }

    override fun setUserSelectedQuality(userSelectedQuality: UserSelectedQuality) {
        ensureQualityManagerInit()
        mQualityManager?.setUserSelectedQuality(userSelectedQuality)
    }

}
