/*
 * Shows a searchable list of cities and reports the chosen one to a CityClickLisner. init sets up
 * the search field and the RecyclerView and shows the full list. On each text change, the full
 * list is shown again if the field is empty, and otherwise the cities are filtered by
 * case-insensitive substring. The dialog passes itself as the click listener to each CityAdapeter
 * it creates, so a click forwards the position and city to the caller's listener and closes the
 * dialog.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.adapters.CityAdapeter;
import com.telvavia.phone.advice.apicall.usermydetail.getbirthdetailedit.userbirthbeandata.City;
import com.telvavia.phone.advice.interfaces.CityClickLisner;
import com.telvavia.phone.advice.supportlayout.SimpleDividerItemDecoration;

import java.util.ArrayList;

public class CityListDialog extends Dialog implements CityClickLisner {
    private Context context;
    private TextView tvNomatchFound;
    private RecyclerView reclvCountryList;
    private EditText tvSplecality;
    ArrayList<City> city;
    private CityClickLisner lisner;

    public CityListDialog(Context context, ArrayList<City> city, CityClickLisner lisner) {
        super(context);
        // The caller's list is kept as the same object. Each reset shows that list again, and
        // filtering reads from it.
        this.city = city;
        this.context = context;
        this.lisner = lisner;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if(getWindow()!=null){
            getWindow().getAttributes().windowAnimations= R.style.dialog_animation;
        }
        setContentView(R.layout.countrylistdialog);
        init();
    }

    private void init() {
        Typeface.createFromAsset(context.getAssets(), "OPENSANS-REGULAR.TTF");
        Typeface typefaceSemiBold = Typeface.createFromAsset(context.getAssets(), "OPENSANS-SEMIBOLD.TTF");

        tvSplecality = findViewById(R.id.tvSplecality);
        tvSplecality.setTypeface(typefaceSemiBold);
        reclvCountryList = findViewById(R.id.reclvCountryList);
        tvSplecality.setHint("Enter City Name");
        tvNomatchFound=findViewById(R.id.tvNomatchFound);
        tvNomatchFound.setTypeface(typefaceSemiBold);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        reclvCountryList.setLayoutManager(mLayoutManager);
        reclvCountryList.setHasFixedSize(true);
        reclvCountryList.addItemDecoration(new SimpleDividerItemDecoration(context));
        // On first show, every city is listed before the user types anything.
        loadAdaptor(city);

        tvSplecality.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {

            }
            @Override
            public void onTextChanged(CharSequence p1, int what, int before, int count) {

                // The emptiness check uses the untrimmed text, so a field holding only spaces
                // reaches filter as an empty string, which every name contains, and so every city
                // is listed.
                if(tvSplecality.getText().toString().length()==0){
                    loadAdaptor(city);
                }else {
                    filter(tvSplecality.getText().toString().trim());
                }

            }
            @Override
            public void afterTextChanged(Editable p1) {}
        } );

    }

    private void loadAdaptor(ArrayList<City> city) {
        tvNomatchFound.setVisibility(View.GONE);
        reclvCountryList.setVisibility(View.VISIBLE);
        // A new adapter is built and attached on every reset or filter pass, instead of changing
        // the data of an existing one.
        CityAdapeter adapeter = new CityAdapeter(context, city,this);
        reclvCountryList.setAdapter(adapeter);
        adapeter.notifyDataSetChanged();
    }

    /**
     * The filter is case-insensitive. For example, typing "PUR" keeps "Jaipur" and "Nagpur"
     * because both sides are lowercased before contains is checked.
     */
    private void filter(String charString)
    {
        ArrayList<City> qualificationsModels = new ArrayList<>();

        for(City cityModels :city)
        {
            // Every City in the list must have a non-null name, or this check throws while the
            // user types.
            if ((cityModels.getName().toLowerCase().contains(charString.toLowerCase())))
            {
                qualificationsModels.add(cityModels);
            }
        }
        // When nothing matches, the previous adapter stays attached but is hidden, and the
        // no-match text is shown in its place.
        if (qualificationsModels.size()!=0) {
            tvNomatchFound.setVisibility(View.GONE);
            reclvCountryList.setVisibility(View.VISIBLE);
            loadAdaptor(qualificationsModels);
        }else {
            tvNomatchFound.setVisibility(View.VISIBLE);
            reclvCountryList.setVisibility(View.GONE);
        }
    }


    @Override
    public void onBackPressed() {
        // The back key closes the dialog without reporting a city.
        CityListDialog.this.dismiss();
    }

    @Override
    public void clickCity(int position, City city) {
        // The caller's listener receives the click before the dialog is dismissed.
        lisner.clickCity(position,city);
        CityListDialog.this.dismiss();
    }
}
