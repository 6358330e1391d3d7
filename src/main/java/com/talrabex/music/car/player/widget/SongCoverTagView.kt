/*
 * Shows a small tag on the player's song cover, built from the cover card's anchor in a queue
 * item: an optional icon or user avatar beside a line of text on a tinted background. The
 * constructor inflates a wide or standard layout behind ITagView, and bindData then converts the
 * item, sets colour and text, and loads the icon in a coroutine. The view is its own
 * LifecycleOwner: it moves to STARTED on attach and to DESTROYED on detach, so an icon load still
 * running is cancelled when the view leaves the window.
 */
package com.talrabex.music.car.player.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.coroutineScope
import com.bytedance.article.common.impression.ImpressionFrameLayout
import com.talrabex.biz.playing.player.queueitem.asTrackPlayable
import com.talrabex.music.car.account.AccountManager
import com.talrabex.music.car.adaption.framework.UiManager
import com.talrabex.music.car.common.utils.vg
import com.talrabex.music.car.common.utils.vi
import com.talrabex.music.car.player.model.CoverUserInfo
import com.talrabex.music.car.player.model.SongCoverTag
import com.talrabex.music.car.player.ui.R
import com.talrabex.music.car.player.ui.databinding.PlayerUiSongTagLayoutBinding
import com.talrabex.music.car.player.ui.databinding.PlayerUiSongTagLayoutWideBinding
import com.talrabex.music.car.player.utils.ImageUrlParseUtil
import com.talrabex.music.car.player.utils.getColor
import com.talrabex.music.car.player.utils.getImageSize
import com.talrabex.music.car.player.utils.isSVipSong
import com.talrabex.music.common.idl.entity.card.NetCardEntityType
import com.talrabex.music.common.idl.entity.color.NetColour
import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.player.api.queue.item.IQueueItem
import kotlinx.coroutines.launch

class SongCoverTagView(ctx: Context, attrs: AttributeSet?) : ImpressionFrameLayout(ctx, attrs), LifecycleOwner {

    /**
     * Either TagViewWide or TagViewStd, chosen once at construction from UiManager.isWideScreen();
     * later view access goes through it, so bindData works unchanged with both layouts.
     */
    private val binding: ITagView
    private var songCoverTag: SongCoverTag? = null
    private var onClickEvent: ClickEvent? = null
    /**
     * Tag types that get follow-like handling in bindData: avatar lookup, fallback text when there
     * is no image, and the nickname prefix.
     */
    private val followLikeTagList: ArrayList<String> =
        arrayListOf(
            TAG_TYPE_FOLLOW_LIKE,
            TAG_TYPE_HIGH_VALUE_FOLLOW_LIKE,
            TAG_TYPE_BI_RELATION_FOLLOW_LIKE
        )
    /**
     * Set on each bindData call and read only by isVIPTag.
     */
    private var isSVIPSong :Boolean = false
    /**
     * A var so that onAttachedToWindow can swap a DESTROYED registry for a new one; the lifecycle
     * getter always returns the current registry, so a re-attached view gets a fresh coroutine
     * scope.
     */
    private var lifecycleRegistry = LifecycleRegistry(this)
    /**
     * Read from the inflated layout so bindData can restore it after zeroing the margin for a tag
     * without an icon.
     */
    private val tipsMarginStart: Int

    /**
     * Only a vip tag produces an event, VIP when logged in and LOGIN otherwise; other types, no
     * bound tag or no listener mean the click is ignored.
     */
    private val onClickListener = View.OnClickListener {
        when (songCoverTag?.type) {
            TAG_TYPE_VIP -> {
                val isLogin = AccountManager.isLogin()
                onClickEvent?.onClick(
                    if (isLogin) {
                        ClickEvent.EventType.VIP
                    } else {
                        ClickEvent.EventType.LOGIN
                    }
                )
            }
        }
    }


    init {
        binding = if (UiManager.isWideScreen()) {
            val binding = PlayerUiSongTagLayoutWideBinding.inflate(
                LayoutInflater.from(context),
                this, true
            )
            TagViewWide(binding)
        } else {
            val binding = PlayerUiSongTagLayoutBinding.inflate(
                LayoutInflater.from(context),
                this, true
            )
            TagViewStd(binding)
        }
        tipsMarginStart = (binding.txCoverTagTips.layoutParams as LinearLayout.LayoutParams).marginStart
        // STARTED is reached only in onAttachedToWindow, so before attach the registry stays here.
        lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
        setOnClickListener(onClickListener)
        vi(false)
    }


    /**
     * Takes the first card of type COVER from the track's display info and maps its anchor into a
     * SongCoverTag; if any step of that chain is null, the result is SongCoverTag.empty(). Missing
     * image or avatar URLs become empty strings, and missing nicknames become empty names.
     */
    private fun convert(queueItem: IQueueItem?): SongCoverTag {
        val anchor = (queueItem.asTrackPlayable()?.track)?.displayInfo?.cardItems?.find {
            it?.type == NetCardEntityType.COVER
        }?.entity?.cover?.anchor ?: return SongCoverTag.empty()
        val tips = anchor.text
        val fallbackText = anchor.text?.fallbackText
        val type = anchor.type
        CubeLogger.d(
            "SongCoverTagView",
            "convert title: ${queueItem?.getTitle().toString()} tips:$tips type: $type"
        )
        return SongCoverTag(
            tips.toString(),
            fallbackText,
            anchor.image?.let { ImageUrlParseUtil.parseUrlOriginal(it) }?: "",
            type,
            anchor.backgroundColor,
            anchor.usersInfo?.map {
                CoverUserInfo(it.userInfo?.thumbAvatarUrl?.let { url ->
                    ImageUrlParseUtil.parseUrlOriginal(
                        url
                    )
                }?: "", it.userInfo?.nickname?: "")
            },
            anchor.requireLogin
        )

    }

