/*
 * Shows past consultation sessions in a RecyclerView, one collapsible row per UserSessionList
 * entry. The constructor creates two typefaces from assets once, and each holder built in
 * onCreateViewHolder applies them to its text views. onBindViewHolder fills the texts and resets
 * the row to its collapsed summary. A click on the row header swaps the summary section for the
 * details section and back, but only while CommenUtil.networkConnectionCheck is true; otherwise a
 * short no-connection toast is shown. The adapter-level flag is shared by every row rather than
 * kept per row.
 */
package com.telvavia.phone.advice.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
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

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.usersessionsummary.usersessionbean.UserSessionList;
import com.telvavia.phone.advice.utils.CommenUtil;

import java.util.List;

public class SessionHistoryAdapter extends RecyclerView.Adapter<SessionHistoryAdapter.SessionHistoryHolder> {
    /**
     * Held by reference as passed in; getItemCount reads its size on every call, so after the
     * caller changes the list the adapter's notify methods must be called for RecyclerView to see
     * it.
     */
    private List<UserSessionList> mSessionList;
    private Context mContext;
    /**
     * One toggle state for the whole adapter, not one per row: true means the next chevron click
     * expands. Only the imgvPlusExpande branch of onClick reads it, while both branches write it.
     */
    private boolean flag = true;
    /**
     * Created once in the constructor and shared by every holder, instead of creating a typeface
     * for each inflated row.
     */
    private Typeface JosefinSansBold,typeJosefinSemiBold;

    public SessionHistoryAdapter(Context context, List<UserSessionList> sessionList) {
        mSessionList = sessionList;
        mContext = context;
        // Both fonts must exist under these exact asset names; createFromAsset throws if a file
        // cannot be found, so a missing font fails adapter construction.
        typeJosefinSemiBold = Typeface.createFromAsset(mContext.getAssets(), "OPENSANS-SEMIBOLD.TTF");
        JosefinSansBold = Typeface.createFromAsset(mContext.getAssets(), "OPENSANS-BOLD.TTF");



    }




