/*
 * Abstract FrameLayout base for membership center views that forwards all four standard View
 * constructors, so subclasses can be inflated from XML or built in code, and requires them to
 * implement close.
 */
package com.talrabex.biz.membership.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class AbsMemberShipCenterView : FrameLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes)

    abstract fun close()

}
