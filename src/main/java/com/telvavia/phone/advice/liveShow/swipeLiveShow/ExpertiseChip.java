package com.telvavia.phone.advice.liveShow.swipeLiveShow;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The expertise chip of the live screen (a chip-view library class under a renamed name): a rounded
 * label whose background, text and stroke colours differ between the normal and the selected state.
 * c, d and q are whether the chip is selectable, closable and shows a close icon; s is its label.
 * Setters keep the values; a() applies them to the view.
 */
public class ExpertiseChip extends AppCompatTextView {

    public boolean c;
    public boolean d;
    public boolean q;
    public String s;

    private int chipBackgroundColor;
    private int chipSelectedBackgroundColor;
    private int chipTextColor;
    private int chipSelectedTextColor;
    private int chipCloseColor;
    private int chipSelectedCloseColor;
    private int selectedStrokeColor;
    private int cornerRadius;
    private int horizontalPadding;
    private boolean selectableWithoutIcon;

    public ExpertiseChip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
    }

    public static ExpertiseChip a(Context context, AttributeSet attrs, int defStyleAttr) {
        return new ExpertiseChip(context, attrs, defStyleAttr);
    }

    public void setChipBackgroundColor(int color) { chipBackgroundColor = color; a(); }

    public void setChipSelectedBackgroundColor(int color) { chipSelectedBackgroundColor = color; a(); }

    public void setChipTextColor(int color) { chipTextColor = color; a(); }

    public void setChipSelectedTextColor(int color) { chipSelectedTextColor = color; a(); }

    public void setChipCloseColor(int color) { chipCloseColor = color; }

    public void setChipSelectedCloseColor(int color) { chipSelectedCloseColor = color; }

    public void setSelectedStrokeColor(int color) { selectedStrokeColor = color; a(); }

    public void setCornerRadius(int radius) { cornerRadius = radius; a(); }

    public void setChipHorizontalPadding(int padding) {
        horizontalPadding = padding;
        setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
    }

    public void setChipSelectableWithoutIcon(boolean withoutIcon) { selectableWithoutIcon = withoutIcon; }

    /** The selected state's close and background colours and the chip's label. */
    public void c(int selectedCloseColor, int selectedBackgroundColor, String label) {
        chipSelectedCloseColor = selectedCloseColor;
        chipSelectedBackgroundColor = selectedBackgroundColor;
        s = label;
        setText(label);
        a();
    }

    /** Applies the colours and corner radius of the current state to the view. */
    public void a() {
        boolean selected = isSelected();
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(cornerRadius);
        background.setColor(selected ? chipSelectedBackgroundColor : chipBackgroundColor);
        if (selected && selectedStrokeColor != 0) {
            background.setStroke(2, selectedStrokeColor);
        }
        setBackground(background);
        setTextColor(ColorStateList.valueOf(selected ? chipSelectedTextColor : chipTextColor));
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        a();
    }
}
