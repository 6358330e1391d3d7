/*
 * Gson-mapped benefit-trial popup body that maps its image and subtitle onto the shared
 * StartupDialogInfo fields. image has no SerializedName, so Gson reads it from the JSON key
 * "image".
 */
package com.talrabex.biz.startupdialog.impl.net.data

import com.google.gson.annotations.SerializedName
import com.talrabex.biz.startupdialog.model.IDialogInfo
import com.talrabex.biz.startupdialog.model.StartupDialogInfo
import com.talrabex.music.common.arch.util.isTrue

data class NetPopupDataSvipBenefitTrial(
    val image: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("sub_title")
    val subtitle: String?,
    @SerializedName("primary_button")
    val primaryButton: NetUpsellButton?,
    @SerializedName("close_strategy")
    val closeStrategy: NetCloseStrategy?
) : INetPopupData {

    /**
     * Like the multi-line variant, this returns null without a unique name or type, but it applies
     * no defaults. A missing primary button leaves buttonText and countdownSeconds null, image
     * becomes topIcon, and subtitle fills content.
     */
    override fun convertToDialogInfo(upsellItem: NetUpsellItem): IDialogInfo? {
        return StartupDialogInfo(
            dialogId = upsellItem.uniqueName ?: return null,
            dialogType = upsellItem.type ?: return null,
            topIcon = image,
            title = title,
            content = subtitle,
            buttonText = primaryButton?.label,
            countdownSeconds = primaryButton?.countdown,
            cancelable = closeStrategy?.isCancelable.isTrue(),
            buttonBubbleText = primaryButton?.bubble
        )
    }
}
