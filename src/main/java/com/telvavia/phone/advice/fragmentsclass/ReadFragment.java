/*
 * Builds a home screen with three parts: a child slider fragment filled from a banner request,
 * three tappable areas that each open CalrolixSectionMainActivity with a different extra, and a
 * horizontal RecyclerView of articles fetched pageSize at a time. onCreateView starts the banner
 * request when CommenUtil.networkConnectionCheck is true, and onResume calls loadDataForFirstTime,
 * which calls loaddata only while NewData is empty. Responses come back through getBlogListData:
 * the first page creates the adapter through setmAdapter, and later pages are appended to the same
 * list and announced with notifyItemRangeInserted. The response handler and the scroll listener
 * share pageNumber, onLoadMore and Total, and the listener asks for the next page when the last
 * item is visible. A connectivity receiver keeps the shared network flag current.
 */
package com.telvavia.phone.advice.fragmentsclass;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.appindexing.FirebaseUserActions;
import com.google.firebase.appindexing.builders.Actions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.calrolixSectionFragment.CalrolixSectionMainActivity;
import com.telvavia.phone.advice.calrolixSectionFragment.ReadFragmentListAdapter;
import com.telvavia.phone.advice.calrolixSectionFragment.SlidePageFragmentCalrolixScreen;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.apicall.newbloglistcall.NewBlogListGetDataLisner;
import com.telvavia.phone.advice.apicall.newbloglistcall.newblogbean.NewBlogData;
import com.telvavia.phone.advice.apicall.newbloglistcall.newblogbean.NewMainDataBlogList;
import com.telvavia.phone.advice.apicall.newbloglistcall.newbloglistapicall.NewBlogApiCall;
import com.telvavia.phone.advice.interfaces.BlogClickLisner;
import com.telvavia.phone.advice.javaclass.BlogDiscription;
import com.telvavia.phone.advice.calrolix.apicall.kundliadbanner.AdbannerInterface;
import com.telvavia.phone.advice.calrolix.apicall.kundliadbanner.ApiCallAdbanner;
import com.telvavia.phone.advice.calrolix.apicall.kundliadbanner.beandatakundliadbanner.BaseAdBannerModel;
import com.telvavia.phone.advice.calrolix.apicall.kundliadbanner.beandatakundliadbanner.TopBanner;
import com.telvavia.phone.advice.services.ConnectionHelper;
import com.telvavia.phone.advice.services.Preferences;
import com.telvavia.phone.advice.utils.CommenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab showing a banner slider, shortcuts into the calrolix screens, and a horizontal article
 * list loaded page by page.
 */
public class ReadFragment extends Fragment implements BlogClickLisner, NewBlogListGetDataLisner, MainViewInterface, AdbannerInterface {
  /**
   * Inflated only once and kept across view recreations; every findViewById in init and
   * setmAdapter runs against this field.
   */
  View view = null;
  /**
   * pageNumber is the 1-based page the next loaddata asks for and only moves forward after a
   * response carrying a list, so it stays 1 until the first page arrives.
   */
  int pageNumber = 1, pageSize = 8;
  private ArrayList<NewBlogData> NewData;
  private ReadFragmentListAdapter mAdapter;
  private NewBlogApiCall newBlogApiCall;
  private RecyclerView mRecyclerView;
  private ProgressBar recyclerprogress;
  private LinearLayoutManager mLayoutManager;
  /**
   * While true, the scroll listener asks for no page; it is set when a scroll-triggered load
   * starts and after a short, empty or failed response.
   */
  private boolean onLoadMore = false;
  /**
   * Total holds the pagination total from the latest response; the scroll listener loads only
   * while it is above zero.
   */
  private int totalItemCount, lastVisibleItem, visibleThreshold = 10, Total = 0;
  private RelativeLayout RelativeLayoutNotDataFound;
  RelativeLayout btn_createkundli, btn_matchamking;
  private SlidePageFragmentCalrolixScreen slidefragmentScreen;
  private FragmentManager fm;
 private ApiCallAdbanner mApiCallAdbanner;
 int versioncode;

