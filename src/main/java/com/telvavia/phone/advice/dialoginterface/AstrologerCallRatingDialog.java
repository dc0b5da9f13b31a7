/*
 * Shows a rating dialog for either a call or a chat, chosen by consultationType, with the
 * astrologer's description shown under the name. The type picks the analytics event names and is
 * passed as is to the review API. onCreate inflates DialogAstrologerRatingBinding and initViews
 * wires the buttons, so both must run before any handler. submitRating checks the id, rating and
 * connectivity, disables submit and starts ApiCallAstroReview. onAstroReviewdata reports success
 * to the CallRatingUpdateListener and closes on any non-null response.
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

import databinding.DialogAstrologerRatingBinding;

import listeners.CallRatingUpdateListener;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.BindView;

public class AstrologerCallRatingDialog extends AlertDialog implements AstroReviewInterface {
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
     * The constructor does not set this field. initViews reads it, so any value has to be assigned
     * before the dialog is shown; it decides whether the feedback note is visible. It is also
     * handed back to the listener unchanged.
     */
    CallingList callingList;
    /**
     * Written in submitRating and read back in onAstroReviewdata, so the listener and the
     * five-star flag see the submitted value.
     */
    private int rating = 0;
    private final Context context;
    private DialogAstrologerRatingBinding binding;
    private final String imageUrl;
    private final String lastName;
    private final String astrologerName;
    /**
     * Shown in its own text view when non-null.
     */
    private final String description;
    private final int consultationId;
    private final int position;
    CallRatingUpdateListener listener;
    
    private FirebaseAnalytics firebaseAnalytics;
    
    /**
     * "Chat" in any letter case selects the chat analytics events. Any other value, null included,
     * uses the call events, while the raw value goes to the API.
     */
    private String consultationType;
    
    /**
     * Stores the arguments only. The binding does not exist until onCreate.
     */
    public AstrologerCallRatingDialog(@NonNull Context context, int consultationId, String imageUrl, String astrologerName, String lastName, String description, int position, CallRatingUpdateListener listener, String consultationType) {
        super(context);
        this.context = context;
        this.imageUrl = imageUrl;
        this.astrologerName = astrologerName;
        this.lastName = lastName;
        this.description = description;
        this.consultationId = consultationId;
        this.listener = listener;
        this.position = position;
        this.consultationType = consultationType;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must precede content, so it is called before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        
        if (getWindow() != null) {
            // Clearing these flags lets the review field take focus and show the keyboard.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            WindowManager.LayoutParams wlmp = getWindow().getAttributes();
            
            wlmp.windowAnimations = R.style.dialog_animation;
        }
        binding = DialogAstrologerRatingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        try {
            // The null check keeps a missing type from throwing. It falls through to the call
            // event.
            if (consultationType != null && consultationType.equalsIgnoreCase("Chat")) {
                firebaseAnalytics.logEvent("Chat_Astro_Rating_Dialog", new Bundle());
            } else {
                firebaseAnalytics.logEvent("Call_Astro_Rating_Dialog", new Bundle());
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        initViews();
        
    }

    private void hideKeyboard() {
        // Hide the keyboard from the focused view, if any
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }
    
    private void initViews() {
        
        // Initialising all the views
        Typeface typefaceRegular = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-REGULAR.TTF");
        // Only the regular and semi-bold faces are used here; the name is set in semi-bold.
        Typeface smallboldtypeface = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
        binding.headingText.setTypeface(typefaceRegular);
        binding.reviewEditText.setTypeface(typefaceRegular);
        binding.feedbackNoteText.setTypeface(smallboldtypeface);
        binding.astrologerNameText.setTypeface(smallboldtypeface);
        binding.descriptionText.setTypeface(smallboldtypeface);
        binding.consultationInfoText.setTypeface(typefaceRegular);
        binding.footerText.setTypeface(smallboldtypeface);
        
        if (callingList != null) {
            binding.feedbackNoteText.setVisibility(View.GONE);
        } else {
            binding.feedbackNoteText.setVisibility(View.VISIBLE);
        }
        
        if (description != null) {
            binding.descriptionText.setText((description));
        }
        
        // First and last name are joined with one space, for example "Ravi" and "Sharma" give
        // "Ravi Sharma". Only a first name is shown alone, and no first name leaves the layout
        // text.
        if (astrologerName != null && lastName != null) {
            binding.astrologerNameText.setText(astrologerName + " " + lastName);
        } else if (astrologerName != null) {
            binding.astrologerNameText.setText((astrologerName));
        }
        
        if (imageUrl != null) {
           // Loads from the astroimage resource prefix plus imageUrl, without disk cache, at
           // 50x50, with the same drawable as placeholder and error image.
           Glide.with(context).load(context.getString(R.string.astroimage) + imageUrl).centerCrop()
                    .placeholder(R.drawable.pandit1_ji)
                    
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                     .error(R.drawable.pandit1_ji)
                    .override(50, 50)
                    
                    .into(binding.astrologerImage);
        }
        
        binding.cancelButton.setOnClickListener(this::onCancelClick);
        binding.submitButton.setOnClickListener(OnSingleClickListener.wrap(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                submitRating();
            }
        }));
        
    }
    
    private void onCancelClick(View v) {
        
        closeDialog();
        
    }
    
    /**
     * Hides the keyboard before dismissing so it does not stay on screen. No listener is told of
     * the close.
     */
    public void closeDialog() {
        hideKeyboard();
        
        dismiss();
    }
    
    public void submitRating() {
        hideKeyboard();
        // An id of 0 gives the add_review_first message and no request.
        if (consultationId != 0) {
            // The float is truncated, so 2.5 becomes 2 and any value under 1 is refused.
            rating = (int) binding.ratingBar.getRating();
            
            if (rating > 0) {
                String reviewText = binding.reviewEditText.getText().toString().trim();
                // Relies on the shared AppState flag for connectivity.
                if (AppState.isInternetAvailable) {
                    try {
                        if (consultationType != null && consultationType.equalsIgnoreCase("Chat")) {
                            firebaseAnalytics.logEvent("Chat_Astro_Rating_Submit_Click", new Bundle());
                        } else {
                            firebaseAnalytics.logEvent("Call_Astro_Rating_Submit_Click", new Bundle());
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    // Unlike a fixed type string, consultationType goes to the API as given,
                    // including null.
                    new ApiCallAstroReview(this, context).getAstroReview(consultationId, reviewText, rating, consultationType);
                    // Kept unclickable until a callback re-enables it, so a second tap cannot send
                    // a duplicate review.
                    binding.submitButton.setClickable(false);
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
        // Re-enabled for a retry. A null message shows nothing, and the dialog stays open.
        binding.submitButton.setClickable(true);
        if (message != null) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            
        }
    }
    
    
    @Override
    public void onAstroReviewdata(ChatApiMain chatApiMain) {
        // Any non-null response ends in dismiss, whether it held review details, review errors or
        // neither. Only review details trigger the five-star flag and the listener update.
        binding.submitButton.setClickable(true);
        if (chatApiMain != null) {
            if (chatApiMain.getData() != null) {
                
                if (chatApiMain.getData().getReviewDetails() != null) {
                    CountryUtils.setFiveStarRated(context, rating == 5);
                    listener.onUpdateClickRatingUi(callingList, position, true, rating);
                }
                if (chatApiMain.getData().getReviewErrors() != null) {
                    if (chatApiMain.getData().getReviewErrors().getUserMessage() != null) {
                        
                        Toast.makeText(context, chatApiMain.getData().getReviewErrors().getUserMessage(), Toast.LENGTH_LONG).show();
                    }
                }
                
            }
            // May show after the review error toast, giving two messages for one answer.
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
    void closeFeedBack() {
        // Same close path as the cancel button.
        closeDialog();
    }
}
