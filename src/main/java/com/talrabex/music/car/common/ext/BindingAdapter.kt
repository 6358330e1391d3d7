/*
 * Data binding adapters let layout XML attributes drive views: Glide image loading from a URL or a
 * Base64 string, debounced clicks, visibility, selection and tint, and title guidelines placed
 * from the platform's system UI settings. Each title adapter passes a pixel offset calculation to
 * applyTitleAnchor. That function sets the offset at once, then registers the calculation under
 * the guideline's parent. The parent has one window insets listener, so every guideline registered
 * there is placed again when status bar insets arrive. Two weak-keyed maps hold this registration
 * state, and both are guarded by one lock.
 */
package com.talrabex.music.car.common.ext

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.Base64
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.ImageViewCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.talrabex.music.car.adaption.framework.PlatformLoader
import java.lang.ref.WeakReference
import com.bumptech.glide.request.RequestOptions

// bindImageUrl(view, imageUrl, placeholder, error, circleCrop, corner, width, height, notSizeMultiplier)
@SuppressLint("CheckResult")
@BindingAdapter(
    value = ["imageUrl", "placeholder", "error", "circleCrop", "corner", "width", "height", "notSizeMultiplier"],
    requireAll = false
)
/**
 * Because requireAll is false, data binding may call this with only some attributes set, and unset
 * nullable attributes arrive as null. The request uses the application context, so it is not bound
 * to an activity's lifecycle.
 */
fun bindImageUrl(
    view: ImageView,
    imageUrl: String?,
    placeholder: Drawable?,
    error: Drawable?,
    circleCrop: Boolean?,
    corner: Float?,
    width: Int = 0,
    height: Int = 0,
    notSizeMultiplier: Boolean
) {

    val completeBuilder = Glide.with(view.context.applicationContext)

    val requestBuilder: RequestBuilder<Drawable> =
        completeBuilder.asDrawable().placeholder(placeholder).error(error).load(imageUrl)
    // A fixed size is requested only when both dimensions are positive. Otherwise Glide sizes the
    // image from the view.
    if (width > 0 && height > 0) {
        requestBuilder.override(width, height)
    }
    // Circle crop is added only for an explicit true. Null and false add nothing.
    circleCrop?.let {
        if (it) {
            requestBuilder.apply(RequestOptions().circleCrop())
        }
    }
    // The radius is truncated to whole pixels, so 12.8 becomes 12.
    corner?.let {
        requestBuilder.transform(RoundedCorners(it.toInt()))
    }
    // Starting the load into the view replaces any earlier Glide request for that view.
    requestBuilder.into(view)
}

// clickDebounce(view, clickListener, delayTimeMs)
@BindingAdapter(value = ["onClickDebounce", "delayTimeMs"], requireAll = false)
fun clickDebounce(view: View, clickListener: View.OnClickListener, delayTimeMs: Long = 1000) {
    // The last accepted time starts at bind time and lives in this closure, so each binding keeps
    // its own window. With 1000 ms, a click exactly 1000 ms after the last accepted one is
    // dropped, and a click at 1001 ms runs.
    var clickTime: Long = System.currentTimeMillis()

    view.setOnClickListener {
        if (System.currentTimeMillis() - clickTime > delayTimeMs) {
            clickListener.onClick(it)
            // The time is taken after the listener returns, so a slow listener lengthens the
            // window.
            clickTime = System.currentTimeMillis()
        }
    }
}

// imageBitmap(view, imageBitmapStr, placeholderRes, errorRes)
@BindingAdapter(
    value = ["imageBitmapStr", "placeholderRes", "errorRes"],
    requireAll = false
)
fun imageBitmap(
    view: ImageView,
    imageBitmapStr: String?,
    placeholderRes: Drawable?,
    errorRes: Drawable?
) {
    // A null or empty string leaves the view unchanged, so any earlier image stays.
    if (!imageBitmapStr.isNullOrEmpty()) {
        // The Base64 text becomes raw image bytes, and Glide detects the image format itself.
        // Invalid Base64 makes Base64.decode throw IllegalArgumentException.
        val decodeString = Base64.decode(imageBitmapStr, Base64.NO_PADDING)

        Glide.with(view.context.applicationContext).asDrawable()
            .load(decodeString)
            .placeholder(placeholderRes).error(errorRes)
            .into(view)
    }
}

@BindingAdapter("invisible")
fun invisible(view: View, invisible: Boolean) {
    // INVISIBLE still takes up layout space, unlike the GONE used by show.
    view.visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}

@BindingAdapter("imageResId")
fun imageBitmap(view: ImageView, resId: Int) {
    view.setImageResource(resId)
}

@BindingAdapter("tintColor")
fun tintColor(view: ImageView, @ColorRes color: Int) {
    // The colour is resolved with the view's own context, so that context's resource qualifiers
    // apply. The tint replaces any earlier one.
    ImageViewCompat.setImageTintList(
        view,
        ColorStateList.valueOf(
            ContextCompat.getColor(
                view.context,
                color
            )
        )
    )
}

/**
 * False gives INVISIBLE, the reverse of the invisible adapter.
 */
@BindingAdapter("visible")
fun visible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

@BindingAdapter("selected")
fun setSelected(view: View, selected: Boolean) {
    view.isSelected = selected
}

@BindingAdapter("show")
fun show(view: View, show: Boolean) {
    // GONE removes the view from layout, so its siblings can take its space.
    view.visibility = if (show) View.VISIBLE else View.GONE
}

/**
 * The guideline is reached only through a WeakReference, so the stored closure does not keep it
 * alive. Once the guideline is collected, the closure does nothing. The offset is applied
 * immediately and is then handed on, to be applied again on later inset changes.
 */
