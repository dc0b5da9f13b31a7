/*
 * Hosts a search screen that embeds an Astrologerslist fragment and feeds it the typed query. Each
 * edit restarts a 1500 ms Timer. When the timer fires, a non-empty trimmed query is stored in a
 * FilterFieldsForAstroList and passed to the fragment's SearchTextInterFace, while an empty box
 * shows the not-found text in place of the list. Pressing Enter sends the query at once and
 * cancels the pending timer. isPaidUser subscribes a Pusher channel chosen by the paid flag and
 * forwards each event's data to a sink taken from the fragment, while a connectivity receiver
 * keeps CommenUtil.networkConnectionCheck current until onDestroy.
 */
package com.telvavia.phone.advice.javaclass;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.astrologerslist.beandata.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist;
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList;
import com.telvavia.phone.advice.fragmentsclass.Astrologerslist;
import com.telvavia.phone.advice.interfaces.AstroClickFromListViewLisner;
import com.telvavia.phone.advice.interfaces.AstroNotifection;
import com.telvavia.phone.advice.interfaces.GetTotalListOfAstrologerToShowLisner;
import com.telvavia.phone.advice.interfaces.PusherEventGetData;
import com.telvavia.phone.advice.interfaces.SearchTextInterFace;
import com.telvavia.phone.advice.services.ConnectionHelper;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.pusher.client.Pusher;
import com.pusher.client.PusherOptions;
import com.pusher.client.channel.PusherEvent;
import com.pusher.client.channel.SubscriptionEventListener;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Of the overridden callbacks only isPaidUser has a body; the others are empty, so clicks, counts
 * and notifications from the list cause no action on this screen.
 */
