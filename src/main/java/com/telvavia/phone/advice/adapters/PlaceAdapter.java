/*
 * Lists MainDataPlace results. onCreateViewHolder inflates a row with two text views and an image,
 * checks that each exists, and stores them in a DualRelativeBinding on a PlaceViewHolder.
 * onBindViewHolder builds the first line from the place's type and address, puts the display name
 * on the second line, and attaches an AdapterClickListener that carries the row position. Light
 * and semi-bold Open Sans typefaces are loaded once in the constructor and applied when holders
 * are created.
 */
package com.telvavia.phone.advice.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import listeners.AdapterClickListener;
import app.binding.DualRelativeBinding;
import app.listeners4.PlaceClickListener;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.placeapicall.placeapinewcall.placebean.AddressNew;
import com.telvavia.phone.advice.apicall.placeapicall.placeapinewcall.placebean.MainDataPlace;

import java.util.ArrayList;

public final class PlaceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final PlaceClickListener placeClickListener;
    public final ArrayList<MainDataPlace> places;

    public final Context context;

    public PlaceAdapter(Context context, ArrayList<MainDataPlace> places, PlaceClickListener placeClickListener) {
        this.context = context;
        // The typeface fields are declared below the constructor, but as finals they still have to
        // be assigned here.
        this.lightTypeface = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-LIGHT.TTF");
        this.semiBoldTypeface = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
        this.placeClickListener = placeClickListener;
        this.places = places;
    }

    public final Typeface lightTypeface;
    public final Typeface semiBoldTypeface;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater comes from the adapter's context. attachToRoot is false because
        // RecyclerView attaches the item view itself.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.my_text_view, parent, false);
        // Each lookup records its id first, so the exception after the nested checks names
        // whichever view was missing.
        int id = R.id.first_text;
        TextView textView = ViewBindings.findChildViewById(view, R.id.first_text);
        if (textView != null) {
            id = R.id.first_image_left;
            ImageView locationImg = ViewBindings.findChildViewById(view, R.id.first_image_left);
            if (locationImg != null) {
                // The root is cast to RelativeLayout and passed twice to the binding.
                RelativeLayout relativeLayout = (RelativeLayout) view;
                id = R.id.second_text;
                TextView secondText = ViewBindings.findChildViewById(view, R.id.second_text);
                if (secondText != null) {
                    // The location image is only checked for presence; it is not passed into this
                    // binding.
                    DualRelativeBinding dualRelativeBinding = new DualRelativeBinding(relativeLayout, textView, relativeLayout, secondText, 1);


                    PlaceViewHolder viewHolder = new PlaceViewHolder(relativeLayout);
                    viewHolder.binding = dualRelativeBinding;

                    // Fonts are applied only at creation, because each holder's views keep them
                    // across binds.
                    textView.setTypeface(semiBoldTypeface);
                    secondText.setTypeface(lightTypeface);
                    return viewHolder;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PlaceViewHolder placeViewHolder = (PlaceViewHolder) holder;
        // The holder's own position can be -1 while it is detached. The guard below then returns
        // and leaves the previous row's text in place.
        int adapterPosition = placeViewHolder.getBindingAdapterPosition();
        if (adapterPosition < 0 || adapterPosition >= places.size()) {
            return; // Invalid or out-of-bound adapter position
        }
        AddressNew addressNew = places.get(adapterPosition).getAddress();
        StringBuffer firstText = new StringBuffer();

        String placeType = places.get(adapterPosition).getType();

        if (addressNew != null) {
            // For places whose type is City, Town or Locality, in any letter case, the address
            // name is tried first as the label.
            if (placeType != null &&
                    (placeType.equalsIgnoreCase("City") ||
                            placeType.equalsIgnoreCase("Town") ||
                            placeType.equalsIgnoreCase("Locality"))) {
                if (addressNew.getName() != null) {
                    firstText.append(addressNew.getName());
                }
            }

            // Otherwise the label is the first non-null of city, county, state district, city
            // district, town, village and name, in that order. For example, a Village with a null
            // city and county K gives K.
            if (firstText.toString().isEmpty()) {
                if (addressNew.getCity() != null) {
                    firstText.append(addressNew.getCity());
                } else if (addressNew.getCounty() != null) {
                    firstText.append(addressNew.getCounty());
                } else if (addressNew.getStateDistrict() != null) {
                    firstText.append(addressNew.getStateDistrict());
                } else if (addressNew.getCity_district() != null) {
                    firstText.append(addressNew.getCity_district());
                } else if (addressNew.getTown() != null) {
                    firstText.append(addressNew.getTown());
                } else if (addressNew.getVillage() != null) {
                    firstText.append(addressNew.getVillage());
                } else if (addressNew.getName() != null) {
                    firstText.append(addressNew.getName());
                }
            }

            // State and country are each appended after a comma with no space. City A, state B and
            // country C give A,B,C, while only state B and country C give ,B,C.
            if (addressNew.getState() != null) {
                firstText.append(",");
                firstText.append(addressNew.getState());
            }

            if (addressNew.getCountry() != null) {
                firstText.append(",");
                firstText.append(addressNew.getCountry());
            }

            // Visibility is restored here because a recycled holder may have been hidden by an
            // earlier bind with a null address.
            placeViewHolder.binding.firstText.setVisibility(View.VISIBLE);
            placeViewHolder.binding.firstText.setText(firstText);
        } else {
            // Handle the case where addressNew is null
            placeViewHolder.binding.firstText.setVisibility(View.GONE);
        }

        // The display name is set on every bind, even when the address is null and the first line
        // is hidden.
        placeViewHolder.binding.secondText.setText(places.get(adapterPosition).getDisplayName());

        // The listener captures adapterPosition at bind time. If items are inserted above this
        // row, it keeps the old position until the row is bound again.
        AdapterClickListener placeClick = new AdapterClickListener(this, adapterPosition, 6);
        placeViewHolder.binding.firstPanel.setOnClickListener(placeClick);
    }

    @Override
    public int getItemCount() {
        return places.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes whenever items move.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type puts each row in its own type. Holders are then
        // reused only for the same position, and onCreateViewHolder runs at least once per
        // position while ignoring viewType.
        return position;
    }
}
