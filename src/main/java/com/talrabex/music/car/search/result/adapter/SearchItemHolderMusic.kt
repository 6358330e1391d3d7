/*
 * Binds one song row of the search results and wires its like and play-next buttons. Each bind
 * stores the item in currentItem, which both click handlers and the play-state observer read
 * later, so one holder serves whichever song it currently shows. Liking needs a logged-in account;
 * otherwise the entry point is tagged and login starts. Taps launch coroutines in the fragment's
 * lifecycleScope on the main dispatcher, and the name and description switch to the primary colour
 * while the helper reports the song as set to the player.
 */
package com.talrabex.music.car.search.result.adapter

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.talrabex.music.biz.common.api.collect.media.collectState
import com.talrabex.music.car.account.AccountManager
import com.talrabex.music.car.common.ext.setDeduplicateClickListener
import com.talrabex.music.car.common.report.impression.CubeImpressionManager
import com.talrabex.music.car.common.ui.recycler.BaseSimpleHolder
import com.talrabex.music.car.common.ui.recycler.ItemClick
import com.talrabex.music.car.common.ui.recycler.ItemShow
import com.talrabex.music.car.common.ui.recycler.inflateBinding
import com.talrabex.music.car.common.utils.ToastUtils
import com.talrabex.music.car.search.common.PlayerHelper
import com.talrabex.music.car.search.common.UgcHelper
import com.talrabex.music.car.search.databinding.SearchItemResultVerticalMusicBinding
import com.talrabex.music.car.search.result.data.UiSearchItem
import com.talrabex.music.service.core.log.CubeLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The PlayerHelper's fragment is the lifecycle owner for the coroutines and the LiveData observer
 * set up in init.
 */
class SearchItemHolderMusic(
    parent: ViewGroup,
    private val playerHelper: PlayerHelper,
    private val impressionManager: CubeImpressionManager<UiSearchItem>,
    private val onItemShow: ItemShow<UiSearchItem>,
    onItemClick: ItemClick<UiSearchItem>
) : BaseSimpleHolder<UiSearchItem, SearchItemResultVerticalMusicBinding>(
    binding = parent.inflateBinding(com.talrabex.music.car.search.R.layout.search_item_result_vertical_music),
    onItemClick = onItemClick
) {
    companion object {
        private const val TAG = "Soda_Search__SearchItemHolderMusic"
    }

    /**
     * Null until the first bind; the handlers pass a null track on to the helpers rather than
     * returning early.
     */
    private var currentItem: UiSearchItem? = null

    init {
        binding.btnLikeMusic.setDeduplicateClickListener {
            val item = currentItem
            CubeLogger.d(TAG, "toggleUgc() start, name: ${item?.name}")
            // Logged in, the like is toggled through UgcHelper; logged out, the entry point is
            // tagged and login opens, leaving the like state untouched.
            if (AccountManager.isLogin()) {
                lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    val result = UgcHelper.performLikeOrNot(
                        currentItem?.musicInfo?.track,
                        playerHelper.findEventContextWithSearchId(currentItem?.searchResultReportInfo)
                    )
                    CubeLogger.d(TAG, "toggleUgc() result, isSuccess: ${result.first}, isLiked: ${result.second}")
                    // On failure the heart keeps its old state; on success the state is read back
                    // from the track's collectState, not taken from result.second.
                    if (result.first) {
                        binding.isLiked = currentItem?.musicInfo?.track?.let { it.collectState.isCollected } == true
                        binding.executePendingBindings()
                    }
                }
            } else {
                // 使用group_collect_track作为入口参数
                playerHelper.findEventContext()?.enterMethod = "group_collect_track"
                AccountManager.login(playerHelper.fragment)
            }
        }

        binding.btnAddMusicToNextPlay.setDeduplicateClickListener {
            val item = currentItem
            CubeLogger.d(TAG, "addMusicToNextPlay() start, name: ${item?.name}")
            // A false result is only logged, so the toast appears only on success.
            lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                if (playerHelper.addMusicToNextPlay(currentItem?.musicInfo?.track)) {
                    CubeLogger.d(TAG, "addMusicToNextPlay() success")
                    ToastUtils.show(
                        com.talrabex.music.car.common.R.string.common_add_to_next_success,
                        context
                    )
                } else {
                    CubeLogger.e(TAG, "addMusicToNextPlay() failed")
                }
            }
        }

        // Registered once per holder, not per bind; the lambda reads currentItem each time it
        // runs, so it refers to whichever song is bound then.
        playerHelper
            .getMusicIsSetToPlayerLiveData { currentItem?.musicInfo?.track }
            .observe(lifecycleOwner) {
                updateColorByPlayState(it)
                binding.executePendingBindings()
            }
    }

    /**
     * A getter with no backing field, so reading it inside init works even though it is declared
     * after the init block.
     */
    private val lifecycleOwner: LifecycleOwner get() = playerHelper.fragment

    /**
     * Playing uses the primary colour for both lines; otherwise the name uses text_1 and the
     * description text_2.
     */
    private fun updateColorByPlayState(playing: Boolean) {
        binding.apply {
            tvItemSearchMusicName.setTextColor(
                ContextCompat.getColor(
                    root.context,
                    if (playing) com.talrabex.music.car.styles.R.color.soda_color_primary_1
                    else com.talrabex.music.car.styles.R.color.soda_color_text_1
                )
            )

            tvItemSearchMusicDesc.setTextColor(
                ContextCompat.getColor(
                    root.context,
                    if (playing) com.talrabex.music.car.styles.R.color.soda_color_primary_1
                    else com.talrabex.music.car.styles.R.color.soda_color_text_2
                )
            )
        }
    }

    override fun onBindVariable(b: SearchItemResultVerticalMusicBinding, data: UiSearchItem) {
        currentItem = data
        // A null track makes the let yield null, and null == true is false, so the heart shows as
        // not liked.
        binding.isLiked = data.musicInfo.track?.let { it.collectState.isCollected } == true
        super.onBindVariable(b, data)
    }

    override fun onUpdateView(
        b: SearchItemResultVerticalMusicBinding, position: Int, data: UiSearchItem
    ) {
        // Sets the colour from the play state at each update; later changes arrive through the
        // observer registered in init.
        updateColorByPlayState(playerHelper.isMusicPlaying(data.musicInfo.track))
        b.tvItemSearchMusicSvip.applySVIP(data.musicInfo.isSvip)
        impressionManager.bindImpression(b.imp, data) {
            onItemShow.onShow(position, data)
        }
    }
}
