/*
 * Starts a place lookup from a key press in the place field of either birth-detail fragment,
 * chosen by variant as in the other listeners. On a qualifying key it cancels the fragment's
 * timer. Then, when placeApiCall.isrunning() returns true, it shows the progress view, hides the
 * place message and calls getPlaceDetail with the trimmed input and the fragment's countryCode.
 * The listener always returns false, so the key event is not consumed and the field still handles
 * it.
 */
package com.telvavia.phone.advice.fragmentsclass;

import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.Timer;

public final class PlaceSearchKeyListener implements View.OnKeyListener {
    public final Fragment fragment;
    // 0 serves BirthDetailsFragment, any other value BirthDetailFragment
    public final int variant;

    public PlaceSearchKeyListener(Fragment fragment2, int i) {
        this.variant = i;
        this.fragment = fragment2;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        switch (this.variant) {
            case 0:
                BirthDetailsFragment birthDetailsFragment = (BirthDetailsFragment) this.fragment;
                birthDetailsFragment.getClass();
                // Only events whose action is 0 are acted on; every other event goes straight to
                // return false.
                if (keyEvent.getAction() == 0) {
                    // The two key codes need different amounts of text. Code 6 runs a lookup for
                    // any non-empty input, while code 66 needs at least three characters. For
                    // example, the input "Ab" starts a lookup on code 6 but not on 66, and any
                    // other code does nothing.
                    if (i != 6) {
                        if (i == 66 && birthDetailsFragment.binding.placeInput.getText() != null && !birthDetailsFragment.binding.placeInput.getText().toString().isEmpty() && birthDetailsFragment.binding.placeInput.getText().toString().length() >= 3) {
                            Timer timer = birthDetailsFragment.timer;
                            if (timer != null) {
                                // Cancelling the fragment's timer drops any task still scheduled
                                // on it before the immediate lookup starts.
                                timer.cancel();
                            }
                            // The progress view, the message and the lookup all depend on
                            // isrunning() being true; when it is false, the key press only cancels
                            // the timer.
                            if (birthDetailsFragment.placeApiCall.isrunning()) {
                                birthDetailsFragment.binding.placeProgress.setVisibility(View.VISIBLE);
                                birthDetailsFragment.binding.placeMessage.setVisibility(View.GONE);
                                birthDetailsFragment.placeApiCall.getPlaceDetail(birthDetailsFragment.binding.placeInput.getText().toString().trim(), birthDetailsFragment.countryCode);
                            }
                        }
                    } else if (birthDetailsFragment.binding.placeInput.getText() != null && !birthDetailsFragment.binding.placeInput.getText().toString().isEmpty()) {
                        Timer timer2 = birthDetailsFragment.timer;
                        if (timer2 != null) {
                            timer2.cancel();
                        }
                        if (birthDetailsFragment.placeApiCall.isrunning()) {
                            birthDetailsFragment.binding.placeProgress.setVisibility(View.VISIBLE);
                            birthDetailsFragment.binding.placeMessage.setVisibility(View.GONE);
                            birthDetailsFragment.placeApiCall.getPlaceDetail(birthDetailsFragment.binding.placeInput.getText().toString().trim(), birthDetailsFragment.countryCode);
                        }
                    }
                }
                return false;
            default:
                // These are the same steps as above, on a BirthDetailFragment, using its own
                // binding, timer, placeApiCall and countryCode.
                BirthDetailFragment birthDetailFragment = (BirthDetailFragment) this.fragment;
                birthDetailFragment.getClass();
                if (keyEvent.getAction() == 0) {
                    if (i != 6) {
                        if (i == 66 && birthDetailFragment.binding.placeInput.getText() != null && !birthDetailFragment.binding.placeInput.getText().toString().isEmpty() && birthDetailFragment.binding.placeInput.getText().toString().length() >= 3) {
                            Timer timer3 = birthDetailFragment.timer;
                            if (timer3 != null) {
                                timer3.cancel();
                            }
                            if (birthDetailFragment.placeApiCall.isrunning()) {
                                birthDetailFragment.binding.placeProgress.setVisibility(View.VISIBLE);
                                birthDetailFragment.binding.placeMessage.setVisibility(View.GONE);
                                birthDetailFragment.placeApiCall.getPlaceDetail(birthDetailFragment.binding.placeInput.getText().toString().trim(), birthDetailFragment.countryCode);
                            }
                        }
                    } else if (birthDetailFragment.binding.placeInput.getText() != null && !birthDetailFragment.binding.placeInput.getText().toString().isEmpty()) {
                        Timer timer4 = birthDetailFragment.timer;
                        if (timer4 != null) {
                            timer4.cancel();
                        }
                        if (birthDetailFragment.placeApiCall.isrunning()) {
                            birthDetailFragment.binding.placeProgress.setVisibility(View.VISIBLE);
                            birthDetailFragment.binding.placeMessage.setVisibility(View.GONE);
                            birthDetailFragment.placeApiCall.getPlaceDetail(birthDetailFragment.binding.placeInput.getText().toString().trim(), birthDetailFragment.countryCode);
                        }
                    }
                }
                return false;
        }
    }
}
