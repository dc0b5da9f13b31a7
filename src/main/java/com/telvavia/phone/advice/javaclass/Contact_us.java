/*
 * Shows a help and support screen with a contact phone, an email address, a link to the FAQ screen
 * and a feedback button. onCreate inflates the layout, binds views through ButterKnife, registers
 * a connectivity receiver, logs an analytics event and applies fonts. Both the receiver and
 * onResume write the current connectivity state into the shared static
 * CommenUtil.networkConnectionCheck. Taps on the phone and email views go to onClick, which hands
 * off to a dialer or an email app. The feedback button opens the Instabug report UI, and the FAQ
 * text span starts NewFaq and closes this screen. The receiver registered in onCreate is
 * unregistered in onDestroy, so the two calls must stay paired.
 */
package com.telvavia.phone.advice.javaclass;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.instabug.bug.BugReporting;
import app.core.InstabugFacade;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.services.ConnectionHelper;
import com.telvavia.phone.advice.utils.CommenUtil;

public class Contact_us extends BaseActivity implements View.OnClickListener
{
    /**
     * Kept as a field because the clickable span's updateDrawState reads it after onCreate has
     * returned.
     */
    private android.graphics.Typeface JosefinSansBold;
    @BindView(R.id.ph_one)
    TextView ph_one;
    @BindView(R.id.tvEmailOne)
    TextView tvEmailOne;
    @BindView(R.id.textph)
    TextView textph;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.hstext)
    TextView hstext;
    @BindView(R.id.fdtext)
    TextView fdtext;
    @BindView(R.id.emailtwo)
    TextView emailtwo;
    @BindView(R.id.hstextmain)
    TextView hstextmain;
    @BindView(R.id.fdtextmain)
    TextView fdtextmain;
    @BindView(R.id.feedback)
    Button feedback;

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    private TextView tvUnReadMessage;

    /**
     * Runs on each connectivity broadcast and refreshes the static flag, so other code reading
     * CommenUtil.networkConnectionCheck sees the latest state while this screen exists.
     */
    private final BroadcastReceiver mChangeConnectionReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(Contact_us.this);

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver call in onCreate; dropping either side leaks the receiver
        // or makes unregister throw for an unknown receiver.
        unregisterReceiver(mChangeConnectionReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also sets the flag on every resume, so it is current even before any connectivity
        // broadcast arrives.
        CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contactus);
        // Must follow setContentView, because binding looks up every @BindView field in the
        // inflated layout.
        ButterKnife.bind(this);

        // CONNECTIVITY_ACTION is broadcast when network connectivity changes; registering here
        // covers the screen's lifetime up to onDestroy.
        IntentFilter intentFilter = new IntentFilter(
                ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mChangeConnectionReceiver, intentFilter);


        //=======================================  Firebase Analytics =======================================================
        // Obtain the FirebaseAnalytics instance.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);//this is activity

        Bundle bundle = new Bundle();
        // Logs one event, named by the Contact_us string resource and carrying an empty parameter
        // bundle, each time the screen is created.
        mFirebaseAnalytics.logEvent(getResources().getString(R.string.Contact_us), bundle);

        // These names must match font files in the assets folder, or createFromAsset fails.
        android.graphics.Typeface JosefinSansSemiBold = android.graphics.Typeface.createFromAsset(getAssets(), "OPENSANS-REGULAR.TTF");
        JosefinSansBold = android.graphics.Typeface.createFromAsset(getAssets(), "OPENSANS-SEMIBOLD.TTF");
        Typeface JosefinSansItalic = android.graphics.Typeface.createFromAsset(getAssets(), "OPENSANS-LIGHTITALIC.TTF");
        tvEmail.setTypeface(JosefinSansBold);
        tvEmailOne.setTypeface(JosefinSansItalic);
        tvPhone.setTypeface(JosefinSansBold);
        hstext.setTypeface(JosefinSansBold);
        fdtext.setTypeface(JosefinSansBold);
        emailtwo.setTypeface(JosefinSansSemiBold);
        hstextmain.setTypeface(JosefinSansSemiBold);
        SpannableString spannableString = new SpannableString("Do check our FAQs section once.");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Finishing after starting NewFaq removes this screen from the back stack.
                startActivity(new Intent(Contact_us.this, NewFaq.class));
                finish();
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds)
            { // override updateDrawState
                super.updateDrawState(ds);
                // Draws the link underlined and in the semibold font instead of the default link
                // style.
                ds.setUnderlineText(true);
                ds.setTypeface(JosefinSansBold);

            }
        };
        // Indices 13 to 17 select "FAQs": in "Do check our FAQs section once." the F sits at index
        // 13 and the end index is exclusive, so characters 13 through 16 become the link. Changing
        // the sentence requires moving these bounds.
        spannableString.setSpan(clickableSpan, 13, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        hstextmain.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        hstextmain.setMovementMethod(LinkMovementMethod.getInstance());
        // Sets the colour drawn behind the span while it is pressed.
        hstextmain.setHighlightColor(ContextCompat.getColor(this,R.color.orange));

        textph.setTypeface(JosefinSansBold);
        fdtextmain.setTypeface(JosefinSansSemiBold);
        ph_one.setTypeface(JosefinSansSemiBold);
        feedback.setTypeface(JosefinSansBold);
        setSupportActionBar(toolBar);
        // getSupportActionBar can be null, hence the check; a tap on the up arrow arrives as
        // android.R.id.home in onOptionsItemSelected.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar_title.setText(R.string.Help_and_Support);
        android.graphics.Typeface typeface2 = android.graphics.Typeface.createFromAsset(getAssets(), "OPENSANS-SEMIBOLD.TTF");
        toolbar_title.setTypeface(typeface2);
        if (getSupportActionBar () != null) {
            // Hides the default title so only the custom toolbar_title text is shown.
            getSupportActionBar().setDisplayShowTitleEnabled(false);

        }

        // Phone and email taps share the activity's onClick, which dispatches on the view id.
        ph_one.setOnClickListener(this);
        tvEmailOne.setOnClickListener(this);
        feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The colour is applied before show so the report UI opens with it.
                InstabugFacade.setPrimaryColor(ContextCompat.getColor(Contact_us.this,R.color.orange));
                BugReporting.setReportTypes(0, 1);
                InstabugFacade.show();

            }
        });
    }

    private void setMessageCount(final int unreadMessages)
    {
        runOnUiThread(new Runnable()
        {
            @SuppressLint("SetTextI18n")
            public void run()
            {
                // A count of zero or less hides the badge; a positive count is shown as text.
                if (unreadMessages > 0) {
                    tvUnReadMessage.setVisibility(View.VISIBLE);
                    tvUnReadMessage.setText("" + unreadMessages);
                } else {
                    tvUnReadMessage.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
        {
            // Routes the toolbar up arrow through the same path as the back key.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // finish after super.onBackPressed ends the activity if the default handling has not
        // already done so.
        finish();
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.ph_one:
                try {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call; any exception, including the lack of a dialer app, is only logged.
                    Intent intent = new Intent(Intent.ACTION_DIAL); // Action for what intent called for
                    intent.setData(Uri.parse("tel:" + getResources().getString(R.string.pnone))); // Data with intent respective action on intent
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;
            case R.id.tvEmailOne:
                // ACTION_SENDTO with a mailto URI limits the chooser to email apps; the address
                // comes from the Emailfirst string resource.
                Intent intent = new Intent(Intent.ACTION_SENDTO , Uri.fromParts(
                        "mailto",getResources().getString(R.string.Emailfirst), null));
                try
                {
                    startActivity(Intent.createChooser(intent, "Send email..."));
                }
                catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(Contact_us.this,
                            "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }
}
