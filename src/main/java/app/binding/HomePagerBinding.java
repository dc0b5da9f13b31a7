/*
 * Holds typed references to the views of a layout so code can reach them through fields instead of
 * id lookups. Each field is final and is set once by the constructor from its matching parameter,
 * with no lookups or checks of its own. getRoot returns the outer ConstraintLayout that the
 * ViewBinding interface requires. One area is held as a nested EmptyStateBinding rather than as a
 * plain view, and the rest are widgets and containers of many classes.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import me.relex.circleindicator.CircleIndicator3;

/**
 * The class performs no view lookup. Whoever constructs it supplies every view, and nothing here
 * confirms that they belong to one layout or to each other.
 */
public final class HomePagerBinding implements ViewBinding {
    /**
     * The outer view returned by getRoot. It is a ConstraintLayout, separate from the
     * RelativeLayout field rootLayout and the ConstraintLayout field homeLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LottieAnimationView lottieAnimation;
    /**
     * One of two ViewPager2 fields, the other being viewPager. The binding links neither to an
     * adapter, to pageIndicator or to popularTab.
     */
    @NonNull
    public final ViewPager2 consolePager2;
    /**
     * The many TextView fields named by ordinal carry no behavior here; only the constructor's
     * parameter position ties each one to its view.
     */
    @NonNull
    public final TextView oneText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final ConstraintLayout searchStartLayout;
    /**
     * Six numbered RecyclerView fields plus recyclerView are held, and none of them gets an
     * adapter or layout manager here.
     */
    @NonNull
    public final RecyclerView firstRecycler;
    @NonNull
    public final RecyclerView secondRecycler;
    @NonNull
    public final ConstraintLayout searchCurrentLayout;
    /**
     * Two card containers of different classes are held: consoleFrame is an androidx CardView and
     * galleryFrame a MaterialCardView.
     */
    @NonNull
    public final CardView consoleFrame;
    /**
     * An ImageView, not a Button; this class sets no click handling on it.
     */
    @NonNull
    public final ImageView settingsButton;
    @NonNull
    public final ProgressBar searchProgress;
    @NonNull
    public final ConstraintLayout searchAfterLayout;
    @NonNull
    public final ConstraintLayout updateCheckLayout;
    @NonNull
    public final RecyclerView thirdRecycler;
    /**
     * Page indicator from the circleindicator library, built for ViewPager2; no pager is attached
     * to it here.
     */
    @NonNull
    public final CircleIndicator3 pageIndicator;
    /**
     * TabLayout held as passed; nothing here adds tabs or connects it to a pager.
     */
    @NonNull
    public final TabLayout popularTab;
    @NonNull
    public final ImageView bellIcon;
    @NonNull
    public final ImageView messageIcon;
    @NonNull
    public final ImageView searchSettingIcon;
    @NonNull
    public final ImageView searchTargetIcon;
    @NonNull
    public final ImageView topBackground;
    @NonNull
    public final FrameLayout gameStateFrame;
    /**
     * Held as an EmptyStateBinding object rather than a view, so its views are reached through
     * that binding and not through this class.
     */
    @NonNull
    public final EmptyStateBinding defaultLayout;
    @NonNull
    public final NestedScrollView searchMainLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView fifthText;
    @NonNull
    public final RecyclerView fourthRecycler;
    /**
     * Three ProgressBar fields are kept, searchProgress, homeProgress and loadingProgress, and the
     * binding shows or hides none of them.
     */
    @NonNull
    public final ProgressBar homeProgress;
    /**
     * Typed ConstraintLayout; the field of type SwipeRefreshLayout is swipeRefresh.
     */
    @NonNull
    public final ConstraintLayout refreshLayout;
    @NonNull
    public final ProgressBar loadingProgress;
    /**
     * A RelativeLayout, as is rootLayout; both are plain containers with no behavior set here.
     */
    @NonNull
    public final RelativeLayout loadingWidget;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView fifthRecycler;
    @NonNull
    public final RecyclerView sixthRecycler;
    @NonNull
    public final MaterialCardView galleryFrame;
    @NonNull
    public final ConstraintLayout topLayer;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final ImageView gameStateIcon;
    @NonNull
    public final MaterialTextView gameStateTitle;
    @NonNull
    public final TextView sixthText;
    /**
     * The binding registers no refresh listener on this widget.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final ConstraintLayout homeLayout;
    /**
     * A MaterialTextView, like gameStateTitle, widgetTitle, settingTitle, yellowText and
     * footerTitle. All of them work as ordinary TextViews, because MaterialTextView extends
     * AppCompatTextView.
     */
    @NonNull
    public final MaterialTextView blueText;
    @NonNull
    public final TextView seventhText;
    @NonNull
    public final TextView eighthText;
    @NonNull
    public final TextView ninthText;
    @NonNull
    public final TextView tenthText;
    @NonNull
    public final TextView eleventhText;
    @NonNull
    public final MaterialTextView widgetTitle;
    @NonNull
    public final TextView twelfthText;
    @NonNull
    public final MaterialTextView settingTitle;
    @NonNull
    public final TextView thirteenthText;
    @NonNull
    public final TextView fourteenthText;
    @NonNull
    public final TextView fifteenthText;
    @NonNull
    public final MaterialTextView yellowText;
    @NonNull
    public final TextView sixteenthText;
    @NonNull
    public final MaterialTextView footerTitle;
    @NonNull
    public final TextView seventeenthText;
    @NonNull
    public final TextView eighteenthText;
    @NonNull
    public final TextView nineteenthText;
    @NonNull
    public final TextView twentiethText;
    /**
     * Last field, matching the last constructor parameter. Parameter order follows this field
     * order, so a new view must be added to both lists in the same position.
     */
    @NonNull
    public final ConstraintLayout bottomLayout;

