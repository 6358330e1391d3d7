package com.talrabex.music.car.adaption.common

/**
 * Both widths are in pixels, so convert dp values before calling.
 */
interface ViewItemAdapter {
    /**
     * 根据列表项的宽度和父容器的可用宽度来计算所需的列数
     * @param itemWidthPx 列表项的宽度，以像素为单位
     * @param parentWidthPx 父容器的可用宽度，以像素为单位
     * @return 返回计算得到的列数
     */
    fun getItemColumns(itemWidthPx: Int, parentWidthPx: Int):Int
}
