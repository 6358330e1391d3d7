/*
 * Holds the title, message and button label of a tip dialog.
 */
package com.talrabex.music.car.settings.data

data class DialogTipInfo(
    val title: String = "",
    val msg: String = "",
    val btnText: String = ""
)
