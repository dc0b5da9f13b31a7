/*
 * Shows two people's astrological details side by side, taking its inputs from static fields of
 * AdviceUtils. onCreateView inflates the layout, looks up every required child view in a fixed
 * order and wraps them in a DetailScreenBinding, throwing a NullPointerException that names the
 * first view it could not find. With an attached activity it then fills the gender headers, sets
 * fonts, passes the screen name to the analytics object and, when a network is connected, asks
 * ApiCallMatchmakingAstroDetails for the details with this fragment as listener. The reply comes
 * back through onMaleAndFemaleAstroDetailsSuccess, which copies each present value into the
 * binding, or through onMaleAndFemaleAstroDetailsError, which shows the message as a toast.
 */
package app.matchmaking.birth;

import app.binding.DetailScreenBinding;

import android.content.Context;
import android.graphics.Typeface;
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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.matchmaking.apicall.matchmakingastrodetails.ApiCallMatchmakingAstroDetails;
import com.telvavia.phone.advice.matchmaking.apicall.matchmakingastrodetails.MaleAndFemaleAstroDetailsInterface;
import com.telvavia.phone.advice.matchmaking.apicall.matchmakingastrodetails.beandatamatchamkingastrodetails.MainDataMatchMackingAstroDetail;
import com.telvavia.phone.advice.utils.AdviceUtils;

public class MatchAstroDetailsFragment extends Fragment implements MainViewInterface, MaleAndFemaleAstroDetailsInterface {
    /**
     * Set from AdviceUtils.getLocaleTag in onCreateView and sent as the first argument of the
     * details request; it is read again each time the view is created.
     */
    public String userKey;

    /**
     * Created anew on every onCreateView that has an activity; this fragment is passed as both of
     * its first two arguments, so its callbacks arrive in this class.
     */
    public ApiCallMatchmakingAstroDetails apiCall;
    /**
     * Obtained with FirebaseAnalytics.getInstance for the host activity just before the
     * screen-name call in onCreateView.
     */
    public FirebaseAnalytics              analytics;
    /**
     * Built in onCreateView before the request is sent, so by the time the success callback runs
     * its views are available to write into.
     */
    public DetailScreenBinding binding;

