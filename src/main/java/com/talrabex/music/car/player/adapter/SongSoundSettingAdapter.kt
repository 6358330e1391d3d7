package com.talrabex.music.car.player.adapter

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.talrabex.music.car.common.ui.BaseFragment
import com.talrabex.music.car.player.ui.sound.SongSoundEffectPanelFragment
import com.talrabex.music.car.player.ui.sound.SongSoundQualityPanelFragment
import androidx.viewpager2.adapter.FragmentStateAdapter

// 声音设置面板，page间切换
class SongSoundSettingAdapter(f: Fragment, lifecycle: Lifecycle) :
    FragmentStateAdapter(f.childFragmentManager, lifecycle) {

    /**
     * A fixed order: 0 is quality, 1 is effect. createFragment builds a new instance for each
     * position.
     */
    private val fragments = listOf<() -> BaseFragment>(
        ::SongSoundQualityPanelFragment, // 声音品质面板
        ::SongSoundEffectPanelFragment // 声音效果面板
    )

    override fun getItemCount(): Int = fragments.size

    /**
     * Any position other than 0 or 1 throws IndexOutOfBoundsException.
     */
    override fun createFragment(position: Int): BaseFragment = fragments[position]()
}
