/*
 * Shows a static about screen built from string resources. onCreate inflates the layout, checks
 * every required child view by ID, builds an AboutUsBinding from the views it keeps, sets that
 * root as content, registers a connectivity broadcast receiver, passes a screen name to the
 * analytics instance and then calls init. init fills the paragraph fields from resources, applies
 * two asset fonts, renders HTML-formatted headings, sets up the toolbar and attaches click
 * listeners. onResume refreshes the shared AdviceUtils.networkAvailable flag, and onDestroy
 * unregisters the receiver that onCreate registered, so those two calls stay paired.
 */
package com.telvavia.phone.advice.javaclass;

import app.binding.AboutUsBinding;
import app.binding.ToolbarBinding;

import app.update.DispatchReceiver;

import app.strings.AppUtils;

import app.ui.callbacks.ClickListener;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.utils.AdviceUtils;

import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.baseclass.BaseActivityMain;
import androidx.appcompat.widget.Toolbar;
import butterknife.BindView;

/**
 * The methods here reach views only through binding, never through the butterknife-annotated
 * fields declared below.
 */
public class New_About_Us extends BaseActivityMain {
    // Views bound by the view binding.
    @BindView(R.id.tvAboutUsDetail)
    TextView tvAboutUsDetail;
    @BindView(R.id.tvvisionDetail)
    TextView tvvisionDetail;
    @BindView(R.id.tvmissionDetail)
    TextView tvmissionDetail;
    @BindView(R.id.tvtrustDetail)
    TextView tvtrustDetail;
    @BindView(R.id.tvwhydowe)
    TextView tvwhydowe;
    @BindView(R.id.tvvision)
    TextView tvvision;
    @BindView(R.id.tvvisionn)
    TextView tvvisionn;
    @BindView(R.id.tvmission)
    TextView tvmission;
    @BindView(R.id.tvtrust)
    TextView tvtrust;
    @BindView(R.id.tvphoneno)
    TextView tvphoneno;
    @BindView(R.id.imgfb)
    ImageView imgfb;
    @BindView(R.id.imgtwitter)
    ImageView imgtwitter;
    @BindView(R.id.imgyoutube)
    ImageView imgyoutube;
    @BindView(R.id.imginstagram)
    ImageView imginstagram;
    @BindView(R.id.imgLinkedin)
    ImageView imgLinkedin;
    @BindView(R.id.tvAboutUsDetailone)
    TextView tvAboutUsDetailone;
    @BindView(R.id.tvAboutUsDetailtwo)
    TextView tvAboutUsDetailtwo;
    @BindView(R.id.tvmail)
    TextView tvmail;
    @BindView(R.id.tvvisionandmissionDetail)
    TextView tvvisionandmissionDetail;
    @BindView(R.id.tvHeadingAboutUs)
    TextView tvHeadingAboutUs;
    @BindView(R.id.tvHeadingOurStoryUs)
    TextView tvHeadingOurStoryUs;
    @BindView(R.id.tool_bar)
    Toolbar tool_bar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    //variables
    public String paragraphOne, paragraphTwo, paragraphThree, paragraphFive,
            paragraphSix, paragraphSeven, paragraphFour;

    //flag
    public final static int DEFAULT_FLAGS = 0;

    // Binding
    public AboutUsBinding binding;

    // Dispatcher
    public final DispatchReceiver connectivityReceiver = new DispatchReceiver(this, 12);

