/*
 * Shows a dosha result, computed from values held in static AdviceUtils fields, together with a
 * short horizontal list of recommended astrologers. onCreateView inflates the layout, checks that
 * its views exist and wraps them in the HyperHost holder, registers a connectivity receiver, and
 * then starts two requests: the dosha request, which runs only when a network is found, and the
 * astrologer-list request. Those requests call back into getGallaroDoshaSuccess and
 * getRecommendSuccess, which fill the held views. bindDoshaData chooses between a present and an
 * absent layout of the result and then calls applyStatusColors to restyle the recommendation
 * block. The success callbacks read the binding field set in onCreateView, so they rely on that
 * method having run while attached, and onDestroyView undoes the receiver registration.
 */
package app.gallaro;

import app.wallet.SingleClickListener;

import app.binding.HyperHost;

import app.strings.AppUtils;

import includes.RecommendLayoutBinding;

import app.listeners4.AstrologerClickListener;

import app.preferences.AppPreferences;

import app.update.DispatchReceiver;

import android.app.ProgressDialog;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.instabug.bug.SharedHelpers;
import com.instabug.bug.HtmlText;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist;
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.MainlistdataBrifv2;
import com.telvavia.phone.advice.apicall.recommendation.RecommendInterface;
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList;
import com.telvavia.phone.advice.calrolix.apicall.dosha.manglikdosha.GallaroDoshaIDatainterface;
import com.telvavia.phone.advice.calrolix.apicall.dosha.manglikdosha.manglidoshadatabean.MainDataGallaro;
import com.telvavia.phone.advice.calrolix.apicall.dosha.manglikdosha.manglidoshadatabean.GallaroDoshaMainData;
import com.telvavia.phone.advice.calrolix.apicall.dosha.manglikdosha.manglikdoshaapicall.gallaroDoshaApiCall;
import com.telvavia.phone.advice.panchang.adapter.AstroCategoryListAdapter;
import com.telvavia.phone.advice.panchang.viewmodel.NewAstroListManojApi;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.NetworkChecker;

import java.util.ArrayList;

/**
 * Screen for the gallaro dosha result. It starts the dosha request and the recommended-astrologer
 * request from onCreateView, and the request objects report back through the four listener
 * interfaces this class implements.
 */
public class GallaroDoshaFragment extends Fragment implements GallaroDoshaIDatainterface, MainViewInterface, AstrologerClickListener, RecommendInterface {

    /**
     * Created once in onCreateView and kept for the fragment's lifetime, so a recreated view
     * reuses the same request object.
     */
    public NewAstroListManojApi astroListApi;
    /**
     * Reset to 0 each time onCreateView runs.
     */
    public int selectedIndex = 0;
    /**
     * Raw list taken from the recommendation response. The same instance is handed to the adapter,
     * and each successful response replaces it rather than merging into it.
     */
    public ArrayList astroList;
    /**
     * Assigned in onCreateView. bindDoshaData, applyStatusColors and getRecommendSuccess all reach
     * views through it, so calling them before that throws a NullPointerException.
     */
    public HyperHost binding;

    /**
     * Regular face loaded in onCreateView; the semi-bold face stays local to that method.
     */
    public Typeface typeface;
    /**
     * Filled from AdviceUtils.getLocaleTag and sent as the first argument of the dosha request.
     */
    public String userToken;
    /**
     * Built in onCreateView and used there to decide whether the dosha request runs.
     */
    public NetworkChecker connectionChecker;
    public FirebaseAnalytics firebaseAnalytics;
    public final Handler handlerM = new Handler();
    /**
     * A new dialog replaces this on each showDialog call, so hideDialog can only reach the most
     * recently shown one.
     */
    public ProgressDialog progressDialog;