  // Firebase event
  private FirebaseAnalytics mFirebaseAnalytics;
  TextView tvViewAll,texttname,tv_matchmakingtext;

  /**
   * Attaches an empty arguments bundle; the fragment reads no arguments.
   */
  public static ReadFragment newInstance() {
    ReadFragment fragment = new ReadFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onResume() {
    terminateRefreshing();
    // The receiver only updates the flag on broadcasts, so it is read again here before loading.
    CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(getActivity());
    // Fetches only when the list is still empty, so coming back with articles already loaded does
    // not fetch them again.
    loadDataForFirstTime();
    CommenUtil.onbackselectedfragment = false;
    super.onResume();
  }

  @Override
  public void onPause() {
    super.onPause();
    terminateRefreshing();
  }

  @Override
  public void onStop() {
    super.onStop();
    if (getActivity() != null) {
      terminateRefreshing();
      // The progress bar is hidden on the UI thread so a load cut short by stopping does not leave
      // it spinning.
      getActivity().runOnUiThread(new Runnable() {
        @Override
        public void run() {

          if (recyclerprogress != null)
            recyclerprogress.setVisibility(View.GONE);
        }
      });
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Cancels only the most recent list request, the one kept in newBlogApiCall.
    if (newBlogApiCall != null)
      newBlogApiCall.canelCall();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (getActivity() != null) {
      // Pairs with the registerReceiver in onCreateView.
      getActivity().unregisterReceiver(mChangeConnectionReceiver);
    }
    if (newBlogApiCall != null)
      newBlogApiCall.canelCall();
    // With the list null, loadDataForFirstTime does nothing until onCreateView makes a new list.
    NewData = null;
  }

  /**
   * Only refreshes the shared connectivity flag; it starts no loads itself.
   */
  private final BroadcastReceiver mChangeConnectionReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(getActivity());
    }
  };

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {

    View rootView = inflater.inflate(R.layout.blog_list, container, false);
    fm = getChildFragmentManager();
    String tag = "Freagmentslider";
    // The slider child fragment is made once per fragment instance, and later view recreations
    // keep it; prepareDataViewPager pushes banner data into this instance.
    if (slidefragmentScreen == null) {
      slidefragmentScreen = new SlidePageFragmentCalrolixScreen();
      fm.beginTransaction().replace(R.id.frameLayoutViewPagger, slidefragmentScreen, tag).addToBackStack(null).show(slidefragmentScreen).commit();
      fm.popBackStack(tag,1);

    }
    if (view == null) {
      view = inflater.inflate(R.layout.blog_list, container, false);
    }
    IntentFilter filter = new IntentFilter(
        "android.net.conn.CONNECTIVITY_CHANGE");
    if (getActivity() != null) {
      mApiCallAdbanner = new ApiCallAdbanner(this,this, getActivity());
      getActivity().registerReceiver(mChangeConnectionReceiver, filter);
      // With no connection the banner request is skipped and a toast is shown, but onResume still
      // tries to load articles.
      if (CommenUtil.networkConnectionCheck) {

        versioncode = getAppCurrentVersionId();
        // Three cases: both coordinates stored and neither is the text "null" sends country and
        // coordinates; either one missing sends only the version and platform; both stored but one
        // equal to "null", e.g. lat "12.9" and lon "null", sends no banner request.
        if (Preferences.getLatLocation(getActivity())!=null&&Preferences.getLonLocation(getActivity())!=null) {
          if (!Preferences.getLatLocation(getActivity()).equalsIgnoreCase("null") && !Preferences.getLonLocation(getActivity()).equalsIgnoreCase("null")) {
            // Double.valueOf throws NumberFormatException if a stored coordinate is not a number.
            mApiCallAdbanner.getAdBannerImage( Preferences.getCountryShortName(getActivity()),
                null, null, String.valueOf(versioncode), "Android",
                Double.valueOf(Preferences.getLatLocation(getActivity())), Double.valueOf(Preferences.getLonLocation(getActivity())));
          }

        }else {
          mApiCallAdbanner.getAdBannerImage( null,
              null, null, String.valueOf(versioncode), "Android", null, null);

        }
      }
      else{
        Toast.makeText(getActivity(), R.string.checkinternet, Toast.LENGTH_LONG).show();
      }
    }
    // The list is made once, so the kept view's adapter still shows it when the view comes back;
    // while it is empty the following onResume calls loaddata through loadDataForFirstTime.
    if (NewData == null) {
      NewData = new ArrayList<NewBlogData>();
    }
    // init wires the widgets of the kept view on every onCreateView.
    init();
    return view;

  }

