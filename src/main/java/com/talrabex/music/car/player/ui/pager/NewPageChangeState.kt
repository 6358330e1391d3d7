/*
 * The three values that onPageVisibilityStateChange can report for a page.
 */
package com.talrabex.music.car.player.ui.pager

enum class NewPageChangeState{
    NULL,
    PART,
    FULL
}
