package com.instabug.survey.ui.custom;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;

/**
 * The NPS score row: scores 0 to 10, one cell each. i holds each cell's bounds (filled when the view
 * is sized), score the chosen score (-1 for none), e the score last reported to h, and r the cell
 * height that the accessibility bounds derive their top edge from.
 */
public abstract class NpsAbstractView extends View {
    /** Told of the score the user picked. */
    public interface OnScoreSelectedListener {
        void k(int score);
    }

    public static final int SCORES = 11;
    public OnScoreSelectedListener h;
    public int e = -1;
    public int score = -1;
    public int r;
    public final ArrayList<Rect> i = new ArrayList<>();

    public NpsAbstractView(Context context) {
        super(context);
    }

    public void setScore(int score) {
        this.score = score;
        this.e = score;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Equal cells side by side; a width of 1100 gives cells of 100.
        i.clear();
        int cell = w / SCORES;
        for (int index = 0; index < SCORES; index++) {
            i.add(new Rect(index * cell, 0, (index + 1) * cell, h));
        }
        r = h;
    }
}
