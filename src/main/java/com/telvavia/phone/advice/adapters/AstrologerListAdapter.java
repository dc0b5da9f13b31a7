/*
 * Binds astrologer entries into RecyclerView rows. onCreateViewHolder inflates an
 * AstrologerItemBinding into a holder that keeps a reference back to this adapter, and
 * onBindViewHolder fills that row from the Mainlist at the position: name, experience, category,
 * language, a plain or offer price, rating, profile image, call and chat buttons, follow button
 * and status circle. Each call or chat button that is shown is styled by applyStatusStyle from its
 * own status, and that step also runs bindLiveIcons and bindWaitTime; when neither button is
 * shown, those two run directly. The static helpers keep no state, so the only shared state is the
 * public list, context and two listeners stored by the constructor.
 */
package com.telvavia.phone.advice.adapters;

import app.binding.AstrologerItemBinding;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist;
import com.telvavia.phone.advice.utils.UiHelper;

import app.listeners4.AstroNotifyListener;
import app.listeners4.AstrologerClickListener;

import crash.CrashReporter;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public final class AstrologerListAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder read it directly, so every
     * position RecyclerView asks for must exist in this list.
     */
    public List<Mainlist> astrologers;
    public Context context;
    public AstrologerClickListener itemListener;
    public AstroNotifyListener followListener;

    public AstrologerListAdapter(Context context, List<Mainlist> astrologers, AstrologerClickListener itemListener, AstroNotifyListener followListener) {
        this.context = context;
        this.astrologers = astrologers;
        this.itemListener = itemListener;
        this.followListener = followListener;
    }

    /**
     * Leaves the text before startEnd unstyled and makes everything from startEnd to the end
     * struck through, 10dp and in #999999. For example, "₹12.5/Min ₹20/Min" with startEnd 10
     * strikes only "₹20/Min".
     */
    public static SpannableString styleStrikethrough(AstrologerListAdapter adapter, String text, int startEnd) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new StrikethroughSpan(), startEnd, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(10, true), startEnd, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), startEnd, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Builds "name | rating" and colours only the two characters at startIndex, the space and the
     * pipe. For example, "4.5" and 120 give "4.5 | 120" with " |" in #999999 and the count in the
     * view's own colour.
     */
    public static SpannableString formatRatingText(AstrologerListAdapter adapter, String name, int rating) {
        StringBuilder builder = new StringBuilder();
        builder.append(name);
        int startIndex = builder.length();  // Save start index for "|"
        builder.append(" | ").append(rating);
        SpannableString pipe = new SpannableString(builder);
        pipe.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), startIndex, startIndex + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return pipe;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same layout, and the holder receives this
        // adapter so that binding code can reach the context through it.
        AstrologerItemBinding binding = AstrologerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new AstrologerViewHolder2(this, binding);
    }

    @Override
    public int getItemCount() {
        return astrologers.size();
    }

    /**
     * Styles a call or chat button from one status string. An unknown status returns before any
     * styling, so the button keeps its current text, colour, background and icon.
     */
    public static void applyStatusStyle(AstrologerListAdapter adapter, @NonNull TextView tv, @NonNull String status, Mainlist astrologer, Drawable icon, AstrologerItemBinding binding) {
        int color;
        Drawable bg;

        // Lowercasing lets "Online", "ONLINE" and "online" all match the same case.
        switch (status.toLowerCase()) {
            // Online keeps the label the caller already set and only recolours it, unlike the
            // other three cases, which replace the text.
            case "online":
                color = ContextCompat.getColor(tv.getContext(), R.color.green_la);
                bg = ContextCompat.getDrawable(tv.getContext(), R.drawable.round_corner);
                DrawableCompat.setTint(icon, color);
                bindLiveIcons(binding, astrologer);
                bindWaitTime(binding, astrologer, tv.getContext());
                break;

            case "busy":
                color = ContextCompat.getColor(tv.getContext(), R.color.red);
                tv.setText(R.string.busy);
                bg = ContextCompat.getDrawable(tv.getContext(), R.drawable.round_corner_red);
                DrawableCompat.setTint(icon, color);
                bindLiveIcons(binding, astrologer);
                bindWaitTime(binding, astrologer, tv.getContext());
                break;

            // Offline colours the icon with an SRC_IN colour filter rather than a tint.
            case "offline":
                color = ContextCompat.getColor(tv.getContext(), R.color.orange_la);
                tv.setText(R.string.offline);
                bg = ContextCompat.getDrawable(tv.getContext(), R.drawable.round_corner_orange);
                icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                bindLiveIcons(binding, astrologer);
                bindWaitTime(binding, astrologer, tv.getContext());
                break;

            // Join queue shows the same offline string and colour as offline, but with the blue
            // rounded background.
            case "join queue":
                color = ContextCompat.getColor(tv.getContext(), R.color.orange_la);
                tv.setText(R.string.offline);
                bg = ContextCompat.getDrawable(tv.getContext(), R.drawable.round_corner_blue);
                icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                bindLiveIcons(binding, astrologer);
                bindWaitTime(binding, astrologer, tv.getContext());
                break;

            default:
                return;
        }

        // Shared by all four recognised statuses, with the colour and background picked above.
        tv.setTextColor(color);
        tv.setBackground(bg);
        tv.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
    }


    /**
     * Shows either the queue wait time or the tile text in waitTimeText, then chooses its
     * background, colour and icon from both statuses. Later checks override earlier ones, so their
     * order decides the final look.
     */
    public static void bindWaitTime(AstrologerItemBinding binding, Mainlist astrologer, Context context) {
        String waitTxt;
        // Both channels must be "Join Queue"; a single queued channel still shows the tile text.
        boolean isInJoinQueue = astrologer.getPhoneStatus().equalsIgnoreCase("Join Queue") &&
                astrologer.getChatStatus().equalsIgnoreCase("Join Queue");

        if (isInJoinQueue) {
            waitTxt = astrologer.getWaitTime();
        } else {
            waitTxt = astrologer.getTileText();
        }

        // A null or empty text hides the view completely (see the else branch).
        if (waitTxt != null && !waitTxt.isEmpty()) {
            binding.waitTimeText.setVisibility(View.VISIBLE);
            binding.waitTimeText.setText(waitTxt);
            binding.waitTimeText.setBackground(ContextCompat.getDrawable(context, R.drawable.round_sky_corner));
            Drawable timerIcon = null;

            // This chain is checked first. Both online gives the timer icon; otherwise the phone
            // icon wins over the chat icon. When no branch matches, the icon stays null and the
            // text colour is not changed here.
            if (astrologer.getPhoneStatus().equalsIgnoreCase("Online") && astrologer.getChatStatus().equalsIgnoreCase("Online")) {
                timerIcon = ContextCompat.getDrawable(context, R.drawable.round_insert_timer);
                binding.waitTimeText.setTextColor(ContextCompat.getColor(context, R.color.green_la));
            } else if (astrologer.getPhoneStatus().equalsIgnoreCase("Online") || astrologer.getPhoneStatus().equalsIgnoreCase("Join Queue")) {
                timerIcon = ContextCompat.getDrawable(context, R.drawable.round_male_image_);
                binding.waitTimeText.setTextColor(ContextCompat.getColor(context, R.color.green_la));
                timerIcon.setTint(ContextCompat.getColor(context, R.color.green_la));
            } else if (astrologer.getChatStatus().equalsIgnoreCase("Online") || astrologer.getChatStatus().equalsIgnoreCase("Join Queue")) {
                timerIcon = ContextCompat.getDrawable(context, R.drawable.round_chat_calender_image);
                binding.waitTimeText.setTextColor(ContextCompat.getColor(context, R.color.green_la));
                timerIcon.setTint(ContextCompat.getColor(context, R.color.green_la));
            }

            // Overrides the chain above when both channels are offline: calendar icon, sky blue
            // background, black_37 text.
            if (astrologer.getPhoneStatus().equalsIgnoreCase("Offline") && astrologer.getChatStatus().equalsIgnoreCase("Offline")) {
                binding.waitTimeText.setBackground(ContextCompat.getDrawable(context, R.drawable.round_sky_blue_corner));
                timerIcon = ContextCompat.getDrawable(context, R.drawable.round_calendar);
                binding.waitTimeText.setTextColor(ContextCompat.getColor(context, R.color.black_37));
            }

            // Applied last. For example, phone and chat both "Join Queue" first pick the phone
            // icon in the chain, and then this block replaces it with the two-clock icon in orange
            // on a transparent background.
            if (isInJoinQueue) {
                binding.waitTimeText.setBackground(ContextCompat.getDrawable(context, R.drawable.round_transparent_corner));
                timerIcon = ContextCompat.getDrawable(context, R.drawable.round_two_clock_image);
                binding.waitTimeText.setTextColor(ContextCompat.getColor(context, R.color.orange_la));
            }

            // A null icon clears any left drawable left over from an earlier bind of this view.
            binding.waitTimeText.setCompoundDrawablesWithIntrinsicBounds(timerIcon, null, null, null);
        } else {
            binding.waitTimeText.setVisibility(View.GONE);
        }
    }

    /**
     * Shows each offline marker only when that channel's status is "Offline" and its live flag is
     * set; any other combination hides it.
     */
    public static void bindLiveIcons(AstrologerItemBinding binding, Mainlist astrologer) {
        int liveChatVisibility = astrologer.getChatStatus().equalsIgnoreCase("Offline") && astrologer.getLiveChat() ? View.VISIBLE : View.GONE;
        binding.offlineChatView.setVisibility(liveChatVisibility);
        int liveCallVisibility = astrologer.getPhoneStatus().equalsIgnoreCase("Offline") && astrologer.getLiveCall() ? View.VISIBLE : View.GONE;
        binding.offlineCallView.setVisibility(liveCallVisibility);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates AstrologerViewHolder2, and the
        // adapter is read from the holder rather than from this.
        AstrologerViewHolder2 viewHolder = (AstrologerViewHolder2) holder;
        Mainlist astrologer = astrologers.get(position);
        int kind = AstrologerViewHolder2.DEFAULT_KIND;
        AstrologerItemBinding binding = viewHolder.binding;
        AstrologerListAdapter adapter = viewHolder.adapter;

        // The first failure leaves the rest of the row unbound
        try {
            // Uses "first last" when both are present and the first name alone otherwise; with no
            // first name the text view is not changed.
            if (!TextUtils.isEmpty(astrologer.getFirstName()) && !TextUtils.isEmpty(astrologer.getLastName())) {
                binding.nameText.setText(astrologer.getFirstName() + " " + astrologer.getLastName());
            } else if (!TextUtils.isEmpty(astrologer.getFirstName())) {
                binding.nameText.setText(astrologer.getFirstName());
            }

            // Years take priority and months are used only when years are null or not positive.
            // For example, 1 year gives "1 Year", and 0 years with 5 months gives "5 Months". If
            // neither is positive, the text is not changed.
            if (astrologer.getExperienceYear() != null && astrologer.getExperienceYear() > 0) {
                if (astrologer.getExperienceYear() == 1) {
                    binding.experienceText.setText(astrologer.getExperienceYear() + " Year");
                } else {
                    binding.experienceText.setText(astrologer.getExperienceYear() + " Years");
                }
            } else {
                if (astrologer.getExperienceMonth() != null && astrologer.getExperienceMonth() > 0) {
                    if (astrologer.getExperienceMonth() == 1) {
                        binding.experienceText.setText(astrologer.getExperienceMonth() + " Month");
                    } else {
                        binding.experienceText.setText(astrologer.getExperienceMonth() + " Months");
                    }
                }

            }

            if (astrologer.getAstroCategoryNameDltd() != null) {
                binding.categoryText.setText(astrologer.getAstroCategoryNameDltd());
            }
            if (astrologer.getLanguageDltd() != null) {
                binding.languageText.setText(astrologer.getLanguageDltd());
            }

            // The offer path shows an optional gradient offer name and a two-price label, with the
            // offer price first and the regular price struck through.
            if (astrologer.getIsOfferApplied()){

                String name;
                // Without an offer first name, the offer container is hidden, but the offer price
                // below is still built.
                if (!TextUtils.isEmpty(astrologer.getOfferFirstName())){
                    if (!TextUtils.isEmpty(astrologer.getOfferLastName())) {
                        name = astrologer.getOfferFirstName() + " " + astrologer.getOfferLastName();
                    } else name = astrologer.getOfferFirstName();

                    // The measured text bounds set the gradient's size, so the colours run across
                    // exactly the width of the name.
                    Rect bounds = new Rect();
                    binding.offerNameText.getPaint().getTextBounds(name, 0, name.length(), bounds);

                    // At 90 degrees, sin is 1 and cos is about 0, so the gradient ends at (text
                    // width, about 0) and runs left to right from red_40 to orange_la.
                    double radAngle = Math.toRadians(90);

                    LinearGradient linearGradient = new LinearGradient(
                            0,
                            0,
                            (float) (bounds.width() * Math.sin(radAngle)),
                            (float) (bounds.height() * Math.cos(radAngle)),
                            ContextCompat.getColor(binding.offerNameText.getContext(), R.color.red_40),
                            ContextCompat.getColor(binding.offerNameText.getContext(), R.color.orange_la),
                            Shader.TileMode.CLAMP);
                    binding.offerNameText.setText(name);
                    // Setting the shader on the TextView's paint makes the text itself draw with
                    // the gradient.
                    binding.offerNameText.getPaint().setShader(linearGradient);
                    binding.offerNameContainer.setVisibility(View.VISIBLE);
                }else {
                    binding.offerNameContainer.setVisibility(View.GONE);
                }

                // Only a currency of "USD" switches to "$"; any other currency keeps the rupee
                // sign.
                String currencytype = "₹";
                // The price text is updated only when both the regular and the offer charge exist.
                if (astrologer.getPhoneCharge() != null && astrologer.getOfferPhoneCharge() != null) {
                    if (astrologer.getPhoneCharge().getCurrency().equalsIgnoreCase("USD")) {
                        currencytype = "$";
                    }

                    StringBuilder sb = new StringBuilder();
                    sb.append(currencytype);
                    // Keeps only the fractional part to decide whether decimals are shown. For
                    // example, 12.5 gives 0.5, so it prints "12.5", and 20.0 gives 0, so it prints
                    // "20". The English NumberFormat also adds grouping, so 1500 prints "1,500".
                    double phonePriceTo = astrologer.getPhoneCharge().getValue() - astrologer.getPhoneCharge().getValue().intValue();
                    double phonePrice = astrologer.getOfferPhoneCharge().getValue() - astrologer.getOfferPhoneCharge().getValue().intValue();
                    if (phonePrice > 0) {
                        sb.append(NumberFormat.getInstance(Locale.ENGLISH).format(astrologer.getOfferPhoneCharge().getValue()) + "/Min ");
                    } else {
                        sb.append(NumberFormat.getInstance(Locale.ENGLISH).format(astrologer.getOfferPhoneCharge().getValue().intValue()) + "/Min ");
                    }
                    // Marks where the regular price begins, so styleStrikethrough strikes only
                    // that part.
                    int startSpan = sb.length();
                    sb.append(currencytype);
                    if (phonePriceTo > 0) {
                        sb.append(NumberFormat.getInstance(Locale.ENGLISH).format(astrologer.getPhoneCharge().getValue()) + "/Min");
                    }else {
                        sb.append(NumberFormat.getInstance(Locale.ENGLISH).format(astrologer.getPhoneCharge().getValue().intValue()) + "/Min");
                    }
                    binding.priceText.setText(styleStrikethrough(adapter, sb.toString(), startSpan));
                }

            }else {
                // Hides any offer name left over from a previous bind of this recycled row.
                binding.offerNameContainer.setVisibility(View.GONE);

                if (astrologer.getPhoneCharge().getValue() != null) {
                    String currency = "₹";
                    if (astrologer.getPhoneCharge().getCurrency().equalsIgnoreCase("USD")) {
                        currency = "$";
                    }
                    double phonePrice = astrologer.getPhoneCharge().getValue() - astrologer.getPhoneCharge().getValue().intValue();
                    if (phonePrice > 0) {
                        // Unlike the offer label, this format puts a space after the currency
                        // sign, as in "₹ 20/Min".
                        binding.priceText.setText(currency + " " + NumberFormat.getInstance(Locale.ENGLISH).format(astrologer.getPhoneCharge().getValue()) + "/Min");
                    } else {
                        binding.priceText.setText(currency + " " + NumberFormat.getInstance(Locale.ENGLISH).format(astrologer.getPhoneCharge().getValue().intValue()) + "/Min");
                    }
                }
            }


            // The rating is set only when the value text and the count are both present; otherwise
            // the view keeps its current text.
            if (astrologer.getAstrologerAverageRating() != null && !TextUtils.isEmpty(astrologer.getAstrologerAverageRating().getValueStr())
                    && astrologer.getRatingCount() != null) {
                binding.ratingText.setText(formatRatingText(adapter, astrologer.getAstrologerAverageRating().getValueStr(),
                        astrologer.getRatingCount().intValue()));
            }

            // The inner catch records image-loading errors and lets binding go on, whereas a
            // failure anywhere else ends the outer try.
            try {
                // The URL is the bucket_link_new string followed by the profile image value. With
                // DiskCacheStrategy.NONE nothing is kept on disk, and male_image_ shows both while
                // loading and on error.
                Glide.with(adapter.context)
                        .load(adapter.context.getResources().getString(R.string.bucket_link_new) + astrologer.getProfileImage())
                        .centerCrop()
                        .placeholder(R.drawable.male_image_)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                        .error(R.drawable.male_image_)
                        .into(binding.profileImage);

            } catch (Exception e) {
                CrashReporter.getInstance().recordException(e);
                e.printStackTrace();
            }

            // The call button is styled from the phone status and the chat button from the chat
            // status. Each applyStatusStyle call also rebinds the live icons and wait time from
            // the same data.
            if (astrologer.getLiveCall()) {
                binding.callButton.setText(adapter.context.getResources().getString(R.string.phone));
                Drawable drawable = ContextCompat.getDrawable(adapter.context, R.drawable.round_male_image_);
                applyStatusStyle(adapter, binding.callButton, astrologer.getPhoneStatus(), astrologer, drawable, binding);
                binding.callButton.setVisibility(View.VISIBLE);
            } else {

                binding.callButton.setVisibility(View.GONE);
            }

            if (astrologer.getLiveChat()) {
                binding.chatButton.setText(adapter.context.getResources().getString(R.string.livechat));
                Drawable drawable = ContextCompat.getDrawable(adapter.context, R.drawable.round_chat_calender_image);
                applyStatusStyle(adapter, binding.chatButton, astrologer.getChatStatus(), astrologer, drawable, binding);
                binding.chatButton.setVisibility(View.VISIBLE);
            } else {
                binding.chatButton.setVisibility(View.GONE);
            }

            // With neither button shown, applyStatusStyle never runs, so the live icons and wait
            // time are bound here instead.
            if (!astrologer.getLiveCall() && !astrologer.getLiveChat()) {
                bindLiveIcons(binding, astrologer);
                bindWaitTime(binding, astrologer, adapter.context);
            }

            // A followed row shows only the following background with no icon or text; an
            // unfollowed row shows a plus icon and the follow label.
            if (astrologer.isFollow()) {
                binding.followButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                binding.followButton.setBackground(ContextCompat.getDrawable(binding.followButton.getContext(), R.drawable.round_following_image));
                binding.followButton.setText("");
            } else {
                binding.followButton.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(binding.followButton.getContext(), R.drawable.round_plus),
                        null,
                        null,
                        null
                );

                Drawable drawable = ContextCompat.getDrawable(binding.followButton.getContext(), R.drawable.round_corner);
                // Clearing the tint list makes the background draw with the drawable's own
                // colours.
                drawable.setTintList(null);
                binding.followButton.setBackground(drawable);
                binding.followButton.setText(binding.root.getContext().getString(R.string.follow));
            }

            String chatStatus = astrologer.getChatStatus();
            String phoneStatus = astrologer.getPhoneStatus();

            // The circle colour depends on both statuses together, as UiHelper.getStatusColor
            // decides.
            int color = UiHelper.getStatusColor(binding.root.getContext(), chatStatus, phoneStatus);
            binding.statusCircle.setCircleBackgroundColor(color);

        } catch (Exception e) {
        }
    }
}
