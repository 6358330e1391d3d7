/*
 * Shows a modal two-button dialog inflated from dialog_common, either configured by hand through
 * Builder or awaited through the suspend dialog function. dialog fills a Builder, shows the built
 * dialog and resumes with true for the first button or false for the second. Builder only stores
 * settings; build() copies the texts into the views once, while the click handlers are read when a
 * button is pressed.
 */
package com.talrabex.music.car.common.ui.dialog

import android.app.Dialog
import android.view.ViewGroup
import android.widget.TextView
import com.talrabex.music.car.common.R
import com.talrabex.music.car.common.ext.setLayoutHeight
import com.talrabex.music.car.common.press.setPressedWithAlpha
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object CommonDialog {
    private val textResDefaultBtn1 = R.string.soda_dialog_text_default_btn_1
    private val textResDefaultBtn2 = R.string.soda_dialog_text_default_btn_2

    /**
     * Suspends until a button is pressed; if the waiting coroutine is cancelled first, the dialog
     * is dismissed and no result is delivered.
     */
    suspend fun dialog(
        activity: android.app.Activity,
        textTitle: String = "",
        textMsg: String = "",
        textBtn1: String = activity.resources.getString(textResDefaultBtn1),
        textBtn2: String = activity.resources.getString(textResDefaultBtn2)
    ): Boolean = suspendCancellableCoroutine {
        Builder(activity).apply {
            this.textTitle = textTitle
            this.textMsg = textMsg
            this.textBtn1 = textBtn1
            this.textBtn2 = textBtn2
            // With cancelling turned off, the back key cannot close the dialog, so the coroutine
            // only ends through a button or cancellation.
            cancelable = false

            // Returning true makes the button listener dismiss the dialog after the result is
            // resumed.
            onClickBtn1 = {
                it.resume(true)
                true
            }

            onClickBtn2 = {
                it.resume(false)
                true
            }
        }.build().also { dialog ->
            dialog.show()
            it.invokeOnCancellation { dialog.dismiss() }
        }
    }

    class Builder(private val activity: android.app.Activity) {

        var textTitle = ""
        // Only the resolved text is stored; the id itself stays at its initial value.
        var textResTitle = -1
            set(value) {
                textTitle = str(value)
            }

        var textMsg = ""
        var textResMsg = -1
            set(value) {
                textMsg = str(value)
            }

        // btn1
        var textBtn1 = str(textResDefaultBtn1)
        /**
         * Writing an id here replaces textBtn1 at once; a later write to textBtn1 overrides it
         * again, since whichever is set last wins.
         */
        var textResBtn1 = textResDefaultBtn1
            set(value) {
                textBtn1 = str(value)
            }

        /**
         * A handler that returns false leaves the dialog open after the click.
         */
        var onClickBtn1: () -> Boolean = { true }

        // btn2
        var textBtn2 = str(textResDefaultBtn2)
        var textResBtn2 = textResDefaultBtn2
            set(value) {
                textBtn2 = str(value)
            }

        var onClickBtn2: () -> Boolean = { true }
        /**
         * When false, the second button is set to GONE, not just hidden.
         */
        var enableBtn2 = true


        private fun str(id: Int) = activity.resources.getString(id)
        var cancelable: Boolean = false

        fun build(): Dialog {
            val dialog = Dialog(activity)
            dialog.run {
                window?.setBackgroundDrawableResource(android.R.color.transparent)

                setCancelable(cancelable)

                // 子布局
                setContentView(R.layout.dialog_common)
                findViewById<TextView>(R.id.tv_dialog_title)!!.text = textTitle

                findViewById<TextView>(R.id.tv_dialog_msg)!!.text = textMsg
                // An empty message shrinks the root to the no-message height so no blank gap
                // remains.
                if (textMsg.isEmpty()) {
                    findViewById<ViewGroup>(R.id.dialog_root)!!.setLayoutHeight(
                        activity.resources.getDimensionPixelSize(R.dimen.soda_dialog_no_msg_height)
                    )
                }


                findViewById<TextView>(R.id.tv_dialog_btn_1)!!.run {
                    setPressedWithAlpha(needFade = true)
                    setText(textBtn1)
                    // The handler is looked up at click time, so replacing onClickBtn1 after
                    // build() still takes effect.
                    setOnClickListener { if (onClickBtn1.invoke()) dismiss() }
                }

                findViewById<TextView>(R.id.tv_dialog_btn_2)!!.run {
                    setPressedWithAlpha(needFade = true)
                    setText(textBtn2)
                    setOnClickListener { if (onClickBtn2.invoke()) dismiss() }

                    visibility = if (enableBtn2) android.view.View.VISIBLE else android.view.View.GONE
                }
            }
            return dialog
        }
    }
}