public class SearchAstro extends BaseActivity implements GetTotalListOfAstrologerToShowLisner, AstroClickFromListViewLisner, AstroNotifection
{
    /**
     * These view fields are filled by ButterKnife.bind in onCreate through
     * SearchAstro_ViewBinding, which assigns them directly, so they must stay non-private and are
     * null until that call.
     */
    @BindView(R.id.evSearchAstro)
    EditText evSearchAstro;
    @BindView(R.id.frameAstroList)
    FrameLayout frameAstroList;
    @BindView(R.id.imgvBack)
    ImageView imgvBack;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.imgvSearch)
    ImageView imgvSearch;
    @BindView(R.id.tvNoAstroFound)
    TextView tvNoAstroFound;
    /**
     * Read once from the launching Intent's "IsPaidUser" extra, false when the extra is absent.
     */
    private boolean isPaidUser;
    /**
     * Name of the Pusher channel last chosen by isPaidUser; it is null until the first call, and
     * onDestroy and isPaidUser check it before unsubscribing.
     */
    private String astrologerChannelName;
    private Pusher pusher;
    private FirebaseAnalytics mFirebaseAnalytics;
    private Astrologerslist astrologerslist;
    /**
     * Query sink obtained from the fragment in onCreate; every search path checks it for null
     * before calling it.
     */
    private SearchTextInterFace lisner;
    /**
     * A single filter object reused for every search; only its search text is set here, so the
     * fragment receives the same instance each time.
     */
    private FilterFieldsForAstroList filterFields;
    /**
     * Receives the data string of each Pusher event; supplied by the fragment in onCreate.
     */
    private PusherEventGetData pusherEventGetData;
    /**
     * Debounce timer. A java.util.Timer cannot schedule again after cancel, so afterTextChanged
     * replaces it on every edit. Its tasks run on the Timer's own thread, which is why view
     * changes are posted through runOnUiThread.
     */
    private Timer timer = new Timer();
    /**
     * Debounce wait in milliseconds: typing "ra" and then pausing sends "ra" once, 1500 ms after
     * the last keystroke.
     */
    private final long DELAY = 1500;
    private final BroadcastReceiver mChangeConnectionReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Refreshes the shared connectivity flag on each CONNECTIVITY_CHANGE broadcast.
            CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(SearchAstro.this);
        }
    };


    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(mChangeConnectionReceiver);
        if (timer != null) {
            // Stops any pending debounced search so it does not run after the Activity is
            // destroyed.
            timer.cancel();
        }

        // A channel is left only if isPaidUser has chosen one.
        if (astrologerChannelName != null) {
            if (pusher != null && pusher.getChannel(astrologerChannelName) != null) {
                pusher.unsubscribe(astrologerChannelName);
            }
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Refreshes the flag every time the screen returns to the foreground, not only when a
        // broadcast arrives.
        CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.searchastroscreen);
        isPaidUser = getIntent().getBooleanExtra("IsPaidUser", false);
        // Binding must follow setContentView so the ids resolve in the inflated layout.
        ButterKnife.bind(this);
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        // The receiver stays registered from here until onDestroy.
        registerReceiver(mChangeConnectionReceiver, intentFilter);
        astrologerslist = new Astrologerslist();
        // The fragment's click callbacks are routed to this Activity, whose onClickAstro is empty.
        astrologerslist.setAstroListClickLisner(this);
        Bundle args = new Bundle();
        args.putString("UseAPI", "");
        astrologerslist.setArguments(args);
        // Both hooks are fetched right after the fragment is constructed, before init attaches it,
        // and are then kept for the Activity's lifetime by the search and Pusher paths.
        lisner = astrologerslist.getsearchTextLisner();
        pusherEventGetData = astrologerslist.getPusherEventGetData();
        filterFields = new FilterFieldsForAstroList();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        // Logs one analytics event with no parameters, named by the SearchAstro string resource,
        // on each creation.
        mFirebaseAnalytics.logEvent(getResources().getString(R.string.SearchAstro), bundle);
        init();
    }

    private void init() {
        // The font is loaded from assets on each init; if the asset is missing, createFromAsset
        // throws.
        Typeface tyface = Typeface.createFromAsset(getAssets(), "OPENSANS-SEMIBOLD.TTF");
        tvNoAstroFound.setTypeface(tyface);
        evSearchAstro.setTypeface(tyface);
        setSupportActionBar(toolBar);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left);
        // Places the list fragment in frameAstroList with a slide-in animation; commit is
        // asynchronous, so the fragment is attached after this method returns.
        fragmentTransaction.replace(R.id.frameAstroList, astrologerslist);
        fragmentTransaction.commit();
        evSearchAstro.requestFocus();
        evSearchAstro.setCursorVisible(true);
        // Shows the clear icon only when the box already holds text; afterTextChanged keeps it in
        // sync after that.
        if (!evSearchAstro.getText().toString().isEmpty()) {
            imgvSearch.setVisibility(View.VISIBLE);
        } else {
            imgvSearch.setVisibility(View.GONE);
        }
        imgvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text goes through the TextWatcher, which hides this icon and, after
                // the delay, shows the not-found text.
                evSearchAstro.setText("");
            }
        });
        evSearchAstro.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down is handled, so one press searches once rather than on both down
                // and up.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER: {
                            // Enter with text searches immediately, and the pending debounced
                            // search is cancelled so the same query is not sent again later.
                            if (!evSearchAstro.getText().toString().isEmpty()) {
                                if (timer != null) {
                                    timer.cancel();
                                }
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (tvNoAstroFound != null && frameAstroList != null) {
                                            tvNoAstroFound.setVisibility(View.GONE);
                                            frameAstroList.setVisibility(View.VISIBLE);
                                        }
                                    }
                                });
                                if (lisner != null && evSearchAstro != null && evSearchAstro.getText() != null) {
                                    filterFields.setSearchText(evSearchAstro.getText().toString().trim());
                                    lisner.searchAstroName(filterFields);
                                }
                            }
                            // Returning false lets the EditText still process the key itself.
                            return false;
                        }
                        // KEYCODE_ENDCALL runs the same immediate search as Enter, except that its
                        // check before searching leaves out evSearchAstro.
                        case KeyEvent.KEYCODE_ENDCALL: {
                            if (!evSearchAstro.getText().toString().isEmpty()) {
                                if (timer != null) {
                                    timer.cancel();
                                }
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (tvNoAstroFound != null && frameAstroList != null) {
                                            tvNoAstroFound.setVisibility(View.GONE);
                                            frameAstroList.setVisibility(View.VISIBLE);
                                        }
                                    }
                                });
                                if (lisner != null && evSearchAstro.getText() != null) {
                                    filterFields.setSearchText(evSearchAstro.getText().toString().trim());
                                    lisner.searchAstroName(filterFields);
                                }
                            }
                            return false;
                        }
                    }
                }
                return false;
            }
        });
        evSearchAstro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit cancels the pending search before afterTextChanged schedules a new
                // one, which makes the delay restart on every keystroke.
                if (timer != null) {
                    timer.cancel();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!evSearchAstro.getText().toString().isEmpty()) {
                    imgvSearch.setVisibility(View.VISIBLE);
                } else {
                    imgvSearch.setVisibility(View.GONE);
                }
                // A new Timer is needed because the previous one was cancelled in onTextChanged.
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // This runs on the Timer thread after DELAY and reads the text again, so
                        // the query is what the box holds when the delay ends.
                        if (!evSearchAstro.getText().toString().isEmpty()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (tvNoAstroFound != null && frameAstroList != null) {
                                        tvNoAstroFound.setVisibility(View.GONE);
                                        frameAstroList.setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                            if (lisner != null && evSearchAstro.getText() != null) {
                                filterFields.setSearchText(evSearchAstro.getText().toString().trim());
                                // searchAstroName is called from the Timer thread, not the UI
                                // thread.
                                lisner.searchAstroName(filterFields);
                            }
                        } else {
                            // An empty box hides the list and shows the not-found text instead of
                            // searching.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (tvNoAstroFound != null && frameAstroList != null) {
                                        tvNoAstroFound.setVisibility(View.VISIBLE);
                                        frameAstroList.setVisibility(View.GONE);
                                    }
                                }
                            });
                        }
                    }
                }, DELAY);
            }
        });
        imgvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the soft keyboard before leaving, if it is active for a focused view.
                InputMethodManager inputManager = (InputMethodManager) SearchAstro.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputManager != null) {
                    if (inputManager.isActive() && SearchAstro.this.getCurrentFocus() != null)
                        inputManager.hideSoftInputFromWindow(SearchAstro.this.getCurrentFocus().getWindowToken(), 0);
                }
                onBackPressed();
            }
        });

        // Creates and connects one Pusher client for the Activity; channels are subscribed later
        // in isPaidUser.
        if (pusher == null) {
            PusherOptions options = new PusherOptions();
            options.setCluster("ap2");
            pusher = new Pusher(getResources().getString(R.string.PusherApiKey), options);
            pusher.connect();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Calling finish after super.onBackPressed ends the Activity even when the default
        // handling did not.
        finish();
    }

    /**
     * Left empty; the total count from the list is not used here.
     */
    @Override
    public void getMaxTotalListOfAstro(int totalAstrologers)
    {

    }

    @Override
    public void onClickAstro(int stutusOfAstro, Mainlist astrologerListModel)
    {

    }

    @Override
    public void notefication(Mainlist astrologerListModel, int alertType)
    {

    }

    /**
     * Switches the live status subscription. It drops the previous channel, picks the channel and
     * event names from isPaid, then subscribes and forwards each event's data. For example, true
     * subscribes "astrologerConnStatusChannelV3" and listens for "updateAstrologerConnStatusV3".
     */
    @Override
    public void isPaidUser(boolean isPaid)
    {
        if (pusher != null && astrologerChannelName != null) {
            if (pusher.getChannel(astrologerChannelName) != null) {
                pusher.unsubscribe(astrologerChannelName);
            }
        }
        String eventName;
        if (isPaid) {
            astrologerChannelName = "astrologerConnStatusChannelV3";
            eventName = "updateAstrologerConnStatusV3";
        } else {
            astrologerChannelName = "astrologerConnStatusChannelNewUserV2";
            eventName = "updateAstrologerConnStatusNewUserV2";
        }
        // Drops any existing subscription under the newly chosen name, so subscribe is not called
        // for a channel that is already subscribed.
        if (pusher != null) {
            if (pusher.getChannel(astrologerChannelName) != null) {
                pusher.unsubscribe(astrologerChannelName);
            }
        }
        if (pusher != null) {
            pusher.subscribe(astrologerChannelName).bind(eventName, new SubscriptionEventListener() {
                @Override
                public void onEvent(PusherEvent pusherEvent) {
                    if (pusherEventGetData != null) {
                        // Events arrive on the Pusher client's thread, and the raw data string is
                        // passed on unchanged.
                        pusherEventGetData.pusherGetEventData(pusherEvent.getData());
                    }
                }
            });
        }
    }
}
