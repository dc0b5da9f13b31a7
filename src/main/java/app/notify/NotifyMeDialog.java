/*
 * Shows a sign-up prompt dialog that slides up: onCreate inflates the layout, binds five child
 * views into a LogSyncer, passes a dialog event name to analytics.a, sets typefaces and texts, and
 * attaches two DialogClickListener instances. The underlined "Log In" link gets action 0, which
 * passes a to-signup event name to analytics.a, calls the listener's onSignUpClick and dismisses;
 * the close icon gets action 1, which only dismisses. The binding stays null until onCreate has
 * found every view.
 */
package app.notify;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.R;
import app.expresspass.ExpressPassListener;
import app.support.LogSyncer;

public final class NotifyMeDialog extends AlertDialog {
    /**
     * Set in the constructor and again in onCreate; DialogClickListener reads it directly when the
     * link is clicked.
     */
    public FirebaseAnalytics analytics;
    public LogSyncer binding;
    public final Context context;
    /**
     * Only the sign-up link uses it, through DialogClickListener action 0.
     */
    public final ExpressPassListener listener;

    /**
     * The activity serves as the context for assets, strings and analytics; creating analytics
     * here means it exists even before onCreate runs.
     */
    public NotifyMeDialog(FragmentActivity fragmentActivity, ExpressPassListener expressPassListener) {
        super(fragmentActivity);
        this.context = fragmentActivity;
        this.listener = expressPassListener;
        this.analytics = FirebaseAnalytics.getInstance(fragmentActivity);
    }

    @Override // androidx.appcompat.app.AlertDialog
    public final void onCreate(Bundle bundle) {
        // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before content is
        // installed, so it precedes super.onCreate.
        requestWindowFeature(1);
        super.onCreate(bundle);
        if (getWindow() != null) {
            getWindow().getAttributes().windowAnimations = R.style.AppTheme_SlideUpDialog;
        }
        View inflate = getLayoutInflater().inflate(R.layout.dialog_notify_me, null, false);
        // i2 always holds the id about to be looked up, so when a lookup returns null the
        // exception at the end names that view.
        int i2 = R.id.img_Popup;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.img_Popup);
        if (imageView != null) {
            i2 = R.id.imgCloseDialog;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imgCloseDialog);
            if (imageView2 != null) {
                i2 = R.id.tvAutoRegisterText;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvAutoRegisterText);
                if (textView != null) {
                    i2 = R.id.tvSignUpText;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvSignUpText);
                    if (textView2 != null) {
                        i2 = R.id.tvTitle;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvTitle);
                        if (textView3 != null) {
                            // The binding is created only after all five child views were found, each under the
                            // name the code below reads it by: type the close icon, email the picture, provider the
                            // why-sign-up text, settings the title, handler the sign-up link.
                            this.binding = new LogSyncer((CardView) inflate, imageView2, imageView, textView, textView3, textView2, 12);
                            setContentView((CardView) inflate);
                            if (getWindow() != null) {
                                // Colour 0 is fully transparent, so only the CardView content
                                // shows instead of the default dialog background.
                                getWindow().setBackgroundDrawable(new ColorDrawable(0));
                            }
                            Context context = this.context;
                            this.analytics = FirebaseAnalytics.getInstance(context);
                            Bundle bundle2 = new Bundle();
                            // Runs on every onCreate, so each time the dialog is created this
                            // event name is passed once, with an empty bundle.
                            this.analytics.a(bundle2, "agora_Stream_NotifyMe_Dialog");
                            Typeface createFromAsset = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-REGULAR.TTF");
                            Typeface createFromAsset2 = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
                            ((ImageView) this.binding.email).setImageResource(R.drawable.img_default_add_profile_login);
                            // The span covers the whole six-character text, 0 to 6, underlining
                            // all of it.
                            SpannableString spannableString = new SpannableString("Log In");
                            spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
                            ((TextView) this.binding.handler).setText(spannableString);
                            ((TextView) this.binding.handler).setOnClickListener(new DialogClickListener(this, 0));
                            ((TextView) this.binding.provider).setTypeface(createFromAsset);
                            ((TextView) this.binding.provider).setText(context.getResources().getString(R.string.express_pass_dialog_why_signup));
                            ((TextView) this.binding.settings).setTypeface(createFromAsset2);
                            ((ImageView) this.binding.type).setOnClickListener(new DialogClickListener(this, 1));
                            // Returning here skips the throw, which is reached only if one lookup
                            // failed.
                            return;
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its resource name, so a missing title yields a
        // message ending with the tvTitle name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
