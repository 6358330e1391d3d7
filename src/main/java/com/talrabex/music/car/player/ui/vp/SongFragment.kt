/*
 * Shows one track card in the player pager for the queue item whose id arrives in the arguments.
 * It inflates a wide, portrait or standard layout behind ISongUI, then fills the cover, gradient
 * background, title bar, favorite button and lyric child fragments. The player and lyric-state
 * view models come from the nearest ancestor SongVPFragment, so pages under the same pager share
 * them; favorite state is per fragment and audio-effect state is activity scoped. onViewCreated
 * runs initViews before initObservers, and binding may only be read between onCreateView and
 * onDestroyView. Taps lead to login, the membership dialog, artist pages or sound settings, and
 * clicks and impressions are reported with the track's group data.
 */
package com.talrabex.music.car.player.ui.vp

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.talrabex.biz.playing.player.queueitem.asTrackPlayable
import com.talrabex.music.biz.common.api.collect.media.getCollectState
import com.talrabex.music.biz.common.api.collect.media.isCollect
import com.talrabex.music.car.account.AccountManager
import com.talrabex.music.car.account.ui.MembershipCenterDialog
import com.talrabex.music.car.adaption.framework.UiManager
import com.talrabex.music.car.common.ext.getDrawable
import com.talrabex.music.car.common.ext.observeUnSticky
import com.talrabex.music.car.common.report.event.ViewClickEvent
import com.talrabex.music.car.common.report.event.ViewShowEvent
import com.talrabex.music.car.common.report.findEventContext
import com.talrabex.music.car.common.report.impression.SimpleImpressionManager
import com.talrabex.music.car.common.report.reportService
import com.talrabex.music.car.common.ui.BaseFragment
import com.talrabex.music.car.common.utils.ToastUtils
import com.talrabex.music.car.common.utils.setDebounceOnClickListener
import com.talrabex.music.car.common.utils.vg
import com.talrabex.music.car.common.utils.vi
import com.talrabex.music.car.navigation.ext.findRootNavController
import com.talrabex.music.car.player.ERROR_CODE_NEED_LOGIN
import com.talrabex.music.car.player.ui.R
import com.talrabex.music.car.player.ui.abs.ISongUI
import com.talrabex.music.car.player.ui.abs.SongUIPort
import com.talrabex.music.car.player.ui.abs.SongUIStd
import com.talrabex.music.car.player.ui.abs.SongUIWide
import com.talrabex.music.car.player.ui.databinding.PlayerUiSongItemFragmentBinding
import com.talrabex.music.car.player.ui.databinding.PlayerUiSongItemFragmentPortBinding
import com.talrabex.music.car.player.ui.databinding.PlayerUiSongItemFragmentWideBinding
import com.talrabex.music.car.player.utils.CommercialEventCreator
import com.talrabex.music.car.player.utils.ImageUrlParseUtil
import com.talrabex.music.car.player.utils.artistNames
import com.talrabex.music.car.player.utils.artists
import com.talrabex.music.car.player.utils.getGradientColorList
import com.talrabex.music.car.player.utils.isSVipSong
import com.talrabex.music.car.player.utils.toFuzzyReadableCount
import com.talrabex.music.car.player.vm.CommercialViewModel
import com.talrabex.music.car.player.vm.FavoriteStateViewModel
import com.talrabex.music.car.player.vm.PlayerCoreViewModel
import com.talrabex.music.car.player.vm.PlayerMusicFragViewModel
import com.talrabex.music.car.player.widget.FavoriteAnimatorView
import com.talrabex.music.car.player.widget.LongTextExpandPopupManager
import com.talrabex.music.car.player.widget.SongCoverTagView
import com.talrabex.music.common.idl.entity.artist.NetArtistLink
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.music.car.common.R as CommonR

class SongFragment : BaseFragment() {
    companion object {
        const val TAG = "SongFragment"
        const val KEY_QUEUE_ITEM_ID = "queueItemId"
        /**
         * Used both as the size requested in the cover URL and as the Glide override, so the
         * requested and decoded sizes match (480 x 480).
         */
        private const val COVER_SIZE_PX = 480
    }


    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter uses !!, so a callback
     * that reads binding after the view is destroyed throws NullPointerException.
     */
    private var _binding: ISongUI? = null
    val binding: ISongUI
        get() = _binding!!