    /**
     * Never returns null: it either returns binding.rootView or throws. All the nested lookups
     * must succeed before any setup runs, and setup and the network request then also depend on
     * getActivity() being non-null.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {

        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.match_astro_details, container, false);

        // id always names the view being looked up at that moment. If a lookup returns null,
        // control drops out of every enclosing if to the throw at the end of the method, and id
        // then identifies that view; for example a layout without R.id.lbl_carna stops at that
        // step with id equal to R.id.lbl_carna.
        int id = R.id.autocompleteFragment;
        // ViewBindings.findChildViewById searches the inflated tree and returns null when the id
        // is absent; the result is cast to the type of the local it is assigned to, so a view of
        // the wrong class fails with ClassCastException rather than with the missing-view message.
        TextView autocompleteFragment = ViewBindings.findChildViewById(root, R.id.autocompleteFragment);
        if (autocompleteFragment != null) {
            // Each step reassigns id right before its own lookup; keeping that pairing intact when
            // adding or removing a step is what keeps the error message pointing at the right
            // view.
            id = R.id.f_name;
            TextView f_name = ViewBindings.findChildViewById(root, R.id.f_name);
            if (f_name != null) {
                id = R.id.headerLayout;
                TextView headerLayout = ViewBindings.findChildViewById(root, R.id.headerLayout);
                if (headerLayout != null) {
                    id = R.id.imageView2;
                    // imageView2 and imageView5 are the only ImageView lookups; every other
                    // required view is taken as a TextView.
                    ImageView imageView2 = ViewBindings.findChildViewById(root, R.id.imageView2);
                    if (imageView2 != null) {
                        id = R.id.imageView5;
                        ImageView imageView5 = ViewBindings.findChildViewById(root, R.id.imageView5);
                        if (imageView5 != null) {
                            id = R.id.lbl_carna;
                            TextView lbl_carna = ViewBindings.findChildViewById(root, R.id.lbl_carna);
                            if (lbl_carna != null) {
                                id = R.id.lbl_f_name;
                                TextView lbl_f_name = ViewBindings.findChildViewById(root, R.id.lbl_f_name);
                                if (lbl_f_name != null) {
                                    id = R.id.lbl_female;
                                    TextView lbl_female = ViewBindings.findChildViewById(root, R.id.lbl_female);
                                    if (lbl_female != null) {
                                        id = R.id.lbl_female_gan;
                                        TextView lbl_female_gan = ViewBindings.findChildViewById(root, R.id.lbl_female_gan);
                                        if (lbl_female_gan != null) {
                                            id = R.id.lbl_female_karna;
                                            TextView lbl_female_karna = ViewBindings.findChildViewById(root, R.id.lbl_female_karna);
                                            if (lbl_female_karna != null) {
                                                id = R.id.lbl_female_nadi;
                                                TextView lbl_female_nadi = ViewBindings.findChildViewById(root, R.id.lbl_female_nadi);
                                                if (lbl_female_nadi != null) {
                                                    id = R.id.lbl_female_sign;
                                                    TextView lbl_female_sign = ViewBindings.findChildViewById(root, R.id.lbl_female_sign);
                                                    if (lbl_female_sign != null) {
                                                        id = R.id.lbl_female_tithi;
                                                        TextView lbl_female_tithi = ViewBindings.findChildViewById(root, R.id.lbl_female_tithi);
                                                        if (lbl_female_tithi != null) {
                                                            id = R.id.lbl_female_yon;
                                                            TextView lbl_female_yon = ViewBindings.findChildViewById(root, R.id.lbl_female_yon);
                                                            if (lbl_female_yon != null) {
                                                                id = R.id.lbl_female_yoni;
                                                                TextView lbl_female_yoni = ViewBindings.findChildViewById(root, R.id.lbl_female_yoni);
                                                                if (lbl_female_yoni != null) {
                                                                    id = R.id.lbl_female_yon_value;
                                                                    TextView lbl_female_yon_value = ViewBindings.findChildViewById(root, R.id.lbl_female_yon_value);
                                                                    if (lbl_female_yon_value != null) {
                                                                        id = R.id.lbl_female_yon_value1;
                                                                        TextView lbl_female_yon_value1 = ViewBindings.findChildViewById(root, R.id.lbl_female_yon_value1);
                                                                        if (lbl_female_yon_value1 != null) {
                                                                            id = R.id.lbl_female_yon_value2;
                                                                            TextView lbl_female_yon_value2 = ViewBindings.findChildViewById(root, R.id.lbl_female_yon_value2);
                                                                            if (lbl_female_yon_value2 != null) {
                                                                                id = R.id.lbl_female_yon_value4;
                                                                                TextView lbl_female_yon_value4 = ViewBindings.findChildViewById(root, R.id.lbl_female_yon_value4);
                                                                                if (lbl_female_yon_value4 != null) {
                                                                                    id = R.id.lbl_female_yon_value5;
                                                                                    TextView lbl_female_yon_value5 = ViewBindings.findChildViewById(root, R.id.lbl_female_yon_value5);
                                                                                    if (lbl_female_yon_value5 != null) {
                                                                                        id = R.id.lbl_female_yoni_value4;
                                                                                        TextView lbl_female_yoni_value4 = ViewBindings.findChildViewById(root, R.id.lbl_female_yoni_value4);
                                                                                        if (lbl_female_yoni_value4 != null) {
                                                                                            id = R.id.lbl_female_yoni_value5;
                                                                                            TextView lbl_female_yoni_value5 = ViewBindings.findChildViewById(root, R.id.lbl_female_yoni_value5);
                                                                                            if (lbl_female_yoni_value5 != null) {
                                                                                                id = R.id.lbl_female_yoni_value6;
                                                                                                TextView lbl_female_yoni_value6 = ViewBindings.findChildViewById(root, R.id.lbl_female_yoni_value6);
                                                                                                if (lbl_female_yoni_value6 != null) {
                                                                                                    id = R.id.lbl_female_yoni_value7;
                                                                                                    TextView lbl_female_yoni_value7 = ViewBindings.findChildViewById(root, R.id.lbl_female_yoni_value7);
                                                                                                    if (lbl_female_yoni_value7 != null) {
                                                                                                        // These ids, like the rest, are cast to TextView, so
                                                                                                        // the layout must declare each of them as a TextView
                                                                                                        // or a subclass of it.
                                                                                                        id = R.id.linear_layout_calander;
                                                                                                        TextView linear_layout_calander = ViewBindings.findChildViewById(root, R.id.linear_layout_calander);
                                                                                                        if (linear_layout_calander != null) {
                                                                                                            id = R.id.lnr_header;
                                                                                                            TextView lnr_header = ViewBindings.findChildViewById(root, R.id.lnr_header);
                                                                                                            if (lnr_header != null) {
                                                                                                                id = R.id.lnr_scrollView;
                                                                                                                TextView lnr_scrollView = ViewBindings.findChildViewById(root, R.id.lnr_scrollView);
                                                                                                                if (lnr_scrollView != null) {
                                                                                                                    id = R.id.lnr_toolbar;
                                                                                                                    TextView lnr_toolbar = ViewBindings.findChildViewById(root, R.id.lnr_toolbar);
                                                                                                                    if (lnr_toolbar != null) {
                                                                                                                        id = R.id.lnr_tv_charan;
                                                                                                                        TextView lnr_tv_charan = ViewBindings.findChildViewById(root, R.id.lnr_tv_charan);
                                                                                                                        if (lnr_tv_charan != null) {
                                                                                                                            id = R.id.lnr_tv_gold;
                                                                                                                            TextView lnr_tv_gold = ViewBindings.findChildViewById(root, R.id.lnr_tv_gold);
                                                                                                                            if (lnr_tv_gold != null) {
                                                                                                                                id = R.id.lnr_tv_lagna;
                                                                                                                                TextView lnr_tv_lagna = ViewBindings.findChildViewById(root, R.id.lnr_tv_lagna);
                                                                                                                                if (lnr_tv_lagna != null) {
                                                                                                                                    id = R.id.lnr_tv_rasi;
                                                                                                                                    TextView lnr_tv_rasi = ViewBindings.findChildViewById(root, R.id.lnr_tv_rasi);
                                                                                                                                    if (lnr_tv_rasi != null) {
                                                                                                                                        id = R.id.m_name;
                                                                                                                                        TextView m_name = ViewBindings.findChildViewById(root, R.id.m_name);
                                                                                                                                        if (m_name != null) {
                                                                                                                                            id = R.id.m_name_two;
                                                                                                                                            TextView m_name_two = ViewBindings.findChildViewById(root, R.id.m_name_two);
                                                                                                                                            if (m_name_two != null) {
                                                                                                                                                // tv_header is the last of the thirty-five required
                                                                                                                                                // lookups; only when every one of them has succeeded
                                                                                                                                                // is the binding built.
                                                                                                                                                id = R.id.tv_header;
                                                                                                                                                TextView tv_header = ViewBindings.findChildViewById(root, R.id.tv_header);
                                                                                                                                                if (tv_header != null) {
                                                                                                                                                    // The root is cast to LinearLayout, so the layout's
                                                                                                                                                    // top element must be one. The constructor takes the
                                                                                                                                                    // views by position, and the code below reads them
                                                                                                                                                    // through fields such as firstGenderImage and
                                                                                                                                                    // maleVarna whose names differ from these locals, so
                                                                                                                                                    // reordering the arguments silently changes which
                                                                                                                                                    // view each field holds.
                                                                                                                                                    binding = new DetailScreenBinding((LinearLayout) root, autocompleteFragment, f_name, headerLayout, imageView2,
                                                                                                                                                            imageView5, lbl_carna, lbl_f_name, lbl_female, lbl_female_gan, lbl_female_karna, lbl_female_nadi, lbl_female_sign,
                                                                                                                                                            lbl_female_tithi, lbl_female_yon, lbl_female_yoni, lbl_female_yon_value, lbl_female_yon_value1, lbl_female_yon_value2,
                                                                                                                                                            lbl_female_yon_value4, lbl_female_yon_value5, lbl_female_yoni_value4, lbl_female_yoni_value5, lbl_female_yoni_value6,
                                                                                                                                                            lbl_female_yoni_value7, linear_layout_calander, lnr_header, lnr_scrollView, lnr_toolbar, lnr_tv_charan, lnr_tv_gold,
                                                                                                                                                            lnr_tv_lagna, lnr_tv_rasi, m_name, m_name_two, tv_header);
                                                                                                                                                    // Without an attached activity the bound view is
                                                                                                                                                    // returned as is: no gender labels, fonts, analytics
                                                                                                                                                    // call or request.
                                                                                                                                                    if (getActivity() != null) {
                                                                                                                                                        // The first header is chosen from
                                                                                                                                                        // AdviceUtils.cachedString21: a case-insensitive
                                                                                                                                                        // "male" (for example "MALE") gives the gold_border
                                                                                                                                                        // background and the text "Male", any other non-null
                                                                                                                                                        // value gives red_background and "Female", and null
                                                                                                                                                        // leaves the layout's own content untouched.
                                                                                                                                                        String firstGender = AdviceUtils.cachedString21;
                                                                                                                                                        if (firstGender != null) {
                                                                                                                                                            if (firstGender.equalsIgnoreCase("male")) {
                                                                                                                                                                // ContextCompat.getDrawable resolves the drawable
                                                                                                                                                                // against the activity; setBackground replaces the
                                                                                                                                                                // image view's background, not its image source.
                                                                                                                                                                binding.firstGenderImage.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.gold_border));
                                                                                                                                                                binding.firstGenderText.setText("Male");
                                                                                                                                                            } else {
                                                                                                                                                                binding.firstGenderImage.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.red_background));
                                                                                                                                                                // Any non-null value that is not "male" lands here,
                                                                                                                                                                // so a value such as "m" also shows Female.
                                                                                                                                                                binding.firstGenderText.setText("Female");
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                        // The second header follows the same rule but reads
                                                                                                                                                        // AdviceUtils.sessionToken, so the two headers show
                                                                                                                                                        // the same gender whenever both fields lead to the
                                                                                                                                                        // same branch.
                                                                                                                                                        String secondGender = AdviceUtils.sessionToken;
                                                                                                                                                        if (secondGender != null) {
                                                                                                                                                            if (secondGender.equalsIgnoreCase("male")) {
                                                                                                                                                                binding.secondGenderImage.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.gold_border));
                                                                                                                                                                binding.secondGenderText.setText("Male");
                                                                                                                                                            } else {
                                                                                                                                                                binding.secondGenderImage.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.red_background));
                                                                                                                                                                binding.secondGenderText.setText("Female");
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                        // Created before the connectivity check so that the
                                                                                                                                                        // connected branch can use it; both listener roles
                                                                                                                                                        // point back at this fragment.
                                                                                                                                                        apiCall = new ApiCallMatchmakingAstroDetails(this, this, getActivity());
                                                                                                                                                        // Both typefaces are loaded from the app's assets on
                                                                                                                                                        // every view creation; Typeface.createFromAsset
                                                                                                                                                        // throws a RuntimeException if the named file is
                                                                                                                                                        // missing, which would abort onCreateView.
                                                                                                                                                        Typeface semiBoldTypeface = Typeface.createFromAsset(getActivity().getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
                                                                                                                                                        Typeface regularTypeface = Typeface.createFromAsset(getActivity().getAssets(), "OPEN-SANS-REGULAR.TTF");
                                                                                                                                                        // Styling follows one pattern for every row: the
                                                                                                                                                        // title view gets the semi-bold face and the male
                                                                                                                                                        // and female value views get the regular face.
                                                                                                                                                        binding.firstGenderText.setTypeface(semiBoldTypeface);
                                                                                                                                                        binding.secondGenderText.setTypeface(semiBoldTypeface);
                                                                                                                                                        binding.varnaTitle.setTypeface(semiBoldTypeface);
                                                                                                                                                        binding.maleVarna.setTypeface(regularTypeface);
                                                                                                                                                        binding.femaleVarna.setTypeface(regularTypeface);
                                                                                                                                                        binding.yoniTitle.setTypeface(semiBoldTypeface);
                                                                                                                                                        binding.maleYoni.setTypeface(regularTypeface);
                                                                                                                                                        binding.femaleYoni.setTypeface(regularTypeface);
                                                                                                                                                        binding.vashyaTitle.setTypeface(semiBoldTypeface);
                                                                                                                                                        binding.maleVashya.setTypeface(regularTypeface);
                                                                                                                                                        binding.femaleVashya.setTypeface(regularTypeface);
                                                                                                                                                        binding.ganTitle.setTypeface(semiBoldTypeface);
                                                                                                                                                        binding.maleGan.setTypeface(regularTypeface);
                                                                                                                                                        binding.femaleGan.setTypeface(regularTypeface);
                                                                                                                                                        binding.nadiTitle.setTypeface(semiBoldTypeface);
                                                                                                                                                        binding.maleNadi.setTypeface(regularTypeface);
                                                                                                                                                        binding.femaleNadi.setTypeface(regularTypeface);
                                                                                                                                                        binding.signLordTitle.setTypeface(semiBoldTypeface);
                                                                                                                                                        binding.maleSignLord.setTypeface(regularTypeface);
                                                                                                                                                        binding.femaleSignLord.setTypeface(regularTypeface);
                                                                                                                                                        binding.charanTitle.setTypeface(semiBoldTypeface);
                                                                                                                                                        binding.maleCharan.setTypeface(regularTypeface);
                                                                                                                                                        binding.femaleCharan.setTypeface(regularTypeface);
                                                                                                                                                        // The yog row is styled the same way as the others,
                                                                                                                                                        // only through short-lived local variables.
                                                                                                                                                        TextView yogTitleView =binding.yogTitle;
                                                                                                                                                        yogTitleView.setTypeface(semiBoldTypeface);
                                                                                                                                                        TextView maleYogView =binding.maleYog;
                                                                                                                                                        maleYogView.setTypeface(regularTypeface);
                                                                                                                                                        TextView femaleYogView =binding.femaleYog;
                                                                                                                                                        femaleYogView.setTypeface(regularTypeface);
                                                                                                                                                        binding.karanTitle.setTypeface(semiBoldTypeface);
                                                                                                                                                        binding.maleKaran.setTypeface(regularTypeface);
                                                                                                                                                        binding.femaleKaran.setTypeface(regularTypeface);
                                                                                                                                                        binding.tithiTitle.setTypeface(semiBoldTypeface);
                                                                                                                                                        binding.maleTithi.setTypeface(regularTypeface);
                                                                                                                                                        binding.femaleTithi.setTypeface(regularTypeface);
                                                                                                                                                        binding.headerTitle.setTypeface(semiBoldTypeface);
                                                                                                                                                        binding.headerTitle.setTypeface(semiBoldTypeface);
                                                                                                                                                        // The header text is fixed here and replaces
                                                                                                                                                        // whatever the layout declared.
                                                                                                                                                        binding.headerTitle.setText("Details");
                                                                                                                                                        // getInstance is tied to the activity; the call
                                                                                                                                                        // after it is wrapped so that a NullPointerException
                                                                                                                                                        // there does not abort view creation.
                                                                                                                                                        analytics = FirebaseAnalytics.getInstance(getActivity());
                                                                                                                                                        try {
                                                                                                                                                            // An empty Bundle is passed together with the
                                                                                                                                                            // screen-name string.
                                                                                                                                                            Bundle bundle1 = new Bundle();
                                                                                                                                                            analytics.a(bundle1, "AstromatchmakingdetailsFragment");

                                                                                                                                                        } catch (NullPointerException e) {
                                                                                                                                                            // Only NullPointerException is caught; it is handed
                                                                                                                                                            // to SharedHelpers.recordNullPointer and setup
                                                                                                                                                            // continues, while any other exception still
                                                                                                                                                            // propagates out of onCreateView.
                                                                                                                                                            SharedHelpers.recordNullPointer(e);
                                                                                                                                                        }
                                                                                                                                                        // Read from the activity each time, so a change made
                                                                                                                                                        // elsewhere is picked up on the next view creation.
                                                                                                                                                        userKey = AdviceUtils.getLocaleTag(getActivity());
                                                                                                                                                        // getActiveNetworkInfo returns null when there is no
                                                                                                                                                        // default network, so the null check comes first;
                                                                                                                                                        // both null and a network that is not connected fall
                                                                                                                                                        // through to the toast.
                                                                                                                                                        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                                                                                                                                                        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                                                                                                                                                            // Arguments go by position: first savedInt11 to
                                                                                                                                                            // savedInt15, savedDouble5 and savedDouble6, and
                                                                                                                                                            // savedFloat3, then savedInt1 to savedInt5,
                                                                                                                                                            // savedDouble1 and savedDouble2, and savedFloat1.
                                                                                                                                                            // The doubles are narrowed to float, keeping about
                                                                                                                                                            // seven significant digits, so 77.2090123 is sent as
                                                                                                                                                            // roughly 77.20901. The fields are read at this
                                                                                                                                                            // moment, so they must be filled before the
                                                                                                                                                            // fragment's view is created.
                                                                                                                                                            apiCall.getMaleFemaleAstroDetails(userKey, AdviceUtils.savedInt11, AdviceUtils.savedInt12, AdviceUtils.savedInt13, AdviceUtils.savedInt14, AdviceUtils.savedInt15, (float) AdviceUtils.savedDouble5, (float) AdviceUtils.savedDouble6, AdviceUtils.savedFloat3, AdviceUtils.savedInt1, AdviceUtils.savedInt2, AdviceUtils.savedInt3, AdviceUtils.savedInt4, AdviceUtils.savedInt5, (float) AdviceUtils.savedDouble1, (float) AdviceUtils.savedDouble2, AdviceUtils.savedFloat1);
                                                                                                                                                            // The request completes later through one of the two
                                                                                                                                                            // callbacks; until then the returned view shows the
                                                                                                                                                            // layout's default values.
                                                                                                                                                            return binding.rootView;
                                                                                                                                                        }
                                                                                                                                                        // Without a connection no request is made and
                                                                                                                                                        // nothing retries it; the user sees the no_internet
                                                                                                                                                        // message and the value views keep their layout
                                                                                                                                                        // defaults.
                                                                                                                                                        Toast.makeText(getActivity(), R.string.no_internet, Toast.LENGTH_LONG).show();
                                                                                                                                                        return binding.rootView;
                                                                                                                                                    }
                                                                                                                                                    // Reached only when getActivity() was null after the
                                                                                                                                                    // binding was built.
                                                                                                                                                    return binding.rootView;
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; id still holds that view's id, and
        // getResourceName turns it into the package:type/entry form for the message.
        String resourceName = root.getResources().getResourceName(id);
        // Throwing here stops onCreateView before the binding is built, so a mismatched layout is
        // reported at once instead of later as a null view.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * No progress indicator is shown for the request; the method is present because
     * MainViewInterface declares it.
     */
    @Override
    public final void showDialog() {
    }

