/*
 * Feeds a vertical pager with one CardFragment per card data item and rebuilds pages when
 * bindViewData replaces the list. instantiateItem records the index each fragment was created at.
 * getItemPosition compares that index with the data's current index, so a card that moved or
 * vanished is destroyed and rebuilt. No adapter state is saved, and restoreState removes any
 * CardFragment left in the FragmentManager without card data.
 */
package com.talrabex.music.car.player.ui.pager.adapter

import android.os.Parcelable
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.talrabex.music.car.player.ui.pager.CardFragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.talrabex.music.car.player.ui.pager.card.ICardViewData
import com.talrabex.music.service.core.log.CubeLogger
import java.util.WeakHashMap

/**
 * 上下滑动的
 */
class VerticalViewPagerFragmentAdapter(
    private val fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(fragmentManager, 1) {


    /**
     * Holds the adapter's own copy of the bound items; getCount and getItem read from it.
     */
    private var mViewDataList: ArrayList<ICardViewData> = arrayListOf()
    /**
     * The index each live page fragment was created at: FragmentStatePagerAdapter keeps its
     * fragments by index and cannot move one to another index.
     */
    private val mCreatedPositions = WeakHashMap<Any, Int>()
    /**
     * True only while bindViewData's notifyDataSetChanged runs, so page changes triggered by that
     * refresh can be told apart from other page changes.
     */
    private var mIgnorePageSelected: Boolean = false
    val ignorePageSelected: Boolean
        get() = mIgnorePageSelected

    init {
        CubeLogger.d("VerticalViewPagerFragmentAdapter", "init: $this}")
    }

    /**
     * Copies the items, so later changes to the caller's list do not reach the adapter.
     */
    fun bindViewData(playableList: List<ICardViewData>) {
        mViewDataList.clear()
        mViewDataList.addAll(playableList)

        mIgnorePageSelected = true
        notifyDataSetChanged()
        mIgnorePageSelected = false
    }

    override fun getCount(): Int = mViewDataList.size

    /**
     * Returns the adapter's own list, not a copy; the next bindViewData refills it.
     */
    fun getData(): List<ICardViewData> {
        return mViewDataList
    }

    override fun getItem(position: Int): Fragment {

        // An out-of-range position gives null, and the fragment is then built with no card data.
        val pagerData = mViewDataList.getOrNull(position)
        CubeLogger.d("VerticalViewPagerFragmentAdapter", "position: $position title:${pagerData?.groupId()}")

        val cardFragment = CardFragment()
        cardFragment.cardViewData = pagerData
        return cardFragment
    }

    override fun getItemPosition(`object`: Any): Int {
        CubeLogger.d("VerticalViewPagerFragmentAdapter", "getItemPosition: $this}")
        val fragment = if (`object` is CardFragment) `object` else null
        val data = fragment?.cardViewData
        // indexOf uses the data's equals, so a non-CardFragment or one with null data gets -1. A
        // fragment never recorded compares against null and is also destroyed. Example: a card
        // created at 2 that now sits at 1 yields POSITION_NONE and is rebuilt at 1.
        val index = mViewDataList.indexOf(data)

        // Data no longer in the list, or now at another index, makes the pager destroy this
        // fragment; a moved card is created anew at its new index.
        if (index < 0 || index != mCreatedPositions[`object`]) {
            // 这里提示销毁
            return POSITION_NONE
        }
        return index
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Records the index even when the base class hands back an existing fragment, which keeps
        // the map current for getItemPosition.
        return super.instantiateItem(container, position).also { mCreatedPositions[it] = position }
    }

    /**
     * Because saveState returns null, the base restore receives nothing. CardFragments the
     * FragmentManager brought back without card data are removed synchronously, ignoring state
     * loss.
     */
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        super.restoreState(state, loader)
        CubeLogger.d("VerticalViewPagerFragmentAdapter", "restoreState")
        val fragments = fragmentManager.fragments
        fragments.forEach { fragment ->
            if (fragment is CardFragment) {
                if (fragment.cardViewData == null) {
                    CubeLogger.d("VerticalViewPagerFragmentAdapter", "restoreState removeALL")
                    fragmentManager.beginTransaction()
                        .remove(fragment).commitNowAllowingStateLoss()
                }
            }
        }
    }

    override fun saveState(): Parcelable? {
        CubeLogger.d("VerticalViewPagerFragmentAdapter", "saveState")
        // No adapter state is written, so restoreState has nothing to restore.
        return null
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
    }
}
