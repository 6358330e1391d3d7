/*
 * Data binding adapter that loads an artist's avatar into an ImageView as a circle with Glide,
 * asking for a URL sized to the view.
 */
package com.talrabex.music.car.player.utils

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.talrabex.music.common.idl.entity.artist.NetArtistLink
import com.talrabex.music.service.core.log.CubeLogger
import com.bumptech.glide.request.RequestOptions

@BindingAdapter(value = ["artistLink", "placeholder", "error"], requireAll = false)
@SuppressLint("CheckResult")
fun bindImageUrl(view: ImageView, artistLink: NetArtistLink, placeholder: Drawable?, error: Drawable?) {
    // Before layout these are 0, so the URL is built for size 0 and the override below is skipped.
    val w = view.measuredWidth
    val h = view.measuredHeight

    // A missing avatar yields an empty URL string, which is still handed to Glide.
    val url: String = artistLink.urlAvatar?.let { ImageUrlParseUtil.parseUrlWithSize(it, w, h) } ?: ""
    // The application context ties the request to the application rather than to the hosting
    // screen.
    val requestBuilder = Glide.with(view.context.applicationContext)
        .asDrawable()
        .placeholder(placeholder)
        .error(error).load(url)
    CubeLogger.d("bindImageUrl", "bindImageUrl url:${url}")
    // The results of override and apply are ignored because the builder is changed in place, which
    // is why CheckResult is suppressed.
    if (w > 0 && h > 0) {
        requestBuilder.override(w, h)
    }
    requestBuilder.apply(RequestOptions().circleCrop())
    requestBuilder.into(view)
}
