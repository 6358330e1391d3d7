/*
 * Logout row state: logged in shows the row, otherwise GONE hides it fully.
 */
package com.talrabex.music.car.settings.adapter

import android.view.View

/**
 * 设置页面的退出登录按钮
 */
internal data class UiSettingsLogout(
    val isLogin: Boolean
){
    val visibility: Int = if (isLogin) View.VISIBLE else View.GONE
}
