/*
 * Source-only lint marker that limits an annotated Int to PRE, CURRENT or NEXT.
 */
package com.talrabex.music.car.player.ui.vp

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention.SOURCE

@IntDef(PagePositionConst.PRE, PagePositionConst.CURRENT, PagePositionConst.NEXT)
@Retention(SOURCE)
annotation class PagePosition