    /**
     * Resolved on first use; if no SongVPFragment ancestor exists, or its provider fails,
     * findAncestorViewModel throws IllegalStateException.
     */
    private val vm by lazy { findAncestorViewModel(PlayerCoreViewModel::class.java) }

    private val vmFragmentState by lazy { findAncestorViewModel(PlayerMusicFragViewModel::class.java) }

    private lateinit var popupManager: LongTextExpandPopupManager

    private val impressionManager by lazy { SimpleImpressionManager() }

    /**
     * Created lazily and bound once to queueItem and the current event context on first access,
     * which in practice happens in initObservers.
     */
    private val vmFavorite by lazy {
        viewModels<FavoriteStateViewModel>().value.apply {
            bind(queueItem)
            updateEventContext(findEventContext())
        }
    }

    private val vmCommercial by activityViewModels<CommercialViewModel>()

    /**
     * A missing argument becomes an empty id, which is then passed as is to findQueueItemInQueue.
     */
    private val queueItemId by lazy { arguments?.getString(KEY_QUEUE_ITEM_ID) ?: "" }

    /**
     * Looked up once per fragment instance, so later queue changes are not picked up; code here
     * uses it with safe calls because it may be null.
     */
    private val queueItem by lazy { vm.findQueueItemInQueue(queueItemId) }

    // 向上查找 SongVPFragment，并从中获取 ViewModel
    private fun <VM : ViewModel> findAncestorViewModel(viewModelType: Class<VM>): VM {
        // Walks up the parentFragment chain. Any exception from ViewModelProvider becomes null, so
        // both "no SongVPFragment found" and "provider failed" end in the error() below.
        var parent: Fragment? = parentFragment
        var model: VM? = null
        while (parent != null) {
            if (parent is SongVPFragment) {
                model = try {
                    // Using the ancestor as the ViewModelStoreOwner gives every page under that
                    // pager the same view model instance.
                    ViewModelProvider(parent).get(viewModelType)
                } catch (e: Exception) {
                    null
                }
                // Stops at the nearest SongVPFragment even when get failed, so ancestors further
                // up are never tried.
                break
            }
            parent = parent.parentFragment
        }
        return model
            ?: error("No ancestor Fragment of type ${SongVPFragment::class.java} with ViewModel $viewModelType")
    }

    @SuppressLint("CommitTransaction")
    private fun addLyricFragment() {
        // The long-lyric fragment is added from the theme callback, which may run later.
        // commitAllowingStateLoss keeps the commit from throwing if state was already saved by
        // then, and replace swaps out any earlier fragment in the container instead of stacking.
        vm.getLongLyricsExpTheme(queueItem) { theme ->
            childFragmentManager.beginTransaction()
                .replace(R.id.player_ui_lyric_container, vm.obtainLongLyricFragment(theme, queueItemId))
                .commitAllowingStateLoss()
        }
        // 竖屏下添加单行歌词
        if (mPortrait) {
            // Only the portrait layout has a single-lyric container, so this transaction is
            // limited to portrait.
            childFragmentManager.beginTransaction()
                .replace(R.id.player_ui_single_lyric_container, vm.obtainShortLyricFragment(queueItemId))
                .commitAllowingStateLoss()
        }
    }


