/*
 * LiveData observer for OngoingLiveShowsFragment whose mode decides how an emitted value appears
 * on the fragment's views. Modes 0 and 1 show a String as a styled or plain snackbar. Mode 2
 * toggles the progress bar from a Boolean. Mode 3 opens a notification-options bottom sheet for a
 * list position. Any other mode handles a follow-toggle result for a list position. The position
 * modes index astrologerList and reuse the fragment's binding, view models and dialog field.
 */
package app.livestream;

import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.telvavia.phone.advice.livestream.OngoingLiveShowsFragment;
import com.telvavia.phone.advice.livestream.livestreamapis.livestreamapi.livestreamapibean.LiveStreamAstrologerBean;
import com.telvavia.phone.advice.main.model.follow.FollowToggleRespone;
import com.telvavia.phone.advice.utils.UiHelper;

import java.util.ArrayList;

import kotlin.Pair;

import survey.mcq.OptionClickListener;

import app.planet.ui.ClickHandler;

public final class LiveShowsObserver
implements Observer {
    public final int mode;
    public final OngoingLiveShowsFragment fragment;

    public LiveShowsObserver(OngoingLiveShowsFragment ongoingLiveShowsFragment, int mode) {
        this.mode = mode;
        this.fragment = ongoingLiveShowsFragment;
    }

    @Override  // androidx.lifecycle.Observer
    public final void onChanged(Object object) {
        // Default appears first but is reached only for modes outside 0 to 3.
        switch (this.mode) {
            default: {
                Pair pair = (Pair)object;
                this.fragment.getClass();
                // Any exception, such as an index outside astrologerList, ends the update
                // silently.
                try {
                    // Change animations are turned off so the follow-state update redraws the row
                    // without a change animation.
                    RecyclerView.ItemAnimator itemAnimator = ((RecyclerView)this.fragment.binding.recyclerView).getItemAnimator();
                    if (itemAnimator instanceof SimpleItemAnimator) {
                        ((SimpleItemAnimator)itemAnimator).setSupportsChangeAnimations(false);
                    }
                    FollowToggleRespone followToggleRespone = (FollowToggleRespone)pair.getSecond();
                    // A missing response or follow status ends handling with no snackbar.
                    if (followToggleRespone == null || followToggleRespone.getFollowStatus() == null) return;
                    // The pair's first value is the row index into astrologerList; the second is
                    // the toggle response.
                    long l = (Integer)pair.getFirst();
                    // The follow view model looks up the astrologer's position by login id. The
                    // result is observed with FollowStatusObserver for the view's lifetime.
                    this.fragment.followViewModel.findPositionOnLiveShows(((LiveStreamAstrologerBean)this.fragment.astrologerList.get((int)l)).getAstrologerLoginId(), this.fragment.astrologerList).observe(this.fragment.getViewLifecycleOwner(), new FollowStatusObserver(this.fragment, followToggleRespone));
                    if (followToggleRespone.getFollowStatus().booleanValue()) {
                        String string = followToggleRespone.getMessage();
                        UiHelper.showCustomSnackbar((RelativeLayout)this.fragment.binding.container, string);
                        return;
                    } else {
                        // Builds "first last", or just "first" when the last name is empty; a last
                        // name alone is dropped. For example, "X" and "Y" give "X Y", while "" and
                        // "Y" give an empty name and the fallback string below.
                        StringBuilder stringBuilder = new StringBuilder();
                        if (!TextUtils.isEmpty((CharSequence)((LiveStreamAstrologerBean)this.fragment.astrologerList.get((int)l)).getFirstName())) {
                            stringBuilder.append(((LiveStreamAstrologerBean)this.fragment.astrologerList.get((int)l)).getFirstName());
                            if (!TextUtils.isEmpty((CharSequence)((LiveStreamAstrologerBean)this.fragment.astrologerList.get((int)l)).getLastName())) {
                                stringBuilder.append(" ");
                                stringBuilder.append(((LiveStreamAstrologerBean)this.fragment.astrologerList.get((int)l)).getLastName());
                            }
                        }
                        if (TextUtils.isEmpty((CharSequence)stringBuilder)) {
                            stringBuilder.append(this.fragment.getString(2132017526));
                        }
                        String string = String.format(this.fragment.getString(2132019473), new Object[]{stringBuilder});
                        // The snackbar's action handler receives the fragment and the same pair.
                        ClickHandler clickHandler = new ClickHandler(4, this.fragment, pair);
                        UiHelper.showActionSnackbar(string, (RelativeLayout)this.fragment.binding.container, clickHandler);
                        return;
                    }
                }
                catch (Exception exception) {
                    return;
                }
            }
            case 3: {
                Pair pair = (Pair)object;
                this.fragment.getClass();
                try {
                    ArrayList arrayList = (ArrayList)pair.getSecond();
                    // Only a non-empty list opens the sheet; a null or empty list shows a snackbar
                    // instead.
                    if (arrayList != null && !arrayList.isEmpty()) {
                        FragmentActivity activity = this.fragment.getActivity();
                        long l = (Integer)pair.getFirst();
                        LiveStreamAstrologerBean liveStreamAstrologerBean = (LiveStreamAstrologerBean)this.fragment.astrologerList.get((int)l);
                        // An earlier sheet that is still showing is dismissed first, and the new
                        // sheet replaces it in bottomSheetDialog, so this path keeps at most one
                        // open.
                        if (this.fragment.bottomSheetDialog != null && this.fragment.bottomSheetDialog.isShowing()) {
                            this.fragment.bottomSheetDialog.dismiss();
                        }
                        // The listener receives the row index and the bean at that index.
                        OptionClickListener optionClickListener = new OptionClickListener((int)l, this.fragment, 8, liveStreamAstrologerBean);
                        this.fragment.bottomSheetDialog = UiHelper.createNotificationsDialog(activity, arrayList, optionClickListener);
                        this.fragment.bottomSheetDialog.show();
                        return;
                    } else {
                        String string = this.fragment.getString(2132019217);
                        UiHelper.showStyledSnackbar((RelativeLayout)this.fragment.binding.container, string, -1, false);
                        return;
                    }
                }
                catch (Exception exception) {
                    return;
                }
            }
            case 2: {
                Boolean visible = (Boolean)object;
                this.fragment.getClass();
                // Hiding makes the bar gone, so it also releases the bar's layout
                // space.
                if (visible) {
                    ((ProgressBar)this.fragment.binding.progressBar).setVisibility(View.VISIBLE);
                    return;
                }
                ((ProgressBar)this.fragment.binding.progressBar).setVisibility(View.GONE);
                return;
            }
            // Mode 1 uses the plain snackbar helper. Mode 0 below uses the styled helper with the
            // same arguments as mode 3's empty-list message.
            case 1: {
                String message = (String)object;
                UiHelper.showSnackbar((RelativeLayout)this.fragment.binding.container, message);
                return;
            }
            case 0: {
                String message = (String)object;
                UiHelper.showStyledSnackbar((RelativeLayout)this.fragment.binding.container, message, -1, false);
                return;
            }
        }
    }
}
