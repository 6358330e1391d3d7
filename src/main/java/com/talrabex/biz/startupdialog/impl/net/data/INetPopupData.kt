/*
 * Contract for turning one upsell item into dialog info, or null.
 */
package com.talrabex.biz.startupdialog.impl.net.data

import com.talrabex.biz.startupdialog.model.IDialogInfo

interface INetPopupData {
    fun convertToDialogInfo(
        upsellItem: NetUpsellItem
    ): IDialogInfo?
}
