/*
 * Lists call history entries, one row per CallingList, each with a collapsed summary and a hidden
 * details section. Binding fills in date and time, astrologer name (first name plus last name when
 * present), duration, amount and per-minute charge, shows a dash for zero values, and always puts
 * the row back to collapsed with a down chevron. Tapping the row or the chevron toggles the two
 * sections inside the holder only, so the expanded state lives in view visibility and is lost when
 * the row is rebound or recycled. updateUI replaces one entry, stores an isCheck value shared by
 * all rows, and rebinds that position.
 */
package com.telvavia.phone.advice.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.callinghistory.CallingList;
import com.telvavia.phone.advice.dialoginterface.AstroCallConsultationRatingDialog;
import com.telvavia.phone.advice.dialoginterface.ViewRatingDialog;
import com.telvavia.phone.advice.interfaces.OnClickUpdateRatingUi;
import com.telvavia.phone.advice.utils.CommenUtil;

import java.util.List;

public class CallRechargHistory_Adapter extends RecyclerView.Adapter {

    Context context;
    ViewRatingDialog viewRatingDialog;
    AstroCallConsultationRatingDialog astrologerReviewDialog;
    /**
     * Set to false when a row expands and to true when it collapses; it is a single adapter-wide
     * value, not one per row.
     */
    boolean flag = true;
    List<CallingList> notificationHistorData;
    OnClickUpdateRatingUi onClickUpdateRatingUiInterface;
    /**
     * Set by updateUI and read during binding for every row whose review is Pending; it is one
     * value for the whole adapter, not one per entry.
     */
    Boolean IsCheck=false;
    private Typeface typeJosefinSemiBold, JosefinSansBold;

    /**
     * The caller's list is kept by reference, and updateUI writes into it with set, so the list
     * must support set.
     */
    public CallRechargHistory_Adapter(Context context, List<CallingList> notificationHistorData, OnClickUpdateRatingUi onClickUpdateRatingUiInterface) {
        this.notificationHistorData = notificationHistorData;
        this.context = context;
        this.onClickUpdateRatingUiInterface=onClickUpdateRatingUiInterface;
        typeJosefinSemiBold = Typeface.createFromAsset(context.getAssets(), "OPENSANS-SEMIBOLD.TTF");
        JosefinSansBold = Typeface.createFromAsset(context.getAssets(), "OPENSANS-BOLD.TTF");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.calling_recarg_history_adapter_list, parent, false);
        return new CallRechargHistory_Adapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast needs no instanceof check because onCreateViewHolder creates only this
        // ViewHolder type, whatever the viewType.
        ViewHolder holders = (ViewHolder) holder;

