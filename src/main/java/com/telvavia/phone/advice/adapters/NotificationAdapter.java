/*
 * Shows NotificationList items as cards. onCreateViewHolder inflates the row layout, checks that
 * each required child view exists, and wraps them in an IncludeToolbarBinding held by a
 * NotificationViewHolder. onBindViewHolder then fills that binding from the item at the holder's
 * binding-adapter position. Two Open Sans typefaces are loaded once in the constructor and shared
 * by all rows. Each bound card also gets a letter avatar taken from its title, a reformatted
 * creation date, and a click listener that hands the holder to NotificationItemClickListener.
 */
package com.telvavia.phone.advice.adapters;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.notificationsummary.notificationapibean.NotificationList;
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import inflation.ViewInflater;
import textdrawable.ColorPalette;
import textdrawable.StyledDrawable;
import textdrawable.TextStyleBuilder;
import app.listeners4.NotificationActionListener;
import app.instabug.core.IncludeToolbarBinding;
import app.task.TaskRunnable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is held by reference, and getItemCount reads its size directly, so any change to it
     * must be followed by a RecyclerView notify call.
     */
    public final List<NotificationList> notifications;
    public final NotificationActionListener clickListener;
    /**
     * This palette supplies the background color of each row's letter avatar; pick() is called on
     * every bind.
     */
    public final ColorPalette colorGenerator = ColorPalette.DEFAULT;
    public final Typeface semiBoldTypeface;
    public final Typeface regularTypeface;

    /**
     * Both fonts are read from assets once here, so binds reuse the same Typeface objects instead
     * of reloading files.
     */
    public NotificationAdapter(FragmentActivity context, ArrayList<NotificationList> notifications, NotificationActionListener clickListener) {
        this.semiBoldTypeface = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
        this.regularTypeface = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-REGULAR.TTF");
        this.notifications = notifications;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Before each lookup below, its view id is stored in id. When a lookup returns null, the
        // code after the nested checks can then report that view's resource name.
        View view = ViewInflater.inflateLayout(parent, R.layout.order_list_row_item_view, parent, false);
        int id = R.id.banner_banner_image_view;
        ImageView image = ViewBindings.findChildViewById(view, R.id.banner_banner_image_view);
        if (image != null) {
            id = R.id.banner_banner_name_tv;
            AppCompatTextView dateText = ViewBindings.findChildViewById(view, id);
            if (dateText != null) {
                id = R.id.banner_banner_sub_name_iv;
                ImageView iconImg = ViewBindings.findChildViewById(view, id);
                if (iconImg != null) {
                    // The layout root is cast straight to CardView and is passed twice to the
                    // binding, once as the root and once as a card field.
                    CardView cardView = (CardView) view;
                    id = R.id.banner_banner_title_tv;
                    AppCompatTextView typeText = ViewBindings.findChildViewById(view, id);
                    if (typeText != null) {
                        id = R.id.card_view_text;
                        AppCompatTextView titleText = ViewBindings.findChildViewById(view, id);
                        if (titleText != null) {
                            id = R.id.channel_image;
                            AppCompatTextView shortDesText = ViewBindings.findChildViewById(view, id);
                            if (shortDesText != null) {
                                id = R.id.content_card_view;
                                RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, id);
                                if (relativeLayout != null) {
                                    id = R.id.courses_tv;
                                    TextView descpText = ViewBindings.findChildViewById(view, id);
                                    if (descpText != null) {
                                        id = R.id.enroll_now_tv;
                                        AppCompatTextView linkText = ViewBindings.findChildViewById(view, id);
                                        if (linkText != null) {
                                            IncludeToolbarBinding orderListRowItemViewBinding = new IncludeToolbarBinding(cardView, dateText, iconImg, cardView, typeText, titleText, shortDesText, descpText, linkText, 5);


                                            // The holder's binding field is assigned right after
                                            // construction, because NotificationViewHolder leaves
                                            // it null.
                                            NotificationViewHolder viewHolder = new NotificationViewHolder(cardView);
                                            viewHolder.binding = orderListRowItemViewBinding;
                                            // These typefaces are set only at creation;
                                            // onBindViewHolder sets the title and card text fonts
                                            // again on every bind.
                                            linkText.setTypeface(semiBoldTypeface);
                                            dateText.setTypeface(regularTypeface);
                                            titleText.setTypeface(semiBoldTypeface);
                                            shortDesText.setTypeface(regularTypeface);
                                            descpText.setTypeface(regularTypeface);
                                            typeText.setTypeface(regularTypeface);
                                            return viewHolder;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when a required view is missing, and the message names the id
        // of the last lookup tried.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));


    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        // The cast holds because onCreateViewHolder only ever creates NotificationViewHolder
        // instances.
        NotificationViewHolder notificationViewHolder = (NotificationViewHolder) holder;
        // A one-element array gives TaskRunnable an int it can share and change after this method
        // returns.
        final int[] counter = {0};
        AppCompatTextView orderDate = notificationViewHolder.binding.title;
        orderDate.setTypeface(semiBoldTypeface);
        AppCompatTextView cardViewText = notificationViewHolder.binding.cardViewText;
        cardViewText.setTypeface(regularTypeface);

        // Items are read through getBindingAdapterPosition, not the position argument. This copy
        // of the description is trimmed before HTML parsing; the shortDesText copy below is not.
        Spanned description = Html.fromHtml(notifications.get(notificationViewHolder.getBindingAdapterPosition()
        ).getDescription().trim());
        AppCompatTextView courseText = notificationViewHolder.binding.courseTv;
        courseText.setText(description);
        String nameString = notifications.get(notificationViewHolder.getBindingAdapterPosition()).getSubTitle();
        notificationViewHolder.binding.cardViewText.setText(nameString);
        String typeString = notifications.get(notificationViewHolder.getBindingAdapterPosition()).getTitle();
        notificationViewHolder.binding.title.setText(typeString);

        // Replacing T with a space turns text shaped like yyyy-MM-ddTHH:mm:ss into the yyyy-MM-dd
        // HH:mm:ss pattern the parser below expects.
        String date = notifications.get(notificationViewHolder.getBindingAdapterPosition())
                .getCreatedDate()
                .replace("T", " ");


        // Both formatters use Locale.ENGLISH, so digits and month abbreviations do not depend on
        // the device locale. The output has the form day, short month, year, with the time in
        // parentheses.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        DateFormat date1 = new SimpleDateFormat("dd, MMM, yyyy (HH:mm)", Locale.ENGLISH);


        // If parsing fails, date2 stays null and the date view is set to an empty string instead
        // of the raw timestamp.
        Date date2 = null;
        try {
            date2 = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String setDate = "";
        if (date2 != null) {
            setDate = date1.format(date2);
        }
        notificationViewHolder.binding.desp.setText(setDate);


        // The untrimmed description is parsed again here and limited to three lines in the short
        // text view.
        Spanned descriptionString = Html.fromHtml(notifications.get(notificationViewHolder.getBindingAdapterPosition()).getDescription());

        AppCompatTextView shortDesText = notificationViewHolder.binding.shortDesText;
        shortDesText.setText(descriptionString);
        shortDesText.setMaxLines(3);

        // The runnable goes onto courseText's message queue, so it runs after this bind returns,
        // with this adapter, the counter and the holder.
        courseText.post(new TaskRunnable(this, counter, notificationViewHolder, 25));

        AppCompatTextView enroll_now_tv = notificationViewHolder.binding.enrollNowTv;
        // setPaintFlags replaces the whole flag set, so the underline flag becomes the only paint
        // flag on this view.
        enroll_now_tv.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        // An empty title gives an empty letter, and a null title throws NullPointerException.
        String Name = typeString.isEmpty() ? "" : String.valueOf(typeString.charAt(0));

        // For example, a title starting with p gives a drawable showing P in the semi-bold face,
        // on a color taken from the palette.
        TextStyleBuilder builder = StyledDrawable.create();
        builder.typeface = semiBoldTypeface;
        StyledDrawable drawable = builder.build(colorGenerator.pick(), Name.toUpperCase());
        notificationViewHolder.binding.viewAndBook.setImageDrawable(drawable);


        // A new listener is built on every bind. It carries this adapter and the holder, and
        // OnSingleClickListener wraps it before it is set on the card.
        View.OnClickListener noDupe = OnSingleClickListener.wrap(new NotificationItemClickListener(this, notificationViewHolder));

        notificationViewHolder.binding.cardView.setOnClickListener(noDupe);


    }


    @Override
    public int getItemCount() {
        // The count always matches the shared list, so indexes read during binding stay within its
        // bounds.
        return notifications.size();
    }
}
