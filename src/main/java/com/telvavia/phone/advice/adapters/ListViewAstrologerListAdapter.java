/*
 * Shows a scrollable list of advisor records and gives each record one of two row layouts,
 * depending on whether the record reports an applied offer. onCreateViewHolder inflates the layout
 * that getItemViewType picks. onBindViewHolder then fills that row from the record at the holder's
 * current adapter position: name, specialty, experience, price and currency icon, type label or
 * rating, and profile image, plus the call, chat and bell controls driven by the record's phone
 * and chat status strings. Both holder classes are inner classes, so they share the adapter's
 * list, context, typefaces and callbacks. Their click handlers re-read the position at click time,
 * test a static network flag and a stored token, and then hand an action string to a callback or
 * show a Toast.
 */
package com.telvavia.phone.advice.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.astrologerslist.beandata.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist;
import com.telvavia.phone.advice.interfaces.AstroClickFromListViewLisner;
import com.telvavia.phone.advice.interfaces.AstroNotefiyClickInterFace;
import com.telvavia.phone.advice.interfaces.LoadMoreItems;
import com.telvavia.phone.advice.services.Preferences;
import com.telvavia.phone.advice.supportlayout.CircleTransFormForPicasso;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Extends the raw RecyclerView.Adapter, so binding receives the base ViewHolder type and must test
 * which of the two holder classes it got before casting. The list given to the constructor is kept
 * by reference, so the row count and every lookup follow whatever the caller later puts in that
 * list, and the caller has to notify the adapter after such changes.
 */
public class ListViewAstrologerListAdapter extends RecyclerView.Adapter {


    /**
     * Listener stored by setOnLoadMoreListener; it stays null until that setter is called.
     */
    LoadMoreItems LoadMoreItemsLisner;
    /**
     * Context from the constructor, used for drawables, colors, string resources, Toasts and the
     * token lookup in Preferences.
     */
    Context context;
    /**
     * Records are read from this list by position both at bind time and at click time, and every
     * read is guarded by a check that the position lies between 0 and size minus one.
     */
    List<Mainlist> smtoplist;
    private int lastVisibleItem, totalItemCount;
    /**
     * Receives the position, the record and an action string: "Call", "Chat", "Busy", "Join Call
     * Queue", "Join Chat Queue", "Offline", "NotLogin" or "NoteFiction". What each string triggers
     * is up to the receiver.
     */
    AstroNotefiyClickInterFace astroNotefiyClickInterFace;
    private int visibleThreshold = 20;
    private boolean loading = false;
    /**
     * Row-tap callback; the click handlers test it for null before calling it, so a null listener
     * just makes row taps do nothing.
     */
    AstroClickFromListViewLisner lisner;


    /**
     * View type codes returned by getItemViewType: 1 selects the plain row and 0 the offer row.
     */
    private static final int TYPE_Normal = 1;
    /**
     * onCreateViewHolder only tests for TYPE_Normal, so this value, like any other type code, ends
     * in the offer layout.
     */
    private static final int Type_OfferTyle = 0;

    private Typeface JosefinRegular;
    /**
     * The light and bold faces are applied inside both holder constructors. Those run only through
     * onCreateViewHolder on an adapter that already exists, so the faces are always loaded by
     * then.
     */
    Typeface JosefinSansLight;
    Typeface JosefinSansBold;
    /**
     * Shared by every bind to print prices with exactly two decimals; it is used only when a price
     * has a fractional part.
     */
    private DecimalFormat mDecimalFormat;


    /**
     * Loads the three fonts once per adapter instead of once per row. The asset file names must
     * match fonts packaged with the app, because Typeface.createFromAsset fails when the file is
     * missing.
     */
    public ListViewAstrologerListAdapter(RecyclerView recyclerView, Context con, List<Mainlist> getAstrolist, AstroClickFromListViewLisner lisr, AstroNotefiyClickInterFace click) {

        this.context = con;
        this.smtoplist = getAstrolist;
        this.lisner = lisr;
        this.astroNotefiyClickInterFace = click;
        JosefinRegular = Typeface.createFromAsset(con.getAssets(), "OPENSANS-REGULAR.TTF");
        JosefinSansLight = Typeface.createFromAsset(con.getAssets(), "OPENSANS-LIGHT.TTF");
        JosefinSansBold = Typeface.createFromAsset(con.getAssets(), "OPENSANS-BOLD.TTF");
        // The "0.00" pattern pads to two decimals and the maximum keeps it at two, so 12.5 prints
        // "12.50" and 7.456 rounds to "7.46" under the default half-even rounding.
        mDecimalFormat = new DecimalFormat("0.00");
        mDecimalFormat.setMaximumFractionDigits(2);

    }

    /**
     * The offer flag alone decides the layout: a record with the flag set gets type 0 and the
     * offer row, any other record type 1 and the plain row. RecyclerView reuses holders only
     * within the same view type, so a plain holder is not handed to a record typed as an offer,
     * and the reverse holds too.
     */
    @Override
    public int getItemViewType(int position) {
        return smtoplist.get(position).getIsOfferApplied() ? Type_OfferTyle : TYPE_Normal;
    }

    /**
     * Replaces any earlier listener; passing null clears it.
     */
    public void setOnLoadMoreListener(LoadMoreItems loadMoreListener) {
        this.LoadMoreItemsLisner = loadMoreListener;
    }

    /**
     * The row count is the list size. An empty list yields zero rows, so none of the bind or click
     * code runs.
     */
    @Override
    public int getItemCount() {
        return smtoplist.size();
    }

