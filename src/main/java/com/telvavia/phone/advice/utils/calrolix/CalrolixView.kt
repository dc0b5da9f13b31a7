/*
 * Draws a fixed line figure scaled to the view's current size. Every coordinate is recomputed in
 * onDraw from width and height. The two paints are set up once in init and shared by every draw
 * call.
 */
package com.telvavia.phone.advice.utils.calrolix

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Draws the calrolix frame: a white background, a border inset by margin, both diagonals, and a
 * diamond joining the border's edge midpoints.
 */
open class CalrolixView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs, 0) {

    private val fillPaint = Paint()
    private val strokePaint = Paint()
    /**
     * Inset in pixels applied to every line endpoint. For example, in a 200 by 100 view the border
     * runs from (30,30) to (170,70).
     */
    private val margin = 30.0f

    // style
    init {
        fillPaint.style = Paint.Style.FILL_AND_STROKE
        fillPaint.color = Color.WHITE

        strokePaint.style = Paint.Style.STROKE
        strokePaint.color = Color.BLACK
        strokePaint.strokeWidth = 5.0f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Integer division by 1 leaves the size unchanged. These locals shadow the View
        // properties, so the lines below use the float copies.
        val height = (height / 1).toFloat()
        val width = (width / 1).toFloat()

        val centerHeight = (height / 2).toFloat()
        val centerWidth = (width / 2).toFloat()

        // background
        canvas.drawRect(0f, 0f, width, height, fillPaint)

        // border
        canvas.drawRect(margin, margin, width - margin, height - margin, strokePaint)

        // diagonals
        canvas.drawLine(margin, margin, width - margin, height - margin, strokePaint)
        canvas.drawLine(width - margin, margin, margin, height - margin, strokePaint)

        // diamond
        canvas.drawLine(centerWidth, margin, width - margin, centerHeight, strokePaint)
        // Continuing the 200 by 100 example, the diamond's corners are (100,30), (170,50),
        // (100,70) and (30,50).
        canvas.drawLine(width - margin, centerHeight, centerWidth, height - margin, strokePaint)
        canvas.drawLine(centerWidth, height - margin, margin, centerHeight, strokePaint)
        canvas.drawLine(margin, centerHeight, centerWidth, margin, strokePaint)

    }
}
