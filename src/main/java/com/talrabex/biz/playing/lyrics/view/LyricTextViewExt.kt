package com.talrabex.biz.playing.lyrics.view

import android.graphics.Canvas
import android.graphics.Paint
import android.widget.TextView

/**
 *  描边
 */
internal fun TextView.drawStroke(strokeWidth: Float, strokeColor: Int, canvas: Canvas) {
    if (this.text.isNullOrEmpty()) {
        return
    }
    // 描边
    //save the normal fill style and color
    val drawStyle = this.paint.style
    // Only style and colour are restored. strokeWidth and strokeJoin stay changed on the shared
    // paint.
    val fillColor = this.currentTextColor
    //set stroke width and color
    this.paint.strokeWidth = strokeWidth
    this.paint.style = Paint.Style.STROKE
    this.paint.strokeJoin = Paint.Join.ROUND
    this.paint.color = strokeColor

    //draw the stroke
    canvas.save()
    canvas.translate(paddingStart.toFloat(), paddingTop.toFloat())
    // The layout draws with the shared paint, now in stroke style.
    layout.draw(canvas)
    canvas.restore()

    //restore the fill style and color
    this.paint.style = drawStyle
    this.paint.color = fillColor
}

/**
 * Draws the stroke, then the fill at the same spot so the fill sits on top. strokeWidth and
 * strokeJoin are left changed.
 */
internal fun TextView.drawTextWithStroke(text: String?, strokeWidth: Float, strokeColor: Int, x: Float, y: Float, canvas: Canvas) {
    if (text.isNullOrEmpty()) {
        return
    }
    // 描边
    //save the normal fill color
    val fillColor = this.paint.color
    val drawStyle = this.paint.style

    //set stroke width and color
    this.paint.strokeWidth = strokeWidth
    this.paint.style = Paint.Style.STROKE
    this.paint.strokeJoin = Paint.Join.ROUND
    this.paint.color = strokeColor

    //draw the stroke
    canvas.drawText(text, x, y, this.paint)

    //restore the fill color
    this.paint.style = drawStyle
    this.paint.color = fillColor
    // Fill pass, drawn after restoring style and colour.
    canvas.drawText(text, x, y, this.paint)
}