    /**
     * Inflates with attachToRoot set to false, leaving RecyclerView to attach the row itself. The
     * holder constructor then finds its views and registers its click listeners once per created
     * view, not once per bind.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any type other than TYPE_Normal falls to the offer layout.
        if (viewType == TYPE_Normal) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.astrolistadapterscreenlayout, parent, false);
            AstroList listHolder = new AstroList(view);
            return listHolder;
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.astrolistadapterofferlayout, parent, false);
            AstrolistOffer listHolder = new AstrolistOffer(view);
            return listHolder;
        }

    }


    /**
     * Sets visibility, text and icons on a reused holder. A holder recycled from another record
     * keeps that record's values on any view this method does not set for the new record, which is
     * why most branches write both the shown and the hidden state. The plain and offer branches
     * repeat the same steps; the offer branch also draws the struck-through regular price, the
     * offer price, the shimmer and the offer labels.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        // Uses the holder's current adapter position instead of the position argument. The value
        // is -1 (NO_POSITION) while the holder has no position, and the range checks below then
        // skip binding entirely.
        int getPositionVal = holder.getAdapterPosition();

        // The instanceof test picks the branch. The else-if further down handles the offer holder,
        // the only other holder type this adapter creates.
        if (holder instanceof AstroList) {


            // Nothing is bound when the position falls outside the list, for example -1, or an
            // index past the end after the list shrank.
            if (getPositionVal >= 0 && getPositionVal < smtoplist.size()) {


                // The bell shows only when every channel the advisor offers is offline: call and
                // chat both live with both statuses "Offline", only call live with phone
                // "Offline", or only chat live with chat "Offline". For example, call and chat
                // both live with phone "Online" and chat "Offline" reaches the last branch and
                // hides the bell. INVISIBLE keeps the bell's space in the layout, unlike GONE.
                if (smtoplist.get(getPositionVal).isLiveCall() && smtoplist.get(getPositionVal).isLiveChat() && smtoplist.get(getPositionVal).getChatStatus().equalsIgnoreCase("Offline") && smtoplist.get(getPositionVal).getPhoneStatus().equalsIgnoreCase("Offline")) {
                    ((AstroList) holder).iv_bell.setVisibility(View.VISIBLE);
                } else if (smtoplist.get(getPositionVal).isLiveCall() && !smtoplist.get(getPositionVal).isLiveChat() && smtoplist.get(getPositionVal).getPhoneStatus().equalsIgnoreCase("Offline")) {
                    ((AstroList) holder).iv_bell.setVisibility(View.VISIBLE);
                } else if (!smtoplist.get(getPositionVal).isLiveCall() && smtoplist.get(getPositionVal).isLiveChat() && smtoplist.get(getPositionVal).getChatStatus().equalsIgnoreCase("Offline")) {
                    ((AstroList) holder).iv_bell.setVisibility(View.VISIBLE);
                } else {
                    ((AstroList) holder).iv_bell.setVisibility(View.INVISIBLE);
                }

                // INVISIBLE rather than GONE keeps the row's layout the same whether or not the
                // exclusive badge shows.
                if (smtoplist.get(getPositionVal).isExclusive()) {
                    ((AstroList) holder).exclusive_image.setVisibility(View.VISIBLE);
                } else {
                    ((AstroList) holder).exclusive_image.setVisibility(View.INVISIBLE);
                }


                // First pass on the chat and call icons, from the live flags alone. The status
                // chains below may hide or re-show them and set their images and labels.
                if (smtoplist.get(getPositionVal).getLiveChat()) {
                    ((AstroList) holder).chatImageView.setVisibility(View.VISIBLE);
                } else {
                    ((AstroList) holder).chatImageView.setVisibility(View.GONE);
                }

                if (smtoplist.get(getPositionVal).getLiveCall()) {
                    ((AstroList) holder).imgvCalltoAstrologer.setVisibility(View.VISIBLE);
                } else {
                    ((AstroList) holder).imgvCalltoAstrologer.setVisibility(View.GONE);
                }

                ((AstroList) holder).relAstroClick.setVisibility(View.VISIBLE);
                // A null or empty last name shows the first name as given. Otherwise both parts
                // are trimmed and joined by one space, so " First " and "Last " become "First
                // Last".
                if (smtoplist.get(getPositionVal).getLastName() == null || smtoplist.get(getPositionVal).getLastName().isEmpty()) {
                    ((AstroList) holder).tvAstroName.setText(smtoplist.get(getPositionVal).getFirstName());
                } else {
                    ((AstroList) holder).tvAstroName.setText(smtoplist.get(getPositionVal).getFirstName().trim() + " " + smtoplist.get(getPositionVal).getLastName().trim());
                }


                ((AstroList) holder).speciality.setText(smtoplist.get(getPositionVal).getAstroCategoryNameDltd());

                // Experience is the year count, followed by a dot and the month count when months
                // are above zero: year 3 with month 6 gives "3.6 Years", and year 5 with month 0
                // or null gives "5 Years". The dot joins two counts rather than forming a decimal,
                // so month 11 gives "3.11".
                if (smtoplist.get(getPositionVal).getExperienceYear() != null) {
                    StringBuilder strExperience = new StringBuilder();
                    strExperience.append(smtoplist.get(getPositionVal).getExperienceYear());
                    if ((smtoplist.get(getPositionVal).getExperienceMonth() != null) && (smtoplist.get(getPositionVal).getExperienceMonth() > 0)) {
                        strExperience.append(".");
                        strExperience.append(smtoplist.get(getPositionVal).getExperienceMonth());
                    }
                    // The singular unit depends only on the year count, so year 1 with month 2
                    // prints "1.2 Year" and year 0 prints "0 Years".
                    if (smtoplist.get(getPositionVal).getExperienceYear() == 1) {
                        ((AstroList) holder).experience.setText(strExperience.toString() + " Year");
                    } else {
                        ((AstroList) holder).experience.setText(strExperience.toString() + " Years");
                    }

                }


                // A case-insensitive match on "USD" picks the dollar icon; any other currency
                // string gets the rupee icon.
                if (smtoplist.get(getPositionVal).getPhoneCharge().getCurrency().equalsIgnoreCase("USD")) {
                    ((AstroList) holder).imgvCurrency.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.dollar));
                } else {
                    ((AstroList) holder).imgvCurrency.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.rupee));
                }

                // The fractional part is the value minus its integer part. 12.5 leaves 0.5 and
                // prints "12.50/Min" through mDecimalFormat, while 15.0 leaves 0 and prints
                // "15/Min" from intValue.
                if (smtoplist.get(getPositionVal).getPhoneCharge().getValue() != null) {
                    if (smtoplist.get(getPositionVal).getPhoneCharge().getValue() - smtoplist.get(getPositionVal).getPhoneCharge().getValue().intValue() > 0) {

                        ((AstroList) holder).tvCurrency.setText(mDecimalFormat.format(smtoplist.get(getPositionVal).getPhoneCharge().getValue()) + "/Min");

                    } else {
                        ((AstroList) holder).tvCurrency.setText(smtoplist.get(getPositionVal).getPhoneCharge().getValue().intValue() + "/Min");
                    }

                }

                ((AstroList) holder).tvReview.setText("" + smtoplist.get(getPositionVal).getRatingCount());


                // Sets the call button's image and label from the phone status, compared
                // case-insensitively with four known values, and only when the advisor takes live
                // calls; without live calls both views are hidden. A status matching none of the
                // four leaves the icon's visibility as set by the live-call check above and does
                // not touch the label or image.
                if (smtoplist.get(getPositionVal).getPhoneStatus().equalsIgnoreCase("Online")) {
                    if (smtoplist.get(getPositionVal).getLiveCall()) {
                        ((AstroList) holder).call_text.setVisibility(View.VISIBLE);
                        ((AstroList) holder).imgvCalltoAstrologer.setVisibility(View.VISIBLE);
                        ((AstroList) holder).call_text.setText("Call");
                        ((AstroList) holder).imgvCalltoAstrologer.setImageResource(R.drawable.callonline);
                    } else {
                        ((AstroList) holder).call_text.setVisibility(View.GONE);
                        ((AstroList) holder).imgvCalltoAstrologer.setVisibility(View.GONE);
                    }
                } else if (smtoplist.get(getPositionVal).getPhoneStatus().equalsIgnoreCase("Offline")) {
                    // With live calls, an offline phone status still shows the button, using the
                    // offline icon and label, so a tap reaches the offline handling in onClick.
                    if (smtoplist.get(getPositionVal).getLiveCall()) {
                        ((AstroList) holder).imgvCalltoAstrologer.setVisibility(View.VISIBLE);
                        ((AstroList) holder).imgvCalltoAstrologer.setImageResource(R.drawable.offlinecall);
                        ((AstroList) holder).call_text.setText("Offline");
                        ((AstroList) holder).call_text.setVisibility(View.VISIBLE);
                    } else {
                        ((AstroList) holder).imgvCalltoAstrologer.setVisibility(View.GONE);
                        ((AstroList) holder).call_text.setVisibility(View.GONE);
                    }
                } else if (smtoplist.get(getPositionVal).getPhoneStatus().equalsIgnoreCase("Busy")) {
                    // A busy status shows the busy icon and label. Tapping it sends "Busy" when a
                    // token is stored and shows a Toast otherwise.
                    if (smtoplist.get(getPositionVal).getLiveCall()) {
                        ((AstroList) holder).imgvCalltoAstrologer.setVisibility(View.VISIBLE);
                        ((AstroList) holder).call_text.setVisibility(View.VISIBLE);
                        ((AstroList) holder).imgvCalltoAstrologer.setImageResource(R.drawable.busycall);
                        ((AstroList) holder).call_text.setText("Busy");
                    } else {
                        ((AstroList) holder).imgvCalltoAstrologer.setVisibility(View.GONE);
                        ((AstroList) holder).call_text.setVisibility(View.GONE);
                    }
                } else if (smtoplist.get(getPositionVal).getPhoneStatus().equalsIgnoreCase("Join Queue")) {
                    // The "Join Queue" status is shortened to the label "Join Q"; the click
                    // handler sends "Join Call Queue" for it.
                    if (smtoplist.get(getPositionVal).getLiveCall()) {
                        ((AstroList) holder).imgvCalltoAstrologer.setImageResource(R.drawable.queue_call);
                        ((AstroList) holder).call_text.setText("Join Q");
                        ((AstroList) holder).imgvCalltoAstrologer.setVisibility(View.VISIBLE);
                        ((AstroList) holder).call_text.setVisibility(View.VISIBLE);
                    } else {
                        ((AstroList) holder).imgvCalltoAstrologer.setVisibility(View.GONE);
                        ((AstroList) holder).call_text.setVisibility(View.GONE);
                    }
                }

                // Same four-status scheme for chat, driven by the chat status and the live-chat
                // flag, with chat-specific icons.
                if (smtoplist.get(getPositionVal).getChatStatus().equalsIgnoreCase("Online")) {
                    if (smtoplist.get(getPositionVal).getLiveChat()) {
                        ((AstroList) holder).mChatText.setVisibility(View.VISIBLE);
                        ((AstroList) holder).mChatText.setText("Chat");
                        ((AstroList) holder).chatImageView.setImageResource(R.drawable.chat);
                        ((AstroList) holder).chatImageView.setVisibility(View.VISIBLE);
                    } else {
                        ((AstroList) holder).mChatText.setVisibility(View.GONE);
                        ((AstroList) holder).chatImageView.setVisibility(View.GONE);
                    }
                } else if (smtoplist.get(getPositionVal).getChatStatus().equalsIgnoreCase("Offline")) {
                    // With live chat, an offline chat status keeps the icon visible with the
                    // offline image, so the click handler can still respond to it.
                    if (smtoplist.get(getPositionVal).getLiveChat()) {
                        ((AstroList) holder).chatImageView.setVisibility(View.VISIBLE);
                        ((AstroList) holder).chatImageView.setImageResource(R.drawable.offline_chat);
                        ((AstroList) holder).mChatText.setVisibility(View.VISIBLE);
                        ((AstroList) holder).mChatText.setText("Offline");
                    } else {
                        ((AstroList) holder).chatImageView.setVisibility(View.GONE);
                        ((AstroList) holder).mChatText.setVisibility(View.GONE);
                    }
                } else if (smtoplist.get(getPositionVal).getChatStatus().equalsIgnoreCase("Busy")) {
                    // A busy chat status swaps in the busy chat icon and label.
                    if (smtoplist.get(getPositionVal).getLiveChat()) {
                        ((AstroList) holder).mChatText.setText("Busy");
                        ((AstroList) holder).chatImageView.setImageResource(R.drawable.busy_chat);
                        ((AstroList) holder).mChatText.setVisibility(View.VISIBLE);
                        ((AstroList) holder).chatImageView.setVisibility(View.VISIBLE);
                    } else {
                        ((AstroList) holder).mChatText.setVisibility(View.GONE);
                        ((AstroList) holder).chatImageView.setVisibility(View.GONE);
                    }
                } else if (smtoplist.get(getPositionVal).getChatStatus().equalsIgnoreCase("Join Queue")) {
                    // Queue label for chat; the click handler sends "Join Chat Queue" for this
                    // status.
                    if (smtoplist.get(getPositionVal).getLiveChat()) {
                        ((AstroList) holder).chatImageView.setImageResource(R.drawable.queue_chat);
                        ((AstroList) holder).mChatText.setText("Join Q");
                        ((AstroList) holder).chatImageView.setVisibility(View.VISIBLE);
                        ((AstroList) holder).mChatText.setVisibility(View.VISIBLE);
                    } else {
                        ((AstroList) holder).chatImageView.setVisibility(View.GONE);
                        ((AstroList) holder).mChatText.setVisibility(View.GONE);
                    }
                }


                // The bell image tells whether the user already asked to be notified. It is set
                // whatever visibility was chosen for the bell above.
                if (smtoplist.get(getPositionVal).getNotifyMe()) {
                    ((AstroList) holder).iv_bell.setImageResource(R.drawable.notify_bell_ring);
                } else {
                    ((AstroList) holder).iv_bell.setImageResource(R.drawable.notification_bell);
                }

                // Exceptions in this block are recorded and swallowed, so the rest of the bind,
                // including the image load, still runs.
                try {

                    // A non-null type string wins: it shows the type badge with that text and
                    // hides the rating area. Otherwise a non-null average rating shows the rating
                    // area with the rating's value string. When both are null, neither area's
                    // visibility is changed.
                    if (smtoplist.get(position).getAstrologerType() != null) {
                        ((AstroList) holder).relNewAstro.setVisibility(View.VISIBLE);
                        ((AstroList) holder).relvBackArrow.setVisibility(View.GONE);
                        ((AstroList) holder).tvAstroNew.setText(smtoplist.get(position).getAstrologerType());

                    } else if (smtoplist.get(position).getAverageRating() != null) {


                        ((AstroList) holder).relvBackArrow.setVisibility(View.VISIBLE);
                        ((AstroList) holder).relNewAstro.setVisibility(View.GONE);
                        ((AstroList) holder).tvAstroReview.setText(smtoplist.get(position).getAstrologerAverageRating().getValueStr());

                    }

                } catch (Exception e) {
                    // Sends the exception to Crashlytics as a non-fatal report, then prints the
                    // stack trace.
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }

                // The image URL is the base string resource followed by the profile image path.
                // Skipping both reading and writing the memory cache, plus the HTTP cache, makes
                // each bind fetch the image from the network again. The placeholder shows while
                // loading, and the same drawable shows on error. An exception while building the
                // request, such as a null image path, is recorded instead of ending the bind.
                try {

                    Picasso.get().load(context.getResources().getString(R.string.astroimage) + smtoplist.get(getPositionVal).getProfileImage().toString())
                            .transform(new CircleTransFormForPicasso())
                            .placeholder(R.drawable.pandit1_ji)
                            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).networkPolicy(NetworkPolicy.NO_CACHE)

                            .error(R.drawable.pandit1_ji).into(((AstroList) holder).imgvAstroImage);
                } catch (Exception e) {
                    // Same non-fatal reporting as the block above.
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }
            }


        } else if (getPositionVal >= 0 && getPositionVal < smtoplist.size()) {

            // Offer rows use the same bell rule as plain rows: the bell shows only when every live
            // channel is offline.
            if (smtoplist.get(getPositionVal).isLiveCall() && smtoplist.get(getPositionVal).isLiveChat() && smtoplist.get(getPositionVal).getChatStatus().equalsIgnoreCase("Offline") && smtoplist.get(getPositionVal).getPhoneStatus().equalsIgnoreCase("Offline")) {
                ((AstrolistOffer) holder).iv_bell.setVisibility(View.VISIBLE);
            } else if (smtoplist.get(getPositionVal).isLiveCall() && !smtoplist.get(getPositionVal).isLiveChat() && smtoplist.get(getPositionVal).getPhoneStatus().equalsIgnoreCase("Offline")) {
                ((AstrolistOffer) holder).iv_bell.setVisibility(View.VISIBLE);
            } else if (!smtoplist.get(getPositionVal).isLiveCall() && smtoplist.get(getPositionVal).isLiveChat() && smtoplist.get(getPositionVal).getChatStatus().equalsIgnoreCase("Offline")) {
                ((AstrolistOffer) holder).iv_bell.setVisibility(View.VISIBLE);
            } else {
                ((AstrolistOffer) holder).iv_bell.setVisibility(View.INVISIBLE);
            }

            // Same exclusive-badge rule as the plain row; INVISIBLE keeps the badge's space.
            if (smtoplist.get(getPositionVal).isExclusive()) {
                ((AstrolistOffer) holder).exclusive_image.setVisibility(View.VISIBLE);
            } else {
                ((AstrolistOffer) holder).exclusive_image.setVisibility(View.INVISIBLE);
            }

            // First pass on the icons from the live flags; the status chains further down refine
            // them.
            if (smtoplist.get(getPositionVal).getLiveChat()) {
                ((AstrolistOffer) holder).chatImageView.setVisibility(View.VISIBLE);
            } else {
                ((AstrolistOffer) holder).chatImageView.setVisibility(View.GONE);
            }

            if (smtoplist.get(getPositionVal).getLiveCall()) {
                ((AstrolistOffer) holder).imgvCalltoAstrologer.setVisibility(View.VISIBLE);
            } else {
                ((AstrolistOffer) holder).imgvCalltoAstrologer.setVisibility(View.GONE);
            }

            if (getPositionVal >= 0 && getPositionVal < smtoplist.size()) {

                // The regular price is struck through only when an offer is applied and an offer
                // charge exists. Both prices then follow the same decimals rule as the normal row;
                // a null regular charge value shows no regular price.
                if (smtoplist.get(getPositionVal).getIsOfferApplied() && smtoplist.get(getPositionVal).getOfferPhoneCharge() != null) {
                    ((AstrolistOffer) holder).tvCurrency.setPaintFlags(((AstrolistOffer) holder).tvCurrency.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    // Both fractional parts are computed before any text is set. A regular charge
                    // of 20.75 gives 0.75, and a null regular charge gives 0, which the chain
                    // below turns into an empty price.
                    double phoneai = smtoplist.get(getPositionVal).getPhoneCharge().getValue() != null ? smtoplist.get(getPositionVal).getPhoneCharge().getValue() - smtoplist.get(getPositionVal).getPhoneCharge().getValue().intValue() : 0;
                    // An offer charge of 9.0 gives 0 here and prints as "9/Min"; 9.5 gives 0.5 and
                    // prints "9.50/Min".
                    double offerphoneav = smtoplist.get(getPositionVal).getOfferPhoneCharge().getValue() - smtoplist.get(getPositionVal).getOfferPhoneCharge().getValue().intValue();

                    // On API 21 and above, the shimmer container is shown with a white background
                    // and its animation is started. On older versions it keeps whatever state the
                    // layout or an earlier bind gave it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        ((AstrolistOffer) holder).mShimmerViewContainer.setVisibility(View.VISIBLE);
                        ((AstrolistOffer) holder).mShimmerViewContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                        ((AstrolistOffer) holder).mShimmerViewContainer.startShimmer();
                    }
                    // decimals are shown only when the charge has a fractional part
                    if (phoneai > 0) {

                        ((AstrolistOffer) holder).tvCurrency.setText(mDecimalFormat.format(smtoplist.get(getPositionVal).getPhoneCharge().getValue()) + "/Min");

                    } else if (smtoplist.get(getPositionVal).getPhoneCharge().getValue() != null) {
                        ((AstrolistOffer) holder).tvCurrency.setText(smtoplist.get(getPositionVal).getPhoneCharge().getValue().intValue() + "/Min");
                    } else {
                        ((AstrolistOffer) holder).tvCurrency.setText("");
                    }

                    // The offer price follows the same fractional rule as the regular price.
                    if (offerphoneav > 0) {

                        ((AstrolistOffer) holder).tvOfferCurrency.setText(mDecimalFormat.format(smtoplist.get(getPositionVal).getOfferPhoneCharge().getValue()) + "/Min");

                    } else {
                        ((AstrolistOffer) holder).tvOfferCurrency.setText(smtoplist.get(getPositionVal).getOfferPhoneCharge().getValue().intValue() + "/Min");
                    }

                    ((AstrolistOffer) holder).tvOfferCurrency.setVisibility(View.VISIBLE);
                } else {
                    ((AstrolistOffer) holder).tvCurrency.setPaintFlags(((AstrolistOffer) holder).tvCurrency.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    // The line above clears the strike-through with a bitwise AND of the flag's
                    // complement, keeping the other paint flags. A recycled offer holder needs
                    // this after it showed a struck price for another record. A null regular value
                    // blanks the price; otherwise the usual fractional rule applies, and the offer
                    // price view is hidden.
                    if (smtoplist.get(getPositionVal).getPhoneCharge().getValue() == null) {
                        ((AstrolistOffer) holder).tvCurrency.setText("");
                    } else if (smtoplist.get(getPositionVal).getPhoneCharge().getValue() - smtoplist.get(getPositionVal).getPhoneCharge().getValue().intValue() > 0) {
                        ((AstrolistOffer) holder).tvCurrency.setText(mDecimalFormat.format(smtoplist.get(getPositionVal).getPhoneCharge().getValue()) + "/Min");
                    } else {
                        ((AstrolistOffer) holder).tvCurrency.setText(smtoplist.get(getPositionVal).getPhoneCharge().getValue().intValue() + "/Min");
                    }
                    ((AstrolistOffer) holder).tvOfferCurrency.setVisibility(View.GONE);

                }

                ((AstrolistOffer) holder).relAstroClick.setVisibility(View.VISIBLE);
                // Name, specialty and experience follow the same rules as the plain row.
                if (smtoplist.get(getPositionVal).getLastName() == null || smtoplist.get(getPositionVal).getLastName().isEmpty()) {
                    ((AstrolistOffer) holder).tvAstroName.setText(smtoplist.get(getPositionVal).getFirstName());
                } else {
                    ((AstrolistOffer) holder).tvAstroName.setText(smtoplist.get(getPositionVal).getFirstName().trim() + " " + smtoplist.get(getPositionVal).getLastName().trim());
                }
                ((AstrolistOffer) holder).speciality.setText(smtoplist.get(getPositionVal).getAstroCategoryNameDltd());


                // Same experience string as the plain row: year 2 with month 4 gives "2.4 Years".
                if (smtoplist.get(getPositionVal).getExperienceYear() != null) {
                    StringBuilder strExperience = new StringBuilder();
                    strExperience.append(smtoplist.get(getPositionVal).getExperienceYear());
                    if ((smtoplist.get(getPositionVal).getExperienceMonth() != null) && (smtoplist.get(getPositionVal).getExperienceMonth() > 0)) {
                        strExperience.append(".");
                        strExperience.append(smtoplist.get(getPositionVal).getExperienceMonth());
                    }
                    if (smtoplist.get(getPositionVal).getExperienceYear() == 1) {
                        ((AstrolistOffer) holder).experience.setText(strExperience.toString() + " Year");
                    } else {
                        ((AstrolistOffer) holder).experience.setText(strExperience.toString() + " Years");
                    }

                }


                // The offer labels are written only while the offer flag is set, and each one only
                // when its part is non-null. A null part leaves the text the view already had.
                if (smtoplist.get(getPositionVal).getIsOfferApplied()) {

                    if (smtoplist.get(getPositionVal).getOfferFirstName() != null) {

                        ((AstrolistOffer) holder).tvOffer1.setText(smtoplist.get(getPositionVal).getOfferFirstName());
                    }
                    if (smtoplist.get(getPositionVal).getOfferLastName() != null) {
                        ((AstrolistOffer) holder).tvOffer2.setText(smtoplist.get(getPositionVal).getOfferLastName());
                    }


                }

                // The currency icon follows the regular charge's currency, and the one icon serves
                // both the regular and the offer price.
                if (smtoplist.get(getPositionVal).getPhoneCharge().getCurrency().equalsIgnoreCase("USD")) {
                    ((AstrolistOffer) holder).imgvCurrency.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.dollar));
                } else {
                    ((AstrolistOffer) holder).imgvCurrency.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.rupee));
                }

                ((AstrolistOffer) holder).tvReview.setText("" + smtoplist.get(getPositionVal).getRatingCount());


                // Phone button chain with the same four statuses, icons and labels as the plain
                // row.
                if (smtoplist.get(getPositionVal).getPhoneStatus().equalsIgnoreCase("Online")) {
                    if (smtoplist.get(getPositionVal).getLiveCall()) {
                        ((AstrolistOffer) holder).call_text.setVisibility(View.VISIBLE);
                        ((AstrolistOffer) holder).imgvCalltoAstrologer.setVisibility(View.VISIBLE);
                        ((AstrolistOffer) holder).call_text.setText("Call");
                        ((AstrolistOffer) holder).imgvCalltoAstrologer.setImageResource(R.drawable.callonline);
                    } else {
                        ((AstrolistOffer) holder).call_text.setVisibility(View.GONE);
                        ((AstrolistOffer) holder).imgvCalltoAstrologer.setVisibility(View.GONE);
                    }
                } else if (smtoplist.get(getPositionVal).getPhoneStatus().equalsIgnoreCase("Offline")) {
                    if (smtoplist.get(getPositionVal).getLiveCall()) {
                        ((AstrolistOffer) holder).imgvCalltoAstrologer.setVisibility(View.VISIBLE);
                        ((AstrolistOffer) holder).imgvCalltoAstrologer.setImageResource(R.drawable.offlinecall);
                        ((AstrolistOffer) holder).call_text.setText("Offline");
                        ((AstrolistOffer) holder).call_text.setVisibility(View.VISIBLE);
                    } else {
                        ((AstrolistOffer) holder).imgvCalltoAstrologer.setVisibility(View.GONE);
                        ((AstrolistOffer) holder).call_text.setVisibility(View.GONE);
                    }
                } else if (smtoplist.get(getPositionVal).getPhoneStatus().equalsIgnoreCase("Busy")) {
                    if (smtoplist.get(getPositionVal).getLiveCall()) {
                        ((AstrolistOffer) holder).imgvCalltoAstrologer.setVisibility(View.VISIBLE);
                        ((AstrolistOffer) holder).call_text.setVisibility(View.VISIBLE);
                        ((AstrolistOffer) holder).imgvCalltoAstrologer.setImageResource(R.drawable.busycall);
                        ((AstrolistOffer) holder).call_text.setText("Busy");
                    } else {
                        ((AstrolistOffer) holder).imgvCalltoAstrologer.setVisibility(View.GONE);
                        ((AstrolistOffer) holder).call_text.setVisibility(View.GONE);
                    }
                } else if (smtoplist.get(getPositionVal).getPhoneStatus().equalsIgnoreCase("Join Queue")) {
                    if (smtoplist.get(getPositionVal).getLiveCall()) {
                        ((AstrolistOffer) holder).imgvCalltoAstrologer.setImageResource(R.drawable.queue_call);
                        ((AstrolistOffer) holder).call_text.setText("Join Q");
                        ((AstrolistOffer) holder).imgvCalltoAstrologer.setVisibility(View.VISIBLE);
                        ((AstrolistOffer) holder).call_text.setVisibility(View.VISIBLE);
                    } else {
                        ((AstrolistOffer) holder).imgvCalltoAstrologer.setVisibility(View.GONE);
                        ((AstrolistOffer) holder).call_text.setVisibility(View.GONE);
                    }
                }


                // Chat button chain with the same four statuses, icons and labels as the plain
                // row.
                if (smtoplist.get(getPositionVal).getChatStatus().equalsIgnoreCase("Online")) {
                    if (smtoplist.get(getPositionVal).getLiveChat()) {
                        ((AstrolistOffer) holder).mChatText.setVisibility(View.VISIBLE);
                        ((AstrolistOffer) holder).mChatText.setText("Chat");
                        ((AstrolistOffer) holder).chatImageView.setImageResource(R.drawable.chat);
                        ((AstrolistOffer) holder).chatImageView.setVisibility(View.VISIBLE);
                    } else {
                        ((AstrolistOffer) holder).mChatText.setVisibility(View.GONE);
                        ((AstrolistOffer) holder).chatImageView.setVisibility(View.GONE);
                    }
                } else if (smtoplist.get(getPositionVal).getChatStatus().equalsIgnoreCase("Offline")) {
                    if (smtoplist.get(getPositionVal).getLiveChat()) {
                        ((AstrolistOffer) holder).chatImageView.setVisibility(View.VISIBLE);
                        ((AstrolistOffer) holder).chatImageView.setImageResource(R.drawable.offline_chat);
                        ((AstrolistOffer) holder).mChatText.setVisibility(View.VISIBLE);
                        ((AstrolistOffer) holder).mChatText.setText("Offline");
                    } else {
                        ((AstrolistOffer) holder).chatImageView.setVisibility(View.GONE);
                        ((AstrolistOffer) holder).mChatText.setVisibility(View.GONE);
                    }
                } else if (smtoplist.get(getPositionVal).getChatStatus().equalsIgnoreCase("Busy")) {
                    if (smtoplist.get(getPositionVal).getLiveChat()) {
                        ((AstrolistOffer) holder).mChatText.setText("Busy");
                        ((AstrolistOffer) holder).chatImageView.setImageResource(R.drawable.busy_chat);
                        ((AstrolistOffer) holder).mChatText.setVisibility(View.VISIBLE);
                        ((AstrolistOffer) holder).chatImageView.setVisibility(View.VISIBLE);
                    } else {
                        ((AstrolistOffer) holder).mChatText.setVisibility(View.GONE);
                        ((AstrolistOffer) holder).chatImageView.setVisibility(View.GONE);
                    }
                } else if (smtoplist.get(getPositionVal).getChatStatus().equalsIgnoreCase("Join Queue")) {
                    if (smtoplist.get(getPositionVal).getLiveChat()) {
                        ((AstrolistOffer) holder).chatImageView.setImageResource(R.drawable.queue_chat);
                        ((AstrolistOffer) holder).mChatText.setText("Join Q");
                        ((AstrolistOffer) holder).chatImageView.setVisibility(View.VISIBLE);
                        ((AstrolistOffer) holder).mChatText.setVisibility(View.VISIBLE);
                    } else {
                        ((AstrolistOffer) holder).chatImageView.setVisibility(View.GONE);
                        ((AstrolistOffer) holder).mChatText.setVisibility(View.GONE);
                    }
                }


                // Bell image by the notify-me flag, as in the plain row.
                if (smtoplist.get(getPositionVal).getNotifyMe()) {
                    ((AstrolistOffer) holder).iv_bell.setImageResource(R.drawable.notify_bell_ring);
                } else {
                    ((AstrolistOffer) holder).iv_bell.setImageResource(R.drawable.notification_bell);
                }

                // Same type-or-rating choice as the plain row. ratingBar2 is shown together with
                // the type badge and hidden together with it. Exceptions are recorded and the bind
                // continues.
                try {

                    if (smtoplist.get(position).getAstrologerType() != null) {
                        ((AstrolistOffer) holder).relNewAstro.setVisibility(View.VISIBLE);
                        ((AstrolistOffer) holder).ratingBar2.setVisibility(View.VISIBLE);
                        ((AstrolistOffer) holder).relvBackArrow.setVisibility(View.GONE);
                        ((AstrolistOffer) holder).tvAstroNew.setText(smtoplist.get(position).getAstrologerType());

                    } else if (smtoplist.get(position).getAverageRating() != null) {


                        ((AstrolistOffer) holder).relvBackArrow.setVisibility(View.VISIBLE);
                        ((AstrolistOffer) holder).relNewAstro.setVisibility(View.GONE);
                        ((AstrolistOffer) holder).ratingBar2.setVisibility(View.GONE);
                        ((AstrolistOffer) holder).tvAstroReview.setText(smtoplist.get(position).getAstrologerAverageRating().getValueStr());

                    }

                } catch (Exception e) {
                    // Non-fatal report to Crashlytics, then a printed stack trace.
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }

                // Same uncached, placeholder-backed profile image load as the plain row.
                try {

                    Picasso.get().load(context.getResources().getString(R.string.astroimage) + smtoplist.get(getPositionVal).getProfileImage().toString())
                            .transform(new CircleTransFormForPicasso())
                            .placeholder(R.drawable.pandit1_ji)
                            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).networkPolicy(NetworkPolicy.NO_CACHE)
                            .error(R.drawable.pandit1_ji).into(((AstrolistOffer) holder).imgvAstroImage);
                } catch (Exception e) {
                    // A failure to build the image request is recorded, and the row keeps its
                    // other bound values.
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }


            }

        }


    }


    /**
     * Holder for the offer layout. It looks up its views once, applies the fonts, and registers
     * itself as the click listener on the chat icon, call icon, bell, notification area and row
     * container. It also holds the shimmer and the two offer label views that only offer rows use.
     */
    private class AstrolistOffer extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Shimmer container, started behind offered prices on API 21 and above.
         */
        private ShimmerFrameLayout mShimmerViewContainer;
        private TextView tvOffer1, tvOffer2;
        RelativeLayout relCurrency, relvBackArrow, relNewAstro, ratingBar2;
        TextView tvAstroNew;
        private TextView mAstrologerDiscount, tvAstroReview, tvReview, experience, tvAstroName, speciality, tvCurrency, call_text, mChatText;
        private ImageView iv_bell;
        private ImageView imgvCalltoAstrologer, chatImageView;
        LinearLayout relAstroClick;
        RelativeLayout relNotefication;
        ImageView imgvAstroImage, exclusive_image;
        private TextView textView2;
        TextView tvOfferCurrency;
        ImageView star1, star2, star3, star4, star5, imgvCurrency;

