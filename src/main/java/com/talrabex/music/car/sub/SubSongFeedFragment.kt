/*
 * Gives the song pager its own fragment-scoped PlayerCoreViewModel, bound to the same SUB player
 * type that SubPlayerFragment uses.
 */
package com.talrabex.music.car.sub

import androidx.fragment.app.viewModels
import com.talrabex.biz.playing.player.DefaultPlayerType
import com.talrabex.music.car.player.ui.vp.SongVPFragment
import com.talrabex.music.car.player.vm.PlayerCoreViewModel

class SubSongFeedFragment: SongVPFragment() {
    override fun createPlayCoreViewModels(): PlayerCoreViewModel {
        return viewModels<PlayerCoreViewModel>().value.apply {
            bindPlayer(DefaultPlayerType.SUB)
        }
    }

}
