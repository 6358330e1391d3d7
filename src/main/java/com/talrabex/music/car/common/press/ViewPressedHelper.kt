package com.talrabex.music.car.common.press

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.widget.ImageView

/** Extension for [ImageView].
 * get it's source  using: getDrawable() or background
 * @return Pair ：first=Drawable,second:ImageResType, or null if neither is set
 *
 * */
inline fun ImageView.getDrawableFromType(): Pair<Drawable, ImageResType>? {
	val drawable = this.drawable
	val bg = this.background
	// The src drawable takes priority over the background. The background is reported only when
	// src is null.
	return drawable?.let { it to ImageResType.SRC } ?: bg?.let { it to ImageResType.BACKGROUND }
}

/**
 * get [LayerDrawable] , which is made up of both [item1] and [item2]
 * @return [LayerDrawable]
 * */
fun getLayerDrawable(item1: Drawable, item2: Drawable): LayerDrawable {
	// Layers are drawn in array order, so item2 is painted over item1.
	return LayerDrawable(arrayOf(item1, item2))
}

/** Used to get [StateListDrawable] for the given [DrawableState].
 *  states are only added when all drawables they need are given,
 *  @return a object of [StateListDrawable]
 * */
fun getStateListDrawable(state: DrawableState, normal: Drawable? = null, pressed: Drawable? = null, selected: Drawable? = null): StateListDrawable {
	// If a needed drawable is null, no state is added. The result is then an empty
	// StateListDrawable that draws nothing.
	val stateListDrawable = StateListDrawable()
	when (state) {
		DrawableState.NORMAL -> {
			if (normal != null) {
				stateListDrawable.addState(intArrayOf(android.R.attr.state_enabled), normal)
			}
		}
		DrawableState.PRESSED -> {
			if (pressed != null && normal != null) {
				// A StateListDrawable uses the first entry that matches, so the pressed entry must
				// come before its negated counterpart.
				stateListDrawable.addState(intArrayOf(android.R.attr.state_enabled, android.R.attr.state_pressed), pressed)
				stateListDrawable.addState(intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_pressed), normal)
			}
		}
		DrawableState.SELECTED -> {
			if (selected != null && normal != null) {
				stateListDrawable.addState(intArrayOf(android.R.attr.state_enabled, android.R.attr.state_selected), selected)
				stateListDrawable.addState(intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_selected), normal)
			}
		}
		DrawableState.ALL -> {
			if (normal != null && pressed != null && selected != null) {
				// Every entry requires state_enabled, so a disabled view matches nothing and draws
				// nothing. A view that is both pressed and selected fails the first two entries
				// and falls through to normal.
				stateListDrawable.addState(intArrayOf(android.R.attr.state_enabled, android.R.attr.state_pressed, -android.R.attr.state_selected), pressed)
				stateListDrawable.addState(intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_pressed, android.R.attr.state_selected), selected)
				// This is the catch-all for enabled views. It must stay last, or it would hide the
				// pressed and selected entries.
				stateListDrawable.addState(intArrayOf(android.R.attr.state_enabled), normal)
			}
		}
	}
	return stateListDrawable
}

/**
 * Exactly one of the two actions runs.
 */
inline fun<T> T.ifRunOrNull(predicate:(T)->Boolean,action1:(T)->Unit,action2:(T)->Unit){
	if(predicate(this)){
		action1(this)
	}else{
		action2(this)
	}
}
