package com.talrabex.music.car.common.ui.popup.showhelper.window;

import android.view.WindowManager;

/**
 * 设置 WindowManager.LayoutParams 中 layoutInDisplayCutoutMode 的辅助类
 * <p>
 * 1.{@link LayoutCutoutHelper#setLayoutInDisplayCutoutMode(WindowManager.LayoutParams, int)}
 */
public final class LayoutCutoutHelper
{
	/**
	 * 设置 LayoutInDisplayCutoutMode
	 * @param layoutParams 设置对象
	 * @param layoutInDisplayCutoutMode 设置的值
	 */
	public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams, int layoutInDisplayCutoutMode)
	{
		// This field exists only from API 28, so callers must check the SDK level first. The value
		// is stored without validation.
		layoutParams.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
	}

}
