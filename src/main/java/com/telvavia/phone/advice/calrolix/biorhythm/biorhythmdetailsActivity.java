/*
 * Shows three biorhythm readings, intellectual, emotional and physical, as progress bars with
 * coloured labels. onCreate binds the layout and sets fonts. If the network is up it requests the
 * readings through ApiCallBiorhythmstatusDetails; otherwise it shows contentLayout. The activity
 * implements MainViewInterface and BiorhythmStatusInterface, so results come back to
 * onBiorhythmStatusSuccess or onBiorhythmStatusError, and the dialog hooks are showDialog and
 * hideDialog. Each success block stores a non-negative percent in a field, styles its bar by band,
 * and starts a BiorhythmProgressTask thread with index 0, 1 or 2.
 */
package com.telvavia.phone.advice.calrolix.biorhythm;

import app.binding.CalrolixBinding;

import sylefen.BiorhythmProgressTask;
import sylefen.BiorhythmClickListener;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.calrolix.apicall.kundlibiorhythmstatus.ApiCallBiorhythmstatusDetails;
import com.telvavia.phone.advice.calrolix.apicall.kundlibiorhythmstatus.BiorhythmStatusInterface;
import com.telvavia.phone.advice.calrolix.apicall.kundlibiorhythmstatus.beandatakundlibiorhythm.MainDataBiorhythms;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.NetworkChecker;

public class biorhythmdetailsActivity extends AppCompatActivity implements MainViewInterface, BiorhythmStatusInterface {
    public static final int DEFAULT_VALUE = 0;
    public final Handler handler = new Handler();
    public ApiCallBiorhythmstatusDetails biorhythmStatusApi;
    public CalrolixBinding binding;
    public FirebaseAnalytics firebaseAnalytics;
    public String userToken;
    /**
     * Set to this in onCreate and used by showDialog and the token lookup, so it is null until
     * onCreate has run.
     */
    public biorhythmdetailsActivity activity;

    public int intellectualValue = 0;
    public int emotionalValue = 0;
    public int physicalValue = 0;
    /**
     * Each holds the magnitude of its reading after onBiorhythmStatusSuccess; for example, -40 is
     * stored as 40. The sign survives only in the label text and in the bar's layout direction.
     */
    public int intellectualPercent = 0;
    public int emotionalPercent = 0;
    public int physicalPercent = 0;
    /**
     * Holds the most recently created dialog; hideDialog acts only on this one.
     */
    public ProgressDialog progressDialog;

    public NetworkChecker networkChecker;

