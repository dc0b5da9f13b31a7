/*
 * Fetches a matchmaking report for two sets of birth details held in static AdviceUtils fields. It
 * then shows the ashtakoota points, the gallaro, rajju and vedha statuses, and the conclusion
 * text. onCreate inflates the layout, checks that every required view exists, builds a
 * BirthDetailsBinding from them, and sends the request only when NetworkChecker reports a
 * connection. When offline it shows progressLayout, hides resultLayout and sends nothing. Results
 * come back through onMatchMackingReportSuccess or onMatchMackingReportError, while showDialog and
 * hideDialog implement MainViewInterface with a spinner dialog that cannot be cancelled and is
 * built on the activity field set in onCreate.
 */
package com.telvavia.phone.advice.matchmaking.matchGallaroConclusion;

import conclusion.SnackBarDismissTask;

import app.binding.BirthDetailsBinding;

import android.app.ProgressDialog;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.instabug.bug.SharedHelpers;
import com.instabug.featuresrequest.ui.custom.SharedViewBinding;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.matchmaking.apicall.matchmackingreport.MatchMackingReportInterFace;
import com.telvavia.phone.advice.matchmaking.apicall.matchmackingreport.matchmackingreportapi.MatchMackingReportApi;
import com.telvavia.phone.advice.matchmaking.apicall.matchmackingreport.matchmackingreportbean.MainDataFinalMatchReport;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.NetworkChecker;

/**
 * Shows the matchmaking conclusion. It sends one report request built from values saved in
 * AdviceUtils and fills the ashtakoota score, the gallaro, rajju and vedha status texts, and the
 * conclusion text. It also receives the progress-dialog calls and the report callbacks.
 */
public class MatchGallaroConclusionActivity extends AppCompatActivity implements MainViewInterface, MatchMackingReportInterFace {
    // Views the ButterKnife binding (MatchGallaroConclusionActivity_ViewBinding) fills.
    TextView mHeaderTextView;
    TextView tv_manglikmatchstatus;
    TextView tv_ashtakootascore;
    TextView tv_rajjudoshastatus;
    TextView tv_vedhadoshascore;
    TextView tv_conclusion;
    Toolbar toolbar;
    ImageView refresh_content;
    RelativeLayout mNoInternetLinear;
    RelativeLayout rel_conclusion;
    RelativeLayout relvAshtkoot;
    RelativeLayout relvGallaroReport;
    ImageView imgBackPress;
    TextView tvAshtkoot;
    TextView tvGallaRoMatch;
    TextView tvVedhaDosha;
    TextView tvRajooDosha;
    TextView tvAshtakootConclusionHeading;
    public static final int DEFAULT_STATE = 0;
    /**
     * Holds the dialog from the latest showDialog call, and hideDialog acts only on this one. It
     * stays null until showDialog first runs.
     */
    public ProgressDialog progressDialog;
    public NetworkChecker networkChecker;
    /**
     * Set to this in onCreate once the views are bound. showDialog, the token lookup,
     * NetworkChecker and the report API all use it as their context, so showDialog expects
     * onCreate to have reached that point.
     */
    public MatchGallaroConclusionActivity activity;
    /**
     * Read once in onCreate from AdviceUtils and sent as the first argument of the report request.
     */
    public String userToken;
    //FireBase
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Built once in onCreate. The report request is made only there, and only when the device is
     * online at creation.
     */
    public MatchMackingReportApi reportApi;
    /**
     * Assigned in onCreate only after every required view was found. The callbacks below read its
     * views without null checks, so they expect onCreate to have completed.
     */
    public BirthDetailsBinding binding;


