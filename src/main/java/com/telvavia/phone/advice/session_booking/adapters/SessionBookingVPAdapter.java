/*
 * Binds a list of pending payments to an endless pager and sends row taps back to the host through
 * OnSessionItemListener. onBindViewHolder maps the pager position onto the list, fills the row's
 * texts and sets a click listener on each tappable view. Each listener holds the adapter, the
 * bound item and, for the timer buttons, the holder. The static handlers on the holder take those
 * same objects as arguments and reach the adapter's private list and listener through them. The
 * open or closed state of the timer panel lives only in the row's views and is reset on every
 * bind.
 */
package com.telvavia.phone.advice.session_booking.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.session_booking.interfaces.OnSessionItemListener;
import com.telvavia.phone.advice.session_booking.model.pendingPayments.PendingItems;

import java.util.List;

/**
 * Pending session payments on an endless pager: the rows repeat, so page n shows item n modulo the
 * list size. Book and the row pay for the upsell, cancel dismisses it at its list index, details
 * shows the notes, and the timer button opens the slot's date and time under the row.
 */
public class SessionBookingVPAdapter extends RecyclerView.Adapter<SessionBookingVPAdapter.SessionBookingInfiniteViewHolder> {

    /**
     * The constructor keeps this list by reference and does not copy it, so changes the caller
     * makes appear only after the caller notifies the adapter; no code in this class adds or
     * removes items.
     */
    private final List<PendingItems> mPendingItems;
    private final OnSessionItemListener mOnSessionItemListener;

    public SessionBookingVPAdapter(List<PendingItems> pendingItems, OnSessionItemListener onSessionItemListener) {
        this.mPendingItems = pendingItems;
        this.mOnSessionItemListener = onSessionItemListener;
    }

    @Override
    public int getItemCount() {
        // An empty list stays empty; otherwise the pager never reaches an end.
        return mPendingItems.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public SessionBookingInfiniteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SessionBookingInfiniteViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_session_booking_infinite, parent, false));
    }

    @Override
    public void onBindViewHolder(SessionBookingInfiniteViewHolder holder, int position) {
        // Any pager position maps back into the list, so a huge position stays in range; for
        // example, with 3 items position 7 shows item 7 % 3 = 1.
        PendingItems items = mPendingItems.get(position % mPendingItems.size());
        holder.tvName.setText(items.getAstrologerName());
        holder.tvSession.setText(items.getSessionProductName());
        // A null amount leaves the text empty; a currency of "USD" in any case gives "$ 499" for
        // 499, and any other currency puts the rupee_symbol string and a space before the amount.
        holder.tvAmount.setText(items.getDiscountedAmount() == null ? "" : (("USD".equalsIgnoreCase(items.getCurrency()) ? "$ " : holder.itemView.getContext().getString(R.string.rupee_symbol) + " ") + items.getDiscountedAmount()));
        // Rows are reused, so a timer panel left open on an earlier item is closed before this
        // item is shown.
        holder.llTimer.setVisibility(View.GONE);
        // New listeners are set on every bind so that a reused row acts on the item it shows now
        // and not on the one it showed before.
        holder.btnBook.setOnClickListener(new SessionBookingInfiniteClickListener(this, items, 0));
        holder.ivCancel.setOnClickListener(new SessionBookingInfiniteClickListener(this, items, 1));
        holder.tvDetails.setOnClickListener(new SessionBookingInfiniteClickListener(this, items, 2));
        holder.itemView.setOnClickListener(new SessionBookingInfiniteClickListener(this, items, 3));
        holder.ivTimer.setOnClickListener(new SessionBookingInfiniteHolderClickListener(this, items, holder, 0));
        holder.ivTimerClose.setOnClickListener(new SessionBookingInfiniteHolderClickListener(this, items, holder, 1));
    }

    public static class SessionBookingInfiniteViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvSession;
        final TextView tvAmount;
        final TextView tvDetails;
        final TextView tvTimerText;
        final View btnBook;
        final View ivCancel;
        final View ivTimer;
        final View ivTimerClose;
        final View llTimer;

        public SessionBookingInfiniteViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvSessionBookingName);
            tvSession = itemView.findViewById(R.id.tvSessionBookingProduct);
            tvAmount = itemView.findViewById(R.id.tvSessionBookingAmount);
            tvDetails = itemView.findViewById(R.id.tvSessionBookingDetails);
            tvTimerText = itemView.findViewById(R.id.tvSessionBookingTimer);
            btnBook = itemView.findViewById(R.id.btnSessionBookingBook);
            ivCancel = itemView.findViewById(R.id.ivSessionBookingCancel);
            ivTimer = itemView.findViewById(R.id.ivSessionBookingTimer);
            ivTimerClose = itemView.findViewById(R.id.ivSessionBookingTimerClose);
            llTimer = itemView.findViewById(R.id.llSessionBookingTimer);
        }

        public static void onBookClick(SessionBookingVPAdapter adapter, PendingItems items, View view) {
            // Paying is keyed by the upsell id alone; the list position plays no part.
            adapter.mOnSessionItemListener.onPayClick(items.getAstrologerUpSellId());
        }

        /**
         * indexOf finds the first list element equal to items and gives -1 if the item has left
         * the list since this row was bound.
         */
        public static void onCancelClick(SessionBookingVPAdapter adapter, PendingItems items, View view) {
            // The position given is the item's place in the list, not the pager page.
            adapter.mOnSessionItemListener.onPayDismissClick(items.getAstrologerUpSellId(), adapter.mPendingItems.indexOf(items));
        }

        public static void onDetailsClick(SessionBookingVPAdapter adapter, PendingItems items, View view) {
            // The OK button has no listener, so a tap only closes the dialog; a null notes value
            // leaves the message empty.
            new AlertDialog.Builder(view.getContext())
                    .setTitle(items.getSessionProductName())
                    .setMessage(items.getNotes())
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }

        /**
         * A tap on the row body starts the same payment as the book button.
         */
        public static void onItemClick(SessionBookingVPAdapter adapter, PendingItems items, View view) {
            adapter.mOnSessionItemListener.onPayClick(items.getAstrologerUpSellId());
        }

        public static void onTimerClick(SessionBookingVPAdapter adapter, PendingItems items, SessionBookingInfiniteViewHolder holder, View view) {
            // Date and slot are joined by one space; a null part is left out, so a null date and a
            // slot of "10:00 AM" give "10:00 AM", and both null give empty text.
            holder.tvTimerText.setText((items.getSessionDate() == null ? "" : items.getSessionDate() + " ") + (items.getTimeSlot() == null ? "" : items.getTimeSlot()));
            holder.llTimer.setVisibility(View.VISIBLE);
        }

        public static void onTimerCloseClick(SessionBookingVPAdapter adapter, PendingItems items, SessionBookingInfiniteViewHolder holder, View view) {
            // Only the panel is hidden; its text stays until the next open or the next bind.
            holder.llTimer.setVisibility(View.GONE);
        }
    }
}
