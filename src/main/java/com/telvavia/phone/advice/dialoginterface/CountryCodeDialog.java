/*
 * Lets the user pick a country code from a searchable list. onCreate builds the views and shows an
 * empty list. It then queues a CountryLoadTask on a single worker thread, which fills the shared
 * countries list and posts a refresh back to the main thread through handler. The dialog is itself
 * the adapter's listener: a row click reaches onClickCountryCode, which forwards the chosen
 * countryBean to the caller's listener and closes the dialog. onStop shuts the worker down after
 * that one load.
 */
package com.telvavia.phone.advice.dialoginterface;

import app.feedback.MultiTextWatcher;
import app.listeners4.CountryCodeListener;
import apm.config.ApmConfigHandler;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.telvavia.phone.advice.adapters.CountryCodeAdapter;
import com.telvavia.phone.advice.beans.countryBean;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CountryCodeDialog extends Dialog implements CountryCodeListener {
    /**
     * Replaced on each showCountries call; the loader's refresh calls notifyDataSetChanged on
     * whichever adapter is current.
     */
    public CountryCodeAdapter adapter;
    public ApmConfigHandler binding;
    /**
     * Created empty in onCreate and filled off the main thread by CountryLoadTask; this same
     * object is handed to the adapter.
     */
    public ArrayList countries;
    /**
     * Bound to the main looper so the loader can post its UI refresh back from the worker thread.
     */
    public final Handler handler;
    public final CountryCodeListener listener;
    /**
     * A single worker thread, so tasks queued on it run one at a time in submission order.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Boolean allowBackDismiss;
    public final Context context;

    public CountryCodeDialog(Context context, CountryCodeListener countryCodeListener) {
        // The two-argument form lets back close the dialog.
        this(context, countryCodeListener, true);
    }

    /** With allowBackDismiss false, back keeps the dialog open and shows a hint instead. */
    public CountryCodeDialog(Context context, CountryCodeListener countryCodeListener, boolean allowBackDismiss) {
        super(context);
        this.handler = new Handler(Looper.getMainLooper());
        this.context = context;
        this.listener = countryCodeListener;
        this.allowBackDismiss = allowBackDismiss;
    }

    /**
     * Hides the no-match text, shows the list, and binds a new adapter over arrayList with this
     * dialog as its click listener. It reads binding, so it must run after onCreate has set it.
     */
    public final void showCountries(ArrayList arrayList) {
        ((TextView) this.binding.executor).setVisibility(View.GONE);
        ((RecyclerView) this.binding.store).setVisibility(View.VISIBLE);
        this.adapter = new CountryCodeAdapter(this.context, arrayList, this);
        ((RecyclerView) this.binding.store).setAdapter(this.adapter);
        this.adapter.notifyDataSetChanged();
    }

    @Override // android.app.Dialog
    public final void onBackPressed() {
        // allowBackDismiss is final and set only from a primitive boolean, so booleanValue()
        // cannot meet null.
        if (this.allowBackDismiss.booleanValue()) {
            super.onBackPressed();
            // Dialog.onBackPressed only cancels a cancelable dialog; the explicit dismiss() closes
            // it either way.
            dismiss();
        } else {
            Context context = this.context;
            // The hint is a string resource shown through SharedHelpers, and the dialog stays
            // open.
            com.instabug.bug.SharedHelpers.showStringToast(context, 2132017563, context, 0);
        }
    }

    @Override // android.app.Dialog
    public final void onStop() {
        super.onStop();
        // The only load is submitted in onCreate; let it finish, then release the worker thread.
        this.executor.shutdown();
    }

    @Override // app.listeners4.CountryCodeListener
    public final void onClickCountryCode(countryBean countrybean) {
        // The caller hears of the choice before dismissal, so its handler runs while the dialog is
        // still showing.
        this.listener.onClickCountryCode(countrybean);
        dismiss();
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Here requestWindowFeature comes after super.onCreate, but it is still before
        // setContentView, which is when it must already be set.
        requestWindowFeature(1);
        if (getWindow() != null) {
            getWindow().getAttributes().windowAnimations = 2132084005;
        }
        View inflate = getLayoutInflater().inflate(2131558648, null, false);
        // i tracks the ID being checked so the exception at the end names the first missing view.
        // The RelativeLayout and CardView are only checked for presence, not kept.
        int i = 2131362534;
        if (((RelativeLayout) ViewBindings.findChildViewById(inflate, i)) != null) {
            i = 2131362541;
            if (((CardView) ViewBindings.findChildViewById(inflate, i)) != null) {
                i = 2131364772;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, i);
                if (recyclerView != null) {
                    i = 2131365874;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                    if (textView != null) {
                        i = 2131365982;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
                        if (textView2 != null) {
                            i = 2131366227;
                            EditText editText = (EditText) ViewBindings.findChildViewById(inflate, i);
                            if (editText != null) {
                                // In the order the handler's slots are read: title (holder), search (queue), no-match
                                // line (executor), list (store).
                                this.binding = new ApmConfigHandler((RelativeLayout) inflate, textView, editText, textView2, recyclerView, 6);
                                setContentView((RelativeLayout) inflate);
                                // The list starts empty, so the adapter shows no rows until the
                                // loader fills this same object.
                                this.countries = new ArrayList();
                                // One semi-bold font is shared by the title, the search field and
                                // the no-match text.
                                Typeface createFromAsset = Typeface.createFromAsset(this.context.getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
                                ((TextView) this.binding.holder).setTypeface(createFromAsset);
                                ((EditText) this.binding.queue).setTypeface(createFromAsset);
                                EditText editText2 = (EditText) this.binding.queue;
                                editText2.setHint(this.context.getResources().getString(2132017924));
                                ((TextView) this.binding.executor).setTypeface(createFromAsset);
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
                                ((RecyclerView) this.binding.store).setLayoutManager(linearLayoutManager);
                                ((RecyclerView) this.binding.store).setHasFixedSize(true);
                                showCountries(this.countries);
                                // Queued after showCountries, so adapter is already set when the
                                // loader's main-thread refresh calls notifyDataSetChanged on it.
                                this.executor.execute(new CountryLoadTask(this, 0));
                                ((EditText) this.binding.queue).addTextChangedListener(new MultiTextWatcher(this, 11));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached when any required view is missing; the message names the resource for the ID
        // left in i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
