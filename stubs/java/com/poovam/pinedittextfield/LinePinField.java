/*
 * Stand-in for the pin-field library's LinePinField (com.poovam:pinedittextfield, not served by a
 * registry): an EditText of a fixed number of digits, drawn as one line per digit, the members the
 * app calls. The listener the app sets is told the text at each change.
 */
package com.poovam.pinedittextfield;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import app.pinfield.OnOtpChangedListener;

/**
 * A number-only EditText held to six characters that underlines each of its six slots, drawing the
 * filled ones thicker and black, and hands the whole text to the listener set here after every
 * change, whatever its length.
 */
public class LinePinField extends AppCompatEditText {
    private static final int DEFAULT_LENGTH = 6;

    private final Paint fieldPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnOtpChangedListener onTextCompleteListener;

    public LinePinField(Context context) {
        this(context, null);
    }

    public LinePinField(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public LinePinField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[] {new InputFilter.LengthFilter(DEFAULT_LENGTH)});
        fieldPaint.setStrokeWidth(2f);
        fieldPaint.setColor(0xFF9E9E9E);
        highlightPaint.setStrokeWidth(4f);
        highlightPaint.setColor(0xFF000000);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onTextCompleteListener != null) {
                    onTextCompleteListener.onOtpChanged(s.toString());
                }
            }
        });
    }

    public OnOtpChangedListener getOnTextCompleteListener() {
        return onTextCompleteListener;
    }

    public void setOnTextCompleteListener(OnOtpChangedListener listener) {
        onTextCompleteListener = listener;
    }

    public Paint getHighlightPaint() {
        return highlightPaint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = DEFAULT_LENGTH;
        float width = (float) getWidth() / count;
        float y = getHeight() - 2f;
        int filled = getText() == null ? 0 : getText().length();
        for (int i = 0; i < count; i++) {
            canvas.drawLine(i * width + 4f, y, (i + 1) * width - 4f, y, i < filled ? highlightPaint : fieldPaint);
        }
    }
}
