/*
 * Row holder for a ChatMessageAdapter card that offers recharge packs as radio buttons. The
 * constructor checks fifteen required child views in a fixed order. It keeps the card, button,
 * first progress bar, radio group and four text views in a PlayerItemBinding, and wires the radio
 * group to a RadioCheckListener. items and data hold this row's packs, as a list and as a map
 * keyed by radio button id, and callers reach them through the typed getters.
 */
package com.telvavia.phone.advice.adapters;

import app.ui.callbacks.RadioCheckListener;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.HashMap;

import player.PlayerItemBinding;

public final class RadioGroupViewHolder extends RecyclerView.ViewHolder {

    public final PlayerItemBinding binding;
    public final ArrayList items;
    public final ClickDispatcher clickDelegate;
    /**
     * data has no initial value, so getPacksById returns null until setPacksById has been called.
     */
    public HashMap data;
    public final ChatMessageAdapter adapter;


    public RadioGroupViewHolder(ChatMessageAdapter chatMessageAdapter, View view) {
        super(view);
        // items is final and never replaced, so callers fill this same list in place, and
        // getRechargePacks always returns it.
        this.items = new ArrayList<>();
        // Created for callers, who reach it through getRechargeClickListener; this constructor
        // attaches only the radio group listener.
        this.clickDelegate = new ClickDispatcher(this, 2);
        this.adapter = chatMessageAdapter;
        // id of the first missing child view, reported in the exception below
        int i = 2131362022;
        // The nested checks stop at the first missing view. Because i is updated before each
        // lookup, a layout without the radio group leaves i at 2131364963, and the exception names
        // that resource.
        if ((Barrier) ViewBindings.findChildViewById(view, 2131362022) != null) {
            i = 2131362057;
            if ((Guideline) ViewBindings.findChildViewById(view, 2131362057) != null) {
                i = 2131362159;
                Button button = (Button) ViewBindings.findChildViewById(view, 2131362159);
                if (button != null) {
                    i = 2131362735;
                    if ((Guideline) ViewBindings.findChildViewById(view, 2131362735) != null) {
                        i = 2131363778;
                        // The barrier, guidelines, image view, second progress bar and scroll view
                        // are only checked for presence; none of them is stored.
                        if ((ImageView) ViewBindings.findChildViewById(view, 2131363778) != null) {
                            i = 2131364595;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131364595);
                            if (progressBar != null) {
                                i = 2131364699;
                                if ((ProgressBar) ViewBindings.findChildViewById(view, 2131364699) != null) {
                                    i = 2131364767;
                                    if ((HorizontalScrollView) ViewBindings.findChildViewById(view, 2131364767) != null) {
                                        i = 2131364963;
                                        RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, 2131364963);
                                        if (radioGroup != null) {
                                            i = 2131365229;
                                            if ((Guideline) ViewBindings.findChildViewById(view, 2131365229) != null) {
                                                i = 2131365509;
                                                if ((Guideline) ViewBindings.findChildViewById(view, 2131365509) != null) {
                                                    i = 2131366513;
                                                    TextView firstText = (TextView) ViewBindings.findChildViewById(view,
                                                            2131366513);
                                                    if (firstText != null) {
                                                        i = 2131366657;
                                                        TextView secondText = (TextView) ViewBindings.findChildViewById(view,
                                                                2131366657);
                                                        if (secondText != null) {
                                                            i = 2131366663;
                                                            TextView thirdText = (TextView) ViewBindings.findChildViewById(view,
                                                                    2131366663);
                                                            if (thirdText != null) {
                                                                i = 2131366677;
                                                                TextView fourthText = (TextView) ViewBindings.findChildViewById(view,
                                                                        2131366677);
                                                                if (fourthText != null) {
                                                                    // The root view is cast to CardView, so a layout
                                                                    // whose root is another type throws
                                                                    // ClassCastException here.
                                                                    this.binding = new PlayerItemBinding((CardView) view, button,
                                                                            progressBar, radioGroup, firstText, secondText,
                                                                            thirdText, fourthText, 8);
                                                                    // Registered only after every lookup has succeeded
                                                                    // and binding has been assigned.
                                                                    radioGroup.setOnCheckedChangeListener(new RadioCheckListener(this, 2));
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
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
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The row's names for its pack list, its recharge click and its packs by radio button id.
    @SuppressWarnings("unchecked")
    public ArrayList<com.telvavia.phone.advice.main.model.RechargePackDetails> getRechargePacks() {
        // The raw list is returned under the typed signature without checks; an element of another
        // type only fails when a caller reads it as RechargePackDetails.
        return items;
    }

    public ClickDispatcher getRechargeClickListener() {
        return clickDelegate;
    }

    @SuppressWarnings("unchecked")
    public HashMap<Integer, com.telvavia.phone.advice.main.model.RechargePackDetails> getPacksById() {
        // The same unchecked rule applies: a raw map with other value types only fails when a
        // caller reads a value as RechargePackDetails.
        return data;
    }

    public void setPacksById(HashMap<Integer, com.telvavia.phone.advice.main.model.RechargePackDetails> packsById) {
        // Stores the given map reference itself, so later changes the caller makes to it are
        // visible through getPacksById.
        data = packsById;
    }
}
