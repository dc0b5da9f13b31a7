/*
 * Supplies ViewPager pages, one for each drawable id in the given list. Each page inflates the
 * flipcardkarma layout, shows its image and is added to the container. Removing a page takes that
 * same view out again. The page count is the list's size, read again at each call.
 */
package com.telvavia.phone.advice.karmaanddestiny;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList;

import java.util.List;

public class SlidePageFragmentKarmaAdapter extends PagerAdapter {

    Context mContext;
    LayoutInflater mLayoutInflater;
    private List<Integer> ImagesArray;
    private FilterFieldsForAstroList filterFields ;
    private FirebaseAnalytics mFirebaseAnalytics;

    public SlidePageFragmentKarmaAdapter(Context context, List<Integer> ImagesArray) {
        this.mContext = context;
        // The inflater is fetched once here and reused for every page.
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.ImagesArray = ImagesArray;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);

    }

    @Override
    public int getCount() {
        return ImagesArray.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated view itself, so an identity comparison matches a
        // page to its key. The cast assumes the layout's root is a LinearLayout.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = mLayoutInflater.inflate(R.layout.flipcardkarma, container, false);
        ImageView imgvFlipImage = (ImageView) itemView.findViewById(R.id.imgvFlipImage);
        imgvFlipImage.setImageResource(ImagesArray.get(position));
        imgvFlipImage.setOnClickListener(v -> {
        });
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }

    @Override
    public Parcelable saveState() {
        Bundle bundle = (Bundle) super.saveState();
        // When a bundle exists, its "states" entry is set to null so that no per-page state is
        // carried into a restore.
        if(bundle!=null)
        {
            bundle.putParcelableArray("states", null);
        }

        return bundle;
    }
}
