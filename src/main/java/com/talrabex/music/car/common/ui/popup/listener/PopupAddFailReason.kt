package com.talrabex.music.car.common.ui.popup.listener

/**
 * These are constructor properties, so both values are kept on the
 * instance.
 */
class PopupAddFailReason(val reason: String?, val exception: Exception? = null)
