/*
 * Key listener for the place search field of BirthDetailDialog. On a key-down with enough text, it
 * cancels the dialog's pending timer. While the place API reports isrunning(), it then shows the
 * progress bar, hides the place list, and requests place details for the trimmed text and the
 * dialog's country code.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;

import com.telvavia.phone.advice.apicall.placeapicall.placeapinewcall.placeapicall.PlaceApiCallNew;

import java.util.Timer;

public final class SearchKeyListener implements View.OnKeyListener {
    public final BirthDetailDialog dialog;

    public SearchKeyListener(BirthDetailDialog birthDetailDialog) {
        this.dialog = birthDetailDialog;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        BirthDetailDialog birthDetailDialog = this.dialog;
        boolean shouldSearch = false;
        // Only action value 0 is handled; other actions fall through to return false.
        if (keyEvent.getAction() == 0) {
            // Key code 66 needs at least three characters, key code 6 any non-empty text
            if (i != 66 ? i == 6 && ((AppCompatEditText) birthDetailDialog.binding.searchInput).getText() != null && !((AppCompatEditText) birthDetailDialog.binding.searchInput).getText().toString().isEmpty() : !(((AppCompatEditText) birthDetailDialog.binding.searchInput).getText() == null || ((AppCompatEditText) birthDetailDialog.binding.searchInput).getText().toString().isEmpty() || ((AppCompatEditText) birthDetailDialog.binding.searchInput).getText().toString().length() < 3)) {
                // Length is checked on the untrimmed text. With key 66, "ab" fails, while three
                // spaces pass and are then sent trimmed as an empty query.
                shouldSearch = true;
            }
            if (shouldSearch) {
                Timer timer = birthDetailDialog.timer;
                if (timer != null) {
                    // Cancelled whenever a search qualifies, even when the request below is not
                    // made.
                    timer.cancel();
                }
                PlaceApiCallNew placeApiCallNew = birthDetailDialog.placeApi;
                // The request is made only while isrunning() returns true; otherwise the key does
                // nothing more.
                if (placeApiCallNew.isrunning()) {
                    ((ProgressBar) birthDetailDialog.binding.progressBar).setVisibility(View.VISIBLE);
                    birthDetailDialog.binding.placeList.setVisibility(View.GONE);
                    placeApiCallNew.getPlaceDetail(((AppCompatEditText) birthDetailDialog.binding.searchInput).getText().toString().trim(), birthDetailDialog.countryCode);
                }
            }
        }
        // Returning false leaves the event unconsumed, so the edit text still handles the key
        // itself.
        return false;
    }
}