    @Override
    public void showDialog() {
        progressDialog = new ProgressDialog(activity);
        try {
            // show() runs before the window background and content are changed, so the dialog's
            // window exists when the transparent progress layout replaces its default content.
            progressDialog.show();
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            if (progressDialog.getWindow() != null) {
                progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            progressDialog.setContentView(R.layout.progress_bar_layout);
            // Non-cancelable, so the spinner stays up until hideDialog dismisses it.
            progressDialog.setCancelable(false);
        } catch (Exception e) {
            // Any failure while showing is passed to SharedHelpers instead of being thrown to the
            // caller.
            SharedHelpers.recordAndPrintSecond(e, e);
        }

    }

    @Override
    public void hideDialog() {
        // The guards cover hideDialog arriving before any showDialog, or after the dialog has
        // already been dismissed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onBiorhythmStatusError(String result) {
        // result must not be null. Only the service-unavailable message, compared ignoring case,
        // reveals contentLayout, the same layout shown when offline and wired to click index 0.
        // Any other error hides it, and detailsLayout is left as it was.
        if (result.equalsIgnoreCase(getString(R.string.message_consultant_service_unavailable))){
            binding.contentLayout.setVisibility(View.VISIBLE);
        }else {
            binding.contentLayout.setVisibility(View.GONE);
        }

    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBiorhythmStatusSuccess(MainDataBiorhythms response) {
        // The layouts are switched before the null check, so even a null response hides
        // contentLayout and shows detailsLayout.
        binding.contentLayout.setVisibility(View.GONE);
        binding.detailsLayout.setVisibility(View.VISIBLE);
        if (response != null) {

            try {
                if (response.getData() != null) {

                    if (response.getData().getIntellectual() != null) {
                        intellectualPercent = response.getData().getIntellectual().getPercent();

                        // These band rules are shared by all three readings: 30 to 66 inclusive
                        // picks the moderate drawable, above 66 the high one, and below 30 the low
                        // one. For example, 66 is moderate, 67 is high and 29 is low.
                        if (response.getData().getIntellectual().getPercent() >= 30 && response.getData().getIntellectual().getPercent() <= 66) {
                            ((ProgressBar) binding.headerLayout).setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_drawable_moderate));
                            binding.footnoteText.setTextColor(getResources().getColor(R.color.color_MainLivingColor));
                            binding.footnoteText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_group_869, 0, 0, 0);

                        } else if (response.getData().getIntellectual().getPercent() > 66) {
                            ((ProgressBar) binding.headerLayout).setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_drawable_high));
                            binding.footnoteText.setTextColor(getResources().getColor(R.color.color_MainVerlyHappy));
                            binding.footnoteText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_close_colour, 0, 0, 0);

                        } else if (response.getData().getIntellectual().getPercent() < 30) {
                            ((ProgressBar) binding.headerLayout).setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_drawable_low));
                            binding.footnoteText.setTextColor(getResources().getColor(R.color.color_MainNotWell));
                            binding.footnoteText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_group_818, 0, 0, 0);
                        }

                        // A negative reading first takes the low branch above, getting the low
                        // colour and icon. This block then swaps in the negative drawable, sets
                        // right-to-left layout direction and stores the absolute value, so -25
                        // ends as a stored 25 with the label "-25%".
                        if (response.getData().getIntellectual().getPercent() < 0) {
                            intellectualPercent = Math.abs(response.getData().getIntellectual().getPercent());
                            ((ProgressBar) binding.headerLayout).setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                            ((ProgressBar) binding.headerLayout).setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_drawable_negative));

                        }

                        // The thread starts only after the percent field is assigned, and
                        // Thread.start makes that write visible to the new thread. Index 0 is
                        // passed from the intellectual block.
                        Thread thread = new Thread(new BiorhythmProgressTask(this,0));
                        thread.start();
                        // The label shows the signed API value, not the stored magnitude.
                        binding.subtitleText.setText(response.getData().getIntellectual().getPercent() + "%");
                    }
                    // The emotional and physical blocks repeat the same bands and negative
                    // handling on their own bar, label and icons, with task indices 1 and 2.
                    if (response.getData().getEmotional() != null) {
                        emotionalPercent=response.getData().getEmotional().getPercent();

                        if (response.getData().getEmotional().getPercent() >= 30 && response.getData().getEmotional().getPercent() <= 66) {
                            binding.progressBar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_drawable_moderate));
                            binding.labelText.setTextColor(getResources().getColor(R.color.color_MainLivingColor));
                            binding.labelText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_group_870, 0, 0, 0);

                        } else if (response.getData().getEmotional().getPercent() > 66) {
                            binding.progressBar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_drawable_high));
                            binding.labelText.setTextColor(getResources().getColor(R.color.color_MainVerlyHappy));
                            binding.labelText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_close_red, 0, 0, 0);

                        } else if (response.getData().getEmotional().getPercent() < 30) {
                            binding.progressBar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_drawable_low));
                            binding.labelText.setTextColor(getResources().getColor(R.color.color_MainNotWell));
                            binding.labelText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_group_862, 0, 0, 0);
                        }

                        if (response.getData().getEmotional().getPercent() < 0) {
                            emotionalPercent = Math.abs(response.getData().getEmotional().getPercent());
                            binding.progressBar.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                            binding.progressBar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_drawable_negative));
                        }
                        Thread thread = new Thread(new BiorhythmProgressTask(this,1));
                        thread.start();
                        binding.titleText.setText(response.getData().getEmotional().getPercent() + "%");
                    }
                    if (response.getData().getPhysical() != null) {
                        physicalPercent=response.getData().getPhysical().getPercent();

                        // houseView and listView are cast to ProgressBar and TextView. A layout
                        // with other view types there would throw ClassCastException, which the
                        // catch below does not handle.
                        if (response.getData().getPhysical().getPercent() >= 30 && response.getData().getPhysical().getPercent() <= 66) {
                            ((ProgressBar) binding.houseView).setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_drawable_moderate));
                            ((TextView) binding.listView).setTextColor(getResources().getColor(R.color.color_MainLivingColor));
                            ((TextView) binding.listView).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_group_871, 0, 0, 0);

                        } else if (response.getData().getPhysical().getPercent() > 66) {
                            ((ProgressBar) binding.houseView).setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_drawable_high));
                            ((TextView) binding.listView).setTextColor(getResources().getColor(R.color.color_MainVerlyHappy));
                            ((TextView) binding.listView).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_group_863, 0, 0, 0);

                        } else if (response.getData().getPhysical().getPercent() < 30) {
                            ((ProgressBar) binding.houseView).setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_drawable_low));
                            ((TextView) binding.listView).setTextColor(getResources().getColor(R.color.color_MainNotWell));
                            ((TextView) binding.listView).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_group_872, 0, 0, 0);
                        }

                        if (response.getData().getPhysical().getPercent() < 0) {
                            physicalPercent = Math.abs(response.getData().getPhysical().getPercent());
                            ((ProgressBar) binding.houseView).setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                            ((ProgressBar) binding.houseView).setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_drawable_negative));
                        }

                        Thread thread = new Thread(new BiorhythmProgressTask(this,2));
                        thread.start();
                        binding.valueText.setText(response.getData().getPhysical().getPercent() + "%");
                    }
                }

            } catch (Resources.NotFoundException e) {
                // Only a missing drawable or colour resource is caught here. Changes already
                // applied stay on screen, and the remaining blocks are skipped.
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated and set as the content view before any binding view below
        // is touched.
        binding = CalrolixBinding.inflateBiorhythm(getLayoutInflater());
        setContentView(binding.getRoot());
        //analytics
         firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // A NullPointerException from the analytics call is recorded through SharedHelpers rather
        // than stopping onCreate.
        try {
            Bundle bundle = new Bundle();
            firebaseAnalytics.a(bundle, "biorhythmdetailsActivity");
        } catch (NullPointerException e) {
            SharedHelpers.recordNullPointer(e);
        }
        //analytics
        ((TextView) binding.insightsView.toolbarTitle).setText(getResources().getString(R.string.biorytham));
        // Assigned before the token lookup and the API request, because showDialog and
        // getUserToken both use this reference.
        activity = this;
        Typeface boldFont;
        Typeface regularFont;

        // Typeface.createFromAsset throws if the named file is missing, so these names must match
        // files in assets.
        regularFont = Typeface.createFromAsset(getAssets(),  "OPEN-SANS-REGULAR.TTF");
        boldFont = Typeface.createFromAsset(getAssets(),  "OPEN-SANS-BOLD.TTF");

        ((TextView) binding.listView).setTypeface(boldFont);
        binding.labelText.setTypeface(boldFont);
        binding.footnoteText.setTypeface(boldFont);

        ((TextView) binding.centerPanel).setTypeface(boldFont);
        ((TextView) binding.leftPanel).setTypeface(regularFont);
        ((TextView) binding.footerLayout).setTypeface(regularFont);

        binding.noteText.setTypeface(regularFont);
        ((TextView) binding.rightPanel).setTypeface(regularFont);
        // This activity is passed as both arguments because it implements both callback
        // interfaces.
        biorhythmStatusApi = new ApiCallBiorhythmstatusDetails(this, this);
        userToken = AdviceUtils.getUserToken(activity);

        networkChecker = new NetworkChecker(this);
        if (networkChecker.isConnected()){
            binding.contentLayout.setVisibility(View.GONE);
            // The request uses whatever the AdviceUtils static fields hold at this moment. The two
            // doubles are narrowed to float, so digits beyond float precision are rounded away.
            biorhythmStatusApi.getBiorhythmDetails(userToken, AdviceUtils.savedInt6, AdviceUtils.savedInt7, AdviceUtils.savedInt10, AdviceUtils.savedInt8, AdviceUtils.savedInt9, (float) AdviceUtils.savedDouble3, (float) AdviceUtils.savedDouble4, AdviceUtils.savedFloat2);
        }else {
            // When offline, only contentLayout is visible and onCreate makes no request.
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.detailsLayout.setVisibility(View.GONE);
        }

        // Making the toolbar the action bar routes its items, including home, to
        // onOptionsItemSelected.
        setSupportActionBar((Toolbar) binding.insightsView.toolbar);


        // Each BiorhythmClickListener gets this activity and a distinct index: 0 for
        // contentLayout, 1 for the toolbar back button and 2 for iconView.
        binding.contentLayout.setOnClickListener(new BiorhythmClickListener(this,0));
        ((ImageView) binding.insightsView.backButton).setOnClickListener(new BiorhythmClickListener(this,1));
        binding.iconView.setOnClickListener(new BiorhythmClickListener(this,2));
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // The home item is handled as a back press and consumed by returning true; any other item
        // goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