    public HomePagerBinding(@NonNull ConstraintLayout rootView,
                            @NonNull LottieAnimationView lottieAnimation,
                            @NonNull ViewPager2 consolePager2,
                            @NonNull TextView oneText,
                            @NonNull TextView secondText,
                            @NonNull TextView thirdText,
                            @NonNull TextView fourthText,
                            @NonNull ConstraintLayout searchStartLayout,
                            @NonNull RecyclerView firstRecycler,
                            @NonNull RecyclerView secondRecycler,
                            @NonNull ConstraintLayout searchCurrentLayout,
                            @NonNull CardView consoleFrame,
                            @NonNull ImageView settingsButton,
                            @NonNull ProgressBar searchProgress,
                            @NonNull ConstraintLayout searchAfterLayout,
                            @NonNull ConstraintLayout updateCheckLayout,
                            @NonNull RecyclerView thirdRecycler,
                            @NonNull CircleIndicator3 pageIndicator,
                            @NonNull TabLayout popularTab,
                            @NonNull ImageView bellIcon,
                            @NonNull ImageView messageIcon,
                            @NonNull ImageView searchSettingIcon,
                            @NonNull ImageView searchTargetIcon,
                            @NonNull ImageView topBackground,
                            @NonNull FrameLayout gameStateFrame,
                            @NonNull EmptyStateBinding defaultLayout,
                            @NonNull NestedScrollView searchMainLayout,
                            @NonNull RecyclerView recyclerView,
                            @NonNull TextView fifthText,
                            @NonNull RecyclerView fourthRecycler,
                            @NonNull ProgressBar homeProgress,
                            @NonNull ConstraintLayout refreshLayout,
                            @NonNull ProgressBar loadingProgress,
                            @NonNull RelativeLayout loadingWidget,
                            @NonNull RelativeLayout rootLayout,
                            @NonNull RecyclerView fifthRecycler,
                            @NonNull RecyclerView sixthRecycler,
                            @NonNull MaterialCardView galleryFrame,
                            @NonNull ConstraintLayout topLayer,
                            @NonNull ViewPager2 viewPager,
                            @NonNull ImageView gameStateIcon,
                            @NonNull MaterialTextView gameStateTitle,
                            @NonNull TextView sixthText,
                            @NonNull SwipeRefreshLayout swipeRefresh,
                            @NonNull ConstraintLayout homeLayout,
                            @NonNull MaterialTextView blueText,
                            @NonNull TextView seventhText,
                            @NonNull TextView eighthText,
                            @NonNull TextView ninthText,
                            @NonNull TextView tenthText,
                            @NonNull TextView eleventhText,
                            @NonNull MaterialTextView widgetTitle,
                            @NonNull TextView twelfthText,
                            @NonNull MaterialTextView settingTitle,
                            @NonNull TextView thirteenthText,
                            @NonNull TextView fourteenthText,
                            @NonNull TextView fifteenthText,
                            @NonNull MaterialTextView yellowText,
                            @NonNull TextView sixteenthText,
                            @NonNull MaterialTextView footerTitle,
                            @NonNull TextView seventeenthText,
                            @NonNull TextView eighteenthText,
                            @NonNull TextView nineteenthText,
                            @NonNull TextView twentiethText,
                            @NonNull ConstraintLayout bottomLayout) {
        // Each assignment copies one reference, so the binding shares the very view objects the
        // caller passed in and owns none of them.
        this.rootView = rootView;
        this.lottieAnimation = lottieAnimation;
        this.consolePager2 = consolePager2;
        this.oneText = oneText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.searchStartLayout = searchStartLayout;
        this.firstRecycler = firstRecycler;
        this.secondRecycler = secondRecycler;
        this.searchCurrentLayout = searchCurrentLayout;
        this.consoleFrame = consoleFrame;
        this.settingsButton = settingsButton;
        this.searchProgress = searchProgress;
        this.searchAfterLayout = searchAfterLayout;
        this.updateCheckLayout = updateCheckLayout;
        this.thirdRecycler = thirdRecycler;
        this.pageIndicator = pageIndicator;
        this.popularTab = popularTab;
        this.bellIcon = bellIcon;
        this.messageIcon = messageIcon;
        this.searchSettingIcon = searchSettingIcon;
        this.searchTargetIcon = searchTargetIcon;
        this.topBackground = topBackground;
        this.gameStateFrame = gameStateFrame;
        this.defaultLayout = defaultLayout;
        this.searchMainLayout = searchMainLayout;
        this.recyclerView = recyclerView;
        this.fifthText = fifthText;
        this.fourthRecycler = fourthRecycler;
        this.homeProgress = homeProgress;
        this.refreshLayout = refreshLayout;
        this.loadingProgress = loadingProgress;
        this.loadingWidget = loadingWidget;
        this.rootLayout = rootLayout;
        this.fifthRecycler = fifthRecycler;
        this.sixthRecycler = sixthRecycler;
        this.galleryFrame = galleryFrame;
        this.topLayer = topLayer;
        this.viewPager = viewPager;
        this.gameStateIcon = gameStateIcon;
        this.gameStateTitle = gameStateTitle;
        this.sixthText = sixthText;
        this.swipeRefresh = swipeRefresh;
        this.homeLayout = homeLayout;
        this.blueText = blueText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
        this.tenthText = tenthText;
        this.eleventhText = eleventhText;
        this.widgetTitle = widgetTitle;
        this.twelfthText = twelfthText;
        this.settingTitle = settingTitle;
        this.thirteenthText = thirteenthText;
        this.fourteenthText = fourteenthText;
        this.fifteenthText = fifteenthText;
        this.yellowText = yellowText;
        this.sixteenthText = sixteenthText;
        this.footerTitle = footerTitle;
        this.seventeenthText = seventeenthText;
        this.eighteenthText = eighteenthText;
        this.nineteenthText = nineteenthText;
        this.twentiethText = twentiethText;
        this.bottomLayout = bottomLayout;
    }

    /**
     * Satisfies ViewBinding by returning rootView, the outer ConstraintLayout, typed here as View.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
