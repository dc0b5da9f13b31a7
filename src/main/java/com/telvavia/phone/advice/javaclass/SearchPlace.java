/*
 * Activity in which the user types a place name, sees matching places in a list and picks one,
 * which is returned to the calling screen as RESULT_OK with the place details as Intent extras.
 * Results normally come from PlaceApiCallNew through the PlaceDataInterFace callbacks, which fill
 * searchResults for PlaceAdapter. When that call reports "LocationIQError", the screen switches to
 * Google Places city autocomplete, and a picked prediction is resolved through fetchPlace.
 * onCreate must run before any other method, because it creates the binding, the lists, the
 * adapter and the API objects that the callbacks use directly. Network state is read from the
 * shared AdviceUtils.networkAvailable flag, which onResume refreshes, and onStop cancels any
 * pending PlaceApiCallNew request.
 */
package com.telvavia.phone.advice.javaclass;

import language.PlacePrediction;

import app.feedback.MultiTextWatcher;

import app.binding.FeedbackDialogBinding;

import com.google.android.gms.tasks.TaskExecutors;

import tasks.Task2;

import app.strings.AppUtils;

import app.listeners4.PlaceClickListener;
import app.listeners4.CountryCodeListener;
import app.listeners4.ResultListener;

import app.eventlog.Callback2;

import app.ui.callbacks.SearchPlaceKeyListener;
import app.ui.callbacks.SearchPlaceVisibilityTask;
import app.ui.callbacks.SearchPlaceClickListener2;
import app.ui.callbacks.PlaceSearchCallback2;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.instabug.bug.InstabugReporter;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.adapters.TypefaceItemAdapter;
import com.telvavia.phone.advice.adapters.PlaceAdapter;
import com.telvavia.phone.advice.apicall.placeapicall.placeapinewcall.PlaceDataInterFace;
import com.telvavia.phone.advice.apicall.placeapicall.placeapinewcall.placeapicall.PlaceApiCallNew;
import com.telvavia.phone.advice.apicall.placeapicall.placeapinewcall.placebean.MainDataPlace;
import com.telvavia.phone.advice.beans.countryBean;
import com.telvavia.phone.advice.dialoginterface.CountryCodeDialog;
import com.telvavia.phone.advice.utils.AdviceUtils;

import app.preferences.AppPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import butterknife.BindView;

/**
 * One instance acts as the click listener, the adapter's place-click callback, the place API
 * callback, the country picker callback and the Google result callback, so all of these share the
 * same binding and lists.
 */
public class SearchPlace extends AppCompatActivity implements View.OnClickListener, PlaceClickListener, PlaceDataInterFace, CountryCodeListener, ResultListener
{
    // Views bound by the view binding.
    @BindView(R.id.powered_by_google)
    ImageView powered_by_google;
    @BindView(R.id.RelativeLayoutNotDataFound)
    RelativeLayout RelativeLayoutNotDataFound;
    @BindView(R.id.relCountryImage)
    RelativeLayout relCountryImage;
    @BindView(R.id.tvPhoneCode_number)
    TextView tvPhoneCode_number;
    @BindView(R.id.tvPhoneCode)
    ImageView tvPhoneCode;
    @BindView(R.id.imgvSearch)
    ImageView imgvSearch;
    @BindView(R.id.evSearchAstro)
    EditText mSearchEdittext;
    @BindView(R.id.imgvBack)
    ImageView imgvBack;
    @BindView(R.id.list_search)
    RecyclerView mRecyclerView;
    @BindView(R.id.frame_layout)
    LinearLayout frame_layout;

    /**
     * Static and built once per class load, so every autocomplete request in findPredictions
     * shares the same bias object.
     */
    public static final RectangularBounds locationBias = RectangularBounds.newInstance(new LatLng(0, 0), new LatLng(0, 0));
    public FirebaseAnalytics firebaseAnalytics;
    public CountryCodeDialog countryPickerDialog;
    /**
     * Starts as "IN", is replaced in onCreate by the "CountryId" extra and is replaced again in
     * onClickCountryCode; it is upper-cased whenever a matching country entry is found.
     */
    public String countryCode = "IN";
    public PlaceAdapter adapter;

