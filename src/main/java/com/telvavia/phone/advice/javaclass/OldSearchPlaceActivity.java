/*
 * Shows a place-search screen, then fetches the details of whichever place prediction is chosen.
 * onCreate inflates the layout and checks that each required child view exists. It then wraps the
 * back icon, result list, clear icon and search field in an ApmConfigHandler, which later code
 * reaches through the holder, queue, executor and store fields. It also initializes the Places
 * client with the stored API key, attaches a TypefaceItemAdapter backed by searchResults, and
 * installs the click handlers and text watcher. onResultReceived fetches a chosen prediction's
 * details only when the AdviceUtils network flag, refreshed in onResume, is set.
 */
package com.telvavia.phone.advice.javaclass;

import language.PlacePrediction;

import app.listeners2.ClickHandler;

import tasks.Task2;
import com.google.android.gms.tasks.TaskExecutors;

import app.strings.AppUtils;

import app.listeners4.ResultListener;

import app.eventlog.Callback2;

import app.ui.callbacks.PlaceSearchCallback;

import apm.config.ApmConfigHandler;

import app.feedback.MultiTextWatcher;

import app.preferences.AppPreferences;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.adapters.TypefaceItemAdapter;

import com.telvavia.phone.advice.utils.AdviceUtils;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import butterknife.BindView;

/**
 * The activity is its own click listener for the back icon and is passed twice to the
 * TypefaceItemAdapter constructor, together with searchResults. onResultReceived is the entry
 * point for a chosen prediction.
 */
public class OldSearchPlaceActivity extends AppCompatActivity implements View.OnClickListener, ResultListener {
    // Views bound by the view binding.
    @BindView(R.id.imgvSearch)
    ImageView imgvSearch;
    @BindView(R.id.evSearchAstro)
    EditText mSearchEdittext;
    @BindView(R.id.imgvBack)
    ImageView imgvBack;
    @BindView(R.id.list_search)
    RecyclerView mRecyclerView;

    public static final RectangularBounds DEFAULT_BOUNDS = RectangularBounds.newInstance(
            new LatLng(0.0, 0.0), new LatLng(0.0, 0.0));

    public PlacesClient placesClient;
    public TypefaceItemAdapter adapter;
    /**
     * Raw lists created empty in onCreate. searchResults is the same instance the adapter shows,
     * so clearing it and calling notifyDataSetChanged empties the visible list.
     */
    public ArrayList searchResults, recentPlaces;
    /**
     * Assigned only after every required view has been found, so it stays null if onCreate threw;
     * onClick dereferences it without a check.
     */
    public ApmConfigHandler binding;