    /**
     * Builds a new ProgressDialog on the activity each call and shows it with the
     * progress_bar_matchmaking layout over a transparent window. Back presses and outside touches
     * do not cancel it, so only hideDialog removes it.
     */
    @Override
    public final void showDialog() {

        progressDialog = new ProgressDialog(activity);
        try {

            // show() comes before setContentView because the dialog installs its own content on
            // its first show. Setting the custom layout afterwards replaces that content instead
            // of being overwritten by it.
            progressDialog.show();
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);


            // The background is changed only when a window exists, so a dialog without one skips
            // this step instead of throwing.
            if (progressDialog.getWindow() != null) {
                progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            }

            progressDialog.setContentView(R.layout.progress_bar_matchmaking);

            progressDialog.setCancelable(false);

        } catch (Exception e) {
            // Any failure, such as showing on an activity whose window is gone, is passed to
            // SharedHelpers.recordAndPrintSecond and not rethrown. The caller then continues
            // without a visible dialog.
            SharedHelpers.recordAndPrintSecond(e, e);
        }
    }

    /**
     * Dismisses only when a dialog was created, the activity is not finishing and the dialog is
     * still on screen. Calling it before any showDialog, or twice in a row, does nothing.
     */
    @Override
    public final void hideDialog() {
        if (progressDialog != null) {
            // Skipping dismissal while finishing keeps this from acting on a window that is being
            // torn down.
            if (!isFinishing()) {
                if (progressDialog.isShowing()) {

                    progressDialog.dismiss();

                }
            }
        }
    }

    /**
     * Inflates the layout without a parent, then looks up each required child in a fixed order.
     * Before every lookup, id is set to the view about to be checked. The first missing view
     * therefore leaves its ID in id, and control falls past every closing brace to the exception
     * at the end. Only when all lookups succeed is the binding built, the content view set and the
     * request sent.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = getLayoutInflater();
        // A null parent with attachToRoot false means the tree is attached to the window only
        // later, by setContentView.
        View view = inflater.inflate(R.layout.activity_final_mach_report, null, false);
        int id = R.id.adView;

        // adView, adViewMatchFinal, scoreLayout, scoreSubLayout and titleText are checked only for
        // presence. Their views are not passed to the binding.
        if (ViewBindings.findChildViewById(view, R.id.adView) != null) {
            id = R.id.insightsView;
            View insightsView = ViewBindings.findChildViewById(view, R.id.insightsView);
            if (insightsView != null) {
                // The insightsView child is wrapped by SharedViewBinding.bindToolbar, and the
                // title, the first click listener and the action bar below all go through this
                // wrapper.
                SharedViewBinding insightsViewBinding = SharedViewBinding.bindToolbar(insightsView);
                id = R.id.adViewMatchFinal;
                if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.adViewMatchFinal)) != null) {
                    id = R.id.progressLayout;
                    RelativeLayout progressLayout = ViewBindings.findChildViewById(view, R.id.progressLayout);
                    if (progressLayout != null) {
                        id = R.id.backIcon;
                        ImageView backIcon = ViewBindings.findChildViewById(view, R.id.backIcon);
                        if (backIcon != null) {
                            id = R.id.detailsPanel;
                            RelativeLayout detailsPanel = ViewBindings.findChildViewById(view, R.id.detailsPanel);
                            if (detailsPanel != null) {
                                id = R.id.infoPanel;
                                RelativeLayout infoPanel = ViewBindings.findChildViewById(view, R.id.infoPanel);
                                if (infoPanel != null) {
                                    id = R.id.resultLayout;
                                    RelativeLayout resultLayout = ViewBindings.findChildViewById(view, R.id.resultLayout);
                                    if (resultLayout != null) {
                                        id = R.id.scoreLayout;
                                        if (((RelativeLayout) ViewBindings.findChildViewById(view, R.id.scoreLayout)) != null) {
                                            id = R.id.scoreSubLayout;
                                            if (((RelativeLayout) ViewBindings.findChildViewById(view, R.id.scoreSubLayout)) != null) {
                                                id = R.id.titleText;
                                                if (((TextView) ViewBindings.findChildViewById(view, R.id.titleText)) != null) {
                                                    id = R.id.dateLabel;
                                                    TextView dateLabel = ViewBindings.findChildViewById(view, R.id.dateLabel);
                                                    if (dateLabel != null) {
                                                        id = R.id.ashtakootaScoreText;
                                                        TextView ashtakootaScoreText = ViewBindings.findChildViewById(view, R.id.ashtakootaScoreText);
                                                        if (ashtakootaScoreText != null) {
                                                            id = R.id.ashtakootaLabel;
                                                            TextView ashtakootaLabel = ViewBindings.findChildViewById(view, R.id.ashtakootaLabel);
                                                            if (ashtakootaLabel != null) {
                                                                id = R.id.conclusionText;
                                                                TextView conclusionText = ViewBindings.findChildViewById(view, R.id.conclusionText);
                                                                if (conclusionText != null) {
                                                                    id = R.id.gallaroLabel;
                                                                    TextView gallaroLabel = ViewBindings.findChildViewById(view, R.id.gallaroLabel);
                                                                    if (gallaroLabel != null) {
                                                                        id = R.id.gallaroStatusText;
                                                                        TextView gallaroStatusText = ViewBindings.findChildViewById(view, R.id.gallaroStatusText);
                                                                        if (gallaroStatusText != null) {
                                                                            id = R.id.rajjuStatusText;
                                                                            TextView rajjuStatusText = ViewBindings.findChildViewById(view, R.id.rajjuStatusText);
                                                                            if (rajjuStatusText != null) {
                                                                                id = R.id.rajjuLabel;
                                                                                TextView rajjuLabel = ViewBindings.findChildViewById(view, R.id.rajjuLabel);
                                                                                if (rajjuLabel != null) {
                                                                                    id = R.id.vedhaLabel;
                                                                                    TextView vedhaLabel = ViewBindings.findChildViewById(view, R.id.vedhaLabel);
                                                                                    if (vedhaLabel != null) {
                                                                                        id = R.id.vedhaStatusText;
                                                                                        TextView vedhaStatusText = ViewBindings.findChildViewById(view, R.id.vedhaStatusText);
                                                                                        if (vedhaStatusText != null) {
                                                                                            // The argument order must match the
                                                                                            // BirthDetailsBinding constructor. The root is cast
                                                                                            // to RelativeLayout, so the layout's root must be
                                                                                            // one.
                                                                                            this.binding = new BirthDetailsBinding ((RelativeLayout) view, insightsViewBinding,progressLayout,backIcon,detailsPanel,infoPanel,resultLayout,dateLabel,ashtakootaScoreText,ashtakootaLabel,conclusionText,gallaroLabel,gallaroStatusText,rajjuStatusText,rajjuLabel,vedhaLabel,vedhaStatusText);
                                                                                            // The content view is set only after every required
                                                                                            // view was found, so a layout missing one never
                                                                                            // reaches the screen.
                                                                                            setContentView(view);
                                                                                            //firebase
                                                                                            firebaseAnalytics = FirebaseAnalytics.getInstance(this);

                                                                                            //firebase
                                                                                            final String screenName = "MatchGallaroConclusionActivity";
                                                                                            try {
                                                                                                Bundle params = new Bundle();
                                                                                                // A NullPointerException from this call on
                                                                                                // firebaseAnalytics is recorded and swallowed so
                                                                                                // screen setup continues. Other exception types are
                                                                                                // not caught here.
                                                                                                firebaseAnalytics.a(params, screenName);
                                                                                            } catch (final NullPointerException e) {
                                                                                                SharedHelpers.recordNullPointer(e);
                                                                                            }

                                                                                            // Must be assigned before the token lookup,
                                                                                            // NetworkChecker and MatchMackingReportApi below,
                                                                                            // which all receive it.
                                                                                            activity = MatchGallaroConclusionActivity.this;
                                                                                            // Typeface.createFromAsset throws if the font cannot
                                                                                            // be loaded from assets, which would stop onCreate
                                                                                            // at this point.
                                                                                            Typeface typeFaceRegular = Typeface.createFromAsset(getAssets(), "OPEN-SANS-REGULAR.TTF");
                                                                                            Typeface typeFaceBold = Typeface.createFromAsset(getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");


                                                                                            // Only the labels and the date get the semi-bold
                                                                                            // face and only the conclusion body gets the regular
                                                                                            // face. The score and status texts keep the font
                                                                                            // from the layout.
                                                                                            binding.ashtakootaLabel.setTypeface(typeFaceBold);
                                                                                            binding.gallaroLabel.setTypeface(typeFaceBold);
                                                                                            binding.vedhaLabel.setTypeface(typeFaceBold);
                                                                                            binding.rajjuLabel.setTypeface(typeFaceBold);
                                                                                            binding.dateLabel.setTypeface(typeFaceBold);
                                                                                            binding.conclusionText.setTypeface(typeFaceRegular);


                                                                                            ((ImageView) ((SharedViewBinding) binding.insightsView).d).setOnClickListener(new SnackBarDismissTask(this, 0));

                                                                                            // Each click listener is a SnackBarDismissTask given
                                                                                            // this activity and its own index. Index 0 goes to
                                                                                            // the view inside insightsView, 1 to detailsPanel, 2
                                                                                            // to infoPanel, 3 to progressLayout and 4 to
                                                                                            // backIcon.
                                                                                            binding.detailsPanel.setOnClickListener(new SnackBarDismissTask(this, 1));

                                                                                            binding.infoPanel.setOnClickListener(new SnackBarDismissTask(this, 2));

                                                                                            ((TextView) ((SharedViewBinding) binding.insightsView).c).setText(getResources().getString(R.string.title_name));


                                                                                            // Read before the request, which sends the token as
                                                                                            // its first argument.
                                                                                            userToken = AdviceUtils.getUserToken(activity);

                                                                                            // Connectivity is checked only once, at creation,
                                                                                            // and nothing in this method repeats the request.
                                                                                            networkChecker = new NetworkChecker(activity);
                                                                                            reportApi = new MatchMackingReportApi(this, this, activity);



                                                                                            // Online, progressLayout is hidden and resultLayout
                                                                                            // keeps its layout state until the success callback
                                                                                            // shows it. Offline, progressLayout is shown,
                                                                                            // resultLayout is hidden and no request is made.
                                                                                            if (networkChecker.isConnected()) {
                                                                                                binding.progressLayout.setVisibility(View.GONE);



                                                                                                // The first group (savedInt11 to savedInt15,
                                                                                                // savedDouble5, savedDouble6, savedFloat3) is the
                                                                                                // same set the chart screen reads as birth day,
                                                                                                // month, year, hour, minute, latitude, longitude and
                                                                                                // timezone. The second group has the same shape,
                                                                                                // built from savedInt1 to savedInt5, savedDouble1,
                                                                                                // savedDouble2 and savedFloat1. Both doubles of each
                                                                                                // group are narrowed to float, which keeps about
                                                                                                // seven significant digits: a latitude of 28.6139391
                                                                                                // is sent off by less than 0.000001.
                                                                                                reportApi.getmatchreport(userToken, AdviceUtils.savedInt11, AdviceUtils.savedInt12, AdviceUtils.savedInt13, AdviceUtils.savedInt14, AdviceUtils.savedInt15, (float) AdviceUtils.savedDouble5, (float) AdviceUtils.savedDouble6,AdviceUtils.savedFloat3,AdviceUtils.savedInt1,AdviceUtils.savedInt2,AdviceUtils.savedInt3,AdviceUtils.savedInt4,AdviceUtils.savedInt5,(float)AdviceUtils.savedDouble1,(float)AdviceUtils.savedDouble2,AdviceUtils.savedFloat1);


                                                                                            } else {

                                                                                                binding.progressLayout.setVisibility(View.VISIBLE);
                                                                                                binding.resultLayout.setVisibility(View.GONE);

                                                                                            }


                                                                                            setSupportActionBar((Toolbar) ((SharedViewBinding) binding.insightsView).e);


                                                                                            binding.progressLayout.setOnClickListener(new SnackBarDismissTask(this, 3));


                                                                                            binding.backIcon.setOnClickListener(new SnackBarDismissTask(this, 4));


                                                                                            // Returning here is what keeps a fully bound screen
                                                                                            // from reaching the exception below.
                                                                                            return;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Names the first missing view. getResourceName returns the full package:type/entry form,
        // so a missing backIcon reads "Missing required view with ID: <package>:id/backIcon".
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Hides progressLayout and shows resultLayout before looking at the result. Even a null result
     * or null data therefore reveals the result panel, with whatever text the views already hold.
     * Each section is written only when present, and a missing section keeps its earlier text
     * rather than being cleared.
     */
    @Override
    public final void onMatchMackingReportSuccess(MainDataFinalMatchReport result) {
        binding.progressLayout.setVisibility(View.GONE);
        binding.resultLayout.setVisibility(View.VISIBLE);

        try {
            if (result != null) {
                if (result.getData() != null) {
                    if (result.getData().getAshtakoota() != null) {
                        // String.valueOf prints the received points alone, so a value of 24 shows
                        // as "24" with no total beside it.
                        binding.ashtakootaScoreText.setText(String.valueOf(result.getData().getAshtakoota().getReceivedPoints()));
                    }
                    if (result.getData().getGallaro() != null) {
                        // A false status shows R.string.notaccepted and a true status shows
                        // R.string.missing_one_detail. Rajju and vedha below use the same mapping.
                        if (!result.getData().getGallaro().getStatus()) {
                            binding.gallaroStatusText.setText(getResources().getString(R.string.notaccepted));

                        } else {
                            binding.gallaroStatusText.setText(getResources().getString(R.string.missing_one_detail));

                        }
                        // The rajju, vedha and conclusion sections are read only when the gallaro
                        // section is present. Without it, all of them keep their previous text.
                        if (result.getData().getRajjuDosha() != null) {
                            if (!result.getData().getRajjuDosha().getStatus()) {
                                binding.rajjuStatusText.setText(getResources().getString(R.string.notaccepted));

                            } else {
                                binding.rajjuStatusText.setText(getResources().getString(R.string.missing_one_detail));

                            }
                        }
                        if (result.getData().getVedhaDosha() != null) {
                            if (!result.getData().getVedhaDosha().getStatus()) {
                                binding.vedhaStatusText.setText(getResources().getString(R.string.notaccepted));

                            } else {
                                binding.vedhaStatusText.setText(getResources().getString(R.string.missing_one_detail));

                            }
                        }
                        // The conclusion text is replaced only when both the conclusion and its
                        // match report are non-null.
                        if (result.getData().getConclusion() != null) {
                            if (result.getData().getConclusion().getMatchReport() != null) {
                                binding.conclusionText.setText(result.getData().getConclusion().getMatchReport());
                            }
                        }

                    }

                }
            }

        } catch (Resources.NotFoundException e) {
            // Only a missing resource is caught and printed. Any other exception leaves this
            // method uncaught, and the views keep the updates made up to that point.
            e.printStackTrace();
        }

    }

    /**
     * Shows the message in a long toast and changes nothing else. progressLayout stays hidden and
     * resultLayout stays as onCreate left it.
     */
    @Override
    public final void onMatchMackingReportError(String errorMessage) {
        Toast.makeText(MatchGallaroConclusionActivity.this, errorMessage, Toast.LENGTH_LONG).show();
    }


    /**
     * The home item is handled like the back button and consumed by returning true. Other items go
     * to the default handling.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