    /**
     * Likewise empty, so nothing has to be hidden when the request ends.
     */
    @Override
    public final void hideDialog() {

    }

    /**
     * Copies the male and female details into the matching value views. Every field is checked on
     * its own, so a reply that carries only some values fills just those views and leaves the rest
     * with whatever text they already showed.
     */
    @Override
    public final void onMaleAndFemaleAstroDetailsSuccess(MainDataMatchMackingAstroDetail body) {
        // Any exception thrown while filling is printed and swallowed; views filled before it keep
        // their new text.
        try {
            // A null body or null data means nothing is changed and no error is shown to the user.
            if (body != null && body.getData() != null) {
                // Each half is handled independently: missing male details still let the female
                // details be shown, and the reverse.
                if (body.getData().getMaleAstroDetails() != null) {
                    if (body.getData().getMaleAstroDetails().getVarna() != null) {
                        // setText runs only for non-null values, so a null varna keeps the earlier
                        // text rather than blanking the view.
                        binding.maleVarna.setText(body.getData().getMaleAstroDetails().getVarna());
                    }
                    if (body.getData().getMaleAstroDetails().getVashya() != null) {
                        binding.maleVashya.setText(body.getData().getMaleAstroDetails().getVashya());
                    }
                    if (body.getData().getMaleAstroDetails().getYoni() != null) {
                        binding.maleYoni.setText(body.getData().getMaleAstroDetails().getYoni());
                    }
                    if (body.getData().getMaleAstroDetails().getGan() != null) {
                        binding.maleGan.setText(body.getData().getMaleAstroDetails().getGan());
                    }
                    if (body.getData().getMaleAstroDetails().getNadi() != null) {
                        binding.maleNadi.setText(body.getData().getMaleAstroDetails().getNadi());
                    }
                    if (body.getData().getMaleAstroDetails().getSignLord() != null) {
                        binding.maleSignLord.setText(body.getData().getMaleAstroDetails().getSignLord());
                    }
                    // Charan is passed through String.valueOf, so whatever getCharan returns is
                    // shown in its string form, while the other fields are set as returned.
                    if (body.getData().getMaleAstroDetails().getCharan() != null) {
                        binding.maleCharan.setText(String.valueOf(body.getData().getMaleAstroDetails().getCharan()));
                    }
                    if (body.getData().getMaleAstroDetails().getYog() != null) {
                        binding.maleYog.setText(body.getData().getMaleAstroDetails().getYog());
                    }
                    if (body.getData().getMaleAstroDetails().getKaran() != null) {
                        binding.maleKaran.setText(body.getData().getMaleAstroDetails().getKaran());
                    }
                    if (body.getData().getMaleAstroDetails().getTithi() != null) {
                        binding.maleTithi.setText(body.getData().getMaleAstroDetails().getTithi());
                    }
                }
                // The female half mirrors the male half, writing into the female views of the same
                // rows.
                if (body.getData().getFemaleAstroDetails() != null) {
                    if (body.getData().getFemaleAstroDetails().getVarna() != null) {
                        binding.femaleVarna.setText(body.getData().getFemaleAstroDetails().getVarna());
                    }
                    if (body.getData().getFemaleAstroDetails().getVashya() != null) {
                        binding.femaleVashya.setText(body.getData().getFemaleAstroDetails().getVashya());
                    }
                    if (body.getData().getFemaleAstroDetails().getYoni() != null) {
                        binding.femaleYoni.setText(body.getData().getFemaleAstroDetails().getYoni());
                    }
                    if (body.getData().getFemaleAstroDetails().getGan() != null) {
                        binding.femaleGan.setText(body.getData().getFemaleAstroDetails().getGan());
                    }
                    if (body.getData().getFemaleAstroDetails().getNadi() != null) {
                        binding.femaleNadi.setText(body.getData().getFemaleAstroDetails().getNadi());
                    }
                    if (body.getData().getFemaleAstroDetails().getSignLord() != null) {
                        binding.femaleSignLord.setText(body.getData().getFemaleAstroDetails().getSignLord());
                    }
                    // As in the male row, String.valueOf produces the displayed text.
                    if (body.getData().getFemaleAstroDetails().getCharan() != null) {
                        binding.femaleCharan.setText(String.valueOf(body.getData().getFemaleAstroDetails().getCharan()));
                    }
                    if (body.getData().getFemaleAstroDetails().getYog() != null) {
                        binding.femaleYog.setText(body.getData().getFemaleAstroDetails().getYog());
                    }
                    if (body.getData().getFemaleAstroDetails().getKaran() != null) {
                        binding.femaleKaran.setText(body.getData().getFemaleAstroDetails().getKaran());
                    }
                    if (body.getData().getFemaleAstroDetails().getTithi() != null) {
                        // Tithi is the last row; a new row needs a block in both halves here and
                        // matching styling lines in onCreateView.
                        binding.femaleTithi.setText(body.getData().getFemaleAstroDetails().getTithi());
                    }
                }
            }
        } catch (Exception e) {
            // The failure is only printed; the user sees no message for it.
            e.printStackTrace();
        }
    }

    /**
     * Shows the error text from the request as a long toast.
     */
    @Override
    public final void onMaleAndFemaleAstroDetailsError(String str) {
        // Skipped when the fragment has no activity, since the toast needs a context; the message
        // is then dropped.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), str, Toast.LENGTH_LONG).show();
        }
    }
}