    /**
     * onClick routes the back icon here as well, so the system back key and the icon end the
     * activity the same way.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent and without attaching, so the root can be handed to
        // setContentView once the checks pass.
        View rootView = getLayoutInflater().inflate(R.layout.activity_search_places_layout, null, false);
        // Holds the ID being looked up at each step, so the exception at the end names the first
        // view that was absent rather than a later one.
        int missingId = 2131361823;
        // This RelativeLayout, editSearchTask and my_loc_layout are only tested for presence; none
        // of them is kept in the binding.
        if (((RelativeLayout) ViewBindings.findChildViewById(rootView, 2131361823)) != null) {
            missingId = R.id.editSearchTask;
            if (ViewBindings.findChildViewById(rootView, R.id.editSearchTask) != null) {
                missingId = 2131362790;
                EditText editText = (EditText) ViewBindings.findChildViewById(rootView, 2131362790);
                if (editText != null) {
                    missingId = R.id.my_loc_layout;
                    if (((LinearLayout) ViewBindings.findChildViewById(rootView, R.id.my_loc_layout)) != null) {
                        missingId = R.id.searchBack;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.searchBack);
                        if (imageView != null) {
                            missingId = R.id.searchClear;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.searchClear);
                            if (imageView2 != null) {
                                missingId = R.id.searchListView;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.searchListView);
                                if (recyclerView != null) {
                                    missingId = R.id.sliderArrow;
                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.sliderArrow);
                                    if (imageView3 != null) {
                                        missingId = R.id.spCategories;
                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.spCategories);
                                        if (progressBar != null) {
                                            missingId = R.id.toolbar;
                                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                            if (toolbar != null) {
                                                missingId = R.id.tvAddress;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAddress);
                                                if (textView != null) {
                                                    missingId = R.id.tvHeading;
                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvHeading);
                                                    if (textView2 != null) {
                                                        // This is reached only when every required view
                                                        // exists. The binding keeps the root, then, in the
                                                        // order of its holder, queue, executor and store: the
                                                        // back icon, the result list, the clear icon and the
                                                        // search field.
                                                        this.binding = new ApmConfigHandler((LinearLayout) rootView, imageView, recyclerView, imageView2, editText, 5);
                                                        // The content view is set only after the binding
                                                        // exists, so every later access to binding fields
                                                        // sees the views now on screen.
                                                        setContentView((LinearLayout) rootView);
                                                        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
                                                        // Records the screen view under a fixed event name
                                                        // with an empty parameter bundle.
                                                        analytics.a(new Bundle(), "Search_Place_Screen");
                                                        // Places.initialize must run before createClient, or
                                                        // the client cannot be created; the key comes from
                                                        // AppPreferences for this context.
                                                        Places.initialize(this, AppPreferences.getGoogleApiKey(this));
                                                        this.placesClient = Places.createClient(this);
                                                        this.searchResults = new ArrayList<>();
                                                        this.recentPlaces = new ArrayList<>();
                                                        Typeface semiBoldTypeface = Typeface.createFromAsset(getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
                                                        ((RecyclerView) this.binding.queue).setHasFixedSize(true);
                                                        ((RecyclerView) this.binding.queue).setLayoutManager(new LinearLayoutManager(this));
                                                        ((EditText) this.binding.store).setTypeface(semiBoldTypeface);
                                                        ((ImageView) this.binding.holder).setOnClickListener(this);
                                                        // The adapter keeps a reference to searchResults
                                                        // rather than a snapshot, so later changes to that
                                                        // list show up after a notify call.
                                                        TypefaceItemAdapter itemAdapter = new TypefaceItemAdapter(this, this.searchResults, this);
                                                        this.adapter = itemAdapter;
                                                        ((RecyclerView) this.binding.queue).setAdapter(itemAdapter);
                                                        ((ImageView) this.binding.executor).setOnClickListener(new ClickHandler(this, 20));
                                                        ((EditText) this.binding.store).setHint(getResources().getString(R.string.please_enter_city_name));
                                                        ((EditText) this.binding.store).addTextChangedListener(new MultiTextWatcher(this, 9));
                                                        // Returning here is the only normal exit; falling
                                                        // out of any nested check reaches the throw below.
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
        // Reached when any lookup returned null. getResourceName turns missingId into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onResume() {
        // Refreshing the flag on every resume means a connectivity change made while away is seen
        // by the next onResultReceived.
        super.onResume();

//        handle network when you came back
        AdviceUtils.flagD1 = AppUtils.isNetworkAvailable(OldSearchPlaceActivity.this);
    }

    @Override
    public void onClick(View v) {
        // Compares by identity with the back icon held in binding.holder; clicks from any other
        // view that reach this listener do nothing.
        if (v == binding.holder) {
            // The results are cleared before leaving so the adapter is left with an empty list;
            // the adapter check guards against onCreate not having finished.
            if (adapter != null) {
                searchResults.clear();
                adapter.notifyDataSetChanged();
            }
            onBackPressed();
        }
    }
    @Override
    public final void onResultReceived(PlacePrediction placePrediction) {
        if (AdviceUtils.flagD1) {
            // The response carries only these four fields (ID, name, coordinates and address), so
            // any callback that reads other Place fields would get nothing for them.
            List countryList = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);
            // The request is keyed by the prediction's placeId, converted to a String.
            FetchPlaceRequest build = FetchPlaceRequest.builder(placePrediction.placeId.toString(), countryList).build();
            PlacesClient placesClient = this.placesClient;
            Task<FetchPlaceResponse> task = placesClient.fetchPlace(build);
            Task2 task2 = (Task2) task;
            // The success listener runs on the main-thread executor, so PlaceSearchCallback can
            // touch views; the failure listener gets no executor argument.
            task2.addSuccessListener(TaskExecutors.MAIN_THREAD, new PlaceSearchCallback(this, 2));
            task2.addFailureListener(new Callback2(14));
        } else {
            // With no network flag set, no request is sent and only this toast appears.
            Toast.makeText(this, getResources().getString(R.string.please_check_your_network), Toast.LENGTH_SHORT).show();
        }
    }
}
