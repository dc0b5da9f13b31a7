/*
 * Shows a list of City items as rows in a RecyclerView and reports taps back through an
 * AstroListClick listener. onCreateViewHolder inflates the row layout and builds an AstroList
 * holder, which looks up its views and registers itself as the click listener on the row
 * container. onBindViewHolder fills that holder from the city at the holder's adapter position,
 * and draws a city with a null name as a dark placeholder. On a tap, the holder writes the city id
 * into the adapter's single FilterFieldsForAstroList and passes that same object to the listener,
 * so each click overwrites the id a listener may still hold.
 */
package com.telvavia.phone.advice.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.HomeScreen.astroexpov2.astroexpov2bean.City;
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList;
import com.telvavia.phone.advice.interfaces.AstroListClick;
import com.telvavia.phone.advice.supportlayout.CircleTransFormForPicasso;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Extends the raw RecyclerView.Adapter, so holders arrive typed as RecyclerView.ViewHolder and
 * onBindViewHolder must check and cast them to AstroList.
 */
public class AstroCityHoreZonteal extends RecyclerView.Adapter

{
    Context context;

    /**
     * Stored by reference from the constructor. getItemCount, binding and clicks all read it live,
     * so a caller that changes it must notify the adapter.
     */
    private List<City> smtoplist;
    /**
     * Created once per adapter. Each click sets its city id and hands over the same instance.
     */
    private FilterFieldsForAstroList filterFields;
    /**
     * May be null. Taps are then ignored instead of failing.
     */
    AstroListClick lisner;
    Typeface typeJosefinSemiBold;

    public AstroCityHoreZonteal(Context context, List<City> smtoplist, AstroListClick lisner) {
        this.context = context;
        this.smtoplist = smtoplist;
        this.lisner = lisner;
        this.filterFields = new FilterFieldsForAstroList();

        // Loaded once here and applied to the name view of each new holder, so fonts are not read
        // from assets again on every bind.
        typeJosefinSemiBold = Typeface.createFromAsset(context.getAssets(), "OPENSANS-SEMIBOLD.TTF");
    }

    @Override
    public int getItemCount() {
        return smtoplist.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row's layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.astrolisthorezontaladapter, parent, false);
        return new AstroList(view);
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Uses the holder's current adapter position instead of the position argument, and this
        // index drives every list lookup below.
        int posi = holder.getAdapterPosition();


        if (holder instanceof AstroList) {
            // A city with a null name is drawn as a placeholder cell: default image and a dark
            // translucent background. Its name text is cleared in that case.
            if (smtoplist.get(posi).getName() != null) {
                ((AstroList) holder).lineavAstroClick.setBackgroundColor(ContextCompat.getColor(context, R.color.backgroundcolorapp));
                // Exceptions thrown while starting the load are sent to Crashlytics and printed.
                // Binding then goes on to set the name.
                try {
                    // The image is cropped to a circle, and the default drawable shows while
                    // loading and on error. NO_CACHE skips the memory cache lookup, so each bind
                    // fetches the image again.
                    Picasso.get().load(smtoplist.get(posi).getImage())
                            .transform(new CircleTransFormForPicasso())
                            .placeholder(R.drawable.pandit1_ji)
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .error(R.drawable.pandit1_ji).into(((AstroList) holder).imgvAstroImage);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }

                ((AstroList) holder).tvAstroName.setText(smtoplist.get(posi).getName());


                ((AstroList) holder).star1.setVisibility(View.GONE);
                ((AstroList) holder).star2.setVisibility(View.GONE);
                ((AstroList) holder).star3.setVisibility(View.GONE);
                ((AstroList) holder).star4.setVisibility(View.GONE);
                ((AstroList) holder).star5.setVisibility(View.GONE);
            } else {
                ((AstroList) holder).imgvAstroImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.pandit1_ji));
                ((AstroList) holder).tvAstroName.setText("");
                ((AstroList) holder).lineavAstroClick.setBackgroundColor(ContextCompat.getColor(context, R.color.black_trans80));
                ((AstroList) holder).star1.setVisibility(View.GONE);
                ((AstroList) holder).star2.setVisibility(View.GONE);
                ((AstroList) holder).star3.setVisibility(View.GONE);
                ((AstroList) holder).star4.setVisibility(View.GONE);
                ((AstroList) holder).star5.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Inner class, so it reads the adapter's typeface, list, listener, context and shared filter
     * object directly.
     */
    private class AstroList extends RecyclerView.ViewHolder implements View.OnClickListener {


        /**
         * Only the row container is registered for clicks, so onClick only ever sees that view id.
         */
        public AstroList(View view) {
            super(view);
            tvAstroName = view.findViewById(R.id.tvAstroName);
            tvAstroName.setTypeface(typeJosefinSemiBold);

            star1 = view.findViewById(R.id.star1);
            star2 = view.findViewById(R.id.star2);
            star3 = view.findViewById(R.id.star3);
            star4 = view.findViewById(R.id.star4);
            star5 = view.findViewById(R.id.star5);

            imgvAstroImage = view.findViewById(R.id.imgvAstroImage);

            lineavAstroClick = view.findViewById(R.id.lineavAstroClick);
            lineavAstroClick.setOnClickListener(this);
        }

        ImageView star1, star2, star3, star4, star5, imgvAstroImage;
        TextView tvAstroName;

        LinearLayout lineavAstroClick;

        @Override
        public void onClick(View v) {
            // Can be RecyclerView.NO_POSITION (-1) if the item was removed or a layout pass is
            // pending; the check below covers it.
            int pos = getAdapterPosition();
            switch (v.getId()) {
                case R.id.lineavAstroClick:
                    // Reads the static network flag at tap time. When it is false, a toast is
                    // shown and the listener is not called.
                    if (CommenUtil.networkConnectionCheck) {
                        // A null listener, NO_POSITION, or an index past the end of a list that
                        // has shrunk each drop the tap silently.
                        if (lisner != null && pos != RecyclerView.NO_POSITION && pos < smtoplist.size()) {
                            // The id is stored in its string form before the shared filter object
                            // goes to the listener.
                            filterFields.setCityId(String.valueOf(smtoplist.get(pos).getCityId()));
                            lisner.onClickAstro(pos, filterFields);
                        }
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }
}
