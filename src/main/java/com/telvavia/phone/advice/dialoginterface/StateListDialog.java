/*
 * Lets the user pick one state from a list the caller provides, with a search box that narrows the
 * list by name. init sets up the views and shows the full list. After that, every text change
 * either restores the full list, when the box is empty, or filters it by case-insensitive
 * substring. Each time the list is shown, a new StateAdapeter is built with this dialog as its
 * click callback. clickState forwards the chosen state to the outer listener and closes the
 * dialog. Filtering always builds a new list and leaves the caller's list untouched.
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
import com.telvavia.phone.advice.adapters.StateAdapeter;
import com.telvavia.phone.advice.apicall.usermydetail.getbirthdetailedit.userbirthbeandata.StateProvince;
import com.telvavia.phone.advice.interfaces.StateClickLisaner;
import com.telvavia.phone.advice.supportlayout.SimpleDividerItemDecoration;

import java.util.ArrayList;

public class StateListDialog extends Dialog implements StateClickLisaner {
    ArrayList<StateProvince> stateProvince;
    private StateClickLisaner lisner;
    private Context context;
    private EditText tvSplecality;
    private RecyclerView reclvCountryList;
    private TextView tvNomatchFound;

    public StateListDialog(Context context, ArrayList<StateProvince> stateProvince, StateClickLisaner lisner) {
        super(context);
        this.stateProvince = stateProvince;
        this.context = context;
        this.lisner = lisner;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow()!=null) {
            getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        }
        setContentView(R.layout.countrylistdialog);
        init();
    }


    private void init() {

        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "OPENSANS-SEMIBOLD.TTF");

        tvSplecality = (EditText) findViewById(R.id.tvSplecality);
        tvSplecality.setTypeface(typeface);
        reclvCountryList = (RecyclerView) findViewById(R.id.reclvCountryList);
        // This hint is set in code, so it replaces any hint in the shared country-list layout.
        tvSplecality.setHint("Enter State Name");
        tvNomatchFound = (TextView) findViewById(R.id.tvNomatchFound);
        tvNomatchFound.setTypeface(typeface);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        reclvCountryList.setLayoutManager(linearLayoutManager);
        reclvCountryList.setHasFixedSize(true);
        RecyclerView.ItemDecoration dividerItemDecoration = new SimpleDividerItemDecoration(context);
        reclvCountryList.addItemDecoration(dividerItemDecoration);
        loadAdaptor(stateProvince);
        tvSplecality.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequenceo, int i, int i1, int i2) {

                // The length check uses the untrimmed text. Input of only spaces therefore goes to
                // filter as "", which every name contains, so the whole list is shown.
                if (tvSplecality.getText().toString().length() == 0) {
                    //We are calling the function to load the adaptor
                    loadAdaptor(stateProvince);
                } else {
                    filter(tvSplecality.getText().toString().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Building a fresh adapter on every call resets the list to its top.
     */
    private void loadAdaptor(ArrayList<StateProvince> stateProvince) {
        tvNomatchFound.setVisibility(View.GONE);
        reclvCountryList.setVisibility(View.VISIBLE);
        // This dialog receives the state clicks from the adapter
        StateAdapeter listAdapterSpeciality = new StateAdapeter(context, stateProvince, this);
        reclvCountryList.setAdapter(listAdapterSpeciality);
        listAdapterSpeciality.notifyDataSetChanged();
    }

    @Override
    public void clickState(int poession, StateProvince stateProvince) {
        // The caller's listener is called directly, so it must be non-null.
        lisner.clickState(poession, stateProvince);
        dismiss();
    }

    private void filter(String text) {
        //Creating the new arayList for the filtr
        ArrayList<StateProvince> newArrayList = new ArrayList<>();
        //Looping over the states
        for (StateProvince stateProvince1 : stateProvince) {
            // Matching lowercases both sides with the default locale. For example, "car" matches
            // both "North Carolina" and "South Carolina". getName must not return null.
            if (stateProvince1.getName().toLowerCase().contains(text.toLowerCase())) {
                newArrayList.add(stateProvince1);
            }
        }
        // When nothing matches, the old adapter stays attached but hidden, and the no-match
        // message is shown instead.
        if (newArrayList.size() != 0) {
            tvNomatchFound.setVisibility(View.GONE);
            reclvCountryList.setVisibility(View.VISIBLE);
            loadAdaptor(newArrayList);
        } else {
            tvNomatchFound.setVisibility(View.VISIBLE);
            reclvCountryList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the dialog without calling the listener.
        dismiss();
    }
}
