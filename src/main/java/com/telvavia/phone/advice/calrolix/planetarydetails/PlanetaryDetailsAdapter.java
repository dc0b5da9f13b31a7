/*
 * Shows a list of PlanetData entries in a RecyclerView, one inflated row per entry.
 * onCreateViewHolder inflates a row, and the ViewHolder constructor looks up its text views once.
 * onBindViewHolder then passes the entry to setData, which fills the texts, and applies fonts
 * loaded from assets. Tapping a row's sign name shows or hides a detail section inside that row.
 * The adapter keeps the caller's list object itself, so the row count follows that list's current
 * size.
 */
package com.telvavia.phone.advice.calrolix.planetarydetails;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.calrolix.apicall.birthdetails.beandata.PlanetData;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class PlanetaryDetailsAdapter extends RecyclerView.Adapter<PlanetaryDetailsAdapter.ViewHolder>
{

    private Typeface typeJosefinRegular;
    ArrayList<PlanetData> mValues;
    Context mContext;



    /**
     * Keeps the given list reference, so a caller who changes it must notify the adapter for rows
     * to update.
     */
    public PlanetaryDetailsAdapter(Context context, ArrayList<PlanetData> values) {
        mValues = values;
        mContext = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_planetarylistview, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {


        // Position must lie inside the list, or get throws. The row is filled before the fonts are
        // set.
        holder.setData(mValues.get(position));


        // Both fonts are read from the assets folder again on every bind, so a row scrolling back
        // into view loads them again.
        Typeface face = Typeface.createFromAsset(mContext.getAssets(), "OPENSANS-SEMIBOLD.TTF");
        Typeface face1 = Typeface.createFromAsset(mContext.getAssets(), "OPENSANS-REGULAR.TTF");

        // The name and the sign get the semibold face, and the degree text gets the regular one.
        holder.tv_planetname.setTypeface(face);
        holder.tv_planetfulldegree.setTypeface(face1);
        holder.tv_sunsignname.setTypeface(face);



    }



    @Override
    public int getItemCount() {
        return mValues.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        public TextView tv_planetname;
        public TextView tv_planetfulldegree;
        public TextView tv_sunsignname;


        public LinearLayout lnr_sun;
        public TextView tv_isretro;
        public TextView tv_speed;
        public TextView tv_signlord;
        public TextView tv_nakshatra;
        public TextView tv_nakshatralord;
        public TextView tv_house;



        PlanetData item;

        /**
         * Runs once per inflated row. Reused holders keep these lookups and only pass through
         * setData.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);


            tv_planetname=itemView.findViewById(R.id.tv_planetname);
            tv_planetfulldegree=itemView.findViewById(R.id.tv_planetfulldegree);
            tv_sunsignname=itemView.findViewById(R.id.tv_sunsignname);

            lnr_sun=itemView.findViewById(R.id.lnr_sun);

            tv_isretro=itemView.findViewById(R.id.tv_isretro);
            tv_speed=itemView.findViewById(R.id.tv_speed);
            tv_signlord=itemView.findViewById(R.id.tv_signlord);
            tv_nakshatra=itemView.findViewById(R.id.tv_nakshatra);
            tv_nakshatralord=itemView.findViewById(R.id.tv_nakshatralord);
            tv_house=itemView.findViewById(R.id.tv_house);


        }

        @Override
        public void onClick(View v) {

        }

        /**
         * This state belongs to the holder, not the entry, and setData does not reset it. A reused
         * holder therefore keeps the toggle state it had for its previous entry.
         */
        boolean clicked =false;

        public void setData(PlanetData item) {

            this.item=item;

            tv_planetname.setText(item.getName());

            // The pattern prints up to two decimals and drops trailing zeros. For example, 123.456
            // becomes "123.46" and 30.0 becomes "30". Values below one have no leading zero, so
            // 0.5 becomes ".5".
            DecimalFormat decimalFormat = new DecimalFormat("##.##");
            DecimalFormat decimalFormat1 = new DecimalFormat("##.##");



            // Joins the full and the normalised degree. For example, 245.678 and 5.678 give
            // "245.68 - 5.68".
            tv_planetfulldegree.setText(decimalFormat.format((item.getFullDegree()))+" - "+decimalFormat1.format(item.getNormDegree()));


            if(item.getIsRetro())
            {
                tv_isretro.setText(R.string.yes);

            }
            else
            {
                tv_isretro.setText(R.string.no);
            }


            // Uses the same pattern, so a speed of 1.0 shows as "1".
            DecimalFormat decimalFormat2 = new DecimalFormat("##.##");
            tv_speed.setText(decimalFormat2.format((item.getSpeed())));

            tv_signlord.setText(item.getSignLord());
            tv_sunsignname.setText(item.getSign());
            tv_nakshatra.setText(item.getNakshatra());
            tv_nakshatralord.setText(item.getNakshatraLord());

            // The house number is turned into a String first, because setText with an int would be
            // read as a string resource id.
            tv_house.setText( String.valueOf(item.getHouse()));


            // Toggles the sign details section and the arrow drawable
            tv_sunsignname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While clicked is false, the first tap takes the else branch, which hides the
                    // section and shows the up arrow. The next tap shows the section again with
                    // the down arrow. Each bind replaces the listener, but it still reads the
                    // holder's clicked field.
                    if(clicked)
                    {
                        lnr_sun.setVisibility(View.VISIBLE);
                        tv_sunsignname.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.trianle_down_outline, 0);

                        clicked =false;
                    }
                    else
                    {
                        lnr_sun.setVisibility(View.GONE);
                        tv_sunsignname.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.triangle_up_outline, 0);

                        clicked =true;
                    }

                }
            });

        }
    }



}
