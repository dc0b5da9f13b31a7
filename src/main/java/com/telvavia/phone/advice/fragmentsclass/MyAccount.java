/*
 * Shows the signed-in user's account screen: a header with name, email and phone fetched through
 * UserPersonalDataApiCall, menu rows that open other activities, and a logout that clears stored
 * login data and every sign-in session. onCreateView inflates the layout once, registers a
 * connectivity receiver and connects a Google client, then init wires fonts, click listeners and
 * pull-to-refresh. A load starts from onResume when CommenUtil.Dataloadonedit is set, from a swipe
 * refresh, or from loadDataForFirstTime; the reply comes back through getUserWaleetPackData, which
 * fills the header on the UI thread or shows a toast. Logout, onStop and every menu row except
 * loyalty cancel the pending personal-data call first.
 */
package com.telvavia.phone.advice.fragmentsclass;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.mywalletapi.walletapicall.WalletApiCall;
import com.telvavia.phone.advice.apicall.mywalletapi.walletbean.WalletMainData;
import com.telvavia.phone.advice.apicall.usermydetail.userpersonaldetailapi.userpersonalapicall.UserPersonalDataApiCall;
import com.telvavia.phone.advice.apicall.usermydetail.userpersonaldetailapi.userpersonaldatabean.PersonalData;
import com.telvavia.phone.advice.apicall.usermydetail.userpersonaldetailapi.userpersonaldatabean.UserPeronalMainData;
import com.telvavia.phone.advice.interfaces.ChangeBootamFragmentTabLisner;
import com.telvavia.phone.advice.interfaces.UserPersonalDetailGetDataLisner;
import com.telvavia.phone.advice.javaclass.CallRechargHistory;
import com.telvavia.phone.advice.javaclass.EditProfile;
import com.telvavia.phone.advice.javaclass.MyWallet;
import com.telvavia.phone.advice.javaclass.PaymentActivity;
import com.telvavia.phone.advice.javaclass.UserLoyaltyStatusActivity;
import com.telvavia.phone.advice.javaclass.UserMyAstroList;
import com.telvavia.phone.advice.services.ConnectionHelper;
import com.telvavia.phone.advice.services.Preferences;
import com.telvavia.phone.advice.utils.CommenUtil;

/**
 * Acts as the listener of its own UserPersonalDataApiCall, so the fetched profile arrives in
 * getUserWaleetPackData.
 */
public class MyAccount extends Fragment implements UserPersonalDetailGetDataLisner {

    /**
     * Kept across view recreation, so the layout is inflated only on the first onCreateView and
     * init runs on the same view afterwards.
     */
    View view = null;
    /**
     * Null until the first loadData; each load replaces it, and the refresh listener and
     * cancelAPiCall both act on the latest call only.
     */
    private UserPersonalDataApiCall userPatchPersnolApiCall;
    private TextView tvUserName, tvUserEmailId, tvUserPhoneNember;
    /**
     * Connected in onCreateView and disconnected in onDestroyView; signOut uses it for the Google
     * sign-out.
     */
    private GoogleApiClient mGoogleApiClient;
    public LoginManager mFbLoginManager;
    private WalletApiCall walletApiCall;
    private CredentialsClient mCredentialsClient;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Taken from the host activity in onAttach; logout goes ahead only when it is set, because
     * signOut ends by switching its bottom tab.
     */
    private ChangeBootamFragmentTabLisner changeBootamFragmentTabLisner;
    private SwipeRefreshLayout swipeContainer;
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Row and divider are hidden in onResume when the stored country has no loyalty program.
     */
    private LinearLayout mLinevMyloyalty;
    private View mDeviderLoyalty;


    public static MyAccount newInstance() {

        return new MyAccount();
    }

    /**
     * Stores the number in the fragment arguments under the key "ARG".
     */
    public static MyAccount newInstance(int number) {
        Bundle args = new Bundle();
        args.putInt("ARG", number);
        MyAccount fragment = new MyAccount();
        fragment.setArguments(args);
        return fragment;

    }


