/*
 * Pages through an array of drawable resource ids for a ViewPager, showing one image per page.
 * instantiateItem inflates a page, sets the id at that position as the image's background, adds
 * the page to the container and returns the view itself as the page key. That is why
 * isViewFromObject compares by identity and destroyItem removes that same view.
 */
package com.telvavia.phone.advice.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telvavia.phone.advice.R;

public class Login_ScreenPagerView_Adapter extends PagerAdapter {
    Context context;
    int[] pagerBeanarry;
    LayoutInflater inflater;

    public Login_ScreenPagerView_Adapter(Context context, int[] pagerBeanarry) {
        this.pagerBeanarry = pagerBeanarry;
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return this.pagerBeanarry.length;
    }

    public boolean isViewFromObject(View view, Object object) {
        return (view == (View) object);
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    public Object instantiateItem(ViewGroup container, int position) {
        View view = this.inflater.inflate(R.layout.viewpager_adapter, container, false);
        ((ImageView) view.findViewById(R.id.imvPagerViewImage)).setBackgroundResource(this.pagerBeanarry[position]);
        container.addView(view);
        return view;
    }

    /**
     * -2 is PagerAdapter.POSITION_NONE, so every page is rebuilt when notifyDataSetChanged is
     * called.
     */
    public int getItemPosition(Object object) {
        return -2;
    }
}
