/*
 * Shows a full-screen onboarding pager and then hands the user on to sign-up. onCreate logs an
 * analytics event, then init picks the image list by the stored country short name (IN or not) and
 * wires up the pager and circle indicator. The page-change listener tracks currentPage and whether
 * the fifth page (index 4) is showing. Skip, Next on index 4 and a repeated scroll on index 4 each
 * log their own event, then build the same task stack with LoginSignUpActivity above MainActivity
 * and finish this activity.
 */
package com.telvavia.phone.advice.javaclass;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.TaskStackBuilder;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.adapters.OnBoardingNriFragmentAdapter;
import com.telvavia.phone.advice.interfaces.onNextClickOnBoardinterface;
import com.telvavia.phone.advice.interfaces.onSkipClickOnBoardingInterface;
import com.telvavia.phone.advice.loginsignup.LoginSignUpActivity;
import com.telvavia.phone.advice.services.Preferences;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

public class OnBoard_Information extends AppCompatActivity implements onSkipClickOnBoardingInterface, onNextClickOnBoardinterface {
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    int currentPosition;
    /**
     * pageselected and pageselectednri are true while index 4 is showing, for IN and non-IN users.
     * firstTime and firsttimenri are toggled by scroll-state changes on that page, so only every
     * second change schedules the exit.
     */
    boolean pageselected;
    boolean pageselectednri;
    boolean firstTime, firsttimenri;
    String pageselect_screen;
    ArrayList<Integer> ImagesArray = new ArrayList<>();
    ArrayList<Integer> NriImagesArray = new ArrayList<>();
    private Integer arrayLength;
    private FirebaseAnalytics mFirebaseAnalytics;


    /**
     * Five drawables for IN users. init copies them into ImagesArray, and that list's size becomes
     * arrayLength.
     */
    private static final Integer[] XMEN = {
            R.drawable.calrolix,
            R.drawable.firstconsult,
            R.drawable.consultonb,
            R.drawable.welcomeonb,
            R.drawable.registeronb
    };

    /**
     * Five drawables for users whose country short name is not IN. init copies them into
     * NriImagesArray.
     */
    private static final Integer[] nriimages = {
            R.drawable.welcomeonb,
            R.drawable.consultonb,
            R.drawable.rechargeonb,
            R.drawable.nri,
            R.drawable.registeronb};
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    /**
     * Index of the page showing. onPageSelected keeps it in step with swipes and onNextClick
     * advances it. It starts at the first page.
     */
    int currentPage = 0;
    String n = " ";
    private int CurrentselectedPage;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Copies XMEN into a new list on each call, so callers can change the result without touching
     * the static array.
     */
    public ArrayList<Integer> DataViewPager() {
        ArrayList<Integer> listurlnewversion = new ArrayList<>();
        for (int arrayVar : XMEN) {
            listurlnewversion.add(arrayVar);
        }

        return listurlnewversion;
    }

