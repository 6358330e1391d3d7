/*
 * Builds the UI models for the home scene lists from feed items and preferences, coloring each
 * entry by whether it matches the selected sub-type. convertModes resolves its theme colors once,
 * then maps each NetFeedItem to a UiSceneMode and asks getBadge for optional badge data. getBadge
 * links an item's upsellScene to a BADGE-type dialog and colors the badge text from the current
 * track's palette. convertPreferences follows the same selected/unselected pattern for Preference
 * items.
 */
package com.talrabex.music.car.home.scene

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.talrabex.biz.playing.feedmode.preference.Preference
import com.talrabex.biz.playing.player.queueitem.asTrackPlayable
import com.talrabex.biz.startupdialog.model.BadgeInfo
import com.talrabex.biz.startupdialog.model.IDialogInfo
import com.talrabex.biz.startupdialog.net.NetUpsellItemType
import com.talrabex.music.car.home.scene.adapter.UiSceneMode
import com.talrabex.music.car.home.scene.adapter.UiScenePreference
import com.talrabex.music.car.home.scene.data.UiSceneModeBadgeTextData
import com.talrabex.music.car.player.utils.getColor
import com.talrabex.music.car.styles.R
import com.talrabex.music.common.idl.entity.feed.NetFeedItem
import com.talrabex.player.api.queue.item.IQueueItem

object SceneDataConverter {

    fun convertModes(
        context: Context,
        list: List<NetFeedItem>,
        requestId: String,
        selectedSubType: String,
        colorHighlight: Int,
        dialogInfoList: List<IDialogInfo>?,
        currentQueueItem: IQueueItem?,
    ): List<UiSceneMode> {
        // These three colors are resolved once before mapping, and every item in the list shares
        // them.
        val fillHighlight = ContextCompat.getColor(context, R.color.soda_color_fill_7)
        val fillHome = ContextCompat.getColor(context, android.R.color.transparent)
        val textUnselected = ContextCompat.getColor(context, R.color.soda_color_text_6)
        return list.map { item ->
            val sceneMode = item.entity?.feedMode?.sceneMode
            // The match is case-sensitive, because ignoreCase is false. A null subQueueType never
            // equals the non-null selectedSubType, so that item counts as unselected.
            val selected = selectedSubType.equals(sceneMode?.subQueueType, false)
            val shouldShowBadge = item.getBadge(dialogInfoList, selected, currentQueueItem)
            UiSceneMode(
                item,
                requestId,
                if (selected) colorHighlight else -1,
                if (selected) fillHighlight else fillHome,
                if (selected) colorHighlight else textUnselected,
                shouldShowBadge,
                item.entity?.feedMode?.upsellScene
            )
        }
    }


    fun convertPreferences(
        context: Context,
        list: List<Preference>,
        selectedSubType: String,
        colorHighlight: Int,
    ): List<UiScenePreference> {
        // Unlike convertModes, the colors here are resolved inside the lambda, so they are looked
        // up again for every preference.
        return list.map { item ->
            val fillHighlight = ContextCompat.getColor(context, R.color.soda_color_fill_7)
            val fillHome = ContextCompat.getColor(context, R.color.soda_color_fill_13)
            val textUnselected = ContextCompat.getColor(context, R.color.soda_color_text_5)
            // This is the same case-sensitive match, but it compares against the preference's
            // value.
            val selected = selectedSubType.equals(item.value, false)
            UiScenePreference(
                item,
                if (selected) colorHighlight else textUnselected,
                if (selected) fillHighlight else fillHome
            )
        }
    }

    /**
     * Returns null when the scene is selected, when there is no upsellScene, when no BADGE dialog
     * with that id is a BadgeInfo, or when its badgeText is null.
     */
    private fun NetFeedItem.getBadge(
        dialogInfoList: List<IDialogInfo>?, isSelectedScene: Boolean, queueItem: IQueueItem?
    ): UiSceneModeBadgeTextData? {
        if (isSelectedScene) {
            //当前场景不展示badge角标
            return null
        }

        // feedMode.upsellScene 关联upsell_dialog if show badge
        val relatedDialogId = this.entity?.feedMode?.upsellScene
        if (relatedDialogId == null) {
            return null
        }

        // Only the first dialog that matches both type and id is used, so later duplicates are
        // ignored. A null list yields null.
        val dialogInfo = dialogInfoList?.firstOrNull { item ->
            item.dialogType == NetUpsellItemType.BADGE && item.dialogId == relatedDialogId
        }

        // The is-check is also false for null, which covers the case where no dialog matched.
        if (dialogInfo is BadgeInfo) {
            dialogInfo.badgeText?.let { badgeTextColor ->
                //badge自定义字段 → 歌曲配色
                val rgbColor = if (queueItem != null) {
                    val trackPlayable = queueItem.asTrackPlayable()
                    val baseColorList =
                        trackPlayable?.track?.displayInfo?.colors?.baseColors
                    // Takes the sixth base color (index 5) and parses "#" + alpha + rgb. If the
                    // queue item is not a track, the palette is missing, or the list has fewer
                    // than six entries, the color falls back to "#000000".
                    baseColorList?.getOrNull(5)?.run {
                        val colorValue = "#$alpha$rgb"
                        Color.parseColor(colorValue)
                    } ?: "#000000".getColor()
                } else {
                    "#000000".getColor()
                }
                // This return sits inside let, so it exits getBadge itself, and the null on the
                // last line is reached only when badgeText is null.
                return UiSceneModeBadgeTextData(badgeTextColor, rgbColor)
            }
        }
        return null
    }


}
