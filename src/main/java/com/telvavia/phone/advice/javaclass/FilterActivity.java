/*
 * Lets the user pick filters for a list of advisers (topics, categories, cities, languages, a
 * rating band and a price range) and hands the chosen values back to the caller. onCreate restores
 * the filter state, starts the request for filter options and builds the static part of the screen
 * in init. getFilterScreenData then fills the grids, marking items whose ids were already
 * selected. Checkbox callbacks keep the four id sets and filterFields in step. applyFilters turns
 * the sets into comma-separated strings, stores the result in AppState.savedFilterFields, returns
 * it through setResult and closes the screen.
 */
package com.telvavia.phone.advice.javaclass;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcel;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import databinding.FilterLayoutBinding;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.filterascreenpi.FilterScreenGetDataLisner;
import com.telvavia.phone.advice.apicall.filterascreenpi.filterdatabean.AstroCategory;
import com.telvavia.phone.advice.apicall.filterascreenpi.filterdatabean.AstroTopic;
import com.telvavia.phone.advice.apicall.filterascreenpi.filterdatabean.City;
import com.telvavia.phone.advice.apicall.filterascreenpi.filterdatabean.Language;
import com.telvavia.phone.advice.apicall.filterascreenpi.filterdatabean.MainFilterData;
import com.telvavia.phone.advice.apicall.filterascreenpi.filterscrenapicall.FilterScreenApiCall;
import com.telvavia.phone.advice.baseclass.BaseActivityMain;
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList;
import com.telvavia.phone.advice.utils.NetworkChecker;

import listeners.CategorySelectListener;
import listeners.CitySelectListener;
import listeners.LanguageSelectListener;
import listeners.TopicSelectListener;

import io.apptik.widget.MultiSlider;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import adapters.CategoryAdapter;
import adapters.CityAdapter;
import adapters.LanguageAdapter;
import adapters.TopicAdapter;

import models.FilterItem;

import common.AppState;

import decorations.SpacingItemDecoration;

/**
 * The activity is its own listener for the filter-data request, for view clicks and for the
 * checkbox callbacks of all four adapters, so every selection change lands in one of the
 * on...Checked methods below.
 */
public class FilterActivity extends BaseActivityMain implements FilterScreenGetDataLisner, View.OnClickListener, TopicSelectListener, LanguageSelectListener, CitySelectListener, CategorySelectListener {

