/*
 * Shows a loyalty-bonus dialog with an HTML message, a shimmering action button and a close image.
 * ButterKnife.bind fills its view fields after setContentView, and init then styles and fills
 * them. The dialog's display is logged to Firebase Analytics under a name taken from string
 * resources. The action button's text decides the route, through the
 * LoyaltyBonusSuccesDialogInterFace listener: "Check Now" goes to the user's loyalty screen, and
 * any other text goes to the winning-points screen.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.interfaces.LoyaltyBonusSuccesDialogInterFace;

public class LoyaltyBonusSuccesDialog extends AlertDialog {

    /**
     * Bound by ButterKnife.bind in onCreate, so it is null before that call.
     */
    @BindView(R.id.tvClaimNow)
    TextView tvClaimNow;

    @BindView(R.id.tvCongratulation)
    TextView tvCongratulation;
    @BindView(R.id.imgvClose)
    ImageView imgvClose;
    @BindView(R.id.tvLoiyltyPoint)
    TextView tvLoiyltyPoint;
    @BindView(R.id.mShimmerViewContainer)
    ShimmerFrameLayout mShimmerViewContainer;
    private Context context;
    private LoyaltyBonusSuccesDialogInterFace lisner;
    private String message;
    /**
     * The button's label. It is also the key that picks the click route, so it is filled from the
     * layout when none is given.
     */
    private String ButtonText;



    public LoyaltyBonusSuccesDialog(Context context, String message, String buttonText, LoyaltyBonusSuccesDialogInterFace lisner) {
        super(context);
        this.message=message;
        this.lisner=lisner;
        this.context=context;
        this.ButtonText=buttonText;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            // Clearing both flags lets the dialog window take focus and work with the input
            // method.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        }
        setContentView(R.layout.loyaltybonusuccesdialog);

        // Binding must follow setContentView, because the views are looked up in the window's
        // content.
        ButterKnife.bind(this);
        init();
        try {

            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle params = new Bundle();
            // The event name is read from a string resource; any logging failure goes to
            // Crashlytics, and the dialog still shows.
            mFirebaseAnalytics.logEvent(context.getResources().getString(R.string.LoyaltyBonusSuccesDialog), params);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    private void init() {
        startAnimation();
        final Typeface FONT_REGULAR_TYPE = Typeface.createFromAsset(context.getAssets(), "OPENSANS-REGULAR.TTF");
        final Typeface FONT_SEMIBOLD_TYPE = Typeface.createFromAsset(context.getAssets(), "OPENSANS-SEMIBOLD.TTF");

        tvCongratulation.setTypeface(FONT_SEMIBOLD_TYPE);
        tvLoiyltyPoint.setTypeface(FONT_REGULAR_TYPE);
        tvClaimNow.setTypeface(FONT_SEMIBOLD_TYPE);
        if (message != null) {
            tvLoiyltyPoint.setText(Html.fromHtml(message));
        }
        if (ButtonText != null) {
            tvClaimNow.setText(ButtonText);
        }
        else {
            // With a null label, the layout's own text is stored, so the comparison in the click
            // handler never sees null.
            ButtonText=tvClaimNow.getText().toString();
        }
        // On Lollipop and later the shimmer runs over a white background; on older versions it is
        // stopped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mShimmerViewContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            mShimmerViewContainer.startShimmer();
        }
        else {
            mShimmerViewContainer.stopShimmer();
        }
        tvClaimNow.setOnClickListener(v -> {
            // Case is ignored, so "CHECK NOW" also takes this route. This branch calls the
            // listener before logging the event, while the other branch logs first.
            if(ButtonText.equalsIgnoreCase("Check Now")){
                lisner.goToUserMyLoyalty();
                try {

                    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
                    Bundle params = new Bundle();

                    mFirebaseAnalytics.logEvent("Loyalty_Check_Now_Click", params);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                dismiss();
            }
            else {
                try {

                    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
                    Bundle params = new Bundle();

                    mFirebaseAnalytics.logEvent("Loyalty_Claim_Now_Click", params);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                lisner.goToWiningLoyaltyPointScreen();
                dismiss();
            }

        });

        // Close logs its own event and dismisses without calling the listener.
        imgvClose.setOnClickListener(v -> {
            try {

                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
                Bundle params = new Bundle();

                mFirebaseAnalytics.logEvent("Loyalty_Check_Claim_Close", params);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            dismiss();
        });

    }

    private void startAnimation() {
    }
}
