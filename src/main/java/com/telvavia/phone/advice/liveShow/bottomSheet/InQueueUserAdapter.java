/*
 * Fills each row of a RecyclerView with one queued user: a two-digit queue number, the user's
 * initial and name, a badge behind the initial and a formatted wait time. The list passed to the
 * constructor is read directly on every bind, so the owner changes rows by mutating that list and
 * then notifying the adapter. The row whose login id matches the id given at construction gets its
 * own badge drawable. Every other row gets one of four drawables, chosen at random on each bind.
 */
package com.telvavia.phone.advice.liveShow.bottomSheet;

import app.binding.InQueueUserItemBinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.telvavia.phone.advice.liveShow.model.MainQueueListData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class InQueueUserAdapter extends RecyclerView.Adapter<InQueueUserAdapter.MyViewHolder> {

    /**
     * Holds the binding for one inflated row; the constructor checks that the layout has every
     * view a row needs before any bind can run.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

       InQueueUserItemBinding binding;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Look up each required child view; a missing one fails with its resource name.
            int id = 2131364118;
            // This layout only has to exist; it is not kept in the binding.
            if ((LinearLayout) ViewBindings.findChildViewById(itemView, 2131364118) != null) {
                id = 2131365677;
                TextView txtWaitTime = (TextView) ViewBindings.findChildViewById(itemView, 2131365677);
                if (txtWaitTime != null) {
                    id = 2131365718;
                    TextView txtQueuePosition = (TextView) ViewBindings.findChildViewById(itemView, 2131365718);
                    if (txtQueuePosition != null) {
                        id = 2131366339;
                        TextView txtUserName = (TextView) ViewBindings.findChildViewById(itemView, 2131366339);
                        if (txtUserName != null) {
                            id = 2131366342;
                            TextView txtUserInitial = (TextView) ViewBindings.findChildViewById(itemView, 2131366342);
                            if (txtUserInitial != null) {
                                binding = new InQueueUserItemBinding((CardView) itemView, txtWaitTime, txtQueuePosition, txtUserName, txtUserInitial);
                                return;
                            }
                        }
                    }
                }
            }
            String resourceName = itemView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    private Context mContext;
    /**
     * Four candidate badge backgrounds, loaded once in the constructor, for rows that are not the
     * logged-in user.
     */
    private List<Drawable> alDrawable = new ArrayList<>();
    /**
     * This is the caller's list object itself, so clearing or refilling it from outside changes
     * what getItemCount and every bind see.
     */
    private List<MainQueueListData> queuedDetailItems;
    private Random randomGenerator;
    private int runningCallTime;
    /**
     * Compared as text against each row's login id to find the current user's row.
     */
    private String userLoginId = "";


    public InQueueUserAdapter(Context mContext, List<MainQueueListData> queuedDetailItems,int runningCallTime,String userLoginId) {
        this.mContext = mContext;
        this.queuedDetailItems = queuedDetailItems;
        this.runningCallTime = runningCallTime;
        alDrawable.add(ContextCompat.getDrawable(mContext, 2131233437));
        alDrawable.add(ContextCompat.getDrawable(mContext, 2131233429));
        alDrawable.add(ContextCompat.getDrawable(mContext, 2131233434));
        alDrawable.add(ContextCompat.getDrawable(mContext, 2131233431));
        randomGenerator = new Random();
        this.userLoginId = userLoginId;
    }

    @NonNull
    @Override
    public InQueueUserAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(2131559214, parent, false);
        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull InQueueUserAdapter.MyViewHolder holder, int position) {
        // Positions below 9 are zero-padded: index 0 shows "01", index 8 shows "09" and index 9
        // shows "10".
        if(holder.getBindingAdapterPosition()>=9){
            holder.binding.txtQueuePosition.setText(""+(holder.getBindingAdapterPosition()+1));
        }else {
            holder.binding.txtQueuePosition.setText("0"+(holder.getBindingAdapterPosition()+1));
        }

        // A null or empty name falls back to placeholder text, so the row never keeps the text it
        // showed before.
        if(queuedDetailItems.get(holder.getBindingAdapterPosition()).getUserName()!=null
                &&!queuedDetailItems.get(holder.getBindingAdapterPosition()).getUserName().isEmpty()){
            // Only the first character is upper-cased for the badge, e.g. "anna" gives "A"; the
            // full name is shown as given.
            holder.binding.txtUserInitial.setText(queuedDetailItems.get(holder.getBindingAdapterPosition()).getUserName().substring(0,1).toUpperCase());
            holder.binding.txtUserName.setText(queuedDetailItems.get(holder.getBindingAdapterPosition()).getUserName());
        }else {
            holder.binding.txtUserInitial.setText("A");
            holder.binding.txtUserName.setText("DemoUser");
        }


        // String.valueOf turns the row's id into text so it can be compared with the string id
        // given at construction.
        if (String.valueOf(queuedDetailItems.get(position).getUserLoginId()).equals(userLoginId)){
            holder.binding.txtUserInitial.setBackground(ContextCompat.getDrawable(mContext, 2131233438));
        }else {
            // A new random pick on every bind means a row's badge colour can change whenever it is
            // rebound, for example after getRunningCallTime.
            int index = randomGenerator.nextInt(alDrawable.size());
            Drawable drawable = alDrawable.get(index);
            holder.binding.txtUserInitial.setBackground(drawable);
        }

        // An empty wait time clears the text, so a reused row never keeps an earlier user's time.
        if (!TextUtils.isEmpty(queuedDetailItems.get(position).getWaitTime())) {
            try {
                // "HH" is a 24-hour field read back with Calendar.HOUR_OF_DAY, so "12:05:30" shows as
                // "12h : 05m : 30s". Text that does not parse is shown raw.
                Date d = new SimpleDateFormat("HH:mm:ss").parse(queuedDetailItems.get(position).getWaitTime());
                Calendar cal = Calendar.getInstance();
                if (d != null) {
                    cal.setTime(d);
                    holder.binding.txtWaitTime.setText(String.format("%02dh : %02dm : %02ds", cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), cal.get(Calendar.SECOND)));
                } else {
                    holder.binding.txtWaitTime.setText(queuedDetailItems.get(position).getWaitTime());
                }
            } catch (Exception e) {
                holder.binding.txtWaitTime.setText(queuedDetailItems.get(position).getWaitTime());
            }

        } else {
            holder.binding.txtWaitTime.setText("");
        }
    }

    /**
     * Stores the value and rebinds every row, which also re-picks the badge colours of all rows
     * except the current user's.
     */
    public void getRunningCallTime(int time) {
        this.runningCallTime = time;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return queuedDetailItems.size();
    }


    @Override
    public long getItemId(int position) {
        // Item ids are just positions, so they follow a row's place in the list rather than the
        // user in it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only reuses a holder for the same
        // position and never shares one between rows.
        return position;
    }

}