   /**
    * Selected ids as strings, one set per filter kind. Once onCreate finds saved ids, each field
    * refers to the set that filterFields returns, so later add and remove calls act on that
    * object.
    */
   private HashSet<String> categoryIds, languageIds, cityIds, topicIds;
    /**
     * Kept so that onDestroy can cancel the request when the screen closes before the response
     * arrives.
     */
    private FilterScreenApiCall apiCall;
    private ArrayList<AstroTopic> topics;
    private ArrayList<AstroCategory> categories;
    private ArrayList<City> cities;
    /**
     * Replaced by the language list from the response. Until then it stays the empty list made in
     * init, which is what setAdapter shows if the response has no languages.
     */
    ArrayList<Language> languages;
    private CityAdapter cityAdapter;
    private LanguageAdapter languageAdapter;
    private TopicAdapter topicAdapter;
    private CategoryAdapter categoryAdapter;
    /**
     * labels and images are parallel arrays for buildDefaultItems, which indexes both up to
     * images.length, so labels needs at least as many entries as images.
     */
    String[] labels;
    /**
     * Backing list of the topics grid. It is created once in init and handed to TopicAdapter, and
     * later calls clear and refill this same list instead of replacing it.
     */
    ArrayList<FilterItem> items;
    int[] images;
    private FilterLayoutBinding binding;
    /**
     * The filter state being edited. It is sent back as the activity result and also stored in
     * AppState when filters are applied.
     */
    private FilterFieldsForAstroList filterFields;
    /**
     * Registered in onCreate and unregistered in onDestroy. These two calls must stay paired,
     * because unregistering a receiver that was never registered throws IllegalArgumentException.
     */
    private final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only updates the shared flag. Nothing on this screen retries the request when
            // connectivity returns, because onCreate reads the flag only once.
            AppState.isInternetAvailable = NetworkChecker.isConnected(FilterActivity.this);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init, selectRating or any callback runs, since all of them
        // reach views through it.
        binding = FilterLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // These placeholder entries fill the topics grid until real topics arrive from the
        // request.
        labels = new String[]{
                getResources().getString(R.string.love_and_relationShips),
                getResources().getString(R.string.love_and_relationShips),
                getResources().getString(R.string.love_and_relationShips),
                getResources().getString(R.string.love_and_relationShips),
                getResources().getString(R.string.love_and_relationShips),
                getResources().getString(R.string.love_and_relationShips)
        };
        images = new int[]{
        R.drawable.love, R.drawable.love, R.drawable.love, R.drawable.love, R.drawable.love, R.drawable.love
        };
        // Listens for the platform connectivity-change broadcast, which is named by its action
        // string.
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(connectivityReceiver, intentFilter);
        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            firebaseAnalytics.logEvent("Filter_Screen", new Bundle());
            // Filter state comes from the first available source: the intent extra, then
            // a copy of AppState.savedFilterFields (so changes left unapplied don't reach it), then
            // a new empty FilterFieldsForAstroList. Only a NullPointerException is caught here.
            filterFields = getIntent().getParcelableExtra("filterFields");
        } catch (NullPointerException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
        // The null check covers both a missing extra and the case where the catch above ran.
        if (filterFields == null) {
            if (AppState.savedFilterFields != null) {
                // The saved object is written to a Parcel and read back, giving this screen its
                // own instance. Edits made here then don't reach AppState.savedFilterFields unless
                // applyFilters assigns them.
                Parcel parcel = Parcel.obtain();
                AppState.savedFilterFields.writeToParcel(parcel, 0);
                // Rewinding to position 0 is required before reading, or createFromParcel would
                // start at the end of the written data.
                parcel.setDataPosition(0);
                filterFields = FilterFieldsForAstroList.CREATOR.createFromParcel(parcel);
                parcel.recycle();
            } else {
                filterFields = new FilterFieldsForAstroList();
            }
        }

        // These start as empty sets so the checkbox callbacks always have a set to modify, even
        // when filterFields has no saved ids.
        categoryIds = new HashSet<>();
        languageIds = new HashSet<>();
        cityIds = new HashSet<>();
        topicIds = new HashSet<>();
        try {
            // Without connectivity only a toast is shown. apiCall then stays null, which onDestroy
            // checks for, and the grids keep their placeholder or empty content.
            if (AppState.isInternetAvailable) {
                apiCall = new FilterScreenApiCall(this, this);
                apiCall.GetfilterApiData();
            } else {
                Toast.makeText(this, getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
        // A saved set is used only when it is non-null and non-empty. Otherwise the fresh empty
        // set stays in place and is handed to filterFields the first time the matching checkbox
        // callback runs.
        if (filterFields.getCategoryIds() != null && !filterFields.getCategoryIds().isEmpty())
            categoryIds = filterFields.getCategoryIds();

        if (filterFields.getLanguageIds() != null && !filterFields.getLanguageIds().isEmpty())
            languageIds = filterFields.getLanguageIds();

        if (filterFields.getCityIds() != null && !filterFields.getCityIds().isEmpty())
            cityIds = filterFields.getCityIds();

        if (filterFields.getTopicIds() != null && !filterFields.getTopicIds().isEmpty())
            topicIds = filterFields.getTopicIds();

        // init creates topicAdapter, which setTopics uses when the response is handled in
        // getFilterScreenData.
        init();
    }

    @Override
    protected void onDestroy() {
        // The call is cancelled only if it was created, which happens only when the internet flag
        // was true in onCreate.
        if (apiCall != null)
            apiCall.canelCall();
        unregisterReceiver(connectivityReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts the same as the back button, which also closes the activity.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Joins the ids with commas and no trailing comma, appending the separator after every element
     * except the last. The order follows HashSet iteration, not the order of selection. For
     * {"3","7"} the result is "3,7" or "7,3". An empty set gives an empty string.
     */
    private String joinIds(HashSet<String> ids) {
        StringBuilder s = new StringBuilder();
        int count = 0;
        for (Iterator iterator = ids.iterator(); iterator.hasNext(); ) {
            // count tracks how many ids have been appended, so the element where count equals size
            // minus one is the last and gets no comma.
            if (count == ids.size() - 1)
                s.append(iterator.next());
            else {
                s.append(iterator.next());
                s.append(",");
            }
            count++;
        }
        return s.toString();
    }

    /**
     * Thumb index 0 is the lower bound and any other index is the upper bound. Each move updates
     * both the visible label and filterFields at once, so the stored price always matches the
     * slider.
     */
    private void onPriceRangeChanged(MultiSlider slider, MultiSlider.Thumb thumb, int thumbIndex, int value) {
        if (thumbIndex == 0) {
            binding.tvMinPrice.setText("" + value);
            filterFields.setMinPrice((double) value);
        } else {
            binding.tvMaxPrice.setText("" + value);
            filterFields.setMaxPrice((double) value);
        }
    }

    /**
     * The argument is the tapped option (0, 3 or 5, as onClick sends). Each case stores a rating
     * in filterFields and restyles all three rating views, highlighting only the chosen one. A
     * value outside those three leaves both the state and the views unchanged.
     */
    private void selectRating(int i) {
        switch (i) {
            case 0:
                filterFields.setRating(0);
                binding.tvAstroAllRating.setBackgroundResource(R.drawable.filterselectratingborderyelow);
                binding.tvAstroAllRating.setTextColor(ContextCompat.getColor(this, R.color.primaryTextColorDark));
                binding.tvAstroRatingFromThree.setBackgroundResource(R.drawable.filterselectedratingborderwithoutleftright);
                binding.tvAstroRatingFromThree.setTextColor(ContextCompat.getColor(this, R.color.textColorPrimary));
                binding.tvAstroRatingFive.setBackgroundResource(R.drawable.filterselectratingborder);
                binding.tvAstroRatingFive.setTextColor(ContextCompat.getColor(this, R.color.textColorPrimary));
                // Padding is set again after each background change, since a new background
                // drawable can replace the view's padding with its own.
                binding.tvAstroAllRating.setPadding(30, 30, 30, 30);
                binding.tvAstroRatingFive.setPadding(30, 30, 30, 30);
                binding.tvAstroRatingFromThree.setPadding(30, 30, 30, 30);
                break;
            case 3:
                filterFields.setRating(3);
                binding.tvAstroRatingFromThree.setBackgroundResource(R.drawable.filterselectedratingborderwithoutleftrightyelow);
                binding.tvAstroRatingFromThree.setTextColor(ContextCompat.getColor(this, R.color.primaryTextColorDark));
                binding.tvAstroAllRating.setBackgroundResource(R.drawable.filterselectratingborder);
                binding.tvAstroAllRating.setTextColor(ContextCompat.getColor(this, R.color.textColorPrimary));
                binding.tvAstroRatingFive.setBackgroundResource(R.drawable.filterselectratingborder);
                binding.tvAstroRatingFive.setTextColor(ContextCompat.getColor(this, R.color.textColorPrimary));
                binding.tvAstroAllRating.setPadding(30, 30, 30, 30);
                binding.tvAstroRatingFive.setPadding(30, 30, 30, 30);
                binding.tvAstroRatingFromThree.setPadding(30, 30, 30, 30);
                break;
            case 5:
                filterFields.setRating(4);
                binding.tvAstroRatingFive.setBackgroundResource(R.drawable.filterselectratingborderyelow);
                binding.tvAstroRatingFive.setTextColor(ContextCompat.getColor(this, R.color.primaryTextColorDark));
                binding.tvAstroRatingFromThree.setBackgroundResource(R.drawable.filterselectedratingborderwithoutleftright);
                binding.tvAstroRatingFromThree.setTextColor(ContextCompat.getColor(this, R.color.textColorPrimary));
                binding.tvAstroAllRating.setBackgroundResource(R.drawable.filterselectratingborder);
                binding.tvAstroAllRating.setTextColor(ContextCompat.getColor(this, R.color.textColorPrimary));
                binding.tvAstroAllRating.setPadding(30, 30, 30, 30);
                binding.tvAstroRatingFive.setPadding(30, 30, 30, 30);
                binding.tvAstroRatingFromThree.setPadding(30, 30, 30, 30);
                break;
        }
    }


    /**
     * Each comma-joined filter string is rebuilt from its set, and is set to null when the set is
     * null or empty, so a filter cleared here also clears the string left from an earlier apply.
     */
    private void applyFilters() {
        if (filterFields.getCategoryIds() != null && !filterFields.getCategoryIds().isEmpty())
            filterFields.setCategoryFilter(joinIds(filterFields.getCategoryIds()));
        else
            filterFields.setCategoryFilter(null);

        if (filterFields.getCityIds() != null && !filterFields.getCityIds().isEmpty())
            filterFields.setCityFilter(joinIds(filterFields.getCityIds()));
        else
            filterFields.setCityFilter(null);

        if (filterFields.getLanguageIds() != null && !filterFields.getLanguageIds().isEmpty())
            filterFields.setLanguageFilter(joinIds(filterFields.getLanguageIds()));
        else
            filterFields.setLanguageFilter(null);


        // Topics are joined from the activity's own topicIds field, while the other three read
        // their sets from filterFields.
        if (topicIds != null && !topicIds.isEmpty())
            filterFields.setTopicFilter(joinIds(topicIds));
        else
            filterFields.setTopicFilter(null);

        Intent intent = new Intent();
        // The same object is stored globally and put in the result. The next time this screen
        // opens without an intent extra, onCreate copies it from here.
        AppState.savedFilterFields = filterFields;
        intent.putExtra("filterFields", filterFields);
        intent.putExtra("CategoryName", "Filtered Results");
        // The result has to be set before the activity finishes, so it is set before onBackPressed
        // closes the screen.
        setResult(Activity.RESULT_OK, intent);
        onBackPressed();
    }

    private void init() {
        // The font files are loaded from the app's assets by file name. A missing file makes
        // createFromAsset throw, and this method does not catch that.
        Typeface typeface1 = Typeface.createFromAsset(getAssets(), "OPEN-SANS-BOLD.TTF");
        Typeface typeface2 = Typeface.createFromAsset(getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
        binding.tvRatingLabel.setTypeface(typeface2);
        binding.tvPriceLabel.setTypeface(typeface2);
        binding.tvSubHeading.setTypeface(typeface2);
        binding.tvCategoryLabel.setTypeface(typeface2);
        binding.tvTopicLabel.setTypeface(typeface2);
        binding.tvHeading.setTypeface(typeface2);
        binding.tvMinPrice.setTypeface(typeface2);
        binding.tvMaxPrice.setTypeface(typeface2);
        binding.tvAstroAllRating.setTypeface(typeface2);
        binding.tvAstroRatingFromThree.setTypeface(typeface2);
        binding.tvAstroRatingFive.setTypeface(typeface2);
        binding.btvAddFilter.setTypeface(typeface1);
        // Restores the highlight of the saved rating band. selectRating ignores values it has no
        // case for.
        if (filterFields.getRating() != null)
            selectRating(filterFields.getRating());
        // A minimum of 0 is left alone, so the slider keeps its starting position. A failure while
        // moving the thumb is only printed and does not stop init.
        if (filterFields.getMinPrice() != null && filterFields.getMinPrice() != 0) {
            try {
                binding.priceSlider.getThumb(0).setValue(filterFields.getMinPrice().intValue());
                binding.tvMinPrice.setText("" + filterFields.getMinPrice().intValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The upper thumb is moved only when the saved maximum differs from 400.0. For example, a
        // saved 250.0 moves thumb 1 to 250 and sets the label to "250".
        if (filterFields.getMaxPrice() != null && filterFields.getMaxPrice() != 400.0) {
            try {
                binding.priceSlider.getThumb(1).setValue(filterFields.getMaxPrice().intValue());
                binding.tvMaxPrice.setText("" + filterFields.getMaxPrice().intValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The toolbar becomes the action bar, so the home-as-up button reaches
        // onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(binding.toolbarLayout.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            binding.toolbarLayout.toolbarTitle.setText(R.string.Filter);
            binding.toolbarLayout.toolbarTitle.setTypeface(typeface2);
            getSupportActionBar().setDisplayShowTitleEnabled(false);

        }
        binding.toolbarLayout.toolbar.inflateMenu(R.menu.menu_main);

        topics = new ArrayList<>();
        categories = new ArrayList<>();
        cities = new ArrayList<>();
        languages = new ArrayList<>();
        items = new ArrayList<>();
        // buildDefaultItems clears and refills items, so the list made just above must exist
        // first, or clear would fail on null.
        items = buildDefaultItems();
        binding.rvTopics.setHasFixedSize(true);
        // The topic grid has three columns, and the spacing decoration receives the same span
        // count so it can space the columns evenly.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        binding.rvTopics.setLayoutManager(mLayoutManager);
        int spanCount = 3; // 3 columns
        int spacing = getResources().getDimensionPixelSize(R.dimen.spacing);
        binding.rvTopics.addItemDecoration(new SpacingItemDecoration(spanCount, spacing, true, 0));
        topicAdapter = new TopicAdapter(this, items, this);
        binding.rvTopics.setAdapter(topicAdapter);

        // The lambda forwards every thumb move to onPriceRangeChanged.
        binding.priceSlider.setOnThumbValueChangeListener((multiSlider, thumb, thumbIndex, value) -> onPriceRangeChanged(multiSlider, thumb, thumbIndex, value));
        binding.tvAstroAllRating.setOnClickListener(this);
        binding.tvAstroRatingFromThree.setOnClickListener(this);
        binding.tvAstroRatingFive.setOnClickListener(this);
        binding.btvAddFilter.setOnClickListener(this);


    }

    /**
     * Builds the city, language and category grids from whatever lists the fields hold at the time
     * of the call. It runs after getFilterScreenData has set the selection flags, so the adapters
     * start with saved items already checked.
     */
    private void setAdapter() {
        int spacing = getResources().getDimensionPixelSize(R.dimen.spacingforWallet);
        binding.rvCities.setHasFixedSize(true);
        RecyclerView.LayoutManager cityLayoutManager = new GridLayoutManager(this, 3);
        binding.rvCities.setLayoutManager(cityLayoutManager);
        int spanCount = 3; // 3 columns
        // Cities, languages and categories share one spacing value and the same three-column
        // layout.
        binding.rvCities.addItemDecoration(new SpacingItemDecoration(spanCount, spacing, true, 0));
        cityAdapter = new CityAdapter(this, cities, this);
        binding.rvCities.setAdapter(cityAdapter);
        binding.rvLanguages.setHasFixedSize(true);
        RecyclerView.LayoutManager languageLayoutManager = new GridLayoutManager(this, 3);
        binding.rvLanguages.setLayoutManager(languageLayoutManager);
        binding.rvLanguages.addItemDecoration(new SpacingItemDecoration(spanCount, spacing, true, 0));
        languageAdapter = new LanguageAdapter(this, languages, this);
        binding.rvLanguages.setAdapter(languageAdapter);
        binding.rvCategories.setHasFixedSize(true);
        RecyclerView.LayoutManager categoryLayoutManager = new GridLayoutManager(this, 3);
        binding.rvCategories.setLayoutManager(categoryLayoutManager);
        binding.rvCategories.addItemDecoration(new SpacingItemDecoration(spanCount, spacing, true, 0));
        categoryAdapter = new CategoryAdapter(this, categories, this);
        binding.rvCategories.setAdapter(categoryAdapter);
    }

    /**
     * Each placeholder gets id 0. onTopicChecked adds its id as a string, so checking a
     * placeholder adds "0" to topicIds.
     */
    public ArrayList<FilterItem> buildDefaultItems() {
        items.clear();
        // Name i comes from labels and image i from images, so both arrays have to stay the same
        // length.
        for (int i = 0; i < images.length; i++) {
            FilterItem item = new FilterItem();
            item.setName(labels[i]);
            item.setImageResId(images[i]);
            item.setId(0);
            items.add(item);
        }
        return items;
    }

    /**
     * Each server topic becomes a FilterItem that keeps its selection flag and id. The list given
     * to TopicAdapter is refilled, and the adapter is then told that all its data changed.
     */
    public void setTopics(ArrayList<AstroTopic> astroTopics) {
        items.clear();
        for (int i = 0; i < astroTopics.size(); i++) {
            FilterItem item = new FilterItem();
            item.setName(astroTopics.get(i).getName());
            item.setSelected(astroTopics.get(i).isSelected());
            item.setId(astroTopics.get(i).getAstroTopicId());
            // The drawable is looked up by the name "astrotopic" followed by the id. For id 12
            // that is "astrotopic12". If no such drawable exists, getIdentifier returns 0.
            item.setImageResId(getApplicationContext().getResources().getIdentifier("astrotopic" + astroTopics.get(i).getAstroTopicId(), "drawable", getApplicationContext().getPackageName()));
            items.add(item);
        }
        topicAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps topicIds in step with one checkbox change. Removal compares the id numerically, so
     * every stored topic id must parse as an integer, or parseInt throws NumberFormatException.
     */
    @Override
    public void onTopicChecked(int position, FilterItem topic, boolean checked) {
        // Only the first matching id is removed, and the loop breaks before the removal, so the
        // set is never changed while it is being iterated. Adding an id that is already there
        // changes nothing, because the field is a HashSet.
        if (!checked) {
            String idToRemove = null;
            for (String id : topicIds) {
                if (topic.getId() == Integer.parseInt(id)) {
                    idToRemove = id;
                    break;
                }
            }
            if (idToRemove != null) {
                topicIds.remove(idToRemove);
            }
        } else if (checked) {
            topicIds.add(topic.getId().toString());
        }
        // A non-empty set is stored in filterFields. An empty one clears the set that filterFields
        // already holds, so applyFilters later finds nothing to join for topics.
        if (topicIds != null && !topicIds.isEmpty()) {
            filterFields.setTopicIds(topicIds);
        } else {
            filterFields.getTopicIds().clear();
        }
    }

    /**
     * Callback for the filter-data request. On success, each non-null list replaces its field, and
     * items whose ids are in the saved selection are flagged as selected before they are shown. On
     * failure, one toast explains why.
     */
    @Override
    public void getFilterScreenData(MainFilterData filterData, String message) {
        // A null response falls to the message branch at the end. A response whose data is null
        // shows the server message instead.
        if (filterData != null) {
            if (filterData.getData() != null) {
                if (filterData.getData().getAstroTopic() != null) {
                    topics = filterData.getData().getAstroTopic();
                    // Every topic is checked against every saved id, so the cost is the number of
                    // topics times the number of saved ids. Null or empty saved ids are skipped
                    // before parseInt.
                    if (filterFields.getTopicIds() != null && !filterFields.getTopicIds().isEmpty() && !topics.isEmpty()) {
                        for (AstroTopic topic : topics) {
                            for (String selectedTopic : filterFields.getTopicIds()) {
                                if (selectedTopic != null && !selectedTopic.isEmpty() && (topic.getAstroTopicId() == Integer.parseInt(selectedTopic))) {
                                    topic.setSelected(true);
                                }
                            }
                        }
                    }
                    // Topics are shown right away through the existing topic adapter, while the
                    // other three lists wait for setAdapter below.
                    setTopics(topics);
                }
                if (filterData.getData().getAstroCategory() != null) {
                    categories = filterData.getData().getAstroCategory();
                    if (filterFields.getCategoryIds() != null && !filterFields.getCategoryIds().isEmpty() && !categories.isEmpty()) {
                        for (AstroCategory category : categories) {
                            for (String selectedCategory : filterFields.getCategoryIds()) {
                                if (selectedCategory != null && !selectedCategory.isEmpty() && (category.getAstroCategoryId() == Integer.parseInt(selectedCategory))) {
                                    category.setSelected(true);
                                }
                            }
                        }
                    }
                }
                if (filterData.getData().getCity() != null) {
                    cities = filterData.getData().getCity();
                    if (filterFields.getCityIds() != null && !filterFields.getCityIds().isEmpty() && !cities.isEmpty()) {
                        for (City city : cities) {
                            for (String selectedCity : filterFields.getCityIds()) {
                                if (selectedCity != null && !selectedCity.isEmpty() && (city.getCityId() == Integer.parseInt(selectedCity))) {
                                    city.setSelected(true);
                                }
                            }
                        }
                    }
                }
                if (filterData.getData().getLanguage() != null) {
                    languages = filterData.getData().getLanguage();
                    if (filterFields.getLanguageIds() != null && !filterFields.getLanguageIds().isEmpty() && !languages.isEmpty()) {
                        for (Language language : languages) {
                            for (String selectedLanguage : filterFields.getLanguageIds()) {
                                // Language ids are compared as strings, so no parsing happens
                                // here. City, category and topic ids are compared numerically.
                                if (selectedLanguage != null && !selectedLanguage.isEmpty() && (language.getLanguageId().equals(selectedLanguage))) {
                                    language.setSelected(true);
                                }
                            }
                        }
                    }

                }
                // This runs whenever the response has data, even if some lists were missing. A
                // missing list keeps its previous value, which is the empty list from init on the
                // first response.
                setAdapter();
            } else {
                // The server's message is shown when present. Otherwise a generic string resource
                // is shown.
                if (filterData.getMessage() != null)
                    Toast.makeText(this, filterData.getMessage().toString(), Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(this, getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
            }
        } else {
            // A message equal to "fail", in any letter case, is replaced by the generic string.
            // Any other message is shown as it is.
            if (message != null) {
                if (message.equalsIgnoreCase("fail"))
                    Toast.makeText(this, getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            } else
                Toast.makeText(this, getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Language ids are matched ignoring case when removed, but added exactly as the Language
     * object returns them.
     */
    @Override
    public void onLanguageChecked(int position, Language language, boolean checked) {
        if (!checked) {
            String idToRemove = null;
            for (String id : languageIds) {
                if (id.equalsIgnoreCase(language.getLanguageId())) {
                    idToRemove = id;
                    break;
                }
            }
            if (idToRemove != null) {
                languageIds.remove(idToRemove);
            }
        } else if (checked) {
            languageIds.add(language.getLanguageId());
        }
        // The set is handed to filterFields after every change, even when it is empty, so
        // applyFilters sees the current selection.
        filterFields.setLanguageIds(languageIds);
    }

    /**
     * Removal parses each stored city id, so every id in cityIds must be numeric, or parseInt
     * throws NumberFormatException.
     */
    @Override
    public void onCityChecked(int position, City city, boolean checked) {
        if (!checked) {
            String idToRemove = null;
            for (String id : cityIds) {
                if (city.getCityId() == Integer.parseInt(id)) {
                    idToRemove = id;
                    break;
                }
            }
            if (idToRemove != null) {
                cityIds.remove(idToRemove);
            }
        } else if (checked) {
            cityIds.add(city.getCityId().toString());
        }
        // As with languages, filterFields always receives the current set, which may be empty.
        filterFields.setCityIds(cityIds);
    }

    /**
     * Both the up button and applyFilters end here, and finish() runs after the default back
     * handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Dispatches by view id. The three rating views map to bands 0, 3 and 5, and the add-filter
     * button commits the selection.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvAstroAllRating) {
            selectRating(0);
        } else if (id == R.id.tvAstroRatingFromThree) {
            selectRating(3);
        } else if (id == R.id.tvAstroRatingFive) {
            selectRating(5);
        } else if (id == R.id.btvAddFilter) {
            applyFilters();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Category ids are stored with String.valueOf and parsed back with parseInt when removed, so
     * the two forms match for any integer id.
     */
    @Override
    public void onCategoryChecked(int position, AstroCategory category, boolean checked) {
        if (!checked) {
            String idToRemove = null;
            for (String id : categoryIds) {
                if (category.getAstroCategoryId() == Integer.parseInt(id)) {
                    idToRemove = id;
                    break;
                }
            }
            if (idToRemove != null) {
                categoryIds.remove(idToRemove);
            }
        } else if (checked) {
            categoryIds.add(String.valueOf(category.getAstroCategoryId()));
        }
        // filterFields receives the set after each change, so applyFilters can join the current
        // category ids.
        filterFields.setCategoryIds(categoryIds);
    }
}
