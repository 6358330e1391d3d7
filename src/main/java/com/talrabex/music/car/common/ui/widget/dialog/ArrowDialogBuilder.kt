/*
 * Collects the anchor, placement, content and size settings through chained setters, then hands
 * them to a new ArrowDialogFragment in create. Each setter only overwrites one field and returns
 * the same builder. Nothing is checked until create runs. show just calls create and shows the
 * result on the stored FragmentManager, so each later create uses whatever was last set.
 */
package com.talrabex.music.car.common.ui.widget.dialog

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager

/**
 * ArrowDialogFragment构建器
 * 提供链式调用来创建和显示箭头对话框
 */
class ArrowDialogBuilder(private val fragmentManager: FragmentManager) {
    private var anchorView: View? = null
    private var side: DialogPosition.Side = DialogPosition.Side.BOTTOM
    private var alignment: DialogPosition.Alignment = DialogPosition.Alignment.CENTER
    private var offsetX: Int = 0
    private var offsetY: Int = 0
    private var contentView: View? = null
    private var contentViewResId: Int? = null
    /**
     * -2 and -1 are the values of ViewGroup.LayoutParams.WRAP_CONTENT and MATCH_PARENT; they are
     * passed to the fragment unchanged, and it forwards them to DialogPosition as the dialog size.
     */
    private var dialogWidth: Int = -2 // WRAP_CONTENT
    private var dialogHeight: Int = -2 // WRAP_CONTENT
    private var dialogCancelListener: DialogInterface.OnCancelListener? = null

    /**
     * 设置锚点视图
     * 对话框将显示在此视图附近
     */
    fun setAnchorView(view: View): ArrowDialogBuilder {
        this.anchorView = view
        return this
    }

    /**
     * 设置位置（简化API）
     * @param side 对话框显示的方向（上下左右）
     * @param alignment 与侧边的对齐方式（起始/居中/结束）
     * @param offsetX X轴偏移量（像素）
     * @param offsetY Y轴偏移量（像素）
     */
    fun setPosition(
        side: DialogPosition.Side,
        alignment: DialogPosition.Alignment = DialogPosition.Alignment.CENTER,
        offsetX: Int = 0,
        offsetY: Int = 0,
    ): ArrowDialogBuilder {
        this.side = side
        this.alignment = alignment
        this.offsetX = offsetX
        this.offsetY = offsetY
        return this
    }

    /**
     * 设置内容视图
     */
    fun setContentView(view: View): ArrowDialogBuilder {
        this.contentView = view
        return this
    }

    /**
     * 通过布局资源ID设置内容视图
     */
    fun setContentView(layoutResId: Int): ArrowDialogBuilder {
        this.contentViewResId = layoutResId
        return this
    }

    /**
     * 设置对话框尺寸
     * @param width 宽度（像素），使用WRAP_CONTENT或MATCH_PARENT可传入-2或-1
     * @param height 高度（像素），使用WRAP_CONTENT或MATCH_PARENT可传入-2或-1
     */
    fun setDialogSize(width: Int, height: Int): ArrowDialogBuilder {
        this.dialogWidth = width
        this.dialogHeight = height
        return this
    }

    /**
     * 设置取消监听器
     */
    fun setOnCancelListener(listener: DialogInterface.OnCancelListener?): ArrowDialogBuilder {
        this.dialogCancelListener = listener
        return this
    }

    /**
     * 创建对话框Fragment（不显示）
     * @return ArrowDialogFragment实例
     */
    fun create(): ArrowDialogFragment {
        // A missing anchor fails here with IllegalStateException, before any inflation, because
        // the anchor's context is what inflates a layout id.
        val anchor = anchorView ?: throw IllegalStateException("Anchor view must be set")
        val position = DialogPosition(
            side = side,
            alignment = alignment,
            offsetX = offsetX,
            offsetY = offsetY
        )

        // A view set directly wins over a layout id when both were given. The layout is inflated
        // with no parent, so its root's own layout attributes are not applied. If neither is set,
        // creation fails with IllegalStateException.
        val finalContentView = contentView ?: contentViewResId?.let {
            LayoutInflater.from(anchor.context).inflate(it, null)
        } ?: throw IllegalStateException("Content view must be set")

        return ArrowDialogFragment.newInstance()
            .setAnchorView(anchor)
            .setDialogPosition(position)
            .setContentView(finalContentView)
            .setOnCancelListener(dialogCancelListener)
            .setDialogSize(dialogWidth, dialogHeight)
    }

    /**
     * 显示对话框
     * @return ArrowDialogFragment实例
     */
    fun show(): ArrowDialogFragment {
        val dialog = create()
        // Every dialog shown this way uses the same tag, so the FragmentManager cannot tell two of
        // them apart by tag.
        dialog.show(fragmentManager, "ArrowDialog")
        return dialog
    }
}
