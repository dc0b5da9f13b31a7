/*
 * Shows a rating dialog after a call consultation: the user gives a star rating and optional
 * review text, which are sent to the review API with the type "Call". onCreate must run before any
 * other method, because it inflates the binding that every handler reads, and initViews then wires
 * the cancel and submit buttons. submitRating checks the consultation id, the rating and the
 * connectivity flag, disables the submit button and starts ApiCallAstroReview with this dialog as
 * its AstroReviewInterface callback. The answer arrives in onAstroReviewdata or
 * onAstroReviewError. Both re-enable the button, and on success the rating is passed to the
 * CallRatingUpdateListener with the list item and position given to the constructor.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.addastrologercallreview.ApiCallAstroReview;
import com.telvavia.phone.advice.apicall.addastrologercallreview.AstroReviewInterface;
import com.telvavia.phone.advice.apicall.callinghistory.CallingList;
import com.telvavia.phone.advice.apicall.chatreviewapi.ChatApiMain;
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener;
import com.telvavia.phone.advice.services.CountryUtils;

import common.AppState;

import databinding.DialogConsultationRatingBinding;

import listeners.CallRatingUpdateListener;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.BindView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class AstroCallConsultationRatingDialog extends AlertDialog implements AstroReviewInterface {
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
    @BindView(R.id.tvHowurExpereance)
    TextView tvHowurExpereance;
    @BindView(R.id.astroname_feedback)
    TextView astroname_feedback;
    @BindView(R.id.feedback_maintext)
    EditText feedback_maintext;
    @BindView(R.id.tvBePolite)
    TextView tvBePolite;
    @BindView(R.id.submit_btn)
    TextView submit_btn;
    @BindView(R.id.close_feedback)
    ImageView close_feedback;

    /**
     * Set from the rating bar in submitRating and read again in onAstroReviewdata. The value
     * reported to the listener and the five-star flag therefore match what was sent to the API.
     */
    int rating = 0;
    /**
     * Passed back to the listener unchanged. When non-null it also hides the feedback note in
     * initViews.
     */
    CallingList callingList;
    private final Context context;
    private DialogConsultationRatingBinding binding;
    private final String imageUrl;
    private final String lastName;
    private final String astrologerName;
    private final int consultationId;
    private final int position;
    private String consultationType;
    private FirebaseAnalytics firebaseAnalytics;
    CallRatingUpdateListener callback;

    /**
     * Only stores the arguments. No view exists until onCreate inflates the binding, so nothing
     * here may touch it.
     */
    public AstroCallConsultationRatingDialog(@NonNull Context context, int consultationId, String imageUrl, String astrologerName, String lastName, CallingList callingList, int position, String consultationType, CallRatingUpdateListener callback) {
        super(context);
        this.context = context;
        this.imageUrl = imageUrl;
        this.astrologerName = astrologerName;
        this.lastName = lastName;
        this.consultationId = consultationId;
        this.callingList = callingList;
        this.callback = callback;
        this.position = position;
        this.consultationType = consultationType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before any content is added, so this comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        if (getWindow() != null) {
            // Clearing both flags lets the review EditText take focus and bring up the soft
            // keyboard inside the dialog window.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            WindowManager.LayoutParams wlmp = getWindow().getAttributes();

            wlmp.windowAnimations = R.style.dialog_animation;
        }
        binding = DialogConsultationRatingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A tap outside the dialog does not close it, so the entered rating is not lost by
        // accident.
        setCanceledOnTouchOutside(false);
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        // Only a NullPointerException is caught here, so analytics trouble of that kind never
        // stops the dialog from being built.
        try {
            firebaseAnalytics.logEvent("Call_Astro_Rating_Dialog", new Bundle());
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        initViews();

    }

    /**
     * Uses the window token of the dialog's focused view. With no focused view, nothing is hidden.
     * It runs before every dismiss and submit so the keyboard does not outlive the dialog.
     */
    private void hideKeyboard() {
        // Hide the keyboard from the focused view, if any
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)  context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    private void initViews() {

        // Initialising all the views
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-REGULAR.TTF");
        Typeface boldtypeface = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-BOLD.TTF");
        Typeface smallboldtypeface = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
        binding.headingText.setTypeface(typeface);
        binding.reviewEditText.setTypeface(typeface);
        binding.feedbackNoteText.setTypeface(smallboldtypeface);
        binding.astrologerNameText.setTypeface(boldtypeface);
        binding.subheadingText.setTypeface(smallboldtypeface);
        binding.consultationInfoText.setTypeface(typeface);
        binding.footerText.setTypeface(smallboldtypeface);

        if (callingList != null) {
            binding.feedbackNoteText.setVisibility(View.GONE);
        } else {
            binding.feedbackNoteText.setVisibility(View.VISIBLE);
        }

        // "Ravi" and "Sharma" give "Ravi Sharma". A null last name shows only the first name, and
        // a null first name leaves the layout's text as it is.
        if (astrologerName != null && lastName != null) {
            binding.astrologerNameText.setText(astrologerName + " " + lastName);
        } else if (astrologerName != null) {
            binding.astrologerNameText.setText(astrologerName);
        }

        if (imageUrl != null) {
           // The full URL is the astroimage string resource followed by imageUrl. Disk caching is
           // off, so each show loads the image again at 50x50, and the placeholder covers both
           // loading and failure.
           Glide.with(context).load(context.getString(R.string.astroimage) + this.imageUrl).centerCrop()
                    .placeholder(R.drawable.pandit1_ji)
                    
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                     .error(R.drawable.pandit1_ji)
                    .override(50, 50)
                    
                    .into(binding.astrologerImage);
        }

        binding.cancelButton.setOnClickListener(this::onCancelClick);
        // Submit goes through the OnSingleClickListener wrapper, while cancel is a plain listener.
        binding.submitButton.setOnClickListener(OnSingleClickListener.wrap(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                submitRating();
            }
        }));
    }

    private void onCancelClick(View v) {
        hideKeyboard();
        dismiss();
    }

    public void submitRating() {
        hideKeyboard();
        // An id of 0 counts as no consultation, and the user gets the add_review_first message
        // instead of a request.
        if (consultationId != 0) {
            // getRating returns a float and the cast truncates, so 3.5 stars becomes 3, and 0.5
            // becomes 0, which is then rejected as no rating.
            rating = (int) binding.ratingBar.getRating();

            if (rating != 0) {
                String reviewText = binding.reviewEditText.getText().toString().trim();
                // Reads the shared AppState flag rather than checking the network here.
                if (AppState.isInternetAvailable) {
                    try {
                        firebaseAnalytics.logEvent("Call_Astro_Rating_Submit_Click", new Bundle());
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    // Disabled before the request starts so further taps cannot send a second
                    // review. Either callback turns it back on.
                    binding.submitButton.setClickable(false);
                    // The trimmed review text may be empty; only the rating is required.
                    new ApiCallAstroReview(this, context).getAstroReview(consultationId, reviewText, rating, "Call");

                } else
                    Toast.makeText(context, context.getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, context.getResources().getString(R.string.select_rating_first), Toast.LENGTH_LONG).show();

            }
        } else {
            Toast.makeText(context, context.getResources().getString(R.string.add_review_first), Toast.LENGTH_LONG).show();
        }
    }

   
    @Override
    public void onAstroReviewError(String message) {
        // Re-enabled so the user can try again. A null message shows no toast, and the dialog
        // stays open.
        binding.submitButton.setClickable(true);
        if (message != null) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();

        }
    }

   
    @Override
    public void onAstroReviewdata(ChatApiMain chatApiMain) {
        // A null response leaves the dialog open with the button enabled. Any non-null response
        // dismisses it, even one that carries only review errors. That case may show two toasts,
        // the error's user message and then the top-level message.
        binding.submitButton.setClickable(true);
        if (chatApiMain != null) {
            if (chatApiMain.getData() != null) {

                if (chatApiMain.getData().getReviewDetails() != null) {
                    // Stores whether this review was five stars. It happens only when review
                    // details came back.
                    CountryUtils.setFiveStarRated(context, rating == 5);
                    callback.onUpdateClickRatingUi(callingList, position, true, rating);
                }
                if (chatApiMain.getData().getReviewErrors() != null) {
                    if (chatApiMain.getData().getReviewErrors().getUserMessage() != null) {

                        Toast.makeText(context, chatApiMain.getData().getReviewErrors().getUserMessage(), Toast.LENGTH_LONG).show();
                    }
                }

            }
            if (chatApiMain.getMessage() != null) {
                Toast.makeText(context, chatApiMain.getMessage(), Toast.LENGTH_LONG).show();

            }
            dismiss();
        }
    }

    // Click handlers the view binding attaches.
    void sumbmitFeedBack() {
        // Same path as the submit button.
        submitRating();
    }
    /**
     * Closes like the cancel button, with no listener told.
     */
    void closeFeedBack() {
        hideKeyboard();
        dismiss();
    }
}
