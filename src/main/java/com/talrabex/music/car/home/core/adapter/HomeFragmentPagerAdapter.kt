/*
 * Supplies the two home pages to the host fragment's pager through its child fragment manager. The
 * index of each HomeArchPageType entry decides which fragment getItem builds, and the scene page
 * is given a width narrower than a full page.
 */
package com.talrabex.music.car.home.core.adapter

import android.util.TypedValue

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

import com.talrabex.music.car.home.core.model.HomeArchPageType
import com.talrabex.music.car.home.core.page.HomeMainFragment
import com.talrabex.music.car.home.scene.HomeSceneFragment
import com.talrabex.music.car.home_impl.R

/**
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page's fragment reach the resumed
 * state, while the others stay started.
 */
class HomeFragmentPagerAdapter(private val fragment: Fragment) :
    FragmentPagerAdapter(fragment.childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Read once, on first use, from a dimension resource as a raw float fraction of the pager
     * width: for example, 0.4 shows the scene page at 40% width. requireContext needs the fragment
     * attached by that first read.
     */
    private val sceneModeWidth by lazy {
        val typedValue = TypedValue()
        fragment.requireContext().resources.getValue(
            R.dimen.home_scene_mode_width_percentage,
            typedValue,
            true
        )
        typedValue.float
    }

    override fun getCount(): Int = HomeArchPageType.values().size

    /**
     * Any position that matches neither page index throws, so getCount and these indices must stay
     * in step.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            HomeArchPageType.SceneMode.index -> HomeSceneFragment()
            HomeArchPageType.HomeMainPage.index -> HomeMainFragment()
            else -> throw IllegalArgumentException("Position out of bounds")
        }
    }

    override fun getPageWidth(position: Int): Float {
        return if (position == HomeArchPageType.SceneMode.index) sceneModeWidth else 1.0f
    }
}
