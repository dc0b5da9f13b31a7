/*
 * Shows a three-column grid of languages read from a bundled JSON asset and passes the tapped
 * language to a listener supplied by the caller. onCreate prepares the window, records the network
 * state in a shared static flag, and then calls init. init builds the RecyclerView and its adapter
 * around the still-empty languageList and starts a background task. The task reads and parses the
 * asset off the main thread. onPostExecute then refills that same list object in place and
 * notifies the adapter, so the list must never be replaced by a new one. A click coming back from
 * the adapter is forwarded to the listener, and the dialog closes.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.adapters.LanguageListSecondeAdapter;
import com.telvavia.phone.advice.beans.LanguageListBean;
import com.telvavia.phone.advice.interfaces.languageSecoderySelectelisnear;
import com.telvavia.phone.advice.interfaces.languageSelectedDialogLisner;
import com.telvavia.phone.advice.services.ConnectionHelper;
import com.telvavia.phone.advice.supportlayout.SpacesItemDecoration;
import com.telvavia.phone.advice.utils.CommenUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.ArrayList;

public class SelecteOtherLanguageDialog extends AlertDialog implements languageSecoderySelectelisnear {
    /**
     * This is the list object the adapter holds. It is created empty in onCreate and later filled
     * in place by the loader task.
     */
    ArrayList<LanguageListBean> languageList;
    Context context;
    LanguageListSecondeAdapter adapter;
    languageSelectedDialogLisner lisner;
    private Typeface typeJosefinSemiBold;


    public SelecteOtherLanguageDialog(Context context, languageSelectedDialogLisner lisner) {
        super(context);
        this.context = context;
        this.lisner = lisner;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow()!=null) {
            // Clearing these two flags lets the dialog window take focus and bring up the soft
            // keyboard.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        }
        setContentView(R.layout.selectedlangagelistfragmentview);
        // The result goes into a static field on CommenUtil that other code can read. Nothing in
        // this class reads it back.
        CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(context);
        languageList = new ArrayList<LanguageListBean>();
        // init calls findViewById, so it has to run after setContentView.
        init();
    }

    private void init() {
        typeJosefinSemiBold = Typeface.createFromAsset(context.getAssets(), "OPENSANS-SEMIBOLD.TTF");
        RecyclerView reclvLanguagesList = (RecyclerView) findViewById(R.id.reclvShowLanguageList);
        reclvLanguagesList.setHasFixedSize(true);
        reclvLanguagesList.setLayoutManager(new GridLayoutManager(context, 3));
        int spacingInPixels = context.getResources().getDimensionPixelSize(R.dimen.languagespacing);
        // The span count of 3 given to the decoration matches the three columns of the
        // GridLayoutManager. Change both together.
        reclvLanguagesList.addItemDecoration(new SpacesItemDecoration(3, spacingInPixels, true, 0));
        // The adapter gets this dialog as its click callback, which leads into
        // onSeconderyLanguageItemClick.
        adapter = new LanguageListSecondeAdapter(context, languageList, this);
        reclvLanguagesList.setAdapter(adapter);
        initCodes();
    }

    private void initCodes() {
        // An AsyncTask instance can be executed only once, so each load creates a new task.
        new getCounteryList(context).execute();
    }

    @Override
    public void onSeconderyLanguageItemClick(int possion, LanguageListBean namelisst) {
        // The dialog is dismissed after a click even when no listener was given.
        if (lisner != null) {
            lisner.onDialogLanguageItemClick(possion, namelisst);
        }
        dismiss();
    }

    private class getCounteryList extends AsyncTask<Void, Void, ArrayList<LanguageListBean>> {
        ArrayList<LanguageListBean> list;
        private Context mContext;
        /**
         * content starts out empty. A failed read leaves it empty, which skips parsing and returns
         * a null list.
         */
        String content = "";
        BufferedReader reader = null;

        public getCounteryList(Context context) {
            this.mContext = context;
        }

        @Override
        protected ArrayList<LanguageListBean> doInBackground(Void... voids) {
            try {
                StringBuilder buf = new StringBuilder();
                reader = new BufferedReader(new InputStreamReader(mContext.getAssets().open("languagedialog.json")));

                String str;
                // readLine strips line endings, so the file's lines are joined with no newline
                // between them.
                while ((str = reader.readLine()) != null) {
                    buf.append(str);
                }
                content = buf.toString();

            } catch (IOException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();

                    } catch (IOException e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        e.printStackTrace();
                    }
                }
            }


            // If nothing was read, list stays null. onPostExecute then leaves the grid unchanged.
            if (!content.isEmpty()) {
                Gson gson = new GsonBuilder().create();

                JsonReader reader = new JsonReader(new StringReader(content));
                // Lenient mode makes Gson accept relaxed JSON, such as comments or unquoted names.
                reader.setLenient(true);
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // LanguageListBean objects rather than plain maps.
                list = gson.fromJson(reader, new
                        TypeToken<ArrayList<LanguageListBean>>() {
                        }.getType());
            }
            return list;
        }

        @Override
        protected void onPostExecute(ArrayList<LanguageListBean> languageListBeans) {
            // A null or empty result keeps whatever the grid already shows.
            if (languageListBeans != null) {
                if (!languageListBeans.isEmpty()) {
                    try {
                        languageList.clear();
                        languageList.addAll(languageListBeans);
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
