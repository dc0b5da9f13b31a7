/*
 * Shows a searchable list of countries read from an asset file. onCreate wires a search box and
 * the list to the shown list, then starts a worker thread that parses the asset into a local list.
 * The worker posts that list back to the main thread, where it becomes countries and the current
 * search text is applied. filter rebuilds shown from countries in place and notifies the adapter.
 * The dialog acts as the adapter's tap listener and forwards the pick before dismissing.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.adapters.CountryAdapterRecaclerView;
import com.telvavia.phone.advice.beans.countryBean;
import com.telvavia.phone.advice.interfaces.CountryListGetCountryCode;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The country picker of the phone number fields: the countries of the listofcountry.dat asset (one
 * "name,iso,dial code,flag" line each), filtered by what is typed (name or dial code). A tap hands
 * the country to the listener's onClickCountryCode and closes the picker.
 */
public class CountryListDialog extends Dialog implements CountryListGetCountryCode {

    private final Context context;
    private final CountryListGetCountryCode listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * All parsed countries, written only on the main thread once loading is done.
     */
    private final ArrayList<countryBean> countries = new ArrayList<>();
    /**
     * The list the adapter draws; filter refills this same instance, so the adapter never needs a
     * new list.
     */
    private final ArrayList<countryBean> shown = new ArrayList<>();
    private RecyclerView countryList;

    public CountryListDialog(Context context, CountryListGetCountryCode listener, boolean cancelable) {
        super(context);
        this.context = context;
        this.listener = listener;
        setCancelable(cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_country_list);
        countryList = findViewById(R.id.rvCountryList);
        countryList.setLayoutManager(new LinearLayoutManager(context));
        countryList.setAdapter(new CountryAdapterRecaclerView(context, shown, this));
        EditText search = findViewById(R.id.etCountrySearch);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change. Before loading ends countries is empty, so the list stays
                // empty until the posted load reapplies the text.
                filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        new Thread(this::loadCountries).start();
    }

    /** Reads the asset off the main thread; the list is shown once it is complete. */
    private void loadCountries() {
        // Collected locally so the worker never touches the lists the main thread reads.
        ArrayList<countryBean> loaded = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open("listofcountry.dat"), StandardCharsets.UTF_8))) {
            String line;
            int index = 0;
            while ((line = reader.readLine()) != null) {
                // Blank lines are skipped and do not use up an index: lines A, blank, B get
                // indexes 0 and 1.
                if (!line.trim().isEmpty()) {
                    loaded.add(new countryBean(context, line, index++));
                }
            }
        } catch (IOException e) {
            // After a read failure the countries parsed so far are still posted and shown.
            com.instabug.bug.SharedHelpers.recordException(e);
        }
        mainHandler.post(() -> {
            countries.clear();
            countries.addAll(loaded);
            EditText search = findViewById(R.id.etCountrySearch);
            filter(search.getText().toString());
        });
    }

    /** Countries whose name starts with the text, or whose dial code does ("+" ignored). */
    public void filter(String text) {
        // Example: " +91 " trims to "+91", loses the plus, and matches dial codes starting with
        // "91". An empty query keeps every country, and dial codes are compared as they are,
        // without lowercasing.
        String query = text.trim().toLowerCase(Locale.ROOT);
        if (query.startsWith("+")) {
            query = query.substring(1);
        }
        shown.clear();
        for (countryBean country : countries) {
            if (query.isEmpty() || country.name.toLowerCase(Locale.ROOT).startsWith(query)
                    || country.dialCode.startsWith(query)) {
                shown.add(country);
            }
        }
        // filter is public and may run before onCreate sets up the list, so the notify is skipped
        // in that case.
        if (countryList != null && countryList.getAdapter() != null) {
            countryList.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onClickCountryCode(countryBean country) {
        listener.onClickCountryCode(country);
        dismiss();
    }
}
