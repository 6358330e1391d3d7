/*
 * Provides a linear layout that inflates a title bar into itself and exposes its song-name, VIP
 * and sound quality/effect views by ID. The layout comes from the layout_id attribute or a
 * default. Each accessor looks its view up again on every call with requireViewById, which throws
 * if the inflated layout lacks that ID. The setters write text into these views, use fallback
 * strings for empty input, and set accessibility descriptions.
 */
package com.talrabex.music.car.player.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import com.bytedance.article.common.impression.ImpressionFrameLayout
import com.talrabex.music.car.common.utils.vg
import com.talrabex.music.car.player.ui.R
import com.talrabex.music.service.core.log.CubeLogger

class SodaTittleContainerView : AdaptableLinearLayout {

    /**
     * Every constructor runs init, so the children exist before any accessor is used.
     */
    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SodaTittleContainerView)

        val layoutId = typedArray.getResourceId(R.styleable.SodaTittleContainerView_layout_id, R.layout.player_ui_soda_title_bar_layout)
        // Inflation must come before the next step, because soundQualityTag is looked up in the
        // views added here.
        LayoutInflater.from(context).inflate(layoutId, this, true)

        // 更新无障碍文本
        soundQualityTag.contentDescription = resources.getString(com.talrabex.music.car.common.R.string.common_accessibility_sound_quality)

        typedArray.recycle()
    }

    /**
     * Any custom layout_id must contain this ID and all the others below, or the accessor throws.
     */
    val soundEffectIFL: ImpressionFrameLayout
        get() = requireViewById(R.id.player_ui_sound_effect_ifl)

    val soundEffectTag: TextView
        get() = requireViewById(R.id.player_ui_sound_effect_tag)

    val soundQualityIFL: ImpressionFrameLayout
        get() = requireViewById(R.id.player_ui_sound_quality_ifl)

    val soundQualityTag: TextView
        get() = requireViewById(R.id.player_ui_sound_quality_tag)

    val textView: TextView
        get() = requireViewById(R.id.player_ui_song_name)

    val vipTag: TextView
        get() = requireViewById(R.id.player_ui_vip_tag)

    val vipTagIFL: ImpressionFrameLayout
        get() = requireViewById(R.id.player_ui_vip_tag_ifl)

    fun setSoundEffectName(effect: String) {
        CubeLogger.d("AdaptableLinearLayout", "setSoundEffectName level: $effect")
        // An empty name shows the backup string; any other text is shown as given.
        soundEffectTag.text = effect.ifEmpty { resources.getString(R.string.player_ui_music_sound_effect_backup) }
        soundEffectTag.contentDescription = resources.getString(com.talrabex.music.car.common.R.string.common_accessibility_sound_effect)
    }

    fun setSoundQualityName(level: String) {
        // As with the effect tag, an empty level shows the backup string. The description is set
        // again on each call.
        soundQualityTag.text = level.ifEmpty { resources.getString(R.string.player_ui_music_sound_quality_backup) }
        soundQualityTag.contentDescription = resources.getString(com.talrabex.music.car.common.R.string.common_accessibility_sound_quality)
    }

    fun setTitle(title: CharSequence) {
        textView.text = title
    }

    fun setVipTagVisible(visible: Boolean) {
        // Visibility is applied to the wrapping impression layout, not to the vipTag TextView
        // itself.
        vipTagIFL.vg(visible)
    }
}
