/*
 * Reacts to edits in two fields of BirthDetailsFragment, chosen by variant. For the name field it
 * clears the fragment's message on each change and stores the trimmed text as the name. For the
 * place field it keeps the clear button and the results list in step with the text and runs a
 * delayed search. onTextChanged cancels the fragment's timer and afterTextChanged arms a new one,
 * so the search task runs only after typing has paused for 1500 ms.
 */
package com.telvavia.phone.advice.fragmentsclass;

import android.view.View;
import app.ui.callbacks.ActionTimerTask;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebirthdetailbean.PersonalInformationBean;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.util.ArrayList;
import java.util.Timer;

public final class PlaceTextWatcher implements TextWatcher {
    public final BirthDetailsFragment fragment;
    // 0 watches the name field, any other value the place field
    public final int variant;

    public PlaceTextWatcher(BirthDetailsFragment birthDetailsFragment, int i) {
        this.variant = i;
        this.fragment = birthDetailsFragment;
    }

    private final void onChangeIgnored(CharSequence charSequence, int i, int i2, int i3) {
    }

    private final void onBeforeChangeIgnored(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.variant) {
            case 0:
                PersonalInformationBean personalInformationBean = this.fragment.personalInfo;
                if (personalInformationBean != null) {
                    // Trimming stores "  abc " as "abc"; with a null personalInfo the edit is
                    // dropped.
                    personalInformationBean.setName(editable.toString().trim());
                    return;
                }
                return;
            default:
                BirthDetailsFragment birthDetailsFragment = this.fragment;
                if (birthDetailsFragment.getActivity() != null) {
                    // Emptying the field hides the clear button and the results layout, empties
                    // placeResults and refreshes the adapter.
                    if (birthDetailsFragment.binding.placeInput.getText() == null || birthDetailsFragment.binding.placeInput.getText().toString().isEmpty()) {
                        birthDetailsFragment.binding.clearPlace.setVisibility(View.GONE);
                        ArrayList arrayList = birthDetailsFragment.placeResults;
                        if (arrayList != null) {
                            arrayList.clear();
                        }
                        RecyclerView.Adapter adapter = birthDetailsFragment.adapter;
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        birthDetailsFragment.binding.placeResultsLayout.setVisibility(View.GONE);
                    } else {
                        birthDetailsFragment.binding.clearPlace.setVisibility(View.VISIBLE);
                    }
                    // The first pass while initializing is false, or any pass while placeSelected
                    // is true, only refreshes the adapter and sets placeSelected to false and
                    // initializing to true, so no search starts; the next edit takes the search
                    // path.
                    if (birthDetailsFragment.placeSelected || !birthDetailsFragment.initializing) {
                        birthDetailsFragment.adapter.notifyDataSetChanged();
                        birthDetailsFragment.placeSelected = false;
                        birthDetailsFragment.initializing = true;
                    } else if (!editable.toString().equals("") && editable.length() > 2) {
                        if (AdviceUtils.placeSearchEnabled) {
                            birthDetailsFragment.placeSelected = false;
                            // The results layout is swapped in, and the lower and bottom sections
                            // hidden, only when its visibility is 8, so later keystrokes leave the
                            // layout as it is.
                            if (birthDetailsFragment.binding.placeResultsLayout.getVisibility() == 8) {
                                birthDetailsFragment.showMessage("", false);
                                birthDetailsFragment.binding.lowerSection.setVisibility(View.GONE);
                                birthDetailsFragment.binding.bottomSection.setVisibility(View.GONE);
                                birthDetailsFragment.binding.placeResultsLayout.setVisibility(View.VISIBLE);
                            }
                            // Debounce the place search while the user is typing
                            birthDetailsFragment.timer = new Timer();
                            // The ActionTimerTask gets this watcher and 5, and runs after 1500 ms
                            // unless the next onTextChanged cancels the timer first.
                            birthDetailsFragment.timer.schedule(new ActionTimerTask(this, 5), 1500);
                            return;
                        }
                        // When AdviceUtils.placeSearchEnabled is false, the user sees a toast and
                        // no timer is set.
                        Toast.makeText(birthDetailsFragment.getActivity(), birthDetailsFragment.getActivity().getResources().getString(2132017296), Toast.LENGTH_SHORT).show();
                    } else {
                        birthDetailsFragment.adapter.notifyDataSetChanged();
                    }
                } else {
                    return;
                }
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Neither variant does anything before a change.
        int i4 = this.variant;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.variant) {
            case 0:
                this.fragment.showMessage("", false);
                return;
            default:
                BirthDetailsFragment birthDetailsFragment = this.fragment;
                // Cancelling here, before afterTextChanged arms a new timer, is what restarts the
                // 1500 ms delay on each keystroke.
                Timer timer = birthDetailsFragment.timer;
                if (timer != null) {
                    timer.cancel();
                }
                // The place message is hidden as soon as the text changes, when its visibility is
                // 0.
                if (birthDetailsFragment.binding.placeMessage.getVisibility() == 0) {
                    birthDetailsFragment.binding.placeMessage.setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }
}
