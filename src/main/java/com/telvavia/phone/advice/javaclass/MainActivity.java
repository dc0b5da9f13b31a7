/*
 * Hosts one fragment at a time in the container and keeps the bottom bar, toolbar title and back
 * handling in step with it. The bottom bar's listener (onTabSelected) is the only place that swaps
 * fragments; selectTab and callreadfragment only move the bar's selection and rely on it reaching
 * that listener. showTab records the shown tab in selectedTab, which onBackPressed reads. Back
 * first closes an open drawer, then returns to the home tab, and only then leaves the activity.
 */
package com.telvavia.phone.advice.javaclass;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.fragmentsclass.Astrologerslist;
import com.telvavia.phone.advice.fragmentsclass.HomeFragment;
import com.telvavia.phone.advice.fragmentsclass.MyAccount;
import com.telvavia.phone.advice.fragmentsclass.ReadFragment;
import com.telvavia.phone.advice.supportlayout.ExtendedBottomNavigationView;

import butterknife.ButterKnife;

/**
 * The older home screen that the older sign-up and login screens open (GettingFirstName,
 * NewLoginScreen, NewSignUp, Onboarding, ...): a toolbar with the wallet, a drawer, four tabs
 * (home, astrologers, read, my account) and a footer that shows a queued consultation. The
 * Galaxy banners of the home tab switch to the read tab (callreadfragment).
 */
public class MainActivity extends AppCompatActivity {

    /**
     * These are tab positions used by selectTab and selectedTab, not menu item ids; selectTab maps
     * them to ids.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_ASTROLOGERS = 1;
    public static final int TAB_READ = 2;
    public static final int TAB_ACCOUNT = 3;

    // Views bound by MainActivity_ViewBinding (ButterKnife).
    public ImageView ipl_icon_image;
    public TextView tvUserWallet;
    public ExtendedBottomNavigationView bottomNavigationView;
    public RecyclerView reclDrawerPanel;
    public Toolbar tool_bar;
    public TextView toolbar_title;
    public TextView mAstrologerNameText;
    public TextView mQueueNumberText;
    public TextView mWaitTimeText;
    public TextView mAstroNameText;
    public TextView mAstroQueueLabelText;
    public TextView mQueueProgressLabelText;
    public TextView mAstroLabelText;
    public TextView mAstroLabeleNameText;
    public TextView mAstroWaitLabelText;
    public TextView mQueueProgressText;
    public DrawerLayout mDrawerLayout;
    public RelativeLayout mQueueFooterRelative;
    public RelativeLayout mQueueInfoRelative;
    public RelativeLayout mCallInProgressRelative;
    public Button mCancelQueueButton;
    public TextView astro_offline_text;
    public RelativeLayout astrologer_offline_relative;
    public Button mOfflineCancelQueueButton;

    /**
     * Only showTab changes this, so it names the tab whose fragment was shown last.
     */
    public int selectedTab = TAB_HOME;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_javaclass);
        ButterKnife.bind(this);
        setSupportActionBar(tool_bar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        tool_bar.setNavigationIcon(R.drawable.screens_tab_icon);
        // The drawer is opened from the toolbar's navigation icon, from the start edge.
        tool_bar.setNavigationOnClickListener(v -> mDrawerLayout.openDrawer(GravityCompat.START));
        reclDrawerPanel.setLayoutManager(new LinearLayoutManager(this));
        bottomNavigationView.setOnItemSelectedListener(this::onTabSelected);
        // Cancelling the queue only takes the footer away here; the queue screen cancels it.
        mCancelQueueButton.setOnClickListener(v -> hideQueueFooter());
        mOfflineCancelQueueButton.setOnClickListener(v -> hideQueueFooter());
        // Skipped on recreation, where the fragment manager puts back the fragment that was in the
        // container.
        if (savedInstanceState == null) {
            selectTab(TAB_HOME);
        }
    }

    /** Shows the read tab (the articles and readings the Galaxy banners point to). */
    public void callreadfragment() {
        selectTab(TAB_READ);
    }

    /**
     * Any value other than the three non-home constants falls to the default, so both TAB_HOME
     * and, say, 7 select the home item.
     */
    public void selectTab(int tab) {
        int itemId;
        switch (tab) {
            case TAB_ASTROLOGERS:
                itemId = R.id.menu_astrologers;
                break;
            case TAB_READ:
                itemId = R.id.menu_read;
                break;
            case TAB_ACCOUNT:
                itemId = R.id.menu_account;
                break;
            default:
                itemId = R.id.menu_home;
                break;
        }
        bottomNavigationView.setSelectedItemId(itemId);
    }

    /**
     * A new fragment is made on every selection; any id outside the four menu items returns false,
     * marking the selection as not handled.
     */
    private boolean onTabSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_home) {
            showTab(TAB_HOME, new HomeFragment(), R.string.screens_tab_home);
        } else if (id == R.id.menu_astrologers) {
            showTab(TAB_ASTROLOGERS, new Astrologerslist(), R.string.screens_tab_astrologers);
        } else if (id == R.id.menu_read) {
            showTab(TAB_READ, new ReadFragment(), R.string.screens_tab_read);
        } else if (id == R.id.menu_account) {
            showTab(TAB_ACCOUNT, new MyAccount(), R.string.screens_tab_account);
        } else {
            return false;
        }
        return true;
    }

    /**
     * The replace removes the previous fragment, and nothing is added to the back stack, so back
     * never pops fragments; onBackPressed handles the way back to home instead.
     */
    private void showTab(int tab, Fragment fragment, int titleRes) {
        selectedTab = tab;
        toolbar_title.setText(titleRes);
        // Allowing state loss lets a swap made after the state was saved go through without an
        // exception, at the risk that it is not kept if the activity is restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.legacyMainContainer, fragment)
                .commitAllowingStateLoss();
    }

    /**
     * Only the outer footer layout is hidden; the queue texts and inner layouts are left as they
     * are.
     */
    public void hideQueueFooter() {
        mQueueFooterRelative.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        // From any non-home tab, back goes to the home tab first, so leaving the activity always
        // takes one more press from there.
        if (selectedTab != TAB_HOME) {
            selectTab(TAB_HOME);
            return;
        }
        super.onBackPressed();
    }
}
