/*
 * Shows a dialog that asks the user to accept a waiting chat and that cannot be dismissed by the
 * back key or an outside tap. The constructor only stores the name, listener and chat status, and
 * onCreate does all the setup. It inflates the layout, finds each required child view in a fixed
 * order, wraps them in a LogSyncer binding, and fills in the name, a fixed message and an optional
 * profile image loaded with Glide. It then wires the two action views to AcceptChatClickListener
 * with codes 0 and 1. If any child view is absent, onCreate throws a NullPointerException naming
 * the first one missing, so the layout and this lookup order must change together.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.multiQueue.ChatStatusPusherResponse;
import app.listeners4.ChatAcceptListener;
import app.support.LogSyncer;
import cache.CacheStrategy;

public class AcceptChatDialog extends AlertDialog {
    public final Context context;
    /**
     * This class never calls the listener; it stays on the dialog, and each
     * AcceptChatClickListener receives the dialog itself.
     */
    public final ChatAcceptListener listener;
    public LogSyncer binding;
    public static final int STATE_IDLE = 0;
    public final String astrologerName;
    /**
     * Must be non-null, because onCreate reads its profile image path with no null check.
     */
    public final ChatStatusPusherResponse chatStatus;
    public final boolean cancelable;
    public FirebaseAnalytics analytics;

    public AcceptChatDialog(Context context, String astrologerName, ChatAcceptListener listener, ChatStatusPusherResponse chatStatus) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.astrologerName = astrologerName;
        this.cancelable = true;
        this.chatStatus = chatStatus;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate and setContentView, because the platform rejects window
        // feature requests once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        if (getWindow() != null) {
            getWindow().getAttributes().windowAnimations = 2132084005;
            com.telvavia.phone.advice.utils.WindowAndTextHelpers.A(getWindow(), 0);
        }

        View root = getLayoutInflater().inflate(2131559094, null, false);
        // missingId is updated just before each lookup, so when a lookup fails it still holds that
        // view's ID and the message at the end names exactly that view.
        int missingId = 2131363651;
        ImageView profileImage = (ImageView) ViewBindings.findChildViewById(root, 2131363651);
        if (profileImage != null) {
            missingId = 2131365565;
            TextView primaryAction = (TextView) ViewBindings.findChildViewById(root, 2131365565);
            if (primaryAction != null) {
                missingId = 2131365645;
                TextView nameText = (TextView) ViewBindings.findChildViewById(root, 2131365645);
                if (nameText != null) {
                    missingId = 2131365740;
                    TextView secondaryAction = (TextView) ViewBindings.findChildViewById(root, 2131365740);
                    if (secondaryAction != null) {
                        missingId = 2131365874;
                        // This child is only checked for presence; it is not passed into the
                        // binding.
                        if ((TextView) ViewBindings.findChildViewById(root, 2131365874) != null) {
                            missingId = 2131366242;
                            TextView messageText = (TextView) ViewBindings.findChildViewById(root, 2131366242);
                            if (messageText != null) {
                                ConstraintLayout rootLayout = (ConstraintLayout) root;
                                binding = new LogSyncer(rootLayout, profileImage, primaryAction, nameText,
                                        secondaryAction, messageText, 14);
                                setContentView(rootLayout);
                                // Together with setCancelable(false), this means neither a tap
                                // outside nor the back key closes the dialog, so the user has to
                                // pick one of the two actions.
                                setCanceledOnTouchOutside(false);
                                setCancelable(false);

                                analytics = FirebaseAnalytics.getInstance(context);

                                ((TextView) binding.nameText).setText(astrologerName);

                                ((TextView) binding.messageText)
                                        .setText("is waiting for you to connect. Please accept the chat to start your consultation.");

                                // The image is requested only when the status carries a path. The
                                // path is appended to a base string resource to form the address,
                                // and the same drawable is used both as the placeholder while
                                // loading and as the fallback when loading fails.
                                if (chatStatus.getAstrologerProfileImage() != null) {
                                    ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                                            .load(context.getString(2132017512) + chatStatus.getAstrologerProfileImage()).centerCrop())
                                            .placeholder(2131233319)).diskCacheStrategy(CacheStrategy.DEFAULT)).error(2131233319))
                                            .into((ImageView) binding.profileImage);
                                }

                                ((TextView) binding.primaryAction).setOnClickListener(new AcceptChatClickListener(this, 0));

                                ((TextView) binding.secondaryAction).setOnClickListener(new AcceptChatClickListener(this, 1));
                                // Returning here skips the throw below, which is reached only when
                                // one of the lookups above failed.
                                return;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name to make the message
        // readable; it throws if the ID is not a known resource.
        String s = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(s);
    }
}
