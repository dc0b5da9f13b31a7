/*
 * Debounces the SearchAstro search box: each edit cancels the pending timer in onTextChanged, then
 * afterTextChanged installs a fresh Timer and schedules a SearchAstro$2$1 task 1500 ms later. The
 * TextWatcher contract calls onTextChanged before afterTextChanged, so typing "abc" within 1.5
 * seconds leaves only the last task alive and sends one search, for "abc".
 */
package com.telvavia.phone.advice.astrologerlist;

import android.view.View;
import app.callbacks.CommonUtils;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Timer;

class SearchAstro$2 implements TextWatcher {
    final SearchAstro searchAstro;

    public SearchAstro$2(SearchAstro searchAstro) {
        this.searchAstro = searchAstro;
    }

    public void afterTextChanged(Editable editable) {
        // The clear icon is visible only while the box holds text.
        if (!CommonUtils.isEditTextEmpty(SearchAstro.getBinding(this.searchAstro).searchEditText)) {
            SearchAstro.getBinding(this.searchAstro).clearImage.setVisibility(View.VISIBLE);
        } else {
            SearchAstro.getBinding(this.searchAstro).clearImage.setVisibility(View.GONE);
        }

        SearchAstro.setTimer(this.searchAstro, new Timer());
        SearchAstro.getTimer(this.searchAstro).schedule(new SearchAstro$2$1(this), 1500L);
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (SearchAstro.getTimer(this.searchAstro) != null) {
            SearchAstro.getTimer(this.searchAstro).cancel();
        }

    }
}