    /**
     * Assigned in onCreate; every callback and click handler reads it without a null check, so
     * none of them may run before onCreate.
     */
    public FeedbackDialogBinding binding;
    /**
     * Stays null when no Google API key is stored or initialization throws, in which case
     * findPredictions and onResultReceived return without making a request.
     */
    public PlacesClient placesClient;
    /**
     * Created in onCreate and cancelled both in onStop and when the search switches to Google
     * Places in getPlaceDataError.
     */
    public PlaceApiCallNew placeApiCall;
    public TypefaceItemAdapter countryAdapter;
    /**
     * Set to true only in getPlaceDataError, when the error kind is "LocationIQError".
     */
    public boolean googleFallback;

    public Timer timer = new Timer();
    public ArrayList places;
    public ArrayList predictions;
    /**
     * The list handed to PlaceAdapter in onCreate; the methods here clear or fill it and then call
     * notifyDataSetChanged so the list view follows.
     */
    public ArrayList searchResults;

    /**
     * Starts an asynchronous Google autocomplete query and returns the predictions list at once;
     * nothing in this method adds to that list, so the caller receives it cleared, and the outcome
     * arrives later through the task listeners.
     */
    public final ArrayList findPredictions(CharSequence charSequence)
    {
        // Clearing first means that a missing client or a missing network still leaves no stale
        // predictions behind.
        predictions.clear();
        if (placesClient == null) {
            return predictions;
        }
        if (AdviceUtils.networkAvailable) {
            // A new session token is made for every call, so each query stands in its own
            // autocomplete session.
            AutocompleteSessionToken sessionToken = AutocompleteSessionToken.newInstance();
            // Restricted to city results and biased by the shared locationBias, with the query
            // text taken as it was passed in.
            FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder().setLocationBias(locationBias).setTypeFilter(TypeFilter.CITIES).setSessionToken(sessionToken).setQuery(charSequence.toString()).build();
            Task<FindAutocompletePredictionsResponse> task = placesClient.findAutocompletePredictions(request);
            Task2 pendingTask = (Task2) task;
            // Only the success listener is given the main-thread executor, so the code it runs can
            // touch views. The same callback class is built with a different integer for success,
            // cancel and failure.
            pendingTask.addSuccessListener(TaskExecutors.MAIN_THREAD, new PlaceSearchCallback2(this, 0));
            pendingTask.addCancelListener(new PlaceSearchCallback2(this, 1));
            pendingTask.addFailureListener(new PlaceSearchCallback2(this, 2));
        } else {
            // Without a network, the user sees a toast and the cleared list is returned.
            Toast.makeText(this, getResources().getString(R.string.check_internet), Toast.LENGTH_SHORT).show();
        }
        return predictions;
    }

    @Override // com.telvavia.phone.advice.apicall.placeapicall.placeapinewcall.PlaceDataInterFace
    public final void getPlaceDataError(String str, String str2) {
        Bundle bundle = new Bundle();
        this.firebaseAnalytics.logEvent("Search_Place_LIQ_Error", bundle);
        Bundle bundle2 = new Bundle();
        bundle2.putString("LIQErrorCode", str2);
        this.firebaseAnalytics.logEvent("Search_Place_LIQ_ErrorCode", bundle2);

        // Results are cleared before the branch, so results from an earlier query never stay on
        // screen after any error.
        this.searchResults.clear();

        RecyclerView.Adapter adapter1 = this.adapter;
        if (adapter1 != null) {
            adapter1.notifyDataSetChanged();
        }

        // The comparisons ignore case, so "locationiqerror" also takes the fallback path.
        if (str.equalsIgnoreCase("LocationIQError")) {
            // Fall back to the Google Places autocomplete search
            this.googleFallback = true;
            FirebaseAnalytics firebaseAnalytics2 = this.firebaseAnalytics;
            InstabugReporter.logEvent(firebaseAnalytics2, "Search_Place_GoogleApiCall");
            // Runs the current search text again against Google Places and ignores the returned
            // list, because the results come through the callbacks. The pending PlaceApiCallNew
            // request is cancelled afterwards.
            findPredictions(this.binding.etSearch.getText().toString());
            PlaceApiCallNew placeApiCall2 = this.placeApiCall;
            if (placeApiCall2 != null) {
                placeApiCall2.canelCall();
            }
        } else if (str.equalsIgnoreCase("404")) {
            // Shows the empty-data view and hides the list; noSearchResultImage is left unchanged
            // on this path.
            this.binding.emptyData.setVisibility(View.VISIBLE);
            this.binding.rvSearchData.setVisibility(View.GONE);
        } else {
            Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
        }

        this.binding.loader.setVisibility(View.GONE);
    }

