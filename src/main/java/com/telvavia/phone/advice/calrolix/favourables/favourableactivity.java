/*
 * Shows a screen of favourable details. onCreate inflates a layout, checks that each required
 * child view exists, wraps them in a FeatureDetailBinding and then calls init. init sets fonts,
 * click handlers and the toolbar, then either requests the details through ApiCallFavorableDetails
 * or, when offline, shows the container layout instead of the body. The results come back through
 * onFavorableDetailsSuccess, which fills the text views, or onFavorableDetailsError, which decides
 * whether the container stays visible. showDialog and hideDialog share one progressDialog field,
 * and showDialog needs the activity field, which only init sets.
 */
package com.telvavia.phone.advice.calrolix.favourables;

import app.binding.FeatureDetailBinding;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.instabug.bug.SharedHelpers;
import com.instabug.featuresrequest.ui.custom.SharedViewBinding;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.calrolix.apicall.kundlifavorable.ApiCallFavorableDetails;
import com.telvavia.phone.advice.calrolix.apicall.kundlifavorable.FavorableDetailsInterface;
import com.telvavia.phone.advice.calrolix.apicall.kundlifavorable.beandatakundlifavorabledetails.MainDataFavorabel;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.NetworkChecker;

import listeners.SnackBarDismissTask;

/**
 * Acts as its own callback target: it implements both FavorableDetailsInterface and
 * MainViewInterface and passes itself to the API helper, so its dialog and result methods are
 * called from that helper.
 */
