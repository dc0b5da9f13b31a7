/*
 * Shows a loyalty reward popup in one of two layouts, chosen by buttonText. The first constructor
 * keeps the default "Check Now", which shows a congratulation message and posts a
 * LanguageDialogRunnable with mode 2 after 2.5 seconds. The second supplies redeem text, which
 * shows a styled message, starts a shimmer and attaches two LoyaltyClickListener instances.
 * onCreate looks up every required child view, builds the binding, fills it for the chosen layout
 * and then logs an analytics event.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import bindings.SharedLayoutBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.utils.AdviceUtils;
import app.listeners4.LoyaltyNavigationListener;
import reporting.CrashReporter;

public final class LoyaltyBonusDialog extends AlertDialog {
    /**
     * amount is "" when the redeem constructor is used; loyaltyPoints may be null, and every use
     * checks for that.
     */
    public final String amount,loyaltyPoints;

    public final Context context;
    public SharedLayoutBinding binding;
    public final LoyaltyNavigationListener listener;
    /**
     * Decides the layout in onCreate: any text equal to "Check Now", ignoring case, picks the
     * congratulation view.
     */
    public String buttonText="Check Now";


    public LoyaltyBonusDialog(@NonNull Context context,String loyaltyPoints,LoyaltyNavigationListener listner,String amount) {
        super(context);
        this.loyaltyPoints=loyaltyPoints;
        this.listener=listner;
        this.context=context;
        this.amount=amount;
    }

    public LoyaltyBonusDialog(@NonNull Context context, String loyaltyPoints, String redeemText, LoyaltyNavigationListener listner) {
        super(context);
        // Setting "" keeps the isEmpty checks from failing if redeemText also equals "Check Now".
        this.amount="";
        this.loyaltyPoints=loyaltyPoints;
        this.listener=listner;
        this.context=context;
        this.buttonText=redeemText;

    }

    @Override
    public final void onCreate(Bundle onCreageState){
        super.onCreate(onCreageState);
        // The window can be null, and then animation and background styling are skipped.
        if(getWindow()!=null){
            // let the dialog take focus and keyboard input
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            getWindow().getAttributes().windowAnimations= R.style.dialog_Animation;
            getWindow().setBackgroundDrawableResource(R.color.transparent);
        }
        View view = getLayoutInflater().inflate(2131559019, null, false);
        // Holds the id of the last lookup, so the exception after the labelled block names the
        // view that was missing.
        int id;
        missingId: {
            id = 2131361941;
            LottieAnimationView animationView = ViewBindings.findChildViewById(view, id);
            if (animationView == null) break missingId;
            id = 2131363381;
            ImageView closeImage = ViewBindings.findChildViewById(view, id);
            if (closeImage == null) break missingId;
            id = 2131364216;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(view, id);
            if (shimmerLayout == null) break missingId;
            id = 2131364980;
            CardView successCard = ViewBindings.findChildViewById(view, id);
            if (successCard == null) break missingId;
            id = 2131364982;
            RelativeLayout redeemLayout = ViewBindings.findChildViewById(view, id);
            if (redeemLayout == null) break missingId;
            id = 2131365700;
            TextView actionText = ViewBindings.findChildViewById(view, id);
            if (actionText == null) break missingId;
            id = 2131365710;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) break missingId;
            id = 2131365921;
            TextView messageText = ViewBindings.findChildViewById(view, id);
            if (messageText == null) break missingId;
            id = 2131365922;
            AppCompatTextView earnedText = ViewBindings.findChildViewById(view, id);
            if (earnedText == null) break missingId;

            // Assumes the layout's root view is a ConstraintLayout; any other root fails this
            // cast.
            ConstraintLayout rootLayout = (ConstraintLayout) view;
            binding = new SharedLayoutBinding(rootLayout, closeImage, shimmerLayout, successCard, redeemLayout,
                    actionText, titleText, messageText, earnedText, 8);
            setContentView(rootLayout);


            if("Check Now".equalsIgnoreCase(buttonText)){
                binding.thirdView.setVisibility(View.VISIBLE);
                binding.fourthView.setVisibility(View.GONE);
                // Example: amount "₹ 50.00", points "20" and the flag on give the combined line;
                // with the flag off the same input falls to the points-only message. "₹ 0.00"
                // counts as no amount.
                if(!amount.isEmpty() && !amount.equals("\u20B9 0.00") && loyaltyPoints!=null  && !loyaltyPoints.isEmpty() &&AdviceUtils.showAmountWithPoints){
                    binding.eighthView.setText("You have earned "+amount+" &\n"+loyaltyPoints+" loyalty points.");
                }
                else if(loyaltyPoints!=null && !loyaltyPoints.isEmpty()){
                    binding.eighthView.setText("Congratulations\nYou earned "+loyaltyPoints+" loyalty points.");
                }
                else if(!amount.isEmpty() && !amount.equals("\u20B9 0.00")){
                    binding.eighthView.setText("Congratulations\nYou earned "+amount);
                }
                else {
                    // Neither points nor a non-zero amount, so the message view is hidden.
                    binding.eighthView.setVisibility(View.GONE);
                }
                try {
                    // The Handler uses the calling thread's looper; any exception here is printed
                    // and the dialog still opens.
                    new Handler().postDelayed(new LanguageDialogRunnable(this, 2), 2500);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else {
                binding.thirdView.setVisibility(View.GONE);
                binding.fourthView.setVisibility(View.VISIBLE);
                Typeface typefacenormal =
                        Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-REGULAR.TTF");

                Typeface typeFacesemibold =
                        Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
                binding.sixthView.setTypeface(typeFacesemibold);
                binding.seventhView.setTypeface(typefacenormal);
                binding.fifthView.setTypeface(typeFacesemibold);

                if(loyaltyPoints!=null){
                    // In this layout the points text is rendered as HTML.
                    binding.seventhView.setText(Html.fromHtml(loyaltyPoints));
                }
                if(buttonText!=null) binding.fifthView.setText(buttonText);
                else buttonText=binding.fifthView.getText().toString();
                binding.secondView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent_500));
                binding.secondView.startShimmer();


                // The two views share one listener class and differ only by mode, 0 and 1.
                binding.fifthView.setOnClickListener(new LoyaltyClickListener(this,0));
                binding.firstView.setOnClickListener(new LoyaltyClickListener(this,1));
            }
            try{
                FirebaseAnalytics analytics=FirebaseAnalytics.getInstance(context);
                Bundle bundle=new Bundle();
                // An analytics failure is logged and swallowed, so it never prevents the dialog
                // from showing.
                analytics.a(bundle,"LoyaltyBonusSuccesDialog");
            }catch(Exception e){
                CrashReporter.getInstance().logException(e);
            }
            return;
        }
        // Reached only through a break above, when a required view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
