package com.telvavia.phone.advice.baseCode.utils;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of one-digit boxes for a PIN or OTP. Typing a digit moves on to the next box, deleting in
 * an empty box goes back one, and a touch or click anywhere goes to the first empty box (the last
 * one when all are full) and opens the keyboard. The touch, click, focus and posted-keyboard
 * handlers are the static methods the app's shared listeners call.
 */
public class Pinview extends LinearLayout {
    public static final int DEFAULT_LENGTH = 4;

    public final List<EditText> editTextList = new ArrayList<>();
    public int currentFocus;

    public Pinview(Context context) {
        this(context, null);
    }

    public Pinview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setPinLength(DEFAULT_LENGTH);
        setOnClickListener(view -> onViewClick(this, view));
    }

    public void setPinLength(int length) {
        removeAllViews();
        editTextList.clear();
        for (int i = 0; i < length; i++) {
            EditText box = new EditText(getContext());
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            box.setFilters(new InputFilter[] {new InputFilter.LengthFilter(1)});
            box.setGravity(Gravity.CENTER);
            box.setEms(1);
            final int index = i;
            box.setOnTouchListener((v, event) -> handleTouch(this, v, event));
            box.setOnKeyListener((v, keyCode, event) -> {
                // Delete in an empty box clears the one before it and moves there.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && box.getText().length() == 0 && index > 0) {
                    editTextList.get(index - 1).setText("");
                    focusAt(this, index - 1);
                    return true;
                }
                return false;
            });
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() == 1 && index < editTextList.size() - 1) {
                        focusAt(Pinview.this, index + 1);
                    }
                }
            });
            editTextList.add(box);
            addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        currentFocus = 0;
    }

    /** The digits entered so far, in order. */
    public String getValue() {
        StringBuilder value = new StringBuilder();
        for (EditText box : editTextList) {
            value.append(box.getText());
        }
        return value.toString();
    }

    private int firstEmptyIndex() {
        for (int i = 0; i < editTextList.size(); i++) {
            if (editTextList.get(i).getText().length() == 0) {
                return i;
            }
        }
        return editTextList.size() - 1;
    }

    /** A touch on any box goes to the first empty box; the touch itself is taken. */
    public static boolean handleTouch(Pinview pinview, View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            focusAt(pinview, pinview.firstEmptyIndex());
            pinview.post(() -> runPostedAction(pinview));
        }
        return true;
    }

    public static void focusAt(Pinview pinview, int index) {
        if (pinview.editTextList.isEmpty()) {
            return;
        }
        int target = Math.max(0, Math.min(index, pinview.editTextList.size() - 1));
        EditText box = pinview.editTextList.get(target);
        pinview.currentFocus = target;
        box.requestFocus();
        box.setSelection(box.getText().length());
    }

    /** Opens the keyboard on the box in focus. */
    public static void runPostedAction(Pinview pinview) {
        if (pinview.editTextList.isEmpty()) {
            return;
        }
        EditText box = pinview.editTextList.get(pinview.currentFocus);
        InputMethodManager imm = (InputMethodManager) pinview.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(box, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void onViewClick(Pinview pinview, View view) {
        focusAt(pinview, pinview.firstEmptyIndex());
        pinview.post(() -> runPostedAction(pinview));
    }
}
