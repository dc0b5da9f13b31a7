/*
 * Shows a post-consultation rating dialog for an astrologer. The user taps one to five stars, may
 * type a review and toggle a checkbox, then submits through ApiCallAstroReview. The dialog
 * registers itself as the AstroReviewInterface callback, so onAstroReviewError and
 * onAstroReviewdata re-enable the submit button, and on success pass the result to the
 * RatingListener. Star taps set rating and the checkbox sets checkboxChecked; submitReview reads
 * both, and both callbacks use the binding created in onCreate. Back and outside touches cannot
 * cancel the dialog, so it closes through exitDialog or after a non-null server response.
 */
package com.telvavia.phone.advice.dialoginterface;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;

import databinding.DialogRateReviewNewBinding;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.addastrologercallreview.ApiCallAstroReview;
import com.telvavia.phone.advice.apicall.addastrologercallreview.AstroReviewInterface;
import com.telvavia.phone.advice.apicall.callinghistory.CallingList;
import com.telvavia.phone.advice.apicall.chatreviewapi.ChatApiMain;
import com.telvavia.phone.advice.apicall.userchathistoryapi.userchathistorybean.ChatHistoryBean;
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener;
import com.telvavia.phone.advice.services.AuthUtils;

import listeners.RatingListener;

import common.AppState;

public class RateReviewNewDialog extends AlertDialog implements View.OnClickListener, AstroReviewInterface {
    private final Context context;
    private RatingListener ratingListener;
    /**
     * Zero means no star has been chosen yet, and submitReview refuses to send while it stays
     * zero.
     */
    private int rating = 0;
    private final String astroImageUrl;
    private final String firstName;
    private final String lastName;
    private final int astrologerId;
    private final int sessionId;
    private DialogRateReviewNewBinding binding;
    private String consultationType;
    private ApiCallAstroReview astroReviewApi;
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * checkboxChecked holds the current checkbox state that is sent with the review; showCheckbox
     * only decides whether the checkbox is shown.
     */
    private boolean checkboxChecked, showCheckbox;
    private ChatHistoryBean chatHistory;
    private CallingList callingList;
    /**
     * Not read here; it is handed back unchanged to the listener after a successful review.
     */
    private Boolean ratingFlag;

    /**
     * astrologerId, checkboxChecked and showCheckbox are unboxed into primitives, so passing null
     * for any of them throws NullPointerException during construction.
     */
    public RateReviewNewDialog(@NonNull Context context, Integer astrologerId, String astroImageUrl, String firstName,
                               String lastName, int sessionId, RatingListener ratingListener, String consultationType,
                               Boolean checkboxChecked, Boolean showCheckbox, ChatHistoryBean chatHistory, CallingList callingList,
                               Boolean ratingFlag) {
        super(context);
        this.context = context;
        this.astroImageUrl = astroImageUrl;
        this.firstName = firstName;
        this.lastName = lastName;
        this.astrologerId = astrologerId;
        this.ratingListener = ratingListener;
        this.sessionId = sessionId;
        this.consultationType = consultationType;
        this.checkboxChecked = checkboxChecked;
        this.showCheckbox = showCheckbox;
        this.chatHistory = chatHistory;
        this.callingList = callingList;
        this.ratingFlag = ratingFlag;
    }