    /**
     * Sizes the cover group inside its ConstraintLayout parent, and only for the standard
     * landscape layout. The parent's height times the height percent gives the width the cover
     * would need. Example: h=600, percent 0.8 gives 480; with w=800 it fits, so height percent 0.8
     * is used. With w=400 the width percent becomes 1 instead. Before layout, w and h are 0, so 0
     * <= 0 picks the height branch.
     */
    private fun changedAdaptSize() {
        if (_binding == null) return
        if (UiManager.isWideScreen()) return
        if (UiManager.isPortrait()) return
        CubeLogger.d(TAG, "changedAdaptSize size")
        val cover = binding.songLyricCoverGroup
        val p = cover.parent as ConstraintLayout
        // 父容器的宽高
        val w = p.width
        val h = p.height


        val targetHeightPercent = ResourcesCompat.getFloat(resources, R.dimen.player_ui_soda_media_cover_height_percent)

        // 通过高度计算目标的宽度
        val targetWidthByHeight = (h * targetHeightPercent).toInt()

        val lp = cover.layoutParams as ConstraintLayout.LayoutParams
        CubeLogger.d(TAG, "changed targetWidthByHeight:$targetWidthByHeight parentWidth:$w targetHeightPercent:$targetHeightPercent")
        // 目标宽度不超过父容器宽度时按高度比例布局，否则宽度占满
        if (targetWidthByHeight <= w) {
            lp.matchConstraintPercentHeight = targetHeightPercent
        } else {
            lp.matchConstraintPercentWidth = 1f
        }
        // Assigning layoutParams back requests a new layout; editing lp in place would not.
        cover.layoutParams = lp
    }


    private fun initCover() {
        // A track without a cover URL yields an empty string. Glide still gets a load request, and
        // the default drawable serves as both placeholder and error image.
        val url = queueItem.asTrackPlayable()?.track?.displayInfo?.coverUrl
            ?.let { ImageUrlParseUtil.parseUrlWithSize(it, COVER_SIZE_PX, COVER_SIZE_PX) }
            ?: ""

        val defaultDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.player_ui_cover_default_img)
        binding.songCoverImg.apply {
            Glide.with(this@SongFragment).asBitmap().load(url)
                .override(COVER_SIZE_PX, COVER_SIZE_PX)
                .placeholder(defaultDrawable)
                .error(defaultDrawable).into(this)
        }
        if (binding.songCoverImgLyricState != null) {
            binding.songCoverImgLyricState?.apply {
                Glide.with(this@SongFragment).asBitmap().load(url)
                    .override(COVER_SIZE_PX, COVER_SIZE_PX)
                    .placeholder(defaultDrawable)
                    .error(defaultDrawable).into(this)
            }
        }

        // Tapping the cover in the lyric-state group turns lyrics off. Tapping the main cover
        // turns them on, but only in portrait.
        binding.songCoverImgLyricState?.setDebounceOnClickListener {
            vmFragmentState.changLyricState(false)
        }
        binding.songLyricCoverGroup.setDebounceOnClickListener {
            if (mPortrait) {
                vmFragmentState.changLyricState(true)
            }
        }
        // In landscape the shared lyric state is forced off. Because vmFragmentState is shared
        // through the pager ancestor, this affects the other pages too.
        if (mPortrait.not()) {
            vmFragmentState.changLyricState(false)
        }

