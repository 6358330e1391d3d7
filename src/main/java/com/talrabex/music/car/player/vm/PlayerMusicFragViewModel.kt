/*
 * Keeps the lyric-visibility flag: changLyricState sets it and observers of isLyricShowing see it.
 */
package com.talrabex.music.car.player.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import com.talrabex.music.car.common.vm.BaseViewModel

class PlayerMusicFragViewModel : BaseViewModel() {

    private val _isLyricShowing = MutableLiveData<Boolean>()
    /**
     * Repeated equal values, such as true then true, reach observers only once.
     */
    val isLyricShowing:LiveData<Boolean> = _isLyricShowing.distinctUntilChanged()

    /**
     * 改变歌词状态
     */
    fun changLyricState(isShowing: Boolean) {
        _isLyricShowing.value = isShowing
    }
}
