/*
 * Lists the three kinds of stable entrance a UiStableEntrance can be.
 */
package com.talrabex.music.car.home.me.adapter

enum class StableEntranceType{
    LIKE,HISTORY,DOUYIN_LIKE
}
