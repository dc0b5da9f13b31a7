/*
 * Text view that draws its text turned a quarter turn. onMeasure swaps the width and height specs
 * and then swaps the measured sizes back, and onDraw rotates the canvas before drawing the text
 * layout. The direction is fixed at construction: bottom vertical gravity gives a
 * counter-clockwise turn, and any other gravity gives clockwise.
 */
package com.telvavia.phone.advice.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class VerticalTextView extends AppCompatTextView {
   public final boolean clockwise;

   public VerticalTextView(Context context, AttributeSet attrs) {
      super(context, attrs);
      final int gravity = this.getGravity();
      // 0x70 is Gravity.VERTICAL_GRAVITY_MASK and 80 is Gravity.BOTTOM. On a match, the bottom
      // gravity is replaced by Gravity.TOP (0x30) and the horizontal bits under mask 7 are kept.
      if (Gravity.isVertical(gravity) && (gravity & 0x70) == 80) {
         this.setGravity((gravity & 7 | 0x30));
         this.clockwise = false;
      } else {
         this.clockwise = true;
      }
   }

   @Override
   public final void onDraw(Canvas canvas) {
      TextPaint textPaint = this.getPaint();
      textPaint.setColor(this.getCurrentTextColor());
      textPaint.drawableState = this.getDrawableState();
      canvas.save();
      if (this.clockwise) {
         canvas.translate(this.getWidth(), 0.0F);
         canvas.rotate(90.0F);
      } else {
         canvas.translate(0.0F, this.getHeight());
         canvas.rotate(-90.0F);
      }
      // Padding is applied after the rotation, so it offsets the text along the rotated axes.
      canvas.translate(this.getCompoundPaddingLeft(), this.getExtendedPaddingTop());
      this.getLayout().draw(canvas);
      canvas.restore();
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(heightMeasureSpec, widthMeasureSpec);
      this.setMeasuredDimension(this.getMeasuredHeight(), this.getMeasuredWidth());
   }
}
