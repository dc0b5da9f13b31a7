/*
 * This fragment shows the birth details of two people side by side. When its view is created, it
 * finds every required view, fills names, places and genders from static values in AdviceUtils,
 * and then, if a network is connected, asks ApiCallMatchmakingBirthDetails for both people's
 * details. It passes itself to that helper as both listener arguments and gets results back
 * through the interface methods it implements: a progress dialog pair, a success callback that
 * writes date, time, latitude, longitude and timezone into the first and second columns, and an
 * error callback that shows a toast. The success callback writes through the binding field, which
 * onCreateView assigns before the request is sent.
 */
package app.matchmaking.birth;

import app.binding.BirthDetailsBinding2;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.matchmaking.apicall.ApiCallMatchmakingBirthDetails;
import com.telvavia.phone.advice.matchmaking.apicall.Maleandfemalebirthhdetailsinterface;
import com.telvavia.phone.advice.matchmaking.apicall.beandatamatchmakingbirthdetails.MainDataMatchMackingBirthDetail;
import com.telvavia.phone.advice.utils.AdviceUtils;

public class BirthMatchmakingDetailsFragment extends Fragment implements MainViewInterface, Maleandfemalebirthhdetailsinterface {
    /**
     * This is assigned only after every required view has been found. It stays null before
     * onCreateView runs, or when that method throws.
     */
    public BirthDetailsBinding2 binding;
    /**
     * Holds the most recent dialog created by showDialog, and it is the only one hideDialog can
     * dismiss.
     */
    public ProgressDialog progressDialog;
    /**
     * A new helper is created on every onCreateView that runs while attached to an activity.
     */
    public ApiCallMatchmakingBirthDetails apiCall;
    public FirebaseAnalytics analytics;
    /**
     * Read through AdviceUtils.getUserId just before the request and passed as its first argument.
     */
    public String userId;

    /**
     * The fragment framework needs a public no-argument constructor so that it can recreate the
     * fragment, which is why the constructor is empty.
     */
    public BirthMatchmakingDetailsFragment() {
    }

