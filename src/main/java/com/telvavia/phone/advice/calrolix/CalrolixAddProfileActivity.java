/*
 * Collects a person's name, birth date and time, gender and birthplace, and can prefill them from
 * one of four static profiles in AdviceUtils, chosen by whichever edit-mode extra the launching
 * intent carries. Pickers, watchers and the place result write into instance fields (year, month,
 * day, hour, minute, gender and the place fields), and updateSubmitState restyles the submit
 * button as those fields fill. submitProfile validates the form and builds a UserUpdateRequestBody
 * whose GeoLocation comes from a newly picked place or from the profile being edited. With a real
 * session token the body goes to UserkundliUpdateApi; without one, a user-request edit is handed
 * back to the caller and any other case shows a complete-your-profile dialog. The success callback
 * stores the returned profile in AdviceUtils.calrolixThree and finishes with RESULT_OK, and the
 * time zone callback records a time zone and submits again.
 */
package com.telvavia.phone.advice.calrolix;

import app.callbacks.DispatchRunnable;
import app.callbacks.CommonUtils;

import app.listeners2.ClickHandler;

import app.binding.LoginScreenBinding;
import app.binding.CardItemBinding2;

import app.ui.callbacks.RadioCheckListener;

import app.calrolix.ui.DateSetListener;
import app.calrolix.ui.FieldTextWatcher;
import app.calrolix.ui.NameInputFilter;
import app.calrolix.ui.CalrolixClickListener;
import app.calrolix.ui.TimeSetListener;

import app.listeners.ClickDispatcher;

import android.app.ActionBar;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.instabug.featuresrequest.ui.custom.SharedViewBinding;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.apicall.timezoeapicall.TimeZoneAstrologyDatainterFace;
import com.telvavia.phone.advice.apicall.timezoeapicall.timezonebean.TimeZoneAstrolgyData;
import com.telvavia.phone.advice.calrolix.apicall.userkundliupdateapi.AddOrUpdateUserCalrolixInterface;
import com.telvavia.phone.advice.calrolix.apicall.userkundliupdateapi.userkundliupdatedatabean.GeoLocation;
import com.telvavia.phone.advice.calrolix.apicall.userkundliupdateapi.userkundliupdatedatabean.UserCalrolixUpdateMainData;
import com.telvavia.phone.advice.calrolix.apicall.userkundliupdateapi.userkundliupdatedatabean.UserUpdateRequestBody;
import com.telvavia.phone.advice.calrolix.apicall.userkundliupdateapi.userupdatekundliapicall.UserkundliUpdateApi;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.NetworkChecker;

import app.preferences.AppPreferences;
import reporting.CrashReporter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Screen for adding or editing a calrolix birth profile: name, birth date and time, gender and birth
 * place. It sends the profile to the server, or returns the edit to the caller when there is no
 * session token.
 */
