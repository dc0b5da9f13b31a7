/*
 * Shows a dialog where the user rates a finished chat and may type a review, then posts it with
 * ApiCallAstroReview and reacts to its AstroReviewInterface callbacks. onCreate must run first: it
 * inflates the binding, fetches the analytics instance and calls setupViews, and every later
 * method reads binding. submitReview stores the rating in a field that the success callback later
 * reads to record whether five stars were given. Closing by button and closing after a successful
 * review both dismiss the dialog and notify the ReviewDialogListener when one was supplied.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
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
import com.telvavia.phone.advice.apicall.chatreviewapi.ChatApiMain;
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener;
import com.telvavia.phone.advice.services.CountryUtils;

import common.AppState;

import databinding.AstrologerReviewDialogBinding;

import listeners.ReviewDialogListener;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.BindView;

public class AstrologerReviewDialog extends AlertDialog implements AstroReviewInterface {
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

    private AstrologerReviewDialogBinding binding;
    private ReviewDialogListener dismissListener;
    private final Context context;
    private FirebaseAnalytics analytics;
    private final String imageKey;
    private final String astrologerName;
    private final String description;
    /**
     * Zero means there is no chat to review; submitReview then shows a toast instead of calling
     * the API.
     */
    private int chatId;

    /**
     * Set only in submitReview and read in onAstroReviewdata, so a success callback sees the value
     * from the latest submit.
     */
    int rating = 0;

    public AstrologerReviewDialog(@NonNull Context context, ReviewDialogListener dismissListener, int chatId, String imageKey,
                                  String astrologerName, String description) {
        super(context);
        this.context = context;
        this.imageKey = imageKey;
        this.astrologerName = astrologerName;
        this.description = description;
        this.chatId = chatId;
        this.dismissListener = dismissListener;
    }

    /**
     * Does nothing when no view in the dialog has focus, because the keyboard is hidden through
     * that view's window token.
     */
    private void hideKeyboard() {
        View view = AstrologerReviewDialog.this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (null != imm)
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void setupViews() {
        Typeface opensanreg = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-REGULAR.TTF");
        Typeface opensansbold = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
        binding.hintText.setTypeface(opensanreg);
        binding.reviewInput.setTypeface(opensanreg);
        binding.feedbackLabel.setTypeface(opensansbold);
        binding.astrologerNameText.setTypeface(opensansbold);
        binding.headingText.setTypeface(opensansbold);
        binding.descriptionText.setTypeface(opensanreg);
        binding.captionText.setTypeface(opensansbold);

        // Wraps the string resource in a font tag so Html.fromHtml renders it in a fixed color.
        String feedbackonly = "<font color=#333333>" + context.getResources().getString(R.string.feedback_only) + "</font>";
        binding.feedbackLabel.setText(Html.fromHtml(feedbackonly));

        // A null description or name leaves the layout's own text in place.
        if (null != description)
            binding.descriptionText.setText(description);
        if (null != astrologerName)
            binding.astrologerNameText.setText(astrologerName);

        // The image URL is the astroimage string resource with imageKey appended; the same
        // drawable serves as placeholder and error image, and the result is sized to 50 by 50.
        if (imageKey != null) {
            Glide.with(context).load(context.getString(R.string.astroimage) + imageKey).centerCrop().placeholder(R.drawable.pandit1_ji)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).error(R.drawable.pandit1_ji).override(50, 50)
                    .into(binding.astrologerImage);

        } else {
            // Without a key the fallback drawable itself is loaded with the same crop and size, so
            // both branches look alike.
            Glide.with(context).load(R.drawable.pandit1_ji).centerCrop().placeholder(R.drawable.pandit1_ji)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).error(R.drawable.pandit1_ji).override(50, 50)
                    .into(binding.astrologerImage);
        }

        binding.closeButton.setOnClickListener(this::onCloseClicked);
        // Submit goes through OnSingleClickListener.wrap to submitReview; close goes through
        // closeDialog.
        binding.submitButton.setOnClickListener(OnSingleClickListener.wrap(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                submitReview();
            }
        }));
    }

    private void onCloseClicked(View view) {
        closeDialog();
    }

    /**
     * Hides the keyboard first, while the dialog still shows and can report a focused view, then
     * dismisses and notifies the listener.
     */
    public void closeDialog() {
        hideKeyboard();
        dismiss();
        if (dismissListener != null) {
            dismissListener.onReviewDialogClosed();
        }
    }

    /**
     * Checks run in order: a zero chatId, then no rating, then no connection each end with a toast
     * and send nothing.
     */
    public void submitReview() {
        hideKeyboard();

        if (chatId == 0) {
            Toast.makeText(context, context.getResources().getString(R.string.add_review_first), Toast.LENGTH_LONG).show();
        } else {
            // The float rating is truncated, so 3.5 stars becomes 3 and half a star becomes 0,
            // which is rejected below.
            rating = (int) binding.ratingBar.getRating();
            if (rating > 0) {

                // The text is trimmed and may be empty; only the rating is required.
                String reviewdata = binding.reviewInput.getText().toString().trim();

                if (AppState.isConnected) {

                    // analytics is null if this runs before onCreate; the NullPointerException is
                    // caught so the review is still sent.
                    try {
                        Bundle bundle = new Bundle();
                        analytics.logEvent("Chat_Astro_Rating_Submit_Click", bundle);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }

                    ApiCallAstroReview astroReview = new ApiCallAstroReview(this, context);
                    astroReview.getAstroReview(chatId, reviewdata, rating, "Chat");
                    // Stays disabled until one of the callbacks below re-enables it.
                    binding.submitButton.setClickable(false);
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                }

            }
            else {
                Toast.makeText(context, context.getResources().getString(R.string.select_rating_first), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onAstroReviewError(String error) {
        // Re-enabled first so the user can retry after any error.
        binding.submitButton.setClickable(true);
        // A null error or the text fail in any letter case shows the generic resource message; any
        // other text is shown as given.
        if (null != error) {
            if (error.equalsIgnoreCase("fail")) {
                Toast.makeText(context, context.getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, context.getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAstroReviewdata(ChatApiMain chatApiMain) {
        // Re-enabled on every response, including success, though success also dismisses the
        // dialog.
        binding.submitButton.setClickable(true);
        // A null response shows nothing.
        if (null != chatApiMain) {
            if (null != chatApiMain.getData()) {
                // Review details present is the success case: show the message, record the
                // five-star flag, log, notify and dismiss.
                if (null != chatApiMain.getData().getReviewDetails()) {
                    boolean fivestarGiven = false;
                    if (null != chatApiMain.getMessage()) {
                        Toast.makeText(context, chatApiMain.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    if (rating == 5) {
                        fivestarGiven = true;
                    }
                    // Written on every success, so a later rating below five resets the stored
                    // flag; for example a rating of 4 stores false.
                    CountryUtils.setFiveStarGiven(context, fivestarGiven);

                    try {
                        if (rating == 5) {
                            Bundle data = new Bundle();
                            analytics.logEvent("fiveStar_FeedbackTo_Astrologer", data);
                        }

                        Bundle data = new Bundle();
                        analytics.logEvent("Chat_Astro_Rating_Api_Success", data);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }


                    // Here the listener is notified before dismiss, the reverse of the order in
                    // closeDialog.
                    if (dismissListener != null) {
                        dismissListener.onReviewDialogClosed();
                    }

                    dismiss();
                }
                // Checked apart from the success branch, so error text can still show after the
                // dialog was dismissed above.
                if (null != chatApiMain.getData().getReviewErrors()) {
                    if (null != chatApiMain.getData().getReviewErrors().getUserMessage()) {
                        Toast.makeText(context, chatApiMain.getData().getReviewErrors().getUserMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // No data: show the response message, or the generic message when it is null.
                if (null != chatApiMain.getMessage()) {
                    Toast.makeText(context, chatApiMain.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate and setContentView, since window features cannot be
        // requested once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            // Clearing these flags lets the review field take focus and bring up the soft keyboard
            // inside the AlertDialog window.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            (getWindow().getAttributes()).windowAnimations = R.style.dialog_animation;
        }

        // binding is created here, so methods that touch views work only after onCreate.
        binding = AstrologerReviewDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Outside taps do not close the dialog, which would skip closeDialog and the listener.
        setCanceledOnTouchOutside(false);

        analytics = FirebaseAnalytics.getInstance(context);
        try {
            Bundle data = new Bundle();
            analytics.logEvent("Chat_Astro_Rating_Dialog", data);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        setupViews();
    }

    // Click handlers the view binding attaches.
    void sumbmitFeedBack() {
        // Same path as the bound submit button.
        submitReview();
    }
    void closeFeedBack() {
        // Same path as the close button.
        closeDialog();
    }
}
