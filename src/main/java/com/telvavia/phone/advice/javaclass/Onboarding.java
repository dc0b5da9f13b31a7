/*
 * Runs a three-step onboarding screen (gender, date of birth, topic to ask about) inside one
 * fragment container. The steps are swapped in by the tab icons or by the fragments' Next
 * callbacks. Each step's callback records the choice in static CommenUtil fields, and
 * setImageColor repaints the three tab icons from those flags. Skip or Recommended posts the
 * collected intent through UserIntentApi, and the answer in postUserIntentDataSet decides where
 * the user goes next. On creation the screen also asks for a token refresh and keeps a static
 * connectivity flag current for the post.
 */
package com.telvavia.phone.advice.javaclass;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.TaskStackBuilder;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.adduderintentapi.intentuserapicall.UserIntentApi;
import com.telvavia.phone.advice.apicall.adduderintentapi.intentuserbean.MainUserIntentData;
import com.telvavia.phone.advice.apicall.adduderintentapi.intentuserbean.UserDataIntent;
import com.telvavia.phone.advice.apicall.adduderintentapi.intentuserbean.UserLanguage;
import com.telvavia.phone.advice.apicall.questionandans.qandabeandata.AstroTopic;
import com.telvavia.phone.advice.apicall.tokenrefresh.OnlyRefreshTokeninterFace;
import com.telvavia.phone.advice.apicall.tokenrefresh.apicallrefreshtoken.RefreshTokenOnlyApi;
import com.telvavia.phone.advice.apicall.tokenrefresh.tokenbean.OnlyRefreshDataMain;
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList;
import com.telvavia.phone.advice.fragmentsclass.GenderSelectionFragment;
import com.telvavia.phone.advice.fragmentsclass.Looking_to_know_fragment;
import com.telvavia.phone.advice.fragmentsclass.YearPagerFragment;
import com.telvavia.phone.advice.interfaces.DobPressNext;
import com.telvavia.phone.advice.interfaces.DobSelected;
import com.telvavia.phone.advice.interfaces.LookingToKnowLisner;
import com.telvavia.phone.advice.interfaces.NextPressGender;
import com.telvavia.phone.advice.interfaces.SelectGender;
import com.telvavia.phone.advice.interfaces.SkipRecommendedClickOnBoarScreenInterface;
import com.telvavia.phone.advice.interfaces.UserIntentApiCallPostDatainterface;
import com.telvavia.phone.advice.services.ConnectionHelper;
import com.telvavia.phone.advice.services.Preferences;
import com.telvavia.phone.advice.utils.CommenUtil;

import org.json.JSONObject;

public class Onboarding extends BaseActivity implements SelectGender, DobSelected, LookingToKnowLisner, NextPressGender, SkipRecommendedClickOnBoarScreenInterface, DobPressNext, UserIntentApiCallPostDatainterface,OnlyRefreshTokeninterFace {
    /**
     * Created once in onCreate and reused every time the gender step is shown again, so the
     * fragment keeps its own state between visits.
     */
    private GenderSelectionFragment genderSelection;

    /**
     * ButterKnife binds these three views, and init looks them up again with findViewById under
     * the same ids.
     */
    @BindView(R.id.imgvDateOfBirth)
    ImageView imgvDateOfBirth;

    @BindView(R.id.imgvSelectGender)
    ImageView imgvSelectGender;

    @BindView(R.id.imgvLookinToKnow)
    ImageView imgvLookinToKnow;

