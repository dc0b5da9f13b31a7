/*
 * Shows a redialing dialog filled from a MultiQueueRedialDataApi: an initial letter, a profile
 * image, an HTML message, and OK and cross buttons that each pass an event name to the analytics
 * object and dismiss. onCreate inflates the layout, checks its views, builds the binding and gets
 * the FirebaseAnalytics instance, and only then calls init, which needs all of these.
 */
package com.telvavia.phone.advice.reDial;

import cache.CacheStrategy;

import databinding.RedialingDialogBinding;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.multiQueue.apiCall.redialConsultationMultiQueue.MultiQueueRedialDataApi;
import crashreport.CrashReporter;

public class RedialingDialog extends AlertDialog {
    private final Context mContext;
    /**
     * Null until onCreate builds it, so init must not run earlier.
     */
    private RedialingDialogBinding binding;
    private MultiQueueRedialDataApi multiQueueRedialData;

    private FirebaseAnalytics mFirebaseAnalytics;

    public RedialingDialog(@NonNull Context context, MultiQueueRedialDataApi multiQueueRedialData) {
        super(context);
        mContext = context;
        this.multiQueueRedialData=multiQueueRedialData;
    }

    private void init() {

        // Both fonts are loaded from the app's assets on every onCreate; a missing asset file
        // makes createFromAsset throw.
        Typeface regularTypeface=Typeface.createFromAsset(mContext.getAssets(),"OPEN-SANS-REGULAR.TTF");
         Typeface semiboldTypeface=Typeface.createFromAsset(mContext.getAssets(),"OPEN-SANS-SEMI-BOLD.TTF");
        binding.messageText.setTypeface(regularTypeface);
        binding.okButton.setTypeface(semiboldTypeface);
        binding.titleText.setTypeface(semiboldTypeface);
        binding.initialText.setTypeface(semiboldTypeface);

        // The initial is the first character of the trimmed user name, so "  sam " shows "s"; a
        // null or blank name shows "A".
        if(multiQueueRedialData.getResponse().getUserName()!=null && !(multiQueueRedialData.getResponse().getUserName().trim().isEmpty())){
            binding.initialText.setText(multiQueueRedialData.getResponse().getUserName().trim().substring(0,1));
        }else{
            binding.initialText.setText("A");
        }

        // load profile image
        if (multiQueueRedialData.getResponse().getAstrologerProfileImage() != null && !multiQueueRedialData.getResponse().getAstrologerProfileImage().isEmpty()) {
            try {
                // The image URL is a string resource followed by the path; a Glide load failure
                // shows the same drawable as the placeholder, and an exception thrown while
                // starting the load is reported, not rethrown.
                Glide.with(mContext).load(mContext.getResources().getString(2132017512) + multiQueueRedialData.getResponse().getAstrologerProfileImage()).centerCrop()
                        .diskCacheStrategy(CacheStrategy.DEFAULT)
                        .placeholder(2131233319)
                        .error(2131233319)
                        .into(binding.profileImage);
            } catch (Exception e) {
                CrashReporter.getInstance().report(e);
            }
        }

        // A null or empty message keeps the layout's text; otherwise the message's HTML tags are
        // rendered as styled text.
        if (multiQueueRedialData.getSuccess().getMessage() != null && !multiQueueRedialData.getSuccess().getMessage().isEmpty()) {
            Spanned text;
            text = Html.fromHtml(multiQueueRedialData.getSuccess().getMessage());
            binding.messageText.setText(text);
        }
        // mFirebaseAnalytics is set in onCreate before init attaches these listeners, so it is
        // ready by the time a click can arrive.
        binding.okButton.setOnClickListener(view -> {
            mFirebaseAnalytics.a(new Bundle(), "redialing_success_dialog_ok");
            dismiss();
        });
        binding.crossButton.setOnClickListener(view -> {
            mFirebaseAnalytics.a(new Bundle(), "redialing_success_dialog_cross");
            dismiss();
        });
    }

    // Finds a view of the layout; a missing one fails with its resource name
    private static <T extends View> T requireView(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate and setContentView, since a window feature cannot be
        // requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            getWindow().getAttributes().windowAnimations = 2132084005;
            com.telvavia.phone.advice.utils.WindowAndTextHelpers.A(getWindow(), 0);
        }
        View root = getLayoutInflater().inflate(2131559181, null, false);
        ImageView profileImage = requireView(root, 2131363653);
        ImageView crossButton = requireView(root, 2131363678);
        // These views are not kept; the calls only make a layout that lacks one of them fail fast
        // with its resource name.
        requireView(root, 2131363686);
        requireView(root, 2131363687);
        requireView(root, 2131363713);
        requireView(root, 2131363740);
        requireView(root, 2131364079);
        TextView titleText = requireView(root, 2131365874);
        TextView messageText = requireView(root, 2131365943);
        TextView okButton = requireView(root, 2131366004);
        TextView initialText = requireView(root, 2131366340);
        // The layout's root must be a CardView or this cast throws.
        binding = new RedialingDialogBinding((CardView) root, profileImage, crossButton, titleText, messageText, okButton, initialText);
        setContentView(root);
        // A touch outside does not dismiss, so the user leaves through OK, cross or back.
        setCanceledOnTouchOutside(false);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        // Called once per onCreate, before init sets the button listeners.
        com.instabug.bug.SharedHelpers.logEvent(mFirebaseAnalytics, "redialing_success_dialog");
        init();
    }
}
