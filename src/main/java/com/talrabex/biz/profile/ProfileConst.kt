/*
 * Holds the shared log tag string used by profile code.
 */
package com.talrabex.biz.profile

object ProfileConst {
    const val TAG = "Luna-Profile"
}