    /**
     * Same copy as DataViewPager, but over nriimages.
     */
    public ArrayList<Integer> DataViewPagerForNri() {
        ArrayList<Integer> listurlnewversion = new ArrayList<>();
        for (int arrayVar : nriimages) {
            listurlnewversion.add(arrayVar);
        }

        return listurlnewversion;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, or the framework throws. The
        // fullscreen flag hides the status bar behind the pager.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.onboard_information);
        // Binding must follow setContentView so the pager and indicator views exist. init below
        // relies on both fields being set.
        ButterKnife.bind(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        final Bundle params = new Bundle();
        // Logs one event per creation, with an empty parameter bundle, under the name held in the
        // OnBoard_Information string resource.
        mFirebaseAnalytics.logEvent(getResources().getString(R.string.OnBoard_Information), params);

        init();
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {


            }

            @Override
            public void onPageSelected(final int position) {

                // Keeping currentPage in step with swipes lets onNextClick continue from the page
                // the user swiped to, not from its own count.
                currentPage = position;

                // The country is read again on each page change. Only the flag pair that matches
                // the current country is touched.
                if(!Preferences.getCountryShortName(OnBoard_Information.this).equalsIgnoreCase("IN")) {
                    if (position == 4) {

                        pageselectednri = true;


                    } else {
                        pageselectednri = false;
                        // Leaving index 4 also disarms the toggle, so a return to that page starts
                        // again from the arming step.
                        firsttimenri = false;
                    }
                }else {
                    if (position == 4) {

                        pageselected = true;


                    } else {
                        pageselected = false;
                        firstTime = false;
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

                // Two-step toggle on index 4. A state change seen while firsttimenri is false only
                // arms it. The next change disarms it and schedules the exit; the start of a
                // further drag is one such change.
                if(!Preferences.getCountryShortName(OnBoard_Information.this).equalsIgnoreCase("IN")) {
                    if (pageselectednri == true) {
                        if (firsttimenri == true) {
                            firsttimenri = false;
                            // The 200 ms delay lets a swipe back to an earlier page land first.
                            // onPageSelected then clears pageselectednri, and the check inside run
                            // skips the exit.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    if (pageselectednri == true) {
                                        final Bundle params = new Bundle();
                                        mFirebaseAnalytics.logEvent(getResources().getString(R.string.OnBoarding_To_SignUpNri), params);
                                        Intent intent = new Intent(OnBoard_Information.this, MainActivity.class);
                                        // The stack holds MainActivity's declared parents, then
                                        // MainActivity, then LoginSignUpActivity on top with
                                        // Deeplink false and OnBoardSignup true. Back from sign-up
                                        // therefore leads to MainActivity.
                                        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(OnBoard_Information.this);
                                        taskStackBuilder.addParentStack(MainActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                        taskStackBuilder.addNextIntent(intent);
                                        taskStackBuilder.addNextIntent(new Intent(OnBoard_Information.this, LoginSignUpActivity.class).putExtra("Deeplink", false).putExtra("OnBoardSignup", true));
                                        taskStackBuilder.startActivities();
                                        // Finishing removes onboarding, so back navigation from
                                        // the new stack cannot return to it.
                                        finish();
                                    }

                                }
                            }, 200);
                        } else {
                            firsttimenri = true;
                        }
                    }
                }else {
                    // Same two-step toggle as the non-IN branch, using pageselected and firstTime
                    // and logging the IN sign-up event.
                    if (pageselected == true) {
                        if (firstTime == true) {
                            firstTime = false;
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    if (pageselected == true) {
                                        final Bundle params = new Bundle();
                                        mFirebaseAnalytics.logEvent(getResources().getString(R.string.OnBoarding_To_SignUp), params);
                                        Intent intent = new Intent(OnBoard_Information.this, MainActivity.class);
                                        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(OnBoard_Information.this);
                                        taskStackBuilder.addParentStack(MainActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                        taskStackBuilder.addNextIntent(intent);
                                        taskStackBuilder.addNextIntent(new Intent(OnBoard_Information.this, LoginSignUpActivity.class).putExtra("Deeplink", false).putExtra("OnBoardSignup", true));
                                        taskStackBuilder.startActivities();
                                        finish();
                                    }

                                }
                            }, 200);
                        } else {
                            firstTime = true;
                        }
                    }
                }

            }
        });

    }

    /**
     * Both branches install the same adapter class and differ only in which image list fills
     * arrayLength. The offscreen limit keeps up to six pages on each side of the current one, so
     * swipes across these pages do not recreate them.
     */
    public void init() {

        if(!Preferences.getCountryShortName(this).equalsIgnoreCase("IN")) {
            NriImagesArray = DataViewPagerForNri();
            OnBoardingNriFragmentAdapter fragmentAdapter = new OnBoardingNriFragmentAdapter(getSupportFragmentManager(), OnBoard_Information.this);
            arrayLength = NriImagesArray.size();
            viewpager.setAdapter(fragmentAdapter);
            // The indicator is attached after setAdapter so it can draw one dot per adapter page.
            indicator.setViewPager(viewpager);
            viewpager.setOffscreenPageLimit(6);
            Typeface.createFromAsset(getAssets(),
                    "OPENSANS-REGULAR.TTF");
        }else {
            ImagesArray = DataViewPager();
            OnBoardingNriFragmentAdapter fragmentAdapter = new OnBoardingNriFragmentAdapter(getSupportFragmentManager(), OnBoard_Information.this);
            arrayLength = ImagesArray.size();
            viewpager.setAdapter(fragmentAdapter);
            indicator.setViewPager(viewpager);
            viewpager.setOffscreenPageLimit(6);
            Typeface.createFromAsset(getAssets(),
                    "OPENSANS-REGULAR.TTF");
        }

    }

    @Override
    public void onBackPressed() {
        // Back closes onboarding outright instead of stepping to the previous page, and it opens
        // no sign-up stack.
        finish();
    }

    @Override
    public void onSkipClick(int Slidenumber) {



        final Bundle params = new Bundle();
        mFirebaseAnalytics.logEvent(getResources().getString(R.string.Skip_OnBoarding_To_SignUp), params);

        Intent intent = new Intent(OnBoard_Information.this, MainActivity.class);
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(OnBoard_Information.this);
        taskStackBuilder.addParentStack(MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        taskStackBuilder.addNextIntent(intent);
        taskStackBuilder.addNextIntent(new Intent(OnBoard_Information.this, LoginSignUpActivity.class).putExtra("Deeplink", false).putExtra("OnBoardSignup", true));
        taskStackBuilder.startActivities();
        finish();

    }

    @Override
    public void onNextClick(int Slidenumber) {
        if(!Preferences.getCountryShortName(this).equalsIgnoreCase("IN")) {
            if (currentPage == 4) {
                final Bundle params = new Bundle();
                mFirebaseAnalytics.logEvent(getResources().getString(R.string.OnBoarding_To_SignUpNri), params);
                Intent intent = new Intent(OnBoard_Information.this, MainActivity.class);
                TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
                taskStackBuilder.addParentStack(MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                taskStackBuilder.addNextIntent(intent);
                taskStackBuilder.addNextIntent(new Intent(this, LoginSignUpActivity.class).putExtra("Deeplink", false).putExtra("OnBoardSignup", true));
                taskStackBuilder.startActivities();
                finish();
            } else {
                currentPage = currentPage + 1;
                viewpager.setCurrentItem(currentPage, true);
            }
        }else {
            if (currentPage == 4) {
                final Bundle params = new Bundle();
                mFirebaseAnalytics.logEvent(getResources().getString(R.string.OnBoarding_To_SignUp), params);
                Intent intent = new Intent(OnBoard_Information.this, MainActivity.class);
                TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
                taskStackBuilder.addParentStack(MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                taskStackBuilder.addNextIntent(intent);
                taskStackBuilder.addNextIntent(new Intent(this, LoginSignUpActivity.class).putExtra("Deeplink", false).putExtra("OnBoardSignup", true));
                taskStackBuilder.startActivities();
                finish();
            } else {
                currentPage = currentPage + 1;
                viewpager.setCurrentItem(currentPage, true);
            }
        }

    }


}
