/*
 * Shows a daily nakshatra prediction. onCreate inflates the layout, looks up each required view
 * and throws with the resource name of the first one missing. It then sets fonts and either
 * requests the report or shows the no-internet layout. The request object is handed this activity,
 * which gets the spinner show and hide calls and the success or error result through the
 * overridden callbacks below. The success callback fills the date and the health, emotions,
 * personal-life and luck sections as HTML, and the error callback toggles only the no-internet
 * layout. Back, retry and chat clicks all go to DailyNakshatraClickListener, told apart by an
 * integer.
 */
package com.telvavia.phone.advice.calrolix.dailynakshatra;

import app.binding.LiveDetailOverlayBinding;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import app.ui.click.DailyNakshatraClickListener;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.instabug.bug.SharedHelpers;
import com.instabug.bug.HtmlText;
import com.instabug.featuresrequest.ui.custom.SharedViewBinding;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.calrolix.apicall.kundlidailynakshatra.ApiCallDailyNakshatraDetails;
import com.telvavia.phone.advice.calrolix.apicall.kundlidailynakshatra.DailyNakshatraInterface;
import com.telvavia.phone.advice.calrolix.apicall.kundlidailynakshatra.beandatadailynakshatra.MainDataNakshatraReport;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.NetworkChecker;

public class DailyNakshatraActivity extends AppCompatActivity implements MainViewInterface, DailyNakshatraInterface {
    /** Placeholder the click listeners read before acting; carries no state. */
    public static final int NONE = 0;
    // Views the ButterKnife binding (DailyNakshatraActivity_ViewBinding) fills.
    TextView mHeaderTextView;
    TextView tv_predictiondate;
    TextView tv_healthdetails;
    TextView tv_emotionsldetails;
    TextView tv_personallifedetails;
    TextView tv_luckdetails;
    Toolbar toolbar;
    LinearLayout lnr_daily;
    ImageView refresh_content;
    RelativeLayout mNoInternetLinear;
    ImageView imgBackPress;
    TextView tv_health;
    TextView today;
    TextView tv_emotions;
    TextView tv_personallife;
    TextView tv_luck;
    public static final int DEFAULT_STATE = 0;

    /**
     * Set to this activity in onCreate before the request is made; showDialog builds its
     * ProgressDialog on it and getLocaleTag reads it, so both depend on that assignment.
     */
    public DailyNakshatraActivity activity;
    /**
     * Holds the views found in onCreate; every callback below reads views through it, so callbacks
     * assume onCreate finished without throwing.
     */
    public LiveDetailOverlayBinding binding;

    public NetworkChecker connectionHelper;

    /* show progress bar */
    public ProgressDialog progressDialog;

    /**
     * Built in onCreate with this activity for all three constructor arguments, so the activity
     * itself receives the dialog and result callbacks.
     */
    public ApiCallDailyNakshatraDetails dailyNakshatraApi;

    /**
     * Locale tag from AdviceUtils.getLocaleTag, sent as the first argument of the report request.
     */
    public String userData;
    public FirebaseAnalytics firebaseAnalytics;

