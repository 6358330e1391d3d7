/*
 * Maps the action type string to a constant. of() returns null for null or for any string other
 * than dialog_and_confirm.
 */
package com.talrabex.biz.membership.net

enum class NetPrePurchaseActionType(
    val value: String
) {
    ConfirmAndDialog("dialog_and_confirm");

    companion object {
        fun of(value: String?) = values().find { it.value == value }
    }
}
