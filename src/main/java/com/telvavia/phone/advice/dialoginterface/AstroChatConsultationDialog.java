/*
 * Shows the rating dialog for a chat consultation and sends the star rating and review with the
 * type "Chat". It uses the same layout and submit checks as the call dialog. The subtitle goes in
 * the consultation info line, and a colored privacy note is always shown. A
 * RatingDialogDismissListener is told when the dialog closes through cancel or after a successful
 * review. On success the ChatRatingUpdateListener gets the history item and position, analytics
 * events are logged and the dialog closes. A response without review details leaves the dialog
 * open with a toast.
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
import com.clevertap.android.sdk.CleverTapAPI;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.addastrologercallreview.ApiCallAstroReview;
import com.telvavia.phone.advice.apicall.addastrologercallreview.AstroReviewInterface;
import com.telvavia.phone.advice.apicall.chatreviewapi.ChatApiMain;
import com.telvavia.phone.advice.apicall.userchathistoryapi.userchathistorybean.ChatHistoryBean;
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener;
import com.telvavia.phone.advice.services.CountryUtils;

import common.AppState;

import databinding.DialogConsultationRatingBinding;

import listeners.ChatRatingUpdateListener;
import listeners.RatingDialogDismissListener;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.BindView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class AstroChatConsultationDialog extends AlertDialog implements AstroReviewInterface {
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
     * Set in submitRating and read in onAstroReviewdata for the five-star flag and event, so both
     * reflect the rating that was sent.
     */
    int rating = 0;
    ChatHistoryBean chatHistory;
    ChatRatingUpdateListener callback;
    private final int position;
    private final RatingDialogDismissListener listener;
    private final Context context;
    private DialogConsultationRatingBinding binding;
    private final String imageUrl;
    /**
     * Filled from the constructor's lastName argument and shown on its own as consultation info,
     * not joined to the name.
     */
    private final String subtitle;
    private final String astrologerName;
    private final int consultationId;
    private FirebaseAnalytics firebaseAnalytics;
    CleverTapAPI clevertapInstance;

    /**
     * Only stores the arguments. Views and analytics are set up later, in onCreate.
     */
    public AstroChatConsultationDialog(@NonNull Context context, RatingDialogDismissListener listener, int consultationId, String imageUrl, String astrologerName, String lastName, ChatHistoryBean chatHistoryBean, int position, ChatRatingUpdateListener callback) {
        super(context);
        this.context = context;
        this.imageUrl = imageUrl;
        this.astrologerName = astrologerName;
        this.subtitle = lastName;
        this.consultationId = consultationId;
        this.chatHistory = chatHistoryBean;
        this.position = position;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before content is set, hence before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        if (getWindow() != null) {
            // Clearing these flags lets the review field take focus and raise the keyboard inside
            // the dialog.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            WindowManager.LayoutParams wlmp = getWindow().getAttributes();

            wlmp.windowAnimations = R.style.dialog_animation;
        }
        binding = DialogConsultationRatingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        clevertapInstance = CleverTapAPI.getDefaultInstance(context);
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        try {
            firebaseAnalytics.logEvent("Chat_Astro_Rating_Dialog", new Bundle());
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        initViews();

    }

    private void hideKeyboard() {
        // If nothing in the dialog has focus, there is no token to use and the keyboard is left
        // alone.
        View view = AstroChatConsultationDialog.this.getCurrentFocus();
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
        Typeface typefaceBold = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-BOLD.TTF");
        Typeface smallboldtypeface = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
        binding.headingText.setTypeface(typefaceRegular);
        binding.reviewEditText.setTypeface(typefaceRegular);
        binding.feedbackNoteText.setTypeface(smallboldtypeface);
        binding.astrologerNameText.setTypeface(typefaceBold);
        binding.subheadingText.setTypeface(smallboldtypeface);
        binding.consultationInfoText.setTypeface(typefaceRegular);
        binding.footerText.setTypeface(smallboldtypeface);

        // The resource string is wrapped in a font tag, and Html.fromHtml renders the note in
        // color #333333.
        String feedbackPrivacyText = "<font color=#333333>" + context.getResources().getString(R.string.feedback_only) + "</font>";
        binding.feedbackNoteText.setText(Html.fromHtml(feedbackPrivacyText));

        // Null values keep whatever text the layout already holds.
        if (subtitle != null) {
            binding.consultationInfoText.setText((subtitle));
        }

        if (astrologerName != null) {
            binding.astrologerNameText.setText((astrologerName));
        }

        if (imageUrl != null) {
           // The URL is the astroimage resource prefix plus imageUrl, loaded uncached at 50x50
           // with the same drawable for placeholder and error.
           Glide.with(context).load(context.getString(R.string.astroimage) + this.imageUrl).centerCrop()
                    .placeholder(R.drawable.pandit1_ji)
                    
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                     .error(R.drawable.pandit1_ji)
                    .override(50, 50)
                    
                    .into(binding.astrologerImage);
        }

        binding.submitButton.setOnClickListener(OnSingleClickListener.wrap(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                submitRating();
            }
        }));
        binding.cancelButton.setOnClickListener(AstroChatConsultationDialog.this::onCancelClick);

    }

    private void onCancelClick(View v) {
        closeDialog();
    }

    /**
     * Dismisses first, then notifies the dismiss listener if one was given. Cancel and
     * closeFeedBack both come through here.
     */
    public void closeDialog() {
        hideKeyboard();
        dismiss();
        if (listener != null) {
            listener.onRatingDialogClosed();
        }

    }

    public void submitRating() {
        hideKeyboard();
        // An id of 0 means there is nothing to review and only a toast is shown.
        if (consultationId != 0) {
            // The float rating is truncated, so 4.5 is sent as 4 and anything below 1 counts as no
            // rating.
            rating = (int) binding.ratingBar.getRating();

            if (rating > 0) {
                String reviewText = binding.reviewEditText.getText().toString().trim();
                if (AppState.isInternetAvailable) {
                    try {
                        firebaseAnalytics.logEvent("Chat_Astro_Rating_Submit_Click", new Bundle());
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }

                    // Sends the review typed as "Chat". The submit button stays unclickable until
                    // one of the two callbacks runs.
                    new ApiCallAstroReview(this, context).getAstroReview(consultationId, reviewText, rating, "Chat");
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
        // Turned back on so the user can retry from the same dialog.
        binding.submitButton.setClickable(true);
        if (message != null) {
            // "fail" in any letter case, or a null message, shows the generic technical
            // difficulties text. Any other message is shown as received.
            if (message.equalsIgnoreCase("fail"))
                Toast.makeText(context, context.getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

        } else {
            Toast.makeText(context, context.getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onAstroReviewdata(ChatApiMain chatApiMain) {
        // A null response changes nothing else, and the dialog stays open.
        binding.submitButton.setClickable(true);
        if (chatApiMain != null) {
            if (chatApiMain.getData() != null) {

                // Review details mark success. Here the list callback, the server message, the
                // five-star flag, analytics, the dismiss listener and dismiss run in that order.
                if (chatApiMain.getData().getReviewDetails() != null) {
                    callback.onChatRatingUpdated(chatHistory, position, true);
                    if (chatApiMain.getMessage() != null) {
                        Toast.makeText(context, chatApiMain.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    CountryUtils.setFiveStarRated(context, rating == 5);
                    try {
                        // A five-star review logs an extra event before the general success event.
                        if (rating == 5) {
                            firebaseAnalytics.logEvent("fiveStar_FeedbackTo_Astrologer", new Bundle());
                        }
                        firebaseAnalytics.logEvent("Chat_Astro_Rating_Api_Success", new Bundle());

                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }

                    if (listener != null) {
                        listener.onRatingDialogClosed();
                    }
                    dismiss();
                }
                // Checked even after a success has dismissed the dialog, so its toast can still
                // appear.
                if (chatApiMain.getData().getReviewErrors() != null && chatApiMain.getData().getReviewErrors().getUserMessage() != null) {
                    Toast.makeText(context, chatApiMain.getData().getReviewErrors().getUserMessage(), Toast.LENGTH_SHORT).show();

                }
            } else {
                // Without data, the top-level message or a generic text is shown and the dialog is
                // kept open.
                if (chatApiMain.getMessage() != null) {
                    Toast.makeText(context, chatApiMain.getMessage(), Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
                }


            }
        }
    }

    // Click handlers the view binding attaches.
    void sumbmitFeedBack() {
        // Same path as the submit button.
        submitRating();
    }
    void closeFeedBack() {
        // Closes and notifies the dismiss listener, like cancel.
        closeDialog();
    }
}
