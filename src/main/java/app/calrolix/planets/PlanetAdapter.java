/*
 * Feeds a RecyclerView with one card per planet entry, showing its name, degrees, motion, speed,
 * sign, sign lord, nakshatra, nakshatra lord and house. onCreateViewHolder inflates the row
 * layout, checks that each required child view exists, and wraps them in a FeedbackDialogBinding
 * stored on a PlanetViewHolder. onBindViewHolder later fills that binding from the PlanetData at
 * the same position. Both methods read the public context and planets fields directly, so these
 * must be assigned before the RecyclerView asks for items.
 */
package app.calrolix.planets;

import app.binding.FeedbackDialogBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.calrolix.apicall.birthdetails.beandata.PlanetData;
import com.telvavia.phone.advice.ratingReview.ReviewClickListener;

import java.text.DecimalFormat;
import java.util.ArrayList;

public final class PlanetAdapter extends RecyclerView.Adapter {
    /**
     * Used only to get the LayoutInflater in onCreateViewHolder, so a null value fails there.
     */
    public Context context;
    /**
     * Raw list whose elements are cast to PlanetData when bound. Its size is the item count, so a
     * null list makes getItemCount throw.
     */
    public ArrayList planets;

    @Override
    public final int getItemCount() {
        return this.planets.size();
    }

    /**
     * Assumes the holder came from onCreateViewHolder. The raw list element at position i must be
     * a PlanetData, or the cast throws ClassCastException.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PlanetViewHolder planetViewHolder = (PlanetViewHolder) viewHolder;
        PlanetData planetData = (PlanetData) this.planets.get(i);
        FeedbackDialogBinding feedbackDialogBinding = planetViewHolder.binding;
        feedbackDialogBinding.nameView.setText(planetData.getName());
        // Each degree gets at most two fraction digits and no padding, so a full degree of 245.678
        // and a norm degree of 5.5 give "245.68 - 5.5". A new DecimalFormat is built for every
        // value.
        feedbackDialogBinding.degreeView.setText(new DecimalFormat("##.##").format(planetData.getFullDegree()) + " - " + new DecimalFormat("##.##").format(planetData.getNormDegree()));
        // The boolean picks between two string resource ids, so the label comes from the app's
        // resources rather than the data.
        if (planetData.getIsRetro()) {
            feedbackDialogBinding.retroView.setText(R.string.retro);
        } else {
            feedbackDialogBinding.retroView.setText(R.string.direct);
        }
        feedbackDialogBinding.speedView.setText(new DecimalFormat("##.##").format(planetData.getSpeed()));
        feedbackDialogBinding.signLordView.setText(planetData.getSignLord());
        feedbackDialogBinding.signView.setText(planetData.getSign());
        feedbackDialogBinding.nakshatraView.setText(planetData.getNakshatra());
        feedbackDialogBinding.nakshatraLordView.setText(planetData.getNakshatraLord());
        // String.valueOf turns the house value into text; an int passed straight to setText would
        // be read as a resource id instead.
        feedbackDialogBinding.houseView.setText(String.valueOf(planetData.getHouse()));
        // Only the sign view gets a click listener: a ReviewClickListener built with this holder
        // and mode 18.
        feedbackDialogBinding.signView.setOnClickListener(new ReviewClickListener(planetViewHolder, 18));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates without attaching to the parent, because RecyclerView attaches the item view
        // itself.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.activity_planet_view_item, viewGroup, false);
        // missingId is set before each lookup. When a lookup returns null, the exception therefore
        // names the first absent view. The lookups run in a fixed order and stop at the first
        // failure.
        int missingId = R.id.about;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.about);
        if (linearLayout != null) {
            missingId = R.id.degree;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.degree);
            if (textView != null) {
                missingId = R.id.house;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.house);
                if (textView2 != null) {
                    missingId = R.id.nakshatra_lord;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.nakshatra_lord);
                    if (textView3 != null) {
                        missingId = R.id.nakshtra;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.nakshtra);
                        if (textView4 != null) {
                            missingId = R.id.planet_name;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.planet_name);
                            if (textView5 != null) {
                                missingId = R.id.planet_name_dig;
                                TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.planet_name_dig);
                                if (textView6 != null) {
                                    missingId = R.id.planet_name_pad;
                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, R.id.planet_name_pad);
                                    if (textView7 != null) {
                                        missingId = R.id.planet_speed;
                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, R.id.planet_speed);
                                        if (textView8 != null) {
                                            missingId = R.id.planet_sub_lord;
                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(inflate, R.id.planet_sub_lord);
                                            if (textView9 != null) {
                                                // The root is cast to CardView, so the row layout's
                                                // root must be a CardView.
                                                FeedbackDialogBinding feedbackDialogBinding = new FeedbackDialogBinding((CardView) inflate, linearLayout, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9);
                                                PlanetViewHolder planetViewHolder = new PlanetViewHolder((CardView) inflate);
                                                // Every new holder starts with expanded set to
                                                // false, whatever it showed before.
                                                planetViewHolder.expanded = false;
                                                planetViewHolder.binding = feedbackDialogBinding;
                                                return planetViewHolder;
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
        // Reached only when a lookup failed. getResourceName turns the recorded id into a readable
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
