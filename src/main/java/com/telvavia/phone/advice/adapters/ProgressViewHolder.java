/*
 * Row holder for a ChatMessageAdapter card with a button and progress bars. The constructor
 * checks, in a fixed order, that every required child view exists. It then builds CardBinding from
 * the card, the button, the first progress bar and the text view, and routes button clicks to a
 * ClickDispatcher created with this holder and 0. The progress field is written by
 * SizeAnimationListener kind 0 while it animates the binding's secondary bar, so getStartValue
 * returns the last animated value.
 */
package com.telvavia.phone.advice.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import cards.CardBinding;

public final class ProgressViewHolder extends RecyclerView.ViewHolder {
    public final ClickDispatcher clickDelegate;
    public final CardBinding binding;
    public int progress;
    public final ChatMessageAdapter adapter;

    public ProgressViewHolder(ChatMessageAdapter adapter, View itemView) {
        super(itemView);
        this.progress = 0;
        this.clickDelegate = new ClickDispatcher(this, 0);
        this.adapter = adapter;
        // id of the first missing child view, reported in the exception below
        int i = 2131362057;
        // Each step sets i before its lookup, so on the first null i holds that view's id: if the
        // button is missing, i is 2131362159 when the chain falls through. Guidelines and the
        // second progress bar are only checked for presence and are not kept.
        if ((Guideline) ViewBindings.findChildViewById(itemView, 2131362057) != null) {
            i = 2131362159;
            Button button = (Button) ViewBindings.findChildViewById(itemView, 2131362159);
            if (button != null) {
                i = 2131362735;
                if ((Guideline) ViewBindings.findChildViewById(itemView, 2131362735) != null) {
                    i = 2131364595;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(itemView, 2131364595);
                    if (progressBar != null) {
                        i = 2131364699;
                        if ((ProgressBar) ViewBindings.findChildViewById(itemView, 2131364699) != null) {
                            i = 2131365229;
                            if ((Guideline) ViewBindings.findChildViewById(itemView, 2131365229) != null) {
                                i = 2131365509;
                                if ((Guideline) ViewBindings.findChildViewById(itemView, 2131365509) != null) {
                                    i = 2131366513;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(itemView, 2131366513);
                                    if (textView != null) {
                                        // itemView is cast to CardView, so a row whose root is
                                        // another type throws ClassCastException here.
                                        this.binding = new CardBinding((CardView) itemView, button, progressBar, textView);
                                        // The click listener is attached only after every lookup
                                        // has succeeded.
                                        button.setOnClickListener(this.clickDelegate);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its resource name for the message; it throws
        // Resources.NotFoundException if the id is unknown.
        String resourceName = itemView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The row's names for its recharge click and the value its bar starts from.
    public ClickDispatcher getClickListener() {
        return clickDelegate;
    }

    public int getStartValue() {
        return progress;
    }
}