public class favourableactivity extends AppCompatActivity
        implements FavorableDetailsInterface, MainViewInterface {

    /**
     * Null until onCreate has found every required view; init and both result callbacks read it
     * without a null check, so they must not run before it is assigned.
     */
    public FeatureDetailBinding binding;
    public String userId;
    /**
     * Self-reference set in init; showDialog builds its dialog from this field, so showDialog
     * relies on init having run first.
     */
    public favourableactivity activity;
    public ApiCallFavorableDetails apiCall;
    /**
     * Replaced by each showDialog call; hideDialog only sees the most recent instance.
     */
    public ProgressDialog progressDialog;
    public NetworkChecker networkChecker;
    public FirebaseAnalytics analytics;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and without attaching; the root is later cast to RelativeLayout,
        // so the layout's root element has to be one, or onCreate fails with a ClassCastException.
        View rootView = getLayoutInflater().inflate(2131558477, null, false);

        // Look up every required child view; the first missing one aborts with its resource name
        int id = 2131362537;
        // The labelled block works as an early exit: every failed lookup breaks out with id still
        // holding the ID that was not found, so the message built after the block names exactly
        // that view. Some lookups are only checked for presence and are not kept, such as the
        // CardView here.
        missingId:
        {
            if ((CardView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131362614;
            TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }
            id = 2131362791;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }
            id = 2131362829;
            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }
            id = 2131362830;
            TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }
            id = 2131362831;
            TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }
            id = 2131362832;
            TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }
            id = 2131362833;
            TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }
            id = 2131362834;
            TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }
            id = 2131362835;
            TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView9 == null) {
                break missingId;
            }
            id = 2131362928;
            TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }
            id = 2131363017;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            // The toolbar view is wrapped in its own binding at once; if a later lookup fails,
            // this binding is thrown away with the rest.
            SharedViewBinding toolbarBinding = SharedViewBinding.bindToolbar(toolbarView);
            id = 2131363396;
            if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131364148;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }
            id = 2131364393;
            TextView textView11 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView11 == null) {
                break missingId;
            }
            id = 2131364411;
            TextView textView12 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView12 == null) {
                break missingId;
            }
            id = 2131364436;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }
            id = 2131364724;
            TextView textView13 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView13 == null) {
                break missingId;
            }
            id = 2131364807;
            TextView textView14 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView14 == null) {
                break missingId;
            }
            id = 2131364809;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = 2131364904;
            if ((RelativeLayout) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131365449;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131366447;
            TextView textView15 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView15 == null) {
                break missingId;
            }
            id = 2131366453;
            TextView textView16 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView16 == null) {
                break missingId;
            }
            id = 2131366469;
            TextView textView17 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView17 == null) {
                break missingId;
            }
            id = 2131366470;
            TextView textView18 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView18 == null) {
                break missingId;
            }
            id = 2131366471;
            TextView textView19 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView19 == null) {
                break missingId;
            }
            id = 2131366472;
            TextView textView20 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView20 == null) {
                break missingId;
            }
            id = 2131366473;
            TextView textView21 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView21 == null) {
                break missingId;
            }
            id = 2131366474;
            TextView textView22 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView22 == null) {
                break missingId;
            }
            id = 2131366475;
            TextView textView23 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView23 == null) {
                break missingId;
            }
            id = 2131366476;
            TextView textView24 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView24 == null) {
                break missingId;
            }
            id = 2131366477;
            TextView textView25 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView25 == null) {
                break missingId;
            }
            id = 2131366492;
            TextView textView26 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView26 == null) {
                break missingId;
            }
            id = 2131366601;
            TextView textView27 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView27 == null) {
                break missingId;
            }
            id = 2131366602;
            TextView textView28 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView28 == null) {
                break missingId;
            }
            id = 2131366626;
            TextView textView29 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView29 == null) {
                break missingId;
            }
            id = 2131366634;
            TextView textView30 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView30 == null) {
                break missingId;
            }
            // Reached only when all lookups succeeded.
            RelativeLayout rootLayout = (RelativeLayout) rootView;
            // Arguments are positional, so their order must match the FeatureDetailBinding
            // constructor exactly; a swap would bind a view to the wrong field with no error, as
            // most of them are TextViews.
            binding = new FeatureDetailBinding(rootLayout, textView1, textView2, textView3, textView4,
                    textView5, textView6, textView7, textView8, textView9,
                    textView10, toolbarBinding, linearLayout, textView11, textView12,
                    relativeLayout, textView13, textView14, imageView, textView15,
                    textView16, textView17, textView18, textView19, textView20,
                    textView21, textView22, textView23, textView24, textView25,
                    textView26, textView27, textView28, textView29, textView30);
            // The content view is set before init, so the views init styles and wires are already
            // on screen.
            setContentView(rootLayout);

            init();
            // Returning here skips the throw below, which can only be reached through one of the
            // breaks.
            return;
        }
        // getResourceName turns the numeric ID into its readable resource name for the message.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    //Initiate
    public final void init() {

        // Assigned before anything else in init so that the dialog methods and the API helper
        // receive a non-null reference.
        activity = this;
        analytics = FirebaseAnalytics.getInstance(this);
        // Only a NullPointerException from the analytics call is caught; it is recorded and init
        // carries on, so a logging failure does not block the screen.
        try {
            Bundle bundle = new Bundle();
            analytics.a(bundle, "favourableactivity");
        } catch (NullPointerException e) {
            SharedHelpers.recordNullPointer(e);
        }
        // Both fonts are loaded from the app's assets on every init; the file names have to match
        // the asset files exactly.
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "OPEN-SANS-REGULAR.TTF");
        Typeface typeFaceBold = Typeface.createFromAsset(getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");

        // The description view gets the regular face; every other text view listed here gets the
        // semi-bold one.
        binding.descriptionView.setTypeface(typeFace);
        binding.footerView.setTypeface(typeFaceBold);
        binding.tagView.setTypeface(typeFaceBold);
        binding.nameView.setTypeface(typeFaceBold);
        binding.dividerView.setTypeface(typeFaceBold);
        binding.priorityView.setTypeface(typeFaceBold);
        ((TextView) binding.headerView).setTypeface(typeFaceBold);
        binding.dateView.setTypeface(typeFaceBold);
        binding.titleView.setTypeface(typeFaceBold);
        binding.voteCountView.setTypeface(typeFaceBold);
        binding.viewCountView.setTypeface(typeFaceBold);
        binding.likesCountView.setTypeface(typeFaceBold);
        binding.createdView.setTypeface(typeFaceBold);
        binding.updatedView.setTypeface(typeFaceBold);
        binding.statusView.setTypeface(typeFaceBold);
        binding.commentCountView.setTypeface(typeFaceBold);

        // userId holds whatever getLocaleTag returns for this activity and is sent as the first
        // argument of the details request.
        userId = AdviceUtils.getLocaleTag(activity);
        ((ImageView) ((SharedViewBinding) binding.extraData).d).setOnClickListener(new SnackBarDismissTask(this,0));
        // The checker is created before the connectivity test below, which relies on it.
        networkChecker = new NetworkChecker(this);
        // The activity is handed to the helper both as this and through the activity field, so the
        // helper can call the dialog and result methods defined further down.
        apiCall = new ApiCallFavorableDetails(this, activity, this);

        ((TextView) ((SharedViewBinding) binding.extraData).c).setText(getResources().getString(R.string.favourable));

        // Connectivity is checked only once here; after that the screen changes only through the
        // result callbacks or the click listeners set below.
        if (networkChecker.isConnected()) {
            // The container is hidden before the request starts; the remaining arguments are
            // static values read from AdviceUtils at the moment of the call.
            binding.containerLayout.setVisibility(View.GONE);
            apiCall.getFavorablekundliDetails(userId, AdviceUtils.savedInt6, AdviceUtils.savedInt7, AdviceUtils.savedInt10, AdviceUtils.cachedString7);

        } else {
            // Offline, no request is made: the container is shown and the body hidden, so no empty
            // fields appear.
            binding.containerLayout.setVisibility(View.VISIBLE);
            binding.bodyLayout.setVisibility(View.GONE);
        }
        // Installing the toolbar as the action bar sends its item selections to
        // onOptionsItemSelected.
        setSupportActionBar((Toolbar) ((SharedViewBinding) binding.extraData).e);
        // Each SnackBarDismissTask gets this activity and a distinct integer: 0 for the toolbar's
        // image view, 1 for the container layout, 2 for the avatar view.
        binding.containerLayout.setOnClickListener(new SnackBarDismissTask(this,1));
        binding.avatarView.setOnClickListener(new SnackBarDismissTask(this,2));
    }

    @Override
    public final void showDialog() {
        // A new dialog is built on every call; an earlier one still in progressDialog is replaced
        // without being dismissed.
        progressDialog = new ProgressDialog(activity);
        try {
            // show comes before setContentView because a ProgressDialog sets its own layout when
            // it is first shown, so the custom loader layout has to be applied afterwards to take
            // effect.
            progressDialog.show();
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // getWindow can return null, so the transparent background is applied only when a
            // window exists.
            if (progressDialog.getWindow() != null) {
                progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            }
            progressDialog.setContentView(R.layout.item_full_screen_loader_layout);
            // The loader cannot be cancelled by the user; hideDialog is the only way it closes
            // here.
            progressDialog.setCancelable(false);
        } catch (Exception e) {
            // Any exception while showing is recorded and swallowed, so the request still goes
            // ahead without a visible loader.
            SharedHelpers.recordAndPrintSecond(e, e);
        }
    }

    @Override
    public final void hideDialog() {
        // All three checks are needed: the field is null if showDialog never ran, a finishing
        // activity should not be touched, and dismissing is only attempted for a dialog that is
        // actually showing.
        if (progressDialog != null && !isFinishing() && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item is handled here; every other item goes to the superclass.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // The home item behaves like the back button and returns true so no other handler
            // processes it.
            onBackPressed();
            return true;
        }

        // Any item other than home is left to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onFavorableDetailsSuccess(MainDataFavorabel mainDataFavorabel) {
        // Visibility changes before the null check, so a response with no data still shows the
        // body with whatever text the layout already holds.
        binding.containerLayout.setVisibility(View.GONE);
        binding.bodyLayout.setVisibility(View.VISIBLE);
        // Both the response and its data object must be non-null; otherwise no field is filled.
        if (mainDataFavorabel != null && mainDataFavorabel.getData() != null) {
            ((TextView) binding.loadingView).setText(String.valueOf(mainDataFavorabel.getData().getNameNumber()));
            binding.subtitleView.setText(String.valueOf(mainDataFavorabel.getData().getDestinyNumber()));
            binding.likeView.setText(String.valueOf(mainDataFavorabel.getData().getRadicalNumber()));
            binding.errorView.setText(mainDataFavorabel.getData().getFriendlyNum());
            ((TextView) binding.retryView).setText(mainDataFavorabel.getData().getNeutralNum());
            ((TextView) binding.separatorView).setText(mainDataFavorabel.getData().getEvilNum());
            ((TextView) binding.shareView).setText(mainDataFavorabel.getData().getRadicalRuler());
            ((TextView) binding.rightIconView).setText(mainDataFavorabel.getData().getFavGod());
            ((TextView) binding.photoView).setText(mainDataFavorabel.getData().getFavMantra());
            binding.actionView.setText(mainDataFavorabel.getData().getFavColor());
            binding.ratingView.setText(mainDataFavorabel.getData().getFavMetal());
            ((TextView) binding.leftIconView).setText(mainDataFavorabel.getData().getFavDay());
            ((TextView) binding.progressView).setText(mainDataFavorabel.getData().getFavStone());
            binding.emptyView.setText(mainDataFavorabel.getData().getFavSubstone());
        }

    }

    @Override
    public final void onFavorableDetailsError(String errorMessage) {
        // The message is compared, ignoring case, with the localized slow_network string; only
        // that match leaves the container visible, any other message hides it, and the body's
        // visibility is left unchanged in both cases.
        if (errorMessage.equalsIgnoreCase(getString(R.string.slow_network))) {
            binding.containerLayout.setVisibility(View.VISIBLE);
        } else {
            binding.containerLayout.setVisibility(View.GONE);
        }
    }

}