public class CalrolixAddProfileActivity extends AppCompatActivity
        implements View.OnClickListener, MainViewInterface, AddOrUpdateUserCalrolixInterface, TimeZoneAstrologyDatainterFace {
    // Views the ButterKnife binding (CalrolixAddProfileActivity_ViewBinding) fills.
    TextView tv_male;
    TextView tv_female;
    TextView header_text;
    EditText et_pob;
    EditText et_name;
    TextView et_dob;
    TextView et_tob;
    TextView btnsubmit;
    public TextView tvErrorMessageDOB;
    public TextView tvErrorMessageName;
    public TextView tvErrorMessagePOB;
    public TextView tvErrorMessageGender;
    public TextView tvErrorMessagetob;
    android.widget.LinearLayout lenarMainProfile;
    android.widget.RelativeLayout relGenderSelection;
    android.widget.RelativeLayout relCheckFemale;
    android.widget.RelativeLayout relCheckMale;
    ImageView MaleFemaleviewBorder;
    Toolbar toolbar;
    TextView tv_name;
    TextView dobb;
    TextView tob;
    TextView pob;
    ImageView imgBackPress;

    public static final int DEFAULT_INT = 0;

    /**
     * Set to this in init and used as the Context for preference reads and toasts.
     */
    public CalrolixAddProfileActivity activity;
    public NetworkChecker connectivityChecker;
    public Intent intent;
    /**
     * month is kept 1-based: init parses it from "yyyy-MM-dd" text, populateSetDate stores it as
     * given, and submitProfile subtracts one before handing it to Calendar. hour is 0 to 23 and
     * minute is 0 to 59.
     */
    public int day, month, year, hour, minute;
    public String birthDate;

    /**
     * Elapsed-realtime stamp of the last accepted tap in onClick. It changes only when a tap is
     * accepted, so a quick burst of taps cannot keep pushing the window forward.
     */
    public long lastClickTime = 0;
    public LoginScreenBinding binding;

    /**
     * The place fields from streetNumber through placeName are filled by activityLauncher from the
     * picker's extras. A non-null placeName is what tells submitProfile that a new place was
     * picked this session.
     */
    public String streetNumber;
    public String route;
    public String stateProvinceName;
    public String cityName;
    public String postalCode;
    public String googlePlaceId;
    public String locality;
    public String countryId;
    public double latitude;
    public double longitude;
    /**
     * Never filled by the picker. It comes from the edited profile in init or from
     * getTimeZoneSuccessAstrologyAPi, and it is sent only when a place was picked.
     */
    public String timeZone;
    public String placeName;
    public UserkundliUpdateApi calrolixUpdateApi;
    /**
     * Starts at 0 and is overwritten from the userProfileId preference in init. Only the three
     * edit modes send it, and a successful save resets it to 0.
     */
    public Integer userProfileId = 0;
    /**
     * Stays null unless AppPreferences holds a login id when submitProfile runs. It is sent as is,
     * even when null.
     */
    public Integer userLoginId = null;
    /**
     * Holds "Male", "Female" or "Others" once it is set. validateInputs rejects both null and an
     * empty string.
     */
    public String gender = null;
    /**
     * type comes from the "type" extra. The success callback compares it with "add" and passes it
     * back to the caller in the result.
     */
    public String type, editMale, editFemale;

    /**
     * Replaced by a fresh body on every submitProfile call, so nothing from an earlier attempt
     * leaks into the next request.
     */
    public UserUpdateRequestBody requestBody;
    /**
     * Created lazily, either in submitProfile or in the time zone callback, and then reused across
     * submits. A value set by an earlier attempt stays until a later branch overwrites it.
     */
    public GeoLocation geoLocation;

    public ProgressDialog progressDialog;
    /**
     * profileTypeOne and profileTypeTwo come from the add extras. editProfileTypeOne,
     * editProfileTypeTwo and editProfileCalrolixOne come from the edit extras. In every case the
     * first non-null candidate wins.
     */
    public String profileTypeOne = null;
    public String profileTypeTwo = null;
    public String editProfileTypeOne = null;
    public String edit;
    public String editProfileTypeTwo = null;
    public String editProfileCalrolixOne = null;
    public String pendingText = null;
    /* from userRequestProfile edit*/
    public String editUserRequest;

    public FirebaseAnalytics analytics;

    /**
     * Restyles the submit button from the five required inputs. If any one of them is missing it
     * gets the disable_button background. Once all five are filled it is enabled and painted
     * charade. For example, a filled name, date and time with no gender and no place keeps the
     * disabled look.
     */
    public final void updateSubmitState() {
        boolean isNameEmpty = CommonUtils.isEditTextEmpty(binding.nameInput);
        boolean isDobEmpty = binding.birthDateInput.getText().toString().isEmpty();
        boolean isTobEmpty = binding.birthTimeInput.getText().toString().isEmpty();
        // A gender set to an empty string counts as missing, the same as null.
        boolean isGenderEmpty = gender == null || gender.isEmpty();
        boolean isPobEmpty = CommonUtils.isEditTextEmpty(binding.birthPlaceInput);

        if (isNameEmpty || isDobEmpty || isTobEmpty || isGenderEmpty || isPobEmpty) {
            binding.submitButton.setBackgroundResource(R.drawable.disable_button);
        } else {
            binding.submitButton.setEnabled(true);
            binding.submitButton.setBackgroundColor(getResources().getColor(R.color.charade));
        }
    }

    /**
     * Handles the place picker's result: the chosen place arrives in the result intent's extras.
     */
    public final ActivityResultLauncher<Intent> activityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // RESULT_OK is the Activity constant reached through this class. A cancelled
                // picker returns another code and changes nothing.
                if (result.getResultCode() == CalrolixAddProfileActivity.RESULT_OK) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        // The place search (SearchPlace) answers the picked place in its extras:
                        // PlaceName, latlong and loc (the coordinates as text), state,
                        // country_code, postalcode, locality, route, streetnumber and place (its id).
                        String name = intent.getStringExtra("PlaceName");
                        // A result without PlaceName is ignored entirely, so the earlier place
                        // fields survive.
                        if (name != null) {
                            placeName = name;
                            // The field shows only the text before the first comma, while
                            // placeName keeps the full text. For example, "Pune, Maharashtra,
                            // India" shows "Pune".
                            cityName = name.split(",")[0].trim();
                            binding.birthPlaceInput.setText(cityName);
                            postalCode = intent.getStringExtra("postalcode");
                            route = intent.getStringExtra("route");
                            googlePlaceId = intent.getStringExtra("place");
                            stateProvinceName = intent.getStringExtra("state");
                            locality = intent.getStringExtra("locality");
                            streetNumber = intent.getStringExtra("streetnumber");
                            countryId = intent.getStringExtra("country_code");
                            // latlong and loc must be numeric text. Double.parseDouble throws on
                            // null or non-numeric input.
                            latitude = Double.parseDouble(intent.getStringExtra("latlong"));
                            longitude = Double.parseDouble(intent.getStringExtra("loc"));
                            // Re-checks the form because the place field has just been filled.
                            updateSubmitState();

                        }
                    }

                }

            }
    );


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to be inflated and set as the content view before findViewById and init.
        // Both look up views in this layout.
        binding = LoginScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The field errors showError fills (the layout's own, not bound by the view binding).
        tvErrorMessageGender = findViewById(R.id.tvErrorMessageGender);
        tvErrorMessageName = findViewById(R.id.tvErrorMessageName);
        tvErrorMessageDOB = findViewById(R.id.tvErrorMessageDOB);
        tvErrorMessagetob = findViewById(R.id.tvErrorMessagetob);
        tvErrorMessagePOB = findViewById(R.id.tvErrorMessagePOB);
        init();
    }

    public final void init() {
        activity = this;
        // The analytics call sits inside the try so that a NullPointerException is reported to
        // CrashReporter and setup carries on.
        analytics = FirebaseAnalytics.getInstance(this);
        String contentType = "CalrolixAddProfileActivity";
        try {
            Bundle bundle = new Bundle();
            analytics.a(bundle, contentType);
        } catch (NullPointerException e) {
            CrashReporter.getInstance().recordException(e);
        }
        AdviceUtils.setupActivity(this);

        Typeface calrolixFontType = Typeface.createFromAsset(getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
        binding.headerText.setTypeface(calrolixFontType);
        binding.subtitleText.setTypeface(calrolixFontType);
        binding.labelText.setTypeface(calrolixFontType);
        binding.captionText.setTypeface(calrolixFontType);

        connectivityChecker = new NetworkChecker(getApplicationContext());
        SharedPreferences sharedPreferences = activity.getSharedPreferences("start", MODE_PRIVATE);
        sharedPreferences.getString("Appuserbirthlocationid", null);
        ((TextView) binding.toolbarLayout.c).setText(R.string.edit_profile);
        // Removing the key listeners stops typing into place, time and date. Their values then
        // come only from the pickers, while clicks still reach the handlers attached below.
        binding.birthPlaceInput.setKeyListener(null);
        binding.birthTimeInput.setKeyListener(null);
        binding.birthDateInput.setKeyListener(null);
        // Kept as a field because the no-token user-request path sends this same intent back as
        // the result.
        intent = getIntent();
        binding.genderRadioGroup.setOnCheckedChangeListener( new RadioCheckListener(this,1));

        // setFilters replaces any filters declared in the layout, so NameInputFilter is the only
        // one on the name field.
        binding.nameInput.setFilters(new InputFilter[]{new NameInputFilter()});

        // These extras pick the mode. Edit, EditMale, EditFemale and EditUserRequest each prefill
        // from a different AdviceUtils source, and a plain add sets none of them.
        edit = intent.getStringExtra("Edit");
        editMale = intent.getStringExtra("EditMale");
        editFemale = intent.getStringExtra("EditFemale");
        /* for userRequest Edit profile*/
        editUserRequest = intent.getStringExtra("EditUserRequest");
        profileTypeOne = intent.getStringExtra("profiletypeone");
        type = intent.getStringExtra("type");
        profileTypeTwo = intent.getStringExtra("profiletypetwo");
        editProfileTypeOne = intent.getStringExtra("editprofiletypeone");
        editProfileCalrolixOne = intent.getStringExtra("editprofilekundlione");

        editProfileTypeTwo = intent.getStringExtra("editprofiletypetwo");

        intent.getIntExtra("EditUserRequestpositon", 0);

        if (activity != null) {
            // A stored text of "null" (any case) means no profile id. That text is what the
            // success callback writes. Any other value must be a numeric string, or
            // Integer.parseInt throws.
            if ((activity.getSharedPreferences("com.telvavia.phone.advice_userProfileId", Context.MODE_PRIVATE).getString("com.telvavia.phone.advice_userProfileId", null) != null)) {
                if (!(activity.getSharedPreferences("com.telvavia.phone.advice_userProfileId", Context.MODE_PRIVATE).getString("com.telvavia.phone.advice_userProfileId", null).equalsIgnoreCase("null"))) {
                    userProfileId = Integer.parseInt((activity.getSharedPreferences("com.telvavia.phone.advice_userProfileId", Context.MODE_PRIVATE).getString("com.telvavia.phone.advice_userProfileId", null)));
                }

            }
        }

        if (edit != null) {
            // The prefill runs only when the value is "EditUserProfile" and calrolixFour exists.
            // Any other value, or a missing profile, falls through to clearing the four text
            // fields.
            if (edit.equalsIgnoreCase("EditUserProfile") && AdviceUtils.calrolixFour != null) {
                binding.submitButton.setBackgroundColor(getResources().getColor(R.color.charade));
                binding.nameInput.setText(AdviceUtils.calrolixFour.getFirstName().trim());
                if (AdviceUtils.calrolixFour.getUserCalrolixBirthLocation() != null) {
                    binding.birthPlaceInput.setText(AdviceUtils.calrolixFour.getUserCalrolixBirthLocation().getCity().getName());
                    timeZone = AdviceUtils.calrolixFour.getUserCalrolixBirthLocation().getTimeZone();
                }
                // The birth date value is expected to look like "1990-05-14T08:30:00". That gives
                // year 1990, month 5 and day 14, shows "1990-05-14", and gives hour 8 and minute
                // 30. The time field shows "08:30:00" with its seconds. A value without "T" makes
                // parts[1] throw.
                String datetime = AdviceUtils.calrolixFour.getBirthDate().getValue();
                String[] parts = datetime.split("T");
                String part1 = parts[0];
                String part2 = parts[1];
                String[] partsdate = part1.split("-");
                year = Integer.parseInt(partsdate[0]);

                month = Integer.parseInt(partsdate[1]);
                day = Integer.parseInt(partsdate[2]);
                binding.birthDateInput.setText(part1);

                String[] partsHoursMin = part2.split(":");
                hour = Integer.parseInt(partsHoursMin[0]);
                minute = Integer.parseInt(partsHoursMin[1]);
                binding.birthTimeInput.setText(part2);

                // Gender is compared case-insensitively and stored in canonical case. Any other
                // value leaves gender null and no button checked, so validateInputs blocks the
                // save until one is chosen.
                if (AdviceUtils.calrolixFour.getGender().equalsIgnoreCase("Male")) {
                    gender = "Male";
                    binding.maleRadioButton.setChecked(true);

                } else if (AdviceUtils.calrolixFour.getGender().equalsIgnoreCase("Female")) {
                    gender = "Female";
                    binding.femaleRadioButton.setChecked(true);

                } else if (AdviceUtils.calrolixFour.getGender().equalsIgnoreCase("Others")) {
                    gender = "Others";
                    binding.othersRadioButton.setChecked(true);

                }
                if (AdviceUtils.calrolixFour.getUserCalrolixBirthLocation() != null) {
                    timeZone = AdviceUtils.calrolixFour.getUserCalrolixBirthLocation().getTimeZone();
                    latitude = AdviceUtils.calrolixFour.getUserCalrolixBirthLocation().getLatitude();
                    longitude = AdviceUtils.calrolixFour.getUserCalrolixBirthLocation().getLongitude();
                }
            } else {
                binding.nameInput.setText("");
                binding.birthPlaceInput.setText("");
                binding.birthDateInput.setText("");
                binding.birthTimeInput.setText("");
            }
        }
        /* for request profile edit by user*/
        if (editUserRequest != null) {
            // This mode calls getGeoLocation() unconditionally, so updateRequestBody needs a geo
            // location whenever its mode value matches.
            if (AdviceUtils.updateRequestBody != null && editUserRequest.equalsIgnoreCase("EditUserRequestProfile")) {
                binding.submitButton.setBackgroundColor(getResources().getColor(R.color.charade));
                binding.nameInput.setText(AdviceUtils.updateRequestBody.getFirstName().trim());
                binding.birthPlaceInput.setText(AdviceUtils.updateRequestBody.getGeoLocation().getCityName());
                String datetime = AdviceUtils.updateRequestBody.getBirthDate();
                String[] parts = datetime.split("T");
                String part1 = parts[0];
                String part2 = parts[1];
                String[] partsdate = part1.split("-");
                year = Integer.parseInt(partsdate[0]);

                month = Integer.parseInt(partsdate[1]);
                day = Integer.parseInt(partsdate[2]);
                binding.birthDateInput.setText(part1);

                String[] partsHoursMin = part2.split(":");
                hour = Integer.parseInt(partsHoursMin[0]);
                minute = Integer.parseInt(partsHoursMin[1]);
                binding.birthTimeInput.setText(part2);

                if (AdviceUtils.updateRequestBody.getGender().equalsIgnoreCase("Male")) {
                    gender = "Male";
                    binding.maleRadioButton.setChecked(true);

                } else if (AdviceUtils.updateRequestBody.getGender().equalsIgnoreCase("Female")) {
                    gender = "Female";
                    binding.femaleRadioButton.setChecked(true);

                } else if (AdviceUtils.updateRequestBody.getGender().equalsIgnoreCase("Others")) {
                    gender = "Others";
                    binding.othersRadioButton.setChecked(true);

                }
                timeZone = AdviceUtils.updateRequestBody.getGeoLocation().getTimeZone();
                latitude = AdviceUtils.updateRequestBody.getGeoLocation().getLatitude();
                longitude = AdviceUtils.updateRequestBody.getGeoLocation().getLongitude();
            } else {
                binding.nameInput.setText("");
                binding.birthPlaceInput.setText("");
                binding.birthDateInput.setText("");
                binding.birthTimeInput.setText("");
            }
        }

        // Each mode block is a separate if. When more than one mode extra is present, the later
        // block's prefill or clearing overwrites the earlier one.
        if (editMale != null) {
            if (editMale.equalsIgnoreCase("EditMaleMatchmakingProfile") && AdviceUtils.calrolixFive != null) {
                binding.submitButton.setBackgroundColor(getResources().getColor(R.color.charade));
                binding.nameInput.setText(AdviceUtils.calrolixFive.getFirstName().trim());
                if (AdviceUtils.calrolixFive.getUserCalrolixBirthLocation() != null) {
                    binding.birthPlaceInput.setText(AdviceUtils.calrolixFive.getUserCalrolixBirthLocation().getCity().getName());
                }

                String datetime = AdviceUtils.calrolixFive.getBirthDate().getValue();
                String[] parts = datetime.split("T");
                String part1 = parts[0];
                String part2 = parts[1];
                String[] partsdate = part1.split("-");
                year = Integer.parseInt(partsdate[0]);

                month = Integer.parseInt(partsdate[1]);
                day = Integer.parseInt(partsdate[2]);
                binding.birthDateInput.setText(part1);

                String[] partsHoursMin = part2.split(":");
                hour = Integer.parseInt(partsHoursMin[0]);
                minute = Integer.parseInt(partsHoursMin[1]);
                binding.birthTimeInput.setText(part2);

                if (AdviceUtils.calrolixFive.getGender().equalsIgnoreCase("Male")) {
                    gender = "Male";
                    binding.maleRadioButton.setChecked(true);
                } else if (AdviceUtils.calrolixFive.getGender().equalsIgnoreCase("Female")) {
                    gender = "Female";
                    binding.femaleRadioButton.setChecked(true);
                } else if (AdviceUtils.calrolixFive.getGender().equalsIgnoreCase("Others")) {
                    gender = "Others";
                    binding.othersRadioButton.setChecked(true);
                }
                if (AdviceUtils.calrolixFive.getUserCalrolixBirthLocation() != null) {
                    timeZone = AdviceUtils.calrolixFive.getUserCalrolixBirthLocation().getTimeZone();
                    latitude = AdviceUtils.calrolixFive.getUserCalrolixBirthLocation().getLatitude();
                    longitude = AdviceUtils.calrolixFive.getUserCalrolixBirthLocation().getLongitude();
                }
            } else {
                binding.nameInput.setText("");
                binding.birthPlaceInput.setText("");
                binding.birthDateInput.setText("");
                binding.birthTimeInput.setText("");
            }
        }

        // When calrolixSix is null the fields are left as they are rather than cleared, unlike the
        // other modes. timeZone is not taken from calrolixSix here; submitProfile reads it when no
        // new place was picked.
        if (editFemale != null) {
            if (editFemale.equalsIgnoreCase("EditFemaleMatchmakingProfile")) {
                if (AdviceUtils.calrolixSix != null) {
                    binding.submitButton.setBackgroundColor(getResources().getColor(R.color.charade));
                    binding.nameInput.setText(AdviceUtils.calrolixSix.getFirstName().trim());
                    if (AdviceUtils.calrolixSix.getUserCalrolixBirthLocation() != null) {
                        binding.birthPlaceInput.setText(AdviceUtils.calrolixSix.getUserCalrolixBirthLocation().getCity().getName());
                    }
                    String datetime = AdviceUtils.calrolixSix.getBirthDate().getValue();
                    String[] parts = datetime.split("T");
                    String part1 = parts[0];
                    String part2 = parts[1];
                    String[] partsdate = part1.split("-");
                    year = Integer.parseInt(partsdate[0]);

                    month = Integer.parseInt(partsdate[1]);
                    day = Integer.parseInt(partsdate[2]);
                    binding.birthDateInput.setText(part1);

                    String[] partsHoursMin = part2.split(":");
                    hour = Integer.parseInt(partsHoursMin[0]);
                    minute = Integer.parseInt(partsHoursMin[1]);
                    binding.birthTimeInput.setText(part2);


                    if (AdviceUtils.calrolixSix.getGender().equalsIgnoreCase("Male")) {
                        gender = "Male";
                        binding.maleRadioButton.setChecked(true);
                    } else if (AdviceUtils.calrolixSix.getGender().equalsIgnoreCase("Female")) {
                        gender = "Female";
                        binding.femaleRadioButton.setChecked(true);
                    } else if (AdviceUtils.calrolixSix.getGender().equalsIgnoreCase("Others")) {
                        gender = "Others";
                        binding.othersRadioButton.setChecked(true);
                    }
                    if (AdviceUtils.calrolixSix.getUserCalrolixBirthLocation() != null) {
                        latitude = AdviceUtils.calrolixSix.getUserCalrolixBirthLocation().getLatitude();
                        longitude = AdviceUtils.calrolixSix.getUserCalrolixBirthLocation().getLongitude();
                    }

                }
            } else {
                binding.nameInput.setText("");
                binding.birthPlaceInput.setText("");
                binding.birthDateInput.setText("");
                binding.birthTimeInput.setText("");
            }
        }

        binding.birthPlaceInput.setOnClickListener(new CalrolixClickListener(this,1));
        // Date and time taps go to this activity's onClick. The place and submit buttons use
        // CalrolixClickListener instances instead.
        binding.birthDateInput.setOnClickListener(this);
        binding.birthTimeInput.setOnClickListener(this);

        // The watcher indices are 0 for name, 1 for date, 2 for time and 3 for place. Programmatic
        // setText calls, such as the prefill and the pickers, also reach these watchers.
        binding.nameInput.addTextChangedListener(new FieldTextWatcher(this,0));
        binding.birthDateInput.addTextChangedListener(new FieldTextWatcher(this,1));
        binding.birthTimeInput.addTextChangedListener(new FieldTextWatcher(this, 2));
        binding.birthPlaceInput.addTextChangedListener(new FieldTextWatcher(this,3));
        // The activity is passed three times because it implements the view, result and time zone
        // interfaces the API takes.
        calrolixUpdateApi = new UserkundliUpdateApi(this, this, this);

        binding.submitButton.setOnClickListener(new CalrolixClickListener(this, 2));

        ContextCompat.getDrawable(this, R.drawable.bg_toolbar_header);

        ((ImageView) binding.toolbarLayout.d).setOnClickListener(new CalrolixClickListener(this,3));

        setSupportActionBar((Toolbar) binding.toolbarLayout.e);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int array = item.getItemId();
        // The toolbar's home arrow behaves like the system back button.
        if (array == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps less than 1000 ms after the last accepted one are dropped. With lastClickTime at
        // 5000, a tap at 5600 is ignored and a tap at 6100 is handled.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        if (v == binding.birthDateInput) {
            // Passing false clears any DOB error as the picker opens.
            showError(getResources().getString(R.string.type_dob), "DOB", false);
            DatePickerFragment date = new DatePickerFragment();
            // The picker always opens on today's date, not on the date already in the field.
            // Calendar.MONTH is zero-based, which matches what DatePickerDialog expects.
            Calendar calendar = Calendar.getInstance();

            Bundle args = new Bundle();
            args.putInt("year",calendar.get(Calendar.YEAR));
            args.putInt("month",calendar.get(Calendar.MONTH));
            args.putInt("day",calendar.get(Calendar.DAY_OF_MONTH));

            date.setArguments(args);
            // The listener is handed over as a field rather than through the arguments bundle,
            // because a listener cannot go into a Bundle.
            date.dateSetListener = dateSetListener;
            date.show(getSupportFragmentManager(), "Date Picker");

        } else if (v == binding.birthTimeInput) {

            Calendar timecalendar = Calendar.getInstance();
            int initialHour = timecalendar.get(Calendar.HOUR_OF_DAY);
            int initialMinute = timecalendar.get(Calendar.MINUTE);

            // The final true opens the dialog in 24-hour mode, starting at the current time.
            // TimeSetListener receives the chosen time.
            TimePickerDialog timePickerDialog = new TimePickerDialog(
                    this,
                    new TimeSetListener(this),
                    initialHour,
                    initialMinute,
                    true
            );
            timePickerDialog.show();
            showError(getResources().getString(R.string.time_of_birth), "TOB", false);
        }

    }

    public final DateSetListener dateSetListener = new DateSetListener(this,0);


    /**
     * Static, so the dialog holds no implicit reference to the activity. Only dateSetListener
     * connects the two.
     */
    public static class DatePickerFragment extends DialogFragment {
        public DatePickerDialog.OnDateSetListener dateSetListener;
        public int day;
        public int month;
        public int year;

        @Override
        public final void setArguments(@Nullable Bundle args) {
            super.setArguments(args);
            this.day = args.getInt("day");
            this.month = args.getInt("month");
            this.year = args.getInt("year");

        }

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            android.app.AlertDialog dialog = null;
            // month here is zero-based, because it comes straight from Calendar.MONTH in onClick.
            dialog = new DatePickerDialog(getActivity(),R.style.BaseDialogTheme, dateSetListener, year, month, day);
            // A custom TextView replaces the dialog's default title.
            final TextView title = new TextView(getActivity());
            title.setLayoutParams(new ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            title.setPadding(10, 30, 10, 10);
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) 20);
            title.setText(R.string.select_date);
            title.setTextColor(Color.parseColor("#FFCB00"));
            title.setBackgroundColor(Color.parseColor("#FFFFFF"));

            dialog.setCustomTitle(title);
            return dialog;
        }
    }

    /**
     * Takes a 1-based month. For example, (2001, 3, 9) sets Calendar month 2, which is March,
     * stores this.month = 3 and shows "2001-03-09". Setting that text also reaches the date
     * watcher.
     */
    public final void populateSetDate(int year, int month, int day) {
        final Calendar calender = Calendar.getInstance();
        calender.set(Calendar.YEAR, year);
        calender.set(Calendar.DAY_OF_MONTH, day);
        calender.set(Calendar.MONTH, (month - 1));
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);
        dateFormat.format(calender.getTime());
        this.year = year;
        this.month = month;
        this.day = day;

        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String datetime = dateFormat.format(calender.getTime());
        binding.birthDateInput.setText(datetime);

    }

    public final void showError(String errorMessage, String fieldName, boolean isShow) {

        // runOnUiThread runs the runnable at once when already on the UI thread and posts it
        // otherwise. Callers pass true to report a missing field and false when that field's
        // picker opens. The field keys are "Gender", "Name", "DOB", "TOB" and "POB".
        runOnUiThread(new DispatchRunnable(this, fieldName, errorMessage, isShow));
    }


    /**
     * Checks run in a fixed order: gender, name, date, time, then place. The first failure shows
     * its error and a toast and returns false, so only one problem is reported per attempt.
     */
    public final boolean validateInputs() {
        if (gender == null) {
            showError(getResources().getString(R.string.gender_error), "Gender", true);
            Toast.makeText(this, getResources().getString(R.string.gender_error), Toast.LENGTH_SHORT).show();
            return false;
        } else if (gender.isEmpty()) {
            showError(getResources().getString(R.string.gender_error), "Gender", true);
            Toast.makeText(this, getResources().getString(R.string.gender_error), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (CommonUtils.isEditTextEmpty(binding.nameInput)) {
            showError(getResources().getString(R.string.name_error), "Name", true);
            Toast.makeText(this, getResources().getString(R.string.name_error), Toast.LENGTH_SHORT).show();
            return false;
        }
        // The trimmed comparison rejects a name made only of spaces, whatever isEditTextEmpty
        // decides.
        if (binding.nameInput.getText().toString().trim().equals("")) {
            showError(getResources().getString(R.string.name_error), "Name", true);
            Toast.makeText(this, getResources().getString(R.string.name_error), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (binding.birthDateInput.getText().toString().isEmpty()) {
            showError(getResources().getString(R.string.type_dob), "DOB", true);
            Toast.makeText(this, getResources().getString(R.string.type_dob), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (binding.birthTimeInput.getText().toString().isEmpty()) {
            showError(getResources().getString(R.string.time_of_birth), "TOB", true);
            Toast.makeText(this, getResources().getString(R.string.time_of_birth), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (CommonUtils.isEditTextEmpty(binding.birthPlaceInput)) {
            showError(getResources().getString(R.string.place_error), "POB", true);
            Toast.makeText(this, getResources().getString(R.string.place_error), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public final void submitProfile() {
        // Nothing is built or sent until every field passes.
        if (!validateInputs()) {
            return;
        }
        if (AppPreferences.getUserLoginId(activity) != null) {
            // The stored login id must be numeric text, or Integer.parseInt throws.
            userLoginId = Integer.parseInt(AppPreferences.getUserLoginId(activity));
        }
        // The pattern ends with a space, so the date sent ends with one too. For example, 1990, 5,
        // 14, 8 and 30 give "1990-05-14T08:30:00 ". The Calendar and the formatter share the
        // device time zone, so the fields print exactly as set.
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss ", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // Calendar months are zero-based, so the stored 1-based month drops by one: 5 becomes
        // Calendar May.
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);


        birthDate = sdf.format(calendar.getTime());
        requestBody = new UserUpdateRequestBody();
        requestBody.setFirstName(binding.nameInput.getText().toString().trim());
        requestBody.setBirthDate(birthDate);
        requestBody.setGender(gender);
        // This is the profile type for a plain add, with profiletypeone preferred over
        // profiletypetwo. The edit branches below may override it.
        if (profileTypeOne != null) {
            requestBody.setProfiletype(profileTypeOne);
        } else if (profileTypeTwo != null) {
            requestBody.setProfiletype(profileTypeTwo);
        }

        if (geoLocation == null) {
            geoLocation = new GeoLocation();
        }
        // userLoginId may still be null here, and it is sent that way.
        requestBody.setUserLoginId(userLoginId);

        // Only the first non-null extra among Edit, EditMale and EditFemale is looked at. With
        // none of them set (a plain add, or the user-request edit) no profile id is sent, so the
        // server adds a new profile whatever profile was opened or picked before.
        if (edit != null) {

            // Editing sends the stored userProfileId so that the server updates that profile. The
            // editprofilekundlione type is preferred over editprofiletypetwo.
            if (edit.equalsIgnoreCase("EditUserProfile")) {
                requestBody.setUserProfileId(userProfileId);
                if (editProfileCalrolixOne != null) {
                    requestBody.setProfiletype(editProfileCalrolixOne);
                } else if (editProfileTypeTwo != null) {
                    requestBody.setProfiletype(editProfileTypeTwo);
                }

            }
        } else if (editMale != null) {
            // The matchmaking edits prefer editprofiletypeone over editprofiletypetwo. EditFemale
            // below follows the same rule.
            if (editMale.equalsIgnoreCase("EditMaleMatchmakingProfile")) {
                requestBody.setUserProfileId(userProfileId);
                if (editProfileTypeOne != null) {
                    requestBody.setProfiletype(editProfileTypeOne);
                } else if (editProfileTypeTwo != null) {
                    requestBody.setProfiletype(editProfileTypeTwo);
                }
            }
        } else if (editFemale != null) {
            if (editFemale.equalsIgnoreCase("EditFemaleMatchmakingProfile")) {
                requestBody.setUserProfileId(userProfileId);
                if (editProfileTypeOne != null) {
                    requestBody.setProfiletype(editProfileTypeOne);
                } else if (editProfileTypeTwo != null) {
                    requestBody.setProfiletype(editProfileTypeTwo);
                }
            }
        }
        /*
         * no new place picked: reuse the birth location of the profile being edited
         * */
        if (placeName == null) {
            if (edit != null) {

                // In the stored-location branches, street number, route and locality all receive
                // the stored locality. When no branch matches, for example a plain add with no
                // place picked, the request goes out without a geo location or time zone.
                if (edit.equalsIgnoreCase("EditUserProfile") && AdviceUtils.calrolixFour.getUserCalrolixBirthLocation() != null) {
                    geoLocation.setLatitude(AdviceUtils.calrolixFour.getUserCalrolixBirthLocation().getLatitude());
                    geoLocation.setLongitude(AdviceUtils.calrolixFour.getUserCalrolixBirthLocation().getLongitude());
                    geoLocation.setTimeZone(AdviceUtils.calrolixFour.getUserCalrolixBirthLocation().getTimeZone());
                    geoLocation.setStreetNumber(AdviceUtils.calrolixFour.getUserCalrolixBirthLocation().getLocality());
                    geoLocation.setRoute(AdviceUtils.calrolixFour.getUserCalrolixBirthLocation().getLocality());
                    geoLocation.setLocality(AdviceUtils.calrolixFour.getUserCalrolixBirthLocation().getLocality());
                    geoLocation.setPostalCode(AdviceUtils.calrolixFour.getUserCalrolixBirthLocation().getPostalCode());
                    geoLocation.setCityName(AdviceUtils.calrolixFour.getUserCalrolixBirthLocation().getCity().getName());
                    geoLocation.setStateProvinceName(AdviceUtils.calrolixFour.getUserCalrolixBirthLocation().getStateProvince().getName());
                    geoLocation.setCountryId(AdviceUtils.calrolixFour.getUserCalrolixBirthLocation().getCountryId());
                    requestBody.setGeoLocation(geoLocation);
                    requestBody.setTimeZone(AdviceUtils.calrolixFour.getUserCalrolixBirthLocation().getTimeZone());
                    if (editProfileCalrolixOne != null) {
                        requestBody.setProfiletype(editProfileCalrolixOne);
                    } else if (editProfileTypeTwo != null) {
                        requestBody.setProfiletype(editProfileTypeTwo);
                    }
                }
            }
            else if (editMale != null) {
                if (editMale.equalsIgnoreCase("EditMaleMatchmakingProfile") && AdviceUtils.calrolixFive != null && AdviceUtils.calrolixFive.getUserCalrolixBirthLocation() != null) {
                    geoLocation.setLatitude(AdviceUtils.calrolixFive.getUserCalrolixBirthLocation().getLatitude());
                    geoLocation.setLongitude(AdviceUtils.calrolixFive.getUserCalrolixBirthLocation().getLongitude());
                    geoLocation.setTimeZone(AdviceUtils.calrolixFive.getUserCalrolixBirthLocation().getTimeZone());
                    geoLocation.setStreetNumber(AdviceUtils.calrolixFive.getUserCalrolixBirthLocation().getLocality());
                    geoLocation.setRoute(AdviceUtils.calrolixFive.getUserCalrolixBirthLocation().getLocality());
                    geoLocation.setLocality(AdviceUtils.calrolixFive.getUserCalrolixBirthLocation().getLocality());
                    geoLocation.setPostalCode(AdviceUtils.calrolixFive.getUserCalrolixBirthLocation().getPostalCode());
                    geoLocation.setCityName(AdviceUtils.calrolixFive.getUserCalrolixBirthLocation().getCity().getName());
                    geoLocation.setStateProvinceName(AdviceUtils.calrolixFive.getUserCalrolixBirthLocation().getStateProvince().getName());
                    geoLocation.setCountryId(AdviceUtils.calrolixFive.getUserCalrolixBirthLocation().getCountryId());
                    requestBody.setGeoLocation(geoLocation);
                    requestBody.setTimeZone(AdviceUtils.calrolixFive.getUserCalrolixBirthLocation().getTimeZone());

                }
            } else if (editFemale != null) {
                if (editFemale.equalsIgnoreCase("EditFemaleMatchmakingProfile") && AdviceUtils.calrolixSix != null && AdviceUtils.calrolixSix.getUserCalrolixBirthLocation() != null) {
                    geoLocation.setLatitude(AdviceUtils.calrolixSix.getUserCalrolixBirthLocation().getLatitude());
                    geoLocation.setLongitude(AdviceUtils.calrolixSix.getUserCalrolixBirthLocation().getLongitude());
                    geoLocation.setTimeZone(AdviceUtils.calrolixSix.getUserCalrolixBirthLocation().getTimeZone());
                    geoLocation.setStreetNumber(AdviceUtils.calrolixSix.getUserCalrolixBirthLocation().getLocality());
                    geoLocation.setRoute(AdviceUtils.calrolixSix.getUserCalrolixBirthLocation().getLocality());
                    geoLocation.setLocality(AdviceUtils.calrolixSix.getUserCalrolixBirthLocation().getLocality());
                    geoLocation.setPostalCode(AdviceUtils.calrolixSix.getUserCalrolixBirthLocation().getPostalCode());
                    geoLocation.setCityName(AdviceUtils.calrolixSix.getUserCalrolixBirthLocation().getCity().getName());
                    geoLocation.setStateProvinceName(AdviceUtils.calrolixSix.getUserCalrolixBirthLocation().getStateProvince().getName());
                    geoLocation.setCountryId(AdviceUtils.calrolixSix.getUserCalrolixBirthLocation().getCountryId());
                    requestBody.setGeoLocation(geoLocation);
                    requestBody.setTimeZone(AdviceUtils.calrolixSix.getUserCalrolixBirthLocation().getTimeZone());

                }
            } else if (editUserRequest != null && AdviceUtils.updateRequestBody != null && editUserRequest.equalsIgnoreCase("EditUserRequestProfile")) {
                geoLocation.setLatitude(AdviceUtils.updateRequestBody.getGeoLocation().getLatitude());
                geoLocation.setLongitude(AdviceUtils.updateRequestBody.getGeoLocation().getLongitude());
                geoLocation.setTimeZone(AdviceUtils.updateRequestBody.getGeoLocation().getTimeZone());
                geoLocation.setStreetNumber(AdviceUtils.updateRequestBody.getGeoLocation().getLocality());
                geoLocation.setRoute(AdviceUtils.updateRequestBody.getGeoLocation().getLocality());
                geoLocation.setLocality(AdviceUtils.updateRequestBody.getGeoLocation().getLocality());
                geoLocation.setPostalCode(AdviceUtils.updateRequestBody.getGeoLocation().getPostalCode());
                geoLocation.setCityName(AdviceUtils.updateRequestBody.getGeoLocation().getCityName());
                geoLocation.setStateProvinceName(AdviceUtils.updateRequestBody.getGeoLocation().getStateProvinceName());
                geoLocation.setCountryId(AdviceUtils.updateRequestBody.getGeoLocation().getCountryId());
                requestBody.setGeoLocation(geoLocation);
                requestBody.setTimeZone(AdviceUtils.updateRequestBody.getGeoLocation().getTimeZone());
                if (editProfileTypeOne != null) {
                    requestBody.setProfiletype(editProfileTypeOne);
                } else if (editProfileTypeTwo != null) {
                    requestBody.setProfiletype(editProfileTypeTwo);
                }
            }

        } else {
            // Uses the picker's values. Only this path sends googlePlaceId, and timeZone is
            // whatever init or the time zone callback left. It may be null if neither set it.
            geoLocation.setStreetNumber(streetNumber);
            geoLocation.setRoute(route);
            geoLocation.setLocality(locality);
            geoLocation.setCityName(cityName);
            geoLocation.setStateProvinceName(stateProvinceName);
            geoLocation.setCountryId(countryId);
            geoLocation.setPostalCode(postalCode);
            geoLocation.setGooglePlaceId(googlePlaceId);
            geoLocation.setLatitude(latitude);
            geoLocation.setLongitude(longitude);
            geoLocation.setTimeZone(timeZone);
            requestBody.setGeoLocation(geoLocation);
            requestBody.setTimeZone(timeZone);
        }

        // Offline, nothing is sent and the form stays as it is for a retry.
        if (connectivityChecker.isConnected()) {
            binding.submitButton.setBackgroundColor(getResources().getColor(R.color.charade));
            if (AppPreferences.getRealToken(activity) != null) {
                // With a real token the body goes to the server with the "en-US" language value.
                // The result arrives in onAddOrUpdateUserCalrolixSuccess or
                // onAddOrUpdateUserCalrolixError.
                calrolixUpdateApi.addorupdatekundliApi("en-US", requestBody);


            } else {
                /* no session token: keep the edit locally or ask the user to complete the profile */
                /*from user request profile edit*/
                if (editUserRequest != null) {
                    if (editUserRequest.equalsIgnoreCase("EditUserRequestProfile")) {
                        // Without a token, the edited body replaces AdviceUtils.updateBodyOne
                        // locally. It keeps the old entry's list position, so updateBodyOne must
                        // already exist, and takes its type from AdviceUtils.requestProfileType.
                        requestBody.setProfiletype(AdviceUtils.requestProfileType);
                        requestBody.setMainlistpos(AdviceUtils.updateBodyOne.getMainlistpos());
                        AdviceUtils.updateBodyOne = requestBody;
                        // The launching intent is returned with type "edit" so that the caller can
                        // tell this result apart from an add.
                        intent.putExtra("id", "value");
                        intent.putExtra("type", "edit");
                        setResult(RESULT_OK, intent);
                        if (editUserRequest != null) {
                            Toast.makeText(this, "Profile Edited Successfully", Toast.LENGTH_SHORT).show();
                        }
                        finish();
                    }
                } else {

                    try {
                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            CardItemBinding2 customdialog = CardItemBinding2.inflate(getLayoutInflater());
                            TextView cancel = customdialog.cancelButton;
                            TextView headertext = customdialog.headerText;
                            TextView okbutton = customdialog.okButton;

                            builder.setView(customdialog.getRoot());
                            headertext.setText(getText(R.string.complete_your_profile));
                            headertext.setCompoundDrawablesWithIntrinsicBounds(R.drawable.profile_comp_icon, 0, 0, 0);
                            customdialog.messageText.setText(getText(R.string.profile_guidance_msg));
                            customdialog.secondaryView.setVisibility(View.GONE);
                            cancel.setText(getText(R.string.dismiss));
                            okbutton.setText(getText(R.string.cont));
                            okbutton.setVisibility(View.VISIBLE);

                            AlertDialog alertDialog = builder.create();
                            // The window background is made transparent so that the custom
                            // layout's own background and shape show through.
                            alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                            okbutton.setOnClickListener(new ClickDispatcher(16,this, alertDialog));

                        cancel.setOnClickListener(new CalrolixClickListener(this, 0));
                        customdialog.closeButton.setOnClickListener(new ClickHandler(alertDialog,24));
                        alertDialog.show();
                    } catch (Exception e) {
                        // Any exception while building or showing the dialog is reduced to a short
                        // toast.
                        Toast.makeText(this, getString(R.string.unable_to_add_profile), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else {
            Toast.makeText(this, R.string.check_connection, Toast.LENGTH_LONG).show();

        }
    }

    @Override
    public final void onAddOrUpdateUserCalrolixSuccess(UserCalrolixUpdateMainData responseData) {
        // The profile id is reset before the status is checked, so even a non-success response
        // clears it. The stored text "null" is what init treats as no id.
        userProfileId = 0;
        AppPreferences.setUserProfileId(this, "null");

        // Only a "success" status, in any case, closes the screen. Any other status leaves the
        // form open with no message.
        if (responseData.getStatus().equalsIgnoreCase("success")) {
            Toast.makeText(this, responseData.getMessage(), Toast.LENGTH_LONG).show();
            Intent intent = new Intent();
            intent.putExtra("id", "value");
            intent.putExtra("type", type);
            AdviceUtils.calrolixThree = responseData.getData();
            // Needs the "type" extra, because a null type throws here. A new profile takes
            // profiletypeone, then profiletypetwo, then "profile1".
            if (type.equalsIgnoreCase("add")){
                if (profileTypeOne != null){
                    AdviceUtils.calrolixThree.setProfiletype(profileTypeOne);
                }else if (profileTypeTwo != null){
                    AdviceUtils.calrolixThree.setProfiletype(profileTypeTwo);
                }
                else {
                    AdviceUtils.calrolixThree.setProfiletype("profile1");
                }
            }else {

            // An edit keeps the profile type of the calrolixFour profile being edited.
            if (AdviceUtils.calrolixFour != null && AdviceUtils.calrolixThree != null) {
                // Every non-add result takes calrolixFour's profile type, whichever edit mode
                // opened the screen.
                AdviceUtils.calrolixThree.setProfiletype(AdviceUtils.calrolixFour.getProfiletype());

            }
            }
            // A fresh intent carries the result back, unlike the no-token path, which returns the
            // launching intent.
            setResult(RESULT_OK, intent);
            if (editUserRequest != null) {
                Toast.makeText(this, "Profile Edited Successfully", Toast.LENGTH_SHORT).show();
            }
            finish();
        }
    }

    @Override
    public final void onAddOrUpdateUserCalrolixError(String errorMessage) {
        // Only a toast is shown, and the fields stay filled so that the user can submit again.
        Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void showDialog() {
        // A new dialog is created on every call, and progressDialog always refers to the latest
        // one.
        progressDialog = new ProgressDialog(this);
        try {
            // show() comes before setContentView because ProgressDialog builds its own layout when
            // it is first shown, which would replace one set earlier.
            progressDialog.show();
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            if (progressDialog.getWindow() != null) {
                progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            progressDialog.setContentView(R.layout.loader_layout);
            // Not cancelable, so back presses cannot hide the loader while a request is running.
            progressDialog.setCancelable(false);

        } catch (Exception e) {
            com.instabug.bug.SharedHelpers.recordAndPrintSecond(e, e);
        }
    }

    @Override
    public final void hideDialog() {
        try {
            // Dismissing only when the dialog exists, is showing and the activity is not finishing
            // avoids touching a window that is going away.
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void getTimeZoneSuccessAstrologyAPi(TimeZoneAstrolgyData responseData) {
        try {
            if (responseData != null) {
                // getData() must be non-null. A missing one throws inside the try, is printed, and
                // no submit follows.
                if (responseData.getData().getTimezone() != null) {
                    timeZone = String.valueOf(responseData.getData().getTimezone());
                    if (geoLocation == null) {
                        geoLocation = new GeoLocation();
                    }
                    geoLocation.setTimeZone(timeZone);
                    // Submits again with the new time zone. It reaches the request only when a
                    // place was picked, because the other branches take the stored profile's time
                    // zone.
                    submitProfile();

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void getTimeZoneFail(String errorMessage) {
    }


}
