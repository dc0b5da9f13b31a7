/*
 * Shows a three-minute thank-you screen after a call is started with the astrologer passed in the
 * intent, and listens for that astrologer's connection status over a Pusher channel delivered
 * through EventBus. onCreate reads the intent extras, subscribes to the channel, styles the
 * inflated layout, builds the astrologer's display name into nameBuilder and starts the countdown.
 * onBackPressed later reads the same name and join title to either restart MainActivity or return
 * them as the activity result. EventBus registration in onCreate must be matched by the unregister
 * in onDestroy, and both exit paths cancel the timer.
 */
package com.telvavia.phone.advice.javaclass;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.timer.ScreenCountdownTimer;

import app.binding.ToolbarBinding;
import app.binding.FeedbackDialogBinding;

import app.pusher.PusherEventData;

import app.helpers.CommonHelpers;

import com.telvavia.phone.advice.utils.NetworkChecker;

import app.core.InstabugFacade;

import app.animation.ShimmerEffect;

import app.listeners2.ClickHandler;

import crash.CrashReporter;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist;
import com.telvavia.phone.advice.baseclass.BaseActivtiyPusher;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.utils.AdviceEventType;
import com.telvavia.phone.advice.utils.AppUtils;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.net.URLDecoder;

import org.json.JSONArray;
import org.json.JSONObject;
import android.widget.Button;
import androidx.appcompat.widget.Toolbar;
import butterknife.BindView;