    /**
     * Stops the refresh spinner directly on pause, so it is not still spinning when the fragment
     * returns.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (swipeContainer != null) {
            swipeContainer.setRefreshing(false);
            swipeContainer.destroyDrawingCache();
            swipeContainer.clearAnimation();
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() != null) {
            // Unregisters the connectivity receiver that onCreateView registers; it is skipped
            // when the fragment is already detached.
            getActivity().unregisterReceiver(mChangeConnectionReceiver);
        }
    }


    @Override
    public void onDestroyView() {
        // Pairs with connect in onCreateView so the Google client does not outlive the view.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        super.onDestroyView();
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement ChangeBootamFragmentTabLisner, or this cast throws
        // ClassCastException when the fragment attaches.
        changeBootamFragmentTabLisner = (ChangeBootamFragmentTabLisner) getActivity();
    }


    @Override
    public void onResume() {
        // Clears any leftover spinner, then reloads only when the shared Dataloadonedit flag asks
        // for it; otherwise the header keeps its last text.
        terminateRefreshing();
        if (CommenUtil.Dataloadonedit) {
            loadData();
        }
        if (getActivity() != null) {
            // Country short name comes from Preferences; mLinevMyloyalty is set in init, which
            // onCreateView runs before the first resume.
            if (!CommenUtil.isLoyaltyAvailable(Preferences.getCountryShortName(getActivity()))) {
                mLinevMyloyalty.setVisibility(View.GONE);
                mDeviderLoyalty.setVisibility(View.GONE);

            }
        }

        // Refreshes the shared network flag on each resume, because the receiver only reports
        // changes while it is registered.
        CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(getActivity());
        super.onResume();
    }


    @Override
    public void onStop() {
        super.onStop();
        if (getActivity() != null) {
            // Posted to the UI thread because terminateRefreshing touches views and the cancel
            // must come before any late reply reaches setData.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    terminateRefreshing();
                    cancelAPiCall();
                }
            });
        }

    }

    /**
     * Builds a new call each time with this fragment as its listener; exceptions are sent to
     * Crashlytics and swallowed, so resume and refresh carry on.
     */
    private void loadData() {
        try {
            if (getActivity() != null) {
                userPatchPersnolApiCall = new UserPersonalDataApiCall(getActivity(), this);
                userPatchPersnolApiCall.getUserPersonalDetailes();
            }
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
            ex.printStackTrace();
        }
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (view == null) {
            view = inflater.inflate(R.layout.myaccountfragmentscreenlayout, container, false);
        }

        // Listens for system connectivity broadcasts; the receiver only updates
        // CommenUtil.networkConnectionCheck.
        IntentFilter intentFilterConnect = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        if (getActivity() != null) {
            getActivity().registerReceiver(mChangeConnectionReceiver, intentFilterConnect);
        }

        // Resets the shared birth-date edit flag each time the view is created.
        CommenUtil.UserBirthedit = false;
        mFbLoginManager = LoginManager.getInstance();
        WalletMainData walletMainData = new WalletMainData();
        if (getActivity() != null) {
            mCredentialsClient = Credentials.getClient(getActivity());
            // Requests email in the sign-in options and builds the client with
            // Auth.GOOGLE_SIGN_IN_API, which Auth.GoogleSignInApi.signOut in signOut needs.
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .build();
            mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                    .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                    .build();
            mGoogleApiClient.connect();
        }
        // Needs view already assigned, since init looks up every child from it.
        init();
        return view;
    }


