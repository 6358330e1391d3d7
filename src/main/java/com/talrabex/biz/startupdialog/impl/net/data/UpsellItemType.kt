/*
 * Holds the string constant for the popup upsell item type.
 */
package com.talrabex.biz.startupdialog.impl.net.data

object UpsellItemType {
    const val POPUP = "popup"
}