  private void init() {

    if (getActivity() != null) {
      mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
      Typeface type = Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-LIGHT.TTF");
      Typeface type1 = Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-BOLD.TTF");
      recyclerprogress = (ProgressBar) view.findViewById(R.id.recyclerprogress);
      btn_createkundli = (RelativeLayout) view.findViewById(R.id.relcreatekundlibuttn);
      btn_matchamking = (RelativeLayout) view.findViewById(R.id.relmatchmaking);
      RelativeLayoutNotDataFound = (RelativeLayout) view.findViewById(R.id.RelativeLayoutNotDataFound);
      tvViewAll = (TextView) view.findViewById(R.id.tvViewAll);
      texttname = (TextView)view.findViewById(R.id.texttname);
      tv_matchmakingtext = (TextView)view.findViewById(R.id.tv_matchmakingtext);

      // The no-data panel starts hidden; only showHidde makes it visible.
      RelativeLayoutNotDataFound.setVisibility(View.GONE);
      if (getActivity() != null) {
        // A stored country code of "IN", in any case, picks the match-making strings; any other
        // code picks the horoscope match-making ones. The stored name must not be null.
        if (!Preferences.getCountryShortName(getActivity()).equalsIgnoreCase("IN")) {
        texttname.setText(getString(R.string.horoscopematchmaking));
        tv_matchmakingtext.setText(getString(R.string.horoscopematchmakingtext));
        }else{
          texttname.setText(getString(R.string.match_making_title));
          tv_matchmakingtext.setText(getString(R.string.matchmakingtext));
        }
      }
      // All three click handlers log an analytics event and then open CalrolixSectionMainActivity,
      // each with a different extra key and value: "conditionzero"/"tab0", "conditionone"/"tab1"
      // and "condition"/"tab2".
      btn_createkundli.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (getActivity() != null) {
            // If mFirebaseAnalytics is null, the exception is recorded and the activity still
            // opens.
            try {
              Bundle params = new Bundle();
              mFirebaseAnalytics.logEvent("Main_Calrolix_Click", params);
            }catch (NullPointerException e){
              FirebaseCrashlytics.getInstance().recordException(e);
              e.printStackTrace();
            }

            Intent callingintent = new Intent(getActivity(), CalrolixSectionMainActivity.class);
            Bundle tabposition = new Bundle();
            tabposition.putString("conditionzero", "tab0");
            callingintent.putExtras(tabposition);
            startActivity(callingintent);

          }
        }
      });
      btn_matchamking.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (getActivity() != null) {
            try {
              Bundle params = new Bundle();
              mFirebaseAnalytics.logEvent("Main_Matchmaking_Click", params);
            }catch (NullPointerException e){
              FirebaseCrashlytics.getInstance().recordException(e);
              e.printStackTrace();
            }
            Intent callingintent = new Intent(getActivity(), CalrolixSectionMainActivity.class);
            Bundle tabposition = new Bundle();
            tabposition.putString("conditionone", "tab1");
            callingintent.putExtras(tabposition);
            startActivity(callingintent);
          }
        }
      });
      tvViewAll.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (getActivity() != null) {
            try {
              Bundle params = new Bundle();
              mFirebaseAnalytics.logEvent("New_ViewAll_Article_Click", params);
            }catch (NullPointerException e){
              FirebaseCrashlytics.getInstance().recordException(e);
              e.printStackTrace();
            }
            Intent callingintent = new Intent(getActivity(), CalrolixSectionMainActivity.class);
            Bundle tabposition = new Bundle();
            tabposition.putString("condition", "tab2");
            callingintent.putExtras(tabposition);
            startActivity(callingintent);
          }
        }
      });

      //Firebase event
      try {
        Bundle params = new Bundle();
        mFirebaseAnalytics.logEvent("NewCalrolix_Article", params);
      } catch (Exception e) {
        FirebaseCrashlytics.getInstance().recordException(e);
      }
    }
  }

  /**
   * Returns 0 if the package lookup throws NameNotFoundException; the value is only sent as a
   * string with the banner request.
   */
  protected int getAppCurrentVersionId() {

    int versionCode = 0;
    try {
      versionCode = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionCode;

    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }

    return versionCode;
  }

  /**
   * Runs only for the page-1 response. The adapter wraps NewData itself, so later pages added to
   * that list appear once notified.
   */
  private void setmAdapter() {

    mRecyclerView = (RecyclerView) view.findViewById(R.id.recvAstroblogHorzontalList);
    mAdapter = new ReadFragmentListAdapter(getActivity(), NewData, this);
    mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

    mRecyclerView.setLayoutManager(mLayoutManager);
    mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    mRecyclerView.setAdapter(mAdapter);
    mRecyclerView.addOnScrollListener(
        new RecyclerView.OnScrollListener() {
          @Override
          public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Worked case after the first page of 8: pageNumber is 2, totalItemCount 8, and
            // lastVisibleItem 7 gives 8 <= 17 and 7 == 7. That sets onLoadMore and, if Total > 0,
            // loads page 2. When Total is 0, onLoadMore is still set, so loading stops.
            totalItemCount = mLayoutManager.getItemCount();
            lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            if (pageNumber != 1) {
              if (!onLoadMore && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                if (lastVisibleItem == totalItemCount - 1) {
                  onLoadMore = true;
                  if (Total > 0) {
                    loaddata();
                  }
                }
              }
            }
          }
        });
  }

  public void loaddata() {
    // Shown here and hidden in getBlogListData or onStop.
    recyclerprogress.setVisibility(View.VISIBLE);
    // Each load cancels and replaces the stored call, so onDetach and onDestroy cancel only the
    // latest request.
    if (newBlogApiCall != null)
      newBlogApiCall.canelCall();
    newBlogApiCall = new NewBlogApiCall(getActivity(), this);
    // Requests the current pageNumber. It advances only when a list comes back, so a failed
    // request retries the same page the next time a load is triggered.
    newBlogApiCall.BlogListGetDataPazeVise(pageNumber, pageSize);
  }

  /**
   * The parameter hides the field. The panel is shown only when Total is 0 and nothing is loaded.
   * Before setmAdapter has run, mRecyclerView is null and neither view changes.
   */
  private void showHidde(final int Total) {
    if (getActivity() != null) {
      getActivity().runOnUiThread(new Runnable() {
        @Override
        public void run() {
          if (Total == 0 && NewData != null && NewData.isEmpty()) {
            if (RelativeLayoutNotDataFound != null && mRecyclerView != null) {
              RelativeLayoutNotDataFound.setVisibility(View.VISIBLE);
              mRecyclerView.setVisibility(View.GONE);
            }
          } else {
            if (RelativeLayoutNotDataFound != null && mRecyclerView != null) {
              RelativeLayoutNotDataFound.setVisibility(View.GONE);
              mRecyclerView.setVisibility(View.VISIBLE);
            }
          }
        }
      });
    }

  }

  // Blog Click
  @Override
  public void clickedBlogData(int position, NewBlogData data) {

    // The analytics calls sit in a try block so a logging failure still opens the article.
    try {
      AppEventsLogger logger = AppEventsLogger.newLogger(getActivity());
      logger.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT);
//      FirebaseEvent
      Bundle params = new Bundle();
      mFirebaseAnalytics.logEvent(getResources().getString(R.string.Blog_Discription), params);
    } catch (Exception e) {
      FirebaseCrashlytics.getInstance().recordException(e);
      e.printStackTrace();
    }
    // Ends a view action for the article's slug, then opens BlogDiscription with the "ArticleId"
    // and "slug" extras.
    FirebaseUserActions.getInstance().end(Actions.newView(data.getSlug(), "https://www.horoscope-portal.example/articles/" + data.getSlug()));
    startActivity(new Intent(getActivity(), BlogDiscription.class).putExtra("ArticleId", data.getArticleId()).putExtra("slug", data.getSlug()));

  }

  // Blog Data
  @Override
  public void getBlogListData(NewMainDataBlogList data, String massage) {
    // Does nothing once the fragment is detached. The progress bar is hidden on the UI thread
    // whatever the outcome.
    if (getActivity() != null) {
      getActivity().runOnUiThread(new Runnable() {
        @Override
        public void run() {
          terminateRefreshing();
          if (recyclerprogress != null)
            recyclerprogress.setVisibility(View.GONE);
        }
      });
      if (data != null) {
        if (data.getData() != null) {
          if (data.getData().getList() != null) {
            // currentSize and AddSize are fields so the UI runnable below can read them. With 8
            // loaded and 8 arriving, items 8 to 15 are announced and the list scrolls to position
            // 8. The pagination object must not be null here.
            AddSize = data.getData().getList().size();
            currentSize = NewData.size();
            NewData.addAll(data.getData().getList());
            Total = data.getData().getPagination().getTotal();

            if (pageNumber == 1) {
              setmAdapter();
            } else {
              if (mAdapter != null) {
                getActivity().runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                    mAdapter.notifyItemRangeInserted(currentSize, AddSize);
                    mRecyclerView.scrollToPosition(currentSize);
                  }
                });

              }
            }
            // A page with fewer than pageSize entries sets onLoadMore, and the scroll listener then
            // requests no further page.
            onLoadMore = data.getData().getList().size() < pageSize;
            // A total of 0 stops further loads even when the page was full.
            if (data.getData().getPagination().getTotal() == 0) {
              onLoadMore = true;
            }
            // The only place pageNumber advances, so the next scroll load asks for the page after
            // this one.
            pageNumber++;
            showHidde(Total);
          } else {
            // Data with no list neither advances the page nor allows further scroll loads.
            showHidde(Total);
            onLoadMore = true;
          }
        }
      } else {
        // With no response at all, the empty panel appears only if nothing is loaded yet. A "fail"
        // message, in any case, or a null one shows the generic error string; any other message is
        // shown as it is.
        if (NewData == null) {
          showHidde(0);
        }
        if (NewData != null)
          if (NewData.isEmpty()) {
            showHidde(0);
          }
        onLoadMore = true;
        if (massage != null && getActivity() != null) {
          if (massage.equalsIgnoreCase("fail")) {

            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();

          } else {
            Toast.makeText(getActivity(), massage, Toast.LENGTH_SHORT).show();

          }
        } else {
          if (getActivity() != null)
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
        }
      }
    }
  }

  // load blog data at first time
  public void loadDataForFirstTime() {
    // A null list, after onDestroy, skips loading, and so does a non-empty one.
    if (NewData != null)
      if (NewData.isEmpty()) {
        loaddata();
      }
  }

  public void terminateRefreshing() {
  }

  @Override
  public void hideDialog() {

  }

  /**
   * Start and length of the latest appended range, handed from getBlogListData to its UI runnable.
   */
  int AddSize = 0, currentSize = 0;

  @Override
  public void showDialog() {

  }

  @Override
  public void onAdbannerSuccessdata(BaseAdBannerModel baseAdBannerModel) {
    // Assumes getData() is non-null whenever the model is.
    if (baseAdBannerModel != null) {
    prepareDataViewPager(baseAdBannerModel.getData().getTopBanner());
    }
  }

  @Override
  public void onAdbannerError(String message) {

  }

  /**
   * A null banner list is ignored. slidefragmentScreen is assigned in onCreateView before the
   * banner request starts.
   */
  public void prepareDataViewPager(List<TopBanner> getTopBanner) {

    if (getTopBanner != null) {
      slidefragmentScreen.Update(getTopBanner);
    }
  }

}
