/*
 * Requests a two-sided report when the network checker reports a connection, or shows the offline
 * layout and hides the details otherwise. The success callback reveals the details and hands the
 * reply to setPuttingStatusProgressBar, which fills the first side's views (rightPanel,
 * headerLayout, listView, leftPanel), then the second side's (centerPanel, progressBar,
 * footnoteText, footerLayout), then labelText. For each side, the truncated percentage chooses a
 * red, yellow or green bar in three bands and starts a new thread with the value and a side index.
 * The progress dialog pair works as a show and dismiss pair around the request.
 */
package com.telvavia.phone.advice.matchmaking.matchGallaro;

import manglikui.ManualLocationRunnable;
import manglikui.SnackBarDismissTask;

import app.binding.CalrolixBinding;

import android.app.ProgressDialog;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.matchmaking.apicall.matchmackinhmanglikdoshaapi.MatchGallaroDoshaInterFace;
import com.telvavia.phone.advice.matchmaking.apicall.matchmackinhmanglikdoshaapi.matchmackingmanglidatabean.MainDataMangliMatchMaking;
import com.telvavia.phone.advice.matchmaking.apicall.matchmackinhmanglikdoshaapi.matchmackingmanglikapi.MatchGallaroDoshaApi;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.NetworkChecker;

/**
 * Activity for the Gallaro dosha match report. It shows yes/no, percentage, progress bar and
 * report text for each side, plus a conclusion.
 */
public class MatchGallaroActivity extends AppCompatActivity implements MainViewInterface, MatchGallaroDoshaInterFace {
    // Views the ButterKnife binding (MatchGallaroActivity_ViewBinding) fills.
    TextView mHeaderTextView;
    TextView tv_manglikpresentstatusmale;
    ProgressBar circularProgressBarMaleStatus;
    TextView tv_manglikmalepercentage;
    TextView tv_manglikmalereport;
    ProgressBar circularProgressBarFeMaleStatus;
    TextView tv_manglikfemalepercentage;
    TextView tv_manglikpresentstatusfemale;
    TextView tv_manglikfemalereport;
    TextView tv_manglikanalysis;
    Toolbar toolbar;
    ImageView refresh_content;
    android.widget.RelativeLayout mNoInternetLinear;
    android.widget.LinearLayout lnr_gallaro;
    ImageView imgBackPress;
    TextView tv_manglikconclusion;
    TextView tv_ascedantname;
    TextView mangliktext;
    TextView tv_physical;
    TextView secong;
    public String userToken;
    /**
     * Built with the activity first and this instance twice, so the same object acts as context,
     * dialog handler and result listener.
     */
    public MatchGallaroDoshaApi gallaroApi;
    public NetworkChecker networkChecker;
    public MatchGallaroActivity activity;
    public ProgressDialog progressDialog;
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Zero is used as the back image's click index, the spinner progress style, and the
     * transparent dialog background colour.
     */
    public static final int defaultIndex = 0;
    public int retryCount = 0;
    public int lastResult = 0;
    public final Handler handler = new Handler();

    public CalrolixBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated and set as content before any view in it is read below.
        binding = CalrolixBinding.inflateGallaro(getLayoutInflater());
        setContentView(binding.getRoot());

        // Initialize Firebase analytics
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Only NullPointerException is caught; any other analytics failure ends onCreate.
        try {
            Bundle bundle = new Bundle();
            firebaseAnalytics.a(bundle, MatchGallaroActivity.class.getSimpleName());
        } catch (NullPointerException e) {
            SharedHelpers.recordNullPointer(e);
        }
        this.activity = MatchGallaroActivity.this;

