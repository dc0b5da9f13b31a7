/*
 * Shows a RecyclerView list that mixes astrologer rows (Mainlist items) with plain text header
 * rows, and sends row, chat, call and follow taps to the two listeners passed in. getItemViewType
 * picks the row kind from the runtime class of each list element, onCreateViewHolder builds the
 * matching holder, and onBindViewHolder hands the element to that holder's bind. Chat and call
 * taps first record the astrologer and consult type in static fields of AstroLoginLauncher through
 * cwylSaveDetails. They then choose an action string from the login token and the astrologer's
 * status. The list is held by reference, so addTryAndBuyAstrologers and removeTryAndBuyAstrologers
 * also change the caller's list and then notify the adapter.
 */
package com.telvavia.phone.advice.astrologerlist.freeFiveMin.adapters;

import cache.CacheStrategy;

import consult.ConsultType;

import app.binding.AstrologerItemBinding;
import app.binding.TextPairBinding;

import app.listeners4.AstroNotifyListener;
import app.listeners4.AstrologerClickListener;

import app.astro.login.AstroLoginLauncher;
import app.preferences.AppPreferences;
import app.datetime.MiscUtils;

import crash.CrashReporter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist;
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener;
import com.telvavia.phone.advice.utils.UiHelper;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class FreeFiveListMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids returned by getItemViewType and read back in onCreateViewHolder: 1 for a
     * Mainlist element, 0 for any other object, which is shown as a header.
     */
    private static final int TYPE_ASTROLOGER = 1;
    private static final int TYPE_DEFAULT = 0;
    /**
     * Receives whole-row taps, but only while AdviceUtils.isFeatureEnabled is true; a null
     * listener makes row taps do nothing.
     */
    private AstrologerClickListener lisner;
    /**
     * Used for toasts, string and drawable lookups and Glide loads in every holder, so it must
     * stay valid while the adapter is attached.
     */
    private Context context;
    /**
     * Shared with the caller: the constructor keeps the reference, so both adapter methods and
     * outside code change the same list. Elements may be Mainlist rows or any other object, which
     * is shown by its toString.
     */
    private ArrayList<Object> smtoplist;
    /**
     * Receives chat, call and follow actions as an action string plus a flag that is true for call
     * and false for chat and follow.
     */
    private AstroNotifyListener astroNotefiyClickInterFace;


    /**
     * Stores the arguments without copying or null checks; a null list fails on the first
     * getItemCount or getItemViewType call.
     */
    public FreeFiveListMainAdapter(Context context, ArrayList<Object> smtoplist, AstrologerClickListener lisner, AstroNotifyListener astroNotefiyClickInterFace) {
        this.context = context;
        this.smtoplist = smtoplist;
        this.lisner = lisner;
        this.astroNotefiyClickInterFace = astroNotefiyClickInterFace;
    }

    /**
     * These accessors let the anonymous click listeners in the inner holder read the adapter's
     * fields at tap time, so they see the list as it is when the tap happens.
     */
    private ArrayList<Object> getAstrologerList() {
        return smtoplist;
    }

    private Context getContext() {
        return context;
    }

    private AstrologerClickListener getClickListener() {
        return lisner;
    }

    private AstroNotifyListener getNotifyInterface() {
        return astroNotefiyClickInterFace;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: for the list [Mainlist, "Top", Mainlist], the types are 1, 0 and 1.
        if (smtoplist.get(position) instanceof Mainlist) return TYPE_ASTROLOGER;
        else return TYPE_DEFAULT;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Uses the holder's current binding position instead of the position argument, then
        // indexes the shared list with it.
        int adapterPosition = holder.getBindingAdapterPosition();
        // Both the holder class and the element class must agree; if an astrologer holder now sits
        // on a non-Mainlist element, nothing is bound.
        if (holder instanceof AstrologerListOffer && smtoplist.get(adapterPosition) instanceof Mainlist) {
            ((AstrologerListOffer) holder).bind((Mainlist) smtoplist.get(adapterPosition));
        } else if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bind(smtoplist.get(adapterPosition));
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than 1 falls through to the header layout.
        if (viewType == TYPE_ASTROLOGER) {
            return new AstrologerListOffer(AstrologerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
        } else {
            // The header layout must have a TextView as its root, because the result is cast to
            // TextView. A null inflation result is turned into a NullPointerException that names
            // the root view.
            View view = MiscUtils.inflateLayout(parent, R.layout.astrologer_list_sub_title, parent, false);
            if (view == null) {
                throw new NullPointerException("rootView");
            }
            TextView rootView = (TextView) view;
            // The same TextView is passed for both binding arguments, so the header row is a
            // single text view.
            TextPairBinding binding = new TextPairBinding(rootView, rootView);
            return new HeaderViewHolder(binding);
        }
    }

    @Override
    public int getItemCount() {
        return smtoplist.size();
    }

    /**
     * Holds one astrologer row. The constructor attaches all four click handlers once, and bind
     * refreshes the views each time the row is reused.
     */
    public class AstrologerListOffer extends RecyclerView.ViewHolder {
        AstrologerItemBinding binding;

        public AstrologerListOffer(AstrologerItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;

            // Each handler is wrapped by OnSingleClickListener.wrap, and each reads its position
            // again when tapped rather than keeping the position from bind time.
            binding.rootView.setOnClickListener(OnSingleClickListener.wrap(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v0) {
                    // getBindingAdapterPosition can return -1 while the layout is changing, and
                    // rows may have been removed, so the range check comes before any list access.
                    if (getBindingAdapterPosition() >= 0 && getBindingAdapterPosition() < getAstrologerList().size()) {
                        if (getAstrologerList().get(getBindingAdapterPosition()) instanceof Mainlist) {
                            // AdviceUtils.isFeatureEnabled is a static switch. When it is false,
                            // every button here shows the same "not available" toast and calls no
                            // listener.
                            if (AdviceUtils.isFeatureEnabled) {
                                if (getClickListener() != null) {
                                    getClickListener().onClickAstrologer(getBindingAdapterPosition(), (Mainlist) getAstrologerList().get(getBindingAdapterPosition()));
                                }
                            } else {
                                Toast.makeText(getContext(), getContext().getResources().getString(R.string.this_feature_is_currently_not_available), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }));

            // Chat button: each branch passes false as the last argument to notifyastroclick so
            // the listener can tell chat from call.
            binding.chatButton.setOnClickListener(OnSingleClickListener.wrap(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v0) {

                    if (getBindingAdapterPosition() >= 0 && getBindingAdapterPosition() < getAstrologerList().size()) {
                        if (getAstrologerList().get(getBindingAdapterPosition()) instanceof Mainlist) {
                            if (AdviceUtils.isFeatureEnabled) {
                                // Runs before the login check, so the pending astrologer and the
                                // consult type "CHAT" are stored whether or not a token exists.
                                getOuterAdapter().cwylSaveDetails(getBindingAdapterPosition(), ConsultType.CHAT.name());
                                if (AppPreferences.getRealToken(getContext()) != null) {
                                    // Logged-in mapping from chat status (case-insensitive):
                                    // Online gives "Chat"; Busy with free consultation or
                                    // isTnbActive gives "Busy"; any other Busy gives "Join Chat
                                    // Queue"; Join Queue also gives "Join Chat Queue"; any other
                                    // value gives "Offline Chat".
                                    if (((Mainlist) getAstrologerList().get(getBindingAdapterPosition())).getChatStatus().equalsIgnoreCase("Online")) {
                                        getNotifyInterface().notifyastroclick(getBindingAdapterPosition(), (Mainlist) getAstrologerList().get(getBindingAdapterPosition()), "Chat", false);
                                    } else if ((((Mainlist) getAstrologerList().get(getBindingAdapterPosition())).getChatStatus().equalsIgnoreCase("Busy")) && (((Mainlist) getAstrologerList().get(getBindingAdapterPosition())).isProvideFreeConsultation() || ((Mainlist) getAstrologerList().get(getBindingAdapterPosition())).isTnbActive())) {
                                        getNotifyInterface().notifyastroclick(getBindingAdapterPosition(), (Mainlist) getAstrologerList().get(getBindingAdapterPosition()), "Busy", false);
                                    } else if (((Mainlist) getAstrologerList().get(getBindingAdapterPosition())).getChatStatus().equalsIgnoreCase("Busy")) {
                                        getNotifyInterface().notifyastroclick(getBindingAdapterPosition(), (Mainlist) getAstrologerList().get(getBindingAdapterPosition()), "Join Chat Queue", false);
                                    } else if (((Mainlist) getAstrologerList().get(getBindingAdapterPosition())).getChatStatus().equalsIgnoreCase("Join Queue")) {
                                        getNotifyInterface().notifyastroclick(getBindingAdapterPosition(), (Mainlist) getAstrologerList().get(getBindingAdapterPosition()), "Join Chat Queue", false);
                                    } else {
                                        getNotifyInterface().notifyastroclick(getBindingAdapterPosition(), (Mainlist) getAstrologerList().get(getBindingAdapterPosition()), "Offline Chat", false);
                                    }
                                } else {
                                    // Without a token, only Online and Join Queue reach the
                                    // listener, as "NotLogin". Busy shows the busy toast, and
                                    // every other status shows the online-chat toast.
                                    if (!((Mainlist) getAstrologerList().get(getBindingAdapterPosition())).getChatStatus().equalsIgnoreCase("Online") && !((Mainlist) getAstrologerList().get(getBindingAdapterPosition())).getChatStatus().equalsIgnoreCase("Join Queue")) {
                                        if (((Mainlist) getAstrologerList().get(getBindingAdapterPosition())).getChatStatus().equalsIgnoreCase("Busy")) {
                                            Toast.makeText(getContext(), getContext().getResources().getString(R.string.astprofile_Busy), Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(getContext(), getContext().getResources().getString(R.string.astprofile_Online_chat), Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        getNotifyInterface().notifyastroclick(getBindingAdapterPosition(), (Mainlist) getAstrologerList().get(getBindingAdapterPosition()), "NotLogin", false);
                                    }
                                }
                            } else {
                                Toast.makeText(getContext(), getContext().getResources().getString(R.string.this_feature_is_currently_not_available), Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                }
            }));
            // Call button: the same decision table as chat, but driven by getPhoneStatus, with the
            // queue and offline strings naming Call, the consult type "CALL", and true as the last
            // argument.
            binding.callButton
                    .setOnClickListener(OnSingleClickListener.wrap(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View v0) {

                            if (getBindingAdapterPosition() >= 0 && getBindingAdapterPosition() < getAstrologerList().size()) {
                                if (getAstrologerList().get(getBindingAdapterPosition()) instanceof Mainlist) {
                                    if (AdviceUtils.isFeatureEnabled) {
                                        getOuterAdapter().cwylSaveDetails(getBindingAdapterPosition(), ConsultType.CALL.name());
                                        if (AppPreferences.getRealToken(getContext()) != null) {
                                            if (((Mainlist) getAstrologerList().get(getBindingAdapterPosition())).getPhoneStatus().equalsIgnoreCase("Online")) {
                                                getNotifyInterface().notifyastroclick(getBindingAdapterPosition(), (Mainlist) getAstrologerList().get(getBindingAdapterPosition()), "Call", true);
                                            } else if ((((Mainlist) getAstrologerList().get(getBindingAdapterPosition())).getPhoneStatus().equalsIgnoreCase("Busy")) && (((Mainlist) getAstrologerList().get(getBindingAdapterPosition())).isProvideFreeConsultation() || ((Mainlist) getAstrologerList().get(getBindingAdapterPosition())).isTnbActive())) {
                                                getNotifyInterface().notifyastroclick(getBindingAdapterPosition(), (Mainlist) getAstrologerList().get(getBindingAdapterPosition()), "Busy", true);
                                            } else if (((Mainlist) getAstrologerList().get(getBindingAdapterPosition())).getPhoneStatus().equalsIgnoreCase("Busy")) {
                                                getNotifyInterface().notifyastroclick(getBindingAdapterPosition(), (Mainlist) getAstrologerList().get(getBindingAdapterPosition()), "Join Call Queue", true);
                                            } else if (((Mainlist) getAstrologerList().get(getBindingAdapterPosition())).getPhoneStatus().equalsIgnoreCase("Join Queue")) {
                                                getNotifyInterface().notifyastroclick(getBindingAdapterPosition(), (Mainlist) getAstrologerList().get(getBindingAdapterPosition()), "Join Call Queue", true);
                                            } else {
                                                getNotifyInterface().notifyastroclick(getBindingAdapterPosition(), (Mainlist) getAstrologerList().get(getBindingAdapterPosition()), "Offline Call", true);
                                            }
                                        } else {
                                            // Not logged in: Online or Join Queue reports
                                            // "NotLogin" with the call flag, Busy shows the busy
                                            // toast, and anything else shows the same online-chat
                                            // toast that the chat button uses.
                                            if (!((Mainlist) getAstrologerList().get(getBindingAdapterPosition())).getPhoneStatus().equalsIgnoreCase("Online") && !((Mainlist) getAstrologerList().get(getBindingAdapterPosition())).getPhoneStatus().equalsIgnoreCase("Join Queue")) {
                                                if (((Mainlist) getAstrologerList().get(getBindingAdapterPosition())).getPhoneStatus().equalsIgnoreCase("Busy")) {
                                                    Toast.makeText(getContext(), getContext().getResources().getString(R.string.astprofile_Busy), Toast.LENGTH_SHORT).show();
                                                } else {
                                                    Toast.makeText(getContext(), getContext().getResources().getString(R.string.astprofile_Online_chat), Toast.LENGTH_SHORT).show();
                                                }
                                            } else {
                                                getNotifyInterface().notifyastroclick(getBindingAdapterPosition(), (Mainlist) getAstrologerList().get(getBindingAdapterPosition()), "NotLogin", true);
                                            }
                                        }
                                    } else {
                                        Toast.makeText(getContext(), getContext().getResources().getString(R.string.this_feature_is_currently_not_available), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }
                    }));

            // Follow button: logged-in users go to onFollowAstrologer, and users without a token
            // are sent "NotLogin" with the chat flag false.
            binding.followButton.setOnClickListener(OnSingleClickListener.wrap(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (getBindingAdapterPosition() >= 0 && getBindingAdapterPosition() < getAstrologerList().size()) {
                        if (getAstrologerList().get(getBindingAdapterPosition()) instanceof Mainlist) {
                            if (AdviceUtils.isFeatureEnabled) {
                                // A missing notify listener is only checked on the logged-in path,
                                // where it shows a network error toast.
                                if (AppPreferences.getRealToken(getContext()) != null) {
                                    if (getNotifyInterface() != null) {
                                        getNotifyInterface().onFollowAstrologer(getBindingAdapterPosition(), (Mainlist) getAstrologerList().get(getBindingAdapterPosition()));
                                    } else {
                                        Toast.makeText(getContext(), getContext().getResources().getString(R.string.something_went_wrong_network), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    getNotifyInterface().notifyastroclick(getBindingAdapterPosition(), (Mainlist) getAstrologerList().get(getBindingAdapterPosition()), "NotLogin", false);
                                }
                            } else {
                                Toast.makeText(getContext(), getContext().getResources().getString(R.string.this_feature_is_currently_not_available), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }));
        }

        /**
         * Fills every view from one Mainlist. The whole body is wrapped in try/catch, so the first
         * exception is recorded and all later steps for this row are skipped. Inner try blocks
         * keep experience and image failures local. The method also rewrites the item's queue
         * statuses, which changes what the click handlers see later.
         */
        private void bind(Mainlist item) {
            try {
                // The full name needs both parts; a first name alone is shown on its own, and with
                // no first name the text is left unchanged.
                if (!TextUtils.isEmpty(item.getFirstName()) && !TextUtils.isEmpty(item.getLastName())) {
                    binding.nameText.setText(item.getFirstName() + " " + item.getLastName());
                } else if (!TextUtils.isEmpty(item.getFirstName())) {
                    binding.nameText.setText(item.getFirstName());
                }
                try {
                    // Years win over months: 1 year gives "1 Year" and 7 gives "7 Years". Only
                    // when years are null or 0 are months used, for example 3 gives "3 Months".
                    if (item.getExperienceYear() != null && item.getExperienceYear() > 0) {
                        if (item.getExperienceYear() == 1) {
                            binding.experienceText.setText(item.getExperienceYear() + " " + "Year");
                        } else {
                            binding.experienceText.setText(item.getExperienceYear() + " " + "Years");
                        }
                    } else {
                        if (item.getExperienceMonth() != null && item.getExperienceMonth() > 0) {
                            if (item.getExperienceMonth() == 1) {
                                binding.experienceText.setText(item.getExperienceMonth() + " " + "Month");
                            } else {
                                binding.experienceText.setText(item.getExperienceMonth() + " " + "Months");
                            }
                        }
                    }
                } catch (Exception ignored) {
                    CrashReporter.getInstance().recordException(ignored);
                }
                // Category and language are set only when non-null, so null values leave the
                // view's previous text.
                if (item.getAstroCategoryNameDltd() != null) {
                    binding.categoryText.setText(item.getAstroCategoryNameDltd());
                }
                if (item.getLanguageDltd() != null) {
                    binding.languageText.setText(item.getLanguageDltd());
                }
                // Free consultation rows show the try_and_buy label with a red gradient and the
                // whole regular price struck through.
                if (item.isProvideFreeConsultation()) {
                    String text = getContext().getString(R.string.try_and_buy);
                    Rect bounds = new Rect();
                    binding.offerText.getPaint().getTextBounds(text, 0, text.length(), bounds);
                    // At 90 degrees, sin is 1 and cos is almost 0, so the gradient runs
                    // horizontally across the measured text width. For bounds 80 by 20 px, it ends
                    // near (80, 0) and is clamped to the end color past that.
                    double angle = Math.toRadians(90);
                    float width = (float) (bounds.width() * Math.sin(angle));
                    float height = (float) (bounds.height() * Math.cos(angle));
                    LinearGradient linearGradient =
                            new LinearGradient(0, 0, width, height,
                                    ContextCompat.getColor(binding.offerText.getContext(),
                                            R.color.red_d5),
                                    ContextCompat.getColor(binding.offerText.getContext(),
                                            R.color.red_ea),
                                    Shader.TileMode.CLAMP);
                    binding.offerText.setText(text);
                    // The shader is set on the TextView's Paint, so the gradient replaces the
                    // plain text color for this view until another shader is set.
                    binding.offerText.getPaint().setShader(linearGradient);
                    binding.offerLayout.setVisibility(View.VISIBLE);
                    if (item.getPhoneCharge().getValue() != null) {
                        // The default sign is the Indian rupee sign; only the currency "USD" (any
                        // case) switches it to "$".
                        String sign = "\u20b9";
                        if (item.getPhoneCharge().getCurrency().equalsIgnoreCase("USD")) {
                            sign = "$";
                        }
                        // A fractional part decides the format: 12.5 gives "12.5", while 15.0 is
                        // cut to the int 15 and gives "15". The English NumberFormat also adds
                        // grouping, so 1500 gives "1,500".
                        if (item.getPhoneCharge().getValue() - item.getPhoneCharge().getValue().intValue() > 0) {
                            binding.priceText.setText(buildStrikeThroughPrice(sign + " " + NumberFormat.getInstance(Locale.ENGLISH).format(item.getPhoneCharge().getValue()) + "/Min"));
                        } else {
                            binding.priceText.setText(buildStrikeThroughPrice(sign + " " + NumberFormat.getInstance(Locale.ENGLISH).format(item.getPhoneCharge().getValue().intValue()) + "/Min"));
                        }
                    }
                } else {
                    // Offer rows: the label shows the offer first name, plus the last name if
                    // present, and is hidden when there is no first name.
                    if (item.getIsOfferApplied()) {
                        if (!TextUtils.isEmpty(item.getOfferFirstName())) {
                            String name;
                            if (!TextUtils.isEmpty(item.getOfferLastName())) {
                                name = item.getOfferFirstName() + " " + item.getOfferLastName();
                            } else {
                                name = item.getOfferFirstName();
                            }
                            Rect bounds = new Rect();
                            // The gradient is sized from the width of getOfferName() and uses the
                            // same red pair and horizontal direction as the free-consultation
                            // label.
                            binding.offerText.getPaint().getTextBounds(item.getOfferName(), 0, item.getOfferName().length(), bounds);
                            double angle = Math.toRadians(90);
                            float width = (float) (bounds.width() * Math.sin(angle));
                            float height = (float) (bounds.height() * Math.cos(angle));
                            LinearGradient linearGradient =
                                    new LinearGradient(0, 0, width, height,
                                            ContextCompat.getColor(binding.offerText.getContext(),
                                                    R.color.red_d5),
                                            ContextCompat.getColor(binding.offerText.getContext(),
                                                    R.color.red_ea),
                                            Shader.TileMode.CLAMP);
                            binding.offerText.setText(name);
                            binding.offerText.getPaint().setShader(linearGradient);
                            binding.offerLayout.setVisibility(View.VISIBLE);
                        } else {
                            binding.offerLayout.setVisibility(View.GONE);
                        }
                        // Builds "offer price, then regular price" with no space after the sign.
                        // Example: an offer of 10 and a regular price of 15 give "₹10/Min
                        // ₹15/Min".
                        if (item.getPhoneCharge() != null && item.getOfferPhoneCharge() != null) {
                            String sign = "\u20b9";
                            if (item.getPhoneCharge().getCurrency().equalsIgnoreCase("USD")) {
                                sign = "$";
                            }
                            double s1 = item.getPhoneCharge().getValue() - item.getPhoneCharge().getValue().intValue();
                            double s2 = item.getOfferPhoneCharge().getValue() - item.getOfferPhoneCharge().getValue().intValue();
                            StringBuilder builder = new StringBuilder();
                            builder.append(sign);
                            if (s2 > 0) {
                                builder.append(NumberFormat.getInstance(Locale.ENGLISH).format(item.getOfferPhoneCharge().getValue()) + "/Min ");
                            } else {
                                builder.append(NumberFormat.getInstance(Locale.ENGLISH).format(item.getOfferPhoneCharge().getValue().intValue()) + "/Min ");
                            }
                            // Records where the regular price starts; in the example above,
                            // "₹10/Min " is 8 characters, so the strikethrough covers from index 8
                            // to the end.
                            int position = builder.length();
                            builder.append(sign);
                            if (s1 > 0) {
                                builder.append(NumberFormat.getInstance(Locale.ENGLISH).format(item.getPhoneCharge().getValue()) + "/Min");
                            } else {
                                builder.append(NumberFormat.getInstance(Locale.ENGLISH).format(item.getPhoneCharge().getValue().intValue()) + "/Min");
                            }
                            // Only the regular price part is struck through, in grey at 10dp; the
                            // offer price keeps the view's own style.
                            binding.priceText.setText(getStrikeThroughString(builder.toString(), position));
                        }
                    } else {
                        // No offer and no free consultation: the label is hidden and the price is
                        // plain text such as "₹ 15/Min", formatted the same way as above.
                        binding.offerLayout.setVisibility(View.GONE);
                        if (item.getPhoneCharge().getValue() != null) {
                            String sign = "\u20b9";
                            if (item.getPhoneCharge().getCurrency().equalsIgnoreCase("USD")) {
                                sign = "$";
                            }
                            if (item.getPhoneCharge().getValue() - item.getPhoneCharge().getValue().intValue() > 0) {
                                binding.priceText.setText(sign + " " + NumberFormat.getInstance(Locale.ENGLISH).format(item.getPhoneCharge().getValue()) + "/Min");
                            } else {
                                binding.priceText.setText(sign + " " + NumberFormat.getInstance(Locale.ENGLISH).format(item.getPhoneCharge().getValue().intValue()) + "/Min");
                            }
                        }
                    }
                }
                if (item.getAstrologerAverageRating() != null) {
                    // The rating is shown only when both the rating string and the count exist;
                    // the result looks like "4.5 | 120".
                    if (!TextUtils.isEmpty(item.getAstrologerAverageRating().getValueStr()) && item.getRatingCount() != null) {
                        binding.ratingText.setText(modifyRatingString(item.getAstrologerAverageRating().getValueStr(), item.getRatingCount()));
                    }
                }
                try {
                    // The image URL is a base string resource followed by getProfileImage(). The
                    // placeholder drawable is used both while loading and on error.
                    Glide.with(getContext()).load(getContext().getResources().getString(R.string.BASE_URL_astrologer_pic_new) + item.getProfileImage()).centerCrop().placeholder(R.drawable.icon_astro_img_placeholder).diskCacheStrategy(CacheStrategy.DEFAULT).error(R.drawable.icon_astro_img_placeholder).into(binding.profileImage);
                } catch (Exception e) {
                    CrashReporter.getInstance().recordException(e);
                    e.printStackTrace();
                }
                // The call block is shown only for live-call astrologers; otherwise the whole call
                // layout is hidden.
                if (item.getLiveCall()) {
                    binding.callButton.setText(getContext().getResources().getString(R.string.call_now));
                    Drawable drawablePhone = ContextCompat.getDrawable(getContext(), R.drawable.ic_phone);
                    // For free-consultation or isTnbActive astrologers, "Join Queue" is saved back
                    // into the item as "Busy". Later call taps and setTileTextAndIcon therefore
                    // treat this phone status as Busy.
                    if (!TextUtils.isEmpty(item.getPhoneStatus()) && (item.isProvideFreeConsultation() || item.isTnbActive()) && item.getPhoneStatus().equalsIgnoreCase("Join Queue")) {
                        item.setPhoneStatus("Busy");
                    }

                    // callButton's text was just set to call_now; setTextAndBackground changes it
                    // for busy, queue and offline states but keeps it for Online.
                    setTextAndBackground(binding.callButton,
                            binding.callOfflineIcon,
                            item.getPhoneStatus(),
                            item,
                            drawablePhone);
                    binding.callLayout.setVisibility(View.VISIBLE);
                } else binding.callLayout.setVisibility(View.GONE);

                // Same flow as the call block, using chat status, chat_now text and the chat icon.
                if (item.getLiveChat()) {
                    binding.chatButton.setText(getContext().getResources().getString(R.string.chat_now));

                    Drawable drawableChat = ContextCompat.getDrawable(getContext(), R.drawable.ic_chat_blue);
                    // Rewrites the chat status in the item the same way as the phone status above,
                    // with the same effects on chat taps and the tile.
                    if (!TextUtils.isEmpty(item.getChatStatus()) && (item.isProvideFreeConsultation() || item.isTnbActive()) && item.getChatStatus().equalsIgnoreCase("Join Queue")) {
                        item.setChatStatus("Busy");
                    }
                    setTextAndBackground(binding.chatButton,
                            binding.chatOfflineIcon,
                            item.getChatStatus(),
                            item,
                            drawableChat);
                    binding.chatLayout.setVisibility(View.VISIBLE);
                } else binding.chatLayout.setVisibility(View.GONE);

                // Followed rows show an empty button with the cancel background. Other rows show
                // the follow icon and text on the online background.
                if (item.isFollow()) {
                    binding.followButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    binding.followButton.setBackground(ContextCompat.getDrawable(binding.followButton.getContext(), R.drawable.round_shape_white_cancel_network_1));
                    binding.followButton.setText("");
                } else {
                    binding.followButton.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(binding.followButton.getContext(), R.drawable.ic_follow), null, null, null);
                    Drawable followDrawable = ContextCompat.getDrawable(binding.followButton.getContext(), R.drawable.bg_status_online);
                    // Clears any tint on the fetched background drawable, so it draws in its own
                    // colors.
                    followDrawable.setTintList(null);
                    binding.followButton.setBackground(followDrawable);
                    binding.followButton.setText(binding.rootView.getContext().getString(R.string.follow));
                }
                // The indicator color comes from UiHelper.getStatusColor using both the chat and
                // the phone status.
                binding.statusIndicator.setCircleBackgroundColor(UiHelper.getStatusColor(binding.rootView.getContext(), item.getChatStatus(), item.getPhoneStatus()));

                // Runs last, so it sees the statuses after the Join Queue to Busy rewrites above.
                setTileTextAndIcon(binding, item, binding.rootView.getContext());
            } catch (Exception e) {
                // Exceptions here are only recorded, so a bad item can leave a recycled row
                // showing part of a previous item's data.
                CrashReporter.getInstance().recordException(e);
            }
        }

        /**
         * Applies three spans, all from pos to the end of the string: strikethrough, an absolute
         * size where true means the value is in dp, and a color parsed from a hex code.
         * Color.parseColor throws on a malformed code.
         */
        private SpannableString getStrikeThroughString(String total, int pos, String colorCode, int live_price_sp) {
            SpannableString spannableString = new SpannableString(total);

            spannableString.setSpan(
                    new StrikethroughSpan(),
                    pos,
                    total.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(
                    new AbsoluteSizeSpan(live_price_sp, true),
                    pos,
                    total.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(
                    new ForegroundColorSpan(Color.parseColor(colorCode)),
                    pos,
                    total.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }

        /**
         * Strikes the whole string, at 12dp in #424242; used for the free-consultation price.
         */
        private SpannableString buildStrikeThroughPrice(String total) {
            return getStrikeThroughString(total, 0, "#424242", 12);
        }

        /**
         * Strikes only the tail from start, at 10dp in #999999; used for the regular price after
         * an offer price.
         */
        private SpannableString getStrikeThroughString(String total, int start) {
            return getStrikeThroughString(total, start, "#999999", 10);
        }

        /**
         * Greys only the two characters after the rating. For "4.5" with 120 reviews, stars is 3
         * and the text is "4.5 | 120", so indexes 3 to 5 cover " |".
         */
        private SpannableString modifyRatingString(String rating, int reviewCount) {
            StringBuilder s = new StringBuilder(rating);
            int stars = s.length();
            s.append(" | ").append(reviewCount);
            SpannableString total = new SpannableString(s);
            total.setSpan
                    (new ForegroundColorSpan(Color.parseColor("#999999")), stars, stars + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return total;
        }


        /**
         * Styles a chat or call button from a status string: text, text color, background and a
         * tinted leading icon. It also shows the offline icon only for plain offline rows.
         */
        private void setTextAndBackground(TextView statusView, ImageView icon, String status, Mainlist item, Drawable phoneDrawable) {
            int color;
            Drawable drawable;
            String displayStatus = status;

            // A busy astrologer without a free consultation is shown as "join queue"
            if (status.equalsIgnoreCase("busy") && !item.isProvideFreeConsultation()) {
                displayStatus = "join queue";
            }

            icon.setVisibility(View.GONE);
            // Mutates the drawable so its tint or color filter stays on this button and does not
            // change other users of the same drawable resource.
            phoneDrawable = phoneDrawable.mutate();

            // Matching is case-insensitive. A busy status without free consultation arrives here
            // as "join queue".
            switch (displayStatus.toLowerCase()) {
                // Online keeps the text that bind already set (call_now or chat_now) and only
                // recolors it in green.
                case "online":
                    color = ContextCompat.getColor(statusView.getContext(), R.color.green_53);
                    drawable = ContextCompat.getDrawable(statusView.getContext(), R.drawable.bg_status_online);
                    DrawableCompat.setTint(phoneDrawable, color);
                    break;
                case "busy":
                    color = ContextCompat.getColor(statusView.getContext(), R.color.orange);
                    statusView.setText(R.string.busy);
                    drawable = ContextCompat.getDrawable(statusView.getContext(), R.drawable.rectangle4_rounded);
                    DrawableCompat.setTint(phoneDrawable, color);
                    break;
                // Reached by a real Join Queue status or by Busy without free consultation.
                // isTnbActive (or free consultation) turns it back into the orange busy look;
                // otherwise it shows offline text with the join-queue background.
                case "join queue":
                    if (item.isProvideFreeConsultation() || item.isTnbActive()) {
                        color = ContextCompat.getColor(statusView.getContext(), R.color.orange);
                        statusView.setText(R.string.busy);
                        drawable = ContextCompat.getDrawable(statusView.getContext(), R.drawable.rectangle4_rounded);
                        DrawableCompat.setTint(phoneDrawable, color);
                    } else {
                        color = ContextCompat.getColor(statusView.getContext(), R.color.red_ea);
                        statusView.setText(R.string.offline);
                        drawable = ContextCompat.getDrawable(statusView.getContext(), R.drawable.ic_join_queue);
                        phoneDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                    }
                    break;
                // Free consultation or isTnbActive shows busy_2 in orange_corner. Otherwise the
                // red offline style is used, and this is the only case that shows the offline
                // icon.
                case "offline":
                    if (item.isProvideFreeConsultation() || item.isTnbActive()) {
                        color = ContextCompat.getColor(statusView.getContext(), R.color.orange_corner);
                        statusView.setText(context.getResources().getString(R.string.busy_2));
                        statusView.setTextColor(color);
                        drawable = ContextCompat.getDrawable(statusView.getContext(), R.drawable.rectangle4_rounded_offline);
                        DrawableCompat.setTint(phoneDrawable, color);
                    } else {
                        color = ContextCompat.getColor(statusView.getContext(), R.color.red_ea);
                        statusView.setText(R.string.offline);
                        drawable = ContextCompat.getDrawable(statusView.getContext(), R.drawable.ic_offline);
                        phoneDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                        icon.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    // An unknown status returns before the shared styling, so the button keeps its
                    // previous text, color and background; only the offline icon has been hidden.
                    return;
            }

            // Shared styling for every matched case; it overwrites the text color that the offline
            // branch set earlier.
            statusView.setTextColor(color);
            statusView.setBackground(drawable);
            statusView.setCompoundDrawablesWithIntrinsicBounds(phoneDrawable, null, null, null);
        }

        /**
         * Sets the small tile above the buttons. Its text and icon are chosen in order, and later
         * checks overwrite earlier choices: the online states first, then both offline, then both
         * queued.
         */
        private void setTileTextAndIcon(AstrologerItemBinding binding, Mainlist item, Context context) {
            String text;
            // The wait time replaces the tile text when both call and chat are queued
            boolean showQueue = item.getPhoneStatus().equalsIgnoreCase("Join Queue") &&
                    item.getChatStatus().equalsIgnoreCase("Join Queue");

            // When both statuses are Join Queue, the wait time replaces the normal tile text.
            text = showQueue ? item.getWaitTime() :
                    item.getTileText();


            // A null or empty text hides the tile and skips all styling, so no icon or color is
            // applied.
            if (text == null || text.isEmpty()) {
                binding.tileText.setVisibility(View.GONE);
                return;
            }

            binding.tileText.setVisibility(View.VISIBLE);
            TextView tile = binding.tileText;
            tile.setText(text);


            tile.setBackground(ContextCompat.getDrawable(context, R.drawable.free_texts));

            Drawable drawable = null;

            // Both online: timer icon and green text. Otherwise, phone online or queued uses the
            // phone icon, and chat online or queued uses the chat icon, both tinted green. Any
            // other mix leaves the icon null.
            if (item.getPhoneStatus().equalsIgnoreCase("Online") &&
                    item.getChatStatus().equalsIgnoreCase("Online")) {

                drawable = ContextCompat.getDrawable(context, R.drawable.queue_timer);
                tile.setTextColor(ContextCompat.getColor(context, R.color.green_53));


            } else if (item.getPhoneStatus().equalsIgnoreCase("Online") ||
                    item.getPhoneStatus().equalsIgnoreCase("Join Queue")) {

                drawable = ContextCompat.getDrawable(context, R.drawable.ic_phone);
                tile.setTextColor(ContextCompat.getColor(context, R.color.green_53));
                drawable.setTint(ContextCompat.getColor(context, R.color.green_53));

            } else if (item.getChatStatus().equalsIgnoreCase("Online") ||
                    item.getChatStatus().equalsIgnoreCase("Join Queue")) {

                drawable = ContextCompat.getDrawable(context, R.drawable.ic_chat_blue);
                tile.setTextColor(ContextCompat.getColor(context, R.color.green_53));
                drawable.setTint(ContextCompat.getColor(context, R.color.green_53));
            }


            // Both offline replaces the background, icon and color with the flat offer style in
            // blue.
            if (item.getPhoneStatus().equalsIgnoreCase("Offline") &&
                    item.getChatStatus().equalsIgnoreCase("Offline")) {

                tile.setBackground(ContextCompat.getDrawable(context, R.drawable.flat_offer_texts));
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_time);
                tile.setTextColor(ContextCompat.getColor(context, R.color.blue_50));
            }
            // Applied last, so the queued style wins over the phone/chat choice above. Example:
            // both statuses Join Queue first pick the phone icon, then end with the queue alert
            // icon on the yellow label in red.
            if (showQueue) {
                tile.setBackground(ContextCompat.getDrawable(context, R.drawable.yellowlabel_live));
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_queue_alert);
                tile.setTextColor(ContextCompat.getColor(context, R.color.red_ea));
            }

            // The drawable can still be null here, which removes any leading icon left on a
            // recycled row.
            tile.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }

        /**
         * Gives the anonymous click listeners access to the enclosing adapter so they can call its
         * private cwylSaveDetails.
         */
        private FreeFiveListMainAdapter getOuterAdapter() {
            return FreeFiveListMainAdapter.this;
        }


    }

    /**
     * Stores the astrologer at position and the consult type name in static fields of
     * AstroLoginLauncher, so later code can read them. A non-Mainlist element leaves both fields
     * unchanged.
     */
    private void cwylSaveDetails(int position,String consultType) {
        if (smtoplist.get(position) instanceof Mainlist) {
            AstroLoginLauncher.pendingAstrologer = ((Mainlist) smtoplist.get(position));
            AstroLoginLauncher.screenTag = consultType;
        }
    }

    /**
     * Header row made of one TextView.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextPairBinding binding;

        public HeaderViewHolder(@NonNull TextPairBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }

        /**
         * Any element type works here, because only toString() is used; a null element would
         * throw.
         */
        private void bind(Object item) {
            binding.titleText.setText(item.toString());
        }
    }


    /**
     * Inserts the given items in front of the existing rows, in their given order, then redraws
     * the whole list. Null or empty input does nothing, and exceptions are ignored.
     */
    public void addTryAndBuyAstrologers(ArrayList<Object> listOfAstrologers) {
        try {
            if (listOfAstrologers != null && !listOfAstrologers.isEmpty()) {
                // Changes the caller's list as well, because the adapter holds the same ArrayList
                // object.
                smtoplist.addAll(0, listOfAstrologers);
                notifyDataSetChanged();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Removes each given item from the shared list, notifies each removal, then rebinds all
     * remaining rows so holders pick up their new positions. Exceptions are ignored.
     */
    public void removeTryAndBuyAstrologers(ArrayList<Object> listOfAstrologers) {
        try {
            if (smtoplist != null && !smtoplist.isEmpty()) {
                for (int i = 0; i < listOfAstrologers.size(); i++) {
                    // indexOf uses equals and finds only the first match, so each entry removes at
                    // most one copy. Example: [A,B,C,D] minus [B,D] removes index 1, then index 2,
                    // leaving [A,C].
                    int index = smtoplist.indexOf(listOfAstrologers.get(i));
                    if (index >= 0) {
                        smtoplist.remove(index);
                        notifyItemRemoved(index);
                    }
                }
                // Rebinds every remaining row, because removals shift the positions that the click
                // handlers look up.
                notifyItemRangeChanged(0, smtoplist.size());
            }
        } catch (Exception ignored) {
        }
    }

}