        /**
         * The views that get a typeface or a listener here must exist in the offer layout, because
         * calling a method on a missing view's null reference throws when the holder is created.
         */
        public AstrolistOffer(View itemView) {
            super(itemView);







            mShimmerViewContainer = itemView.findViewById(R.id.mShimmerViewContainer);
            exclusive_image = itemView.findViewById(R.id.exclusive_image);
            tvOffer1 = itemView.findViewById(R.id.tvOffer1);
            tvOffer2 = itemView.findViewById(R.id.tvOffer2);
            // The offer labels, type badge, rating text and name get the bold face; textView2, the
            // review count, specialty, experience and price get the light one.
            tvOffer2.setTypeface(JosefinSansBold);
            chatImageView = itemView.findViewById(R.id.imgvChattoAstrologer);
            tvOffer1.setTypeface(JosefinSansBold);
            relCurrency = itemView.findViewById(R.id.relCurrency);
            tvOfferCurrency = itemView.findViewById(R.id.tvOfferCurrency);
            relvBackArrow = itemView.findViewById(R.id.relvBackArrow);
            relNewAstro = itemView.findViewById(R.id.relNewAstro);
            tvAstroNew = itemView.findViewById(R.id.tvAstroNew);
            tvAstroNew.setTypeface(JosefinSansBold);
            ratingBar2 = itemView.findViewById(R.id.ratingBar2);
            mChatText = itemView.findViewById(R.id.chat_text);
            // The chat icon's clicks reach the imgvChattoAstrologer case in onClick.
            chatImageView.setOnClickListener(this);
            call_text = itemView.findViewById(R.id.call_text);
            tvAstroReview = itemView.findViewById(R.id.tvAstroReview);
            tvAstroReview.setTypeface(JosefinSansBold);
            mAstrologerDiscount = itemView.findViewById(R.id.astrologer_discount_text);
            imgvCurrency = itemView.findViewById(R.id.imgvCurrency);
            relNotefication = itemView.findViewById(R.id.relNotefication);
            iv_bell = itemView.findViewById(R.id.iv_bell);
            textView2 = itemView.findViewById(R.id.textView2);
            textView2.setTypeface(JosefinSansLight);
            tvReview = itemView.findViewById(R.id.tvReview);
            tvReview.setTypeface(JosefinSansLight);
            tvAstroName = itemView.findViewById(R.id.tvAstroName);
            speciality = itemView.findViewById(R.id.speciality);
            speciality.setTypeface(JosefinSansLight);
            experience = itemView.findViewById(R.id.experience);
            experience.setTypeface(JosefinSansLight);
            tvCurrency = itemView.findViewById(R.id.tvCurrency);
            tvCurrency.setTypeface(JosefinSansLight);
            imgvCalltoAstrologer = itemView.findViewById(R.id.imgvCalltoAstrologer);
            tvAstroName.setTypeface(JosefinSansBold);
            star1 = itemView.findViewById(R.id.star1);
            star2 = itemView.findViewById(R.id.star2);
            star3 = itemView.findViewById(R.id.star3);
            star4 = itemView.findViewById(R.id.star4);
            star5 = itemView.findViewById(R.id.star5);
            imgvAstroImage = itemView.findViewById(R.id.imgvAstroImage);

            relAstroClick = itemView.findViewById(R.id.relAstroClick);
            // Row taps on this container reach the relAstroClick case, which opens the advisor
            // through the row listener.
            relAstroClick.setOnClickListener(this);

            imgvCalltoAstrologer.setOnClickListener(this);
            iv_bell.setOnClickListener(this);
            // The bell and the notification area both register, but they reach different cases
            // with different rules.
            relNotefication.setOnClickListener(this);


        }

