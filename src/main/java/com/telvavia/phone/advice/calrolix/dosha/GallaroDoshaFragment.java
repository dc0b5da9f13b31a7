/*
 * Fetches a gallaro dosha result for the birth details held in CommenUtil's static Selected fields
 * and fills a card-based screen with it. onCreateView looks up the views, registers a connectivity
 * receiver, logs an analytics event and, when online, starts the request through
 * gallaroDoshaApiCall. The success callback unwraps the response and passes it to setData. setData
 * updates the views on the UI thread and starts a background thread that steps the circular
 * progress bar up to the returned percentage. showDialog and hideDialog manage a blocking spinner
 * for the MainViewInterface side, and the error callback shows its message as a toast.
 */
package com.telvavia.phone.advice.calrolix.dosha;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.calrolix.apicall.dosha.manglikdosha.GallaroDoshaIDatainterface;
import com.telvavia.phone.advice.calrolix.apicall.dosha.manglikdosha.manglidoshadatabean.GallaroDoshaMainData;
import com.telvavia.phone.advice.calrolix.apicall.dosha.manglikdosha.manglidoshadatabean.MainDataGallaro;
import com.telvavia.phone.advice.calrolix.apicall.dosha.manglikdosha.manglikdoshaapicall.gallaroDoshaApiCall;
import com.telvavia.phone.advice.services.ConnectionHelper;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.ConnectionDetector;

/**
 * Shows whether gallaro dosha is present for the selected birth details, with its percentage,
 * status, report and rule lists. Data is fetched once when the view is created.
 */
public class GallaroDoshaFragment extends Fragment implements GallaroDoshaIDatainterface, MainViewInterface {

    /**
     * The BindView annotations name the view ids, but onCreateView assigns each of these fields
     * itself with findViewById, so they hold views once the layout is inflated.
     */
    @BindView(R.id.tv_gallaro_shortdescription)
    TextView tv_gallaro_shortdescription;
    @BindView(R.id.tvGallaroInNumberPersentage)
    TextView tvGallaroInNumberPersentage;
    @BindView(R.id.tvGallaroPersentage)
    TextView tvGallaroPersentage;
    /**
     * Holds the view with id tvKalSarpaDoshaPresent; setData writes the status text and its colour
     * here in both branches.
     */
    @BindView(R.id.tvKalSarpaDoshaPresent)
    TextView tv_answerstatus;
    /**
     * setData shows this card for the basedOnAspect list and hides it when that list is null.
     */
    @BindView(R.id.crdvBasedOnHouse)
    CardView crdvBasedOnHouse;
    /**
     * setData shows this card for the basedOnHouse list and hides it when that list is null.
     */
    @BindView(R.id.crdvBasedOnPlanet)
    CardView crdvBasedOnPlanet;
    @BindView(R.id.tvManglikdoshaHouseAspectDiscription)
    TextView tvManglikdoshaHouseAspectDiscription;
    @BindView(R.id.tvManglikdoshaHouseAspect)
    TextView tvManglikdoshaHouseAspect;
    @BindView(R.id.tvBasedOnPlanetDiscription)
    TextView tvBasedOnPlanetDiscription;
    @BindView(R.id.tvBasedOnPlanet)
    TextView tvBasedOnPlanet;
    /**
     * Headings that onCreateView gives only the semibold face.
     */
    TextView tvGallaro,tvGallaroDosha;

    /**
     * Holds the cancel-rule text; it is found by id in onCreateView and shown by setData only when
     * cancel rules arrive.
     */
    CardView crdvBasedOnCancelrule;
    /**
     * Created in onCreateView and used once there to decide whether the request is sent.
     */
    ConnectionDetector cd;
    // Variables
    String languageid;
    ProgressBar progressBar;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Next value the progress animation will post. Both animation threads in setData read and
     * increment it, and only onCreateView sets it back to 0.
     */
    private int pStatus = 0;
    /**
     * Carries each progress step from the animation thread back to the looper this handler was
     * created on.
     */
    private Handler handler = new Handler();
    /**
     * Request object built in onCreateView, which passes this fragment as its first two arguments
     * and the activity as the third.
     */
    private gallaroDoshaApiCall mkDoshaApiCall;
    /**
     * Regular face loaded from assets in onCreateView and applied to the body texts.
     */
    Typeface opensansregular;
    /**
     * Shows the one-line summary of the selected person that onCreateView builds.
     */
    TextView tv_currentlocation;
    TextView tvManglikdoshaHouseCancelDiscription;

