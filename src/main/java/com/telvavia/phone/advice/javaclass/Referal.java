/*
 * Runs the referral screen: it binds the views, styles them and the toolbar, and starts a
 * ReferaliApiCall only when the shared CommenUtil.networkConnectionCheck flag is true. The call's
 * result comes back through getReferalData. On success, setData stores the instruction, code,
 * short URL and amount in fields and builds the share text from them. The refer button sends that
 * text through an ACTION_SEND chooser, and the learn-more row opens a dialog showing the stored
 * instruction as HTML. A connectivity receiver keeps the shared flag current; it is registered in
 * onCreate and unregistered in onDestroy, where any pending call is also cancelled.
 */
package com.telvavia.phone.advice.javaclass;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.referalapicall.ReferalScreenGetApiDataLisner;
import com.telvavia.phone.advice.apicall.referalapicall.referaldataapicall.ReferaliApiCall;
import com.telvavia.phone.advice.apicall.referalapicall.referaldatabean.MainReferalData;
import com.telvavia.phone.advice.apicall.referalapicall.referaldatabean.ReferalData;
import com.telvavia.phone.advice.services.ConnectionHelper;
import com.telvavia.phone.advice.utils.CommenUtil;

public class Referal extends BaseActivity implements View.OnClickListener, ReferalScreenGetApiDataLisner {

