/*
 * Gson-mapped multi-line popup body that turns itself into a StartupDialogInfo, joining its
 * content lines and filling in button defaults when the server leaves them out.
 */
package com.talrabex.biz.startupdialog.impl.net.data

import com.google.gson.annotations.SerializedName
import com.talrabex.biz.startupdialog.model.IDialogInfo
import com.talrabex.biz.startupdialog.model.StartupDialogInfo
import com.talrabex.music.common.arch.util.isTrue

data class NetPopupDataMultiLine(
    @SerializedName("top_icon")
    val topIcon: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("sub_title")
    val subTitle: String?,
    @SerializedName("content")
    val content: List<String>?,
    @SerializedName("primary_button")
    val primaryButton: NetUpsellButton?,
    @SerializedName("secondary_button")
    val secondaryButton: NetUpsellButton?,
    @SerializedName("close_strategy")
    val closeStrategy: NetCloseStrategy?
) : INetPopupData {

    /**
     * Returns null when the upsell item has no unique name or no type. Content ["a","b"] becomes
     * "a\nb". If the button or its label is missing, the fixed default label is used. The
     * countdown falls back to 5 whenever it is absent, even when a button with a label is present.
     */
    override fun convertToDialogInfo(upsellItem: NetUpsellItem): IDialogInfo? {
        return StartupDialogInfo(
            dialogId = upsellItem.uniqueName ?: return null,
            dialogType = upsellItem.type ?: return null,
            topIcon = topIcon,
            title = title,
            content = content?.joinToString("\n"),
            buttonText = primaryButton?.label ?: "我已知晓",
            countdownSeconds = primaryButton?.countdown ?: 5,
            cancelable = closeStrategy?.isCancelable.isTrue(),
            buttonBubbleText = primaryButton?.bubble
        )
    }
}
