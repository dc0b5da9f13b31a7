/*
 * Supplies ViewPager pages in one of two modes, fixed at construction. In mode 0, items is a List
 * of drawable ids, and each page shows one of them in an ImageView with a click listener. In mode
 * 1, items is an int array, and each id becomes a page background. Every override switches on mode
 * to pick the cast and the layout.
 */
package app.ui.carousel;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.PagerAdapter;

import app.matchmaking.DispatchClickListener;

import java.util.ArrayList;
import java.util.List;

public final class CarouselPagerAdapter extends PagerAdapter {

    public final int mode;
    public LayoutInflater inflater;
    public Object items;

    /**
     * Leaves inflater and items null, so both public fields must be set before the pager asks for
     * pages.
     */
    public CarouselPagerAdapter() {
        this.mode = 1;
    }

    public CarouselPagerAdapter(FragmentActivity context, ArrayList newItems) {
        this.mode = 0;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = newItems;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        switch (this.mode) {
            case 0:
                // Mode 0 pages must have a LinearLayout root, or this cast throws
                // ClassCastException.
                container.removeView((LinearLayout) object);
                return;
            default:
                container.removeView((View) object);
                return;
        }
    }

    @Override
    public final int getCount() {
        switch (this.mode) {
            case 0:
                return ((List) this.items).size();
            default:
                return ((int[]) this.items).length;
        }
    }

    @Override
    public int getItemPosition(Object object) {
        switch (this.mode) {
            case 1:
                // POSITION_NONE makes the ViewPager discard and rebuild every page on
                // notifyDataSetChanged, so a replaced array shows at once. Mode 0 keeps the
                // default, which treats pages as unchanged.
                return POSITION_NONE;
            default:
                return super.getItemPosition(object);
        }
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        switch (this.mode) {
            case 0:
                View inflateRootView = inflater.inflate(2131558733, container, false);
                ImageView photoImageView = inflateRootView.findViewById(2131363394);
                // Unboxes the list entry, so a null element throws, and so does any element that
                // is not an Integer.
                photoImageView.setImageResource((Integer) ((List) items).get(position));
                photoImageView.setOnClickListener(new DispatchClickListener(1));
                container.addView(inflateRootView);
                return inflateRootView;
            default:
                View rootView = this.inflater.inflate(2131559314, container, false);
                int id = 2131363432;
                ImageView contentPhotoImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
                // A layout without the required child fails at once, with an exception that names
                // the missing ID's resource.
                if (contentPhotoImg == null) {
                    String missingId = rootView.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
                // This cast requires the mode 1 layout root to be a RelativeLayout.
                RelativeLayout contentPhotoLayout = (RelativeLayout) rootView;
                contentPhotoImg.setBackgroundResource(((int[]) this.items)[position]);
                container.addView(contentPhotoLayout);
                return contentPhotoLayout;
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        switch (this.mode) {
            case 0:
                // Both modes return the page's root view from instantiateItem, so checking
                // identity is enough.
                return view == object;
            default:
                return view == object;
        }
    }

    @Override
    public Parcelable saveState() {
        switch (this.mode) {
            case 0:
                Bundle bundle = (Bundle) super.saveState();
                if (bundle != null) {
                    // Clears the states entry in any bundle the superclass returns, so no saved
                    // page states are restored; a null result is passed through unchanged.
                    bundle.putParcelableArray("states", null);
                }
                return bundle;
            default:
                return super.saveState();
        }
    }
}