    /**
     * Builds the binding by hand instead of calling an inflate helper, so a layout missing any
     * listed child fails at once with a message naming that resource. The content view, the
     * receiver, analytics and init all run only after every lookup succeeds.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Inflates with a null parent and attachToRoot false, so the root stays detached until
        // setContentView; the root is later cast to RelativeLayout.
        View view = getLayoutInflater().inflate(2131559093, null, false);
        // Every required child view is looked up in turn; the first missing one is reported by its ID
        int id;
        // Any failed lookup breaks out of this labeled block to the error path after it. The block
        // ends in a return, so the code after it runs only when some view is missing.
        missingId:
        {
            // id is assigned before each lookup so that it still holds the failing value after a
            // break; if the third lookup returns null, the message is built from the third ID.
            id = 2131362499;
            // Views that are only checked for presence are discarded, while the ones kept in
            // locals are the ones passed to the AboutUsBinding constructor.
            if ((NestedScrollView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = 2131363275;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = 2131363280;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = 2131363285;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = 2131363288;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = 2131363292;
            ImageView firstImage = ViewBindings.findChildViewById(view, id);
            if (firstImage == null) break missingId;
            id = 2131363300;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = 2131363344;
            ImageView secondImage = ViewBindings.findChildViewById(view, id);
            if (secondImage == null) break missingId;
            id = 2131363350;
            ImageView thirdImage = ViewBindings.findChildViewById(view, id);
            if (thirdImage == null) break missingId;
            id = 2131363351;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = 2131363368;
            ImageView fourthImage = ViewBindings.findChildViewById(view, id);
            if (fourthImage == null) break missingId;
            id = 2131363427;
            ImageView fifthImage = ViewBindings.findChildViewById(view, id);
            if (fifthImage == null) break missingId;
            id = 2131363956;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = 2131364009;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = 2131364157;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = 2131364158;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = 2131364159;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = 2131364913;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = 2131365498;
            // The toolbar is an included layout: it is found as a plain View and wrapped by
            // ToolbarBinding.bind, and init reaches it as binding.toolbarLayout.
            View toolbarView = ViewBindings.findChildViewById(view, id);
            if (toolbarView == null) break missingId;
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
            id = 2131365560;
            TextView firstText = ViewBindings.findChildViewById(view, id);
            if (firstText == null) break missingId;
            id = 2131365561;
            TextView secondText = ViewBindings.findChildViewById(view, id);
            if (secondText == null) break missingId;
            id = 2131365564;
            TextView thirdText = ViewBindings.findChildViewById(view, id);
            if (thirdText == null) break missingId;
            id = 2131365720;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = 2131365721;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = 2131365805;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = 2131365806;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = 2131365872;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = 2131365875;
            TextView fourthText = ViewBindings.findChildViewById(view, id);
            if (fourthText == null) break missingId;
            id = 2131365879;
            TextView fifthText = ViewBindings.findChildViewById(view, id);
            if (fifthText == null) break missingId;
            id = 2131365945;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = 2131366318;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = 2131366323;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = 2131366734;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = 2131366735;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = 2131366736;
            TextView sixthText = ViewBindings.findChildViewById(view, id);
            if (sixthText == null) break missingId;
            id = 2131366737;
            TextView seventhText = ViewBindings.findChildViewById(view, id);
            if (seventhText == null) break missingId;
            id = 2131366738;
            TextView eighthText = ViewBindings.findChildViewById(view, id);
            if (eighthText == null) break missingId;
            id = 2131366744;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = 2131366745;
            TextView ninthText = ViewBindings.findChildViewById(view, id);
            if (ninthText == null) break missingId;
            id = 2131366753;
            TextView tenthText = ViewBindings.findChildViewById(view, id);
            if (tenthText == null) break missingId;
            id = 2131366754;
            TextView eleventhText = ViewBindings.findChildViewById(view, id);
            if (eleventhText == null) break missingId;
            id = 2131366758;
            TextView twelfthText = ViewBindings.findChildViewById(view, id);
            if (twelfthText == null) break missingId;
            id = 2131366759;
            TextView thirteenthText = ViewBindings.findChildViewById(view, id);
            if (thirteenthText == null) break missingId;
            id = 2131366760;
            TextView fourteenthText = ViewBindings.findChildViewById(view, id);
            if (fourteenthText == null) break missingId;
            id = 2131366761;
            TextView fifteenthText = ViewBindings.findChildViewById(view, id);
            if (fifteenthText == null) break missingId;
            id = 2131366763;
            TextView sixteenthText = ViewBindings.findChildViewById(view, id);
            if (sixteenthText == null) break missingId;

            // The inflated view itself becomes the binding root; a layout whose root is not a
            // RelativeLayout would throw ClassCastException here.
            RelativeLayout root = (RelativeLayout) view;
            // The arguments are positional. Images and texts go in the same ascending ID order as
            // their lookups, and swapping two arguments of the same type still compiles but wires
            // the wrong view to a binding field.
            binding = new AboutUsBinding(root, firstImage, secondImage, thirdImage,
                    fourthImage, fifthImage, toolbarBinding, firstText, secondText, thirdText,
                    fourthText, fifthText, sixthText, seventhText, eighthText,
                    ninthText, tenthText, eleventhText, twelfthText, thirteenthText,
                    fourteenthText, fifteenthText, sixteenthText);
            setContentView(root);

            //Register the Connectivity Receiver
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            // This registration is undone in onDestroy; unregisterReceiver throws
            // IllegalArgumentException for a receiver that was never registered.
            registerReceiver(connectivityReceiver, intentFilter);

            //Firebase Analytics
            Bundle params = new Bundle();
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            // An empty parameter Bundle and the screen name string are handed to the analytics
            // instance.
            firebaseAnalytics.a(params, "About_Us_Screen");
            // init dereferences binding, so it has to run after binding is assigned above.
            init();
            return;
        }
        // getResourceName turns the failing ID back into its package:type/name form for the
        // message, and it throws Resources.NotFoundException if the ID is unknown.
        String missingName = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(missingName);
    }

    /**
     * Fills the screen's text, fonts, toolbar and click handlers. It reads only the binding and
     * resources, so it depends on onCreate having assigned binding first.
     */
    public final void init() {
        paragraphOne = getResources().getString(R.string.paragraph_one);
        paragraphTwo = getResources().getString(R.string.paragraph_two);
        paragraphThree = getResources().getString(R.string.paragraph_three);
        paragraphFive = getResources().getString(R.string.paragraph_five);
        paragraphSix = getResources().getString(R.string.paragraph_six);
        paragraphSeven = getResources().getString(R.string.paragraph_seven);
        paragraphFour = getResources().getString(R.string.paragraph_four);
        // Both fonts load from the assets folder, and createFromAsset throws RuntimeException if a
        // file is absent. roBold holds the light face and is used for body paragraphs, while
        // roBold1 holds the semi-bold face and is used for headings and titles.
        Typeface roBold = Typeface.createFromAsset(getAssets(), "OPEN-SANS-LIGHT.TTF");
        Typeface roBold1 = Typeface.createFromAsset(getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
        // The underline span covers the whole string, from index 0 to its length, with flags 0.
        SpannableString content = new SpannableString("customercare@company.example");
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        binding.emailText.setText(content);
        binding.paragraphOneText.setTypeface(roBold);
        binding.paragraphTwoText.setTypeface(roBold);
        binding.paragraphThreeText.setTypeface(roBold);
        binding.paragraphSixText.setTypeface(roBold);
        binding.paragraphFourText.setTypeface(roBold);
        binding.paragraphSevenText.setTypeface(roBold);
        binding.paragraphSevenText.setText(Html.fromHtml(paragraphSeven));
        binding.paragraphFiveText.setTypeface(roBold);
        binding.paragraphSixText.setText(Html.fromHtml(paragraphSix));
        binding.paragraphFourText.setText(Html.fromHtml(paragraphFour));
        binding.paragraphFiveText.setText(Html.fromHtml(paragraphFive));
        // replace turns each two-character sequence of a backslash followed by n into a real
        // newline; for example, a resource holding A, backslash, n, B shows as A and B on two
        // lines.
        binding.paragraphFiveText.setText(paragraphFive.replace("\\n", "\n"));
        binding.paragraphSixText.setText(paragraphSix.replace("\\n", "\n"));
        binding.paragraphOneText.setText(Html.fromHtml(paragraphOne));
        binding.paragraphTwoText.setText(Html.fromHtml(paragraphTwo));
        binding.paragraphThreeText.setText(Html.fromHtml(paragraphThree));
        binding.paragraphThreeText.setText(paragraphThree.replace("\\n", "\n"));
        binding.paragraphOneText.setText(paragraphOne.replace("\\n", "\n"));
        // The three colored pieces are part 1 followed by two spaces, part 2 in bold with its own
        // color, and a closing question mark in the same color as part 1.
        String html1 = "<font color=#999999>" + getResources().getString(R.string.title_part_1) + "  </font><font color=#FFCB00><b>"
                + getResources().getString(R.string.title_part_2) + "</b></font><font color=#999999>?</font>";
        binding.questionTitle.setTypeface(roBold1);
        // Joins title_message_1 and app_name with a single space, in bold inside one font color.
        String str1 = "<font color=#ab8c10><b>" + getResources().getString(R.string.title_message_1) + " " + getResources().getString(R.string.app_name) + "</b></font>";
        binding.titleText.setTypeface(roBold1);
        binding.headingFive.setTypeface(roBold1);
        binding.headingThree.setTypeface(roBold1);
        binding.headingFour.setTypeface(roBold1);
        binding.headingOne.setTypeface(roBold1);
        binding.headingTwo.setTypeface(roBold1);
        binding.titleText.setText(Html.fromHtml(str1));
        binding.questionTitle.setText(Html.fromHtml(html1));

        // The toolbar from the included binding becomes the action bar. Its built-in title is
        // hidden so the custom title TextView shows instead, and getSupportActionBar is
        // null-checked because it can return null.
        setSupportActionBar(binding.toolbarLayout.toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbarLayout.toolbarTitle.setText(R.string.about_us);
        binding.toolbarLayout.toolbarTitle.setTypeface(roBold1);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // Each clickable view gets its own ClickListener built from this activity and a distinct
        // index from 0 to 6. The index is the only argument that differs, so reusing a number
        // gives two listeners identical arguments.
        binding.linkText.setOnClickListener(new ClickListener(this, 0));
        binding.emailText.setOnClickListener(new ClickListener(this, 1));
        binding.iconTwo.setOnClickListener(new ClickListener(this, 2));
        binding.iconFour.setOnClickListener(new ClickListener(this, 3));
        binding.iconFive.setOnClickListener(new ClickListener(this, 4));
        binding.iconThree.setOnClickListener(new ClickListener(this, 5));
        binding.iconOne.setOnClickListener(new ClickListener(this, 6));

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Recomputes the shared static flag each time the screen returns to the foreground, so it
        // reflects connectivity at resume rather than only when a broadcast arrives.
        AdviceUtils.networkAvailable = AppUtils.isNetworkAvailable(this);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Unregisters before super.onDestroy, which matches the registration made in onCreate.
     */
    @Override
    public final void onDestroy() {
        // Unregister the Connectivity Receiver -
        unregisterReceiver(connectivityReceiver);
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        final int id = item.getItemId();
        // The toolbar's up arrow arrives as android.R.id.home and takes the same path as the back
        // button; every other item goes to the superclass.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