private fun applyTitleAnchor(guideline: Guideline, compute: (Context) -> Int) {
    val guidelineRef = WeakReference(guideline)
    val recompute: () -> Unit = {
        guidelineRef.get()?.let { target ->
            target.setGuidelineBegin(compute(target.context))
        }
    }
    recompute()
    attachStatusBarInsetsRefresher(guideline, recompute)
}

@BindingAdapter("titleAnchor")
fun titleAnchor(guideline: Guideline, needStatusBar: Boolean) {
    // The offset from the top is the platform's title centre line, with or without room for the
    // status bar.
    applyTitleAnchor(guideline) { ctx ->
        val settings = PlatformLoader.getPlatform().systemUiSettings
        if (needStatusBar) {
            settings.getTitleCenterLineTopMarginWithStatusBar(ctx)
        } else {
            settings.getTitleCenterLineTopMarginWithoutStatusBar(ctx)
        }
    }
}

@BindingAdapter("titleAnchorWithoutTopMargin")
fun titleAnchorWithoutTopMargin(guideline: Guideline, needStatusBar: Boolean) {
    applyTitleAnchor(guideline) { ctx ->
        val settings = PlatformLoader.getPlatform().systemUiSettings
        if (needStatusBar) {
            settings.getTitleCenterLineTopMarginWithStatusBar(ctx)
        } else {
            // Without the status bar, this variant uses half the title bar height and no extra
            // margin. For example, 64 px gives 32.
            settings.getTitleBarHeight(ctx) / 2
        }
    }
}

@BindingAdapter("titleBottomAnchor")
fun titleBottomAnchor(guideline: Guideline, needStatusBar: Boolean) {
    applyTitleAnchor(guideline) { ctx ->
        val settings = PlatformLoader.getPlatform().systemUiSettings
        val titleTop = if (needStatusBar) {
            settings.getTitleCenterLineTopMarginWithStatusBar(ctx)
        } else {
            settings.getTitleCenterLineTopMarginWithoutStatusBar(ctx)
        }
        // The guideline sits half a title bar below the centre line. A 40 px centre line and a 64
        // px bar give 72. Integer division makes a 65 px bar also add 32.
        titleTop + settings.getTitleBarHeight(ctx) / 2
    }
}

// 记录已为每个 Guideline 挂上过状态栏 insets 刷新器的标记。
private val titleAnchorInsetsAttached = java.util.WeakHashMap<Guideline, Boolean>()

/**
 * A guideline is registered at most once while it is marked in titleAnchorInsetsAttached.
 * Registration needs the parent view, so it runs now if the guideline is attached, or else on its
 * first attach.
 */
private fun attachStatusBarInsetsRefresher(
    guideline: Guideline,
    recompute: () -> Unit
) {
    synchronized(titleAnchorInsetsAttached) {
        // A repeat call for a guideline that is already marked stops here. Its new offset was
        // already applied by the immediate recompute in applyTitleAnchor.
        if (titleAnchorInsetsAttached[guideline] == true) return
        titleAnchorInsetsAttached[guideline] = true
    }
    val attach = Runnable {
        // 在父容器上监听 insets 变化，再回调到所有登记过的 Guideline。
        val parent = guideline.parent as? View ?: return@Runnable
        // The registration and the check for "first on this parent" happen under one lock. Because
        // of that, two guidelines cannot both count themselves as first.
        val isFirstOnThisParent = synchronized(titleAnchorInsetsAttached) {
            val guidelines = titleAnchorRecomputeByParent.getOrPut(parent) { java.util.WeakHashMap() }
            guidelines[guideline] = recompute
            guidelines.size == 1
        }
        if (isFirstOnThisParent) {
            // 同一父容器只注册一次监听。
            ViewCompat.setOnApplyWindowInsetsListener(parent) { v, insets ->
                val statusHeight = insets.getInsetsIgnoringVisibility(
                    WindowInsetsCompat.Type.statusBars()
                ).top
                // Insets with no status bar height skip the recalculation, so guidelines keep
                // their last offsets. The insets are returned unchanged for child views.
                if (statusHeight > 0) {
                    // The callbacks are copied under the lock and run outside it, so the map is
                    // not being iterated while they run.
                    val snapshot = synchronized(titleAnchorInsetsAttached) {
                        titleAnchorRecomputeByParent[v]?.values?.toList() ?: emptyList()
                    }
                    snapshot.forEach { it.invoke() }
                }
                insets
            }
        }
        // 主动触发一次 insets 分发。
        ViewCompat.requestApplyInsets(parent)
    }
    // Without an attachment there may be no parent yet, and the Runnable would then return without
    // registering anything.
    if (guideline.isAttachedToWindow) {
        attach.run()
    } else {
        guideline.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // The listener removes itself, so registration happens on the first attach only.
                guideline.removeOnAttachStateChangeListener(this)
                attach.run()
            }

            override fun onViewDetachedFromWindow(v: View) {
                synchronized(titleAnchorInsetsAttached) {
                    titleAnchorInsetsAttached.remove(guideline)
                    val iterator = titleAnchorRecomputeByParent.entries.iterator()
                    while (iterator.hasNext()) {
                        val entry = iterator.next()
                        entry.value.remove(guideline)
                        if (entry.value.isEmpty()) iterator.remove()
                    }
                }
            }
        })
    }
}

// 按父容器 View 维度登记 (Guideline -> 重算回调)，便于一处监听 insets 即可刷新所有 Guideline。
private val titleAnchorRecomputeByParent = java.util.WeakHashMap<View, java.util.WeakHashMap<Guideline, () -> Unit>>()
