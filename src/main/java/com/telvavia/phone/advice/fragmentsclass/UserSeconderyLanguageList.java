/*
 * Shows a three-column grid of secondary languages loaded from the bundled language.json asset,
 * with the language stored in Preferences marked as selected. onAttach keeps the host context as
 * the click listener. onCreateView then builds the adapter over the shared languageList before
 * initCodes starts the background load, because onPostExecute uses that adapter. The load reads
 * and parses the file off the main thread, then fills languageList and refreshes the grid. Clicks
 * come back through onSeconderyLanguageItemClick: the "Other" item opens a dialog whose pick
 * arrives in onDialogLanguageItemClick, and every other item goes straight to the host listener.
 */
package com.telvavia.phone.advice.fragmentsclass;

import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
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
import com.telvavia.phone.advice.dialoginterface.SelecteOtherLanguageDialog;
import com.telvavia.phone.advice.interfaces.languageSecoderySelectelisnear;
import com.telvavia.phone.advice.interfaces.languageSelectedDialogLisner;
import com.telvavia.phone.advice.services.ConnectionHelper;
import com.telvavia.phone.advice.services.Preferences;
import com.telvavia.phone.advice.supportlayout.SpacesItemDecoration;
import com.telvavia.phone.advice.utils.CommenUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.ArrayList;

