/*
 * Shows the language choices as a three-column grid and passes the chosen language up to the host
 * activity. onAttach keeps the host as a ThirdItemListener. onCreateView sets up the grid over an
 * empty list, shows the progress bar and submits LanguageLoadRunnable to a single background
 * thread. A grid pick named "Other" opens a LanguageSelectionDialog built with this fragment.
 * Every other pick, and every onAltItemClick, goes to the host through onThirdItemEvent. onDestroy
 * shuts the executor down.
 */
package com.telvavia.phone.advice.fragmentsclass;

import app.listeners4.AltItemListener;
import app.listeners4.ThirdItemListener;
import language.Language2;
import app.strings.AppUtils;
import app.support.TaskHolder;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.adapters.OptionsAdapter;
import com.telvavia.phone.advice.dialoginterface.LanguageSelectionDialog;
import decoration.GridSpacingItemDecoration;
import reporting.CrashReporter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.BufferedReader;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import butterknife.BindView;

public class UserPrimeLanguageSelecterList extends Fragment implements ThirdItemListener, AltItemListener {
    // Views bound by the view binding.
    @BindView(R.id.reclvShowLanguageList)
    RecyclerView reclvShowLanguageList;
    @BindView(R.id.progressBarLocation)
    ProgressBar progressBarLocation;

    public ArrayList items;
    public ThirdItemListener listener;
    /**
     * One background thread runs the loading task; handler is bound to the main looper.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Context context;
    public TaskHolder binding;
    public String selectedLanguage = "";
    public BufferedReader reader = null;
    public ArrayList languageList = null;
    // The text of assets/language.json as read by LanguageLoadRunnable; empty until it is read.
    public String languageJson = "";
    public OptionsAdapter adapter;
    public LanguageSelectionDialog dialog;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        try {
            // If the host does not implement ThirdItemListener, the cast failure is only reported
            // and listener stays null, so the null checks below drop every selection.
            listener = (ThirdItemListener) context;
        } catch (ClassCastException ex) {
            CrashReporter.getInstance().recordException(ex);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // In this binding, tertiary is used as the RecyclerView, secondary as the progress bar and
        // primary as the root RelativeLayout.
        binding = TaskHolder.inflateListBinding(inflater, container);
        if (getActivity() != null) {
            // A new empty list is made on each view creation, and the adapter below wraps this
            // same list.
            items = new ArrayList();
            ((RecyclerView) binding.tertiary).setHasFixedSize(true);
            GridLayoutManager menuLayoutManager = new GridLayoutManager(getActivity(), 3);
            ((RecyclerView) binding.tertiary).setLayoutManager(menuLayoutManager);

            // The decoration uses 3 columns to match the GridLayoutManager span count, with
            // grid_margin as the spacing.
            int spacing = getResources().getDimensionPixelSize(R.dimen.grid_margin);
            ((RecyclerView) binding.tertiary).addItemDecoration(new GridSpacingItemDecoration(3, spacing, true));

            adapter = new OptionsAdapter(getActivity(), items, this);
            ((RecyclerView) binding.tertiary).setAdapter(adapter);
            ((ProgressBar) binding.secondary).setVisibility(View.GONE);

            ((ProgressBar) binding.secondary).setVisibility(View.VISIBLE);

            // Runs the loading task on the background executor
            executor.execute(new LanguageLoadRunnable(this, 0));
        }
        return (RelativeLayout) binding.primary;
    }

    @Override
    public final void onThirdItemEvent(int position, Language2 item) {
        if (item.getName() != null) {
            // Items with a null name are ignored, and an item named exactly "Other" never reaches
            // the host; it replaces any open dialog with a new one.
            if (item.getName().equals("Other")) {
                if (dialog != null) {
                    if (dialog.isShowing()) dialog.dismiss();
                    dialog = null;
                }
                if (getActivity() != null) {
                    dialog = new LanguageSelectionDialog(getActivity(), UserPrimeLanguageSelecterList.this);
                    dialog.show();
                }
            } else {
                if (listener != null) listener.onThirdItemEvent(position, item);
            }
        }
    }

    @Override
    public final void onAltItemClick(int position, Language2 languageValues) {
        // A pick made here takes the same path to the host as an ordinary grid item, with no check
        // on its name.
        if (listener != null) listener.onThirdItemEvent(position, languageValues);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (getActivity() != null) {
            AdviceUtils.flagD1 = AppUtils.isNetworkAvailable(getActivity());
        }
    }

    @Override
    public void onDestroy() {
        // shutdownNow interrupts a load that is still running and drops any queued task before the
        // fragment is destroyed.
        executor.shutdownNow();
        super.onDestroy();
    }
}