    /**
     * Run onCreate.
     *
     * @param savedInstanceState the instance state
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and attachToRoot false, so the view is attached only by
        // setContentView later; its root must be a RelativeLayout because it is cast to one
        // further down.
        View rootView = getLayoutInflater().inflate(2131558448, null, false);

        // look up the required views; the first missing one is reported after this block
        int id;
        // Each lookup stores its resource id in id before checking it, so a break leaves the
        // failing id behind for the exception after the block; only the return at the end of the
        // block skips that throw.
        missingId:
        {
            // This view and the two other unsaved lookups are only checked for presence; they are
            // not passed into the binding.
            id = 2131362241;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131363017;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            // The toolbar view is wrapped in its own SharedViewBinding, which the binding keeps as
            // toolbarS and which later supplies the title text, the action bar toolbar and the
            // back button.
            SharedViewBinding toolbarBinding = SharedViewBinding.bindToolbar(toolbarView);
            id = 2131364146;
            LinearLayout reportDetails = ViewBindings.findChildViewById(rootView, id);
            if (reportDetails == null) {
                break missingId;
            }
            id = 2131364436;
            RelativeLayout internetError = ViewBindings.findChildViewById(rootView, id);
            if (internetError == null) {
                break missingId;
            }
            id = 2131364809;
            ImageView chatIcon = ViewBindings.findChildViewById(rootView, id);
            if (chatIcon == null) {
                break missingId;
            }
            id = 2131364904;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131365449;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131365489;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }
            id = 2131366465;
            TextView emotionsTitle = ViewBindings.findChildViewById(rootView, id);
            if (emotionsTitle == null) {
                break missingId;
            }
            id = 2131366466;
            TextView emotionsText = ViewBindings.findChildViewById(rootView, id);
            if (emotionsText == null) {
                break missingId;
            }
            id = 2131366506;
            TextView healthTitle = ViewBindings.findChildViewById(rootView, id);
            if (healthTitle == null) {
                break missingId;
            }
            id = 2131366507;
            TextView healthText = ViewBindings.findChildViewById(rootView, id);
            if (healthText == null) {
                break missingId;
            }
            id = 2131366557;
            TextView luckTitle = ViewBindings.findChildViewById(rootView, id);
            if (luckTitle == null) {
                break missingId;
            }
            id = 2131366558;
            TextView luckText = ViewBindings.findChildViewById(rootView, id);
            if (luckText == null) {
                break missingId;
            }
            id = 2131366612;
            TextView personalLifeTitle = ViewBindings.findChildViewById(rootView, id);
            if (personalLifeTitle == null) {
                break missingId;
            }
            id = 2131366613;
            TextView personalLifeText = ViewBindings.findChildViewById(rootView, id);
            if (personalLifeText == null) {
                break missingId;
            }
            id = 2131366621;
            TextView predictionDate = ViewBindings.findChildViewById(rootView, id);
            if (predictionDate == null) {
                break missingId;
            }
            // Reached only when all sixteen lookups succeeded.
            RelativeLayout root = (RelativeLayout) rootView;
            // Argument order must match the LiveDetailOverlayBinding constructor; the fields read
            // later (healthText, reportDetails, internetError and so on) come from these
            // positions.
            binding = new LiveDetailOverlayBinding(root, toolbarBinding, reportDetails, internetError, chatIcon,
                    headerText, emotionsTitle, emotionsText, healthTitle, healthText,
                    luckTitle, luckText, personalLifeTitle, personalLifeText, predictionDate);
            // The binding is built first so that its fields are ready before the view goes on
            // screen and the request can call back.
            setContentView(root);
            activity = DailyNakshatraActivity.this;

            //Add Firebase Analytics with Activity name
            firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            // Only NullPointerException is caught here, and it is passed to SharedHelpers.recordNullPointer so the rest of
            // the screen setup still runs.
            try{
                Bundle bundle = new Bundle();
                firebaseAnalytics.a(bundle, "DailyNakshatraActivity");
            }catch (NullPointerException e){
                SharedHelpers.recordNullPointer(e);
            }
            // Regular weight goes to the four section texts and the prediction date; semibold goes
            // to the header and the four section titles.
            Typeface typeface = Typeface.createFromAsset(getAssets(), "OPEN-SANS-REGULAR.TTF");
            Typeface lato1 = Typeface.createFromAsset(getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");

            ((TextView) binding.healthText).setTypeface(typeface);
            ((TextView) binding.emotionsText).setTypeface(typeface);
            ((TextView) binding.personalLifeText).setTypeface(typeface);
            ((TextView) binding.luckText).setTypeface(typeface);
            ((TextView) binding.headerText).setTypeface(lato1);
            ((TextView) binding.healthTitle).setTypeface(lato1);
            ((TextView) binding.emotionsTitle).setTypeface(lato1);
            ((TextView) binding.personalLifeTitle).setTypeface(lato1);
            ((TextView) binding.luckTitle).setTypeface(lato1);
            ((TextView) binding.predictionDate).setTypeface(typeface);
            ((TextView) ((SharedViewBinding) binding.toolbarS).c).setText(getResources().getString(2132017817));

            //call nakshatra api
            dailyNakshatraApi = new ApiCallDailyNakshatraDetails(this, this, this);

            //locale for multilanguage
            userData = AdviceUtils.getLocaleTag(activity);
            //check internet connection is available or not
            /* Connection to internet check using NetworkCheker class */
            connectionHelper = new NetworkChecker(getApplication());
            if (connectionHelper.isConnected()) {
                binding.internetError.setVisibility(View.GONE);
                // All location and birth values come from static AdviceUtils fields, so they must
                // be filled before this screen opens; the two doubles are narrowed to float to fit
                // the request's parameters.
                dailyNakshatraApi.getdailynakshatraresponseDetails(userData,AdviceUtils.savedInt6, AdviceUtils.savedInt7,
                        AdviceUtils.savedInt10, AdviceUtils.savedInt8, AdviceUtils.savedInt9
                        ,(float)AdviceUtils.savedDouble3, (float)AdviceUtils.savedDouble4, AdviceUtils.savedFloat2);

            } else {
                // With no connection no request is made, and the report layout is hidden so only
                // the retry area shows until a click listener acts.
                binding.internetError.setVisibility(View.VISIBLE);
                binding.reportDetails.setVisibility(View.GONE);
            }

            // toolbar fancy stuff
            setSupportActionBar((Toolbar) ((SharedViewBinding) binding.toolbarS).e);

