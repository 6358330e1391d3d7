/*
 * Base for the app's dialogs that builds a Dialog with the subclass's style. In onStart it applies
 * the gravity, width, height and window animation. The window starts non-focusable and becomes
 * focusable only once it is shown. The platform's systemUiSettings hooks are called before and
 * after showing. On show, the dialog also copies the activity's system UI visibility flags.
 */
package com.talrabex.music.car.common.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.WindowManager

import com.talrabex.music.car.adaption.framework.PlatformLoader
import com.talrabex.music.car.common.R

/**
 * <p>description: 对话弹出窗的Fragment封装
 */
abstract class BaseDialogFragment : BaseDelegateDialogFragment() {
    companion object {
        const val TAG = "BaseSlideDialogFragment"
    }

    abstract val dialogStyle: Int

    /**
     * dialog继承这个之后设置dialog高度
     */
    abstract val windowHeight: Int

    /**
     * dialog继承这个之后设置dialog宽度
     */
    abstract val windowWidth: Int

    /**
     * This is a lazy default of CENTER. The bottom and center subclasses override it with plain
     * getters.
     */
    protected open val gravityFlag: Int by lazy {
        Gravity.CENTER
    }

    open val backgroundResId = android.R.color.transparent

    protected open val anim: Int by lazy{
        R.style.DialogWindowAnimStyle
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), dialogStyle)
        // Passing the flag as both value and mask turns it on. The show listener below clears it,
        // so the dialog window can take focus only after it is shown.
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        PlatformLoader.platform.systemUiSettings.onBeforeDialogShow(dialog, requireContext())
        dialog.setOnShowListener {
            dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)

            // The dialog's decor view gets the same system UI flags as the activity's. Nothing is
            // copied when the fragment has no activity.
            activity?.window?.decorView?.systemUiVisibility?.let {
                val decorView = dialog.window?.decorView
                decorView?.systemUiVisibility = it
            }

            PlatformLoader.platform.systemUiSettings.onAfterDialogShow(dialog, requireContext())
        }

        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Gravity, size and animation are applied on every start, so windowWidth and windowHeight
        // are recomputed each time, for example after an orientation change.
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.let { window ->
            window.setGravity(gravityFlag)
            window.setLayout(windowWidth, windowHeight)
            Log.d(TAG, "windowWidth $windowWidth windowHeight: $windowHeight")
            window.setWindowAnimations(anim)
        }
    }
}
