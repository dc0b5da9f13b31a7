/*
 * Shows a three-column grid of languages and reports the one the user picks. onCreate builds the
 * grid around an empty list, then starts an asset load on a single worker thread;
 * LanguageDialogRunnable fills the list and refreshes the adapter on the main thread through
 * handler. A pick is forwarded to the AltItemListener and closes the dialog.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.adapters.CardItemsAdapter;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.BufferedReader;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.listeners4.AltItemListener;
import app.listeners4.SecondaryItemListener;
import decoration.GridSpacingItemDecoration;
import language.Language2;
import app.strings.AppUtils;
import app.support.TaskHolder;

public final class LanguageSelectionDialog extends AlertDialog implements SecondaryItemListener {
    public final Context context;
    public final AltItemListener listener;
    public final Handler handler;
    public final ExecutorService executor;
    public BufferedReader reader;
    public TaskHolder binding;
    public CardItemsAdapter adapter;
    public ArrayList loadedLanguages;
    public String json;
    public ArrayList languages;

    public LanguageSelectionDialog(FragmentActivity activity, AltItemListener listener) {
        super(activity);
        // Starting empty lets the loader detect a failed read with isEmpty instead of a null
        // check.
        this.json = "";
        this.reader = null;
        // At most one worker thread, so loads from repeated onCreate calls run one after another.
        // The thread ends as soon as the queue is empty, so it does not outlive the dialog.
        this.executor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
        // Bound to the main looper so the loader's second pass runs on the UI thread, where the
        // adapter may be updated.
        this.handler = new Handler(Looper.getMainLooper());
        this.context = activity;
        this.listener = listener;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getWindow() != null) {
            this.getWindow().clearFlags(131080);
            this.getWindow().getAttributes().windowAnimations = 2132084005;
        }

        this.binding = TaskHolder.inflateListBinding(this.getLayoutInflater(), null);
        this.setContentView((RelativeLayout) this.binding.primary);
        // Side effect: refreshes the shared static network flag that other dialog handlers read.
        AdviceUtils.isNetworkConnected = AppUtils.isNetworkAvailable(this.context);
        // A fresh list on each onCreate; the adapter below is built on this exact object, which
        // the loader later refills.
        this.languages = new ArrayList();
        ((RecyclerView) this.binding.tertiary).setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.context, 3);
        ((RecyclerView) this.binding.tertiary).setLayoutManager(gridLayoutManager);
        int spacing = this.context.getResources().getDimensionPixelSize(2131166265);
        ((RecyclerView) this.binding.tertiary).addItemDecoration(new GridSpacingItemDecoration(3, spacing, true));
        ArrayList items = this.languages;
        Context context = this.context;
        SecondaryItemListener listener = this;
        this.adapter = new CardItemsAdapter((FragmentActivity) context, items, listener);
        ((RecyclerView) this.binding.tertiary).setAdapter(this.adapter);
        // The load starts last, after the adapter exists, because the loader's second pass calls
        // notifyDataSetChanged on it.
        this.executor.execute(new LanguageDialogRunnable(this, 0));
    }

    @Override
    public final void onItemSelected(int position, Language2 item) {
        if (this.listener != null) {
            this.listener.onAltItemClick(position, item);
        }

        // Dismisses even when no listener is set, so a pick always closes the dialog.
        this.dismiss();
    }
}
