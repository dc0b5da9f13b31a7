/*
 * Draws the section-label bubble of a FastScrollRecyclerView. The setters update the two paints
 * and invalidate the last popupRect. setVisible fades the bubble by animating the "alpha"
 * property, and each frame's setter call invalidates the bubble area. computeBounds places
 * popupRect from a vertical position and the scroll style, and returns the union of the old and
 * new rects for redrawing. draw then paints a rounded path with centred text inside that rect.
 * Nothing is drawn until setSectionText has given it a non-empty label.
 */
package com.telvavia.astro_gallery.scroll

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextUtils

import androidx.annotation.Keep

import utils.DisplayUtils

import kotlin.math.roundToInt

internal class FastScrollPopup(private val resources: Resources, private val recyclerView: FastScrollRecyclerView) {

    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dirtyRect: Rect = Rect()
    private val localRect: Rect = Rect()
    private val popupRect: Rect = Rect()
    private val path: Path = Path()
    private val bgRectF: RectF = RectF()
    private val textBounds: Rect = Rect()

    private var alphaAnimator: ObjectAnimator? = null

    private var popupSize: Int = 0
    private var radius: Int = 0
    private var sectionText: String? = null
    private var typeface: Typeface? = null
    private var visible: Boolean = false
    private var scrollStyle: Int = 0
    private var backgroundColor = Color.BLACK


    /**
     * Returns eight values, as x/y pairs for top-left, top-right, bottom-right and bottom-left,
     * the order Path.addRoundRect expects. DEFAULT rounds every corner. In RTL the bottom-left
     * pair is 0, and in LTR the bottom-right pair (indices 4 and 5) is 0, so the square corner
     * points toward the side holding the scroll bar.
     */
    private fun buildCornerRadii(): FloatArray {
        if (scrollStyle == FastScroller.Style.DEFAULT.value()) {
            return floatArrayOf(
                radius.toFloat(), radius.toFloat(), radius.toFloat(), radius.toFloat(), radius.toFloat(),
                radius.toFloat(), radius.toFloat(), radius.toFloat()
            )
        } else if (DisplayUtils.isRtl(resources)) {
            return floatArrayOf(
                radius.toFloat(), radius.toFloat(), radius.toFloat(), radius.toFloat(), radius.toFloat(),
                radius.toFloat(), 0f, 0f
            )
        }
        return floatArrayOf(
            radius.toFloat(), radius.toFloat(), radius.toFloat(), radius.toFloat(), 0f, 0f,
            radius.toFloat(), radius.toFloat()
        )
    }


    @set:Keep
    @get:Keep
    var alpha = 1f
        set(value) {
            field = value

            recyclerView.invalidate(popupRect);
        }

    /**
     * Gives a 44sp label and an 88dp bubble, so radius is 44dp and a DEFAULT bubble no wider than
     * its height is a circle.
     */
    init {
        textPaint.alpha = 0
        typeface?.let { textPaint.typeface = it }
        setTextSize(DisplayUtils.spToPx(resources, 44f))
        setPopupSize(DisplayUtils.dpToPx(resources, 88f));
    }


    /**
     * Acts only on a real change. It cancels any running fade so two animators never fight over
     * alpha, then fades from the current alpha to the target: in over 200 ms, out over 150 ms.
     */
    fun setVisible(visible: Boolean) {
        if (this.visible != visible) {
            this.visible = visible
            alphaAnimator?.cancel()
            alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", (if (visible) 1f else 0f))
            alphaAnimator!!.duration = (if (visible) 200 else 150).toLong()
            alphaAnimator!!.start()

        }
    }

    /**
     * The canvas is translated to popupRect's corner and localRect moved to 0,0, so the path is
     * built in local coordinates; restoreToCount undoes the translation.
     */
    @SuppressLint("WrongConstant")
    fun draw(canvas: Canvas) {
        if (!hasContent()) return
        val count = canvas.save()
        canvas.translate(popupRect.left.toFloat(), popupRect.top.toFloat())
        localRect.set(popupRect)

        // draw relative to the popup's own origin
        localRect.offsetTo(0,0)

        path.reset()
        bgRectF.set(localRect)
        val cornerRadii = buildCornerRadii()
        path.addRoundRect(bgRectF, cornerRadii, Path.Direction.CW)

        // Scales the colour's own alpha by the fade, e.g. colour alpha 200 at alpha 0.5 gives 100.
        bgPaint.alpha = (Color.alpha(backgroundColor) * alpha).toInt()
        textPaint.alpha = (alpha * 255).toInt()

        canvas.drawPath(path,bgPaint)

        // Centres horizontally, e.g. width 120 and text width 60 give x = 30. The y value is a
        // baseline: height 88 and text height 32 give 88 - 28 = 60.
        canvas.drawText(
            sectionText!!,
            ((popupRect.width() - textBounds.width()) / 2).toFloat(),
            (popupRect.height() - ((popupRect.height() - textBounds.height()) / 2)).toFloat(), textPaint
        )
        canvas.restoreToCount(count)
    }