    /**
     * The method inflates the layout, looks up each required view in turn, and throws if any is
     * absent. Otherwise it builds the binding, fills and styles it when an activity is attached,
     * and returns its root. If getActivity() is null, the root is still returned, but nothing is
     * filled and no request is sent.
     */
    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.birth_details, container, false);
        // This holds the ID of the view being looked up, so the code after the labelled block can
        // name the one that was not found.
        int missingId = 2131362048;

        /*Find view id*/

        // Leaving this block early means a required view is missing from the layout
        findViews:
        {
            // Every lookup stores its ID in missingId before searching. A break therefore leaves
            // the ID of the first view that was not found, and later views are not looked up.
            missingId = 2131362048;
            TextView birthDateLabel = ViewBindings.findChildViewById(view, missingId);
            if (birthDateLabel == null) {
                break findViews;
            }
            missingId = 2131362049;
            TextView placeLabel = ViewBindings.findChildViewById(view, missingId);
            if (placeLabel == null) {
                break findViews;
            }
            missingId = 2131362050;
            TextView birthTimeLabel = ViewBindings.findChildViewById(view, missingId);
            if (birthTimeLabel == null) {
                break findViews;
            }
            missingId = 2131362616;
            TextView titleText = ViewBindings.findChildViewById(view, missingId);
            if (titleText == null) {
                break findViews;
            }
            missingId = 2131362858;
            TextView secondGenderText = ViewBindings.findChildViewById(view, missingId);
            if (secondGenderText == null) {
                break findViews;
            }
            missingId = 2131363345;
            // findChildViewById returns its result typed to the declared variable. A view of a
            // different class fails with ClassCastException instead of breaking out of the block.
            ImageView secondGenderIcon = ViewBindings.findChildViewById(view, missingId);
            if (secondGenderIcon == null) {
                break findViews;
            }
            missingId = 2131363354;
            ImageView firstGenderIcon = ViewBindings.findChildViewById(view, missingId);
            if (firstGenderIcon == null) {
                break findViews;
            }
            missingId = 2131363836;
            TextView latitudeLabel = ViewBindings.findChildViewById(view, missingId);
            if (latitudeLabel == null) {
                break findViews;
            }
            missingId = 2131364169;
            TextView longitudeLabel = ViewBindings.findChildViewById(view, missingId);
            if (longitudeLabel == null) {
                break findViews;
            }
            missingId = 2131364245;
            TextView firstGenderText = ViewBindings.findChildViewById(view, missingId);
            if (firstGenderText == null) {
                break findViews;
            }
            missingId = 2131364387;
            TextView nameLabel = ViewBindings.findChildViewById(view, missingId);
            if (nameLabel == null) {
                break findViews;
            }
            missingId = 2131365473;
            TextView timezoneLabel = ViewBindings.findChildViewById(view, missingId);
            if (timezoneLabel == null) {
                break findViews;
            }
            missingId = 2131366415;
            TextView secondPlaceText = ViewBindings.findChildViewById(view, missingId);
            if (secondPlaceText == null) {
                break findViews;
            }
            missingId = 2131366416;
            TextView firstPlaceText = ViewBindings.findChildViewById(view, missingId);
            if (firstPlaceText == null) {
                break findViews;
            }
            missingId = 2131366419;
            TextView firstBirthTimeText = ViewBindings.findChildViewById(view, missingId);
            if (firstBirthTimeText == null) {
                break findViews;
            }
            missingId = 2131366420;
            TextView secondBirthTimeText = ViewBindings.findChildViewById(view, missingId);
            if (secondBirthTimeText == null) {
                break findViews;
            }
            missingId = 2131366483;
            TextView secondBirthDateText = ViewBindings.findChildViewById(view, missingId);
            if (secondBirthDateText == null) {
                break findViews;
            }
            missingId = 2131366484;
            TextView secondNameText = ViewBindings.findChildViewById(view, missingId);
            if (secondNameText == null) {
                break findViews;
            }
            missingId = 2131366534;
            TextView secondLatitudeText = ViewBindings.findChildViewById(view, missingId);
            if (secondLatitudeText == null) {
                break findViews;
            }
            missingId = 2131366535;
            TextView firstLatitudeText = ViewBindings.findChildViewById(view, missingId);
            if (firstLatitudeText == null) {
                break findViews;
            }
            missingId = 2131366552;
            TextView secondLongitudeText = ViewBindings.findChildViewById(view, missingId);
            if (secondLongitudeText == null) {
                break findViews;
            }
            missingId = 2131366553;
            TextView firstLongitudeText = ViewBindings.findChildViewById(view, missingId);
            if (firstLongitudeText == null) {
                break findViews;
            }
            missingId = 2131366573;
            TextView firstBirthDateText = ViewBindings.findChildViewById(view, missingId);
            if (firstBirthDateText == null) {
                break findViews;
            }
            missingId = 2131366574;
            TextView firstNameText = ViewBindings.findChildViewById(view, missingId);
            if (firstNameText == null) {
                break findViews;
            }
            missingId = 2131366670;
            TextView secondTimezoneText = ViewBindings.findChildViewById(view, missingId);
            if (secondTimezoneText == null) {
                break findViews;
            }
            missingId = 2131366671;
            TextView firstTimezoneText = ViewBindings.findChildViewById(view, missingId);
            if (firstTimezoneText == null) {
                break findViews;
            }

            // The binding receives the views by position, so this order must match its
            // constructor's parameter order. Swapping two views of the same type would compile and
            // show values in the wrong field.
            binding = new BirthDetailsBinding2((LinearLayout) view, birthDateLabel, placeLabel, birthTimeLabel,
                    titleText, secondGenderText, secondGenderIcon, firstGenderIcon, latitudeLabel, longitudeLabel,
                    firstGenderText, nameLabel, timezoneLabel, secondPlaceText, firstPlaceText, firstBirthTimeText,
                    secondBirthTimeText, secondBirthDateText, secondNameText, secondLatitudeText, firstLatitudeText,
                    secondLongitudeText, firstLongitudeText, firstBirthDateText, firstNameText, secondTimezoneText,
                    firstTimezoneText);

            /*Set found values*/

            if (getActivity() != null) {

                // The names are set without a null check. The place and gender fields below keep
                // their layout text when their cached value is null.
                binding.firstNameText.setText(AdviceUtils.cachedString16);

                binding.secondNameText.setText(AdviceUtils.cachedString17);

                if (AdviceUtils.cachedString19 != null) {
                    binding.firstPlaceText.setText(AdviceUtils.cachedString19);
                }

                if (AdviceUtils.cachedString20 != null) {
                    binding.secondPlaceText.setText(AdviceUtils.cachedString20);
                }

                if (AdviceUtils.cachedString21 != null) {
                    // Any non-null value other than a case-insensitive "male" counts as female.
                    // For example, "MALE" shows Male and "other" shows Female.
                    if (AdviceUtils.cachedString21.equalsIgnoreCase("male")) {
                        binding.firstGenderIcon.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.man_new));
                        binding.firstGenderText.setText("Male");
                    } else {
                        binding.firstGenderIcon.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.womens_new));
                        binding.firstGenderText.setText("Female");
                    }
                }

                // The second person's gender comes from AdviceUtils.sessionToken and follows the
                // same rule: a case-insensitive "male" shows Male, and any other non-null value
                // shows Female.
                if (AdviceUtils.sessionToken != null) {
                    if (AdviceUtils.sessionToken.equalsIgnoreCase("male")) {
                        binding.secondGenderIcon.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.man_new));
                        binding.secondGenderText.setText("Male");
                    } else {
                        binding.secondGenderIcon.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.womens_new));
                        binding.secondGenderText.setText("Female");
                    }
                }

                // The fragment is given twice, once for each listener parameter, along with the
                // activity as context.
                apiCall = new ApiCallMatchmakingBirthDetails(this, this, getActivity());

                // Both typefaces are loaded from assets each time the view is created. The file
                // names must match the files in the assets folder exactly.
                Typeface custom_font_semi_bold = Typeface.createFromAsset(getActivity().getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
                Typeface custom_font_regular = Typeface.createFromAsset(getActivity().getAssets(), "OPEN-SANS-REGULAR.TTF");

                /*Set font*/

                binding.titleText.setTypeface(custom_font_semi_bold);
                // Labels and the gender texts use the semi-bold face. The values for each person
                // use the regular face.
                binding.firstGenderText.setTypeface(custom_font_semi_bold);
                binding.secondGenderText.setTypeface(custom_font_semi_bold);
                binding.nameLabel.setTypeface(custom_font_semi_bold);
                binding.firstNameText.setTypeface(custom_font_regular);
                binding.secondNameText.setTypeface(custom_font_regular);
                binding.birthDateLabel.setTypeface(custom_font_semi_bold);
                binding.firstBirthDateText.setTypeface(custom_font_regular);
                binding.secondBirthDateText.setTypeface(custom_font_regular);
                binding.birthTimeLabel.setTypeface(custom_font_semi_bold);
                binding.firstBirthTimeText.setTypeface(custom_font_regular);
                binding.secondBirthTimeText.setTypeface(custom_font_regular);
                binding.placeLabel.setTypeface(custom_font_semi_bold);
                binding.firstPlaceText.setTypeface(custom_font_regular);
                binding.secondPlaceText.setTypeface(custom_font_regular);
                binding.latitudeLabel.setTypeface(custom_font_semi_bold);
                binding.firstLatitudeText.setTypeface(custom_font_regular);
                binding.secondLatitudeText.setTypeface(custom_font_regular);
                binding.longitudeLabel.setTypeface(custom_font_semi_bold);
                binding.firstLongitudeText.setTypeface(custom_font_regular);
                binding.secondLongitudeText.setTypeface(custom_font_regular);
                binding.timezoneLabel.setTypeface(custom_font_semi_bold);
                binding.firstTimezoneText.setTypeface(custom_font_regular);
                binding.secondTimezoneText.setTypeface(custom_font_regular);

                analytics = FirebaseAnalytics.getInstance(getActivity());

                binding.titleText.setText("Details");
                // Only a NullPointerException is caught here and passed to
                // SharedHelpers.recordNullPointer, after which setup carries on.
                try {
                    Bundle bundle = new Bundle();
                    // Any exception other than NullPointerException thrown by this call propagates
                    // out of onCreateView.
                    analytics.a(bundle, "BirthMatchmakingDetailsFragment");
                } catch (NullPointerException e) {
                    SharedHelpers.recordNullPointer(e);
                }

                userId = AdviceUtils.getUserId(getActivity());
                boolean isNetworkAvailable = false;
                // The active network info is null when there is no default network, and the
                // short-circuit && then leaves isNetworkAvailable false without calling
                // isConnected.
                ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                isNetworkAvailable = activeNetwork != null && activeNetwork.isConnected();

                // The arguments come in two groups. The first uses savedInt11 to savedInt15,
                // savedDouble5, savedDouble6 and savedFloat3; the second uses savedInt1 to
                // savedInt5, savedDouble1, savedDouble2 and savedFloat1. Math.round on a double
                // gives the nearest long, with halves rounded up: 28.5 becomes 29 and -28.5
                // becomes -28.
                if (isNetworkAvailable) {
                    apiCall.getMaleFemaleBirthDetails(userId, AdviceUtils.savedInt11, AdviceUtils.savedInt12, AdviceUtils.savedInt13, AdviceUtils.savedInt14, AdviceUtils.savedInt15, Math.round(AdviceUtils.savedDouble5), Math.round(AdviceUtils.savedDouble6), AdviceUtils.savedFloat3,
                            AdviceUtils.savedInt1, AdviceUtils.savedInt2, AdviceUtils.savedInt3, AdviceUtils.savedInt4, AdviceUtils.savedInt5, Math.round(AdviceUtils.savedDouble1), Math.round(AdviceUtils.savedDouble2), AdviceUtils.savedFloat1);
                } else {
                    // Without a connection, no request is sent, and the date, time, coordinate and
                    // timezone fields keep their layout text.
                    Toast.makeText(getActivity(), R.string.noInternet, Toast.LENGTH_LONG).show();
                }
            }
            // If no activity was attached, this returns the binding root unfilled.
            return binding.root;
        }
        // The resource entry name in the "package:type/entry" form is put into the exception
        // message, so the failure names the first view that could not be found.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Only the response, its data and each person's block are checked for null. The first column
     * is filled from getMaleBirthDetails and the second from getFemaleBirthDetails, and each block
     * is written whenever it is present, without depending on the other. A null latitude,
     * longitude or timezone throws when its number is read. The catch below then stops the update,
     * so fields already written keep their new text and later ones keep their old text.
     */
    @Override
    public final void onMaleandfemalebirthhdetailsSuccess(MainDataMatchMackingBirthDetail mainDataMatchMackingBirthDetail) {
        try {
            if (mainDataMatchMackingBirthDetail != null && mainDataMatchMackingBirthDetail.getData() != null) {
                if (mainDataMatchMackingBirthDetail.getData().getMaleBirthDetails() != null) {

                    // The parts are joined as returned, with no padding added here. For example,
                    // day 5, month 3 and year 1990 give "5/3/1990".
                    binding.firstBirthDateText.setText(mainDataMatchMackingBirthDetail.getData().getMaleBirthDetails().getDay() + "/" + mainDataMatchMackingBirthDetail.getData().getMaleBirthDetails().getMonth() + "/" + mainDataMatchMackingBirthDetail.getData().getMaleBirthDetails().getYear());
                    // Hour 9 and minute 5 are joined into "9:5".
                    binding.firstBirthTimeText.setText(mainDataMatchMackingBirthDetail.getData().getMaleBirthDetails().getHour() + ":" + mainDataMatchMackingBirthDetail.getData().getMaleBirthDetails().getMinute());

                    // intValue drops the fraction, so any latitude strictly between -1 and 1 shows
                    // "---". For example, 0.8 becomes 0 and shows "---", while 28.61 shows
                    // "28.61'N".
                    if (mainDataMatchMackingBirthDetail.getData().getMaleBirthDetails().getLatitude().intValue() == 0) {
                        binding.firstLatitudeText.setText("---");
                    } else {
                        binding.firstLatitudeText.setText(mainDataMatchMackingBirthDetail.getData().getMaleBirthDetails().getLatitude() + "'N");
                    }

                    // The same truncation applies here: a longitude of 0.4 shows "---", while 77.2
                    // shows "77.2'E".
                    if (mainDataMatchMackingBirthDetail.getData().getMaleBirthDetails().getLongitude().intValue() == 0) {
                        binding.firstLongitudeText.setText("---");
                    } else {
                        binding.firstLongitudeText.setText(mainDataMatchMackingBirthDetail.getData().getMaleBirthDetails().getLongitude() + "'E");
                    }

                    // The timezone is compared as a float, so only an exact zero shows "---". A
                    // value of 5.5 is shown as "5.5".
                    if (mainDataMatchMackingBirthDetail.getData().getMaleBirthDetails().getTimezone().floatValue() == 0.0) {
                        binding.firstTimezoneText.setText("---");
                    } else {
                        binding.firstTimezoneText.setText("" + mainDataMatchMackingBirthDetail.getData().getMaleBirthDetails().getTimezone());
                    }
                }

                // The second column is filled whenever this block is present, even when the first
                // person's block was null.
                if (mainDataMatchMackingBirthDetail.getData().getFemaleBirthDetails() != null) {

                    binding.secondBirthDateText.setText(mainDataMatchMackingBirthDetail.getData().getFemaleBirthDetails().getDay() + "/" + mainDataMatchMackingBirthDetail.getData().getFemaleBirthDetails().getMonth() + "/" + mainDataMatchMackingBirthDetail.getData().getFemaleBirthDetails().getYear());
                    binding.secondBirthTimeText.setText(mainDataMatchMackingBirthDetail.getData().getFemaleBirthDetails().getHour() + ":" + mainDataMatchMackingBirthDetail.getData().getFemaleBirthDetails().getMinute());

                    // This uses the same rule as the first column: a latitude whose integer part
                    // is zero shows "---".
                    if (mainDataMatchMackingBirthDetail.getData().getFemaleBirthDetails().getLatitude().intValue() == 0) {
                        binding.secondLatitudeText.setText("---");
                    } else {
                        binding.secondLatitudeText.setText(mainDataMatchMackingBirthDetail.getData().getFemaleBirthDetails().getLatitude() + "'N");
                    }

                    // A longitude whose integer part is zero shows "---". Otherwise the value is
                    // shown with "'E" appended.
                    if (mainDataMatchMackingBirthDetail.getData().getFemaleBirthDetails().getLongitude().intValue() == 0) {
                        binding.secondLongitudeText.setText("---");
                    } else {
                        binding.secondLongitudeText.setText(mainDataMatchMackingBirthDetail.getData().getFemaleBirthDetails().getLongitude() + "'E");
                    }

                    // Only a timezone that is exactly 0.0 shows "---".
                    if (mainDataMatchMackingBirthDetail.getData().getFemaleBirthDetails().getTimezone().floatValue() == 0.0) {
                        binding.secondTimezoneText.setText("---");
                    } else {
                        binding.secondTimezoneText.setText("" + mainDataMatchMackingBirthDetail.getData().getFemaleBirthDetails().getTimezone());
                    }
                }
            }
        } catch (Exception ex) {
            // The failure is only printed. No error is shown to the user, and the error callback
            // is not called.
            ex.printStackTrace();
        }
    }

    /**
     * The server message is shown as a long toast only while the fragment is attached. If it is
     * detached, the message is dropped.
     */
    @Override
    public final void onMaleandfemalebirthhdetailsError(String s) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), s, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * A new dialog is created on each call and replaces the stored reference, so hideDialog can
     * only dismiss the most recent one. An exception while showing or styling it is caught and
     * passed to SharedHelpers.recordAndPrintSecond, and the dialog may then be partly set up.
     */
    @Override
    public final void showDialog() {
        // A detached fragment creates no dialog, so progressDialog keeps whatever it held before.
        if (getActivity() != null) {
            progressDialog = new ProgressDialog(getActivity());
            try {
                // setContentView comes after show because the dialog builds its default layout
                // when it is first shown. Calling setContentView earlier would let that default
                // replace the custom layout.
                progressDialog.show();
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                if (progressDialog.getWindow() != null) {
                    // The transparent window background means only the content of the custom
                    // progress layout is visible.
                    progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                }
                progressDialog.setContentView(R.layout.progress_dialog);
                // A non-cancelable dialog cannot be dismissed with the back key or an outside
                // touch, so only hideDialog closes it.
                progressDialog.setCancelable(false);
            } catch (Exception e) {
                SharedHelpers.recordAndPrintSecond(e, e);
            }
        }
    }

    /**
     * The dialog is dismissed only when one exists, the fragment is attached, its activity is not
     * finishing, and the dialog is showing. In every other case it is left as it is. The reference
     * is not cleared, so a later call checks isShowing again, and any exception is only printed.
     */
    @Override
    public final void hideDialog() {
        try {
            if (progressDialog != null && getActivity() != null && !getActivity().isFinishing()) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
