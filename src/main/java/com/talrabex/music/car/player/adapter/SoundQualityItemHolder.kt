/*
 * Binds one sound quality row: the base binding runs first, then the row is registered with the
 * shared impression manager so that showing it reports through onItemShow, it is marked checked
 * when its quality label equals the selected category, and its name, icon and tag strip are
 * styled. Holders are recycled, so each step resets what an earlier item left: the shader is
 * cleared, an absent icon is hidden and old tag views are removed.
 */
package com.talrabex.music.car.player.adapter

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.ViewGroup
import android.widget.LinearLayout
import com.talrabex.music.car.adaption.framework.UiManager
import com.talrabex.music.car.common.ext.bindImageUrl
import com.talrabex.music.car.common.report.impression.CubeImpressionManager
import com.talrabex.music.car.common.ui.recycler.BaseSimpleHolder
import com.talrabex.music.car.common.ui.recycler.ItemClick
import com.talrabex.music.car.common.ui.recycler.ItemShow
import com.talrabex.music.car.common.ui.recycler.inflateBinding
import com.talrabex.music.car.common.ui.widget.QualityTagTextView
import com.talrabex.music.car.common.utils.vg
import com.talrabex.music.car.player.model.SoundQualityMode
import com.talrabex.music.car.player.ui.R
import com.talrabex.music.car.player.ui.databinding.PlayerUiSoundQualityItemBinding

class SoundQualityItemHolder(
    private val parent: ViewGroup,
    private val impressionManager: CubeImpressionManager<SoundQualityMode>,
    private val onItemShow: ItemShow<SoundQualityMode>,
    onItemClick: ItemClick<SoundQualityMode>,
    private val checkSelectedCategory: () -> String
) : BaseSimpleHolder<SoundQualityMode, PlayerUiSoundQualityItemBinding>(
    parent.inflateBinding(R.layout.player_ui_sound_quality_item),
    onItemClick = onItemClick
) {
    private fun PlayerUiSoundQualityItemBinding.updateIcon(data: SoundQualityMode) {
        val icon = data.icon
        // Null and empty icon strings both count as absent, and bindImageUrl is only called when
        // there is an icon.
        val visibility = !icon.isNullOrEmpty()
        ivQualityIcon.vg(visibility)
        if (visibility) {
            bindImageUrl(ivQualityIcon, data.icon, null, null, null, null, notSizeMultiplier = true)
        }
    }

    private fun PlayerUiSoundQualityItemBinding.updateTags(data: SoundQualityMode) {
        val tags = data.tags
        // Clears the tags of whatever item this holder showed before; otherwise recycled rows
        // would pile them up.
        llQualityTags.removeAllViews()
        if (tags.isNullOrEmpty()) {
            llQualityTags.vg(false)
            return
        }
        llQualityTags.vg(true)
        // Each tag gets a new QualityTagTextView with the same start margin, the first one
        // included, so tags [A, B] add two views, each offset by the spacing dimension.
        tags.forEach { tag ->
            val tvTag = QualityTagTextView(llQualityTags.context).apply {
                text = tag
            }
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                marginStart = llQualityTags.resources.getDimensionPixelSize(
                    com.talrabex.music.car.styles.R.dimen.soda_size_spacing_7
                )
            }
            llQualityTags.addView(tvTag, params)
        }
    }

    override fun onUpdateView(
        binding: PlayerUiSoundQualityItemBinding,
        position: Int,
        data: SoundQualityMode
    ) {
        super.onUpdateView(binding, position, data)
        impressionManager.bindImpression(binding.imp, data) {
            // position is the value captured at this bind, not looked up again when the impression
            // fires.
            onItemShow.onShow(position, it)
        }
        val checked = checkSelectedCategory() == data.quality.label
        binding.ivChecked.vg(checked)
        val txtView = this.binding.soundQualityName
        // Compared with true so that a null flag takes the plain branch.
        if (data.showEmphasizedColor == true) {
            // The gradient runs vertically from y 0 to the text size in pixels, and CLAMP keeps
            // the end color for any part of a glyph drawn below that; night mode uses its own pair
            // of colors.
            val shader = if (UiManager.isAppNightMode(txtView.context)) {
                LinearGradient(
                    0f, 0f, 0f, txtView.textSize,
                    Color.parseColor("#FFF9EC"),
                    Color.parseColor("#FFDD9C"),
                    Shader.TileMode.CLAMP
                )
            } else {
                LinearGradient(
                    0f, 0f, 0f, txtView.textSize,
                    Color.parseColor("#BB8E1A"),
                    Color.parseColor("#715406"),
                    Shader.TileMode.CLAMP
                )
            }
            txtView.paint.shader = shader
            // Changing the Paint directly does not trigger a redraw, so invalidate is needed.
            txtView.invalidate()
        } else {
            // The shader has to be cleared because it overrides the text color, and a recycled
            // holder may still carry one from an emphasized item.
            txtView.paint.shader = null
            val color = context.resources.getColor(com.talrabex.music.car.styles.R.color.soda_color_text_1)
            binding.soundQualityName.setTextColor(color)
        }
        binding.updateIcon(data)
        binding.updateTags(data)
    }
}