            //back button in toolbar
            ((ImageView) ((SharedViewBinding) binding.toolbarS).d).setOnClickListener(new DailyNakshatraClickListener(this, 0));

            //retry button when no internet connection found
            binding.internetError.setOnClickListener(new DailyNakshatraClickListener(this, 1));

            //handling click on chat icon
            binding.chatIcon.setOnClickListener(new DailyNakshatraClickListener(this, 2));
            return;
        }
        // Reached only by a break; for example, if the toolbar lookup fails, id still holds
        // 2131363017 and the message ends with that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    //hide the progress bar
    @Override
    public final void hideDialog() {
        // Null before the first showDialog call; dismissal is skipped once the activity is
        // finishing, when its window may already be going away.
        if (progressDialog != null && progressDialog.isShowing()) {
            if (!isFinishing()) {
                progressDialog.dismiss();
            }
        }
    }

    //Showing of Progress Bar
    @Override
    public final void showDialog() {
        // A new dialog is created on every call and the field points to the latest one, which is
        // the one hideDialog dismisses.
        progressDialog = new ProgressDialog(activity);
        try {
            progressDialog.show();
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            if (progressDialog.getWindow() != null) {
                progressDialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT));
            }
            // The dialog is shown first and its content replaced by a custom layout, on a
            // transparent window background so that only that layout is visible.
            progressDialog.setContentView(2131559165);
            // Not cancelable, so the user cannot dismiss it; it closes only through hideDialog.
            progressDialog.setCancelable(false);

        } catch (Exception e) {
            // Any failure while showing is recorded and the screen continues without a spinner.
            SharedHelpers.recordAndPrintSecond(e, e);
        }
    }


    //Listener on failure of the daily nakshatra request
    @Override
    public final void onDailyNakshatraError(String msg) {

        // The error text is compared case-insensitively with a string resource; only a match shows
        // the retry layout, and any other message hides it, leaving the report layout as it was,
        // so msg must not be null.
        if(msg.equalsIgnoreCase(getString(2132019214))){
            binding.internetError.setVisibility(View.VISIBLE);

        }else{
            binding.internetError.setVisibility(View.GONE);
        }
    }

    //Listener on receiving the daily nakshatra report
    //to inflate data if got success response
    @Override
    public final void onDailyNakshatraSuccess(MainDataNakshatraReport successData) {
        // The report layout is made visible before any null check, so a null or empty report still
        // shows it with whatever texts the views already held.
        binding.internetError.setVisibility(View.GONE);
        binding.reportDetails.setVisibility(View.VISIBLE);
        if (successData != null) {
            try {
                // Each level and each section is checked separately, so a missing section keeps
                // its previous text while the others are still filled.
                if (successData.getData() != null) {
                    if (successData.getData().getPredictionDate() != null) {
                        binding.predictionDate.setText(successData.getData().getPredictionDate());
                    }
                    if (successData.getData().getPrediction() != null) {
                        if (successData.getData().getPrediction().getHealth() != null) {
                            // From API 24 the text goes through HtmlText.fromHtml. Below that, the
                            // single-argument Html.fromHtml is used. The same split is repeated
                            // for each of the four sections.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                ((TextView) binding.healthText).setText(HtmlText.fromHtml(successData.getData().getPrediction().getHealth()));
                            } else {
                                // Below API 24 the deprecated single-argument Html.fromHtml is the
                                // only form available.
                                binding.healthText.setText(Html.fromHtml(successData.getData().getPrediction().getHealth()));
                            }
                        }
                        if (successData.getData().getPrediction().getEmotions() != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                ((TextView) binding.emotionsText).setText(HtmlText.fromHtml(successData.getData().getPrediction().getEmotions()));
                            } else {
                                binding.emotionsText.setText(Html.fromHtml(successData.getData().getPrediction().getEmotions()));
                            }
                        }
                        if (successData.getData().getPrediction().getPersonalLife() != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                ((TextView) binding.personalLifeText).setText(HtmlText.fromHtml(successData.getData().getPrediction().getPersonalLife()));
                            } else {
                                binding.personalLifeText.setText(Html.fromHtml(successData.getData().getPrediction().getPersonalLife()));
                            }
                        }
                        if (successData.getData().getPrediction().getLuck() != null) {
                            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                ((TextView) binding.luckText).setText(HtmlText.fromHtml(successData.getData().getPrediction().getLuck()));
                            } else {
                                binding.luckText.setText(Html.fromHtml(successData.getData().getPrediction().getLuck()));
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // A failure while filling views is only printed; sections set before the failure
                // keep their new text.
                e.printStackTrace();
            }
        }
    }

    //go back to the previous screen when the back arrow in the action bar is clicked
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Home is the toolbar's Up button, so it behaves like the system back key; other
                // items fall through to the default handling.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