        ((ViewHolder) holder).imgvPlusExpande.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_chevron_down_black_48dp));
        ((ViewHolder) holder).tvSetDate.setText(notificationHistorData.get(position).getCreatedDate().getDateStr()+" | "+notificationHistorData.get(position).getCreatedDate().getTimeStr());
        // The last name is optional; when it is null the first name is shown alone, with no
        // trailing space and no literal "null".
        if(notificationHistorData.get(position).getAstrologerLastName()!=null){
            ((ViewHolder) holder).tvChargesforName.setText(notificationHistorData.get(position).getAstrologerFirstName()+" "+notificationHistorData.get(position).getAstrologerLastName());
        }else
        {
            ((ViewHolder) holder).tvChargesforName.setText(notificationHistorData.get(position).getAstrologerFirstName());
        }

        // A Pending review clears the entry's own isCheck unless updateUI last set the shared
        // IsCheck to true; any other status leaves the entry's flag unchanged.
        if (notificationHistorData.get(position).getReviewStatus().equalsIgnoreCase("Pending")) {
            if(!IsCheck){
                notificationHistorData.get(position).setisCheck(false);
            }
        }
        else
            if (!notificationHistorData.get(position).getReviewStatus().equalsIgnoreCase("Done")) {
                notificationHistorData.get(position).getReviewStatus().equalsIgnoreCase("NotAllowed");
            }

        // Duration is compared as a string: "0" shows a dash, exactly "1" gets the singular
        // "min.", and any other value gets "mins.", so "12" becomes "12 mins.".
        if(notificationHistorData.get(position).getDuration().equalsIgnoreCase("0"))
        {
            ((ViewHolder) holder).tvSetTimeAndDate.setText("-");
        }else
        if(notificationHistorData.get(position).getDuration().equals("1"))
        {
            ((ViewHolder) holder).tvSetTimeAndDate.setText(notificationHistorData.get(position).getDuration()+" min.");
        }else {
            ((ViewHolder) holder).tvSetTimeAndDate.setText(notificationHistorData.get(position).getDuration()+" mins.");
        }
        ((ViewHolder) holder).tvDate.setText(notificationHistorData.get(position).getCreatedDate().getDateStr());

        // Only the exact string "0" counts as zero and shows a dash; a value such as "0.00" does
        // not match and is shown as it is.
        if(notificationHistorData.get(position).getAmount().getValueStr().equalsIgnoreCase("0"))
        {
            ((ViewHolder) holder).tvSetDebit.setText("-");
        }else {
            ((ViewHolder) holder).tvSetDebit.setText(notificationHistorData.get(position).getAmount().getValueStr());
        }
        ((ViewHolder) holder).textView.setText(notificationHistorData.get(position).getDuration());

        // A space is added only when a last name exists, so the result can be appended straight
        // after the first name.
        String lastName = notificationHistorData.get(position).getAstrologerLastName()!=null ? " "+notificationHistorData.get(position).getAstrologerLastName() : "";
        // With a zero call charge only the name is shown; otherwise the name is followed by a bold
        // "@ <charge>/min" built as HTML, so a charge of "10" renders the name, then "@ 10/min" in
        // bold.
        if(notificationHistorData.get(position).getCallCharge().getValueStr().equalsIgnoreCase("0"))
        {
            ((ViewHolder) holder).tvSetDetail.setText(notificationHistorData.get(position).getAstrologerFirstName()+lastName);
        }else {
            String detailUser = "<font color=#333333>"+notificationHistorData.get(position).getAstrologerFirstName()+lastName+ "</font> <font color=#333333>"+ "<b>"+ "@ " +notificationHistorData.get(position).getCallCharge().getValueStr()+"/min"+"</b>"+"</font>";
            ((ViewHolder) holder).tvSetDetail.setText(Html.fromHtml(detailUser));
        }
        // This column depends on the call charge, not the amount: a zero charge shows a dash even
        // when the amount is nonzero, and otherwise the amount is shown.
        if(notificationHistorData.get(position).getCallCharge().getValueStr().equalsIgnoreCase("0"))
        {
            ((ViewHolder) holder).tvRuppeCharges.setText("-");
        }else
            {
            ((ViewHolder) holder).tvRuppeCharges.setText(notificationHistorData.get(position).getAmount().getValueStr());
        }


        ((ViewHolder) holder).imgvPlusExpande.setOnClickListener(holders);
        ((ViewHolder) holder).RelativeLayout.setOnClickListener(holders);
        ((ViewHolder) holder).RelativeLayoutToDisplayDetails.setVisibility(View.GONE);
        ((ViewHolder) holder).linearLayout1.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return notificationHistorData.size();
    }

    /**
     * IsCheck is stored before notifyItemChanged, so the rebind that follows already sees the new
     * value; position must be inside the list or set throws IndexOutOfBoundsException.
     */
    public void updateUI(CallingList data, int position, Boolean isCheck){
        IsCheck=isCheck;
        notificationHistorData.set(position,data);
        notifyItemChanged(position);
    }

    /**
     * An inner, non-static class so it can use the adapter's context, fonts and flag; the fonts
     * are applied once, when the holder is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tvDatetoday,tvDetail,tvTimeDate,tvDabit,tvChargesforName,tvRuppeCharges,tvDate,tvSetDate,tvSetDebit,textView,tvSetDetail,tvSetTimeAndDate,tvCurrentBalance;
        ImageView imgvPlusExpande;
        LinearLayout linearLayout1;

        RelativeLayout RelativeLayoutToDisplayDetails,RelativeLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDatetoday = itemView.findViewById(R.id.tvDatetoday);
            tvDatetoday.setTypeface(typeJosefinSemiBold);
            tvDetail = itemView.findViewById(R.id.tvDetail);
            tvDetail.setTypeface(typeJosefinSemiBold);
            tvTimeDate = itemView.findViewById(R.id.tvTimeDate);
            tvTimeDate.setTypeface(typeJosefinSemiBold);
            tvDabit = itemView.findViewById(R.id.tvDabit);
            tvDabit.setTypeface(typeJosefinSemiBold);
            imgvPlusExpande = itemView.findViewById(R.id.imgvPlusExpande);
            tvChargesforName = itemView.findViewById(R.id.tvChargesforName);
            tvChargesforName.setTypeface(JosefinSansBold);
            tvRuppeCharges = itemView.findViewById(R.id.tvRuppeCharges);
            tvRuppeCharges.setTypeface(typeJosefinSemiBold);
            linearLayout1 = itemView.findViewById(R.id.linearLayout1);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvDate.setTypeface(typeJosefinSemiBold);
            tvSetDate = itemView.findViewById(R.id.tvSetDate);
            tvSetDate.setTypeface(typeJosefinSemiBold);
            tvSetDebit = itemView.findViewById(R.id.tvSetDebit);
            tvSetDebit.setTypeface(typeJosefinSemiBold);
            textView = itemView.findViewById(R.id.textView);
            textView.setTypeface(typeJosefinSemiBold);
            tvSetDetail = itemView.findViewById(R.id.tvSetDetail);
            tvSetDetail.setTypeface(typeJosefinSemiBold);
            tvSetTimeAndDate = itemView.findViewById(R.id.tvSetTimeAndDate);
            tvSetTimeAndDate.setTypeface(typeJosefinSemiBold);
            // RelativeLayoutToDisplayDetails holds the expanded details and linearLayout1 holds
            // the summary; after a bind or a toggle exactly one of the two is visible.
            RelativeLayoutToDisplayDetails = itemView.findViewById(R.id.RelativeLayoutToDisplayDetails);
            RelativeLayout = itemView.findViewById(R.id.RelativeLayout);



        }

        @Override
        public void onClick(View view) {
            // Both the row and the chevron toggle between the collapsed and expanded details
            switch (view.getId()) {

                case R.id.RelativeLayout:
                    // Toggling only changes visibility, yet it still requires
                    // CommenUtil.networkConnectionCheck; when that is false a toast is shown and
                    // the row stays as it is.
                    if (CommenUtil.networkConnectionCheck) {


                    // Hidden details mean collapsed: the next tap turns the chevron up, shows the details
                    // and hides the summary.
                    if (RelativeLayoutToDisplayDetails.getVisibility() != View.VISIBLE) {

                        imgvPlusExpande.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_chevron_up_black_48dp));
                        RelativeLayoutToDisplayDetails.setVisibility(View.VISIBLE);
                        linearLayout1.setVisibility(View.GONE);
                        flag = false;
                    } else {
                        // Visible details mean the row is expanded, so this tap restores the down
                        // chevron and the summary and hides the details.
                        imgvPlusExpande.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_chevron_down_black_48dp));
                        linearLayout1.setVisibility(View.VISIBLE);
                        RelativeLayoutToDisplayDetails.setVisibility(View.GONE);

                        flag = true;
                    }
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                    }
                    break;
                // The same toggle as the row branch, so a tap on the chevron behaves like a tap on
                // the row; which state follows depends on the details view's visibility, not on
                // flag.
                case R.id.imgvPlusExpande:
                    if (CommenUtil.networkConnectionCheck) {


                    if (RelativeLayoutToDisplayDetails.getVisibility() != View.VISIBLE) {

                        imgvPlusExpande.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_chevron_up_black_48dp));
                        RelativeLayoutToDisplayDetails.setVisibility(View.VISIBLE);
                        linearLayout1.setVisibility(View.GONE);
                        flag = false;
                    } else {
                        imgvPlusExpande.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_chevron_down_black_48dp));
                        linearLayout1.setVisibility(View.VISIBLE);
                        RelativeLayoutToDisplayDetails.setVisibility(View.GONE);

                        flag = true;
                    }
                    }
                    else {
                        // The same no-connection message as the row branch, and the chevron stays
                        // unchanged.
                        Toast.makeText(context, context.getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }
}
