/*
 * Shows a dialog that lists years, newest first, and reports the chosen one to the listener given
 * at construction. init fills the list when the dialog is created and hands it to YearListAdapter
 * with this dialog as its click listener. Each click comes back through yearClick, which forwards
 * the year and position to the outer listener and closes the dialog.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.adapters.YearListAdapter;
import com.telvavia.phone.advice.interfaces.yearclicklisner;

import java.util.ArrayList;
import java.util.Calendar;

public class YearListDalog extends Dialog implements yearclicklisner {
    Context context;
    yearclicklisner lisner;
    ArrayList<String> years;
    private YearListAdapter yearAdapter;

    public YearListDalog(Context context,yearclicklisner lisner) {
        super(context);
        this.context= context;
        this.lisner=lisner;
        years=new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        }
        this.setContentView(R.layout.yeardialog);
        init();
    }

    private void init(){
        Typeface.createFromAsset(context.getAssets(), "OPENSANS-SEMIBOLD.TTF");
        Typeface.createFromAsset(context.getAssets(), "OPENSANS-SEMIBOLD.TTF");

        // years from the current one down to 1851
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Position 0 holds the current year and each later position is one year earlier; with a
        // current year of 1860 the loop adds ten strings, 1860 at position 0 down to 1851 at
        // position 9.
        while (year > 1850) {
            years.add(String.valueOf(year));
            year--;
        }

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.reclvYearList);
        // Tells the RecyclerView that its own size does not depend on the adapter's contents.
        recyclerView.setHasFixedSize(true);
        // use a linear layout manager
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);

        recyclerView.setLayoutManager(layoutManager);

        // specify an adapter
        yearAdapter = new YearListAdapter(context,years,YearListDalog.this);
        recyclerView.setAdapter(yearAdapter);


    }

    @Override
    public void yearClick(int year, int pos) {
        // The outer listener is called before dismiss, so it receives the selection while the
        // dialog is still showing.
        lisner.yearClick(year,pos);
        dismiss();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismiss();
    }
}