    /**
     * Recolours only when the root background is a GradientDrawable and a colour is given;
     * otherwise the background keeps its last colour, which may come from an item bound earlier.
     */
    private fun initBackgroundColor(colour: NetColour?) {
        val background = binding.rootView.background
        if(background is GradientDrawable){
            if(colour == null){ return }
            background.setColor(colour.getColor())
        }
    }

    /**
     * Rebinds the whole tag for one queue item; it touches views directly, so call it on the main
     * thread.
     */
    fun bindData(item: IQueueItem?) {
        val tag = convert(item)
        songCoverTag = tag
        isSVIPSong = item?.let { item.isSVipSong() }?:false
        initBackgroundColor(tag.backgroundColor)
        CubeLogger.d(
            TAG,
            "queueItem name: ${item?.getTitle()} tips: ${tag.tips}"
        )

        val isFollowLikeType = followLikeTagList.any { it == tag.type }
        // the first user's avatar takes precedence over the tag icon
        val coverUrl = tag.users?.getOrNull(0)?.coverUrl ?: tag.iconUrl
        // True only for follow-like tags with two or more users, e.g. users [A, B] and tips "like
        // this" give A's nickname, a space, then "like this".
        val needParseTitle = isFollowLikeType && ((tag.users?.size ?: 0) > 1)
        val tips = when {
            (isFollowLikeType && coverUrl.isNullOrEmpty()) -> {
                tag.fallbackText
            }
            needParseTitle
            -> {
                "${tag.users?.get(0)!!.nickname} ${tag.tips}"
            }
            else -> {
                tag.tips
            }
        }
        binding.txCoverTagTips.text = tips
        this@SongCoverTagView.contentDescription = tips
        vi(tag.tips.isNotEmpty())
        // With no image, the method stops here and the text margin is zeroed so the text starts at
        // the edge; the next bind that has an image restores tipsMarginStart.
        if (coverUrl.isNullOrEmpty()) {
            this.binding.ivSongCoverIcon.vg(false)
            val params = this.binding.txCoverTagTips.layoutParams as LinearLayout.LayoutParams
            params.marginStart = 0
            this.binding.txCoverTagTips.layoutParams = params
            return
        }
        this.binding.ivSongCoverIcon.vg(true)
        val tipsParams = this.binding.txCoverTagTips.layoutParams as LinearLayout.LayoutParams
        tipsParams.marginStart = tipsMarginStart
        this.binding.txCoverTagTips.layoutParams = tipsParams
        // Runs in the view's lifecycle scope, so it is cancelled on detach; if getImageSize
        // throws, the icon keeps the size and bitmap it had before.
        lifecycle.coroutineScope.launch {
            val (w, h, bm) = try {
                getImageSize(this@SongCoverTagView, isFollowLikeType, coverUrl)
            } catch (e: Exception) {
                e.printStackTrace()
                return@launch
            }
            // scale the icon to the tag height, keeping the image's aspect ratio
            val height = getResources().getDimensionPixelSize(
                if (UiManager.isWideScreen()) R.dimen.player_ui_song_cover_tag_std_height_wide
                else R.dimen.player_ui_song_cover_tag_std_height)
            // Integer maths keeps the aspect ratio: a 200x100 image with a 48px tag height gives
            // width 96.
            val width = w * height / h
            val params = this@SongCoverTagView.binding.ivSongCoverIcon.layoutParams
            params.width = width
            params.height = height
            this@SongCoverTagView.binding.ivSongCoverIcon.layoutParams = params
            this@SongCoverTagView.binding.ivSongCoverIcon.setImageBitmap(bm)
        }
    }

    /**
     * True only when the last bound tag is a vip tag and the last bound item is an SVIP song.
     */
    fun isVIPTag():Boolean{
       return songCoverTag?.type == TAG_TYPE_VIP && isSVIPSong
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (lifecycleRegistry.currentState == Lifecycle.State.DESTROYED) {
            lifecycleRegistry = LifecycleRegistry(this)
        }
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    override fun onDetachedFromWindow() {
        // Set before super, so the lifecycle scope and any icon load it runs are cancelled as the
        // view leaves the window.
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        super.onDetachedFromWindow()
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    /**
     * Only one listener is kept, and each call replaces the one before.
     */
    fun setClickEventListener(event: ClickEvent) {
        this.onClickEvent = event
    }


    fun interface ClickEvent {
        fun onClick(eventType: EventType)

        enum class EventType {
            LOGIN, VIP, LINK
        }
    }

    companion object {
        const val TAG = "SongCoverTagView"
        const val TAG_TYPE_VIP = "vip"
        const val TAG_TYPE_FOLLOW_LIKE = "follow_like"
        const val TAG_TYPE_HIGH_VALUE_FOLLOW_LIKE = "highvalue_follow_like"
        const val TAG_TYPE_BI_RELATION_FOLLOW_LIKE = "bi_relation_follow_like"
    }
}
