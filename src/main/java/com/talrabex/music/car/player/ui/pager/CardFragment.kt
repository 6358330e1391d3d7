/*
 * A ViewPager page fragment that holds one card's data and, once its view exists, puts a
 * SongFragment for that card's queue item id into its container. Callers assign cardViewData
 * before the view is created, because initViews reads it only once, from onViewCreated.
 * isShowingCard lets the pager compare a candidate card with the one this page holds. Pager and
 * page-change callbacks mostly log; onPlayablePositionChanged records the slot this page currently
 * occupies.
 */
package com.talrabex.music.car.player.ui.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.talrabex.music.car.player.ui.R
import com.talrabex.music.car.player.ui.databinding.PlayerUiCardFragmentBinding
import com.talrabex.music.car.player.ui.pager.card.ICardFragment
import com.talrabex.music.car.player.ui.pager.card.ICardViewData
import com.talrabex.music.car.player.ui.vp.CardViewData
import com.talrabex.music.car.player.ui.vp.SongFragment
import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.player.api.queue.item.IPlayable

/**
 * 卡片处理Fragment
 *
 */
class CardFragment : Fragment(), IPlayableViewPagerItemListener, ICardFragment, NewPageChangeListener {

    /**
     * Set in onCreateView; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: PlayerUiCardFragmentBinding

    /**
     * Only read when the view is created, so changing it afterwards does not replace the hosted
     * SongFragment.
     */
    private var mCardViewData: ICardViewData? = null

    /**
     * Latest slot reported by the pager; null until the first onPlayablePositionChanged call or
     * when the pager passes null.
     */
    private var mPlayablePosition: PlayablePosition? = null

    private val mPlayable: IPlayable?
        get() = null

    fun getPlayable(): IPlayable? = mPlayable

    var cardViewData: ICardViewData?
        get() = mCardViewData
        set(value) {
            // Only stores the value; it does not rebuild the child fragment.
            mCardViewData = value
        }

    /**
     * A null target never matches, and neither does anything while this page holds no card;
     * otherwise equality is decided by isContentSameWith, not by reference.
     */
    override fun isShowingCard(target: ICardViewData?): Boolean {
        return if (target == null) {
            false
        } else mCardViewData != null && mCardViewData!!.isContentSameWith(target)


    }


    private fun initViews() {
        // The id is null when the card is not a CardViewData or carries no id.
        val id = (mCardViewData as? CardViewData)?.id
        // With a null or empty id the container stays empty and no SongFragment is created.
        if (id.isNullOrEmpty()){
            CubeLogger.d("CardFragment", "initViews return")
            return
        }
        // replace drops any SongFragment already in fl_container, so a recreated view still ends
        // up with one child.
        childFragmentManager.beginTransaction().replace(
            R.id.fl_container, SongFragment().apply {
                arguments = Bundle().apply {
                    putString("queueItemId", id)
                }
            }
        ).commitAllowingStateLoss()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here because fl_container exists only after onCreateView has inflated the binding.
        initViews()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CubeLogger.d(TAG, "onCreate this:${this} savedInstanceState:${savedInstanceState}")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PlayerUiCardFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onDestroy() {
        super.onDestroy()
        CubeLogger.d(TAG, "onDestroy this:${this}")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onNewDataBind(data: ICardViewData) {
        CubeLogger.d(TAG, "onNewDataBind data: ${data} this:${this}")

    }

    override fun onPageScrollStateChanged(state: Int) {
        CubeLogger.d(TAG, "onPageScrollStateChanged state: ${state}")
    }

    override fun onPlayablePositionChanged(position: PlayablePosition?) {
        CubeLogger.d(TAG, "onPlayablePositionChanged position: ${position}")
        // Stored as given, including null.
        mPlayablePosition = position
    }


    companion object {
        const val TAG = "CardFragment"

    }
}