        /**
         * Looks up the position again at click time, because rows may have moved since the bind. A
         * position outside the list, such as -1 for a holder being removed, makes the click do
         * nothing. Each case then checks the static network flag first and shows the no-connection
         * Toast when the flag is false.
         */
        @Override
        public void onClick(View v) {

            // Read from the holder, so it matches the adapter's current view of the list rather
            // than the position at bind time.
            int getPositionVal = getAdapterPosition();
            switch (v.getId()) {
                // Call button. With a stored token, the phone status maps to an action: "Online"
                // to "Call", "Busy" to "Busy", "Join Queue" to "Join Call Queue", and anything
                // else to "Offline". Without a token, online and queued advisors send "NotLogin",
                // while a busy or any other status only shows a Toast.
                case R.id.imgvCalltoAstrologer:
                    if (getPositionVal >= 0 && getPositionVal < smtoplist.size()) {
                        // Static flag read at click time; this file only reads it and never sets
                        // it.
                        if (CommenUtil.networkConnectionCheck) {
                            // A non-null stored token is what counts as logged in for every case
                            // here.
                            if (Preferences.getREAL_TOKEN(context) != null) {

                                if (smtoplist.get(getPositionVal).getPhoneStatus().equalsIgnoreCase("Online")) {
                                    astroNotefiyClickInterFace.notifyastroclick(getPositionVal, smtoplist.get(getPositionVal), "Call");
                                } else if (smtoplist.get(getPositionVal).getPhoneStatus().equalsIgnoreCase("Busy")) {
                                    astroNotefiyClickInterFace.notifyastroclick(getPositionVal, smtoplist.get(getPositionVal), "Busy");
                                } else if (smtoplist.get(getPositionVal).getPhoneStatus().equalsIgnoreCase("Join Queue")) {
                                    astroNotefiyClickInterFace.notifyastroclick(getPositionVal, smtoplist.get(getPositionVal), "Join Call Queue");
                                } else {
                                    // Any status other than the three above, "Offline" or an
                                    // unrecognised string alike, sends "Offline".
                                    astroNotefiyClickInterFace.notifyastroclick(getPositionVal, smtoplist.get(getPositionVal), "Offline");
                                }

                            } else {

                                // Not logged in: only the statuses that could start a call are
                                // handed to the callback, as "NotLogin".
                                if (smtoplist.get(getPositionVal).getPhoneStatus().equalsIgnoreCase("Online") || smtoplist.get(getPositionVal).getPhoneStatus().equalsIgnoreCase("Join Queue")) {

                                    astroNotefiyClickInterFace.notifyastroclick(getPositionVal, smtoplist.get(getPositionVal), "NotLogin");
                                } else if (smtoplist.get(getPositionVal).getPhoneStatus().equalsIgnoreCase("Busy")) {
                                    Toast.makeText(context, context.getResources().getString(R.string.AstrologerBusy), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(context, context.getResources().getString(R.string.AstrologerOffline), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            Toast.makeText(context, context.getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();

                        }
                    }

                    break;
                // Chat button: the same mapping applied to the chat status, with "Chat" for online
                // and "Join Chat Queue" for the queue.
                case R.id.imgvChattoAstrologer:

                    if (getPositionVal >= 0 && getPositionVal < smtoplist.size()) {
                        if (CommenUtil.networkConnectionCheck) {
                            if (Preferences.getREAL_TOKEN(context) != null) {

                                if (smtoplist.get(getPositionVal).getChatStatus().equalsIgnoreCase("Online")) {
                                    astroNotefiyClickInterFace.notifyastroclick(getPositionVal, smtoplist.get(getPositionVal), "Chat");
                                } else if (smtoplist.get(getPositionVal).getChatStatus().equalsIgnoreCase("Busy")) {
                                    astroNotefiyClickInterFace.notifyastroclick(getPositionVal, smtoplist.get(getPositionVal), "Busy");
                                } else if (smtoplist.get(getPositionVal).getChatStatus().equalsIgnoreCase("Join Queue")) {
                                    astroNotefiyClickInterFace.notifyastroclick(getPositionVal, smtoplist.get(getPositionVal), "Join Chat Queue");
                                } else {
                                    astroNotefiyClickInterFace.notifyastroclick(getPositionVal, smtoplist.get(getPositionVal), "Offline");
                                }

                            } else {
                                // Not logged in: online or queued chat sends "NotLogin"; busy and
                                // every other status only show a Toast.
                                if (smtoplist.get(getPositionVal).getChatStatus().equalsIgnoreCase("Online") || smtoplist.get(getPositionVal).getChatStatus().equalsIgnoreCase("Join Queue")) {
                                    astroNotefiyClickInterFace.notifyastroclick(getPositionVal, smtoplist.get(getPositionVal), "NotLogin");
                                } else if (smtoplist.get(getPositionVal).getChatStatus().equalsIgnoreCase("Busy")) {
                                    Toast.makeText(context, context.getResources().getString(R.string.AstrologerBusy), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(context, context.getResources().getString(R.string.AstrologerOffline), Toast.LENGTH_SHORT).show();
                                }
                            }

                        } else {
                            Toast.makeText(context, context.getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();

                        }
                    }

                    break;
                // Bell. When logged in it sends "NoteFiction" whatever the statuses; without a
                // token a fixed English Toast asks the user to log in.
                case R.id.iv_bell:


                    if (getPositionVal >= 0 && getPositionVal < smtoplist.size()) {
                        if (CommenUtil.networkConnectionCheck) {

                            if (Preferences.getREAL_TOKEN(context) != null) {

                                astroNotefiyClickInterFace.notifyastroclick(getPositionVal, smtoplist.get(getPositionVal), "NoteFiction");
                            } else {
                                Toast.makeText(context, "Please Login to be notified.", Toast.LENGTH_SHORT).show();

                            }

                        } else {
                            Toast.makeText(context, context.getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();

                        }
                    }

                    break;
                // A row tap needs only the network flag, not a token, and passes the position and
                // record to the row listener when one is set.
                case R.id.relAstroClick:
                    if (getPositionVal >= 0 && getPositionVal < smtoplist.size()) {
                        if (CommenUtil.networkConnectionCheck) {
                            if (lisner != null) {

                                lisner.onClickAstro(getPositionVal, smtoplist.get(getPositionVal));
                            }
                        } else {
                            Toast.makeText(context, context.getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();

                        }
                    }

                    break;
                // Notification area. When logged in, it sends "NoteFiction" only if the phone
                // status equals "offline" ignoring case; other statuses do nothing and show no
                // message. Without a token it shows the same login Toast as the bell.
                case R.id.relNotefication:
                    if (getPositionVal >= 0 && getPositionVal < smtoplist.size()) {


                        if (CommenUtil.networkConnectionCheck) {

                            if (Preferences.getREAL_TOKEN(context) != null) {
                                if (smtoplist.get(getPositionVal).getPhoneStatus().equalsIgnoreCase("offline")) {
                                    astroNotefiyClickInterFace.notifyastroclick(getPositionVal, smtoplist.get(getPositionVal), "NoteFiction");
                                }

                            } else {
                                Toast.makeText(context, "Please Login to be notified.", Toast.LENGTH_SHORT).show();

                            }

                        } else {
                            Toast.makeText(context, context.getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();

                        }
                    }
                    break;
            }
        }
    }

    /**
     * Holder for the plain layout, with its views found and wired the same way as the offer holder
     * but without the shimmer and offer label views. It also keeps lookups for the offer price
     * view and the currency container.
     */
    private class AstroList extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView mAstrologerDiscount, tvAstroReview, tvReview, experience, tvAstroName, speciality, tvCurrency, call_text, mChatText;
        private ImageView iv_bell;
        private ImageView imgvCalltoAstrologer, chatImageView;
        LinearLayout relAstroClick;
        RelativeLayout relNotefication, relCurrency, relvBackArrow, relNewAstro, ratingBar2;
        TextView tvAstroNew, tvOfferCurrency;
        ImageView imgvAstroImage, exclusive_image;
        private TextView textView2;
        ImageView star1, star2, star3, star4, star5, imgvCurrency;

        /**
         * As in the offer holder, the views given a typeface or a listener here must exist in the
         * plain layout.
         */
        AstroList(View itemView) {
            super(itemView);
            relCurrency = itemView.findViewById(R.id.relCurrency);
            tvOfferCurrency = itemView.findViewById(R.id.tvOfferCurrency);
            relvBackArrow = itemView.findViewById(R.id.relvBackArrow);
            relNewAstro = itemView.findViewById(R.id.relNewAstro);
            exclusive_image = itemView.findViewById(R.id.exclusive_image);
            tvAstroNew = itemView.findViewById(R.id.tvAstroNew);
            call_text = itemView.findViewById(R.id.call_text);
            tvAstroNew.setTypeface(JosefinSansBold);
            ratingBar2 = itemView.findViewById(R.id.ratingBar2);
            chatImageView = itemView.findViewById(R.id.imgvChattoAstrologer);
            tvAstroReview = itemView.findViewById(R.id.tvAstroReview);
            tvAstroReview.setTypeface(JosefinSansBold);
            mAstrologerDiscount = itemView.findViewById(R.id.astrologer_discount_text);
            imgvCurrency = itemView.findViewById(R.id.imgvCurrency);
            relNotefication = itemView.findViewById(R.id.relNotefication);
            iv_bell = itemView.findViewById(R.id.iv_bell);
            textView2 = itemView.findViewById(R.id.textView2);
            textView2.setTypeface(JosefinSansLight);
            tvReview = itemView.findViewById(R.id.tvReview);
            tvReview.setTypeface(JosefinSansLight);
            tvAstroName = itemView.findViewById(R.id.tvAstroName);
            speciality = itemView.findViewById(R.id.speciality);
            speciality.setTypeface(JosefinSansLight);
            experience = itemView.findViewById(R.id.experience);
            experience.setTypeface(JosefinSansLight);
            tvCurrency = itemView.findViewById(R.id.tvCurrency);
            tvCurrency.setTypeface(JosefinSansLight);
            imgvCalltoAstrologer = itemView.findViewById(R.id.imgvCalltoAstrologer);
            tvAstroName.setTypeface(JosefinSansBold);
            star1 = itemView.findViewById(R.id.star1);
            star2 = itemView.findViewById(R.id.star2);
            star3 = itemView.findViewById(R.id.star3);
            star4 = itemView.findViewById(R.id.star4);
            star5 = itemView.findViewById(R.id.star5);
            imgvAstroImage = itemView.findViewById(R.id.imgvAstroImage);

            relAstroClick = itemView.findViewById(R.id.relAstroClick);
            mChatText = itemView.findViewById(R.id.chat_text);
            // The chat icon's clicks go to the imgvChattoAstrologer case below.
            chatImageView.setOnClickListener(this);


            relAstroClick.setOnClickListener(this);


            imgvCalltoAstrologer.setOnClickListener(this);
            iv_bell.setOnClickListener(this);
            // The bell and the notification area have separate cases: the bell always notifies
            // when logged in, while the area requires an offline phone status.
            relNotefication.setOnClickListener(this);


        }

        /**
         * Handles the same five cases with the same rules as the offer holder's onClick, through
         * the same shared callbacks, context and list.
         */
        @Override
        public void onClick(View v) {

            // The position is taken at click time; -1 or an index past the end makes every case
            // below do nothing.
            int getPositionVal = getAdapterPosition();


            switch (v.getId()) {
                // Call button: the token decides between sending the action mapped from the phone
                // status and the not-logged-in handling.
                case R.id.imgvCalltoAstrologer:
                    if (getPositionVal >= 0 && getPositionVal < smtoplist.size()) {
                        if (CommenUtil.networkConnectionCheck) {
                            if (Preferences.getREAL_TOKEN(context) != null) {

                                if (smtoplist.get(getPositionVal).getPhoneStatus().equalsIgnoreCase("Online")) {
                                    astroNotefiyClickInterFace.notifyastroclick(getPositionVal, smtoplist.get(getPositionVal), "Call");
                                } else if (smtoplist.get(getPositionVal).getPhoneStatus().equalsIgnoreCase("Busy")) {
                                    astroNotefiyClickInterFace.notifyastroclick(getPositionVal, smtoplist.get(getPositionVal), "Busy");
                                } else if (smtoplist.get(getPositionVal).getPhoneStatus().equalsIgnoreCase("Join Queue")) {
                                    astroNotefiyClickInterFace.notifyastroclick(getPositionVal, smtoplist.get(getPositionVal), "Join Call Queue");
                                } else {
                                    // Statuses other than Online, Busy and Join Queue send
                                    // "Offline".
                                    astroNotefiyClickInterFace.notifyastroclick(getPositionVal, smtoplist.get(getPositionVal), "Offline");
                                }

                            } else {

                                // Not logged in: online or queued sends "NotLogin", busy shows the
                                // busy Toast, and anything else shows the offline Toast.
                                if (smtoplist.get(getPositionVal).getPhoneStatus().equalsIgnoreCase("Online") || smtoplist.get(getPositionVal).getPhoneStatus().equalsIgnoreCase("Join Queue")) {

                                    astroNotefiyClickInterFace.notifyastroclick(getPositionVal, smtoplist.get(getPositionVal), "NotLogin");
                                } else if (smtoplist.get(getPositionVal).getPhoneStatus().equalsIgnoreCase("Busy")) {
                                    Toast.makeText(context, context.getResources().getString(R.string.AstrologerBusy), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(context, context.getResources().getString(R.string.AstrologerOffline), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            Toast.makeText(context, context.getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();

                        }
                    }

                    break;
                // Chat button: the same status-to-action mapping as the call button, applied to
                // the chat status.
                case R.id.imgvChattoAstrologer:

                    if (getPositionVal >= 0 && getPositionVal < smtoplist.size()) {
                        if (CommenUtil.networkConnectionCheck) {
                            if (Preferences.getREAL_TOKEN(context) != null) {

                                if (smtoplist.get(getPositionVal).getChatStatus().equalsIgnoreCase("Online")) {
                                    astroNotefiyClickInterFace.notifyastroclick(getPositionVal, smtoplist.get(getPositionVal), "Chat");
                                } else if (smtoplist.get(getPositionVal).getChatStatus().equalsIgnoreCase("Busy")) {
                                    astroNotefiyClickInterFace.notifyastroclick(getPositionVal, smtoplist.get(getPositionVal), "Busy");
                                } else if (smtoplist.get(getPositionVal).getChatStatus().equalsIgnoreCase("Join Queue")) {
                                    astroNotefiyClickInterFace.notifyastroclick(getPositionVal, smtoplist.get(getPositionVal), "Join Chat Queue");
                                } else {
                                    // Any other chat status, "Offline" included, sends "Offline".
                                    astroNotefiyClickInterFace.notifyastroclick(getPositionVal, smtoplist.get(getPositionVal), "Offline");
                                }

                            } else {
                                if (smtoplist.get(getPositionVal).getChatStatus().equalsIgnoreCase("Online") || smtoplist.get(getPositionVal).getChatStatus().equalsIgnoreCase("Join Queue")) {
                                    astroNotefiyClickInterFace.notifyastroclick(getPositionVal, smtoplist.get(getPositionVal), "NotLogin");
                                } else if (smtoplist.get(getPositionVal).getChatStatus().equalsIgnoreCase("Busy")) {
                                    Toast.makeText(context, context.getResources().getString(R.string.AstrologerBusy), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(context, context.getResources().getString(R.string.AstrologerOffline), Toast.LENGTH_SHORT).show();
                                }
                            }

                        } else {
                            Toast.makeText(context, context.getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();

                        }
                    }

                    break;
                // Bell: a stored token sends "NoteFiction" with no status check; otherwise the
                // fixed login Toast is shown.
                case R.id.iv_bell:


                    if (getPositionVal >= 0 && getPositionVal < smtoplist.size()) {

                        if (CommenUtil.networkConnectionCheck) {

                            if (Preferences.getREAL_TOKEN(context) != null) {

                                astroNotefiyClickInterFace.notifyastroclick(getPositionVal, smtoplist.get(getPositionVal), "NoteFiction");
                            } else {
                                Toast.makeText(context, "Please Login to be notified.", Toast.LENGTH_SHORT).show();

                            }

                        } else {
                            Toast.makeText(context, context.getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();

                        }
                    }

                    break;
                // Row tap: forwarded to the row listener when the network flag is set and a
                // listener exists; no token is required.
                case R.id.relAstroClick:
                    if (getPositionVal >= 0 && getPositionVal < smtoplist.size()) {

                        if (CommenUtil.networkConnectionCheck) {
                            if (lisner != null) {

                                lisner.onClickAstro(getPositionVal, smtoplist.get(getPositionVal));
                            }

                        } else {
                            Toast.makeText(context, context.getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();

                        }

                    }

                    break;
                // Notification area: it acts only for a phone status of "offline" in any letter
                // case, and only when a token is stored.
                case R.id.relNotefication:
                    if (getPositionVal >= 0 && getPositionVal < smtoplist.size()) {


                        if (CommenUtil.networkConnectionCheck) {


                            if (Preferences.getREAL_TOKEN(context) != null) {
                                if (smtoplist.get(getPositionVal).getPhoneStatus().equalsIgnoreCase("offline")) {
                                    astroNotefiyClickInterFace.notifyastroclick(getPositionVal, smtoplist.get(getPositionVal), "NoteFiction");
                                }

                            } else {
                                Toast.makeText(context, "Please Login to be notified.", Toast.LENGTH_SHORT).show();

                            }


                        } else {
                            Toast.makeText(context, context.getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();

                        }


                    }
                    break;
            }
        }
    }
}
