/*
 * Hosts a list fragment under a toolbar, keeps a shared static connectivity flag current, and
 * forwards live Pusher events to that fragment. onCreate sets the layout, binds the views and
 * registers a connectivity receiver. It then builds the Astrologerslist fragment with the argument
 * UseAPI set to UserAstroList, captures the fragment's event handler and logs an analytics event.
 * init then sets up the toolbar, swaps the fragment in and opens the Pusher connection. Later, a
 * call to isPaidUser picks one of two channels and subscribes to it. onDestroy unregisters the
 * receiver, unsubscribes the chosen channel and disconnects.
 */
package com.telvavia.phone.advice.javaclass;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.astrologerslist.beandata.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist;
import com.telvavia.phone.advice.fragmentsclass.Astrologerslist;
import com.telvavia.phone.advice.interfaces.AstroClickFromListViewLisner;
import com.telvavia.phone.advice.interfaces.AstroNotifection;
import com.telvavia.phone.advice.interfaces.GetTotalListOfAstrologerToShowLisner;
import com.telvavia.phone.advice.interfaces.PusherEventGetData;
import com.telvavia.phone.advice.services.ConnectionHelper;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.pusher.client.Pusher;
import com.pusher.client.PusherOptions;
import com.pusher.client.channel.PusherEvent;
import com.pusher.client.channel.SubscriptionEventListener;

public class UserMyAstroList extends BaseActivity implements GetTotalListOfAstrologerToShowLisner,
        AstroClickFromListViewLisner, AstroNotifection {
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;

    /**
     * Taken from the fragment once in onCreate. Incoming Pusher events are dropped while this is
     * null.
     */
    private PusherEventGetData pusherEventGetData;

    private Astrologerslist astrologerslist;
    private Pusher pusher;
    private String astrologerChannelName;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * On each connectivity broadcast, this overwrites the static CommenUtil.networkConnectionCheck
     * flag, which is shared with any other code that reads it.
     */
    private final BroadcastReceiver mChangeConnectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(UserMyAstroList.this);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate. Android throws if a receiver that was
        // never registered is unregistered.
        unregisterReceiver(mChangeConnectionReceiver);
        if (pusher != null) {
            // astrologerChannelName stays null until setPusherForAstrologer runs, so the
            // unsubscribe is skipped if isPaidUser was never called.
            if (astrologerChannelName != null && pusher.getChannel(astrologerChannelName) != null) {
                pusher.unsubscribe(astrologerChannelName);
            }
            pusher.disconnect();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads connectivity on each resume so the shared flag is current when the screen comes
        // back, not only when a broadcast arrives.
        CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(UserMyAstroList.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usermyastrolist);
        // Must follow setContentView, because binding searches the window for toolbar_title and
        // tool_bar and throws if they are absent.
        ButterKnife.bind(this);
        // Check change internet connection
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mChangeConnectionReceiver, filter);

        astrologerslist = new Astrologerslist();
        Bundle args = new Bundle();
        args.putString("UseAPI", "UserAstroList");
        // Arguments are attached before init adds the fragment through the transaction below.
        astrologerslist.setArguments(args);
        astrologerslist.setAstroListClickLisner(UserMyAstroList.this);

        // Read once here, before the fragment is attached. If the fragment replaces its handler
        // later, this field does not see the change.
        pusherEventGetData = astrologerslist.getPusherEventGetData();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        mFirebaseAnalytics.logEvent(getResources().getString(R.string.User_Astrologer), params);
        init();
    }

    private void init() {
        setSupportActionBar(toolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // createFromAsset throws if the named font file is not in the app's assets.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "OPENSANS-SEMIBOLD.TTF");
        toolbar_title.setTypeface(typeface);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        toolBar.inflateMenu(R.menu.menu_main);

        setSupportActionBar(toolBar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar_title.setText(R.string.My_Astrologer);
        toolBar.inflateMenu(R.menu.menu_main);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left);
        // replace puts the fragment into frameAstroList without adding to the back stack. commit
        // only schedules the change, so the fragment's views do not yet exist when init returns.
        transaction.replace(R.id.frameAstroList, astrologerslist);
        transaction.commit();

        //pusher initilized
        if (pusher == null) {
            PusherOptions options = new PusherOptions();
            options.setCluster("ap2");
            // The client is created with the cluster set above and the API key read from string
            // resources.
            pusher = new Pusher(getResources().getString(R.string.PusherApiKey), options);
            pusher.connect();
        }
    }

    @Override
    public void getMaxTotalListOfAstro(int totalAstrolist) {

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void isPaidUser(boolean showRecentDialog) {
        // Which channel is used depends only on this flag; the activity never decides it by
        // itself.
        setPusherForAstrologer(showRecentDialog);

    }

    private void setPusherForAstrologer(boolean showRecentDialog) {
        String eventName;
        // With true, the channel is astrologerConnStatusChannelV3 and the event is
        // updateAstrologerConnStatusV3. With false, they are astrologerConnStatusChannelNewUserV2
        // and updateAstrologerConnStatusNewUserV2. The name is kept in the field so onDestroy can
        // unsubscribe it.
        if (showRecentDialog) {
            astrologerChannelName = "astrologerConnStatusChannelV3";
            eventName = "updateAstrologerConnStatusV3";
        } else {
            astrologerChannelName = "astrologerConnStatusChannelNewUserV2";
            eventName = "updateAstrologerConnStatusNewUserV2";
        }
        // An existing subscription to the same name is dropped first, because the Pusher client
        // rejects subscribing twice to a channel name it already holds.
        if (pusher.getChannel(astrologerChannelName) != null) {
            pusher.unsubscribe(astrologerChannelName);
        }
        pusher.subscribe(astrologerChannelName).bind(eventName, new SubscriptionEventListener() {
            @Override
            public void onEvent(PusherEvent pusherEvent) {
                // The Pusher client calls this on its own thread, not the main thread, so the
                // fragment's handler must pass any UI work to the main thread.
                if (pusherEventGetData != null) {
                    pusherEventGetData.pusherGetEventData(pusherEvent.getData());
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow is handled as back. Since the fragment was not added to the back
        // stack, back finishes this activity.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClickAstro(int pos, Mainlist mainlist) {

    }

    @Override
    public void notefication(Mainlist mainlist, int pos) {

    }
}
