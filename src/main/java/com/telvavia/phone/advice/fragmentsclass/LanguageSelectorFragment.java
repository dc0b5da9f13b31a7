/*
 * Shows a three-column grid of languages and passes the chosen one to the host activity, which is
 * expected to implement SecondaryItemListener. onCreateView builds the grid and starts a
 * LanguageSelectorLoadRunnable on a single-thread executor. That loader writes reader,
 * languageJson and languages from the background thread, then fills languageList on the main
 * thread through handler. Choosing the entry named "Other" opens a LanguageSelectionDialog instead
 * of notifying the host.
 */
package com.telvavia.phone.advice.fragmentsclass;

import app.listeners4.AltItemListener;
import app.listeners4.SecondaryItemListener;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.strings.AppUtils;
import app.support.TaskHolder;

import decoration.GridSpacingItemDecoration;

import crash.CrashReporter;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.adapters.CardItemsAdapter;
import com.telvavia.phone.advice.dialoginterface.LanguageSelectionDialog;
import com.telvavia.phone.advice.utils.AdviceUtils;

import language.Language2;

import java.io.BufferedReader;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LanguageSelectorFragment extends Fragment implements SecondaryItemListener, AltItemListener {

    /**
     * Saved in onAttach; the loader opens the language asset through it.
     */
    public Context context;
    public CardItemsAdapter adapter;
    /**
     * This is the adapter's backing list. The loader fills it in place with clear and addAll, so
     * the field must not be reassigned once the adapter holds it.
     */
    public ArrayList languageList;
    public LanguageSelectionDialog dialog;

    /**
     * Null when the host does not implement the interface, and then selections are dropped.
     */
    public SecondaryItemListener listener;

    public TaskHolder binding;
    /**
     * The single thread runs load steps one at a time, in the order they were submitted; it is
     * shut down in onDestroy.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * The loader posts its view update through this main-looper handler.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Scratch state written by the loader on the executor thread: the asset reader, the raw JSON
     * text and the parsed list before it is trimmed into languageList.
     */
    public BufferedReader reader = null;
    public ArrayList languages = null;
    public String languageJson = "";

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        try {
            this.listener = (SecondaryItemListener) context;
        } catch (ClassCastException e) {
            // The cast failure is only recorded, and listener stays null.
            CrashReporter.getInstance().recordException(e);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = TaskHolder.inflateListBinding(layoutInflater, viewGroup);
        // Without an activity, no adapter is created and no load starts, but the inflated root is
        // still returned.
        if (getActivity() != null) {
            this.languageList = new ArrayList();
            ((RecyclerView) this.binding.tertiary).setHasFixedSize(true);
            ((RecyclerView) this.binding.tertiary).setLayoutManager(new GridLayoutManager(getActivity(), 3));
            ((RecyclerView) this.binding.tertiary).addItemDecoration(new GridSpacingItemDecoration(3, getResources().getDimensionPixelSize(R.dimen.fourteen), true));
            this.adapter = new CardItemsAdapter(getActivity(), this.languageList, this);
            ((RecyclerView) this.binding.tertiary).setAdapter(this.adapter);
            // Mode 0 reads and parses the asset off the main thread.
            this.executor.execute(new LanguageSelectorLoadRunnable(this,0));
        }
        return (RelativeLayout) this.binding.primary;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // Refreshes the shared network flag that SearchTextWatcher checks before scheduling a
            // place search.
            AdviceUtils.networkAvailable = AppUtils.isNetworkAvailable(getActivity());
        }
    }

    @Override
    public final void onDestroy() {
        // After shutdown the loader stops queueing itself again. A task already submitted still
        // runs and can still post its update.
        this.executor.shutdown();
        super.onDestroy();
    }

    @Override
    public final void onItemSelected(int i, Language2 language2) {
        // Entries with a null name are ignored.
        if (language2.getName() != null) {
            if (language2.getName().equals("Other")) {
                // Any earlier dialog is dismissed and dropped before a new one opens, so repeated
                // taps do not stack dialogs.
                LanguageSelectionDialog languageSelectionDialog = this.dialog;
                if (languageSelectionDialog != null) {
                    if (languageSelectionDialog.isShowing()) {
                        this.dialog.dismiss();
                    }
                    this.dialog = null;
                }
                if (getActivity() != null) {
                    // The fragment itself is passed to the dialog as its callback.
                    this.dialog = new LanguageSelectionDialog(getActivity(), this);
                    this.dialog.show();
                }
                return;
            }
            SecondaryItemListener secondaryItemListener = this.listener;
            if (secondaryItemListener != null) {
                secondaryItemListener.onItemSelected(i, language2);
            }
        }
    }

    @Override
    public final void onAltItemClick(int i, Language2 language2) {
        // Forwards to the host exactly as a normal grid selection does.
        SecondaryItemListener secondaryItemListener = this.listener;
        if (secondaryItemListener != null) {
            secondaryItemListener.onItemSelected(i, language2);
        }
    }


}
