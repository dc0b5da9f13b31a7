/*
 * Shows the contact-us screen. onCreate builds the view binding by hand, styles the texts with
 * bundled Open Sans fonts, and asks ApiCallCountryValidation for contact data with this activity
 * as the ContactsInterface callback. A successful response refills three lists (city locations, a
 * single email, country contacts) that back RecyclerView adapters. When present, its iframe markup
 * is turned into an embedded map in a WebView sized to the screen. An error message is shown as a
 * short toast, and both the Up arrow and back close the activity.
 */
package com.telvavia.phone.advice.contactUs;

import app.listeners2.ClickHandler;

import webclients.LocationWebViewClient;

import contactus.list.CityAdapter;
import contactus.list.CountryContactAdapter;
import contactus.list.StringListAdapter;

import app.binding.ContactUsBinding;
import app.binding.ToolbarBinding;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.telvavia.phone.advice.contactUs.apicall.ApiCallCountryValidation;
import com.telvavia.phone.advice.contactUs.apicall.ContactsInterface;
import com.telvavia.phone.advice.contactUs.apicall.beandata.BaseContactResponeModel;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContactUsActivity extends AppCompatActivity implements ContactsInterface {
    public static final int DEFAULT_CODE;
    /**
     * Set to this in onCreate and used as the Context for the layout managers, the adapters and
     * one font load.
     */
    public ContactUsActivity activity;
    /**
     * Raw lists created in onCreate and cleared and refilled on each successful response; the
     * adapters get these same list objects.
     */
    public ArrayList cityLocations;
    public ArrayList countryContacts;
    public ArrayList emails;
    /**
     * Assigned in onCreate once every required view has been found; nothing else in this class
     * sets it.
     */
    public ContactUsBinding mBinding;

    static {
        DEFAULT_CODE = 0;
    }

    @Override
    public final void getContactsError(String str) {
        // The message from the request is shown as is; the lists and views keep whatever they
        // held.
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void getContactsSuccess(BaseContactResponeModel baseContactResponeModel) {
        // A response with null data is ignored, leaving earlier contents on screen.
        if (baseContactResponeModel.getData() != null) {
            // Clearing first means a second response replaces the lists instead of adding to them.
            this.cityLocations.clear();
            this.emails.clear();
            this.countryContacts.clear();
            this.cityLocations.addAll(baseContactResponeModel.getData().getCityLocations());
            // The single email address becomes a one-item list so StringListAdapter can show it
            // like the other lists.
            this.emails.add(baseContactResponeModel.getData().getEmailAddress());
            this.countryContacts.addAll(baseContactResponeModel.getData().getCountryContacts());
            // The city list gets its adapter only when there is at least one city location.
            // The emails and country contacts are attached either way.
            if (this.cityLocations.size() != 0) {
                // The arguments are the context, the orientation and reverse layout; false keeps
                // items in normal order.
                this.mBinding.cityLocationsList.setLayoutManager(new LinearLayoutManager(this.activity, 1, false));
                this.mBinding.cityLocationsList.setAdapter(new CityAdapter(this.activity, this.cityLocations));
            }
            // Emails and country contacts get fresh adapters on every response, even when their
            // lists are empty.
            this.mBinding.emailsList.setLayoutManager(new LinearLayoutManager(this.activity, 1, false));
            this.mBinding.emailsList.setAdapter(new StringListAdapter(this.activity, this.emails));
            this.mBinding.countryContactsList.setLayoutManager(new LinearLayoutManager(this.activity, 1, false));
            this.mBinding.countryContactsList.setAdapter(new CountryContactAdapter(this.activity, this.countryContacts));
            // The initial scale is set as low as it goes so that, together with overview mode and
            // wide viewport below, the page is shown zoomed out to fit.
            this.mBinding.locationWebView.setInitialScale(1);
            this.mBinding.locationWebView.setWebChromeClient(new WebChromeClient());
            this.mBinding.locationWebView.getSettings().setAllowFileAccess(true);
            this.mBinding.locationWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
            // This second call replaces ON, so plugins are left on demand.
            this.mBinding.locationWebView.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
            // A plain WebViewClient keeps page navigation inside this WebView; it is replaced by
            // LocationWebViewClient at the end of this block.
            this.mBinding.locationWebView.setWebViewClient(new WebViewClient());
            this.mBinding.locationWebView.getSettings().setJavaScriptEnabled(true);
            this.mBinding.locationWebView.getSettings().setLoadWithOverviewMode(true);
            this.mBinding.locationWebView.getSettings().setUseWideViewPort(true);
            // The screen's pixel size becomes the iframe's width and height in the wrapper HTML
            // below.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int heightPixels = displayMetrics.heightPixels;
            int widthPixels = displayMetrics.widthPixels;
            // A null location skips the map.
            String geoLocation = baseContactResponeModel.getData().getGeoLocation();
            // The location arrives as iframe markup; take its src and embed it at screen size.
            if (geoLocation != null && geoLocation.contains("iframe")) {
                // Takes the first double-quoted src attribute: for <iframe width="600" src="X">,
                // group(1) is X. If the markup has no such attribute, find() returns false and
                // group(1) throws IllegalStateException, which is not caught here.
                Matcher matcher = Pattern.compile("src=\"([^\"]+)\"").matcher(geoLocation);
                matcher.find();
                String src = matcher.group(1);
                try {
                    // Building a URL checks the src first; a malformed one throws
                    // MalformedURLException, which is caught below, so neither load runs.
                    URL url = new URL(src);
                    // loadUrl opens the src directly, and loadDataWithBaseURL then loads the
                    // wrapper page into the same WebView.
                    this.mBinding.locationWebView.loadUrl(src);
                    // A black, margin-free page whose only content is the iframe, sized to the
                    // screen; on a 1080 by 2340 pixel screen the iframe gets width 1080 and height
                    // 2340.
                    String html = "<!DOCTYPE html><html> <head> <meta charset=\"UTF-8\"><meta name=\"viewport\" content=\"target-densitydpi=high-dpi\" /> <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"> <link rel=\"stylesheet\" media=\"screen and (-webkit-device-pixel-ratio:1.5)\" href=\"hdpi.css\" /></head> <body style=\"background:black;margin:0 0 0 0; padding:0 0 0 0;\"> <iframe style=\"background:black;\" width=' " + widthPixels + "' height='" + heightPixels + "' src=\"" + url + "\" frameborder=\"0\"></iframe> </body> </html> ";
                    // Relative references in the wrapper, such as hdpi.css, resolve against the
                    // base URL given here.
                    this.mBinding.locationWebView.loadDataWithBaseURL("https://www.google.com", html, "text/html", "UTF-8", null);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            }
            // Set after both loads have started and outside the iframe check, so this client is
            // set on every response that has data.
            this.mBinding.locationWebView.setWebViewClient(new LocationWebViewClient());
        }
    }

    @Override
    public final void onBackPressed() {
        // Calls finish() after the default back handling, so back always ends this activity.
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated without a parent; the root is cast to RelativeLayout once every child has been
        // found.
        View inflate = layoutInflater.inflate(2131558504, (ViewGroup) null, false);
        // i always holds the id being looked up, so when a lookup returns null the exception at
        // the end names that view.
        int i = 2131362854;
        // Each nested check requires one child view; the ImageViews, RelativeLayouts and
        // ScrollView are only checked for presence and are not passed to the binding.
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131362854);
        if (textView != null) {
            i = 2131363275;
            if ((ImageView) ViewBindings.findChildViewById(inflate, 2131363275) != null) {
                i = 2131363387;
                if ((ImageView) ViewBindings.findChildViewById(inflate, 2131363387) != null) {
                    i = 2131363408;
                    if ((ImageView) ViewBindings.findChildViewById(inflate, 2131363408) != null) {
                        i = 2131363423;
                        if ((ImageView) ViewBindings.findChildViewById(inflate, 2131363423) != null) {
                            i = 2131363952;
                            if ((RelativeLayout) ViewBindings.findChildViewById(inflate, 2131363952) != null) {
                                i = 2131363958;
                                if ((RelativeLayout) ViewBindings.findChildViewById(inflate, 2131363958) != null) {
                                    i = 2131363973;
                                    if ((RelativeLayout) ViewBindings.findChildViewById(inflate, 2131363973) != null) {
                                        i = 2131363981;
                                        if ((RelativeLayout) ViewBindings.findChildViewById(inflate, 2131363981) != null) {
                                            i = 2131364762;
                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131364762);
                                            if (recyclerView != null) {
                                                i = 2131364763;
                                                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131364763);
                                                if (recyclerView2 != null) {
                                                    i = 2131364764;
                                                    RecyclerView recyclerView3 = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131364764);
                                                    if (recyclerView3 != null) {
                                                        i = 2131365073;
                                                        if ((ScrollView) ViewBindings.findChildViewById(inflate, 2131365073) != null) {
                                                            i = 2131365498;
                                                            View toolbarView = ViewBindings.findChildViewById(inflate, 2131365498);
                                                            if (toolbarView != null) {
                                                                // The toolbar include is bound to its own
                                                                // ToolbarBinding, which gives the toolbar and its
                                                                // title view.
                                                                ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                                                                i = 2131366034;
                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131366034);
                                                                if (textView2 != null) {
                                                                    i = 2131366710;
                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131366710);
                                                                    if (textView3 != null) {
                                                                        i = 2131366721;
                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131366721);
                                                                        if (textView4 != null) {
                                                                            i = 2131366724;
                                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, 2131366724);
                                                                            if (textView5 != null) {
                                                                                i = 2131366725;
                                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, 2131366725);
                                                                                if (textView6 != null) {
                                                                                    i = 2131366726;
                                                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, 2131366726);
                                                                                    if (textView7 != null) {
                                                                                        i = 2131366727;
                                                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, 2131366727);
                                                                                        if (textView8 != null) {
                                                                                            i = 2131367112;
                                                                                            WebView webView = (WebView) ViewBindings.findChildViewById(inflate, 2131367112);
                                                                                            if (webView != null) {
                                                                                                RelativeLayout relativeLayout = (RelativeLayout) inflate;
                                                                                                // The binding keeps the root, the TextViews, the
                                                                                                // three RecyclerViews, the toolbar binding and the
                                                                                                // WebView found above.
                                                                                                this.mBinding = new ContactUsBinding(relativeLayout, textView, recyclerView, recyclerView2, recyclerView3, toolbarBinding, textView2, textView3, textView4, textView5, textView6, textView7, textView8, webView);
                                                                                                setContentView(relativeLayout);
                                                                                                // Set before the fonts because the bold typeface is
                                                                                                // loaded through this.activity.
                                                                                                this.activity = this;
                                                                                                // Font files are read from the app's assets; a
                                                                                                // missing file makes createFromAsset throw.
                                                                                                Typeface createFromAsset = Typeface.createFromAsset(getAssets(), "OPEN-SANS-REGULAR.TTF");
                                                                                                Typeface createFromAsset2 = Typeface.createFromAsset(this.activity.getAssets(), "OPEN-SANS-BOLD.TTF");
                                                                                                // Bold goes to the header, the section titles and
                                                                                                // the email text; regular goes to the address and
                                                                                                // contact texts.
                                                                                                this.mBinding.headerText.setTypeface(createFromAsset2);
                                                                                                this.mBinding.cityAddressText.setTypeface(createFromAsset);
                                                                                                this.mBinding.countryContactText.setTypeface(createFromAsset);
                                                                                                this.mBinding.cityTitleText.setTypeface(createFromAsset2);
                                                                                                this.mBinding.countryTitleText.setTypeface(createFromAsset2);
                                                                                                this.mBinding.locationTitleText.setTypeface(createFromAsset2);
                                                                                                this.mBinding.emailTitleText.setTypeface(createFromAsset2);
                                                                                                this.mBinding.emailText.setTypeface(createFromAsset2);
                                                                                                // The lists are created only after this request
                                                                                                // starts, so the success callback must arrive after
                                                                                                // onCreate returns, or it would find them null. The
                                                                                                // three arguments are passed through to the request
                                                                                                // as given.
                                                                                                new ApiCallCountryValidation(this, this).getCountryData("", Boolean.TRUE, "");
                                                                                                this.cityLocations = new ArrayList();
                                                                                                this.emails = new ArrayList();
                                                                                                this.countryContacts = new ArrayList();
                                                                                                // The toolbar becomes the action bar so the Up arrow
                                                                                                // enabled below can appear; its clicks arrive in
                                                                                                // onOptionsItemSelected.
                                                                                                setSupportActionBar(this.mBinding.toolbarLayout.toolbar);
                                                                                                if (getSupportActionBar() != null) {
                                                                                                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                                                                                }
                                                                                                TextView titleView = this.mBinding.toolbarLayout.toolbarTitle;
                                                                                                // The title goes into the custom toolbarTitle view,
                                                                                                // and the action bar's own title is hidden below so
                                                                                                // that it does not show twice.
                                                                                                titleView.setText(2132017202);
                                                                                                titleView.setTypeface(Typeface.createFromAsset(getAssets(), "OPEN-SANS-SEMI-BOLD.TTF"));
                                                                                                if (getSupportActionBar() != null) {
                                                                                                    getSupportActionBar().setDisplayShowTitleEnabled(false);
                                                                                                }
                                                                                                // Taps on the email text go to the shared
                                                                                                // ClickHandler, built with this activity and the
                                                                                                // selector 8.
                                                                                                this.mBinding.emailText.setOnClickListener(new ClickHandler(this, 8));
                                                                                                return;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the failing id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // A matching id is treated as back and consumed by returning true; every other item goes
        // to the superclass.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
