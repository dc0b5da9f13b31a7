/*
 * Shows one notification in a scrollable dialog: title, subtitle, creation time and an HTML
 * description whose links can be tapped. The constructor stores the notification, the activity,
 * the listener and the item's position. onCreate verifies five child views, builds a
 * NotificationItemBinding, sets fonts and fills each text only when the notification supplies it.
 * Taps on the description body and on its links go to NotificationClickListener and
 * LinkClickListener, which both forward to the listener as a NotificationFragment with this index.
 * The close image dismisses the dialog.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import itembinding.NotificationItemBinding;
import app.capture.CaptureUtils;
import app.listeners4.NotificationActionListener;
import textviews.TextViews;

import com.telvavia.phone.advice.apicall.notificationsummary.notificationapibean.NotificationList;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import butterknife.BindView;
import com.telvavia.phone.advice.R;

public class NotificationItemDataDialog extends AlertDialog {
    // Views bound by the view binding.
    @BindView(R.id.notification_title_text)
    TextView notification_title_text;
    @BindView(R.id.notification_subtitle_text)
    TextView notification_subtitle_text;
    @BindView(R.id.notification_time_text)
    TextView notification_time_text;
    @BindView(R.id.notification_description_text)
    TextView notification_description_text;
    @BindView(R.id.imgvClose)
    ImageView imgvClose;

    public NotificationItemBinding binding;
    public final NotificationList notification;
    public final Context context;
    public final NotificationActionListener listener;
    /**
     * The position of this notification, passed back with each forwarded URL or link.
     */
    public final int index;

    public NotificationItemDataDialog(FragmentActivity fragmentActivity,
                                      NotificationList notificationItem,
                                      NotificationActionListener actionListener, int position) {
        super(fragmentActivity);
        this.notification = notificationItem;
        this.context = fragmentActivity;
        this.listener = actionListener;
        this.index = position;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        if (getWindow() != null) {
            getWindow().clearFlags(131080);
            getWindow().getAttributes().windowAnimations = 2132084005;
        }

        View view = getLayoutInflater().inflate(2131559110, null, false);
        // missingId moves ahead of each lookup, so the exception names the first of the five views
        // that is absent.
        int missingId = 2131363381;
        ImageView closeButton = (ImageView) ViewBindings.findChildViewById(view, 2131363381);
        if (closeButton != null) {
            missingId = 2131364459;
            TextView descriptionText = (TextView) ViewBindings.findChildViewById(view, 2131364459);
            if (descriptionText != null) {
                missingId = 2131364466;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, 2131364466);
                if (subtitleText != null) {
                    missingId = 2131364468;
                    TextView createdDateText = (TextView) ViewBindings.findChildViewById(view, 2131364468);
                    if (createdDateText != null) {
                        missingId = 2131364469;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131364469);
                        if (titleText != null) {
                            // The inflated root must be a ScrollView.
                            ScrollView root = (ScrollView) view;
                            // The binding exposes the views by name, and the view arguments follow
                            // the order close, description, subtitle, date, title.
                            binding = new NotificationItemBinding(root, closeButton, descriptionText, subtitleText,
                                    createdDateText, titleText, 15);
                            setContentView(root);

                            Context context = this.context;
                            Typeface regularFont = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-REGULAR.TTF");
                            Typeface boldFont = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
                            Typeface lightItalicFont = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-LIGHT-ITALIC.TTF");

                            // Setup text views
                            binding.titleText.setTypeface(boldFont);
                            binding.subtitleText.setTypeface(regularFont);
                            // Every text view except the title starts with the regular font, and
                            // the date view switches to light italic only when a date exists.
                            binding.createdDateText.setTypeface(regularFont);
                            binding.descriptionText.setTypeface(regularFont);

                            // Set title
                            if (notification.getTitle() != null) {
                                // A null field leaves the layout text untouched.
                                binding.titleText.setText(notification.getTitle());
                            }

                            // Set description and handle link clicks
                            if (notification.getDescription() != null) {
                                // Without a description, neither click handler is attached, so no
                                // URL forwarding or link handling happens.
                                binding.descriptionText.setText(Html.fromHtml(notification.getDescription()));
                                // A tap anywhere on the description forwards the notification's
                                // descriptionUrl, not the link that was tapped.
                                binding.descriptionText.setOnClickListener(new NotificationClickListener(this, 0));

                                // The LinkClickListener passed here forwards whichever link string
                                // it receives, together with this dialog's index.
                                CaptureUtils.mergeFlags(TextViews.wrap(binding.descriptionText), 1)
                                        .setListener(new LinkClickListener(this))
                                        .apply();
                            }

                            // Set subtitle
                            if (notification.getSubTitle() != null) {
                                binding.subtitleText.setText(notification.getSubTitle());
                            }

                            // Set created date
                            if (notification.getCreatedDate() != null) {
                                binding.createdDateText.setTypeface(lightItalicFont);

                                // A 'T' between the date and the time is replaced by a space so
                                // ISO-style timestamps match the input pattern. DateFormat.parse
                                // ignores any text after the seconds, such as fractions or a zone.
                                String rawDate = notification.getCreatedDate().replace("T", " ");
                                DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                                // Locale.ENGLISH keeps the output month names in English whatever
                                // the device locale.
                                DateFormat outputFormat = new SimpleDateFormat("dd, MMM, yyyy (HH:mm)", Locale.ENGLISH);
                                Date parsedDate = null;

                                try {
                                    // A string that does not match leaves parsedDate null, which
                                    // is shown as empty text rather than thrown.
                                    parsedDate = inputFormat.parse(rawDate);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                String formattedDate = parsedDate != null ? outputFormat.format(parsedDate) : "";
                                binding.createdDateText.setText(formattedDate);
                            }

                            // Close button click
                            binding.closeButton.setOnClickListener(new NotificationClickListener(this, 1));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing.
        String s = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(s);
    }
}
