/*
 * JvmName makes Java callers reach the extension as
 * ScrollInterceptResultKt.toScrollInterceptResult.
 */
@file:JvmName("ScrollInterceptResultKt")

package com.talrabex.music.car.player.ui.pager

/**
 * For example, true.toScrollInterceptResult(null) gives ScrollInterceptResult(true, null).
 */
fun Boolean.toScrollInterceptResult(errorCode: Int?) = ScrollInterceptResult(this, errorCode)
