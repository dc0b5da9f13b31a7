/*
 * Feeds a live chat list in a RecyclerView. The add methods only append, and each notifies the one
 * new position. onCreateViewHolder looks up the item layout's children and packs them into a
 * CommentItemBinding, throwing if any is absent. onBindViewHolder then formats the sender name and
 * picks a look for the row: joined notice, like, follow notice, gift or plain comment, each
 * setting which child views show. Because getItemViewType returns the position, every row has its
 * own view type, so a holder is only ever reused at the same position.
 */
package com.telvavia.phone.advice.liveShow.adapter;

import cache.CacheStrategy;

import itembinding.CommentItemBinding;

import imageoptions.GlideRequestOptions;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.liveShow.model.CommentDetails;

import app.datetime.MiscUtils;

import java.util.ArrayList;
import java.util.Random;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {

    /**
     * Used for every drawable, colour and Glide request in onBindViewHolder.
     */
    private Context context;
    /**
     * Public, so callers can change it directly, but only the add methods below also notify the
     * adapter; any other change leaves the RecyclerView unaware until some notify call.
     */
    public ArrayList<CommentDetails> commentDetailsArrayList;
    /**
     * Loaded once in the constructor and reused for every row; regular also goes to each holder's
     * notice text.
     */
    private Typeface regular, bold;
    /**
     * These three values are compared with each row's message type ignoring case; any other type
     * is drawn as a plain comment.
     */
    public static final String LIKE_MESSAGE = "LIKE_MESSAGE";
    public static final String GIFTING_MESSAGE = "GIFTING_MESSAGE";
    public static final String FOLLOW_MESSAGE = "FOLLOW_MESSAGE";

    /**
     * Adding at index size() appends: with three rows the new one lands at index 3, size becomes
     * 4, and position 3 is reported as inserted.
     */
    public void addComment(String userName, String message) {
        commentDetailsArrayList.add(commentDetailsArrayList.size(), new CommentDetails(userName, message));
        notifyItemInserted(commentDetailsArrayList.size() - 1);
    }

    /**
     * Uses the constructor that takes true; onBindViewHolder shows a "name joined" notice for rows
     * whose isJoined returns true.
     */
    public void addJoined(String userName) {
        commentDetailsArrayList.add(commentDetailsArrayList.size(), new CommentDetails(userName, true));
        notifyItemInserted(commentDetailsArrayList.size() - 1);
    }

    public CommentAdapter(Context context) {
        this.context = context;
        commentDetailsArrayList = new ArrayList<>();

        regular = ResourcesCompat.getFont(context, R.font.opensans_regular);
        bold = ResourcesCompat.getFont(context, R.font.opensans_bold);
    }


    @Override
    public int getItemCount() {
        return commentDetailsArrayList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = MiscUtils.inflateLayout(parent, R.layout.item_comment_message, parent, false);
        // The root is cast to LinearLayout and passed for both of the binding's first two slots.
        LinearLayout rootLayout = (LinearLayout) view;
        // Binds the required child views, remembering the id of the one that is missing
        int missingId = 2131363780;
        ImageView secondaryIcon = (ImageView) ViewBindings.findChildViewById(view, 2131363780);
        if (secondaryIcon != null) {
            missingId = 2131363804;
            ImageView avatarIcon = (ImageView) ViewBindings.findChildViewById(view, 2131363804);
            if (avatarIcon != null) {
                missingId = 2131364073;
                LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131364073);
                if (contentLayout != null) {
                    missingId = 2131364074;
                    // Checked only for presence; the view is not kept in the binding, but a null
                    // still ends in the exception below.
                    if ((LinearLayout) ViewBindings.findChildViewById(view, 2131364074) != null) {
                        missingId = 2131364978;
                        RelativeLayout avatarContainer = (RelativeLayout) ViewBindings.findChildViewById(view, 2131364978);
                        if (avatarContainer != null) {
                            missingId = 2131365709;
                            TextView timeText = (TextView) ViewBindings.findChildViewById(view, 2131365709);
                            if (timeText != null) {
                                missingId = 2131366333;
                                TextView commentText = (TextView) ViewBindings.findChildViewById(view, 2131366333);
                                if (commentText != null) {
                                    missingId = 2131366336;
                                    TextView noticeText = (TextView) ViewBindings.findChildViewById(view, 2131366336);
                                    if (noticeText != null) {
                                        missingId = 2131366339;
                                        TextView nameText = (TextView) ViewBindings.findChildViewById(view, 2131366339);
                                        if (nameText != null) {
                                            missingId = 2131366688;
                                            TextView initialText = (TextView) ViewBindings.findChildViewById(view, 2131366688);
                                            if (initialText != null) {
                                                CommentItemBinding itemBinding = new CommentItemBinding(rootLayout, rootLayout,
                                                        secondaryIcon, avatarIcon, contentLayout, avatarContainer,
                                                        timeText, commentText, noticeText, nameText, initialText);
                                                return new ViewHolder(itemBinding);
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
        // Reached only when a lookup returned null; missingId then holds the first absent view's
        // id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private CommentItemBinding binding;

        public ViewHolder(CommentItemBinding binding) {
            // The holder's itemView is the binding's root.
            super(binding.root);
            this.binding = binding;
            // Set once per holder because the notice font never changes; the name font is set on
            // every bind, since gift rows switch it to bold.
            this.binding.noticeText.setTypeface(regular);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Rows with a null or empty user name are skipped: no view is touched, so the row keeps
        // whatever it showed before.
        if (commentDetailsArrayList.get(position).getUserName() != null && !commentDetailsArrayList.get(position).getUserName().isEmpty()) {
            String message = null;
            String updatedName = null;

            // Only the part before the first literal pipe is shown. Example: abc|topic splits to
            // abc and topic. A name of just | splits to an empty array and |x to an empty first
            // part, and both fall back to GuestUser.
            String[] nameTopic = commentDetailsArrayList.get(position).getUserName().split("\\|");
            if (nameTopic.length > 0 && !nameTopic[0].isEmpty()) {
                // First character upper case, the rest lower case: aBC becomes Abc, and a
                // one-letter name stays one letter.
                updatedName = nameTopic[0].substring(0, 1).toUpperCase() + nameTopic[0].substring(1).toLowerCase();
            }
            if (updatedName == null) {
                updatedName = "GuestUser";
            }
            // Joined rows hide the avatar and content areas and show only the white notice text.
            if (commentDetailsArrayList.get(position).isJoined()) {

                holder.binding.messageLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_chat_message));
                holder.binding.avatarContainer.setVisibility(View.GONE);
                holder.binding.contentLayout.setVisibility(View.GONE);
                holder.binding.noticeText.setVisibility(View.VISIBLE);

                holder.binding.noticeText.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.binding.noticeText.setText(updatedName + " joined");

            } else {

                holder.binding.messageLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_chat_message_sent));
                holder.binding.avatarContainer.setVisibility(View.VISIBLE);
                holder.binding.contentLayout.setVisibility(View.VISIBLE);
                holder.binding.noticeText.setVisibility(View.GONE);
                // Initial, secondary icon and time start hidden here; only the gift and plain
                // branches below show them again, so like rows keep them hidden.
                holder.binding.initialText.setVisibility(View.GONE);
                holder.binding.secondaryIcon.setVisibility(View.GONE);
                holder.binding.timeText.setVisibility(View.GONE);
                holder.binding.nameText.setText(updatedName);
                holder.binding.nameText.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.binding.nameText.setTypeface(regular, Typeface.NORMAL);

                // With a null time the view keeps its earlier text.
                if (commentDetailsArrayList.get(position) != null && commentDetailsArrayList.get(position).getCommentTime() != null) {
                    holder.binding.timeText.setText(commentDetailsArrayList.get(position).getCommentTime());
                }

                // A null or empty comment leaves commentText unchanged; otherwise the trimmed text
                // is shown.
                if (commentDetailsArrayList.get(position) != null && commentDetailsArrayList.get(position).getUserComment() != null && !commentDetailsArrayList.get(position).getUserComment().isEmpty()) {
                    message = commentDetailsArrayList.get(position).getUserComment().trim();
                    holder.binding.commentText.setText(message.trim());
                }


                if (commentDetailsArrayList.get(position).getMsgType().equalsIgnoreCase(LIKE_MESSAGE)) {

                    // SRC_IN keeps the drawable's shape and replaces its colour with solid red.
                    holder.binding.avatarIcon.setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
                    Glide
                            .with(context).
                            as(Drawable.class).
                            load(ContextCompat.getDrawable(context, R.drawable.ic_special_heart)).apply(new GlideRequestOptions(0).setCacheStrategy(CacheStrategy.DEFAULT)).
                            into(holder.binding.avatarIcon);

                    holder.binding.commentText.setTextColor(ContextCompat.getColor(context, R.color.white_50));

                } else if (commentDetailsArrayList.get(position).getMsgType().equalsIgnoreCase(FOLLOW_MESSAGE)) {

                    // Follow rows switch to the notice layout as joined rows do; the text is white
                    // when isMine is true and white_50 otherwise.
                    holder.binding.messageLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_chat_message));
                    holder.binding.avatarContainer.setVisibility(View.GONE);
                    holder.binding.contentLayout.setVisibility(View.GONE);
                    holder.binding.noticeText.setVisibility(View.VISIBLE);
                    if (commentDetailsArrayList.get(position).isMine()) {
                        holder.binding.noticeText.setTextColor(ContextCompat.getColor(context, R.color.white));
                    } else {
                        holder.binding.noticeText.setTextColor(ContextCompat.getColor(context, R.color.white_50));
                    }

                    holder.binding.noticeText.setText(commentDetailsArrayList.get(position).getUserComment().trim());
                } else if (commentDetailsArrayList.get(position).getMsgType().equalsIgnoreCase(GIFTING_MESSAGE)) {

                    // updatedName is never empty here, being a non-empty split part or GuestUser,
                    // so taking its first character cannot fail.
                    holder.binding.initialText.setText(updatedName.substring(0, 1));

                    holder.binding.messageLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_chat_gift));
                    holder.binding.nameText.setTypeface(bold, Typeface.NORMAL);
                    holder.binding.nameText.setTextColor(ContextCompat.getColor(context, R.color.white_50));
                    holder.binding.initialText.setVisibility(View.VISIBLE);
                    holder.binding.avatarContainer.setVisibility(View.VISIBLE);
                    holder.binding.contentLayout.setVisibility(View.VISIBLE);
                    holder.binding.noticeText.setVisibility(View.GONE);
                    holder.binding.secondaryIcon.setVisibility(View.VISIBLE);
                    holder.binding.timeText.setVisibility(View.VISIBLE);

                    holder.binding.commentText.setTextColor(ContextCompat.getColor(context, R.color.white));
                    // The trimmed comment is wrapped in bold tags and parsed as HTML in compact
                    // mode, so any tags inside the comment are parsed too.
                    holder.binding.commentText.setText(HtmlCompat.fromHtml("<b>" + commentDetailsArrayList.get(position).getUserComment().trim() + "</b>", HtmlCompat.FROM_HTML_MODE_COMPACT), TextView.BufferType.SPANNABLE);

                } else {
                    // A fresh random opaque colour per bind: each channel is 0 to 255 and alpha is
                    // 255, so the same row may get a different tint each time it is rebound.
                    Random rnd = new Random();
                    int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
                    holder.binding.avatarIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                    Glide
                            .with(context).
                            as(Drawable.class).
                            load(ContextCompat.getDrawable(context, R.drawable.ic_user_account)).apply(new GlideRequestOptions(0).setCacheStrategy(CacheStrategy.DEFAULT)).
                            into(holder.binding.avatarIcon);
                    holder.binding.initialText.setVisibility(View.VISIBLE);
                    holder.binding.initialText.setText(updatedName.substring(0, 1));

                    holder.binding.secondaryIcon.setVisibility(View.VISIBLE);
                    holder.binding.timeText.setVisibility(View.VISIBLE);

                    holder.binding.commentText.setTextColor(ContextCompat.getColor(context, R.color.white));
                }
            }


            holder.setIsRecyclable(true);
        }

    }

    @Override
    public long getItemId(int position) {
        // IDs equal positions; since the add methods only append, an existing row's id does not
        // change.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // A distinct type per position makes RecyclerView create a new holder for each position it
        // first shows, and reuse a holder only at the position it was created for.
        return position;
    }

    /**
     * Same value as getItemCount.
     */
    public int getMessageListSize() {
        return commentDetailsArrayList.size();
    }

    /**
     * Appends the given object itself and notifies its new last position, as the other add methods
     * do.
     */
    public void addComment(CommentDetails commentDetails) {
        commentDetailsArrayList.add(commentDetailsArrayList.size(), commentDetails);
        notifyItemInserted(commentDetailsArrayList.size() - 1);
    }
}
