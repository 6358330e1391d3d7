/*
 * Data-binding adapters for the imageUri attribute. Overloads let a layout bind a URL string, a
 * Drawable or a resource id, chosen by the bound expression's type.
 */
package com.talrabex.music.car.common.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide

/**
 * 图片bind adapter
 */
object ImageBindingAdapters {
    @BindingAdapter("imageUri")
    @JvmStatic
    fun setImageUri(imageView: ImageView, imageUri: String?) {
        // A null or empty string clears the view's Glide request, so a reused view does not keep
        // an old image.
        if (imageUri.isNullOrEmpty()) {
            Glide.with(imageView.context).clear(imageView)
        } else {
            Glide.with(imageView.context)
                .load(imageUri)
                .into(imageView)
        }
    }

    @BindingAdapter("imageUri")
    @JvmStatic
    fun setImageUri(imageView: ImageView, drawable: Drawable?) {
        // A null value leaves the current image unchanged.
        if (null != drawable) {
            imageView.setImageDrawable(drawable)
        }
    }

    @BindingAdapter("imageUri")
    @JvmStatic
    fun setImageUri(imageView: ImageView, resId: Int?) {
        if (null != resId) {
            imageView.setImageResource(resId)
        }
    }
}
