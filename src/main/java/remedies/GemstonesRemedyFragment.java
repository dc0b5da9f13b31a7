/*
 * Builds the gemstone remedy screen. onCreateView inflates the layout, resolves every required
 * child view in a fixed nested order, wraps them in a GemstonesRemedyBinding and applies two asset
 * fonts. When the device reports a connected network, it then asks ApiCallGemstonesRemedy for the
 * remedy, using values held in AdviceUtils. The fragment passes itself to that API object as its
 * callbacks. A successful reply reaches onGemstonesRemedySuccess, directly or through
 * setGemstonesResponseBanner, and is written into the bound views, while onGemstonesRemedyError
 * shows a toast. remedyBinding is the state shared between view creation and those handlers.
 */
package remedies;

import app.binding.GemstonesRemedyBinding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.calrolix.apicall.gemstonesremedy.ApiCallGemstonesRemedy;
import com.telvavia.phone.advice.calrolix.apicall.gemstonesremedy.GemstonesRemedyInterface;
import com.telvavia.phone.advice.calrolix.apicall.gemstonesremedy.beandatagemstonesremedy.MainDataGemstone;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.util.ArrayList;

/**
 * The fragment itself is the implementation of all three interfaces. onCreateView hands this same
 * instance to ApiCallGemstonesRemedy for three of its parameters, so those callback parameters all
 * refer to this fragment.
 */
public class GemstonesRemedyFragment extends Fragment implements MainViewInterface, GemstonesRemedyInterface, RemedyImageInterface {
    /**
     * Read from AdviceUtils.getAuthToken in onCreateView, and only when the fragment has an
     * activity. If the view is created without one, the token stays null, but no request is sent
     * in that case either.
     */
    public String authToken;
    /**
     * Created anew on every onCreateView call. A recreated view, for example one rebuilt when the
     * fragment returns from the back stack, gets a fresh API object and sends a fresh request; the
     * previous object is simply replaced.
     */
    public ApiCallGemstonesRemedy gemstonesApi;
    /**
     * Assigned only in onCreateView, after every required lookup has succeeded.
     * onGemstonesRemedySuccess dereferences it without a null check, so that handler relies on
     * view creation having finished first.
     */
    public GemstonesRemedyBinding remedyBinding;

