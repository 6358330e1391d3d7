/*
 * Gives a View touch feedback in one of two ways: it can lower the alpha while a finger is down,
 * or it can set a background built by getStateListDrawable that reacts to the pressed and selected
 * states. When none of their cases applies, setImagePressed and setListItemSelector leave the
 * background as it is.
 */
package com.talrabex.music.car.common.press

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.annotation.FloatRange
import androidx.core.content.ContextCompat
import com.talrabex.music.car.common.R
import com.talrabex.music.service.core.log.CubeLogger

/**
 * 通过修改View的透明度，实现点击手势的视觉反馈
 * */
@SuppressLint("ClickableViewAccessibility")
fun View.setPressedWithAlpha(@FloatRange(from = 0.0,to = 1.0) pressedAlpha: Float? = null, needFade: Boolean? = true) {
    val originAlpha = this.alpha
    // An explicit pressedAlpha wins even when needFade is false. A null needFade acts like true.
    val pressAlpha = if (pressedAlpha != null) {
        pressedAlpha
    } else {
        if (needFade == false) {
            CubeLogger.d(
                "PressedBindingAdapter",
                "do not set the pressing state,originAlpha：$originAlpha"
            )
            return
        }
        // Any failure to read the float dimension yields originAlpha. That value then meets the
        // equality check below, so no listener is installed.
        val resourceAlpha = try {
            val value = TypedValue()
            this.context?.resources?.getValue(R.dimen.base_view_pressed_alpha, value, true)
            value.float
        } catch (e: Exception) {
            originAlpha
        }
        CubeLogger.d("PressedBindingAdapter", "set pressAlpha：$resourceAlpha")
        resourceAlpha
    }

    // Equal alphas would give no visible feedback, so the method returns without touching any
    // listener already on the view.
    if (pressAlpha == originAlpha) {
        CubeLogger.d("PressedBindingAdapter", "the press state does not take effect originAlpha：$originAlpha")
        return
    }
    // This replaces any existing OnTouchListener. For example, with originAlpha 1.0 and
    // pressedAlpha 0.5, DOWN sets 0.5 and UP or CANCEL restores the 1.0 captured at setup,
    // overwriting later alpha changes. Returning false lets the view still handle the click.
    setOnTouchListener { view, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                view.alpha = pressAlpha ?: originAlpha
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                view.alpha = originAlpha
            }
        }
        false
    }
}

/**
 * View设置selector,仅支持两种状态（PRESSED，NORMAL）
 * @param pressedResId 可选参数,View按压状态的背景，默认不传时仅对ImageView使用默认按压背景
 * */
fun View.setImagePressed(pressedResId: Int? = null) {
    // The normal state is a transparent ColorDrawable. If the drawable can't be loaded,
    // getStateListDrawable adds no states and the background becomes an empty selector.
    if (pressedResId != null){
        setBackground(
            getStateListDrawable(
                DrawableState.PRESSED,
                ColorDrawable(),
                ContextCompat.getDrawable(context,pressedResId),
                null
            )
        )
    }else if (this is ImageView){
        // Only ImageViews get this default. Other views called without pressedResId keep their
        // background.
        setBackground(
            getStateListDrawable(
                DrawableState.PRESSED,
                ColorDrawable(),
                ContextCompat.getDrawable(context, R.drawable.soda_base_oval_ic_pressed_bg_dynamic),
                null
            )
        )
    }
}

/**
 * TV列表/RV列表item的selector，根据场景，支持 普通（NORMAL），点击（PRESSED），选中（SELECTED），以及全状态（ALL)
 * @param itemCustomSelector 可选参数，自定义selector
 * @param itemNormalBg 可选参数,item默认的背景色
 * @param itemPressedBg 可选参数,item点击的背景色
 * @param itemSelectedBg 可选参数,item选中的背景色
 * @param needItemPressed 可选参数,点击态控制开关，true:未传itemPressedBg时使用默认点击背景
 * */
fun View.setListItemSelector(itemCustomSelector: Drawable? = null, itemNormalBg: Drawable?=null ,itemPressedBg: Drawable? = null, itemSelectedBg: Drawable? = null, needItemPressed: Boolean? = false) {
    if (itemCustomSelector != null) {
        setBackground(itemCustomSelector)
    }else if (itemPressedBg !=null && itemSelectedBg !=null){//normal,pressed,selected
        // With ALL, a view that is both pressed and selected matches neither of the first two
        // entries and shows the normal drawable.
        setBackground(
            getStateListDrawable(
                DrawableState.ALL,
                itemNormalBg?:ColorDrawable(),
                itemPressedBg,
                itemSelectedBg
            )
        )
    }else{
        val defaultItemPressedBg = ContextCompat.getDrawable(context, R.drawable.soda_base_item_pressed_bg)
        if (itemPressedBg !=null) { //normal,pressed
            setBackground(
                getStateListDrawable(
                    DrawableState.PRESSED,
                    itemNormalBg?:ColorDrawable(),
                    itemPressedBg,
                    null
                )
            )
        }else if (itemSelectedBg !=null){
            // If needItemPressed is true, this adds the default pressed look through ALL.
            // Otherwise it uses SELECTED only.
            setBackground(
                getStateListDrawable(
                    if (needItemPressed == true) DrawableState.ALL else DrawableState.SELECTED,
                    itemNormalBg?:ColorDrawable(),
                    if (needItemPressed == true) defaultItemPressedBg else null,
                    itemSelectedBg
                )
            )
        }else if (needItemPressed == true) { //normal,pressed
            // If needItemPressed isn't true here, nothing is set, so an itemNormalBg given alone
            // has no effect.
            setBackground(
                getStateListDrawable(
                    DrawableState.PRESSED,
                    itemNormalBg?:ColorDrawable(),
                    defaultItemPressedBg,
                    null
                )
            )
        }
    }
}
