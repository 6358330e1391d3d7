/*
 * Lets a host container render a view, handle closing, and report its lifecycle owner and an
 * optional expected size.
 */
package com.talrabex.music.common.idl.contract

import android.view.View
import androidx.lifecycle.LifecycleOwner

interface IViewContainer {
    fun shouldShowCloseBtn(): Boolean = true

    fun setClosable(closable: Boolean)

    fun onRender(view: View): Boolean

    fun onClose(): Boolean

    val currentLifeCycle: LifecycleOwner

    // 容器大小, widthByDp heightByDp
    fun expectedSize(): Pair<Int, Int>? = null
}