    /**
     * Returns the fragment's view or throws. There is no partial result: either every looked-up id
     * is present and the full setup runs, or creation ends in a NullPointerException that names
     * the first missing id.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; passing true would make inflate return container instead of the inflated root.
        // The root is later cast to LinearLayout, so the layout's top-level element must be a
        // LinearLayout or a ClassCastException follows.
        View view = inflater.inflate(R.layout.fragment_gemstones_remedy, container, false);
        // i always holds the id of the lookup currently being attempted. Each step sets it before
        // calling findChildViewById, so when a lookup returns null and the nesting falls through,
        // the exception at the end of the method reports exactly that id.
        int i = R.id.textView11;
        // ViewBindings.findChildViewById searches the inflated view's descendants and returns
        // null, rather than throwing, when the id is absent. The null checks turn every such miss
        // into the single failure path at the bottom of the method.
        TextView textView11 = ViewBindings.findChildViewById(view, R.id.textView11);
        // Each further level repeats the same pattern: set i, look up the view, and go deeper only
        // if it was found. The order of the lookups decides which id is reported when several are
        // missing. For example, if both textView22 and with_title5 were absent, the message names
        // textView22, because the chain stops at the first miss.
        if (textView11 != null) {
            i = R.id.textView21;
            TextView textView21 = ViewBindings.findChildViewById(view, R.id.textView21);
            if (textView21 != null) {
                i = R.id.textView211;
                TextView textView211 = ViewBindings.findChildViewById(view, R.id.textView211);
                if (textView211 != null) {
                    i = R.id.textView22;
                    TextView textView22 = ViewBindings.findChildViewById(view, R.id.textView22);
                    if (textView22 != null) {
                        i = R.id.textView23;
                        TextView textView23 = ViewBindings.findChildViewById(view, R.id.textView23);
                        if (textView23 != null) {
                            i = R.id.textView24;
                            TextView textView24 = ViewBindings.findChildViewById(view, R.id.textView24);
                            if (textView24 != null) {
                                i = R.id.benefic_stone_info;
                                CardView beneficStoneInfo = ViewBindings.findChildViewById(view, R.id.benefic_stone_info);
                                if (beneficStoneInfo != null) {
                                    i = R.id.with_text21;
                                    // with_text21, with_text31 and with_text61 are taken as
                                    // ImageView, while most of the others are TextView.
                                    // findChildViewById is generic and the value is cast to the
                                    // declared type on assignment, so a layout view of a different
                                    // class throws ClassCastException here instead of reaching the
                                    // null check.
                                    ImageView withText21 = ViewBindings.findChildViewById(view, R.id.with_text21);
                                    if (withText21 != null) {
                                        i = R.id.with_text31;
                                        ImageView withText31 = ViewBindings.findChildViewById(view, R.id.with_text31);
                                        if (withText31 != null) {
                                            i = R.id.with_text61;
                                            ImageView withText61 = ViewBindings.findChildViewById(view, R.id.with_text61);
                                            if (withText61 != null) {
                                                i = R.id.with_text71;
                                                TextView withText71 = ViewBindings.findChildViewById(view, R.id.with_text71);
                                                if (withText71 != null) {
                                                    i = R.id.with_text81;
                                                    TextView withText81 = ViewBindings.findChildViewById(view, R.id.with_text81);
                                                    if (withText81 != null) {
                                                        i = R.id.with_text41;
                                                        TextView withText41 = ViewBindings.findChildViewById(view, R.id.with_text41);
                                                        if (withText41 != null) {
                                                            i = R.id.with_text51;
                                                            TextView withText51 = ViewBindings.findChildViewById(view, R.id.with_text51);
                                                            if (withText51 != null) {
                                                                // The _grid ids are separate views from their plain
                                                                // counterparts, such as with_text61 versus
                                                                // with_text61_grid, and each one is checked on its
                                                                // own. A layout that drops only the grid copy
                                                                // therefore fails at this step, even if the plain
                                                                // view is present.
                                                                i = R.id.with_text61_grid;
                                                                TextView withText61Grid = ViewBindings.findChildViewById(view, R.id.with_text61_grid);
                                                                if (withText61Grid != null) {
                                                                    i = R.id.with_text71_grid;
                                                                    TextView withText71Grid = ViewBindings.findChildViewById(view, R.id.with_text71_grid);
                                                                    if (withText71Grid != null) {
                                                                        i = R.id.with_text81_grid;
                                                                        TextView withText81Grid = ViewBindings.findChildViewById(view, R.id.with_text81_grid);
                                                                        if (withText81Grid != null) {
                                                                            i = R.id.with_title1;
                                                                            TextView withTitle1 = ViewBindings.findChildViewById(view, R.id.with_title1);
                                                                            if (withTitle1 != null) {
                                                                                i = R.id.with_title20;
                                                                                TextView withTitle20 = ViewBindings.findChildViewById(view, R.id.with_title20);
                                                                                if (withTitle20 != null) {
                                                                                    i = R.id.with_title4;
                                                                                    TextView withTitle4 = ViewBindings.findChildViewById(view, R.id.with_title4);
                                                                                    if (withTitle4 != null) {
                                                                                        i = R.id.with_title4_grid;
                                                                                        TextView withTitle4Grid = ViewBindings.findChildViewById(view, R.id.with_title4_grid);
                                                                                        if (withTitle4Grid != null) {
                                                                                            i = R.id.with_title5;
                                                                                            TextView withTitle5 = ViewBindings.findChildViewById(view, R.id.with_title5);
                                                                                            if (withTitle5 != null) {
                                                                                                i = R.id.grid_layout1;
                                                                                                LinearLayout gridLayout1 = ViewBindings.findChildViewById(view, R.id.grid_layout1);
                                                                                                if (gridLayout1 != null) {
                                                                                                    i = R.id.with_title5_grid;
                                                                                                    TextView withTitle5Grid = ViewBindings.findChildViewById(view, R.id.with_title5_grid);
                                                                                                    if (withTitle5Grid != null) {
                                                                                                        i = R.id.with_title6;
                                                                                                        TextView withTitle6 = ViewBindings.findChildViewById(view, R.id.with_title6);
                                                                                                        if (withTitle6 != null) {
                                                                                                            i = R.id.with_title6_grid;
                                                                                                            TextView withTitle6Grid = ViewBindings.findChildViewById(view, R.id.with_title6_grid);
                                                                                                            if (withTitle6Grid != null) {
                                                                                                                i = R.id.with_title7;
                                                                                                                TextView withTitle7 = ViewBindings.findChildViewById(view, R.id.with_title7);
                                                                                                                if (withTitle7 != null) {
                                                                                                                    i = R.id.with_title7_grid;
                                                                                                                    TextView withTitle7Grid = ViewBindings.findChildViewById(view, R.id.with_title7_grid);
                                                                                                                    if (withTitle7Grid != null) {
                                                                                                                        i = R.id.with_title8;
                                                                                                                        TextView withTitle8 = ViewBindings.findChildViewById(view, R.id.with_title8);
                                                                                                                        if (withTitle8 != null) {
                                                                                                                            i = R.id.with_title8_grid;
                                                                                                                            TextView withTitle8Grid = ViewBindings.findChildViewById(view, R.id.with_title8_grid);
                                                                                                                            if (withTitle8Grid != null) {
                                                                                                                                i = R.id.with_value11;
                                                                                                                                TextView withValue11 = ViewBindings.findChildViewById(view, R.id.with_value11);
                                                                                                                                if (withValue11 != null) {
                                                                                                                                    i = R.id.with_value21;
                                                                                                                                    TextView withValue21 = ViewBindings.findChildViewById(view, R.id.with_value21);
                                                                                                                                    if (withValue21 != null) {
                                                                                                                                        i = R.id.with_value31;
                                                                                                                                        TextView withValue31 = ViewBindings.findChildViewById(view, R.id.with_value31);
                                                                                                                                        if (withValue31 != null) {
                                                                                                                                            i = R.id.with_value41;
                                                                                                                                            TextView withValue41 = ViewBindings.findChildViewById(view, R.id.with_value41);
                                                                                                                                            if (withValue41 != null) {
                                                                                                                                                i = R.id.with_value51;
                                                                                                                                                TextView withValue51 = ViewBindings.findChildViewById(view, R.id.with_value51);
                                                                                                                                                if (withValue51 != null) {
                                                                                                                                                    i = R.id.with_value61_grid;
                                                                                                                                                    TextView withValue61Grid = ViewBindings.findChildViewById(view, R.id.with_value61_grid);
                                                                                                                                                    if (withValue61Grid != null) {
                                                                                                                                                        i = R.id.with_value711;
                                                                                                                                                        TextView withValue711 = ViewBindings.findChildViewById(view, R.id.with_value711);
                                                                                                                                                        if (withValue711 != null) {
                                                                                                                                                            i = R.id.with_value81_grid;
                                                                                                                                                            TextView withValue81Grid = ViewBindings.findChildViewById(view, R.id.with_value81_grid);
                                                                                                                                                            if (withValue81Grid != null) {
                                                                                                                                                                i = R.id.with_values1;
                                                                                                                                                                TextView withValues1 = ViewBindings.findChildViewById(view, R.id.with_values1);
                                                                                                                                                                if (withValues1 != null) {
                                                                                                                                                                    i = R.id.with_values2;
                                                                                                                                                                    TextView withValues2 = ViewBindings.findChildViewById(view, R.id.with_values2);
                                                                                                                                                                    if (withValues2 != null) {
                                                                                                                                                                        i = R.id.with_values3;
                                                                                                                                                                        TextView withValues3 = ViewBindings.findChildViewById(view, R.id.with_values3);
                                                                                                                                                                        if (withValues3 != null) {
                                                                                                                                                                            i = R.id.with_values4;
                                                                                                                                                                            TextView withValues4 = ViewBindings.findChildViewById(view, R.id.with_values4);
                                                                                                                                                                            if (withValues4 != null) {
                                                                                                                                                                                i = R.id.with_values5;
                                                                                                                                                                                TextView withValues5 = ViewBindings.findChildViewById(view, R.id.with_values5);
                                                                                                                                                                                if (withValues5 != null) {
                                                                                                                                                                                    i = R.id.with_values91;
                                                                                                                                                                                    TextView withValues91 = ViewBindings.findChildViewById(view, R.id.with_values91);
                                                                                                                                                                                    if (withValues91 != null) {
                                                                                                                                                                                        // The variable names do not mirror the ids here:
                                                                                                                                                                                        // R.id.with_values_1 is stored in withValues1Grid,
                                                                                                                                                                                        // while R.id.with_values1 went into withValues1
                                                                                                                                                                                        // above. Both are passed to the binding, so which
                                                                                                                                                                                        // view the binding receives depends on these exact
                                                                                                                                                                                        // ids.
                                                                                                                                                                                        i = R.id.with_values_1;
                                                                                                                                                                                        TextView withValues1Grid = ViewBindings.findChildViewById(view, R.id.with_values_1);
                                                                                                                                                                                        if (withValues1Grid != null) {
                                                                                                                                                                                            // This is the last lookup. Once it succeeds, control
                                                                                                                                                                                            // reaches the only path through the method that
                                                                                                                                                                                            // returns normally; every earlier failure goes to
                                                                                                                                                                                            // the exception at the end.
                                                                                                                                                                                            i = R.id.with_title21;
                                                                                                                                                                                            TextView withTitle21 = ViewBindings.findChildViewById(view, R.id.with_title21);
                                                                                                                                                                                            if (withTitle21 != null) {

                                                                                                                                                                                                // The arguments are positional, so their order must
                                                                                                                                                                                                // match the GemstonesRemedyBinding constructor
                                                                                                                                                                                                // exactly. Because most of them are TextView,
                                                                                                                                                                                                // swapping two would still compile but show text in
                                                                                                                                                                                                // the wrong place. The rest of the class reaches
                                                                                                                                                                                                // these views only through the binding's own field
                                                                                                                                                                                                // names, such as headingText and lifeSemiGem.
                                                                                                                                                                                                remedyBinding = new GemstonesRemedyBinding((LinearLayout) view, textView11, textView21,
                                                                                                                                                                                                        textView211, textView22, textView23, textView24, withText21,
                                                                                                                                                                                                        withText31, withText61, withText71, withText81, withText41, withText51, withText61Grid,
                                                                                                                                                                                                        withText71Grid, withText81Grid, withTitle1, withTitle20, withTitle4, withTitle5,
                                                                                                                                                                                                        withTitle5Grid, withTitle6, withTitle6Grid, withTitle7, withTitle7Grid, withTitle8,
                                                                                                                                                                                                        withTitle8Grid, withValue11, withValue21, withValue31, withValue41, withValue51,
                                                                                                                                                                                                        withValue61Grid, withValue711, withValue81Grid, withValues1, withValues2, withValues3,
                                                                                                                                                                                                        withValues4, withValues5, withValues91, withValues1Grid);

                                                                                                                                                                                                // The same fragment instance fills the three
                                                                                                                                                                                                // interface parameters, and getActivity() fills the
                                                                                                                                                                                                // fourth. The API object is created before the
                                                                                                                                                                                                // activity check below, so it exists even when that
                                                                                                                                                                                                // check then skips the request.
                                                                                                                                                                                                gemstonesApi = new ApiCallGemstonesRemedy(this, this,
                                                                                                                                                                                                        this, getActivity());
                                                                                                                                                                                                // Everything that needs a Context sits inside this
                                                                                                                                                                                                // check: the fonts, analytics, the token and the
                                                                                                                                                                                                // connectivity test. Without an activity the view is
                                                                                                                                                                                                // still returned, but with the layout's own fonts
                                                                                                                                                                                                // and with no request sent.
                                                                                                                                                                                                if(getActivity() != null) {
                                                                                                                                                                                                    // createFromAsset loads each font from the app's
                                                                                                                                                                                                    // assets by exact, case-sensitive file name and
                                                                                                                                                                                                    // throws a RuntimeException if the file is missing.
                                                                                                                                                                                                    // That exception would abort onCreateView after the
                                                                                                                                                                                                    // binding was already assigned.
                                                                                                                                                                                                    Typeface semiBoldFont = Typeface.createFromAsset(getActivity().getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
                                                                                                                                                                                                    Typeface regularFont = Typeface.createFromAsset(getActivity().getAssets(), "OPEN-SANS-REGULAR.TTF");

                                                                                                                                                                                                    // Labels get the semi-bold face and their values the
                                                                                                                                                                                                    // regular one. The life, benefic and lucky groups
                                                                                                                                                                                                    // repeat the same label and value pairs, so a field
                                                                                                                                                                                                    // added to one group needs its own pair of calls
                                                                                                                                                                                                    // here.
                                                                                                                                                                                                    remedyBinding.headingText.setTypeface(semiBoldFont);
                                                                                                                                                                                                    remedyBinding.lifeSemiGemLabel.setTypeface(semiBoldFont);
                                                                                                                                                                                                    remedyBinding.lifeSemiGem.setTypeface(regularFont);
                                                                                                                                                                                                    remedyBinding.lifeWearFingerLabel.setTypeface(semiBoldFont);
                                                                                                                                                                                                    remedyBinding.lifeWearFinger.setTypeface(regularFont);
                                                                                                                                                                                                    remedyBinding.lifeWeightLabel.setTypeface(semiBoldFont);
                                                                                                                                                                                                    remedyBinding.lifeWeight.setTypeface(regularFont);
                                                                                                                                                                                                    remedyBinding.lifeWearDayLabel.setTypeface(semiBoldFont);
                                                                                                                                                                                                    remedyBinding.lifeWearDay.setTypeface(regularFont);
                                                                                                                                                                                                    remedyBinding.lifeGemDeityLabel.setTypeface(semiBoldFont);
                                                                                                                                                                                                    remedyBinding.lifeGemDeity.setTypeface(regularFont);
                                                                                                                                                                                                    remedyBinding.lifeWearMetalLabel.setTypeface(semiBoldFont);
                                                                                                                                                                                                    remedyBinding.lifeWearMetal.setTypeface(regularFont);
                                                                                                                                                                                                    // The benefic group follows the same label-bold,
                                                                                                                                                                                                    // value-regular pattern as the life group above.
                                                                                                                                                                                                    // Each call is independent, so the grouping is only
                                                                                                                                                                                                    // for reading.
                                                                                                                                                                                                    remedyBinding.beneficSemiGemLabel.setTypeface(semiBoldFont);
                                                                                                                                                                                                    remedyBinding.beneficSemiGem.setTypeface(regularFont);
                                                                                                                                                                                                    remedyBinding.beneficWearFingerLabel.setTypeface(semiBoldFont);
                                                                                                                                                                                                    remedyBinding.beneficWearFinger.setTypeface(regularFont);
                                                                                                                                                                                                    remedyBinding.beneficWeightLabel.setTypeface(semiBoldFont);
                                                                                                                                                                                                    remedyBinding.beneficWeight.setTypeface(regularFont);
                                                                                                                                                                                                    remedyBinding.beneficWearDayLabel.setTypeface(semiBoldFont);
                                                                                                                                                                                                    remedyBinding.beneficWearDay.setTypeface(regularFont);
                                                                                                                                                                                                    remedyBinding.beneficGemDeityLabel.setTypeface(semiBoldFont);
                                                                                                                                                                                                    remedyBinding.beneficGemDeity.setTypeface(regularFont);
                                                                                                                                                                                                    remedyBinding.beneficWearMetalLabel.setTypeface(semiBoldFont);
                                                                                                                                                                                                    remedyBinding.beneficWearMetal.setTypeface(regularFont);
                                                                                                                                                                                                    // The lucky group is styled metal-first and
                                                                                                                                                                                                    // finger-last, the reverse of the other two groups.
                                                                                                                                                                                                    // Since each setTypeface call stands alone, the
                                                                                                                                                                                                    // order has no effect on the result.
                                                                                                                                                                                                    remedyBinding.luckyWearMetalLabel.setTypeface(semiBoldFont);
                                                                                                                                                                                                    remedyBinding.luckyWearMetal.setTypeface(regularFont);
                                                                                                                                                                                                    remedyBinding.luckyGemDeityLabel.setTypeface(semiBoldFont);
                                                                                                                                                                                                    remedyBinding.luckyGemDeity.setTypeface(regularFont);
                                                                                                                                                                                                    remedyBinding.luckyWearDayLabel.setTypeface(semiBoldFont);
                                                                                                                                                                                                    remedyBinding.luckyWearDay.setTypeface(regularFont);
                                                                                                                                                                                                    remedyBinding.luckyWeightLabel.setTypeface(semiBoldFont);
                                                                                                                                                                                                    remedyBinding.luckyWeight.setTypeface(regularFont);
                                                                                                                                                                                                    remedyBinding.luckyWearFingerLabel.setTypeface(semiBoldFont);
                                                                                                                                                                                                    remedyBinding.luckyWearFinger.setTypeface(regularFont);

                                                                                                                                                                                                    // getInstance returns the app-wide FirebaseAnalytics
                                                                                                                                                                                                    // object for this activity's context. It is fetched
                                                                                                                                                                                                    // on every view creation rather than kept in a
                                                                                                                                                                                                    // field.
                                                                                                                                                                                                    FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(getActivity());
                                                                                                                                                                                                    try {
                                                                                                                                                                                                        Bundle bundle = new Bundle();
                                                                                                                                                                                                        // analytics.a is called with an empty Bundle and the
                                                                                                                                                                                                        // fragment's name as a plain string.
                                                                                                                                                                                                        analytics.a(bundle, "GemstonesRemedyFragment");
                                                                                                                                                                                                    } catch (NullPointerException exception) {
                                                                                                                                                                                                        // Only a NullPointerException is caught here: it
                                                                                                                                                                                                        // goes to SharedHelpers.recordNullPointer and view
                                                                                                                                                                                                        // creation continues. Any other exception from the
                                                                                                                                                                                                        // call above still propagates out of onCreateView.
                                                                                                                                                                                                        SharedHelpers.recordNullPointer(exception);
                                                                                                                                                                                                    }

                                                                                                                                                                                                    // The token is read each time the view is created,
                                                                                                                                                                                                    // so a token changed in AdviceUtils since the last
                                                                                                                                                                                                    // creation is used by the next request.
                                                                                                                                                                                                    authToken = AdviceUtils.getAuthToken(getActivity());

                                                                                                                                                                                                    // getActiveNetworkInfo returns null when there is no
                                                                                                                                                                                                    // default network. The null test on the next line
                                                                                                                                                                                                    // folds that case into "not connected", so the toast
                                                                                                                                                                                                    // path covers both having no network and having one
                                                                                                                                                                                                    // that is not yet connected.
                                                                                                                                                                                                    ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                                                                                                                                                                                                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                                                                                                                                                                                                    boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
                                                                                                                                                                                                    // Only a connected network triggers the request.
                                                                                                                                                                                                    // Otherwise the user sees network_error and the
                                                                                                                                                                                                    // screen keeps its layout defaults, since this class
                                                                                                                                                                                                    // makes no retry.
                                                                                                                                                                                                    if (isConnected) {
                                                                                                                                                                                                        if(getActivity() != null) {
                                                                                                                                                                                                            // The argument order is savedInt6, savedInt7,
                                                                                                                                                                                                            // savedInt10, savedInt8, savedInt9, with savedInt10
                                                                                                                                                                                                            // third. RudrakshaRemedyFragment sends the same
                                                                                                                                                                                                            // sequence, so both calls must stay in step with the
                                                                                                                                                                                                            // API's parameter order. The two doubles are
                                                                                                                                                                                                            // narrowed to float, keeping about seven significant
                                                                                                                                                                                                            // digits: 28.6139391234 becomes about 28.613939, an
                                                                                                                                                                                                            // error below one millionth at that size.
                                                                                                                                                                                                            // savedFloat2 is passed unchanged.
                                                                                                                                                                                                            gemstonesApi.getGemstonesremedy(authToken, AdviceUtils.savedInt6, AdviceUtils.savedInt7, AdviceUtils.savedInt10, AdviceUtils.savedInt8, AdviceUtils.savedInt9, (float) AdviceUtils.savedDouble3, (float) AdviceUtils.savedDouble4, AdviceUtils.savedFloat2);
                                                                                                                                                                                                        }

                                                                                                                                                                                                    } else {

                                                                                                                                                                                                        // The message is resolved from the network_error
                                                                                                                                                                                                        // string resource. makeText is given the activity,
                                                                                                                                                                                                        // which is non-null inside this block.
                                                                                                                                                                                                        Toast.makeText(getActivity(), R.string.network_error, Toast.LENGTH_LONG).show();
                                                                                                                                                                                                    }
                                                                                                                                                                                                }

                                                                                                                                                                                                ArrayList<ArrayList<String>> sizeData = new ArrayList<>();

                                                                                                                                                                                                // Reached only after the binding, fonts, analytics
                                                                                                                                                                                                // and request setup have run. An exception in any of
                                                                                                                                                                                                // those steps leaves the fragment with no view at
                                                                                                                                                                                                // all.
                                                                                                                                                                                                return remedyBinding.rootLayout;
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
            }
        }
        // Reached only when a lookup above returned null. getResourceName turns the numeric id in
        // i into its full name, package:id/entry, so a missing textView21 yields "Missing required
        // view with ID: " followed by a name ending in id/textView21. getResourceName itself
        // throws Resources.NotFoundException if i matches no resource.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(i)));
    }

    /**
     * Empty body: nothing is shown while a request runs, so the layout stays as inflated until a
     * reply arrives.
     */
    @Override
    public void showDialog() {

    }