    /**
     * Looks up the screen's views, applies the regular font to menu labels and the semibold font
     * to the name and logout, and attaches every listener; nothing happens when detached.
     */
    private void init() {
        if (getActivity() != null) {
            Typeface tfr = Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-REGULAR.TTF");
            Typeface tfb = Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-SEMIBOLD.TTF");
            TextView tvMyWallet = view.findViewById(R.id.tvMyWallet);
            tvMyWallet.setTypeface(tfr);
            TextView tvconsultationRecharge = view.findViewById(R.id.tvconsultationRecharge);
            tvconsultationRecharge.setTypeface(tfr);
            TextView tvMyAstroList = view.findViewById(R.id.tvMyAstroList);
            tvMyAstroList.setTypeface(tfr);
            TextView tvRefereamdEarn = view.findViewById(R.id.tvReferAndEarn);
            tvRefereamdEarn.setTypeface(tfr);
            TextView tvLogout = view.findViewById(R.id.tvLogOUT);
            tvLogout.setTypeface(tfb);
            // Set only here, so terminateRefreshing and onPause check it for null before init has
            // run.
            swipeContainer = view.findViewById(R.id.swipeContainer);

            mLinevMyloyalty = view.findViewById(R.id.linevMyloyalty);
            mDeviderLoyalty = view.findViewById(R.id.deviderLoyalty);

            LinearLayout lenMyyALISTLivour = view.findViewById(R.id.lenMyAstroList);
            LinearLayout lenMyconsultationRecharge = view.findViewById(R.id.lenMyConsultationAndPayment);
            LinearLayout lenPayment = view.findViewById(R.id.lenPayment);
            LinearLayout lenMyreferEarn = view.findViewById(R.id.lenMyRefer);
            ImageView imgEditprofile = view.findViewById(R.id.imgvEditProfile);
            LinearLayout linevMyWallet = view.findViewById(R.id.linevMyWallet);
            tvUserName = view.findViewById(R.id.tvUserName);
            tvUserName.setTypeface(tfb);
            tvUserEmailId = view.findViewById(R.id.tvUserEmailId);
            tvUserEmailId.setTypeface(tfr);
            tvUserPhoneNember = view.findViewById(R.id.tvUserPhoneNember);
            tvUserPhoneNember.setTypeface(tfr);
            RelativeLayout ll_one = view.findViewById(R.id.ll_one);
            // The loyalty row opens its screen without cancelling the personal-data call, unlike
            // the other rows.
            mLinevMyloyalty.setOnClickListener(view -> showMyLoyaltyScreen());

            tvLogout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // cancelAPiCall runs before signOut so a late profile reply cannot refill the
                    // header after the login data is cleared.
                    if(changeBootamFragmentTabLisner!=null){
                        cancelAPiCall();
                        signOut();

                    }

                }
            });

            // The refer-and-earn row opens EditProfile, the same activity as the header and the
            // edit icon.
            lenMyreferEarn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelAPiCall();
                    Intent intent = new Intent(getActivity(), EditProfile.class);
                    startActivity(intent);
                }
            });

            lenMyconsultationRecharge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelAPiCall();
                    Intent intent = new Intent(getActivity(), CallRechargHistory.class);
                    startActivity(intent);
                }
            });

            lenPayment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelAPiCall();
                    Intent intent = new Intent(getActivity(), PaymentActivity.class);
                    startActivity(intent);
                }
            });

            linevMyWallet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelAPiCall();

                    Intent intent = new Intent(getActivity(), MyWallet.class);
                    startActivity(intent);

                }
            });

            ll_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelAPiCall();
                    Intent intent = new Intent(getActivity(), EditProfile.class);
                    startActivity(intent);
                }
            });
            imgEditprofile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    cancelAPiCall();
                    Intent intent = new Intent(getActivity(), EditProfile.class);
                    startActivity(intent);

                }
            });


            lenMyyALISTLivour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelAPiCall();
                    Intent intent = new Intent(getActivity(), UserMyAstroList.class);
                    startActivity(intent);
                }
            });


            // Reloads only when there is no call yet or the last call is still running; a finished
            // call just stops the spinner. For example, the first pull has no call and loads, a
            // pull during a load starts a new call in its place, and a pull after it finished
            // loads nothing. The spinner is cleared in each branch and again at the end, so it
            // never stays visible while loading.
            swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {

                    if (userPatchPersnolApiCall == null) {
                        swipeContainer.setRefreshing(false);
                        loadData();
                    } else if (userPatchPersnolApiCall.isrunning()) {

                        swipeContainer.setRefreshing(false);

                        loadData();
                    } else {
                        swipeContainer.setRefreshing(false);
                    }
                    swipeContainer.setRefreshing(false);
                }
            });

            // Logs a screen event whose name comes from the MyAccountScreen string resource, with
            // empty params; failures go to Crashlytics and do not stop init.
            try {
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
                Bundle params = new Bundle();
                mFirebaseAnalytics.logEvent(getActivity().getResources().getString(R.string.MyAccountScreen), params);
            } catch (Exception ex) {
                FirebaseCrashlytics.getInstance().recordException(ex);
            }


        }
    }

    /**
     * Opens the loyalty status screen; reached only from the loyalty row.
     */
    private void showMyLoyaltyScreen() {

        Intent mIntent = new Intent(getActivity(), UserLoyaltyStatusActivity.class);
        startActivity(mIntent);
    }


    /**
     * Posts to the UI thread because the reply may come from another thread; a field with a null
     * value keeps its previous text.
     */
    private void setData(PersonalData userPersonalData) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    swipeContainer.setRefreshing(false);
                    // The name is written only when the first name is present: first "Asha" with
                    // last null gives "Asha " with a trailing space, and a null first name leaves
                    // the name unchanged even if a last name exists.
                    StringBuilder sb = new StringBuilder();
                    if (userPersonalData.getFirstName() != null) {
                        sb.append(userPersonalData.getFirstName());
                        sb.append(" ");
                        if (userPersonalData.getLastName() != null) {
                            sb.append(userPersonalData.getLastName());
                        }
                        if (tvUserName != null) {
                            tvUserName.setText(sb.toString());
                        }
                    }
                    if (userPersonalData.getEmailAddress() != null && tvUserEmailId != null) {
                        tvUserEmailId.setText(userPersonalData.getEmailAddress());
                    }

                    if (userPersonalData.getPhoneCode() != null && userPersonalData.getPhoneNumber() != null && tvUserPhoneNember != null) {
                        // Phone code 44 with number 12345 shows as "+44 12345"; both parts must be
                        // non-null.
                        tvUserPhoneNember.setText("+" + userPersonalData.getPhoneCode() + " " + userPersonalData.getPhoneNumber());

                    }

                }
            });

        }
    }

    /**
     * Ignores replies once detached; otherwise stops the spinner and picks one outcome from what
     * is present.
     */
    @Override
    public void getUserWaleetPackData(UserPeronalMainData userPersonalData, String status) {
        if (getActivity() != null) {

            terminateRefreshing();

            if (userPersonalData != null) {
                // Data present goes to setData; with no data the server message is shown, or the
                // generic difficulty text when there is no message.
                if (userPersonalData.getData() != null) {
                    setData(userPersonalData.getData());

                } else if (getActivity() != null) {
                    if (userPersonalData.getMessage() != null) {
                        Toast.makeText(getActivity(), userPersonalData.getMessage().toString(), Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(getActivity(), getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_LONG).show();

                    }
                }
            } else {
                // With no response object, a status of "fail" in any letter case shows the generic
                // text, any other status is shown as it is, and a null status also shows the
                // generic text.
                if (status != null && getActivity() != null) {
                    if (status.equalsIgnoreCase("fail")) {

                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), status, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
                    }

                }
            }


        }
    }

    /**
     * No-op before the first load, because the call object is created only in loadData.
     */
    private void cancelAPiCall() {

        if (userPatchPersnolApiCall != null) {
            userPatchPersnolApiCall.canelCall();
        }
    }

    /**
     * Clears credentials auto sign-in, the stored token, login id and email, then signs out of
     * Facebook, Google and Firebase before switching the host tab; each provider step is skipped
     * when its client was not built.
     */
    private void signOut() {
        if (mCredentialsClient != null) {
            mCredentialsClient.disableAutoSignIn();
        }
        Preferences.setREAL_TOKEN(getActivity(), null);
        Preferences.setuserLoginId(getActivity(), null);
        Preferences.setuserEmailId(getActivity(), null);
        if (mFbLoginManager != null) {
            mFbLoginManager.logOut();
        }
        if (mGoogleApiClient != null) {
            Auth.GoogleSignInApi.signOut(mGoogleApiClient);
        }

        FirebaseAuth.getInstance().signOut();
        // Runs a second Firebase sign-out only if a user is still reported after the first.
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            FirebaseAuth.getInstance().signOut();
        }


        try {
            if (getActivity() != null) {
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.successfully_logged_out), Toast.LENGTH_LONG).show();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
        // Sends the host to bottom tab 0 with true; the listener is not null-checked here, so
        // callers must check it first, as the logout click does.
        changeBootamFragmentTabLisner.setFragmentBottamTab(0, true);

    }

    /**
     * Public and posted to the UI thread so API callbacks can call it from any thread; it does
     * nothing before init or once detached.
     */
    public void terminateRefreshing() {
        if (swipeContainer != null && getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    swipeContainer.setRefreshing(false);
                    swipeContainer.destroyDrawingCache();
                    swipeContainer.clearAnimation();
                }
            });

        }

    }

    /**
     * Lets the host start the first load directly, since onResume loads only when the shared edit
     * flag is set.
     */
    public void loadDataForFirstTime() {
        loadData();
    }

    /**
     * While registered, each connectivity change rewrites the shared network flag that other
     * screens read.
     */
    private final BroadcastReceiver mChangeConnectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(getActivity());

        }
    };
}
