/*
 * Extension helpers for the player UI that pull artists, palette colours, a membership check and
 * UI models out of queue items and tracks. Colour helpers share one path: a hex string is parsed
 * through String.getColor, with a default colour or palette as the fallback. getImageSize turns a
 * Glide callback load into a suspending call.
 */
package com.talrabex.music.car.player.utils

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.graphics.ColorUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.talrabex.biz.membership.net.NetAudioEffectDetail
import com.talrabex.biz.playing.player.mediaplayer.quality.UserSelectedQualityData
import com.talrabex.biz.playing.player.queueitem.track.TrackPlayable
import com.talrabex.music.car.player.model.AudioEffectModel
import com.talrabex.music.car.player.model.SoundQualityMode
import com.talrabex.music.car.player.ui.R
import com.talrabex.music.common.idl.entity.artist.NetArtistLink
import com.talrabex.music.common.idl.entity.color.NetColour
import com.talrabex.music.common.idl.entity.color.NetPlayerColors
import com.talrabex.music.common.idl.entity.commerce.NetPaymentType
import com.talrabex.music.common.idl.entity.track.NetTrack
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.loopmode.QueueLoopMode
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Non-track items and items without artists give an empty string, and a null link adds an empty
 * segment, so a null link followed by one named Ana joins to " | Ana".
 */
fun IQueueItem.artistNames(): String {
    val topInfo = (this as? TrackPlayable)?.track?.relatedInfo
    return topInfo?.artists?.joinToString(" | ") { link ->
        link?.name ?: ""
    } ?: ""
}

/**
 * The result is a new list, so callers can change it without touching the track's own list.
 */
fun IQueueItem.artists(): ArrayList<NetArtistLink> {
    val topInfo = (this as? TrackPlayable)?.track?.relatedInfo
    if (topInfo?.artists.isNullOrEmpty()) {
        return ArrayList(0)
    }

    return ArrayList(topInfo?.artists ?: arrayListOf())
}

/**
 * A null receiver, a non-track item, or a track with no usable base colours falls back to the
 * default palette.
 */
fun IQueueItem?.getBaseColors(): List<Int> {
    return (this as? TrackPlayable)?.track?.getPlayPageBaseColors() ?: BaseColors.defaultBaseColors
}

/**
 * A null receiver, a missing hex string or an unparseable one all yield defaultColor, which by
 * default is transparent resolved through the application context.
 */
fun NetColour?.getColor(defaultColor: Int = android.R.color.transparent.getColor()): Int {
    var colorRes = defaultColor
    this?.getColorHexString()?.let {
        colorRes = it.getColor(defaultColor)
    }
    return colorRes
}

/**
 * Adds an alpha byte in front of rgb, so parsing succeeds only when rgb holds six hex digits;
 * alpha 0.5 gives 127 (7f), and alpha 0.04 gives 10, which padding turns into 0a.
 */
fun NetColour.getColorWithAlpha(alpha: Float): Int {
    // alpha must always take two hex digits in front of the RGB part
    val colorStr = "#" + Integer.toHexString((255f * alpha).toInt()).padStart(2, '0') + this.rgb
    return Color.parseColor(colorStr)
}

/**
 * Entries without a hex string are dropped and unparseable ones become transparent; a missing
 * list, or one where nothing remains, gives null rather than an empty list.
 */
fun NetPlayerColors.getGradientColorList(withAlpha: Boolean = true): List<Int>? {
    val coverGradientEffectColor = this.coverGradientEffectColor ?: return null
    return coverGradientEffectColor.mapNotNull { it.getColorHexString(withAlpha)?.getColor() }
        .takeIf { it.isNotEmpty() }
}


/**
 * Suspends until Glide delivers the bitmap, circle-cropped first when isCircle is set, and returns
 * its width, height and the bitmap; a failed load resumes with a GlideException.
 */
suspend fun getImageSize(
    context: View,
    isCircle: Boolean,
    imageUrl: String
): Triple<Int, Int, Bitmap> =
    suspendCancellableCoroutine { continuation ->
        val target = object : CustomTarget<Bitmap>() {

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                try {
                    continuation.resume(
                        Triple(resource.width, resource.height, resource),
                        onCancellation = {}
                    )
                } catch (_: IllegalStateException) {
                    // the continuation was already resumed or cancelled
                }
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                try {
                    continuation.resumeWithException(GlideException("图片加载失败"))
                } catch (_: IllegalStateException) {
                    // the continuation was already resumed or cancelled
                }
            }
        }
        Glide.with(context)
            .asBitmap()
            .let {
                if (isCircle) {
                    it.apply(RequestOptions().circleCrop())
                } else {
                    it
                }
            }
            .load(imageUrl)
            .into(target)
        // Clearing the target on cancellation stops the pending request, so its callbacks no
        // longer reach this continuation.
        continuation.invokeOnCancellation {
            Glide
                .with(context)
                .clear(target)
        }
    }

fun NetTrack.getPlayPageBaseColors(withAlpha: Boolean = true): List<Int>? {
    return this.displayInfo?.colors?.baseColors?.mapNotNull {
        it.getColorHexString(withAlpha)?.getColor()
    }?.takeIf { it.isNotEmpty() }
}

/**
 * Takes palette entries 1 and 6 for text and key, using white when the palette is shorter; the
 * text colour gets alpha 178 of 255, about 70 percent opacity.
 */
fun IQueueItem?.getRewardEntranceColors(): Pair<Int, Int> {
    val baseColors = this?.getBaseColors()
    val text = ColorUtils.setAlphaComponent(baseColors?.getOrElse(1) { Color.WHITE } ?: Color.WHITE, 178)
    val key = baseColors?.getOrElse(6) { Color.WHITE } ?: Color.WHITE
    return Pair(text, key)
}

/**
 * Only the VIP3 payment type counts, and non-track items always give false.
 */
fun IQueueItem.isSVipSong(): Boolean {
    return (this as? TrackPlayable)?.track?.commerceInfo?.paymentType == NetPaymentType.VIP3
}

fun UserSelectedQualityData.map(): SoundQualityMode {
    return SoundQualityMode(
        displayText ?: "",
        subTitle,
        quality,
        icon,
        tags,
        showEmphasizedColor
    )
}

/**
 * Any mode other than SINGLE and SHUFFLE gets the loop icon, the same fallback as toNameStringRes.
 */
@DrawableRes
fun QueueLoopMode.toIconRes(): Int {
    return when (this) {
        QueueLoopMode.SINGLE -> R.drawable.player_ui_ic_play_mode_single
        QueueLoopMode.SHUFFLE -> R.drawable.player_ui_ic_play_mode_shuffle
        else -> R.drawable.player_ui_ic_play_mode_loop
    }
}

@StringRes
fun QueueLoopMode.toNameStringRes(): Int {
    return when (this) {
        QueueLoopMode.SINGLE -> R.string.player_ui_play_mode_single
        QueueLoopMode.SHUFFLE -> R.string.player_ui_play_mode_shuffle
        else -> R.string.player_ui_play_mode_loop
    }
}

fun NetTrack.isSVipSong(): Boolean {
    return commerceInfo?.paymentType == NetPaymentType.VIP3
}

fun NetAudioEffectDetail.map(): AudioEffectModel {
    return AudioEffectModel(key, name, desc, stage)
}
