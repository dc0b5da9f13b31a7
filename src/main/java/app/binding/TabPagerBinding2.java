/*
 * Inflates a tabbed screen, checks its six required children, and exposes the tab strip, pager,
 * two texts and an icon, along with two extra views its constructor looks up by id. tabLayout and
 * viewPager are second names for tabs and pager, so either pair reaches the same objects. A
 * missing required child raises a NullPointerException naming it, while the two extra views are
 * not checked.
 */
package app.binding;

import com.telvavia.phone.advice.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding2 implements ViewBinding {
    public final RelativeLayout root;
    public final TabLayout tabs;
    public final TextView titleText;
    public final ImageView icon;
    public final TextView subtitleText;
    public final ViewPager2 pager;

  // Views its other screens read, found under the root.
  public final View actionButton;
  public final View backButton;
  public final com.google.android.material.tabs.TabLayout tabLayout;
  public final ViewPager2 viewPager;

    public TabPagerBinding2(RelativeLayout root, TabLayout tabs, TextView titleText, ImageView icon, TextView subtitleText, ViewPager2 pager) {
        this.root = root;
        this.tabs = tabs;
        this.titleText = titleText;
        this.icon = icon;
        this.subtitleText = subtitleText;
        this.pager = pager;
    // findViewById returns null when the id is absent, so actionButton or backButton may be null
    // with no error raised here.
    this.actionButton = root.findViewById(R.id.actionButton);
    this.backButton = root.findViewById(R.id.backButton);
    // These are the same objects as tabs and pager, stored again under the names other screens
    // read.
    this.tabLayout = tabs;
    this.viewPager = pager;
    }

    public static TabPagerBinding2 inflate(LayoutInflater inflater) {
        int rid;
        // A null parent with attach false leaves attaching the root to the caller; the cast in the
        // return needs a RelativeLayout.
        View rootView = inflater.inflate(2131559090, null, false);
        _missingId:
        {
            TabLayout tabs = ViewBindings.findChildViewById(rootView, rid = 2131362811);
            if (tabs == null) {
                break _missingId;
            }
            TextView titleText = ViewBindings.findChildViewById(rootView, rid = 2131362823);
            if (titleText == null) {
                break _missingId;
            }
            ImageView icon = ViewBindings.findChildViewById(rootView, rid = 2131363375);
            if (icon == null) {
                break _missingId;
            }
            // The Toolbar is required but not kept; its absence still stops inflation, with its id
            // in the message.
            if ((Toolbar) ViewBindings.findChildViewById(rootView, rid = 2131365500) == null) {
                break _missingId;
            }
            TextView subtitleText = ViewBindings.findChildViewById(rootView, rid = 2131365504);
            if (subtitleText == null) {
                break _missingId;
            }
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, rid = 2131367109);
            if (pager == null) {
                break _missingId;
            }
            // Runs only when all six lookups found a view; the constructor then performs its own
            // two unchecked lookups.
            return new TabPagerBinding2((RelativeLayout) rootView, tabs, titleText, icon, subtitleText, pager);
        }
        String missingId = rootView.getResources().getResourceName(rid);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return root;
    }

}