    /**
     * Hides the soft keyboard from whichever view has focus; if nothing is focused it does
     * nothing.
     */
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
        // Must run before setContentView, because the title feature cannot be changed once content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            // Let the dialog take focus so the soft keyboard can be shown for the review text
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            // A transparent window background means only the inflated layout's own background is
            // drawn, not the default dialog frame.
            getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        binding = DialogRateReviewNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // With both cancel paths off, the only user exit is the close button, which goes through
        // exitDialog and notifies the listener.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Created before setupViews because setupViews logs an analytics event straight away.
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        setupViews();
    }

    private void setupViews() {

        try {
            // A case-insensitive "Chat" logs the chat event; any other value, including null, logs
            // the call event.
            if (consultationType != null && consultationType.equalsIgnoreCase("Chat")) {
                firebaseAnalytics.logEvent("Chat_Astro_Rating_Dialog", new Bundle());
            } else {
                firebaseAnalytics.logEvent("Call_Astro_Rating_Dialog", new Bundle());
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // The dialog passes itself as the callback, so the API result comes back to
        // onAstroReviewError or onAstroReviewdata.
        astroReviewApi = new ApiCallAstroReview(this, context);
        binding.starOne.setOnClickListener(this);
        binding.starTwo.setOnClickListener(this);
        binding.starThree.setOnClickListener(this);
        binding.starFour.setOnClickListener(this);
        binding.starFive.setOnClickListener(this);


        if (showCheckbox) {
            binding.reviewCheckbox.setVisibility(View.VISIBLE);
            // The inverted argument makes updateCheckbox land on the passed-in state: with
            // checkboxChecked true, updateCheckbox(false) takes the else branch, keeps it true and
            // shows the selected drawable.
            updateCheckbox(!checkboxChecked);
        } else {
            binding.reviewCheckbox.setVisibility(View.GONE);
        }

        // With both names, they are joined by a space; with only a first name, that is shown; with
        // no first name, the name view keeps its layout text.
        if (this.firstName != null && lastName != null) {
            binding.astrologerName.setText(this.firstName + " " + lastName);
        } else if (this.firstName != null) {
            binding.astrologerName.setText(this.firstName);
        }

        if (astroImageUrl != null) {
            // The URL is the astroimage string resource followed by astroImageUrl. The image is
            // not cached on disk, and the same drawable is used as placeholder and error image.
            Glide.with(context).load(context.getString(R.string.astroimage) + astroImageUrl).centerCrop().placeholder(R.drawable.pandit1_ji).diskCacheStrategy(DiskCacheStrategy.NONE).error(R.drawable.pandit1_ji).into(binding.astroImage);
        }

        binding.reviewCheckbox.setOnClickListener(OnSingleClickListener.wrap(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Passing the current state flips it: true becomes false and shows the disabled
                // drawable.
                updateCheckbox(checkboxChecked);
            }
        }));
        binding.submitButton.setOnClickListener(OnSingleClickListener.wrap(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                submitReview();
            }
        }));
        binding.closeButton.setOnClickListener(OnSingleClickListener.wrap(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                exitDialog();
            }
        }));
    }

    // Sets the checkbox to the opposite of the given current state
    private void updateCheckbox(boolean checked) {
        // The new state is stored in checkboxChecked, which submitReview sends as the last
        // argument of getAstroReview.
        if (checked) {
            checkboxChecked = false;
            binding.reviewCheckbox.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_review_checkbox_disable, 0, 0, 0);
        } else {
            checkboxChecked = true;
            binding.reviewCheckbox.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_review_selected_checkbox, 0, 0, 0);
        }
    }


    @Override
    public void onClick(View v) {
        // Each star sets rating to its position and fills that many stars from the left, emptying
        // the rest. For example, starThree gives rating 3, with stars one to three filled and four
        // and five empty. Any other view id changes nothing.
        int i = v.getId();
        if (i == R.id.starOne) {
            rating = 1;
            binding.starOne.setImageResource(R.drawable.ic_fill_review_star);
            binding.starTwo.setImageResource(R.drawable.ic_empty_review_star);
            binding.starThree.setImageResource(R.drawable.ic_empty_review_star);
            binding.starFour.setImageResource(R.drawable.ic_empty_review_star);
            binding.starFive.setImageResource(R.drawable.ic_empty_review_star);
            enableSubmit();
        } else if (i == R.id.starTwo) {
            rating = 2;
            binding.starOne.setImageResource(R.drawable.ic_fill_review_star);
            binding.starTwo.setImageResource(R.drawable.ic_fill_review_star);
            binding.starThree.setImageResource(R.drawable.ic_empty_review_star);
            binding.starFour.setImageResource(R.drawable.ic_empty_review_star);
            binding.starFive.setImageResource(R.drawable.ic_empty_review_star);
            enableSubmit();
        } else if (i == R.id.starThree) {
            rating = 3;
            binding.starOne.setImageResource(R.drawable.ic_fill_review_star);
            binding.starTwo.setImageResource(R.drawable.ic_fill_review_star);
            binding.starThree.setImageResource(R.drawable.ic_fill_review_star);
            binding.starFour.setImageResource(R.drawable.ic_empty_review_star);
            binding.starFive.setImageResource(R.drawable.ic_empty_review_star);
            enableSubmit();
        } else if (i == R.id.starFour) {
            rating = 4;
            binding.starOne.setImageResource(R.drawable.ic_fill_review_star);
            binding.starTwo.setImageResource(R.drawable.ic_fill_review_star);
            binding.starThree.setImageResource(R.drawable.ic_fill_review_star);
            binding.starFour.setImageResource(R.drawable.ic_fill_review_star);
            binding.starFive.setImageResource(R.drawable.ic_empty_review_star);
            enableSubmit();
        } else if (i == R.id.starFive) {
            rating = 5;
            binding.starOne.setImageResource(R.drawable.ic_fill_review_star);
            binding.starTwo.setImageResource(R.drawable.ic_fill_review_star);
            binding.starThree.setImageResource(R.drawable.ic_fill_review_star);
            binding.starFour.setImageResource(R.drawable.ic_fill_review_star);
            binding.starFive.setImageResource(R.drawable.ic_fill_review_star);
            enableSubmit();
        }
    }

    private void enableSubmit() {
        // Runs only on the first star tap: it hides the prompt, and later taps find it gone. It
        // then reveals the review input and enables the submit button.
        if (binding.ratingPrompt.getVisibility() == View.VISIBLE) {
            binding.ratingPrompt.setVisibility(View.GONE);
            binding.reviewInput.setVisibility(View.VISIBLE);
            binding.submitButton.setBackgroundResource(R.drawable.bg_submit_review_enable);
            binding.submitButton.setEnabled(true);
        }
    }

    public void exitDialog() {
        hideKeyboard();
        // The dialog is dismissed before the listener hears of the exit, and a null listener is
        // skipped.
        this.dismiss();
        if (ratingListener != null) {
            ratingListener.onRatingDialogExit();
        }
    }

    public void submitReview() {
        // When offline, a short toast is shown and nothing is sent, whatever the rating.
        if (AppState.isInternetAvailable) {
            hideKeyboard();
            if (rating > 0) {
                // Surrounding whitespace is trimmed, so an untouched input is sent as an empty
                // string.
                String review = binding.reviewInput.getText().toString().trim();
                astroReviewApi.getAstroReview(astrologerId, review, rating, consultationType, checkboxChecked);
                // This stops repeat submissions while the request is pending; either callback
                // makes the button clickable again.
                binding.submitButton.setClickable(false);
                try {
                    if (consultationType != null && consultationType.equalsIgnoreCase("Chat")) {
                        firebaseAnalytics.logEvent("Chat_Astro_Rating_Submit_Click", new Bundle());
                    } else {
                        firebaseAnalytics.logEvent("Call_Astro_Rating_Submit_Click", new Bundle());
                    }

                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(context, context.getResources().getString(R.string.select_rating_first), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(context, context.getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAstroReviewError(String error) {
        // The dialog stays open so the user can retry; a null error shows no toast.
        binding.submitButton.setClickable(true);
        if (error != null)
            Toast.makeText(context, error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAstroReviewdata(ChatApiMain chatApiMain) {
        binding.submitButton.setClickable(true);
        if (chatApiMain != null) {
            if (chatApiMain.getData() != null) {

                // A review counts as saved only when reviewDetails is present. Then the code
                // records whether the rating was five, stores the untrimmed input text and the
                // chat log id in AppState, and tells the listener the rating was updated.
                if (chatApiMain.getData().getReviewDetails() != null) {
                    AuthUtils.saveFiveStarRating(context, rating == 5);
                    AppState.lastReviewText = binding.reviewInput.getText().toString();
                    AppState.lastChatLogId = chatApiMain.getData().getReviewDetails().getChatLogId();
                    ratingListener.onUpdateClickRatingUi(callingList, sessionId, true,
                            rating, chatHistory, firstName, lastName, ratingFlag);
                }
                // A server-side review error is shown to the user only when it carries a user
                // message.
                if (chatApiMain.getData().getReviewErrors() != null && chatApiMain.getData().getReviewErrors().getUserMessage() != null) {
                    Toast.makeText(context, chatApiMain.getData().getReviewErrors().getUserMessage(), Toast.LENGTH_LONG).show();
                }
            }
            // The top-level message is shown as well, so one response can produce two toasts.
            if (chatApiMain.getMessage() != null) {
                Toast.makeText(context, chatApiMain.getMessage(), Toast.LENGTH_LONG).show();
            }
            // Any non-null response closes the dialog, even one without reviewDetails, and
            // onRatingDialogExit is not called on this path. A null response leaves the dialog
            // open with submit re-enabled.
            this.dismiss();
        }
    }
}
