/*
 * Shows a user's birth details on one screen. onCreateView inflates the layout and checks for its
 * required child views, then builds the binding and styles the text. It fills the name and place
 * from static values in AdviceUtils and, when the device is online, asks ApiCallUserBirthDetails
 * for the remaining fields. That helper gets this fragment as both its view interface and its
 * result listener, so the progress dialog methods and the success and error callbacks all run
 * against the same fragment state. The success callback writes into binding, which is why the
 * request is started only after binding is built.
 */
package app.calrolix.astrodetails;

import app.binding.BirthDetailsBinding;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.calrolix.apicall.kundlibirthdetails.ApiCallUserBirthDetails;
import com.telvavia.phone.advice.calrolix.apicall.kundlibirthdetails.UserBirthDetailsInterface;
import com.telvavia.phone.advice.calrolix.apicall.kundlibirthdetails.beandatakundlibirthdetails.MainDataBirthDetail;
import com.telvavia.phone.advice.utils.AdviceUtils;

public class BirthDetailsFragment extends Fragment implements View.OnClickListener, MainViewInterface,
        UserBirthDetailsInterface {
    /**
     * Null until the first showDialog call; each showDialog replaces it with a new dialog, and
     * hideDialog dismisses whichever one it currently holds.
     */
    public ProgressDialog progressDialog;
    /**
     * Null until onCreateView finds every required view; onUserBirthDetailsSuccess writes into it.
     */
    public BirthDetailsBinding binding;
    public ApiCallUserBirthDetails birthDetailsApiCall;
    /**
     * Set only when an activity is attached; it is the first argument of the birth-details
     * request.
     */
    public String userId;
    public FirebaseAnalytics analytics;

    public BirthDetailsFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself;
        // the root is later cast to LinearLayout for the binding.
        View rootView = inflater.inflate(2131558598, container, false);

        // Every required child view must be present; a missing one ends in the exception below
        int id;
        // Each lookup stores its id before searching, so a break leaves the id of the failing view
        // in id for the error message after this block.
        missingId:
        {
            id = 2131362049;
            TextView birthPlaceText = ViewBindings.findChildViewById(rootView, id);
            if (birthPlaceText == null) {
                break missingId;
            }
            id = 2131362911;
            LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailsLayout == null) {
                break missingId;
            }
            id = 2131364387;
            TextView nameShowText = ViewBindings.findChildViewById(rootView, id);
            if (nameShowText == null) {
                break missingId;
            }
            id = 2131366398;
            TextView ayanamshaText = ViewBindings.findChildViewById(rootView, id);
            if (ayanamshaText == null) {
                break missingId;
            }
            id = 2131366399;
            TextView birthAyanamsha = ViewBindings.findChildViewById(rootView, id);
            if (birthAyanamsha == null) {
                break missingId;
            }
            id = 2131366400;
            TextView firstUnusedText = ViewBindings.findChildViewById(rootView, id);
            if (firstUnusedText == null) {
                break missingId;
            }
            id = 2131366401;
            TextView secondUnusedText = ViewBindings.findChildViewById(rootView, id);
            if (secondUnusedText == null) {
                break missingId;
            }
            id = 2131366409;
            TextView birthDateShow = ViewBindings.findChildViewById(rootView, id);
            if (birthDateShow == null) {
                break missingId;
            }
            id = 2131366413;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }
            id = 2131366414;
            TextView birthPlaceShow = ViewBindings.findChildViewById(rootView, id);
            if (birthPlaceShow == null) {
                break missingId;
            }
            id = 2131366417;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }
            id = 2131366418;
            TextView birthTimeShow = ViewBindings.findChildViewById(rootView, id);
            if (birthTimeShow == null) {
                break missingId;
            }
            id = 2131366532;
            TextView latitudeText = ViewBindings.findChildViewById(rootView, id);
            if (latitudeText == null) {
                break missingId;
            }
            id = 2131366533;
            TextView birthLatitude = ViewBindings.findChildViewById(rootView, id);
            if (birthLatitude == null) {
                break missingId;
            }
            id = 2131366550;
            TextView longitudeText = ViewBindings.findChildViewById(rootView, id);
            if (longitudeText == null) {
                break missingId;
            }
            id = 2131366551;
            TextView birthLongitude = ViewBindings.findChildViewById(rootView, id);
            if (birthLongitude == null) {
                break missingId;
            }
            id = 2131366600;
            TextView nameShow = ViewBindings.findChildViewById(rootView, id);
            if (nameShow == null) {
                break missingId;
            }
            id = 2131366668;
            TextView timezoneText = ViewBindings.findChildViewById(rootView, id);
            if (timezoneText == null) {
                break missingId;
            }
            id = 2131366669;
            TextView birthTimezone = ViewBindings.findChildViewById(rootView, id);
            if (birthTimezone == null) {
                break missingId;
            }
            binding = new BirthDetailsBinding((LinearLayout) rootView, birthPlaceText, nameShowText, ayanamshaText,
                    birthAyanamsha, birthDateShow, dateText, birthPlaceShow, timeText, birthTimeShow, latitudeText,
                    birthLatitude, longitudeText, birthLongitude, nameShow, timezoneText, birthTimezone);

            // Analytics, fonts and userId depend on the activity's context; without one, the views
            // keep their layout fonts and userId stays null.
            if (getActivity() != null){
                analytics = FirebaseAnalytics.getInstance(getActivity());

                // A NullPointerException here is recorded through SharedHelpers instead of being
                // thrown, so an analytics failure does not stop the screen from loading.
                try {
                    Bundle bundle =new Bundle();
                    analytics.a(bundle,"BirthDetailsFragment");
                }catch (NullPointerException nullPointerException){
                    com.instabug.bug.SharedHelpers.recordNullPointer(nullPointerException);
                }

                // Label views (the ...Text fields) get semi-bold and value views get regular; the
                // fonts are loaded from the app's assets each time the view is created.
                Typeface tfOpenSanSemi = Typeface.createFromAsset(getActivity().getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
                Typeface tfOpenSanRegular = Typeface.createFromAsset(getActivity().getAssets(), "OPEN-SANS-REGULAR.TTF");

                binding.nameShowText.setTypeface(tfOpenSanSemi);
                binding.dateText.setTypeface(tfOpenSanSemi);
                binding.timeText.setTypeface(tfOpenSanSemi);
                binding.birthPlaceText.setTypeface(tfOpenSanSemi);
                binding.latitudeText.setTypeface(tfOpenSanSemi);
                binding.longitudeText.setTypeface(tfOpenSanSemi);
                binding.timezoneText.setTypeface(tfOpenSanSemi);
                binding.ayanamshaText.setTypeface(tfOpenSanSemi);
                binding.nameShow.setTypeface(tfOpenSanRegular);
                binding.birthDateShow.setTypeface(tfOpenSanRegular);
                binding.birthTimeShow.setTypeface(tfOpenSanRegular);
                binding.birthPlaceShow.setTypeface(tfOpenSanRegular);
                binding.birthLatitude.setTypeface(tfOpenSanRegular);
                binding.birthLongitude.setTypeface(tfOpenSanRegular);
                binding.birthTimezone.setTypeface(tfOpenSanRegular);
                binding.birthAyanamsha.setTypeface(tfOpenSanRegular);
                userId = AdviceUtils.getLocaleTag(getActivity());
            }

            binding.nameShow.setText(AdviceUtils.cachedString7);

            // The place is written only when a cached value exists, so otherwise the layout's own
            // text stays.
            if (AdviceUtils.cachedString18 != null) {
                binding.birthPlaceShow.setText(AdviceUtils.cachedString18);
            }
            // getActivity() may be null at this point; the request below is made only when it is
            // not.
            birthDetailsApiCall = new ApiCallUserBirthDetails(BirthDetailsFragment.this,
                    BirthDetailsFragment.this, getActivity());

            if (getActivity() != null) {
                // getActiveNetworkInfo returns null when there is no active network, so both
                // checks are needed before the request is sent; offline, only a toast appears and
                // the value fields stay unfilled.
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) getActivity()
                        .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    if (getActivity() != null) {
                        // The arguments go in exactly this order (savedInt10 sits between
                        // savedInt7 and savedInt8). The two doubles are narrowed to float, which
                        // keeps about 7 significant digits.
                        birthDetailsApiCall.getBirthDetails(userId, AdviceUtils.savedInt6, AdviceUtils.savedInt7, AdviceUtils.savedInt10,
                                AdviceUtils.savedInt8, AdviceUtils.savedInt9, (float) AdviceUtils.savedDouble3,
                                (float) AdviceUtils.savedDouble4, AdviceUtils.savedFloat2);
                    }
                } else {
                    Toast.makeText(getActivity(), R.string.str_exception_no_internet, Toast.LENGTH_LONG).show();
                }
            }
            return binding.rootView;
        }
        // Reached only through a break; getResourceName turns the stored id into a readable
        // package:type/name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onClick(View v) {

    }

    /*Display Progress Bar*/
    @Override
    public void showDialog() {
        // No dialog is built without an activity, so hideDialog's null check also covers this
        // case.
        if (getActivity() != null) {
            progressDialog = new ProgressDialog(getActivity());
            try {
                // setContentView comes after show() because the dialog builds its default content
                // when first shown and would replace a layout set earlier.
                progressDialog.show();
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                if (progressDialog.getWindow() != null) {
                    // A transparent window background leaves only the custom spinner layout
                    // visible.
                    progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                progressDialog.setContentView(R.layout.progress_bar_advice_layout);
                // Not cancelable, so the back button cannot close it; only hideDialog does.
                progressDialog.setCancelable(false);
            } catch (Exception e) {
                com.instabug.bug.SharedHelpers.recordAndPrintSecond(e,e);
            }
        }
    }

    /*Hide Progress Bar*/
    @Override
    public void hideDialog() {
        try {
            // Skips dismissing when no dialog was created, when the activity is finishing, or when
            // the dialog is not showing; any exception that still occurs is only printed.
            if (progressDialog != null && getActivity()!=null&& !getActivity().isFinishing()&& progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUserBirthDetailsSuccess(MainDataBirthDetail mainDataBirthDetail) {
        try {
            // A null response or null data leaves every field unchanged.
            if (mainDataBirthDetail != null && mainDataBirthDetail.getData() != null) {
                // Parts are joined as returned, with no zero padding added here: day 5, month 3,
                // year 1990 gives "5/3/1990", and hour 9, minute 5 gives "9:5".
                binding.birthDateShow.setText(mainDataBirthDetail.getData().getDay() + "/" + mainDataBirthDetail.getData().getMonth() + "/" + mainDataBirthDetail.getData().getYear());
                binding.birthTimeShow.setText(mainDataBirthDetail.getData().getHour() + ":" + mainDataBirthDetail.getData().getMinute());
                binding.birthLatitude.setText(String.valueOf(mainDataBirthDetail.getData().getLatitude()));
                binding.birthLongitude.setText(String.valueOf(mainDataBirthDetail.getData().getLongitude()));
                binding.birthTimezone.setText(String.valueOf(mainDataBirthDetail.getData().getTimezone()));
                binding.birthAyanamsha.setText(String.valueOf(mainDataBirthDetail.getData().getAyanamsha()));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onUserBirthDetailsError(String message) {
        // The server's message is shown unchanged, and only while the fragment is attached.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        }
    }
}