    private FirebaseAnalytics mFirebaseAnalytics;
    private FragmentManager fm;
    private String UserLastNameName;
    private String UserFirstNameName;
    /**
     * Read from the "Login" intent extra, defaulting to false; it only decides whether the
     * welcome-back line is visible.
     */
    private boolean Login;
    /**
     * Set only by selectedLokingFor with a non-null topic; the Recommended route needs it for the
     * list screen's category name.
     */
    private AstroTopic Astrotopic;
    private YearPagerFragment yearPagerFragment;
    private Looking_to_know_fragment looking_to_know_fragment;
    /**
     * Carries the chosen topic id to AstroListMainViewAll on the Recommended route.
     */
    private FilterFieldsForAstroList filterFields;
    /**
     * Holds "Skip" or "Recomended" for the post in flight; postUserIntentDataSet compares against
     * that exact spelling, ignoring case, to pick the destination.
     */
    private String UserIntentApiCallType;
    /**
     * Registered in onCreate and unregistered in onDestroy, so the shared flag follows every
     * connectivity broadcast while the activity exists.
     */
    private final BroadcastReceiver mChangeConnectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent intent) {

            CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(Onboarding.this);

        }

    };        private RefreshTokenOnlyApi refreshTokenOnlyApi;

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads connectivity on each resume so userIntentApiCall sees a current value even if
        // no broadcast has arrived yet.
        CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(Onboarding.this);

    }

    /**
     * Back presses are swallowed, so the user cannot step out of onboarding with the back key;
     * this screen finishes itself only after a successful intent post.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The selection state is static and outlives the activity, so it is cleared here to start
        // the next onboarding with no step marked done.
        CommenUtil.MonthSelected = null;
        CommenUtil.YearSelected = null;
        CommenUtil.GenderSelected = false;
        CommenUtil.KnowYouSelected = false;
        CommenUtil.DobSelected = false;
        CommenUtil.GenderSelected = false;
        // Pairs with the unconditional registerReceiver in onCreate.
        unregisterReceiver(mChangeConnectionReceiver);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.onboardingscreen);
        ButterKnife.bind(this);
        fm = getSupportFragmentManager();
        filterFields=new FilterFieldsForAstroList();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Sends the stored real token for refresh; the answer comes back through getTokenRefresh
        // because the activity is passed as the listener.
        String Token=Preferences.getREAL_TOKEN(this);
        refreshTokenOnlyApi= new RefreshTokenOnlyApi(this,this);
        refreshTokenOnlyApi.getRefreshTokenApi(Token,"Real",true);

        registerReceiver(mChangeConnectionReceiver, filter);
        genderSelection = GenderSelectionFragment.newInstance();
        // If analytics or the extras throw, the exception goes to Crashlytics and any field not
        // yet read keeps its default (null names, Login false).
        try {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            Bundle bundle1 = new Bundle();
            mFirebaseAnalytics.logEvent(getResources().getString(R.string.Onboarding), bundle1);
            UserLastNameName=getIntent().getStringExtra("UserLastNameName");
            UserFirstNameName=getIntent().getStringExtra("UserFirstNameName");
            Login=getIntent().getBooleanExtra("Login", false);
        } catch (Exception exception) {
            FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
            instance.recordException(exception);
        }
        yearPagerFragment = YearPagerFragment.newInstance();
        looking_to_know_fragment = Looking_to_know_fragment.newInstance();
        // The gender step is shown first; init then wires the tab icons that switch steps.
        fm.beginTransaction().replace(R.id.fragmentOnboarding, genderSelection, "genderSelection").show(genderSelection).commit();
        init();

    }

    @SuppressLint("SetTextI18n")
    public void init() {
        Typeface LatoLight = Typeface.createFromAsset(getAssets(), "OPENSANS-LIGHT.TTF");
        Typeface LatoBold = Typeface.createFromAsset(getAssets(), "OPENSANS-BOLD.TTF");
        Typeface OPENSANSREGULAR = Typeface.createFromAsset(getAssets(), "OPENSANS-REGULAR.TTF");
        TextView tvFirstName=findViewById(R.id.tvFirstName);
        TextView tvWelcomeBack=findViewById(R.id.tvWelcomeBack);
        tvWelcomeBack.setTypeface(OPENSANSREGULAR);
        tvWelcomeBack.setText(Html.fromHtml("Welcome back to <font color=#ffcc00>Astroyogi</font>."));
        tvFirstName.setTypeface(OPENSANSREGULAR);
        // The greeting needs a non-empty first name; for example, first "A" with last "B" gives
        // "Hi A B", first "A" with an empty last name gives "Hi A", and no first name hides the
        // line.
        if (UserFirstNameName!= null && !UserFirstNameName.isEmpty()){
            tvFirstName.setVisibility(View.VISIBLE);
            if (UserLastNameName!= null && !UserLastNameName.isEmpty()){
                tvFirstName.setText("Hi "+UserFirstNameName+" "+UserLastNameName);
            }else {
                tvFirstName.setText("Hi "+UserFirstNameName);
            }
        }else {
            tvFirstName.setVisibility(View.GONE);
        }

        if (Login){
            tvWelcomeBack.setVisibility(View.VISIBLE);
        }else {
            tvWelcomeBack.setVisibility(View.GONE);
        }


        TextView tvTelUseMore = (TextView) findViewById(R.id.tvTelUseMore);
        tvTelUseMore.setTypeface(LatoLight);
        // Assigned again here, so the click listeners below attach to whatever these lookups
        // return.
        imgvDateOfBirth=findViewById(R.id.imgvDateOfBirth);
        imgvLookinToKnow=findViewById(R.id.imgvLookinToKnow);
        imgvSelectGender=findViewById(R.id.imgvSelectGender);
        // Each tab replaces the container with its step's fragment under a fixed tag, then
        // repaints the icons with that step in focus.
        imgvSelectGender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fm.beginTransaction().replace(R.id.fragmentOnboarding, genderSelection, "genderSelection").show(genderSelection).commit();
                setImageColor("Gender");
            }
        });

        imgvDateOfBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fm.beginTransaction().replace(R.id.fragmentOnboarding, yearPagerFragment, "DobSelection").show(yearPagerFragment).commit();
                setImageColor("DOB");
            }
        });

        imgvLookinToKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            fm.beginTransaction().replace(R.id.fragmentOnboarding, looking_to_know_fragment, "KnowMore").show(looking_to_know_fragment).commit();
            setImageColor("Know");
        }
        });
    }

    /**
     * Grays the two icons other than the focused step, but only those whose step is not done; it
     * never touches the focused icon or any finished step.
     */
    public void checkOtherImage(String value) {
        if (value.equalsIgnoreCase("Gender")) {
            if (!CommenUtil.DobSelected) {
                imgvDateOfBirth.setImageResource(0);
                imgvDateOfBirth.setImageResource(R.drawable.born_on_gray);
            }
            if (!CommenUtil.KnowYouSelected) {
                imgvLookinToKnow.setImageResource(0);
                imgvLookinToKnow.setImageResource(R.drawable.looking_to_know_gray);
            }
        } else if (value.equalsIgnoreCase("DOB")) {
            if (!CommenUtil.GenderSelected) {
                imgvSelectGender.setImageResource(0);
                imgvSelectGender.setImageResource(R.drawable.you_are_gray);
            }
            if (!CommenUtil.KnowYouSelected) {
                imgvLookinToKnow.setImageResource(0);
                imgvLookinToKnow.setImageResource(R.drawable.looking_to_know_gray);
            }
        } else if (value.equalsIgnoreCase("Know")) {
            if (!CommenUtil.DobSelected) {
                imgvDateOfBirth.setImageResource(0);
                imgvDateOfBirth.setImageResource(R.drawable.born_on_gray);
            }
            if (!CommenUtil.GenderSelected) {
                imgvSelectGender.setImageResource(0);
                imgvSelectGender.setImageResource(R.drawable.you_are_gray);
            }
        }
    }

    /**
     * Paints every finished step green, then paints the focused step yellow if it is unfinished;
     * checkOtherImage grays the rest. Example: gender done, focus "DOB", date not chosen gives
     * gender green, DOB yellow and topic gray. Any value other than "Gender", "DOB" or "Know" gets
     * no yellow and grays nothing.
     */
    public void setImageColor(String value) {
        if (CommenUtil.GenderSelected) {
            imgvSelectGender.setImageResource(0);
            imgvSelectGender.setImageResource(R.drawable.you_are_green);
            checkOtherImage(value);
        }
        if (CommenUtil.DobSelected) {
            imgvDateOfBirth.setImageResource(0);
            imgvDateOfBirth.setImageResource(R.drawable.born_on_green);
            checkOtherImage(value);
        }

        if (CommenUtil.KnowYouSelected) {
            imgvLookinToKnow.setImageResource(0);
            imgvLookinToKnow.setImageResource(R.drawable.looking_to_know_green);
            checkOtherImage(value);
        }

        if (value.equalsIgnoreCase("Gender")) {
            if (!CommenUtil.GenderSelected) {
            imgvSelectGender.setImageResource(0);
            imgvSelectGender.setImageResource(R.drawable.you_are_yellow);
            checkOtherImage(value);
        }
        }

        if (value.equalsIgnoreCase("DOB")) {
            if (!CommenUtil.DobSelected) {
                imgvDateOfBirth.setImageResource(0);
                imgvDateOfBirth.setImageResource(R.drawable.born_on_yellow);
                checkOtherImage(value);
            }
        }

        if (value.equalsIgnoreCase("Know")) {
            if (!CommenUtil.KnowYouSelected) {
                imgvLookinToKnow.setImageResource(0);
                imgvLookinToKnow.setImageResource(R.drawable.looking_to_know_yellow);
                checkOtherImage(value);
            }
        }
    }

    /**
     * The flag is set before repainting, so the gender icon comes out green; the name passed on
     * becomes the focused step for colouring.
     */
    @Override
    public void genderSelected(String name, String gender) {
        CommenUtil.GenderSelected = true;
        CommenUtil.UserGender = gender;
        setImageColor(name);
    }

    @Override
    public void selectedDob(String FullDob, String DobObShow, String MonthSelected, String YearSelected, String SelectedMonthName, int DateSelected) {
        // Repainting reads only the flags, so it does not matter that the date fields are stored
        // after it.
        CommenUtil.DobSelected = true;
        setImageColor("DOB");
        CommenUtil.DobOfUser = FullDob;
        CommenUtil.MonthSelected = MonthSelected;
        CommenUtil.YearSelected = YearSelected;
        CommenUtil.SelectedMonthName = SelectedMonthName;
        CommenUtil.DateSelected = DateSelected;

    }

    @Override
    public void getTokenRefresh(OnlyRefreshDataMain onlyRefreshDataMain, String ErrorCode) {
    }


    /**
     * True once any one of the three steps is done.
     */
    public boolean ShowNextSkip() {
        if (CommenUtil.KnowYouSelected || CommenUtil.DobSelected || CommenUtil.GenderSelected) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Next on the gender step moves on to the date step, just as tapping the date tab does.
     */
    @Override
    public void genderPressNext(String value) {
        fm.beginTransaction().replace(R.id.fragmentOnboarding, yearPagerFragment, "DobSelection").show(yearPagerFragment).commit();
        setImageColor("DOB");
    }

    @Override
    public void skipButtonClick(boolean value) {
        // The type must be stored before the call because the response handler reads it to choose
        // the next screen.
        UserIntentApiCallType="Skip";
        userIntentApiCall();
    }

    @Override
    public void RecommendedButtonClick(boolean value) {

        UserIntentApiCallType="Recomended";
        userIntentApiCall();
    }

    /**
     * When the shared flag says offline, only a toast is shown and nothing is sent. Otherwise it
     * posts the gender, birth date and topic id last stored by the step callbacks, along with the
     * primary and secondary languages from Preferences.
     */
    public void userIntentApiCall(){
        if (CommenUtil.networkConnectionCheck) {
            JSONObject object=new JSONObject();
            JSONObject UserLanguage= new JSONObject();
            if (Preferences.getPrimeLanguage(this)!=null){
                try {
                    object.put("PrimaryLanguageId",Preferences.getPrimeLanguage(this));
                    object.put("SecondaryLanguageId ",Preferences.getSecondaryLanguage(this));
                    object.put("UserLanguage",object);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The activity is passed as the listener, so the result arrives in
            // postUserIntentDataSet.
            UserIntentApi userIntentApi=new UserIntentApi(this,this);
            userIntentApi.postUserIntent(CommenUtil.UserGender,CommenUtil.DobOfUser,CommenUtil.QutionIdUser,new UserDataIntent(CommenUtil.UserGender,CommenUtil.DobOfUser,CommenUtil.QutionIdUser,new UserLanguage(Preferences.getPrimeLanguage(this),Preferences.getSecondaryLanguage(this))));
        }else {
            Toast.makeText(this,getResources().getString(R.string.NoInternetConnection),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Next on the date step moves on to the topic step, completing the order gender, date, topic.
     */
    @Override
    public void nextButtonPressDob(String value) {
        fm.beginTransaction().replace(R.id.fragmentOnboarding, looking_to_know_fragment, "KnowMore").show(looking_to_know_fragment).commit();
        setImageColor("Know");
    }

    /**
     * A response whose data is present counts as success. Any other outcome shows a toast: the
     * server message if there is one, the raw Error string unless it is "fail", and otherwise the
     * generic technical-difficulties text.
     */
    @Override
    public void postUserIntentDataSet(MainUserIntentData mainUserIntentData, String Error) {
        if (mainUserIntentData!=null){
            if (mainUserIntentData.getData()!=null){
                // Onboarding is stored as done before navigating, on every success path.
                Preferences.setOnboarding(this,true);
            if (UserIntentApiCallType.equalsIgnoreCase("Recomended")){
                // Both the stored id and the topic object are required: the id feeds the filter
                // and the topic's name becomes the CategoryName extra.
                if (CommenUtil.QutionIdUser!=null && Astrotopic!=null){
                    // Concatenation turns the id into a String for the filter.
                    filterFields.setAstroTopicId(CommenUtil.QutionIdUser+"");
                    Intent intent=new Intent(this, MainActivity.class);
                    // The stack is built as MainActivity then the astrologer list, so going back
                    // from the list lands on MainActivity.
                    TaskStackBuilder taskStackBuilder=TaskStackBuilder.create(this);
                    taskStackBuilder.addParentStack(MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    taskStackBuilder.addNextIntent(intent);
                    taskStackBuilder.addNextIntent(new Intent(this, AstroListMainViewAll.class).putExtra("filterFields", filterFields).putExtra("CategoryName", Astrotopic.getName()));
                    taskStackBuilder.startActivities();
                    finish();
                }else {
                    // CLEAR_TASK together with NEW_TASK empties the current task, so MainActivity
                    // becomes its root and onboarding cannot be returned to.
                    startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    finish();
                }
            }else {
                startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                finish();
            }

            }else {
                if (mainUserIntentData.getMessage()!=null){
                    Toast.makeText(this,mainUserIntentData.getMessage().toString(),Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(this,getResources().getString(R.string.Technical_Difficulties_try_some_time),Toast.LENGTH_SHORT).show();
                }
            }
        }else {
            if (Error!=null){
                if (Error.equalsIgnoreCase("fail")){
                    Toast.makeText(this,getResources().getString(R.string.Technical_Difficulties_try_some_time),Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(this,Error,Toast.LENGTH_SHORT).show();
                }
            }else {
                Toast.makeText(this,getResources().getString(R.string.Technical_Difficulties_try_some_time),Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void selectedLokingFor(AstroTopic astroTopic, boolean value) {
        // The flag takes the passed value even for a null topic, but the icons, the stored id and
        // Astrotopic change only when a topic is given.
        CommenUtil.KnowYouSelected = value;
        if (astroTopic!=null){
            setImageColor("Know");
            CommenUtil.QutionIdUser = astroTopic.getAstroTopicId();
            Astrotopic = astroTopic;
        }

    }

    /**
     * These getters hand out the activity typed as each listener interface it implements.
     */
    public SelectGender getSelectGenderLinser() {
        return (this);
    }

    public DobSelected getDobLinser() {
        return (this);
    }

    public LookingToKnowLisner getLookingToKnowLisner() {
        return (this);
    }

    public NextPressGender getGendernextLisner(){
        return (this);
    }
    public SkipRecommendedClickOnBoarScreenInterface getSkipButtunLinser() {
        return (this);
    }
    public DobPressNext getNextPress(){
        return (this);
    }

}