    @Override
    public SessionHistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.session_history_item, parent, false);
        return new SessionHistoryHolder(view);
    }

    @Override
    public void onBindViewHolder(final SessionHistoryHolder holder, final int position) {
        // Every bind resets the row to collapsed: down chevron here, details hidden and summary
        // shown at the end. Recycled holders would otherwise keep the expanded state of whichever
        // session they showed before.
        holder.imgvPlusExpande.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_chevron_down_black_48dp));
        holder.sessioncosttxt.setText(mSessionList.get(position).getSessionCharge().getValueStr());
        // Joins date and time with a spaced bar; for date string D and time string T the text is
        // "D | T".
        holder.tvSetDate.setText(String.format("%s | %s", mSessionList.get(position).getSessionDate().getDateStr(), mSessionList.get(position).getSessionDate().getTimeStr()));
        // Without this check a null last name would be formatted as the word null, so first name A
        // would show "A null"; with it the row shows just "A".
        if(mSessionList.get(position).getAstrologerLastName() != null) {
            holder.tvChargesforName.setText(String.format("%s %s", mSessionList.get(position).getAstrologerFirstName(), mSessionList.get(position).getAstrologerLastName()));
        }else{
            holder.tvChargesforName.setText(mSessionList.get(position).getAstrologerFirstName());
        }
        holder.session_status_txt.setText(mSessionList.get(position).getStatus());
        holder.appointment_type_txt.setText(mSessionList.get(position).getSessionCategoryName());
        holder.session_duration_txt.setText(mSessionList.get(position).getSessionDuration());
        holder.session_charge_txt.setText(mSessionList.get(position).getSessionCharge().getValueStr());
        holder.tvDate.setText(mSessionList.get(position).getSessionDate().getDateStr());
        // The consultation id is converted with String.valueOf so setText receives text rather
        // than a number.
        holder.appointment_id.setText(String.valueOf(mSessionList.get(position).getSessionConsultationId()));
        holder.RelativeLayoutToDisplayDetails.setVisibility(View.GONE);
        holder.linearLayout1.setVisibility(View.VISIBLE);

    }

    @Override
    public int getItemCount() {
        return mSessionList.size();
    }

    /**
     * Looks up each view once and applies fonts, so binding only sets text. It is its own click
     * listener, and in this code only expandRelativeLayout is registered with it.
     */
    class SessionHistoryHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout linearLayout1;
        private View vSaperator1;
        private RelativeLayout RelativeLayoutToDisplayDetails,expandRelativeLayout;
        private TextView tvChargesforName, session_status_txt, tvSetDate, tvDate, session_duration_txt, session_charge_txt, appointment_id, appointment_type_txt, sessioncosttxt;
        private TextView rate_review_txt;
        private ImageView imgvPlusExpande;

        SessionHistoryHolder(final View view) {
            super(view);

            sessioncosttxt = view.findViewById(R.id.sessioncosttxt);
            vSaperator1 = view.findViewById(R.id.vSaperator1);

            // tvDatetoday, appointment_charge_txt and the other locals are only styled and never
            // kept, because nothing sets their text after construction.
            TextView tvDatetoday = view.findViewById(R.id.tvDatetoday);
            TextView appointment_charge_txt = view.findViewById(R.id.appointment_charge_txt);
            rate_review_txt = view.findViewById(R.id.rate_review_txt);
            // The span runs from index 0 to 15, exactly the 15 characters of "Rate and Review";
            // changing the text needs a matching end index, since setSpan throws when the end
            // passes the text length.
            SpannableString content1 = new SpannableString("Rate and Review");
            content1.setSpan(new UnderlineSpan(),0,15,0);
            rate_review_txt.setText(content1);
            appointment_charge_txt.setTypeface(typeJosefinSemiBold);
            tvDate = view.findViewById(R.id.tvDate);
            tvDate.setTypeface(typeJosefinSemiBold);
            tvDatetoday.setTypeface(typeJosefinSemiBold);
           expandRelativeLayout =  view.findViewById(R.id.expandRelativeLayout);
            // Registering the holder itself means onClick receives expandRelativeLayout as the
            // view and dispatches on its id.
            expandRelativeLayout.setOnClickListener(this);
            TextView tvDetail = view.findViewById(R.id.tvDetail);
            tvDetail.setTypeface(typeJosefinSemiBold);
            TextView tvTimeDate = view.findViewById(R.id.tvTimeDate);
            tvTimeDate.setTypeface(typeJosefinSemiBold);
            TextView tvDabit = view.findViewById(R.id.tvDabit);
            tvDabit.setTypeface(typeJosefinSemiBold);
            imgvPlusExpande = view.findViewById(R.id.imgvPlusExpande);
            tvChargesforName = view.findViewById(R.id.tvChargesforName);
            tvChargesforName.setTypeface(JosefinSansBold);
            session_status_txt = view.findViewById(R.id.session_status_txt);
            session_status_txt.setTypeface(typeJosefinSemiBold);
            linearLayout1 = view.findViewById(R.id.linearLayout1);
            tvSetDate = view.findViewById(R.id.tvSetDate);
            tvSetDate.setTypeface(typeJosefinSemiBold);
            session_duration_txt = view.findViewById(R.id.session_duration_txt);
            session_duration_txt.setTypeface(typeJosefinSemiBold);
            session_charge_txt = view.findViewById(R.id.session_charge_txt);
            session_charge_txt.setTypeface(typeJosefinSemiBold);
            appointment_id = view.findViewById(R.id.appointment_id);
            appointment_id.setTypeface(typeJosefinSemiBold);
            appointment_type_txt = view.findViewById(R.id.appointment_type_txt);
            appointment_type_txt.setTypeface(typeJosefinSemiBold);
            RelativeLayoutToDisplayDetails = view.findViewById(R.id.RelativeLayoutToDisplayDetails);

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.expandRelativeLayout:
                    // The static connectivity flag is read at click time; when it is false the row
                    // keeps its current state and only the toast appears.
                    if (CommenUtil.networkConnectionCheck) {
                        // The row expands when its own details section is hidden, and collapses
                        // otherwise.
                        if (RelativeLayoutToDisplayDetails.getVisibility() != View.VISIBLE) {
                            // Expanding swaps sections: details become visible, the summary is
                            // removed from layout with GONE, and flag becomes false so the chevron
                            // branch would collapse next.
                            imgvPlusExpande.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_chevron_up_black_48dp));
                            RelativeLayoutToDisplayDetails.setVisibility(View.VISIBLE);
                            linearLayout1.setVisibility(View.GONE);
                            flag = false;
                        } else {
                            // Collapsing restores exactly the state onBindViewHolder sets, and
                            // flag goes back to true.
                            imgvPlusExpande.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_chevron_down_black_48dp));
                            linearLayout1.setVisibility(View.VISIBLE);

                            RelativeLayoutToDisplayDetails.setVisibility(View.GONE);
                            flag = true;
                        }
                    } else {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                    }

                    break;
                case R.id.imgvPlusExpande:
                    if (CommenUtil.networkConnectionCheck) {
                        // This branch decides by the adapter-wide flag rather than this row's own
                        // visibility; for example, after one row expands, flag is false, so this
                        // branch on any other row takes the collapse path.
                        if (flag) {
                            imgvPlusExpande.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_chevron_up_black_48dp));
                            RelativeLayoutToDisplayDetails.setVisibility(View.VISIBLE);
                            linearLayout1.setVisibility(View.GONE);
                            flag = false;
                        } else {
                            imgvPlusExpande.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_chevron_down_black_48dp));
                            linearLayout1.setVisibility(View.VISIBLE);

                            RelativeLayoutToDisplayDetails.setVisibility(View.GONE);
                            flag = true;
                        }
                    } else {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                    }

                    break;


            }

        }
    }



}