        Typeface typefaceSubTitle = Typeface.createFromAsset(getAssets(), "OPEN-SANS-REGULAR.TTF");
        Typeface typefaceTitle = Typeface.createFromAsset(getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
        //Font Set
        binding.valueText.setTypeface(typefaceTitle);
        // houseView, leftPanel and footerLayout are cast to TextView here, so a different view
        // type would throw ClassCastException.
        binding.titleText.setTypeface(typefaceTitle);
        ((TextView) binding.houseView).setTypeface(typefaceTitle);
        binding.subtitleText.setTypeface(typefaceTitle);
        ((TextView) binding.leftPanel).setTypeface(typefaceSubTitle);
        ((TextView) binding.footerLayout).setTypeface(typefaceSubTitle);
        binding.labelText.setTypeface(typefaceSubTitle);

        TextView ttle = (TextView) binding.insightsView.c;
        ttle.setText(this.getResources().getString(R.string.match_gallaro_dosha_report));
        // Stored as userToken and passed as the first argument of the request.
        userToken = AdviceUtils.getLocaleTag(this.activity);
        networkChecker = new NetworkChecker(this.activity);
        ImageView backImage = (ImageView) binding.insightsView.d;
        // ManualLocationRunnable serves three views by index: 0 for the back image, 1 for
        // contentLayout, 2 for iconView.
        backImage.setOnClickListener(new ManualLocationRunnable(this, defaultIndex));

        gallaroApi = new MatchGallaroDoshaApi(activity, this, this);

        // Offline, no request is sent: contentLayout shows and detailsLayout hides.
        if (networkChecker.isConnected()) {
            binding.contentLayout.setVisibility(View.GONE);
            // Sends userToken and the same two groups of eight stored values, with the doubles
            // narrowed to float.
            gallaroApi.getmatchmanglikreport(userToken, AdviceUtils.savedInt11, AdviceUtils.savedInt12,
                    AdviceUtils.savedInt13, AdviceUtils.savedInt14, AdviceUtils.savedInt15, (float) AdviceUtils.savedDouble5, (float) AdviceUtils.savedDouble6, AdviceUtils.savedFloat3, AdviceUtils.savedInt1, AdviceUtils.savedInt2, AdviceUtils.savedInt3, AdviceUtils.savedInt4, AdviceUtils.savedInt5, (float) AdviceUtils.savedDouble1, (float) AdviceUtils.savedDouble2, AdviceUtils.savedFloat1);
        } else {
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.detailsLayout.setVisibility(View.GONE);
        }
        setSupportActionBar((Toolbar) binding.insightsView.e);

        binding.contentLayout.setOnClickListener(new ManualLocationRunnable(this, defaultIndex + 1));

        binding.iconView.setOnClickListener(new ManualLocationRunnable(this, 2));
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the home item is handled, by going back; other items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showDialog() {
        // Each call replaces the field, so only the latest dialog can be dismissed by hideDialog.
        progressDialog = new ProgressDialog(activity);
        try {
            // Shown first so that setContentView afterwards replaces the dialog's own layout with
            // progress_dialog.
            progressDialog.show();
            progressDialog.setProgressStyle(defaultIndex);
            if (progressDialog.getWindow() != null) {
                progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(defaultIndex));
            }
            progressDialog.setContentView(R.layout.progress_dialog);
            // The dialog cannot be cancelled by the user; it stays until hideDialog.
            progressDialog.setCancelable(false);
        } catch (Exception e) {
            SharedHelpers.recordAndPrintSecond(e, e);
        }

    }

