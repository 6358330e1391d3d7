/*
 * Reports whether the laid-out text differs from the view's full text.
 */
package com.talrabex.music.car.player.utils

import android.widget.TextView

val TextView.isEllipsize: Boolean
    get() = (layout?.text?.toString() != text?.toString())
