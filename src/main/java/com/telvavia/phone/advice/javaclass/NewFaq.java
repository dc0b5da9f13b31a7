/*
 * Fetches the FAQ through OldFaqApiCall and fills the list when the result comes back to
 * getFaqData, since the activity itself is the listener handed to the call. loadFaq shows the
 * refresh spinner and starts the request; it runs once in onCreate and again on every swipe. The
 * callback stops the spinner in every outcome and either sets a new adapter or may show a toast.
 * onDestroy cancels the call.
 */
package com.telvavia.phone.advice.javaclass;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.adapters.OldFaqAdapter;
import com.telvavia.phone.advice.apicall.faqapicall.OldFaqGetDataLisner;
import com.telvavia.phone.advice.apicall.faqapicall.faqcallapidata.OldFaqApiCall;
import com.telvavia.phone.advice.apicall.faqapicall.oldfaqbeandata.FaqMainData;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * FAQ screen opened from Contact us: the FAQ sections of the older FAQ request, refreshed by a
 * swipe down.
 */
public class NewFaq extends AppCompatActivity implements OldFaqGetDataLisner {
    @BindView(R.id.faqlist)
    RecyclerView faqlist;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    /**
     * Created once in onCreate and reused by every refresh; onDestroy calls it, so it must exist
     * by then.
     */
    private OldFaqApiCall faqApiCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newfaq);
        ButterKnife.bind(this);
        setSupportActionBar(toolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar_title.setText(R.string.faq_title);
        faqlist.setLayoutManager(new LinearLayoutManager(this));
        // A swipe takes the same path as the first load in onCreate.
        swipeContainer.setOnRefreshListener(this::loadFaq);
        faqApiCall = new OldFaqApiCall(this, this);
        loadFaq();
    }

    private void loadFaq() {
        // Set by hand because a load started in code, like the first one, does not show the
        // spinner by itself.
        swipeContainer.setRefreshing(true);
        faqApiCall.GetFaqData();
    }

    @Override
    public void getFaqData(FaqMainData faqMainData, String type) {
        swipeContainer.setRefreshing(false);
        // Any result that has data replaces the adapter with a new one built on the returned list.
        if (faqMainData != null && faqMainData.getData() != null) {
            faqlist.setAdapter(new OldFaqAdapter(this, faqMainData.getData()));
        } else if (type != null && !type.equals("fail")) {
            Toast.makeText(this, type, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Cancels the request before the activity's own teardown in super.onDestroy().
        faqApiCall.canelCall();
        super.onDestroy();
    }
}
