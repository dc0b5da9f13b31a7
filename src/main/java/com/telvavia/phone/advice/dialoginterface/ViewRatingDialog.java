/*
 * Shows an astrologer's existing rating and review in a dialog. onCreate inflates
 * ViewRatingDialogBinding and logs an analytics event, then setupViews applies fonts, fills in the
 * name and image passed in, and requests the review from ViewRatingApiCall with this dialog as the
 * callback. When onViewRatingdata arrives, the first list entry's name, review text and star value
 * overwrite the views. The close button and sumbmitFeedBack both end in closeDialog, which hides
 * the keyboard and dismisses the dialog.
 */
package com.telvavia.phone.advice.dialoginterface;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import databinding.ViewRatingDialogBinding;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.viewrating.ViewRatingApiCall;
import com.telvavia.phone.advice.apicall.viewrating.ViewRatingInterface;
import com.telvavia.phone.advice.apicall.viewrating.viewratingbean.BaseRatingResponseModel;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.BindView;

public class ViewRatingDialog extends AlertDialog implements ViewRatingInterface {
    // Views bound by the view binding.
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.imgvAstroImage_feedback)
    ImageView imgvAstroImage_feedback;
    @BindView(R.id.firstname)
    TextView firstname;
    @BindView(R.id.speciality_feedback)
    TextView speciality_feedback;
    @BindView(R.id.starone)
    ImageView starone;
    @BindView(R.id.startwo)
    ImageView startwo;
    @BindView(R.id.starthree)
    ImageView starthree;
    @BindView(R.id.starfour)
    ImageView starfour;
    @BindView(R.id.starfive)
    ImageView starfive;
    @BindView(R.id.feedback_maintext)
    EditText feedback_maintext;
    @BindView(R.id.submit_btn)
    TextView submit_btn;

    private final Context context;
    private final String imageUrl;
    private ViewRatingDialogBinding binding;
    /**
     * Shown first, then replaced by the name in the response if the list has an entry.
     */
    private String astrologerName;
    private final int astrologerId;

    public ViewRatingDialog(@NonNull Context context, int astro_id,
                            String imageUrl, String astrologerName, int sortName) {
        super(context);
        this.context = context;
        this.imageUrl = imageUrl;
        this.astrologerId = astro_id;
        this.astrologerName = astrologerName;
    }

    private void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)
                    context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            // Clearing these flags lets the dialog window take focus and interact with the soft
            // keyboard.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            // Sets the dialog_animation style as the window's enter and exit animation on its live
            // attributes object.
            layoutParams.windowAnimations = R.style.dialog_animation;
        }
        binding = ViewRatingDialogBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // Only outside touches are blocked; the back button can still cancel this dialog.
        setCanceledOnTouchOutside(false);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        // A NullPointerException from logging is printed rather than thrown, so setupViews still
        // runs.
        try {
            firebaseAnalytics.logEvent("View_Rating_Dialog", new Bundle());
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        setupViews();
    }

    private void setupViews() {
        // Fonts are loaded from the app's assets by file name; createFromAsset throws if a file is
        // not found, which would stop setupViews.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-REGULAR.TTF");
        Typeface typeface2 = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-BOLD.TTF");
        Typeface typefaceSemiBold = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");

        binding.reviewText.setTypeface(typeface);
        binding.astrologerName.setTypeface(typeface2);
        binding.titleText.setTypeface(typefaceSemiBold);
        binding.ratingLabel.setTypeface(typeface);
        if (astrologerName != null) {
            binding.astrologerName.setText(astrologerName);
        }

        if (imageUrl != null) {
            Glide.with(context).load(context.getString(R.string.astroimage) + imageUrl).centerCrop().placeholder(R.drawable.pandit1_ji).diskCacheStrategy(DiskCacheStrategy.NONE).error(R.drawable.pandit1_ji).into(binding.astroImage);
        }
        // A new request is sent every time the dialog is created; the result arrives in
        // onViewRatingdata or onViewRatingError.
        new ViewRatingApiCall(this, context).getreview(astrologerId);
        binding.closeButton.setOnClickListener(this::onCloseClicked);

    }

    private void onCloseClicked(View view1) {
        closeDialog();
    }

    public void closeDialog() {
        hideKeyboard();
        this.dismiss();
    }

    @Override
    public void onViewRatingdata(BaseRatingResponseModel baseRatingResponseModel) {
        // A null response changes nothing, and an empty list keeps the name passed to the
        // constructor. Only the entry at index 0 is ever shown.
        if (baseRatingResponseModel != null) {
            if (baseRatingResponseModel.getData().getList().size() != 0) {
                binding.astrologerName.setText(baseRatingResponseModel.getData().getList().get(0).getAstrologerFirstName() + " "
                        + baseRatingResponseModel.getData().getList().get(0).getAstrologerLastName());
                // The review view keeps its layout text when the entry has no review.
                if (baseRatingResponseModel.getData().getList().get(0).getReview() != null) {
                    binding.reviewText.setText(baseRatingResponseModel.getData().getList().get(0).getReview());
                }
                // The rating is converted with intValue before it is set on the bar, so the bar
                // shows a whole number of stars.
                binding.ratingBar.setRating(baseRatingResponseModel.getData().getList().get(0).getRating().intValue());
            }
        }

    }

    @Override
    public void onViewRatingError(String error) {

    }

    // Click handlers the view binding attaches.
    void sumbmitFeedBack() {
        // Submitting does nothing but close the dialog, the same as the close button.
        closeDialog();
    }
}
