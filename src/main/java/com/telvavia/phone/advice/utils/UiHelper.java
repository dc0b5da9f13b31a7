/*
 * Shared UI helpers: dismissing a notification named by an intent extra, picking a status colour
 * from two online/offline flags, showing snackbars whose default look is replaced by an inflated
 * custom layout, and building a notifications bottom sheet. Each snackbar helper makes a Snackbar,
 * clears its background and padding, inserts the custom view as the first child of the snackbar's
 * own layout, wires a close or action control and shows the snackbar. showCustomSnackbar and
 * showStyledSnackbar swallow any exception. showActionSnackbar and createNotificationsDialog
 * instead throw NullPointerException naming the first required child view missing from their
 * inflated layout.
 */
package com.telvavia.phone.advice.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.telvavia.phone.advice.main.adapters.FollowNotificationAdapter;

import app.support2.AppHelper;
import app.onboarding.screens.SnackbarClickListener;
import apm.config.ApmConfigHandler;

import java.util.ArrayList;

public abstract class UiHelper {
    public static Snackbar snackbar;
    public static final String ratingSnackbarTag = "keyRatingSnackbar";
    public static final String BALANCE_UPDATE = "BALANCE_UPDATE";

    static {
        Color.parseColor("#333333");
        Color.parseColor("#333333");
    }

    public UiHelper() {
    }
    /**
     * Reads NOTIFICATION_ID from the intent, where -1 means the extra is absent, and cancels only
     * when an id is present. Any exception, such as one from a null intent, is ignored, so callers
     * never fail here.
     */
    public static void cancelNotification(Context context, Intent intent) {
        try {
            int intExtra = intent.getIntExtra("NOTIFICATION_ID", -1);
            if (intExtra != -1)  NotificationManagerCompat.from(context).cancel(intExtra);
        } catch (Exception var3) {
            // ignored
        }
    }


    /**
     * Case is ignored. The pairs Online/Online, Online/Offline and Offline/Online give the first
     * colour, and Offline/Offline gives the second. Any other pair gives the third, e.g.
     * ("online", "OFFLINE") gives the first while ("Online", "Busy") gives the third. A null
     * askFlag throws NullPointerException.
     */
    public static int getStatusColor( Context context, String askFlag, String pixelAskFlag) {
        return (askFlag.equalsIgnoreCase("Online") && pixelAskFlag.equalsIgnoreCase("Online")) ||
                (askFlag.equalsIgnoreCase("Online") && pixelAskFlag.equalsIgnoreCase("Offline")) ||
                (askFlag.equalsIgnoreCase("Offline") && pixelAskFlag.equalsIgnoreCase("Online"))
                ? ContextCompat.getColor(context, 2131100106) :
                (askFlag.equalsIgnoreCase("Offline") && pixelAskFlag.equalsIgnoreCase("Offline"))
                        ? ContextCompat.getColor(context, 2131100868) :
                        ContextCompat.getColor(context, 2131101511);
    }

