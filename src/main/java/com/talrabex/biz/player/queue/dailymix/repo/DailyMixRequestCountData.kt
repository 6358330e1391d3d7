/*
 * Holds in-memory request counters, all starting at REQUEST_COUNT_INIT_VALUE: a total, one per
 * known Preference and one per scene mode id. Reads return the current count, and the success
 * methods add one to the matching counter and to the total. Preference strings are resolved
 * through PreferenceSettingsConfig.toPreference; an unrecognized string is reported through
 * ensureNotReachHere instead of being counted.
 */
package com.talrabex.biz.player.queue.dailymix.repo

import android.util.ArrayMap
import com.talrabex.biz.feedmode.preference.PreferenceSettingsConfig
import com.talrabex.biz.playing.feedmode.preference.Preference
import com.talrabex.music.common.arch.util.ensureNotReachHere

data class DailyMixRequestCountData(
    private var mTotalRequestCount: Int = REQUEST_COUNT_INIT_VALUE,
    private val mPreferenceRequestCount: ArrayMap<Preference, Int> = ArrayMap<Preference, Int>().apply {
        PreferenceSettingsConfig.preferences.forEach {
            put(it, REQUEST_COUNT_INIT_VALUE)
        }
    },
    private val mSceneModeRequestCount: ArrayMap<Int, Int> = ArrayMap()
) {

    companion object {
        /**
         * Counts start at 1, so a first request reports 1 rather than 0.
         */
        const val REQUEST_COUNT_INIT_VALUE = 1
    }

    fun getTotalRequestCount() = mTotalRequestCount

    fun getPreferenceRequestCount(preferenceString: String?): Int {
        // For an unknown string this returns the initial value after the report, without adding a
        // map entry.
        val preference = PreferenceSettingsConfig.toPreference(preferenceString) ?: run {
            ensureNotReachHere("DailyMixRequestCountData -> getPreferenceRequestCount, not support preferenceString: $preferenceString")
            return REQUEST_COUNT_INIT_VALUE
        }
        return mPreferenceRequestCount[preference] ?: REQUEST_COUNT_INIT_VALUE
    }

    fun getSceneModeRequestCount(id: Int): Int {
        // On a miss this stores the initial value, so the getter also writes to the map.
        return mSceneModeRequestCount[id] ?: run {
            mSceneModeRequestCount[id] = REQUEST_COUNT_INIT_VALUE
            REQUEST_COUNT_INIT_VALUE
        }
    }

    fun onPreferenceRequestSuccess(preferenceString: String) {
        // An unknown string returns early, so neither its count nor the total changes.
        val preference = PreferenceSettingsConfig.toPreference(preferenceString) ?: run {
            ensureNotReachHere("DailyMixRequestCountData -> onDailyMixRequestSuccess, not support preferenceString: $preferenceString")
            return
        }
        val count = mPreferenceRequestCount[preference] ?: REQUEST_COUNT_INIT_VALUE
        mPreferenceRequestCount[preference] = count + 1
        mTotalRequestCount++
    }

    fun onSceneModeRequestSuccess(id: Int) {
        // A first success for an id moves it from the implied 1 to 2.
        val count = mSceneModeRequestCount[id] ?: run {
            mSceneModeRequestCount[id] = REQUEST_COUNT_INIT_VALUE
            REQUEST_COUNT_INIT_VALUE
        }
        mSceneModeRequestCount[id] = count + 1
        mTotalRequestCount++
    }
}