public class Thank_You extends BaseActivtiyPusher {
    // Views bound by the view binding.
    @BindView(R.id.tv_counter)
    TextView tv_counter;
    @BindView(R.id.backto_main)
    Button backto_main;
    @BindView(R.id.txvFreeOneMinute)
    TextView txvFreeOneMinute;
    @BindView(R.id.tvThankYou)
    TextView tvThankYou;
    @BindView(R.id.tvGetCall)
    TextView tvGetCall;
    @BindView(R.id.txtview)
    TextView txtview;
    @BindView(R.id.tvEmailId)
    TextView tvEmailId;
    @BindView(R.id.tvWithin)
    TextView tvWithin;
    @BindView(R.id.tool_bar)
    Toolbar tool_bar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.txvFree)
    TextView txvFree;

    public static final int DEFAULT_VALUE = 0;

    /**
     * Defaults to empty rather than null, so back handling still works when no "from" extra is
     * sent.
     */
    public String source = "";
    public FeedbackDialogBinding binding;
    public long timeoutMillis;
    public CountDownTimer countDownTimer;
    public Mainlist astrologer;
    public String joinTitle = "";
    /**
     * Filled once in onCreate and read again in onBackPressed, so the result intent carries the
     * same name that was shown on screen.
     */
    public final StringBuilder nameBuilder = new StringBuilder();

    @Override
    public final void onBackPressed() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The match ignores case, so any casing of "OneRupeeConsult" takes the MainActivity path
        // and sends no result to the caller.
        if (source != null && !source.isEmpty() && source.equalsIgnoreCase("OneRupeeConsult")) {
            startActivity(new Intent(Thank_You.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        } else {
            // Any other source hands the astrologer name and join title back to the starting
            // activity; joinTitle may be null here if that extra was absent.
            Intent intent = new Intent();
            intent.putExtra("astrologerName", nameBuilder.toString());
            intent.putExtra("joinTitleMessage", joinTitle);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FeedbackDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBus.getDefault().register(this);
        AppUtils.loadPreferenceKeys(this);

        // A NullPointerException in this block is reported to the crash reporter and the screen
        // still opens, with the fields not yet assigned left at their defaults.
        try {
            Bundle bundle = new Bundle();
            FirebaseAnalytics.getInstance(this).a(bundle, "Astrologer_Call_Thanks_Screen");
            InstabugFacade.logUserEvent("call_initiate");
            astrologer = getIntent().getParcelableExtra("AstroDetail");
            joinTitle = getIntent().getStringExtra("joinTitleMessage");
            if (getIntent().getStringExtra("from") != null) {
                source = getIntent().getStringExtra("from");
            }
        } catch (NullPointerException ex) {
            CrashReporter.getInstance().recordException(ex);
        }

        // The connection is set up before subscribing, and the channel name is stored in the
        // shared static field before it is passed on.
        setPusherConnection();
        AdviceUtils.astrologerStatusChannel = "astrologerConnStatusChannelV3";
        subscribePusherChannel(AdviceEventType.AstrologerStatus, AdviceUtils.astrologerStatusChannel, "updateAstrologerConnStatusV3");

        Typeface light = Typeface.createFromAsset(getAssets(), "OPEN-SANS-LIGHT.TTF");
        Typeface bold = Typeface.createFromAsset(getAssets(), "OPEN-SANS-BOLD.TTF");
        binding.firstMinuteText.setTypeface(bold);
        binding.titleText.setTypeface(bold);
        binding.actionButton.setTypeface(bold);
        binding.connectedText.setTypeface(light);
        binding.offerText.setTypeface(bold);
        binding.firstMinuteText.setText(Html.fromHtml("Your first minute is "));
        binding.offerText.setTextColor(ContextCompat.getColor(this, R.color.advice_orange));
        // Animates the offer text between colours, with a repeat count of -1, so it keeps running
        // for the life of the screen.
        ShimmerEffect.create(binding.offerText, -1, ContextCompat.getColor(this, R.color.advice_orange)).setColors(new CommonHelpers(12)).setRepeatMode(2).setRepeatCount(-1).setGradientDuration(500).start();

        if (astrologer != null) {
            if (astrologer.getFirstName() != null) {
                nameBuilder.append(astrologer.getFirstName()).append(" ");
            }
            if (astrologer.getLastName() != null) {
                nameBuilder.append(astrologer.getLastName());
            }
            // With only a first name, the builder holds that name plus a trailing space, because
            // the space is appended even when the last name is null.
            binding.connectedText.setText(Html.fromHtml(getResources().getString(R.string.connected) + "<font color=#FFCB00>" + nameBuilder + "</font>"));
        } else {
            binding.connectedText.setText(getResources().getString(R.string.connected));
        }

        binding.instructionText.setTypeface(light);
        binding.descriptionText.setTypeface(light);
        binding.footerText.setTypeface(light);
        binding.headingText.setTypeface(bold);

        setSupportActionBar(binding.toolbarInclude.toolbar);
        binding.toolbarInclude.toolbarTitle.setTypeface(bold);
        binding.toolbarInclude.toolbarTitle.setText(getResources().getString(R.string.down_app));
        // Replaces the bold typeface set two lines above, so the toolbar title ends up semi-bold.
        Typeface boldNormalFont = Typeface.createFromAsset(getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
        binding.toolbarInclude.toolbarTitle.setTypeface(boldNormalFont);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbarInclude.toolbar.inflateMenu(R.menu.menu_activity_feedback);

        binding.actionButton.setOnClickListener(new ClickHandler(this, 21));
        // 180000 ms is three minutes, the length of the countdown started below.
        timeoutMillis = 180000;
        countDownTimer = new ScreenCountdownTimer(
                timeoutMillis,
                4, this).start();
    }

    @Subscribe
    public void getPusherEventResponse(PusherEventData eventResponse) {
        // Only AstrologerStatus events are handled; other Pusher types posted on the bus are
        // ignored.
        if (eventResponse.getPusherType() == AdviceEventType.AstrologerStatus) {
            if (eventResponse.getData() != null) {
                try {
                    // Without the astrologer extra there is no id to match, so the event is
                    // skipped.
                    if (astrologer != null) {
                        int astrologerId = astrologer.getAstrologerLoginId();
                        String encodedValue = eventResponse.getData();
                        // The payload arrives URL-encoded and must be decoded as UTF-8 before it
                        // can be parsed as JSON.
                        String pusherData = URLDecoder.decode(encodedValue, "UTF-8");
                        JSONObject jsObj = new JSONObject(pusherData);
                        if (jsObj != null && jsObj.length() != 0) {
                            // connectionStatus is read as a string and parsed again, so it holds
                            // the text of a JSON array with one object per astrologer.
                            JSONArray jArray = new JSONArray(jsObj.getString("connectionStatus"));
                            if (jArray.length() != 0) {
                                for (int i = 0; i < jArray.length(); i++) {
                                    // Rows are matched on AstrologerLoginId, and the loop stops at
                                    // the first matching row.
                                    if (astrologerId == jArray.getJSONObject(i).getInt("AstrologerLoginId")) {
                                        // the phone status is read but not acted upon
                                        jArray.getJSONObject(i).getString("PhoneStatus").equalsIgnoreCase("Busy");
                                        break;
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        // The toolbar up arrow, enabled in onCreate, takes the same path as the system back
        // button, including the timer cancel and the result.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshes the shared network flag each time the screen returns to the foreground.
        AdviceUtils.networkAvailable = NetworkChecker.isNetworkAvailable(this);
    }

    @Override
    public final void onDestroy() {
        // Unregistering before super.onDestroy stops the bus from holding on to this destroyed
        // activity and delivering further status events to it.
        EventBus.getDefault().unregister(this);
        // The timer is cancelled here as well as on back, so it cannot tick after the screen is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