    @Override // com.telvavia.phone.advice.apicall.placeapicall.placeapinewcall.PlaceDataInterFace
    public final void getPlaceDataSuccess(ArrayList arrayList, String str) {
        this.binding.loader.setVisibility(View.GONE);
        if (arrayList != null) {
            FirebaseAnalytics firebaseAnalytics2 = this.firebaseAnalytics;
            Bundle bundle = new Bundle();

            firebaseAnalytics2.logEvent("Search_Place_LIQ_Success", bundle);
            if (!arrayList.isEmpty()) {
                this.binding.rvSearchData.setVisibility(View.VISIBLE);

                this.binding.noSearchResultImage.setVisibility(View.GONE);
                this.binding.loader.setVisibility(View.GONE);
                this.binding.emptyData.setVisibility(View.GONE);

                // The list is cleared and the adapter notified before the new items are added, so
                // the adapter is notified twice per successful search.
                this.searchResults.clear();
                RecyclerView.Adapter adapter1 = this.adapter;
                if (adapter1 != null) {
                    adapter1.notifyDataSetChanged();
                }
                this.searchResults.addAll(arrayList);
                // This call relies on the adapter created in onCreate, unlike the guarded call
                // just above.
                this.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override // app.listeners4.ResultListener
    public final void onResultReceived(PlacePrediction placePrediction) {
        if (this.placesClient == null) {
            return;
        }
        if (AdviceUtils.networkAvailable) {
            // Only these four fields are requested, so the Place passed to the success callback
            // carries only its ID, name, coordinates and address.
            List fields = Arrays.asList(new Place.Field[]{Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS});
            FetchPlaceRequest request = FetchPlaceRequest.builder(placePrediction.placeId.toString(), fields).build();
            Task<FetchPlaceResponse> task = this.placesClient.fetchPlace(request);
            Task2 pendingTask = (Task2) task;
            // Success is handled on the main thread by the callback built with 3, and failure by a
            // Callback2 instance.
            pendingTask.addSuccessListener(TaskExecutors.MAIN_THREAD, new PlaceSearchCallback2(this, 3));
            pendingTask.addFailureListener(new Callback2(16));
        } else {
            Toast.makeText(this, getResources().getString(R.string.check_internet), Toast.LENGTH_SHORT).show();
        }
    }

    @Override // android.app.Activity
    public final void onBackPressed()
    {
        // Calls finish after the default back handling; no result is set on this path, so the
        // caller does not receive the RESULT_OK that onPlaceClick sets.
        super.onBackPressed();
        finish();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (view == binding.placeBack)
        {
            if (adapter != null) {
                // On the UI thread, runOnUiThread runs the task at once, before the results are
                // cleared.
                runOnUiThread(new SearchPlaceVisibilityTask( this, 0));
                searchResults.clear();
                adapter.notifyDataSetChanged();
            }

            onBackPressed();
        }
    }

    @Override // app.listeners4.CountryCodeListener
    public final void onClickCountryCode(countryBean countrybean)
    {
        binding.tvCountryFlag.setImageResource(countrybean.flagResource);
        TextView textView =  binding.tvCountryId;
        String isoCode = countrybean.isoCode;
        textView.setText(" +" + isoCode.toUpperCase());
        String upperCase = isoCode.toUpperCase();
        countryCode = upperCase;
        // Clearing the text also fires the text watcher added in onCreate, and the list is hidden
        // and emptied so results for the old country do not remain.
        binding.etSearch.setText("");
        binding.rvSearchData.setVisibility(View.GONE);
        searchResults.clear();
        RecyclerView.Adapter adapter1 = this.adapter;
        if (adapter1 != null) {
            adapter1.notifyDataSetChanged();
        }
    }

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent, so the root view gets no layout params from a container.
        View view = getLayoutInflater().inflate(2131559228, null, false);
        int i = R.id.empty_data;
        RelativeLayout layout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.empty_data);
        if (layout != null) {
            i = R.id.en_mobile_digits_count;
            // Some views, such as this one and the progress bar, toolbar and labels further down,
            // are only checked for presence and are not kept in the binding.
            if (ViewBindings.findChildViewById(view, R.id.en_mobile_digits_count) != null) {
                i = R.id.et_search;
                EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.et_search);
                if (editText != null) {
                    i = R.id.loader;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.loader);
                    if (linearLayout != null) {
                        i = R.id.no_search_result_image;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.no_search_result_image);
                        if (imageView != null) {
                            i = R.id.place_back;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.place_back);
                            if (imageView2 != null) {
                                i = R.id.rv_search_data;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_search_data);
                                if (recyclerView != null) {
                                    // The root view is both the binding's root and the content
                                    // view set just below.
                                    LinearLayout linearLayout2 = (LinearLayout) view;
                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.search_cross_icon);
                                    if (imageView3 != null) {
                                        if ((ProgressBar) ViewBindings.findChildViewById(view, R.id.searchLoading) != null) {
                                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.searchTabBar);
                                            if (relativeLayout != null) {
                                                if ((Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar) != null) {
                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.topLable) != null) {
                                                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.tvCountryFlag);
                                                        if (imageView4 != null) {
                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvCountryId);
                                                            if (textView2 != null) {
                                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tvCountryName) != null) {
                                                                    binding = new FeedbackDialogBinding(linearLayout2, layout, editText, linearLayout, imageView, imageView2, recyclerView, imageView3, relativeLayout, imageView4, textView2);
                                                                    setContentView(linearLayout2);
                                                                    FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this);
                                                                    this.firebaseAnalytics = instance;
                                                                    instance.logEvent("SearchPlaceScreen", new Bundle());
                                                                    this.places = new ArrayList();
                                                                    this.predictions = new ArrayList();
                                                                    // With no stored key, placesClient stays null and
                                                                    // the Google fallback cannot run.
                                                                    if (AppPreferences.getGoogleApiKey(this) != null) {
                                                                        // Any exception from initialization is printed and
                                                                        // swallowed, which also leaves placesClient null.
                                                                        try {
                                                                            Places.initialize(this, AppPreferences.getGoogleApiKey(this));
                                                                            this.placesClient = Places.createClient(this);
                                                                        } catch (Exception e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                    }
                                                                    // A missing "CountryId" extra falls back to "IN".
                                                                    if (getIntent().getStringExtra("CountryId") == null) {
                                                                        this.countryCode = "IN";
                                                                    } else {
                                                                        this.countryCode = getIntent().getStringExtra("CountryId");
                                                                    }
                                                                    String str = this.countryCode;
                                                                    if (str != null) {
                                                                        // The first entry whose isoCode matches, ignoring
                                                                        // case, sets the flag and label. For example, the
                                                                        // extra "us" matching an isoCode of "US" stores
                                                                        // "US". With no match, countryCode keeps the value
                                                                        // from the extra and the flag and label stay as the
                                                                        // layout defines them.
                                                                        Iterator it = AdviceUtils.pendingList.iterator();
                                                                        while (it.hasNext()) {
                                                                            countryBean countrybean = (countryBean) it.next();
                                                                            if (countrybean.isoCode.equalsIgnoreCase(str)) {
                                                                                binding.tvCountryFlag.setImageResource(countrybean.flagResource);
                                                                                TextView textView4 = binding.tvCountryId;
                                                                                String isoCode = countrybean.isoCode;
                                                                                textView4.setText(" +" + isoCode.toUpperCase());
                                                                                this.countryCode = isoCode.toUpperCase();
                                                                                break;
                                                                            }
                                                                        }
                                                                    }
                                                                    binding.searchTabBar.setOnClickListener(new SearchPlaceClickListener2(this, 0));
                                                                    this.placeApiCall = new PlaceApiCallNew(this, this);
                                                                    FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
                                                                    ArrayList<MainDataPlace> arrayList = new ArrayList<>();
                                                                    // searchResults must exist before PlaceAdapter is
                                                                    // built at the adapter line below, because the
                                                                    // adapter is given this list.
                                                                    this.searchResults = arrayList;
                                                                    Bundle bundle2 = new Bundle();
                                                                    analytics.logEvent("Search_Place_Screen", bundle2);
                                                                    // The font is loaded from assets and applied only to
                                                                    // the search field.
                                                                    Typeface createFromAsset = Typeface.createFromAsset(getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
                                                                    binding.rvSearchData.setHasFixedSize(true);
                                                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                                                                    binding.rvSearchData.setLayoutManager(linearLayoutManager);
                                                                    binding.etSearch.setTypeface(createFromAsset);
                                                                    // The back icon uses this activity as its listener,
                                                                    // so its clicks reach onClick.
                                                                    binding.placeBack.setOnClickListener(this);
                                                                    this.adapter = new PlaceAdapter(this, this.searchResults, this);
                                                                    binding.rvSearchData.setAdapter(this.adapter);
                                                                    binding.searchCrossIcon.setOnClickListener(new SearchPlaceClickListener2(this, 1));
                                                                    binding.etSearch.setHint(getResources().getString(R.string.your_place_here));
                                                                    // The key listener and text watcher are built with
                                                                    // integer arguments that select their behaviour; the
                                                                    // watcher's callbacks run for every text change,
                                                                    // including the reset in onClickCountryCode.
                                                                    binding.etSearch.setOnKeyListener(new SearchPlaceKeyListener(this, 1));
                                                                    binding.etSearch.addTextChangedListener(new MultiTextWatcher(this, 10));
                                                                    // Returning here skips the exception, which is
                                                                    // reached only when a required view is missing.
                                                                    return;
                                                                }
                                                                // Each else branch records the ID whose lookup
                                                                // failed, for the message below.
                                                                i = R.id.tvCountryName;
                                                            } else {
                                                                i = R.id.tvCountryId;
                                                            }
                                                        } else {
                                                            i = R.id.tvCountryFlag;
                                                        }
                                                    } else {
                                                        i = R.id.topLable;
                                                    }
                                                } else {
                                                    i = R.id.toolbar;
                                                }
                                            } else {
                                                i = R.id.searchTabBar;
                                            }
                                        } else {
                                            i = R.id.searchLoading;
                                        }
                                    } else {
                                        i = R.id.search_cross_icon;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports the missing view by its resource name rather than by its number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // app.listeners4.PlaceClickListener
    public final void onPlaceClick(int i, MainDataPlace mainDataPlace)
    {
        Intent intent;
        if (AdviceUtils.networkAvailable) {
            if (mainDataPlace != null) {
                try {
                    View currentFocus = getCurrentFocus();
                    if (currentFocus != null) {
                        // getSystemService can return null, so the keyboard is hidden only when
                        // the service is present.
                        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        if (inputMethodManager != null) {
                            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                        }
                    }
                    intent = new Intent();
                    // Each extra comes from the place's address object, so a null address throws
                    // here, the catch below prints it, and the screen stays open with no result
                    // set.
                    intent.putExtra("Address", mainDataPlace.getAddress());
                    intent.putExtra("country_code", mainDataPlace.getAddress().getCountry_code());
                    intent.putExtra("postalcode", mainDataPlace.getAddress().getPostcode());
                    intent.putExtra("locality", mainDataPlace.getAddress().getTown());
                    intent.putExtra("route", mainDataPlace.getAddress().getRoad());
                    intent.putExtra("state", mainDataPlace.getAddress().getState());
                    intent.putExtra("streetnumber", mainDataPlace.getAddress().getHouseNumber());
                    intent.putExtra("AddressType", mainDataPlace.getType());
                    intent.putExtra("place", String.valueOf(mainDataPlace.getPlaceId()));

                    intent.putExtra("PlaceName", String.valueOf(mainDataPlace.getDisplayName()));
                    // The latitude is stored under "latlong" and the longitude under "loc"; the
                    // caller must read these keys as they stand.
                    intent.putExtra("latlong", mainDataPlace.getLat());
                    intent.putExtra("loc", mainDataPlace.getLon());
                    // Marks this result as coming from the PlaceApiCallNew path rather than from
                    // Google Places.
                    intent.putExtra("IsFromGoogle", false);
                    // The result is set before finish, so the caller receives RESULT_OK with these
                    // extras.
                    setResult(RESULT_OK, intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.check_internet), Toast.LENGTH_SHORT).show();
        }

    }

    @Override // android.app.Activity
    public final void onResume() {
        super.onResume();

        // Refreshes the shared static flag on every resume; findPredictions, onResultReceived and
        // onPlaceClick all read it.
        AdviceUtils.networkAvailable = AppUtils.isNetworkAvailable(this);
    }

    @Override // android.app.Activity
    public final void onStop() {
        // Cancels any pending PlaceApiCallNew request before the activity stops, so its callbacks
        // do not update this screen while it is stopped.
        PlaceApiCallNew placeApiCall = this.placeApiCall;
        if (placeApiCall != null) {
            placeApiCall.canelCall();
        }
        super.onStop();
    }
}
