package com.instabug.chat.annotation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import app.annotation.ChannelManager
import app.annotation.CountedShape
import java.util.Stack

/**
 * The screenshot annotation canvas: the shapes drawn on it, the selected one (G), the undo history
 * of changed shapes (w) and how many numbered shapes it shows (F).
 */
class AnnotationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /** One drawn shape: its drawable and its current state. */
    class Shape(@JvmField var state: ShapeState, @JvmField val drawable: Drawable?) {
        fun updateState(newState: ShapeState) {
            state = newState
        }
    }

    /** The shapes as they were before each change, last change on top. */
    class UndoHistory {
        @JvmField
        val history = Stack<Shape>()
    }

    @JvmField
    var w: UndoHistory? = UndoHistory()

    @JvmField
    var F = 0

    @JvmField
    val shapes = ArrayList<Shape>()

    /** Numbers the shown numbered shapes 1, 2, ... in drawing order; F is how many there are. */
    fun i() {
        var number = 0
        for (shape in shapes) {
            val drawable = shape.drawable
            if (drawable is CountedShape && shape.state.visible) {
                number++
                drawable.level = number
            }
        }
        F = number
    }

    /** Redraws after the shapes or the selection changed. */
    fun l() {
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (shape in shapes) {
            val drawable = shape.drawable ?: continue
            if (!shape.state.visible) continue
            val bounds = shape.state.bounds
            drawable.setBounds(bounds.left.toInt(), bounds.top.toInt(), bounds.right.toInt(), bounds.bottom.toInt())
            drawable.draw(canvas)
        }
    }

    companion object {
        /** The shape the user selected, or null. */
        @JvmField
        var G: Shape? = null

        /** Draws the view with its shapes into a bitmap and hands it to the callback. */
        @JvmStatic
        fun a(view: AnnotationView, callback: ChannelManager) {
            val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            callback.onAnnotated(bitmap)
        }
    }
}