    @Override
    public void hideDialog() {
        try {
            // Dismisses only a showing dialog while the activity is not finishing; any failure is
            // printed and dropped.
            if (progressDialog != null && !isFinishing()) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMatchGallaroDoshaSuccess(MainDataMangliMatchMaking matchGallaroDoshaBean) {
        // Layouts switch to the details view even when the reply turns out to be null.
        binding.contentLayout.setVisibility(View.GONE);
        binding.detailsLayout.setVisibility(View.VISIBLE);

        setPuttingStatusProgressBar(matchGallaroDoshaBean);

    }

    @Override
    public void onMatchGallaroDoshaError(String error) {
        // Only a toast is shown; visibility and the dialog are left as they are.
        Toast.makeText(this, error, Toast.LENGTH_LONG).show();
    }

    /**
     * Each part is written only when its data is present, so any part absent from a reply keeps
     * its earlier content. Only a missing resource is caught.
     */
    private void setPuttingStatusProgressBar(MainDataMangliMatchMaking matchGallaroDoshaBean) {
        try {
            if (matchGallaroDoshaBean != null && matchGallaroDoshaBean.getData() != null) {
                // A missing male side is shown the same as "not present": "no" in red.
                if (matchGallaroDoshaBean.getData().getMale() != null && matchGallaroDoshaBean.getData().getMale().getIsPresent()) {
                    ((TextView) binding.rightPanel).setText(getResources().getString(R.string.yes));
                    ((TextView) binding.rightPanel).setTextColor(getResources().getColor(R.color.toast_green));
                } else {
                    ((TextView) binding.rightPanel).setText(getResources().getString(R.string.no));
                    ((TextView) binding.rightPanel).setTextColor(getResources().getColor(R.color.toast_red));
                }

                // Same rule for the female side, written into centerPanel.
                if (matchGallaroDoshaBean.getData().getFemale() != null && matchGallaroDoshaBean.getData().getFemale().getIsPresent()) {
                    ((TextView) binding.centerPanel).setText(getResources().getString(R.string.yes));
                    ((TextView) binding.centerPanel).setTextColor(getResources().getColor(R.color.toast_green));
                } else {
                    ((TextView) binding.centerPanel).setText(getResources().getString(R.string.no));
                    ((TextView) binding.centerPanel).setTextColor(getResources().getColor(R.color.toast_red));
                }


                // The note background changes only when both sides exist and exactly one is
                // gallaro. Otherwise it keeps its previous background.
                if (matchGallaroDoshaBean.getData().getMale() != null && matchGallaroDoshaBean.getData().getFemale() != null) {
                    // Both branches set the same resource, so the result depends only on the two
                    // sides differing; if both or neither are present, the background is
                    // untouched.
                    if (matchGallaroDoshaBean.getData().getMale().getIsPresent() && !matchGallaroDoshaBean.getData().getFemale().getIsPresent()) {
                        binding.noteText.setBackgroundResource(2131101280);
                    } else if (!matchGallaroDoshaBean.getData().getMale().getIsPresent() && matchGallaroDoshaBean.getData().getFemale().getIsPresent()) {
                        binding.noteText.setBackgroundResource(2131101280);
                    }
                }


                if (matchGallaroDoshaBean.getData().getMale() != null) {
                    // The cast truncates toward zero: 66.9 gives 66, which falls in the yellow
                    // band, while the text below still shows "66.9%".
                    int male_status = (int) matchGallaroDoshaBean.getData().getMale().getPercentageGallaroPresent().doubleValue();
                    // Bands: 30 to 66 gives yellow and recolours rightPanel; above 66 gives green;
                    // below 30 gives red. Only the yellow band recolours the male text, so a
                    // present side at 20 keeps the green "yes" over a red bar.
                    if (male_status >= 30 && male_status <= 66) {
                        ((ProgressBar) binding.headerLayout).setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_yelow));
                        ((TextView) binding.rightPanel).setTextColor(getResources().getColor(R.color.match_manglic_scnd_color));

                    } else if (male_status > 66) {
                        ((ProgressBar) binding.headerLayout).setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progess_green));

                    } else if (male_status < 30) {
                        ((ProgressBar) binding.headerLayout).setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_red));

                    }
                    ((ProgressBar) binding.headerLayout).setProgress(male_status);
                    ((TextView) binding.listView).setText(matchGallaroDoshaBean.getData().getMale().getPercentageGallaroPresent() + "%");
                    ((TextView) binding.leftPanel).setText(matchGallaroDoshaBean.getData().getMale().getGallaroReport());
                    // Run the progress task for this value on a separate thread
                    Thread newThread = new Thread(new SnackBarDismissTask(this, male_status, 0));
                    // One new thread is started per side on each success, after the bar value is
                    // set; side index 0 here, 1 for the female side.
                    newThread.start();
                }

                if (matchGallaroDoshaBean.getData().getFemale() != null) {
                    int female_status = (int) matchGallaroDoshaBean.getData().getFemale().getPercentageGallaroPresent().doubleValue();

                    // Unlike the male side, every band recolours centerPanel, overriding the
                    // yes/no colour set earlier: 80 gives green, 10 gives red.
                    if (female_status >= 30 && female_status <= 66) {
                        binding.progressBar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_yelow));
                        ((TextView) binding.centerPanel).setTextColor(getResources().getColor(R.color.match_manglic_scnd_color));

                    } else if (female_status > 66) {
                        binding.progressBar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progess_green));
                        ((TextView) binding.centerPanel).setTextColor(getResources().getColor(R.color.toast_green));

                    } else if (female_status < 30) {
                        binding.progressBar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_red));
                        ((TextView) binding.centerPanel).setTextColor(getResources().getColor(R.color.toast_red));

                    }
                    // setProgress keeps the value within the bar's range.
                    binding.progressBar.setProgress(female_status);


                    // Run the progress task for this value on a separate thread
                    Thread newThread = new Thread(new SnackBarDismissTask(this, female_status, 1));
                    // Here the thread starts before the percentage text is set, which is the
                    // reverse of the male side's order.
                    newThread.start();
                    binding.footnoteText.setText(matchGallaroDoshaBean.getData().getFemale().getPercentageGallaroPresent() + "%");

                    // The female report is set only when it is non-null, whereas the male report
                    // is set unconditionally.
                    if (matchGallaroDoshaBean.getData().getFemale().getGallaroReport() != null) {
                        ((TextView) binding.footerLayout).setText(matchGallaroDoshaBean.getData().getFemale().getGallaroReport());
                    }
                }

                // The conclusion is written only when both the object and its report are present.
                if (matchGallaroDoshaBean.getData().getConclusion() != null && matchGallaroDoshaBean.getData().getConclusion().getReport() != null) {
                    binding.labelText.setText(matchGallaroDoshaBean.getData().getConclusion().getReport());
                }
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

    }
}