    public static void  showCustomSnackbar(View view, String status) {
        try {
            // LENGTH_LONG keeps it up longer than showActionSnackbar's LENGTH_SHORT.
            Snackbar snackbar = Snackbar.make(view, status, Snackbar.LENGTH_LONG);
            ApmConfigHandler binding =
                    ApmConfigHandler.inflate(LayoutInflater.from(view.getContext()));
            TextView textView = (TextView) binding.queue;
            AppCompatImageView closeButton = (AppCompatImageView) binding.store;
            Drawable drawable = ContextCompat.getDrawable(view.getContext(), 2131233597);
            DrawableCompat.setTint(drawable, ContextCompat.getColor(view.getContext(), 2131099774));
            ((AppCompatImageView) binding.executor).setImageDrawable(ContextCompat.getDrawable(view.getContext(), 2131232605));
            closeButton.setImageDrawable(ContextCompat.getDrawable(view.getContext(), 2131232147));
            ((ConstraintLayout) binding.holder).setBackground(drawable);
            textView.setTextColor(ContextCompat.getColor(view.getContext(), 2131100893));
            // Colour 0 is fully transparent, and together with the zero padding this leaves only
            // the inflated card visible, with no default snackbar box around it.
            snackbar.getView().setBackgroundColor(0);
            FrameLayout layout = (FrameLayout) snackbar.getView();
            layout.setPadding(0, 0, 0, 0);
            // The close listener is given this snackbar instance, so it acts on the snackbar being
            // shown here.
            closeButton.setOnClickListener(new SnackbarClickListener(snackbar, 4));
            textView.setText(status);
            // Index 0 makes the card the first child of the snackbar layout, ahead of the views
            // the snackbar already holds.
            layout.addView((CardView) binding.settings, 0);
            snackbar.show();
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * When changeTextColor is false, the inflated layout keeps its own background, text colour and
     * icon, and only the text, close listener and placement are set. When it is true, the
     * background drawable's tint is cleared and the text takes the first colour. The icon is then
     * either the caller's resource tinted to that colour or a default icon when icon is -1.
     */
    public static void showStyledSnackbar(View view, String status, int icon, boolean changeTextColor) {
        try {
            Snackbar snackbar = Snackbar.make(view, status, Snackbar.LENGTH_LONG);
            ApmConfigHandler binding =
                    ApmConfigHandler.inflate(LayoutInflater.from(view.getContext()));
            TextView textView = (TextView) binding.queue;

            if (changeTextColor) {
                Drawable drawable = ContextCompat.getDrawable(view.getContext(), 2131233597);
                drawable.setTintList(null);
                ((ConstraintLayout) binding.holder).setBackground(drawable);
                textView.setTextColor(ContextCompat.getColor(view.getContext(), 2131100106));
                AppCompatImageView imageView = (AppCompatImageView) binding.executor;
                if (icon != -1) {
                    Drawable newDrawable = ContextCompat.getDrawable(view.getContext(), icon);
                    DrawableCompat.setTint(newDrawable, ContextCompat.getColor(view.getContext(), 2131100106));
                    imageView.setImageDrawable(newDrawable);
                } else {
                    imageView.setImageDrawable(ContextCompat.getDrawable(view.getContext(), 2131232596));
                }
            }

            snackbar.getView().setBackgroundColor(0);
            Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
            layout.setPadding(0, 0, 0, 0);
            ((AppCompatImageView) binding.store).setOnClickListener(new SnackbarClickListener(snackbar, 3));
            textView.setText(status);
            layout.addView((CardView) binding.settings, 0);

            snackbar.show();
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * @param view view the snackbar is shown from
     */

    public static void showSnackbar(View view, String message) {
        // Passes -1 for the default icon and true to apply the styled colours.
        showStyledSnackbar(view, message, -1, true);
    }

    // snackbar with the caller's icon and colour choice
    public static void showSnackbar(View view, String message, int icon, boolean changeTextColor) {
        showStyledSnackbar(view, message, icon, changeTextColor);
    }

    /**
     * Unlike the other snackbar helpers, this one has no try/catch, so a missing view or failed
     * cast reaches the caller. It starts the snackbar with empty text and shows status in the
     * inflated text view instead, and the button click goes to SnackbarActionListener with both
     * the caller's listener and this snackbar.
     */
    public static void showActionSnackbar(String status, View view, View.OnClickListener onClickListener) {
        Snackbar snackbar = Snackbar.make(view, "", Snackbar.LENGTH_SHORT);
        View content = LayoutInflater.from(view.getContext()).inflate(2131559263, null, false);
        // Binds the required views; the id of the first missing one is reported below
        int missingId = 2131362057;
        // A failed check leaves missingId naming the view that was absent. For example, if the
        // close button is missing, missingId has already been moved to its id, so the throw below
        // names it.
        if (ViewBindings.findChildViewById(content, 2131362057) != null) {
            missingId = 2131362165;
            Button closeButton = ViewBindings.findChildViewById(content, 2131362165);
            if (closeButton != null) {
                ConstraintLayout root = (ConstraintLayout) content;
                if (ViewBindings.findChildViewById(content, 2131362735) != null) {
                    TextView textView = ViewBindings.findChildViewById(content, 2131364315);
                    if (textView != null) {
                        if (ViewBindings.findChildViewById(content, 2131365229) != null) {
                            if (ViewBindings.findChildViewById(content, 2131365509) != null) {
                                snackbar.getView().setBackgroundColor(0);
                                FrameLayout layout = (FrameLayout) snackbar.getView();
                                layout.setPadding(0, 0, 0, 0);
                                closeButton.setOnClickListener(new SnackbarActionListener(onClickListener, snackbar));
                                textView.setText(status);
                                layout.addView(root, 0);
                                snackbar.show();
                                return;
                            }
                            missingId = 2131365509;
                        } else {
                            missingId = 2131365229;
                        }
                    } else {
                        missingId = 2131364315;
                    }
                } else {
                    missingId = 2131362735;
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the exception message.
        // It throws Resources.NotFoundException if the id is not a resource.
        String resourceName = content.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * Builds a bottom sheet that lists currentList in a RecyclerView, where tapping the heading or
     * the action text runs onPushSwitchClicked. The dialog is returned unshown, so the caller must
     * show it. Ten child views are checked, and the first one absent causes a NullPointerException
     * naming it.
     */
    public static BottomSheetDialog createNotificationsDialog(
            Context context, ArrayList currentList, View.OnClickListener onPushSwitchClicked) {
        BottomSheetDialog dialog = new BottomSheetDialog(context, 2132082990);
        View content = LayoutInflater.from(context).inflate(2131558689, null, false);
        // Binds the required views; the id of the first missing one is reported below
        int missingId = 2131362665;
        // Each level sets missingId to the next id before testing it, so whichever check fails
        // leaves its own id in missingId for the throw at the end.
        if (ViewBindings.findChildViewById(content, 2131362665) != null) {
            missingId = 2131362666;
            if (ViewBindings.findChildViewById(content, 2131362666) != null) {
                missingId = 2131362692;
                if (ViewBindings.findChildViewById(content, 2131362692) != null) {
                    missingId = 2131362693;
                    if (ViewBindings.findChildViewById(content, 2131362693) != null) {
                        missingId = 2131362694;
                        if (ViewBindings.findChildViewById(content, 2131362694) != null) {
                            missingId = 2131362735;
                            if (ViewBindings.findChildViewById(content, 2131362735) != null) {
                                missingId = 2131365059;
                                RecyclerView categoryList = ViewBindings.findChildViewById(content, 2131365059);
                                if (categoryList != null) {
                                    missingId = 2131365229;
                                    if (ViewBindings.findChildViewById(content, 2131365229) != null) {
                                        missingId = 2131366384;
                                        TextView actionText = ViewBindings.findChildViewById(content, 2131366384);
                                        if (actionText != null) {
                                            missingId = 2131366683;
                                            TextView headingText = ViewBindings.findChildViewById(content, 2131366683);
                                            if (headingText != null) {
                                                ConstraintLayout root = (ConstraintLayout) content;
                                                // AppHelper groups the root, list and both text
                                                // views. Together with a colour and two drawables it
                                                // goes into ToggleStyleCallback, which the adapter
                                                // receives.
                                                AppHelper binding = new AppHelper(
                                                        root, categoryList, actionText, headingText);

                                                Drawable categoryDrawable = ContextCompat.getDrawable(context, 2131230963);

                                                Drawable secondaryBackgroundDrawable = ContextCompat.getDrawable(context, 2131231876);
                                                int onColor = ContextCompat.getColor(context, 2131100896);

                                                // A RecyclerView shows no items without a layout
                                                // manager, and LinearLayoutManager built from only a
                                                // context lists them vertically.
                                                categoryList.setLayoutManager(new LinearLayoutManager(context));
                                                FollowNotificationAdapter notificationsAdapter = new FollowNotificationAdapter(currentList, new ToggleStyleCallback(
                                                        binding, onColor, categoryDrawable, secondaryBackgroundDrawable
                                                ));

                                                categoryList.setAdapter(notificationsAdapter);
                                                headingText.setText(context.getString(2132019472));
                                                headingText.setOnClickListener(onPushSwitchClicked);
                                                actionText.setOnClickListener(onPushSwitchClicked);

                                                // The root was inflated with no parent, so it can be
                                                // handed to the dialog as its content.
                                                // setCanceledOnTouchOutside(true) lets a tap outside
                                                // the sheet dismiss it.
                                                dialog.setContentView(root);
                                                dialog.setCanceledOnTouchOutside(true);
                                                return dialog;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = content.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