        binding.songCoverTagView.apply {
            bindData(queueItem)
            // A LOGIN event reports a commercial click only when the tag shows VIP. It marks the
            // event context with "commercial_entry" before starting login. A VIP event always
            // reports and opens the membership dialog.
            setClickEventListener { event ->
                when (event) {
                    SongCoverTagView.ClickEvent.EventType.LOGIN -> {
                        if (binding.songCoverTagView.isVIPTag()) {
                            reportCommercial(true, "cover_fixed_paid_entrance")
                        }
                        findEventContext()?.enterMethod = "commercial_entry"
                        AccountManager.login(this@SongFragment)
                    }
                    SongCoverTagView.ClickEvent.EventType.VIP -> {
                        reportCommercial(true, "cover_fixed_paid_entrance")
                        MembershipCenterDialog.open(this@SongFragment, "cover_fixed_paid_entrance")
                    }
                    else -> {}
                }
            }
        }
    }

    // 初始化喜欢按钮
    private fun initFavoriteBtn() {
        // The initial frame comes from the queue item's collect flag, and a null item counts as
        // not collected.
        updateFavoriteState(queueItem?.isCollect() ?: false)
        // The favorite or cancel request is sent when the Lottie animation ends, not on the tap,
        // so the request direction follows the animation that was played.
        binding.favoriteBtnView.setLottieAnimatorCallback(object : FavoriteAnimatorView.LottieAnimatorCallback {
            override fun onLottieAnimEnd(isPlayingAnim: Boolean) {
                if (isPlayingAnim) {
                    vmFavorite.doFavorite()
                } else {
                    vmFavorite.cancelFavorite()
                }
            }
        })
        binding.favoriteBtnView.setDebounceOnClickListener {
            if (!AccountManager.isLogin()) {
                findEventContext()?.enterMethod = "group_collect_track"
                // When logged out, the toggle is replayed only after a successful login. It reads
                // favoriteState again then, so it uses the state as it is after login.
                AccountManager.login(this@SongFragment, pendingLoginCallback = { result ->
                    if (result.success) {
                        val isCollect = vmFavorite.favoriteState.value ?: false
                        binding.favoriteBtnView.playCollectLottieAnim(!isCollect)
                    }
                })
                return@setDebounceOnClickListener
            }
            // A null favoriteState counts as not favorite, so the first tap plays the collect
            // animation.
            val isCollect = vmFavorite.favoriteState.value ?: false
            binding.favoriteBtnView.playCollectLottieAnim(!isCollect)
        }
    }


    private fun initMusicBackground() {
        // Uses the track's gradient colors from top to bottom when present. Otherwise it falls
        // back to the default track-card background.
        val color = queueItem.asTrackPlayable()?.track?.displayInfo?.colors?.getGradientColorList()
        val gradientDrawable = if (color != null) {
            GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, color.toIntArray())
        } else {
            R.drawable.player_default_gradient_bg_track_card.getDrawable()
        }
        binding.rootView?.alpha = 1f
        binding.rootView?.background = gradientDrawable
    }


    private fun initObservers() {
        // The result triple is read as success flag, message and error code. The need-login code
        // starts login with "group_collect_track". Any other failure shows the message as a toast.
        vmFavorite.favoriteEvent.observeUnSticky(viewLifecycleOwner) { result ->
            if (result.third == ERROR_CODE_NEED_LOGIN) {
                findEventContext()?.enterMethod = "group_collect_track"
                AccountManager.login(this)
            } else if (!result.first) ToastUtils.show(result.second, requireContext())
        }

        vmFavorite.favoriteState.observe(viewLifecycleOwner) { isFavorite ->
            updateFavoriteState(isFavorite)
        }

        vm.soundQualitySimplifiedDes.observe(viewLifecycleOwner) {
            binding.songNameBar.setSoundQualityName(it)
        }

        vmCommercial.selectAudioEffectLiveData.observe(viewLifecycleOwner) {
            binding.songNameBar.setSoundEffectName(it)
        }

        // The cover group and the lyric-state cover group get opposite flags. The multi-line lyric
        // container is toggled only in portrait, and the single-lyric container gets the inverse
        // of the lyric flag.
        vmFragmentState.isLyricShowing.observe(viewLifecycleOwner) { isLyricShowing ->
            binding.songLyricCoverGroup.vg(!isLyricShowing)
            binding.songLyricStateCoverGroup?.vg(isLyricShowing)
            if (mPortrait) {
                binding.songMultiLyricContainer.vg(isLyricShowing)
            }
            binding.songSingleLyricContainer.vg(!isLyricShowing)
        }

        vm.playableStatusChanged.observeUnSticky(viewLifecycleOwner) { statusQueueItemIdList ->
            CubeLogger.d(TAG, "playableStatusChanged it:${statusQueueItemIdList} queueItemId:$queueItemId")
            // Only ids in the changed list matter. The tag view is re-bound with the same cached
            // queueItem so its playable or paid tag can refresh.
            if (statusQueueItemIdList.contains(queueItemId)) {
                binding.songCoverTagView.bindData(queueItem)
            }
        }

        vm.slideSeekbar.observe(viewLifecycleOwner) {
            // Only the wide layout reacts to seekbar dragging; the artist text is a nullable view
            // and may be absent in other layouts.
            if (UiManager.isWideScreen()) {
                // 宽屏下拖动进度条时隐藏艺人名
                binding.songArtistText?.vi(!it)
            }
        }
    }

    // 歌曲原名，其他艺人名，音质，音效，会员标识
    private fun initSongName() {
        binding.songNameBar.setTitle(queueItem?.getTitle() ?: "")

        binding.songArtistText?.text = queueItem?.artistNames()
        binding.songArtistText?.setDebounceOnClickListener {
            // With a null item or a null artist list, the tap does nothing.
            queueItem?.let { it ->
                val artists: ArrayList<NetArtistLink>? = it.artists()
                if (artists != null) {
                    // Exactly one artist opens that artist's page, with an empty id if it is
                    // missing. Any other size, including an empty list, navigates to the artist
                    // list fragment with the whole list.
                    if (artists.size == 1) {
                        // 1个艺人直接跳转艺人页
                        vm.jumpArtistFragment(this, artists.getOrNull(0)?.id ?: "")
                    } else {
                        // 多个艺人
                        try {
                            val args = Bundle().apply {
                                putParcelableArrayList("artists", artists)
                                putParcelable("parent_event_context", findEventContext())
                            }
                            // navigate throws IllegalArgumentException when the destination cannot
                            // be reached from the current destination. That case is logged and the
                            // tap is ignored.
                            findRootNavController().navigate(R.id.songArtistListFragment, args)
                        } catch (e: IllegalArgumentException) {
                            CubeLogger.e(TAG, "navigate to songArtistListFragment failed", e)
                        }
                    }
                }
            }
        }

        binding.songNameBar.soundQualityTag.setDebounceOnClickListener {
            // 点击音质标签
            try {
                // Quality and effect taps open the same dialog destination and differ only by the
                // "type" argument. "is_main_player" tells the dialog which player this card is
                // bound to.
                findRootNavController().navigate(
                    R.id.songSoundSettingDialogFragment,
                    bundleOf(
                        "is_main_player" to vm.isBoundenToMainPlayer(),
                        "type" to "quality",
                        "parent_event_context" to findEventContext()
                    )
                )
            } catch (e: IllegalArgumentException) {
                CubeLogger.e(TAG, "navigate to songSoundSettingDialogFragment failed", e)
            }
        }
        binding.songNameBar.soundEffectTag.setDebounceOnClickListener {
            // The effect click and its impression take group data from the currently playing
            // media, not from this card's queue item. The quality impression and reportCommercial
            // use this card's queue item instead.
            val playable = vm.playingMedia.value?.asTrackPlayable()?.getEventContext() ?: EventContext.create()
            // 点击音效详情上报
            reportService.reportEvent(
                (findEventContext() ?: EventContext.create()).apply {
                    groupType = playable.groupType
                    groupId = playable.groupId
                    queueType = playable.queueType
                },
                ViewClickEvent("music_effect_more_panel")
            )

            // 点击音效标签
            try {
                findRootNavController().navigate(
                    R.id.songSoundSettingDialogFragment,
                    bundleOf(
                        "is_main_player" to vm.isBoundenToMainPlayer(),
                        "type" to "effect",
                        "parent_event_context" to findEventContext()
                    )
                )
            } catch (e: IllegalArgumentException) {
                CubeLogger.e(TAG, "navigate to songSoundSettingDialogFragment failed", e)
            }
        }
        binding.songNameBar.vipTagIFL.setDebounceOnClickListener {
            // 点会员
            if (!AccountManager.isLogin()) {
                findEventContext()?.enterMethod = "commercial_entry"
                AccountManager.login(this)
                return@setDebounceOnClickListener
            }

            reportCommercial(true, "song_title_paid_icon")
            MembershipCenterDialog.open(this@SongFragment, "song_title_paid_icon")
        }

        // 歌曲名称相关
        binding.songNameBar.setVipTagVisible(queueItem?.isSVipSong() ?: false)
        // Seeds the quality label with the current value; the soundQualitySimplifiedDes observer
        // keeps it updated afterwards.
        binding.songNameBar.setSoundQualityName(vm.soundQualitySimplifiedDes.value ?: "")

        // 点击音质显示
        impressionManager.bindImpression(binding.songNameBar.soundQualityIFL) {
            val playable = queueItem.asTrackPlayable()?.getEventContext() ?: EventContext.create()
            reportService.reportEvent(
                (findEventContext() ?: EventContext.create()).apply {
                    groupType = playable.groupType
                    groupId = playable.groupId
                },
                ViewShowEvent("quality")
            )
        }
        // 点击音效显示
        impressionManager.bindImpression(binding.songNameBar.soundEffectIFL) {
            CubeLogger.d(TAG, "soundQualityIFL show")
            val playable = vm.playingMedia.value?.asTrackPlayable()?.getEventContext() ?: EventContext.create()
            reportService.reportEvent(
                (findEventContext() ?: EventContext.create()).apply {
                    groupType = playable.groupType
                    groupId = playable.groupId
                    queueType = playable.queueType
                },
                ViewShowEvent("music_effect_more_panel")
            )
        }

        // 点击会员显示
        impressionManager.bindImpression(binding.songNameBar.vipTagIFL) {
            reportCommercial(isClick = false, "song_title_paid_icon")
        }
        impressionManager.bindImpression(binding.songCoverTagView) {
            if (binding.songCoverTagView.isVIPTag()) {
                reportCommercial(isClick = false, "cover_fixed_paid_entrance")
            }
        }
    }

    /**
     * initCover writes the landscape lyric state before initObservers registers the lyric
     * observer, so the observer is attached only after that state is set.
     */
    private fun initViews() {
        initFavoriteBtn()
        addLyricFragment()
        initMusicBackground()
        initCover()
        initSongName()
    }

    private fun reportCommercial(isClick: Boolean, enterLocation: String) {
        CubeLogger.d(TAG, "reportCommercial isClick:$isClick enterLocation: $enterLocation")
        // Copies groupType, groupId and requestId from the track's event context onto the
        // fragment's event context, or onto a new one when none is found. A missing playable gives
        // a fresh, empty context to copy from.
        val playable = queueItem.asTrackPlayable()?.getEventContext() ?: EventContext.create()
        reportService.reportEvent(
            (findEventContext() ?: EventContext.create()).apply {
                groupType = playable.groupType
                groupId = playable.groupId
                requestId = playable.requestId
            }, CommercialEventCreator.create(isClick, enterLocation, null)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The wide check comes first, so a wide screen uses the wide layout whatever its
        // orientation. Each branch wraps its generated binding in the matching ISongUI adapter.
        _binding = when {
            UiManager.isWideScreen() -> PlayerUiSongItemFragmentWideBinding
                .inflate(inflater, container, false)
                .apply { lifecycleOwner = viewLifecycleOwner }
                .let { SongUIWide(it) }

            UiManager.isPortrait() -> PlayerUiSongItemFragmentPortBinding
                .inflate(inflater, container, false)
                .apply { lifecycleOwner = viewLifecycleOwner }
                .let { SongUIPort(it) }

            else -> PlayerUiSongItemFragmentBinding
                .inflate(inflater, container, false)
                .apply { lifecycleOwner = viewLifecycleOwner }
                .let { SongUIStd(it) }
        }
        return binding.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        CubeLogger.d(TAG, "onDestroyView this:$this")
        // Cleared after super so the view is gone before the reference is dropped.
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // The expand popup is bound to the title text only while the fragment is resumed.
        // popupManager is created in onViewCreated, which runs before onResume.
        popupManager.unbind(binding.songNameBar.textView)
    }

    override fun onResume() {
        super.onResume()
        popupManager.bind(binding.songNameBar.textView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        popupManager = LongTextExpandPopupManager(viewLifecycleOwner)
        initViews()
        initObservers()
    }


    private fun updateFavoriteState(isFavorite: Boolean) {
        // 设置喜欢按钮状态
        binding.favoriteBtnView.updateCollectLottieShowFrame(isFavorite)

        // 设置喜欢数量
        binding.favoriteCountText?.text = queueItem
            ?.getCollectState()?.collectCount
            ?.toFuzzyReadableCount() ?: ""

        // The accessibility text names the action a tap would perform: "favorite" when not yet
        // favorite, "cancel favorite" otherwise.
        binding.favoriteBtnView.isClickable = true
        val string = resources.getString(
            if (isFavorite.not()) CommonR.string.common_accessibility_favorite else CommonR.string.common_accessibility_cancel_favorite
        )
        binding.favoriteBtnView.contentDescription = string
    }
}
