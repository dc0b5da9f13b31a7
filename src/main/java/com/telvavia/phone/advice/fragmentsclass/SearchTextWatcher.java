/*
 * Watches two text fields of a BirthDetailFragment, chosen by mode. In mode 0, the name field,
 * each change clears the fragment's HTML message and stores the trimmed text on personalInfo. Any
 * other mode serves the place search field: onTextChanged cancels the pending search timer, and
 * afterTextChanged toggles the clear button, empties results on blank text and schedules a delayed
 * search. For each edit onTextChanged runs before afterTextChanged, so the old timer is cancelled
 * before a new one is created.
 */
package com.telvavia.phone.advice.fragmentsclass;

import app.ui.callbacks.ActionTimerTask;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebirthdetailbean.PersonalInformationBean;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.util.ArrayList;
import java.util.Timer;

public final class SearchTextWatcher implements TextWatcher {
    public final int mode;
    public final BirthDetailFragment fragment;

    private final void beforeNameTextChanged(CharSequence charSequence, int start, int count, int after) {}

    private final void beforeSearchTextChanged(CharSequence charSequence, int start, int count, int after) {}

    @Override
    public final void afterTextChanged(Editable editable) {
       switch (mode){
           case 0:
           PersonalInformationBean personalInformationBean = fragment.personalInfo;
           // With no personalInfo, the name is not stored.
           if (personalInformationBean != null) {
               personalInformationBean.setName(editable.toString().trim());
           }
           break;
           default:
               BirthDetailFragment fragment1 = fragment;
               // Blank text hides the clear button, empties places and hides the result list.
               if (!fragment1.binding.searchInput.getText().toString().isEmpty()) {
                   fragment1.binding.clearSearch.setVisibility(View.VISIBLE);
               } else {
                   fragment1.binding.clearSearch.setVisibility(View.GONE);
                   ArrayList arrayList = fragment1.places;
                   if (arrayList != null) {
                       arrayList.clear();
                   }
                   RecyclerView.Adapter adapter = fragment1.placeAdapter;
                   if (adapter != null) {
                       adapter.notifyDataSetChanged();
                   }
                   fragment1.binding.searchResultsView.setVisibility(View.GONE);
               }
               // A search runs only while no address has just been chosen and isInitialLoad is
               // true. Otherwise the else branch skips this one edit and resets both flags, so the
               // next edit can search.
               if (!fragment1.addressSelected && fragment1.isInitialLoad) {
                   // At least 3 characters are needed: "Lo" only refreshes the adapter, while
                   // "Lon" schedules a search.
                   if (!editable.toString().equals("") && editable.length() > 2) {
                       // Without network, a toast is shown and no timer is scheduled.
                       if (AdviceUtils.networkAvailable) {
                           fragment1.addressSelected = false;
                           // The lower content and footer are hidden only when the result list
                           // first appears, not on every keystroke.
                           if (fragment1.binding.searchResultsView.getVisibility() == View.GONE) {
                               fragment1.setHtmlMessage("", false);
                               fragment1.binding.lowerContent.setVisibility(View.GONE);
                               fragment1.binding.footer.setVisibility(View.GONE);
                               fragment1.binding.searchResultsView.setVisibility(View.VISIBLE);
                           }
                           // Debounce the search while the user is typing
                           fragment1.timer = new Timer();
                           // The task fires 1500 ms later on the Timer's own thread, unless the
                           // next edit cancels it first. Typing "Lon" and then "d" within that
                           // time leaves only the timer scheduled for "Lond".
                           fragment1.timer.schedule(new ActionTimerTask(this, 6), 1500);
                       } else if (fragment1.getActivity() != null) {
                           Toast.makeText(fragment1.getActivity(), fragment1.getActivity().getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                       }
                   } else {
                       RecyclerView.Adapter adapter2 = fragment1.placeAdapter;
                       if (adapter2 != null) {
                           adapter2.notifyDataSetChanged();
                       }
                   }
               } else {
                   RecyclerView.Adapter adapter3 = fragment1.placeAdapter;
                   if (adapter3 != null) {
                       adapter3.notifyDataSetChanged();
                   }
                   fragment1.addressSelected = false;
                   fragment1.isInitialLoad = true;
               }
               break;
       }

    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after){
        // Neither mode does anything before a change.
        switch (mode){

        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
       switch (mode){
           case 0:
           this.fragment.setHtmlMessage("", false);
           break;
           default:
               BirthDetailFragment fragment1 = fragment;
               Timer timer = fragment1.timer;
               if (timer != null) {
                   // Cancelling stops the pending task from the previous edit.
                   timer.cancel();
               }
               // A visible error is hidden as soon as the user edits the field.
               if (fragment1.binding.errorText.getVisibility() == View.VISIBLE) {
                   fragment1.binding.errorText.setVisibility(View.GONE);
               }
       }
    }

    public SearchTextWatcher(final BirthDetailFragment fragment,int mode){
        this.mode=mode;
        this.fragment=fragment;
    }
}
