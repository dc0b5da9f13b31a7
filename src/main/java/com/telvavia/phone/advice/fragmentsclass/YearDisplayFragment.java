/*
 * Shows one page of years in a four-column grid, using a YearPagerDataBean passed to newInstance.
 * newInstance packs that data into the fragment's arguments, and onCreateView unpacks it in
 * readBundle and builds the adapter. The click listener is handed to the adapter only when init
 * creates it, so updateLisner must be called before onCreateView. A later call does not reach an
 * adapter that already exists.
 */
package com.telvavia.phone.advice.fragmentsclass;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.adapters.YearDisplayListAdapter;
import com.telvavia.phone.advice.beans.YearPagerDataBean;
import com.telvavia.phone.advice.interfaces.yearclicklisner;
import com.telvavia.phone.advice.services.ConnectionHelper;
import com.telvavia.phone.advice.utils.CommenUtil;

public class YearDisplayFragment extends Fragment {
    RecyclerView recvYearList;
    YearDisplayListAdapter astrolistAdapter;

    private YearPagerDataBean yearDataList;
    View view;

   yearclicklisner lisner;

    @Override
    public void onResume() {

        // Connectivity flag in CommenUtil is refreshed before super.onResume on every resume.
        CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(getActivity());

        super.onResume();
    }

    public static YearDisplayFragment newInstance(int page, YearPagerDataBean yearDataList) {
        Bundle args = new Bundle();
        args.putInt("ARg", page);
        // The year data is stored as a Parcelable so it can be rebuilt from the arguments after
        // recreation.
        args.putParcelable("YearData", yearDataList);
        YearDisplayFragment fragment = new YearDisplayFragment();
        fragment.setArguments(args);
        return fragment;
    }


    public void updateLisner(yearclicklisner lisner ){
        this.lisner=lisner;

    }


    private void readBundle(Bundle bundle) {
        if (bundle != null) {
            yearDataList = (YearPagerDataBean) bundle.getParcelable("YearData");
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is kept in the field and reused on later onCreateView calls, but init
        // still builds a new adapter each time.
        if (view == null) {
            view = inflater.inflate(R.layout.yeardisplafragment, container, false);
        }
        readBundle(getArguments());
        init();
        return view;
    }

    private void init() {
        if (getActivity() != null) {
            recvYearList = (RecyclerView) view.findViewById(R.id.recvYearList);
            recvYearList.setHasFixedSize(true);
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.spacing);
            GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
            recvYearList.setLayoutManager(manager);
            // Passes the listener held at this moment; a null lisner here stays null inside this
            // adapter.
            astrolistAdapter = new YearDisplayListAdapter(getActivity(),yearDataList,lisner);
            recvYearList.setAdapter(astrolistAdapter);

        }

    }
}