    @Override
    public final void showDialog() {
        // Does nothing while detached, since the dialog needs an activity context.
        if (getActivity() != null) {
            progressDialog = new ProgressDialog(getActivity());
            try {
                // show() runs before setContentView because the dialog installs its own layout
                // when first shown, and setting the content afterwards replaces that default with
                // the custom layout. The transparent window background lets only the custom
                // content appear.
                progressDialog.show();
                progressDialog.setProgressStyle(0);
                if (progressDialog.getWindow() != null) {
                    progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                progressDialog.setContentView(2131559165);
                // Not cancelable, so back presses do not close it and only hideDialog removes it.
                progressDialog.setCancelable(false);
            } catch (Exception e) {
                // A failure while showing or styling goes to SharedHelpers.recordAndPrintSecond
                // and the screen carries on; a dialog already shown before the failure stays up.
                SharedHelpers.recordAndPrintSecond(e, e);
            }
        }
    }

    @Override
    public final void hideDialog() {
        try {
            // Dismissing is skipped when the activity is finishing or the dialog is not showing,
            // and the try catches anything dismiss throws while the window is going away.
            if (progressDialog != null && getActivity() != null && !getActivity().isFinishing() && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called when the dosha request succeeds. A null response, or one with null data, leaves the
     * screen untouched and shows no message.
     */
    @Override
    public final void getGallaroDoshaSuccess(MainDataGallaro mainDataGallaro) {
        // One catch covers the whole bind. A throw partway through leaves a half-filled screen
        // rather than crashing, and the error message is shown.
        try {
            if (mainDataGallaro != null && mainDataGallaro.getData() != null) {
                bindDoshaData(mainDataGallaro.getData());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Sends the exception message through the same toast path as a request error.
            getGallaroDoshaError(e.getMessage());
        }
    }

    /**
     * Fills the result views from one response. When the dosha is present, the status, percentage,
     * rule cards and report get one set of colours and drawables, and the recommendation block
     * gets style -1. When it is absent, they get another set and style 1. A dosha that is both
     * present and cancelled is restyled with style 0 at the end. Nothing happens while detached,
     * and data must be non-null, which getGallaroDoshaSuccess checks.
     */
    public final void bindDoshaData(GallaroDoshaMainData data) {
        if (getActivity() != null) {
            if (data.getIsPresent()) {
                ((TextView) binding.statusText).setVisibility(View.VISIBLE);
                ((TextView) binding.statusText).setTextColor(ContextCompat.getColor(getActivity(), 2131100851));
                ((TextView) binding.presentText).setText("Yes");
                firebaseAnalytics.a(new Bundle(), "GallaRoDosh_Present");

                if (getActivity() != null) {
                    ((TextView) binding.presentText).setTextColor(ContextCompat.getColor(getActivity(), 2131101280));
                }

                ((TextView) binding.percentageText).setVisibility(View.VISIBLE);
                // For example, a value of 45 shows "45%". The bar's drawable is swapped before a
                // background thread starts with this fragment, the data and the value 0; the
                // absent branch passes 1 instead.
                if (data.getPercentageGallaroPresent() != null) {
                    ((TextView) binding.percentageText).setText(data.getPercentageGallaroPresent() + "%");

                    ((ProgressBar) binding.percentageBar).setProgressDrawable(ContextCompat.getDrawable(getActivity(), 2131233044));
                    new Thread(new GallaroPercentageRunnable(this, data, 0)).start();
                }

                if (data.getGallaroStatus() != null) {
                    ((TextView) binding.statusText).setVisibility(View.VISIBLE);
                    // Capitalises only the first letter, so "MILD" and "mild" both show as "Mild".
                    // An empty status string throws here; getGallaroDoshaSuccess catches it, so
                    // the views already set stay and the steps below are skipped.
                    String upperStatus = data.getGallaroStatus().substring(0, 1).toUpperCase() + data.getGallaroStatus().substring(1).toLowerCase();
                    ((TextView) binding.statusText).setText(upperStatus);
                }

                // This branch shows only the first cancel rule, parsed as HTML without trimming. A
                // null or empty list leaves the card's visibility as it already was.
                if (data.getGallaroCancelRule() == null || data.getGallaroCancelRule().size() == 0) {
                    //no cancel
                } else {
                    ((CardView) binding.cancelRuleCard).setVisibility(View.VISIBLE);
                    ((TextView) binding.cancelRuleText).setText(Html.fromHtml(data.getGallaroCancelRule().get(0)));
                    ((TextView) binding.cancelRuleText).setTextColor(ContextCompat.getColor(getActivity(), 2131100577));
                }

                // A null report leaves the text view's previous content in place.
                if (data.getGallaroReport() != null) {
                    ((TextView) binding.reportText).setText(Html.fromHtml(data.getGallaroReport()));
                }

                // When the rule object is null, both rule cards keep whatever visibility they
                // already had. When only one list inside it is null, only that card is hidden.
                if (data.getGallaroPresentRule() != null) {
                    if (data.getGallaroPresentRule().getBasedOnAspect() != null) {
                        StringBuilder builder = new StringBuilder();
                        ((CardView) binding.aspectRuleCard).setVisibility(View.VISIBLE);
                        for (String s : data.getGallaroPresentRule().getBasedOnAspect()) {
                            if (s != null) {
                                // Lines are trimmed and then joined with a line break. A blank line
                                // still adds a line break, so the builder stays non-empty.
                                builder.append(s.trim()).append("<br>");
                            }
                        }
                        // An empty list leaves the builder empty, so the card is shown but its
                        // text is not replaced. For example, [" a ", null] builds "a<br>".
                        if (!builder.toString().isEmpty()) {
                            // API level 24 and above use HtmlText.fromHtml; older levels fall back
                            // to the single-argument framework Html.fromHtml.
                            if (Build.VERSION.SDK_INT >= 24) {
                                ((TextView) binding.aspectRuleText).setText(HtmlText.fromHtml(builder.toString()));
                            } else {
                                ((TextView) binding.aspectRuleText).setText(Html.fromHtml(builder.toString()));
                            }
                        }
                    } else {
                        ((CardView) binding.aspectRuleCard).setVisibility(View.GONE);
                    }
                    // Same steps as the aspect list, applied to the house list and the house card.
                    if (data.getGallaroPresentRule().getBasedOnHouse() != null) {
                        StringBuilder builder = new StringBuilder();
                        ((CardView) binding.houseRuleCard).setVisibility(View.VISIBLE);
                        for (String s : data.getGallaroPresentRule().getBasedOnHouse()) {
                            if (s != null) {
                                builder.append(s.trim()).append("<br>");
                            }
                        }
                        if (!builder.toString().isEmpty()) {
                            if (Build.VERSION.SDK_INT >= 24) {
                                ((TextView) binding.houseRuleText).setText(HtmlText.fromHtml(builder.toString()));
                            } else {
                                ((TextView) binding.houseRuleText).setText(Html.fromHtml(builder.toString()));
                            }
                        }
                    } else {
                        ((CardView) binding.houseRuleCard).setVisibility(View.GONE);
                    }
                }

                // -1 selects the present-dosha style in applyStatusColors.
                applyStatusColors(-1);
            } else {
                ((TextView) binding.statusText).setVisibility(View.VISIBLE);
                ((TextView) binding.presentText).setText(getResources().getString(2132018778));
                if (getActivity() != null) {
                    ((TextView) binding.presentText).setTextColor(ContextCompat.getColor(getActivity(), 2131099986));
                }

                ((TextView) binding.percentageText).setVisibility(View.VISIBLE);
                // Same percentage formatting as the present branch, with a different bar drawable
                // and the value 1 passed to the thread.
                if (data.getPercentageGallaroPresent() != null) {
                    ((TextView) binding.percentageText).setText(data.getPercentageGallaroPresent() + "%");
                    ((ProgressBar) binding.percentageBar).setProgressDrawable(ContextCompat.getDrawable(getActivity(), 2131233413));
                    new Thread(new GallaroPercentageRunnable(this, data, 1)).start();
                }

                ((TextView) binding.statusText).setTextColor(ContextCompat.getColor(getActivity(), 2131099986));
                ((TextView) binding.statusText).setVisibility(View.VISIBLE);
                ((TextView) binding.statusText).setText(getResources().getString(2132018811));

                // The resource string set just above stays as the fallback when the response has
                // no status. A non-null status replaces it with the same first-letter
                // capitalising.
                if (data.getGallaroStatus() != null) {
                    String statusText = data.getGallaroStatus().substring(0, 1).toUpperCase() + data.getGallaroStatus().substring(1).toLowerCase();
                    ((TextView) binding.statusText).setText(statusText);
                }

                if (data.getGallaroReport() != null) {
                    ((TextView) binding.reportText).setText(Html.fromHtml(data.getGallaroReport()));
                }

                if (data.getGallaroPresentRule() != null) {
                    if (data.getGallaroPresentRule().getBasedOnAspect() != null) {
                        StringBuilder builder = new StringBuilder();
                        ((CardView) binding.aspectRuleCard).setVisibility(View.VISIBLE);
                        for (String s : data.getGallaroPresentRule().getBasedOnAspect()) {
                            if (s != null) {
                                // Lines here are appended untrimmed, unlike the present branch, so
                                // [" a"] builds " a<br>".
                                builder.append(s).append("<br>");
                            }
                        }
                        if (!builder.toString().isEmpty()) {
                            if (Build.VERSION.SDK_INT >= 24) {
                                ((TextView) binding.aspectRuleText).setText(HtmlText.fromHtml(builder.toString()));
                            } else {
                                ((TextView) binding.aspectRuleText).setText(Html.fromHtml(builder.toString()));
                            }
                        }
                    } else {
                        ((CardView) binding.aspectRuleCard).setVisibility(View.GONE);
                    }
                    if (data.getGallaroPresentRule().getBasedOnHouse() != null) {
                        StringBuilder builder = new StringBuilder();
                        ((CardView) binding.houseRuleCard).setVisibility(View.VISIBLE);
                        for (String s : data.getGallaroPresentRule().getBasedOnHouse()) {
                            if (s != null) {
                                builder.append(s).append("<br>");
                            }
                        }
                        if (!builder.toString().isEmpty()) {
                            if (Build.VERSION.SDK_INT >= 24) {
                                ((TextView) binding.houseRuleText).setText(HtmlText.fromHtml(builder.toString()));
                            } else {
                                ((TextView) binding.houseRuleText).setText(Html.fromHtml(builder.toString()));
                            }
                        }
                    } else {
                        ((CardView) binding.houseRuleCard).setVisibility(View.GONE);
                    }
                }
                // All cancel rules are joined with a line break and null entries are skipped. The
                // card is hidden when the list is null or empty.
                if (data.getGallaroCancelRule() != null && data.getGallaroCancelRule().size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    for (String s : data.getGallaroCancelRule()) {
                        if (s != null) {
                            builder.append(s).append("<br>");
                        }
                    }
                    ((CardView) binding.cancelRuleCard).setVisibility(View.VISIBLE);
                    ((TextView) binding.cancelRuleText).setTextColor(ContextCompat.getColor(getActivity(), 2131100577));
                    // The card is shown even when every entry is null; the builder is then empty
                    // and the text becomes empty.
                    if (Build.VERSION.SDK_INT >= 24) {
                        ((TextView) binding.cancelRuleText).setText(HtmlText.fromHtml(builder.toString()));
                    } else {
                        ((TextView) binding.cancelRuleText).setText(Html.fromHtml(builder.toString()));
                    }
                } else {
                    ((CardView) binding.cancelRuleCard).setVisibility(View.GONE);
                }

                // 1 selects the absent-dosha style in applyStatusColors.
                applyStatusColors(1);
            }

            // Handle cancellation status override
            if (data.getIs_cancelled() && data.getIsPresent()) {
                applyStatusColors(0);
            }
        }
    }

    /**
     * Restyles the recommendation block and fills its type text with a formatted HTML string. Each
     * style uses two colours: the first tints the email container and colours the handler text,
     * and the second tints the handler and colours the settings and type text. 1 and -1 each have
     * their own colour pair and format string, and every other value, 0 included, falls to
     * default. The second format argument is the same string in all three cases, and nothing
     * happens while detached.
     */
    public final void applyStatusColors(int status) {
        if (getActivity() != null) {
            switch (status) {
                case 1:
                    ((ConstraintLayout) ((RecommendLayoutBinding) binding.recommendLayout).email).setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), 2131099932));
                    ((TextView) ((RecommendLayoutBinding) binding.recommendLayout).handler).setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), 2131099933));
                    ((TextView) ((RecommendLayoutBinding) binding.recommendLayout).handler).setTextColor(ContextCompat.getColor(getActivity(), 2131099932));
                    ((TextView) ((RecommendLayoutBinding) binding.recommendLayout).settings).setTextColor(ContextCompat.getColor(getActivity(), 2131099933));
                    ((TextView) ((RecommendLayoutBinding) binding.recommendLayout).type).setTextColor(ContextCompat.getColor(getActivity(), 2131099933));
                    ((TextView) ((RecommendLayoutBinding) binding.recommendLayout).type).setText(Html.fromHtml(String.format(getActivity().getResources().getString(2132017970), getActivity().getResources().getString(2132018590))));
                    break;
                case -1:
                    ((ConstraintLayout) ((RecommendLayoutBinding) binding.recommendLayout).email).setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), 2131099934));
                    ((TextView) ((RecommendLayoutBinding) binding.recommendLayout).handler).setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), 2131099935));
                    ((TextView) ((RecommendLayoutBinding) binding.recommendLayout).handler).setTextColor(ContextCompat.getColor(getActivity(), 2131099934));
                    ((TextView) ((RecommendLayoutBinding) binding.recommendLayout).settings).setTextColor(ContextCompat.getColor(getActivity(), 2131099935));
                    ((TextView) ((RecommendLayoutBinding) binding.recommendLayout).type).setTextColor(ContextCompat.getColor(getActivity(), 2131099935));
                    ((TextView) ((RecommendLayoutBinding) binding.recommendLayout).type).setText(Html.fromHtml(String.format(getActivity().getResources().getString(2132017972), getActivity().getResources().getString(2132018590))));
                    break;
                default:
                    ((ConstraintLayout) ((RecommendLayoutBinding) binding.recommendLayout).email).setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), 2131099936));
                    ((TextView) ((RecommendLayoutBinding) binding.recommendLayout).handler).setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), 2131099937));
                    ((TextView) ((RecommendLayoutBinding) binding.recommendLayout).handler).setTextColor(ContextCompat.getColor(getActivity(), 2131099936));
                    ((TextView) ((RecommendLayoutBinding) binding.recommendLayout).settings).setTextColor(ContextCompat.getColor(getActivity(), 2131099937));
                    ((TextView) ((RecommendLayoutBinding) binding.recommendLayout).type).setTextColor(ContextCompat.getColor(getActivity(), 2131099937));
                    ((TextView) ((RecommendLayoutBinding) binding.recommendLayout).type).setText(Html.fromHtml(String.format(getActivity().getResources().getString(2132017971), getActivity().getResources().getString(2132018590))));
                    break;
            }
        }
    }

    @Override
    public final void getGallaroDoshaError(String error) {
        // Shows the message as a long toast, both for request errors and when bindDoshaData
        // throws. Nothing is shown while detached.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void getRecommendSuccess(MainlistdataBrifv2 mainlistdataBrifv2) {
        // A null response, data or list leaves both the block and astroList as they were.
        if (mainlistdataBrifv2 != null && mainlistdataBrifv2.getData() != null && mainlistdataBrifv2.getData().getList() != null) {
            // Stored before the attach check, so the field is updated even while detached.
            astroList = mainlistdataBrifv2.getData().getList();
            if (getActivity() != null) {
                // A non-empty list shows the block and fills it; an empty list hides the email
                // container.
                if (astroList != null && astroList.size() > 0) {
                    ((ConstraintLayout) ((RecommendLayoutBinding) binding.recommendLayout).email).setVisibility(View.VISIBLE);
                    ((TextView) ((RecommendLayoutBinding) binding.recommendLayout).type).setVisibility(View.VISIBLE);

                    ((TextView) ((RecommendLayoutBinding) binding.recommendLayout).settings).setText(getActivity().getResources().getString(2132017884));
                    ((TextView) ((RecommendLayoutBinding) binding.recommendLayout).handler).setOnClickListener(new SingleClickListener(this, 4));

                    if (getActivity() != null) {
                        // The fragment is passed as the click listener, so a tap on an item comes
                        // back to onClickAstrologer with that item.
                        AstroCategoryListAdapter astroCategoryListAdapter = new AstroCategoryListAdapter(getActivity(), astroList, this);
                        ((RecyclerView) ((RecommendLayoutBinding) binding.recommendLayout).provider).setAdapter(astroCategoryListAdapter);
                        ((RecyclerView) ((RecommendLayoutBinding) binding.recommendLayout).provider).setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                    }
                } else {
                    ((ConstraintLayout) ((RecommendLayoutBinding) binding.recommendLayout).email).setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public final void getRecommendError(String errorMsg) {
        // Shows a short toast; nothing is shown while detached.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onClickAstrologer(int position, Mainlist util) {
        // Handles a tap on a recommended astrologer from the adapter. The analytics call is
        // wrapped so that a failure there does not block the follow-up, which is posted to the UI
        // thread as a DispatchRunnable built with 0, this fragment and the tapped item.
        if (getActivity() != null) {
            try {
                firebaseAnalytics.a(new Bundle(), "Dosha_Click_Profile");
            } catch (Exception e) {
                e.printStackTrace();
            }

            getActivity().runOnUiThread(new DispatchRunnable(0, this, util));
        }
    }

    // Looks up a required child view, failing with the resource name when it is absent.
    private static <T extends View> T requireChild(View root, int id) {
        T child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            // getResourceName gives the package:type/entry form, so the message names the missing
            // view instead of showing only its number.
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131558489, container, false);
        selectedIndex = 0;
        // Calls whose result is discarded only confirm that a view exists, so a layout without it
        // fails here with a named error.
        requireChild(view, 2131362241);
        requireChild(view, 2131362533);
        CardView cancelCard = requireChild(view, 2131362536);
        CardView aspectCard = requireChild(view, 2131362537);
        CardView houseCard = requireChild(view, 2131362538);
        // The included block is bound through its own binding class; applyStatusColors and
        // getRecommendSuccess reach its views through this object.
        RecommendLayoutBinding recommendLayout = RecommendLayoutBinding.bind(requireChild(view, 2131363849));
        ProgressBar progressBar = requireChild(view, 2131364680);
        requireChild(view, 2131364839);
        requireChild(view, 2131364856);
        requireChild(view, 2131364904);
        requireChild(view, 2131364931);
        requireChild(view, 2131364944);
        // The arguments are positional, so the order of these lookups decides which view each
        // HyperHost field refers to; swapping two ids swaps the views the rest of the class
        // styles.
        binding = new HyperHost((LinearLayout) view, cancelCard, aspectCard, houseCard, recommendLayout, progressBar,
                requireChild(view, 2131365655),
                requireChild(view, 2131365656),
                requireChild(view, 2131366447),
                requireChild(view, 2131365902),
                requireChild(view, 2131365926),
                requireChild(view, 2131365927),
                requireChild(view, 2131365928),
                requireChild(view, 2131365929),
                requireChild(view, 2131366577),
                requireChild(view, 2131365930),
                requireChild(view, 2131365931),
                requireChild(view, 2131365932));

        // While detached, the holder is still built and its root returned, but no receiver,
        // analytics, fonts or requests are set up.
        if (getActivity() != null) {
            IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            // This registration pairs with the unregister in onDestroyView. Both happen only while
            // getActivity() is non-null.
            getActivity().registerReceiver(connectivityReceiver, intentFilter);
            // The fragment is passed twice because it implements the callback interfaces that the
            // request reports through.
            gallaroDoshaApiCall apiCall = new gallaroDoshaApiCall(this, this, getActivity());

            // Must be set before the success callbacks and the click handler run, since they call
            // it.
            firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());

            // Only a NullPointerException is caught here.
            try {
                firebaseAnalytics.a(new Bundle(), "GallaroDoshaFragment");
            } catch (NullPointerException e) {
                SharedHelpers.recordNullPointer(e);
            }

            connectionChecker = new NetworkChecker(getActivity());
            userToken = AdviceUtils.getLocaleTag(getActivity());

            // Only the dosha request waits on this check; the astrologer list below is requested
            // either way.
            if (connectionChecker.isConnected()) {
                // The request values are read from static AdviceUtils fields at this moment, so
                // they must be set before this view is created.
                apiCall.getmanglikdoshdetails(userToken, AdviceUtils.savedInt6, AdviceUtils.savedInt7,
                        AdviceUtils.savedInt10, AdviceUtils.savedInt8, AdviceUtils.savedInt9,
                        AdviceUtils.savedDouble3, AdviceUtils.savedDouble4, AdviceUtils.savedFloat2);
            } else {
                // This makeText overload takes a string resource id.
                Toast.makeText(getActivity(), 2132018789, Toast.LENGTH_LONG).show();
            }

            // labelText and captionText get the bold face first and the regular face a few lines
            // later. The later call wins, so both end up regular.
            typeface = Typeface.createFromAsset(getActivity().getAssets(), "OPEN-SANS-REGULAR.TTF");
            Typeface boldTypeface = Typeface.createFromAsset(getActivity().getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
            ((TextView) binding.titleText).setTypeface(boldTypeface);
            ((TextView) binding.subtitleText).setTypeface(boldTypeface);
            ((TextView) binding.headerText).setTypeface(boldTypeface);
            ((TextView) binding.labelText).setTypeface(boldTypeface);
            ((TextView) binding.captionText).setTypeface(boldTypeface);
            ((TextView) binding.statusText).setTypeface(typeface);
            ((TextView) binding.reportText).setTypeface(typeface);
            ((TextView) binding.cancelRuleText).setTypeface(typeface);
            ((TextView) binding.labelText).setTypeface(typeface);
            ((TextView) binding.presentText).setTypeface(typeface);
            ((TextView) binding.houseRuleText).setTypeface(typeface);
            ((TextView) binding.captionText).setTypeface(typeface);
            ((TextView) binding.aspectRuleText).setTypeface(typeface);

            // Pads single digits to two characters, so 7 becomes "07" and 12 stays "12". A
            // negative single digit such as -5 already has two characters and is not padded.
            String minuteText = String.valueOf(AdviceUtils.savedInt9);
            String hourText = String.valueOf(AdviceUtils.savedInt8);
            if (hourText.length() == 1) {
                hourText = "0" + hourText;
            }
            if (minuteText.length() == 1) {
                minuteText = "0" + minuteText;
            }

            if (getActivity() != null) {
                ((TextView) binding.reportText).setTypeface(typeface);
                ((TextView) binding.houseRuleText).setTypeface(typeface);
                ((TextView) binding.aspectRuleText).setTypeface(typeface);
            }

            if (getActivity() != null) {
                // The null check keeps one request object across view recreations.
                if (astroListApi == null) {
                    astroListApi = new NewAstroListManojApi(getActivity(), this);
                }

                // A fresh filter object supplies its default field values for each filter
                // argument.
                FilterFieldsForAstroList filters = new FilterFieldsForAstroList();
                String lat = AppPreferences.getLatLocation(getActivity());
                String lng = AppPreferences.getLongLocation(getActivity());

                // Coordinates are sent only when both stored strings are non-empty.
                // Double.parseDouble throws NumberFormatException on a non-numeric string, so both
                // stored values must be numbers.
                if (lat != null && !lat.isEmpty() && lng != null && !lng.isEmpty()) {
                    astroListApi.getNewAstroList(
                            null,
                            filters.keyword,
                            String.valueOf(AppPreferences.getVedicCategoryId(getActivity())),
                            filters.language,
                            filters.minExperience,
                            filters.maxExperience,
                            filters.rating,
                            filters.minPrice,
                            filters.maxPrice,
                            filters.sortBy,
                            filters.skill,
                            1,
                            5,
                            filters.orderBy,
                            Double.parseDouble(lat),
                            Double.parseDouble(lng),
                            AppPreferences.getStateName(getActivity()),
                            AppPreferences.getCityName(getActivity()),
                            false,
                            null
                    );
                } else {
                    // Same call with null coordinates; the state and city names are still sent.
                    astroListApi.getNewAstroList(
                            null,
                            filters.keyword,
                            String.valueOf(AppPreferences.getVedicCategoryId(getActivity())),
                            filters.language,
                            filters.minExperience,
                            filters.maxExperience,
                            filters.rating,
                            filters.minPrice,
                            filters.maxPrice,
                            filters.sortBy,
                            filters.skill,
                            1,
                            5,
                            filters.orderBy,
                            null,
                            null,
                            AppPreferences.getStateName(getActivity()),
                            AppPreferences.getCityName(getActivity()),
                            false,
                            null
                    );
                }
            }
        }
        // The root passed to HyperHost is the inflated LinearLayout, returned here as the
        // fragment's view.
        return (LinearLayout) binding.root;
    }

    /**
     * Field initialisers run when the fragment is constructed, so the receiver already exists when
     * onCreateView registers it, even though it is declared below that method.
     */
    public final DispatchReceiver connectivityReceiver = new DispatchReceiver(this, 22);

    @Override
    public final void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // Refreshes the shared static network flag each time the fragment resumes.
            AdviceUtils.networkAvailable = AppUtils.isNetworkAvailable(getActivity());
        }
    }

    @Override
    public final void onDestroyView() {
        if (getActivity() != null) {
            // Unregisters before super.onDestroyView so that no connectivity broadcast reaches the
            // receiver once the view is torn down.
            getActivity().unregisterReceiver(connectivityReceiver);
        }
        super.onDestroyView();
    }
}
