/*
 * Shows a content view in a full-screen, transparent, non-dimming dialog window and places it next
 * to an anchor view, with an arrow pointing toward the anchor. Callers pass the anchor, position,
 * content, size and cancel listener through chained setters before show. These are kept only in
 * fields, so a fragment recreated by the FragmentManager has none of them. onCreateDialog shapes
 * the window and onCreateView inflates the container and inserts the content. onViewCreated then
 * schedules a one-time placement after the first layout pass, which asks DialogPosition for
 * coordinates and the arrow direction and applies them as margins.
 */
package com.talrabex.music.car.common.ui.widget.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.talrabex.music.car.common.R
import com.talrabex.music.car.common.ext.setDeduplicateClickListener

/**
 * 带箭头的自定义对话框Fragment
 */
class ArrowDialogFragment : DialogFragment() {
    // 使用 internal 可见性，允许在同一模块内访问
    internal var arrowView: ArrowView? = null
    private var windowBgView: View? = null
    private var contentWrapper: View? = null
    private var contentView: View? = null
    private var dialogPosition: DialogPosition? = null
    private var dialogCancelListener: DialogInterface.OnCancelListener? = null
    private var anchorView: View? = null
    private var arrowContainer: View? = null
    // 使用 internal 可见性，允许同一模块内访问
    internal var dialogWidth: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    internal var dialogHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT

    companion object {
        fun newInstance(): ArrowDialogFragment = ArrowDialogFragment()
    }

    /**
     * 设置对话框位置
     */
    fun setDialogPosition(position: DialogPosition): ArrowDialogFragment {
        dialogPosition = position
        return this
    }

    /**
     * 设置锚点视图，对话框将显示在此视图附近
     */
    fun setAnchorView(view: View): ArrowDialogFragment {
        anchorView = view
        return this
    }

    /**
     * 设置内容视图
     */
    fun setContentView(view: View): ArrowDialogFragment {
        contentView = view
        return this
    }


    /**
     * 设置对话框尺寸
     */
    fun setDialogSize(width: Int, height: Int): ArrowDialogFragment {
        dialogWidth = width
        dialogHeight = height
        return this
    }

    /**
     * 设置取消监听器
     */
    fun setOnCancelListener(listener: DialogInterface.OnCancelListener?): ArrowDialogFragment {
        dialogCancelListener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes?.apply {
                // 设置为全屏，让背景遮罩能够覆盖整个屏幕
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
                gravity = Gravity.TOP or Gravity.START
                // 背景不变暗
                dimAmount = 0f
                // 允许触摸窗口外的部分

                flags = flags or
                        // FLAG_NOT_TOUCH_MODAL lets touches outside the window reach the windows
                        // behind it, FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen
                        // decor, and FLAG_WATCH_OUTSIDE_TOUCH sends this window an outside-touch
                        // event.
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or
                        WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                // The attributes are changed in place and then assigned back so that the window
                // applies them.
                attributes = this
            }
            // 设置动画
            setWindowAnimations(R.style.ArrowDialogAnimStyle)
        }
        // 设置点击外部可取消
        dialog.setCanceledOnTouchOutside(true)
        // 设置可取消
        dialog.setCancelable(true)
        // 设置取消监听器
        dialog.setOnCancelListener(dialogCancelListener)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.dialog_arrow_container, container, false)

        // 初始化箭头视图
        arrowView = view.findViewById(R.id.arrow_view)
        // 设置基于箭头图标的箭头绘制
        arrowView?.setArrowDrawable(R.drawable.dialog_arrow, R.color.common_dialog_arrow_color)

        // 内容包装器（需要定位在父容器中）
        contentWrapper = view.findViewById(R.id.content_wrapper)
        // 箭头容器
        arrowContainer = view.findViewById(R.id.arrow_container)
        // 保存windowBgView的引用
        windowBgView = view.findViewById<View>(R.id.window_bg_view)

        // 将内容视图添加到容器中
        val contentContainer = view.requireViewById<ViewGroup>(R.id.dialog_content_container)
        // Without a content view the container stays empty; a content view that already has a
        // parent makes addView throw.
        contentView?.let { content ->
            contentContainer.addView(content)
        }

        // 设置点击空白区域关闭对话框
        windowBgView?.setDeduplicateClickListener { _ ->
            dialog?.dismiss()
            // A click on the background dismisses first and then calls the cancel listener
            // directly, because dismiss on its own does not call onCancel.
            dialogCancelListener?.onCancel(dialog)
        }

        return view
    }

    override fun onStart() {
        // Applies the full-screen size again each time the fragment starts, after the dialog is
        // shown, so the background view covers the whole screen.
        super.onStart()
        // 设置窗口尺寸为全屏
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 在视图创建后计算并设置位置
        calculateAndSetPosition()
    }

    /**
     * 计算并设置对话框和箭头的位置
     * 注意：只设置一遍，不监听窗口变化
     */
    private fun calculateAndSetPosition() {
        // If any of these four is missing, placement is skipped entirely and the wrapper keeps its
        // layout defaults.
        val anchor = anchorView ?: return
        val position = dialogPosition ?: return
        val wrapper = contentWrapper ?: return
        val arrowContainerView = arrowContainer ?: return

        // 延迟计算，确保视图已经完成布局
        wrapper.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // 移除监听器，只设置一遍
                wrapper.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // 获取锚点视图的位置和尺寸
                val anchorLocation = IntArray(2)
                // Screen coordinates go straight into the wrapper's margins, so they line up only
                // while the window's top-left corner is the screen's top-left corner.
                anchor.getLocationOnScreen(anchorLocation)
                val anchorWidth = anchor.width
                val anchorHeight = anchor.height

                // 计算位置
                val (x, y, arrowDirection, arrowX, arrowY) = position.calculatePosition(
                    anchorLocation[0], anchorLocation[1],
                    anchorWidth, anchorHeight,
                    dialogWidth, dialogHeight
                )

                // 设置对话框位置
                val params = wrapper.layoutParams as? ViewGroup.MarginLayoutParams
                    ?: ViewGroup.MarginLayoutParams(wrapper.layoutParams)
                // x is treated as the wrapper's horizontal center: with x = 500 and a wrapper 300
                // px wide, the start margin is 350. y is used directly as the top edge.
                params.marginStart = x - wrapper.width / 2
                params.topMargin = y
                wrapper.layoutParams = params

                // 设置箭头容器的宽度为内容容器的宽度（内容实际宽度）
                val dialogContentContainer = wrapper.findViewById<View>(R.id.dialog_content_container)
                dialogContentContainer?.let { contentContainer ->
                    val arrowLayoutParams = arrowContainerView.layoutParams
                    // Sets the arrow strip to the measured content width, so the arrow's span
                    // follows the content and not the wrapper.
                    arrowLayoutParams.width = contentContainer.width
                    arrowContainerView.layoutParams = arrowLayoutParams
                }

                // 设置箭头方向（在容器内的位置）
                arrowView?.apply {
                    setArrowDirection(arrowDirection)
                    setArrowPosition(arrowX, arrowY)
                }

            }
        })
    }
}