    /**
     * The counterpart of showDialog, also empty. Any progress indicator added to one of them has
     * to be handled in both.
     */
    @Override
    public void hideDialog() {

    }

    /**
     * errorMsg is shown exactly as given.
     */
    @Override
    public void onGemstonesRemedyError(String errorMsg) {
        // A reply that arrives after the fragment has detached has no activity. The check skips
        // the toast rather than passing a null Context to makeText.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_LONG).show();
        }
    }

    /** The request's successful reply: the stones are shown as on success. */
    @Override
    public void setGemstonesResponseBanner(MainDataGemstone mainDataGemstone) {
        // Forwarding here means both reply paths share the null checks and the per-section filling
        // of onGemstonesRemedySuccess.
        onGemstonesRemedySuccess(mainDataGemstone);
    }

    /**
     * The lint warning is suppressed because the titles are built by joining a fixed English
     * prefix to the stone name.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onGemstonesRemedySuccess(MainDataGemstone mainDataGemstone) {
        // Nothing happens when the reply or its data is null. The views then keep the layout's
        // text, or the values from an earlier reply.
        if (mainDataGemstone != null && mainDataGemstone.getData() != null) {


            // The three sections are independent. A reply with only LIFE and LUCKY fills those two
            // and leaves the benefic views untouched, still showing whatever they held before.
            if (mainDataGemstone.getData().getLIFE() != null) {
                {
                    // String concatenation turns a null name into the text "null", so a LIFE entry
                    // without a name shows "Life Stone:- null".
                    remedyBinding.lifeTitle.setText("Life Stone:- " + mainDataGemstone.getData().getLIFE().getName());
                    // getData().getLIFE() is evaluated again for each field, and each getter's
                    // result goes straight to setText with no trimming or fallback text.
                    remedyBinding.lifeSemiGem.setText(mainDataGemstone.getData().getLIFE().getSemiGem());
                    remedyBinding.lifeWearFinger.setText(mainDataGemstone.getData().getLIFE().getWearFinger());
                    remedyBinding.lifeWeight.setText(mainDataGemstone.getData().getLIFE().getWeightCaret());
                    remedyBinding.lifeWearDay.setText(mainDataGemstone.getData().getLIFE().getWearDay());
                    remedyBinding.lifeGemDeity.setText(mainDataGemstone.getData().getLIFE().getGemDeity());
                    remedyBinding.lifeWearMetal.setText(mainDataGemstone.getData().getLIFE().getWearMetal());


                }
            }
            // The benefic section mirrors the life section field for field, writing into the
            // benefic views.
            if (mainDataGemstone.getData().getBENEFIC() != null) {
                {
                    // The same prefix rule applies: a benefic entry with a null name shows
                    // "Benefic Stone:- null".
                    remedyBinding.beneficTitle.setText("Benefic Stone:- " + mainDataGemstone.getData().getBENEFIC().getName());
                    remedyBinding.beneficSemiGem.setText(mainDataGemstone.getData().getBENEFIC().getSemiGem());
                    remedyBinding.beneficWearFinger.setText(mainDataGemstone.getData().getBENEFIC().getWearFinger());
                    remedyBinding.beneficWeight.setText(mainDataGemstone.getData().getBENEFIC().getWeightCaret());
                    remedyBinding.beneficWearDay.setText(mainDataGemstone.getData().getBENEFIC().getWearDay());
                    remedyBinding.beneficGemDeity.setText(mainDataGemstone.getData().getBENEFIC().getGemDeity());
                    remedyBinding.beneficWearMetal.setText(mainDataGemstone.getData().getBENEFIC().getWearMetal());


                }
            }
            // The lucky section follows the same pattern into the lucky views, and is filled only
            // when LUCKY is present.
            if (mainDataGemstone.getData().getLUCKY() != null) {
                {
                    // A lucky entry with a null name shows "Lucky Stone:- null".
                    remedyBinding.luckyTitle.setText("Lucky Stone:- " + mainDataGemstone.getData().getLUCKY().getName());
                    remedyBinding.luckySemiGem.setText(mainDataGemstone.getData().getLUCKY().getSemiGem());
                    remedyBinding.luckyWearFinger.setText(mainDataGemstone.getData().getLUCKY().getWearFinger());
                    remedyBinding.luckyWeight.setText(mainDataGemstone.getData().getLUCKY().getWeightCaret());
                    remedyBinding.luckyWearDay.setText(mainDataGemstone.getData().getLUCKY().getWearDay());
                    remedyBinding.luckyGemDeity.setText(mainDataGemstone.getData().getLUCKY().getGemDeity());
                    // Android allows view updates only on the main thread. Like every write in
                    // this method, this one therefore needs the API to deliver its replies on that
                    // thread.
                    remedyBinding.luckyWearMetal.setText(mainDataGemstone.getData().getLUCKY().getWearMetal());


                }

            }
        }


    }
}