    /*This BroadCast Will Checks whether the internet is connected or not*/
    private final BroadcastReceiver mChangeConnectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each connectivity broadcast rewrites the shared static flag in CommenUtil with the
            // current state; the receiver is registered only between onCreateView and
            // onDestroyView.
            CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(getActivity());
        }
    };
    /**
     * Creates the fragment with an empty argument bundle; nothing in this class reads arguments,
     * so every instance depends on CommenUtil's static selection instead.
     */
    public static GallaroDoshaFragment newInstance() {
        GallaroDoshaFragment fragment;
        fragment = new GallaroDoshaFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * The framework recreates fragments through this no-argument constructor, so setup belongs in
     * the lifecycle methods rather than here.
     */
    public GallaroDoshaFragment() {
        // Required empty public constructor

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Looks up every view, then starts the request, then styles the views and writes the summary
     * line; any result reaches the views later through setData.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View vi = inflater.inflate(R.layout.activity_manglikdoshafragment, container, false);
        tvBasedOnPlanet = vi.findViewById(R.id.tvBasedOnPlanet);
        progressBar = vi.findViewById(R.id.progressBar);
        // Resets the progress counter so a newly created view animates from zero.
        pStatus = 0;
        tvManglikdoshaHouseCancelDiscription = vi.findViewById(R.id.tvManglikdoshaHouseCancelDiscription);
        tvBasedOnPlanetDiscription = vi.findViewById(R.id.tvBasedOnPlanetDiscription);
        crdvBasedOnPlanet = vi.findViewById(R.id.crdvBasedOnPlanet);
        crdvBasedOnCancelrule = vi.findViewById(R.id.crdvBasedOnCancelrule);
        crdvBasedOnHouse = vi.findViewById(R.id.crdvBasedOnHouse);
        tvManglikdoshaHouseAspectDiscription = vi.findViewById(R.id.tvManglikdoshaHouseAspectDiscription);
        tvManglikdoshaHouseAspect = vi.findViewById(R.id.tvManglikdoshaHouseAspect);
        tv_answerstatus = vi.findViewById(R.id.tvKalSarpaDoshaPresent);
        tvGallaroInNumberPersentage = vi.findViewById(R.id.tvGallaroInNumberPersentage);
        tv_gallaro_shortdescription = vi.findViewById(R.id.tv_gallaro_shortdescription);
        tvGallaroPersentage = vi.findViewById(R.id.tvGallaroPersentage);
        tv_currentlocation = vi.findViewById(R.id.tv_currentlocation);
        tvGallaro = vi.findViewById(R.id.tvGallaro);
        tvGallaroDosha = vi.findViewById(R.id.tvGallaroDosha);
        // register for network connectivity event.
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // This is paired with the unregister in onDestroyView.
        getActivity().registerReceiver(mChangeConnectionReceiver, filter);
        // Built before the online check, so it exists even when no request is sent.
        mkDoshaApiCall = new gallaroDoshaApiCall(this, this, getActivity());
        if (getActivity() != null) {
            // Logs one analytics event per created view, with an empty parameter bundle.
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            try {
                Bundle params = new Bundle();
                mFirebaseAnalytics.logEvent("GallaroDoshaFragment", params);
            } catch (NullPointerException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }

            cd = new ConnectionDetector(getActivity());
            languageid = "en";
            // The request is sent only here; when offline a toast is shown, and nothing in this
            // class retries when connectivity returns, since the receiver and onResume only update
            // the shared flag.
            Boolean isInternetPresent = cd.isConnectingToInternet();
            // check for Internet status
            if (isInternetPresent) {

                // Every argument comes from CommenUtil's static Selected fields, so they must be
                // set before this view is created; the language is the fixed "en" above.
                mkDoshaApiCall.getmanglikdoshdetails(languageid,CommenUtil.SelecteddayOfMonth,CommenUtil.SelectedmonthOfYear,CommenUtil.Selectedyear,CommenUtil.SelectedHoure,CommenUtil.SelectedMinut,CommenUtil.Selectedlat,CommenUtil.Selectedlot,CommenUtil.SelectedTimeZoneFlot);

            } else {

                Toast.makeText(getActivity(), R.string.nointernetconnection, Toast.LENGTH_LONG).show();
            }
        }
        // Both faces are loaded from assets again on each view creation.
        opensansregular = Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-REGULAR.TTF");
        Typeface ss2 = Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-SEMIBOLD.TTF");
        tv_currentlocation.setTypeface(ss2);
        tvGallaro.setTypeface(ss2);
        tvGallaroDosha.setTypeface(ss2);
        // tvBasedOnPlanet and tvManglikdoshaHouseAspect get the semibold face here and the regular
        // face a few lines below; the later call wins, so both end up regular.
        tvBasedOnPlanet.setTypeface(ss2);
        tvManglikdoshaHouseAspect.setTypeface(ss2);
        tv_answerstatus.setTypeface(opensansregular);
        tv_gallaro_shortdescription.setTypeface(opensansregular);
        tvManglikdoshaHouseCancelDiscription.setTypeface(opensansregular);
        tvBasedOnPlanet.setTypeface(opensansregular);
        tvGallaroPersentage.setTypeface(opensansregular);
        tvBasedOnPlanetDiscription.setTypeface(opensansregular);
        tvManglikdoshaHouseAspect.setTypeface(opensansregular);
        tvManglikdoshaHouseAspectDiscription.setTypeface(opensansregular);

        // Builds the header as "name  |  dob  |  07:05  |  address"; with no name it starts with
        // the separator, and with no address it ends after the time.
        StringBuilder userData = new StringBuilder();
        if (CommenUtil.SelectedUserName != null) {
            userData.append(CommenUtil.SelectedUserName);
        }

        String selectedMinut = String.valueOf(CommenUtil.SelectedMinut);
        String selectedHOur = String.valueOf(CommenUtil.SelectedHoure);
        // Pads a one-digit hour or minute to two digits, so hour 7 and minute 5 read "07:05";
        // two-digit values pass through unchanged.
        if (selectedHOur.length() == 1) {
            selectedHOur = "0"+selectedHOur;
        }
        if (selectedMinut.length() == 1) {
            selectedMinut = "0"+selectedMinut;
        }

        // The date string is appended as is; StringBuilder appends the text "null" for a null
        // string.
        userData.append("  |  ").append(CommenUtil.SelectedUserDObString).append("  |  ").append(selectedHOur).append(":").append(selectedMinut);

        if (CommenUtil.SelectedUserAddress != null) {
            userData.append("  |  ").append(CommenUtil.SelectedUserAddress);
        }
        tv_currentlocation.setText(userData.toString());
        // Applies the regular face, already set above, to the three description texts once more.
        if (getActivity() != null) {
            tv_gallaro_shortdescription.setTypeface(opensansregular);
            tvBasedOnPlanetDiscription.setTypeface(opensansregular);
            tvManglikdoshaHouseAspectDiscription.setTypeface(opensansregular);

        }
        return vi;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs only while attached, since the receiver was registered on the activity and has to
        // be removed through it.
        if (getActivity() != null) {

            getActivity().unregisterReceiver(mChangeConnectionReceiver);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the shared flag on every resume, whether or not a broadcast arrived meanwhile.
        CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(getActivity());
    }


    /*This Function Sets the data to the view in the UI*/
    private void setData(final GallaroDoshaMainData mainCallData) {
        // All view updates are posted through runOnUiThread, so setData may be called from a
        // worker thread; if the fragment is detached the response is dropped.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // getIsPresent picks the branch: present shows "Yes" in red with the low-value
                    // drawable, absent shows the no string in green with the other drawable. Both
                    // branches write the same views, so a later response overwrites an earlier
                    // one.
                    if (mainCallData.getIsPresent()) {
                        tv_answerstatus.setVisibility(View.VISIBLE);
                        tv_answerstatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.orange));
                        tvGallaroPersentage.setText("Yes");
                        if (getActivity() != null) {
                            tvGallaroPersentage.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));
                        }
                        tvGallaroInNumberPersentage.setVisibility(View.VISIBLE);
                        if (mainCallData.getPercentageGallaroPresent() != null) {
                            // The boxed percentage is joined to "%", so 40 shows as "40%".
                            tvGallaroInNumberPersentage.setText(mainCallData.getPercentageGallaroPresent() +"%");

                            progressBar.setProgressDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.lowvalueprogressbar_circular));
                            // The loop runs on its own thread so the 50 ms sleeps stay off the UI
                            // thread; a target of 40 means 41 posts over about two seconds.
                            new Thread(new Runnable() {
                                public void run() {

                                    // The bound is re-read and unboxed on every pass. pStatus is a
                                    // field reset to 0 when the view is created, not here, so a
                                    // second response on the same view starts where the first
                                    // ended. For a target of 40 starting from 0, the loop posts 0
                                    // through 40 and leaves pStatus at 41.
                                    while (pStatus <= mainCallData.getPercentageGallaroPresent()) {
                                        final int progress = pStatus;
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // This runs later on the handler's looper and shows
                                                // the value captured when the post was made.
                                                progressBar.setSecondaryProgress(progress);
                                            }
                                        });
                                        try {
                                            Thread.sleep(50);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                        pStatus++;
                                    }
                                }
                            }).start();
                        }

                        // Any non-null status replaces the text; a null status leaves whatever the
                        // view already shows.
                        if (mainCallData.getGallaroStatus() != null){
                            tv_answerstatus.setVisibility(View.VISIBLE);
                            // This needs a non-empty status. It capitalises the first character
                            // and lowercases the rest, so "GALLARO" becomes "Gallaro".
                            String firstwordmaricharacter = mainCallData.getGallaroStatus().substring(0, 1).toUpperCase() + mainCallData.getGallaroStatus().substring(1).toLowerCase();
                            tv_answerstatus.setText(firstwordmaricharacter);
                        }

                        // In this branch only the first cancel rule is shown, and an empty list
                        // leaves the card's visibility as the layout or an earlier response set
                        // it.
                        if (mainCallData.getGallaroCancelRule() != null) {
                            if (mainCallData.getGallaroCancelRule().size() != 0) {
                                crdvBasedOnCancelrule.setVisibility(View.VISIBLE);
                                tvManglikdoshaHouseCancelDiscription.setText(Html.fromHtml(mainCallData.getGallaroCancelRule().get(0)));
                                tvManglikdoshaHouseCancelDiscription.setTextColor(ContextCompat.getColor(getActivity(), R.color.manglikdoshacancel));

                            }

                        }
                        // The report is rendered with the one-argument fromHtml on every API
                        // level, while the rule lists below choose the overload by API level.
                        if (mainCallData.getGallaroReport() != null) {
                            tv_gallaro_shortdescription.setText(Html.fromHtml(mainCallData.getGallaroReport()));
                        }

                        if (mainCallData.getGallaroPresentRule() != null) {
                            if (mainCallData.getGallaroPresentRule().getBasedOnAspect() != null) {
                                StringBuilder Description = new StringBuilder();
                                // The card is shown as soon as the list is non-null; if every
                                // entry is null the text keeps its previous value.
                                crdvBasedOnHouse.setVisibility(View.VISIBLE);
                                for (String str : mainCallData.getGallaroPresentRule().getBasedOnAspect()) {
                                    // Null entries are skipped. Items are trimmed in this branch
                                    // but not in the absent branch. The "<br>" separators become
                                    // line breaks in Html.fromHtml.
                                    if (str != null) {
                                        Description.append(str.trim());
                                        Description.append("<br>");
                                    }
                                }
                                // An empty join leaves the text unchanged. The flagged fromHtml
                                // overload exists only from API 24, so older devices use the
                                // one-argument form.
                                if (!Description.toString().isEmpty()) {
                                    if (Build.VERSION.SDK_INT >= 24) {
                                        tvManglikdoshaHouseAspectDiscription.setText(Html.fromHtml(Description.toString(), Html.FROM_HTML_MODE_LEGACY));
                                    } else {
                                        tvManglikdoshaHouseAspectDiscription.setText(Html.fromHtml(Description.toString()));
                                    }
                                }
                            } else {
                                crdvBasedOnHouse.setVisibility(View.GONE);
                            }
                            // The basedOnHouse list fills crdvBasedOnPlanet and
                            // tvBasedOnPlanetDiscription, joined the same way: [" a ", null, "b"]
                            // becomes "a<br>b<br>".
                            if (mainCallData.getGallaroPresentRule().getBasedOnHouse() != null) {
                                StringBuilder Description = new StringBuilder();
                                crdvBasedOnPlanet.setVisibility(View.VISIBLE);
                                for (String str : mainCallData.getGallaroPresentRule().getBasedOnHouse()) {
                                    if (str != null) {
                                        Description.append(str.trim());
                                        Description.append("<br>");
                                    }
                                }

                                if (!Description.toString().isEmpty()) {
                                    if (Build.VERSION.SDK_INT >= 24) {
                                        tvBasedOnPlanetDiscription.setText(Html.fromHtml(Description.toString(), Html.FROM_HTML_MODE_LEGACY));
                                    } else {
                                        tvBasedOnPlanetDiscription.setText(Html.fromHtml(Description.toString()));
                                    }
                                }
                            } else {
                                crdvBasedOnPlanet.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // In this branch the notpresent text set below is the fallback, kept only
                        // when the status is null.
                        tv_answerstatus.setVisibility(View.VISIBLE);

                        tvGallaroPersentage.setText(getResources().getString(R.string.no));
                        if (getActivity() != null) {
                            tvGallaroPersentage.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                        }

                        tvGallaroInNumberPersentage.setVisibility(View.VISIBLE);
                        if (mainCallData.getPercentageGallaroPresent() != null) {
                            tvGallaroInNumberPersentage.setText(mainCallData.getPercentageGallaroPresent() +"%");
                            progressBar.setProgressDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.progressbar_circular));
                            new Thread(new Runnable() {
                                public void run() {

                                    // Same animation as the present branch, sharing pStatus with
                                    // it, only with a different drawable.
                                    while (pStatus <= mainCallData.getPercentageGallaroPresent()) {
                                        final int progress = pStatus;
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                progressBar.setSecondaryProgress(progress);
                                            }
                                        });
                                        try {
                                            Thread.sleep(50);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                        pStatus++;
                                    }
                                }
                            }).start();

                        }
                        // Green marks the absent result here, where the present branch uses
                        // orange.
                        tv_answerstatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                        tv_answerstatus.setVisibility(View.VISIBLE);
                        tv_answerstatus.setText(getResources().getString(R.string.notpresent));

                        if (mainCallData.getGallaroStatus() != null){
                            String firstwordmaricharacter = mainCallData.getGallaroStatus().substring(0, 1).toUpperCase() + mainCallData.getGallaroStatus().substring(1).toLowerCase();
                            tv_answerstatus.setText(firstwordmaricharacter);
                         }
                        if (mainCallData.getGallaroReport() != null) {
                            tv_gallaro_shortdescription.setText(Html.fromHtml(mainCallData.getGallaroReport()));
                        }

                        if (mainCallData.getGallaroPresentRule() != null) {
                            if (mainCallData.getGallaroPresentRule().getBasedOnAspect() != null) {
                                StringBuilder Description = new StringBuilder();
                                crdvBasedOnHouse.setVisibility(View.VISIBLE);
                                for (String str : mainCallData.getGallaroPresentRule().getBasedOnAspect()) {
                                    if (str != null) {
                                        // Entries are appended without trim here; otherwise the
                                        // join matches the present branch.
                                        Description.append(str);
                                        Description.append("<br>");
                                    }
                                }
                                if (!Description.toString().isEmpty()) {
                                    if (Build.VERSION.SDK_INT >= 24) {
                                        tvManglikdoshaHouseAspectDiscription.setText(Html.fromHtml(Description.toString(), Html.FROM_HTML_MODE_LEGACY));
                                    } else {
                                        tvManglikdoshaHouseAspectDiscription.setText(Html.fromHtml(Description.toString()));
                                    }
                                }
                            } else {
                                crdvBasedOnHouse.setVisibility(View.GONE);
                            }
                            if (mainCallData.getGallaroPresentRule().getBasedOnHouse() != null) {
                                StringBuilder Description = new StringBuilder();
                                crdvBasedOnPlanet.setVisibility(View.VISIBLE);
                                for (String str : mainCallData.getGallaroPresentRule().getBasedOnHouse()) {
                                    if (str != null) {
                                        Description.append(str);
                                        Description.append("<br>");
                                    }
                                }
                                if (!Description.toString().isEmpty()) {
                                    if (Build.VERSION.SDK_INT >= 24) {
                                        tvBasedOnPlanetDiscription.setText(Html.fromHtml(Description.toString(), Html.FROM_HTML_MODE_LEGACY));
                                    } else {
                                        tvBasedOnPlanetDiscription.setText(Html.fromHtml(Description.toString()));
                                    }
                                }
                            } else {
                                crdvBasedOnPlanet.setVisibility(View.GONE);
                            }
                        }
                        // In this branch every non-null cancel rule is joined with "<br>", and a
                        // null or empty list hides the card.
                        if (mainCallData.getGallaroCancelRule() != null
                                && mainCallData.getGallaroCancelRule().size() != 0) {
                            StringBuilder Description = new StringBuilder();
                            for (String str : mainCallData.getGallaroCancelRule()) {
                                if (str != null) {
                                    Description.append(str);
                                    Description.append("<br>");
                                }
                            }
                            crdvBasedOnCancelrule.setVisibility(View.VISIBLE);
                            tvManglikdoshaHouseCancelDiscription.setTextColor(ContextCompat.getColor(getActivity(), R.color.manglikdoshacancel));
                            if (Build.VERSION.SDK_INT >= 24) {
                                tvManglikdoshaHouseCancelDiscription.setText(Html.fromHtml(Description.toString(), Html.FROM_HTML_MODE_LEGACY));
                            } else {
                                tvManglikdoshaHouseCancelDiscription.setText(Html.fromHtml(Description.toString()));
                            }
                        } else {
                            crdvBasedOnCancelrule.setVisibility(View.GONE);
                        }
                    }

                }
            });
        }

    }

    /**
     * The most recent spinner; each showDialog call replaces it, so hideDialog can only dismiss
     * the latest one.
     */
    private ProgressDialog dialog;

    @Override
    public void showDialog() {
        if (getActivity() != null) {
            // A new dialog is built on each call and shown before its content is replaced, because
            // a ProgressDialog installs its own layout when first shown and would otherwise cover
            // the custom one.
            dialog = new ProgressDialog(getActivity());
            try {
                dialog.show();

                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                if (dialog.getWindow() != null) {
                    // A transparent window background leaves only the progress_item_center layout
                    // visible.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                dialog.setContentView(R.layout.progress_item_center);
                // Not cancelable, so back presses and outside taps leave it up until hideDialog
                // runs.
                dialog.setCancelable(false);
            } catch (Exception e) {
                // Any failure while showing or styling is printed and recorded in Crashlytics
                // instead of being thrown to the caller.
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    @Override
    public void hideDialog() {
        // Does nothing when no dialog was ever created or it is already dismissed.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void getGallaroDoshaSuccess(MainDataGallaro response) {
        // A null response or a response without data is dropped with no view change and no
        // message.
        GallaroDoshaMainData mainData = response == null ? null : response.getData();
        if (mainData != null) {
            setData(mainData);
        }
    }

    @Override
    public void getGallaroDoshaError(String message) {
        // The message is shown as a long toast only while attached; when detached it is dropped.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();

        }
    }
}
