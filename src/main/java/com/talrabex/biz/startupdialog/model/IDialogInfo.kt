/*
 * Shared by BadgeInfo and StartupDialogInfo: a dialog's id and business type.
 */
package com.talrabex.biz.startupdialog.model

import com.talrabex.biz.startupdialog.net.NetUpsellItemType

interface IDialogInfo {
    val dialogId: String //弹窗ID
    val dialogType: NetUpsellItemType //弹窗业务类型
}