    @BindView(R.id.referaltext)
    TextView referaltext;
    @BindView(R.id.referralcode)
    TextView referralcode;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.button_refer)
    TextView button_refer;
    @BindView(R.id.tvDontKeepSec)
    TextView tvDontKeepSec;
    @BindView(R.id.tvLearMore)
    TextView tvLearMore;

    @BindView(R.id.tvItesTooSimple)
    TextView tvItesTooSimple;

    @BindView(R.id.tvYouInvite)
    TextView tvYouInvite;

    @BindView(R.id.learn_moreclick)
    LinearLayout learn_moreclick;

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    /**
     * Stays null when the network flag was false in onCreate, so every use of it must be
     * null-checked.
     */
    private ReferaliApiCall referaliApiCall;
    /**
     * Written only by setData and read by onClick and OtherAppsdialog. They start as empty
     * strings, so sharing before a response arrives sends an empty body and a subject with no
     * amount, and the dialog shows no text.
     */
    private String referraldetails = "", referralAmount = "", referralcode_st = "", referalShorUrl = "", referraltext_st_share="";


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The call object exists only if onCreate found the network flag true.
        if(referaliApiCall != null) {
            referaliApiCall.canelCall();
        }
        // Matches the unconditional registerReceiver in onCreate, so it runs on every destroy.
        unregisterReceiver(mChangeConnectionReceiver);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.referal_screen);
        ButterKnife.bind(this);

        // The receiver listens for this broadcast action and rewrites the static flag that
        // onCreate and onClick read.
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(mChangeConnectionReceiver, intentFilter);
        // createFromAsset throws a RuntimeException if a named font file is not in the assets
        // folder.
        Typeface font_type_light = Typeface.createFromAsset(getAssets(), "OPENSANS-LIGHT.TTF");
        Typeface font_type_reglar = Typeface.createFromAsset(getAssets(), "OPENSANS-REGULAR.TTF");
        Typeface font_type_bold = Typeface.createFromAsset(getAssets(), "OPENSANS-BOLD.TTF");
        Typeface font_type_semibold = Typeface.createFromAsset(getAssets(), "OPENSANS-SEMIBOLD.TTF");
        button_refer.setTypeface(font_type_bold);
        tvDontKeepSec.setTypeface(font_type_bold);
        tvLearMore.setTypeface(font_type_semibold);
        tvItesTooSimple.setTypeface(font_type_reglar);
        tvYouInvite.setTypeface(font_type_bold);
        referaltext.setTypeface(font_type_light);
        referralcode.setTypeface(font_type_bold);
        // Must come before the getSupportActionBar calls below, which return null until a toolbar
        // is set.
        setSupportActionBar(toolBar);
        toolbar_title.setTypeface(font_type_semibold);
        toolbar_title.setText(getResources().getString(R.string.ReferandEarn));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolBar.inflateMenu(R.menu.menu_main);
        button_refer.setOnClickListener(this);
        learn_moreclick.setOnClickListener(this);
        // Reads the flag's current value; the receiver registered above changes it only when its
        // onReceive runs later on the main thread.
        if (CommenUtil.networkConnectionCheck) {
            // Passes this activity as both the context and the listener, so the response arrives
            // in getReferalData.
            referaliApiCall = new ReferaliApiCall(this,this);
            referaliApiCall.GetfilterApiData();
        } else {
            Toast.makeText(this, "Internet is not available!", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // The share body is whatever setData last built. The subject embeds referralAmount, so
            // an amount of "100" gives "Invitation to get 100 worth of free astrologer
            // consultation".
            case R.id.button_refer:
                if (CommenUtil.networkConnectionCheck) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    String shareBody =referraltext_st_share;
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Invitation to get "+referralAmount+" worth of free astrologer consultation");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    // The chooser makes the user pick a sharing app each time instead of using a
                    // saved default.
                    startActivity(Intent.createChooser(sendIntent, "Share via"));
                } else {
                    Toast.makeText(this, "Please check your internet connection", Toast.LENGTH_LONG).show();
                }

                break;

            case R.id.learn_moreclick:
                OtherAppsdialog();
                break;

        }

    }


    /**
     * Builds a new dialog on each call. Its instruction text is the HTML in referraldetails, which
     * stays empty until setData has run. The window is stretched to full width with height fitting
     * its content, and the back button only dismisses the dialog.
     */
    public void OtherAppsdialog() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_referal);
        Typeface font_type_bold = Typeface.createFromAsset(getAssets(), "OPENSANS-BOLD.TTF");
        Typeface font_type_light = Typeface.createFromAsset(getAssets(), "OPENSANS-LIGHT.TTF");
        TextView head = (TextView) dialog.findViewById(R.id.head_more);
        head.setTypeface(font_type_bold);
        TextView instruction = (TextView) dialog.findViewById(R.id.instruction);
        instruction.setTypeface(font_type_light);
        instruction.setText(Html.fromHtml(referraldetails));
        TextView back_btn = (TextView) dialog.findViewById(R.id.back_btn);
        back_btn.setTypeface(font_type_bold);
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow, enabled in onCreate, goes through the same path as the back key.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);

    }
    /**
     * Re-evaluates connectivity on every broadcast and writes the result into the static
     * CommenUtil flag that this screen reads.
     */
    private final BroadcastReceiver mChangeConnectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(Referal.this);
        }
    };

    /**
     * Checks in order: data present leads to setData; otherwise the server's message is shown;
     * otherwise a generic error. With no response object, the failure text "fail" (in any case)
     * maps to the generic error, any other failure text is shown as is, and a null failure text
     * also gives the generic error.
     */
    @Override
    public void getReferalData(MainReferalData referalData, String failureMessage) {
        if (referalData != null) {
            if (referalData.getData() != null) {
                setData(referalData.getData());
            } else if (referalData.getMessage() != null) {
                Toast.makeText(this, referalData.getMessage().toString(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
            }
        } else {
            if (failureMessage != null) {
                if (failureMessage.equalsIgnoreCase("fail")) {
                    Toast.makeText(this, getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, failureMessage, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void setData(ReferalData referalData) {
        // Moves the field and view updates onto the main thread; if the callback is already there,
        // the runnable runs at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null value leaves the field's previous content, which starts as an empty
                // string.
                if (referalData.getInstruction() != null) {
                    referraldetails = referalData.getInstruction();
                }
                // The view checks allow for the bound views having been cleared to null.
                if (referalData.getTagLine() != null && referaltext != null) {
                    referaltext.setText(Html.fromHtml(referalData.getTagLine()));
                }
                // Assumes getUserReferralCode() is non-null; only its code and short URL are
                // checked.
                if (referalData.getUserReferralCode().getCode() != null) {
                    referralcode_st = referalData.getUserReferralCode().getCode();
                    if (referralcode != null) {
                        referralcode.setText(Html.fromHtml(referalData.getUserReferralCode().getCode()));
                    }
                }
                if (referalData.getUserReferralCode().getShortUrl() != null) {
                    referalShorUrl = referalData.getUserReferralCode().getShortUrl();
                }
                if (referalData.getReferralAmount() != null && referalData.getReferralAmount().getValueStr() != null) {
                    referralAmount = referalData.getReferralAmount().getValueStr();
                }
                // Rebuilt from the current fields on each response. For example, code "AB12",
                // amount "100" and short URL "u" give text starting "Use my referral code AB12 to
                // sign up" and ending with "u".
                referraltext_st_share = "Use my referral code " + referralcode_st + " to sign up and get astroYogi talktime worth " + referralAmount + " to consult India’s leading astrologers on astroYogi app and website. " + referalShorUrl + "";
            }
        });

    }
}
