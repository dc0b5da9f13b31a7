/*
 * Shows a horizontal row of cities under a fixed "by location" heading, starting with eight blank
 * city placeholders. Update swaps in the real city list with a new adapter and recolours the
 * heading. This fragment hides View All, so a city tap is the only way out. The tap adds the city
 * to the filter supplied by the adapter, stores that filter in the shared CommenUtil.filterFields
 * and opens the full list titled with the city name.
 */
package com.telvavia.phone.advice.astrocategoryfragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.appindexing.FirebaseUserActions;
import com.google.firebase.appindexing.builders.Actions;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.adapters.AstroCityHoreZonteal;
import com.telvavia.phone.advice.apicall.HomeScreen.astroexpov2.astroexpov2bean.City;
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList;
import com.telvavia.phone.advice.interfaces.AstroListClick;
import com.telvavia.phone.advice.javaclass.AstroListMainViewAll;
import com.telvavia.phone.advice.services.ConnectionHelper;
import com.telvavia.phone.advice.utils.CommenUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class Fragment8 extends Fragment implements AstroListClick {
    /**
     * Inflated once and reused, so init runs again on the same views when the fragment's view is
     * recreated.
     */
    View view = null;
    private RecyclerView recvAstroHorzontalList;
    AstroCityHoreZonteal astrolistAdapter;
    String[] TITLES = null;
    private RelativeLayout relvAstroCategoryNameHeading;
    TextView tvTaroCategaroy;
    /**
     * The adapter shows this list. onClickAstro reads the tapped city's name and id from it.
     */
    List<City> smtoplist;
    /**
     * It is read from the arguments, but nothing in this class uses it afterwards.
     */
    private int CatregoryId=0;

    private FilterFieldsForAstroList filterFields;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onResume() {
        // Caches the connectivity state for the city tap handler before the fragment resumes.
        CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(getActivity());
        super.onResume();
    }

    /**
     * Must follow init, because it uses the RecyclerView and heading found there. A null list
     * changes nothing. The heading text stays the fixed string set in init.
     */
    public void Update(List<City> list) {

        if (list != null) {
            smtoplist = list;
            AstroCityHoreZonteal adapter = new AstroCityHoreZonteal(getActivity(),list, this);
            astrolistAdapter = adapter;
            recvAstroHorzontalList.setAdapter(adapter);
            if(getActivity()!=null) {
                relvAstroCategoryNameHeading.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.backgroundcolorapp));
            }
        }

    }


    @Override
    public void onDestroy() {

        // Only the city list is released. The filter and the cached view stay.
        super.onDestroy();
        if(smtoplist!=null) {
            smtoplist=null;
        }


    }

    public Fragment8() {
    }


    /**
     * CategoryName is stored in the arguments, but readBundle restores only the id.
     */
    public static Fragment8 newInstance(int CatregoryId,String CategoryName) {
        Fragment8 fragment = new Fragment8();
        Bundle args = new Bundle();
        args.putInt("CatregoryId",CatregoryId);
        args.putString("CategoryName", CategoryName);
        fragment.setArguments(args);
        return fragment;
    }


    private void readBundle(Bundle bundle) {
        if (bundle != null) {
            // getInt returns 0 when the key is absent, which matches the field's default.
            CatregoryId=bundle.getInt("CatregoryId");
        }
    }


    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // Later calls return the cached layout, and init resets the row to eight placeholders
        // until Update runs again.
        if (view == null) {
            // Inflate the layout for this fragment
            view = inflater.inflate(R.layout.astrocategoryhorzontallist, container, false);
        }

        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        filterFields=new FilterFieldsForAstroList();
        readBundle(getArguments());
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        init();
        return view;
    }

    public void init() {
        // Nothing is set up without an attached activity, leaving the view fields null.
        if(getActivity()!=null) {
            Typeface myCustomFont = Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-SEMIBOLD.TTF");
            CardView cardviewMain = (CardView) view.findViewById(R.id.cardviewMain);
            cardviewMain.setUseCompatPadding(true);
            cardviewMain.setCardElevation(8f);

            relvAstroCategoryNameHeading = (RelativeLayout) view.findViewById(R.id.relvAstroCategoryNameHeading);
            relvAstroCategoryNameHeading.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.black_trans80));
            smtoplist = new ArrayList<>();
            loadAstroDefaultList();
            tvTaroCategaroy = (TextView) view.findViewById(R.id.tvTaroCategaroy);
            tvTaroCategaroy.setTypeface(myCustomFont);
            // A fixed heading, unlike the category fragments, whose heading comes from Update.
            tvTaroCategaroy.setText(getActivity().getResources().getString(R.string.AstrologersbyLocation));
            TextView tvViewAll = (TextView) view.findViewById(R.id.tvViewAll);
            tvViewAll.setTypeface(myCustomFont);
            TITLES = getResources().getStringArray(R.array.LoveCategory);
            recvAstroHorzontalList = (RecyclerView) view.findViewById(R.id.recvAstroHorzontalList);
            recvAstroHorzontalList.setHasFixedSize(true);
            recvAstroHorzontalList = (RecyclerView) view.findViewById(R.id.recvAstroHorzontalList);
            recvAstroHorzontalList.setHasFixedSize(true);
            LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            recvAstroHorzontalList.setLayoutManager(llm);
           AstroCityHoreZonteal adapter= new AstroCityHoreZonteal(getActivity(),smtoplist, this);
            astrolistAdapter = adapter;
            recvAstroHorzontalList.setAdapter(adapter);

            // View All is hidden, so the row offers no "see all" path.
            tvViewAll.setVisibility(View.GONE);
        }
    }

    private void loadAstroDefaultList() {
        // Eight cities with a null name. onClickAstro ignores taps on them because it checks for a
        // non-null name.
        for (int index = 0; index < 8; index++) {
            City city = new City();
            city.setName(null);
            smtoplist.add(city);
        }
    }

    @Override
    public void onClickAstro(int adpterPostion, FilterFieldsForAstroList filterFields) {
        // The filter comes from the adapter, and the shared one is cleared before any check, so
        // even an ignored or offline tap leaves CommenUtil.filterFields null.
        this.filterFields=filterFields;
        CommenUtil.filterFields=null;
        if(this.filterFields!=null) {
            // Taps on placeholders, which have a null name, do nothing further.
            if(smtoplist.get(adpterPostion).getName()!=null) {
                HashSet<String> setCity=new HashSet<>();
                // The city id is stored as a one-element string set: city id 5 gives {"5"}. This
                // happens before the connectivity check, so the adapter's filter is changed even
                // when offline.
                setCity.add(String.valueOf(smtoplist.get(adpterPostion).getCityId()));
                filterFields.setCityIdInt(setCity);

                if (CommenUtil.networkConnectionCheck) {
                    // The title is built from the name: a city named Delhi gives "Astrologers in
                    // Delhi", which is used here, as the Intent title and as the analytics
                    // ITEM_NAME.
                    FirebaseUserActions.getInstance().end(Actions.newView("Astrologers in " + smtoplist.get(adpterPostion).getName(), "https://www.consult-app.example/talk-to-astrologers"));
                    // The filter is passed through this shared field. The Intent carries only the
                    // title.
                    CommenUtil.filterFields = filterFields;
                    Intent io = new Intent(getActivity(), AstroListMainViewAll.class).putExtra("CategoryName", "Astrologers in " + smtoplist.get(adpterPostion).getName());
                    startActivity(io);

                    // Analytics runs after the screen is started, and any exception from it is
                    // swallowed silently.
                    try {
                        String astodyLovedCategory = "Astrologers in " + smtoplist.get(adpterPostion).getName();
                        Bundle bundle = new Bundle();
                        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, astodyLovedCategory);
                        mFirebaseAnalytics.logEvent(getActivity().getResources().getString(R.string.Fragmenteight_tile_categories), bundle);
                    } catch (Exception e) {

                    }
                } else {
                    // Offline, only a toast appears, and the shared filter stays cleared.
                    Toast.makeText(getActivity(), getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();

                }

            }
        }
    }
}
