/*
 * Shows the user's chat history as a paged list and lets the user deactivate a chat from it.
 * loaddata requests a page of ten from UserChatHistoryApiCall, and onChatHistoryResponseSuccess
 * appends it to chatHistoryData, building the adapter on page one. The scroll listener asks for
 * the next page when the last row is visible and onLoadMore is false, and a swipe refresh clears
 * the list and restarts from page 1. Deletion runs in order: onDeleteChatClick stores the chat id
 * and position and opens DeleteChatDialog, onDeleteChatConfirmClick sends the request, and
 * setOnDeleteChatSuccess marks the stored row inactive.
 */
package com.telvavia.phone.advice.fragmentsclass;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.adapters.ChatRechargeHistoryAdapter;
import com.telvavia.phone.advice.apicall.deletechatapi.DeleteChatApiInterface;
import com.telvavia.phone.advice.apicall.deletechatapi.deletechatapibean.DeleteChatApiMainResponse;
import com.telvavia.phone.advice.apicall.deletechatapi.deletechatapicall.DeleteChatApiCall;
import com.telvavia.phone.advice.apicall.userchathistoryapi.UserChatHistoryInterface;
import com.telvavia.phone.advice.apicall.userchathistoryapi.userchathistoryapicall.UserChatHistoryApiCall;
import com.telvavia.phone.advice.apicall.userchathistoryapi.userchathistorybean.ChatHistoryBean;
import com.telvavia.phone.advice.apicall.userchathistoryapi.userchathistorybean.ChatHistoryMainData;
import com.telvavia.phone.advice.dialoginterface.DeleteChatDialog;
import com.telvavia.phone.advice.interfaces.ConfirmDeleteChatInterface;
import com.telvavia.phone.advice.interfaces.DeleteChatInterface;
import com.telvavia.phone.advice.interfaces.OnClickUpdateChatRatingUi;
import com.telvavia.phone.advice.utils.CommenUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatHistoryFragment extends Fragment implements UserChatHistoryInterface, DeleteChatInterface, ConfirmDeleteChatInterface, DeleteChatApiInterface, OnClickUpdateChatRatingUi {

    public static final String ARG_PAGE = "ARG_PAGE";

    private View view;
    private RecyclerView rvCallingHistory;
    /**
     * Backing list shared with the adapter, filled with addAll and cleared on refresh.
     */
    private List<ChatHistoryBean> chatHistoryData;
    private ChatRechargeHistoryAdapter mAdapter;
    private RelativeLayout RelativeLayoutNotDataFound;
    private ProgressBar recyclerprogress;
    private UserChatHistoryApiCall chatHistoryApiCall;
    /**
     * Blocks scroll-triggered loads while a page is pending or no more pages are expected.
     */
    private boolean onLoadMore=false;
    private LinearLayoutManager mLayoutManager;
    private int visibleThreshold = 10;
    private int lastVisibleItem, totalItemCount;
    /**
     * Next page to request; page 1 also means a new adapter is built.
     */
    private Integer pageNumber = 1;
    private int Total = 0;
    private String from,to,userName;
    boolean isCallActive;
    private SwipeRefreshLayout swipeContainer;
    private DeleteChatDialog mDeleteChatDialog;
    /**
     * Consultation id and row position saved by onDeleteChatClick for the confirm step; only the
     * latest click is kept.
     */
    private int mDeletingChatId;
    private int mDeletingChatPosition;
    private DeleteChatApiCall mDeleteChatApiCall;
    /**
     * Row object captured at confirm time, so the success callback updates that object and looks
     * up its current index rather than trusting the saved position.
     */
    private ChatHistoryBean mDeletingChatBean;

    public static ChatHistoryFragment newInstance() {
        return new ChatHistoryFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The delete API call is created on each attach with the context and this fragment as its
        // listener.
        mDeleteChatApiCall = new DeleteChatApiCall(context,this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_chat_history, container, false);
        if (getActivity() != null) {
            recyclerprogress = (ProgressBar) view.findViewById(R.id.recyclerprogress);
            RelativeLayoutNotDataFound =  view.findViewById(R.id.RelativeLayoutNotDataFound);
            chatHistoryData = new ArrayList<>();
            swipeContainer = view.findViewById(R.id.swipeContainer);
            Typeface caviarDreamsFont = Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-LIGHT.TTF");
            TextView tvNoDataFound=view.findViewById(R.id.tvNodatFound);
            TextView tvRefreshList=view.findViewById(R.id.tvRefreshList);
            tvRefreshList.setTypeface(caviarDreamsFont);
            tvNoDataFound.setTypeface(caviarDreamsFont);
            swipeContainer.setOnRefreshListener(() -> {
                // No request started yet: clear and reload from page 1.
                if(chatHistoryApiCall==null){
                    swipeContainer.setRefreshing(false);
                    chatHistoryData.clear();
                    if (mAdapter != null)
                        mAdapter.notifyDataSetChanged();
                    pageNumber = 1;
                    loaddata();
                }else if(chatHistoryApiCall.isRunning()){
                    // A request still in flight is cancelled, so its page is not appended to
                    // the reloaded list.
                    chatHistoryApiCall.cancelCall();
                    swipeContainer.setRefreshing(false);
                    pageNumber = 1;
                    chatHistoryData.clear();

                    if(mAdapter!=null)
                        mAdapter.notifyDataSetChanged();
                    loaddata();
                }else{
                    // A completed request leaves the list unchanged; the swipe only stops the
                    // spinner.
                    swipeContainer.setRefreshing(false);
                }
            });
            loaddata();


            // Logs the screen event under the R.string.CallHistory name; a failure goes to
            // Crashlytics without stopping view creation.
            try{
                //Firebase Analytics
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
                Bundle bundle = new Bundle();
                mFirebaseAnalytics.logEvent(getActivity().getResources().getString(R.string.CallHistory), bundle);
            }catch (Exception e){
                FirebaseCrashlytics.getInstance().recordException(e);
            }


        }
        return view;
    }

    private void loaddata() {
        swipeContainer.setRefreshing(false);
        recyclerprogress.setVisibility(View.VISIBLE);
        // Without a host activity no request is sent and the progress bar stays visible.
        if (getActivity() != null) {
            chatHistoryApiCall = new UserChatHistoryApiCall(getActivity(), this);
            // Page size 10 matches the end-of-list test in onChatHistoryResponseSuccess.
            chatHistoryApiCall.getUserChatHistory(pageNumber, 10);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (chatHistoryApiCall != null) {
            // Pending list and delete requests are cancelled and any open dialog is closed, so no
            // callback or window outlives the fragment.
            chatHistoryApiCall.cancelCall();
        }
        if (mDeleteChatApiCall != null) {
            mDeleteChatApiCall.canelCall();
        }
        if (mDeleteChatDialog != null) {
            mDeleteChatDialog.dismiss();
            mDeleteChatDialog = null;
        }
    }

    @Override
    public void onChatHistoryResponseSuccess(ChatHistoryMainData chatHistoryMainData) {
        if(getActivity()!=null){
            getActivity().runOnUiThread(() -> {
                if(recyclerprogress!=null)
                    recyclerprogress.setVisibility(View.GONE);
            });
            if(chatHistoryMainData!=null){
                if(chatHistoryMainData.getData()!=null && chatHistoryMainData.getData().getList()!=null){
                    chatHistoryData.addAll(chatHistoryMainData.getData().getList());
                    Total = chatHistoryMainData.getData().getPagination().getTotal();
                    // Page 1 builds the adapter; later pages notify the existing one.
                    if (pageNumber == 1) {
                        loadAdapter();
                    } else {
                        if (mAdapter != null)
                            mAdapter.notifyDataSetChanged();
                    }
                    // Fewer than 10 rows marks the last page, for example 4 rows on page 2 sets
                    // onLoadMore true; a server total of zero has the same effect.
                    onLoadMore = chatHistoryMainData.getData().getList().size() < 10;
                    if(chatHistoryMainData.getData().getPagination().getTotal()==0){
                        onLoadMore=true;
                    }
                    // pageNumber only advances when a list arrived.
                    pageNumber++;
                    showHidde(Total);
                }else{
                    onLoadMore=true;
                }

            }else{
                // A null response stops paging until a refresh.
                onLoadMore=true;
            }
        }
    }

    @Override
    public void onChatHistoryResponseError(String message) {
        // This path hides the spinner, shows the message and lets scrolling request the page
        // again. pageNumber keeps its current value.
        if(getActivity()!=null) {
            getActivity().runOnUiThread(() -> {
                if(recyclerprogress!=null)
                    recyclerprogress.setVisibility(View.GONE);
            });
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
        onLoadMore=false;
    }

    private void loadAdapter() {
        // Called for page 1, including after a refresh, so each time a fresh layout manager and
        // adapter wrap the same list.
        rvCallingHistory = (RecyclerView) view.findViewById(R.id.rvChatHistory);
        mLayoutManager = new LinearLayoutManager(getActivity());
        rvCallingHistory.setLayoutManager(mLayoutManager);
        if (getActivity() != null) {
            // The fragment is passed twice, as the delete listener and as the rating listener.
            mAdapter = new ChatRechargeHistoryAdapter(getActivity(), chatHistoryData, this, this);
            rvCallingHistory.setAdapter(mAdapter);
            rvCallingHistory.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = mLayoutManager.getItemCount();
                    lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                    // Loads only when the last row is visible: with 20 rows and row 19 visible, 20
                    // <= 29 and 19 == 19, so page 3 is requested and onLoadMore is set to stop
                    // repeats.
                    if (!onLoadMore && totalItemCount <= (lastVisibleItem + visibleThreshold))
                        if (lastVisibleItem == totalItemCount - 1) {
                            loaddata();
                            onLoadMore = true;
                        }
                }
            });
        }

    }

    /**
     * The empty state shows only for a zero server total with an empty list; it waits for
     * loadAdapter to have found the RecyclerView.
     */
    private void showHidde(final int Total) {
        if(getActivity()!=null){
            getActivity().runOnUiThread(() -> {
                if(RelativeLayoutNotDataFound!=null && rvCallingHistory!=null) {
                    if (Total == 0 && chatHistoryData.isEmpty()) {
                        RelativeLayoutNotDataFound.setVisibility(View.VISIBLE);
                        rvCallingHistory.setVisibility(View.GONE);
                    }else {

                        RelativeLayoutNotDataFound.setVisibility(View.GONE);
                        rvCallingHistory.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

    }

    @Override
    public void onDeleteChatConfirmClick() {
        // Reads the connection flag shared through CommenUtil rather than checking the network
        // here.
        if (CommenUtil.networkConnectionCheck) {
            if (mDeleteChatApiCall != null) {
                // The bounds check guards against a list that shrank since the click, such as
                // after a refresh; then no row is captured and a later success changes nothing on
                // screen.
                mDeletingChatBean = (chatHistoryData != null && mDeletingChatPosition < chatHistoryData.size())
                        ? chatHistoryData.get(mDeletingChatPosition) : null;
                // The request uses the id saved at click time and the fixed type "Chat".
                mDeleteChatApiCall.deactivateChat(this.mDeletingChatId, "Chat");
            }
        } else {
            if (getContext() != null) {
                Toast.makeText(getContext(), "No internet connection", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onDeleteChatClick(int consultationId, int position) {
        this.mDeletingChatId = consultationId;
        this.mDeletingChatPosition = position;
        // Any dialog already open is dismissed first so only one confirmation is showing.
        if (mDeleteChatDialog != null) {
            mDeleteChatDialog.dismiss();
            mDeleteChatDialog = null;
        }
        if (getContext() != null) {
            mDeleteChatDialog = new DeleteChatDialog(getContext(), this);
            mDeleteChatDialog.show();
        }

    }

    @Override
    public void setOnDeleteChatSuccess(DeleteChatApiMainResponse result) {
        // The row is marked inactive in place rather than removed; indexOf finds where it sits now
        // and returns -1 if the list was cleared, in which case nothing is redrawn.
        if (chatHistoryData != null && mDeletingChatBean != null) {
            mDeletingChatBean.setIsActive(false);
            int position = chatHistoryData.indexOf(mDeletingChatBean);
            if (mAdapter != null && position >= 0) {
                mAdapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * Only a toast is shown; the row and the saved deletion state are left as they were.
     */
    @Override
    public void setOnDeleteChatError(String error) {
        if(getContext()!=null){
            Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onUpdateChatClickRatingUi(ChatHistoryBean bean, int position, boolean isSelected) {
        // Relies on mAdapter being set, which happens once page 1 has loaded.
        mAdapter.updateUI(bean,position,isSelected);
        mAdapter.notifyDataSetChanged();
    }
}