    fun hasContent(): Boolean {
        return this.alpha > 0f && !TextUtils.isEmpty(this.sectionText)
    }

    fun setPopupSize(popupSize: Int) {
        this.popupSize = popupSize
        this.radius = popupSize / 2
        this.recyclerView.invalidate(this.popupRect);
    }

    fun setBackgroundColor(backgroundColor: Int) {
        this.backgroundColor = backgroundColor
        this.bgPaint.color = backgroundColor

        this.recyclerView.invalidate(this.popupRect);
    }


    fun setScrollStyle(scrollStyle: Int) {
        this.scrollStyle = scrollStyle
    }


    /**
     * Measures only when the text changes, so textBounds reflect the paint's size and typeface at
     * that moment. The right edge is replaced by measureText's advance width, so the width
     * includes side bearings.
     */
    fun setSectionText(sectionName: String) {
        if (sectionName != this.sectionText) {
            this.sectionText = sectionName
            this.textPaint.getTextBounds(sectionName, 0, sectionName.length, this.textBounds)
            this.textBounds.right = (this.textBounds.left + this.textPaint.measureText(sectionName)).toInt()
        }
    }

    fun setTextColor(textColor: Int) {
        this.textPaint.color = textColor

        this.recyclerView.invalidate(this.popupRect);
    }

    fun setTextSize(textSize: Int) {
        this.textPaint.textSize = textSize.toFloat()
        this.recyclerView.invalidate(this.popupRect);
    }

    fun setTypeface(typeface: Typeface) {
        this.textPaint.typeface = typeface

        this.recyclerView.invalidate(this.popupRect);
    }


    /**
     * Example: popupSize 88 and text height 32 give node = 56 / 10 = 5 (integer division), then
     * 25, so the width is max(88, textWidth + 50).
     */
    fun computeBounds(recyclerView: FastScrollRecyclerView, position: Int): Rect {
        dirtyRect.set(this.popupRect)

        if (hasContent()) {
            val scrollBarWidth: Int = recyclerView.getScrollBarWidth()
            // horizontal padding around the section text, a multiple of 5
            val node: Int =
                ((popupSize - this.textBounds.height()) / 10).toFloat().roundToInt() * 5

            val max: Int = maxOf(popupSize, this.textBounds.width() + (node * 2))

            // DEFAULT ignores position and centres the bubble in the view both ways.
            if (this.scrollStyle == FastScroller.Style.DEFAULT.value()) {
                popupRect.left = (recyclerView.getWidth() - max) / 2
                popupRect.right = popupRect.left + max
                popupRect.top = (recyclerView.getHeight() - popupSize) / 2;
            } else {
                if (DisplayUtils.isRtl(resources)) {
                    popupRect.left = recyclerView.getScrollBarWidth() * 2
                    popupRect.right = popupRect.left + max
                } else {
                    popupRect.right = recyclerView.getWidth() - (recyclerView.getScrollBarWidth() * 2)
                    popupRect.left = popupRect.right - max;
                }

                // The bubble's bottom lands at position plus half the thumb height. The top is
                // then clamped between scrollBarWidth and height - scrollBarWidth - popupSize,
                // e.g. [8, 904] for height 1000, width 8 and size 88.
                popupRect.top = position - popupSize + (recyclerView.getScrollBarThumbHeight() / 2);
                popupRect.top =
                    maxOf(
                        scrollBarWidth,
                        minOf(popupRect.top, recyclerView.getHeight() - scrollBarWidth - popupSize)
                    );
            }

            popupRect.bottom = popupRect.top + popupSize
        } else {
            // An empty rect still leaves dirtyRect holding the old area, so a fading-out bubble
            // gets erased.
            popupRect.setEmpty()
        }

        // The union covers both the old and new positions, so one invalidate clears the previous
        // bubble and draws the new one.
        dirtyRect.union(popupRect)

        return dirtyRect;
    }
}
