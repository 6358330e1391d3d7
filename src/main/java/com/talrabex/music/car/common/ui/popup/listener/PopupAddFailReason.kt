package com.talrabex.music.car.common.ui.popup.listener

/**
 * These are plain constructor parameters, not properties, so neither value is kept on the
 * instance.
 */
class PopupAddFailReason(reason: String?, exception: Exception? = null)
