/*
 * Contract for custom actions and rating changes, each flagged by isVC.
 */
package com.talrabex.music.car.adaption.common

import android.os.Bundle
import android.support.v4.media.RatingCompat

interface CustomMediaSessionCallback {
    //定制化的action
    fun onCustomAction(isVC:Boolean,action: String, extras: Bundle)
    //设置Rating
    fun onSetRating(isVC:Boolean,rating: RatingCompat)
}