public class UserSeconderyLanguageList extends Fragment implements languageSecoderySelectelisnear,languageSelectedDialogLisner {
    public static final String ARG_PAGE = "ARG_PAGE";
    GridView grdvLanguage;
    ArrayList<LanguageListBean> languageList;
    LanguageListSecondeAdapter adapter;
    /**
     * Host activity captured in onAttach; every chosen language, from the grid or from the dialog,
     * is forwarded here.
     */
    languageSecoderySelectelisnear lisner;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // The cast fails at attach time if the host does not implement
            // languageSecoderySelectelisnear, and it is rethrown with a message naming the host.
            lisner=(languageSecoderySelectelisnear) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement IFragmentToActivity");
        }

    }

    /**
     * The page number travels in the arguments Bundle under ARG_PAGE, so it survives the framework
     * recreating the fragment.
     */
    public static UserSeconderyLanguageList newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        UserSeconderyLanguageList fragment = new UserSeconderyLanguageList();
        fragment.setArguments(args);
        return fragment;
    }

    private View view;
    private Typeface typeJosefinSemiBold;
    private SelecteOtherLanguageDialog selecteOtherLanguageDialog;

    /**
     * Dismisses and drops the dialog only while it is showing; a dialog that exists but is hidden
     * keeps its reference.
     */
    public void UpdateDilalog() {
        if (selecteOtherLanguageDialog != null && selecteOtherLanguageDialog.isShowing()) {
            selecteOtherLanguageDialog.dismiss();
            selecteOtherLanguageDialog = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the shared connectivity flag in CommenUtil on every resume.
        CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.selectedlangagelistfragmentview, container, false);
        if (getActivity() != null) {
            // A new list on each view creation; the adapter is built over this same instance, so
            // later clear/addAll calls on it plus notifyDataSetChanged update the grid.
            languageList = new ArrayList<>();
            init();
        }
        return view;
    }

    private void init() {
        String fontPathBold = "OPENSANS-SEMIBOLD.TTF";
        typeJosefinSemiBold = Typeface.createFromAsset(getActivity().getAssets(), fontPathBold);
        RecyclerView recyclerView = view.findViewById(R.id.reclvShowLanguageList);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),3));
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.languagespacing);
        // The first argument, 3, matches the GridLayoutManager span count set above.
        recyclerView.addItemDecoration(new SpacesItemDecoration(3, spacingInPixels, true, 0));
        adapter = new LanguageListSecondeAdapter(getActivity(), languageList,this);
        recyclerView.setAdapter(adapter);
        initCodes();

    }

    private void initCodes() {
        new UserSeconderyLanguageList.getCounteryList(getActivity()).execute();
    }

    /**
     * Parses the language asset on a background thread; doInBackground returns null if the file
     * cannot be read or is empty.
     */
    private class getCounteryList extends AsyncTask<Void, Void, ArrayList<LanguageListBean>> {
        Context mContext;
        String content = "";
        ArrayList<LanguageListBean> list;
        BufferedReader reader = null;

        public getCounteryList(Context mContext) {
            this.mContext = mContext;
        }

        @Override
        protected ArrayList<LanguageListBean> doInBackground(Void... voids) {
            try {

                reader = new BufferedReader(
                        new InputStreamReader(mContext.getAssets().open("language.json")));
                // do reading, usually loop until end of file reading
                StringBuilder sb = new StringBuilder();
                // Joins all lines without separators, which JSON parsing tolerates since newlines
                // are only whitespace there.
                String mLine = reader.readLine();
                while (mLine != null) {
                    sb.append(mLine);
                    mLine = reader.readLine();
                }
                content = sb.toString();

            } catch (IOException e) {
                //log the exception
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        //log the exception
                        FirebaseCrashlytics.getInstance().recordException(e);
                        e.printStackTrace();
                    }
                }
            }
            // After an IOException content stays empty, so list stays null and onPostExecute
            // leaves the grid untouched.
            if (!content.isEmpty()) {
                Gson gsonObj = new GsonBuilder().create();
                JsonReader reader = null;
                reader = new JsonReader(new StringReader(content));
                // Lenient mode lets Gson accept slightly malformed JSON instead of throwing.
                reader.setLenient(true);
                list = gsonObj.fromJson(reader,
                        new TypeToken<ArrayList<LanguageListBean>>() {
                        }.getType());
            }
            return list;
        }

        @Override
        protected void onPostExecute(ArrayList<LanguageListBean> list) {
            ArrayList<LanguageListBean> li = new ArrayList<>();
            if (list != null && !list.isEmpty()) {
                try {
                    li.clear();
                    // only the first 15 languages are shown
                    for (int i = 0; i < 15; i++) {
                        // Stored secondary language is compared with languageId ignoring case; the
                        // matching index is handed to the adapter so it knows which cell is
                        // currently selected.
                        if (Preferences.getSecondaryLanguage(getActivity()) != null && Preferences.getSecondaryLanguage(getActivity()).equalsIgnoreCase(list.get(i).getLanguageId())) {
                            list.get(i).setSelected(true);
                            adapter.UpDatePreviousPosetion(i);
                        }
                        // The first character of the name, e.g. "English" gives "E"; an empty name
                        // throws here, the catch below swallows it, and languageList keeps its old
                        // contents because the copy happens only after the loop.
                        list.get(i).setFirstChar(list.get(i).getName().substring(0, 1));
                        li.add(list.get(i));
                    }

                    if (!li.isEmpty()) {
                        // Clearing and refilling keeps the list object the adapter already holds,
                        // instead of replacing it.
                        languageList.clear();
                        languageList.addAll(li);
                        adapter.notifyDataSetChanged();


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    @Override
    public void onSeconderyLanguageItemClick(int postion, LanguageListBean bean) {
        if (bean.getName() != null) {
            // Case-sensitive match on the display name; only the exact "Other" item opens the
            // dialog.
            if (bean.getName().equals("Other")) {
                // Any earlier dialog is dismissed and dropped first, so at most one instance is
                // held.
                if (selecteOtherLanguageDialog != null) {
                    if (selecteOtherLanguageDialog.isShowing()) {
                        selecteOtherLanguageDialog.dismiss();
                    }
                    selecteOtherLanguageDialog = null;
                }

                if (getActivity() != null) {
                    // This fragment is passed as the dialog's languageSelectedDialogLisner, so its
                    // pick comes back through onDialogLanguageItemClick.
                    selecteOtherLanguageDialog = new SelecteOtherLanguageDialog(getActivity(), this);
                    selecteOtherLanguageDialog.show();
                }
            } else {
                if (lisner != null) {
                    lisner.onSeconderyLanguageItemClick(postion, bean);
                }
            }
        }
    }

    @Override
    public void onDialogLanguageItemClick(int position, LanguageListBean languageListBean) {
        if (lisner != null) {
            lisner.onSeconderyLanguageItemClick(position, languageListBean);
        }
    }
}
