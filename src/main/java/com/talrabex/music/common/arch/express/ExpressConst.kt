/*
 * Holds the tag constant shared by the expression package.
 */
package com.talrabex.music.common.arch.express

object ExpressConst {

    const val TAG = "Express"
}
