/*
 * Requests a detail map through MapListApiCall and lists its entries as localized name and value
 * rows. When the static AdviceUtils.flagD1 is set, onCreateView builds the view and then starts
 * the request; otherwise it shows a short toast. getAstroDetailsSuccess rebuilds the shared
 * details list and attaches an AstroDetailsAdapter, and getAstroDetailsError shows the message.
 * onResume refreshes flagD1 from network availability.
 */
package app.calrolix.astrodetails;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.internal.measurement.W1_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.calrolix.apicall.birthdetails.apicalls.MapListApiCall;
import com.telvavia.phone.advice.calrolix.apicall.birthdetails.beandata.MainDatAstroDetail;
import com.telvavia.phone.advice.calrolix.apicall.birthdetails.beandata.ValuePairData;
import com.telvavia.phone.advice.calrolix.apicall.birthdetails.getbirtListData;
import com.telvavia.phone.advice.utils.AdviceUtils;

import app.strings.AppUtils;

import java.util.ArrayList;
import java.util.Map;

public class AstroDetailsFragment extends Fragment implements MainViewInterface, getbirtListData {
   public W1_2 binding;
   public String userId;
   /**
    * Created in onCreateView, then cleared and refilled on each non-empty success; the adapter is
    * given this same list, not a copy.
    */
   public ArrayList details;
   public FirebaseAnalytics analytics;

   @Override
   public void showDialog() {
   }

   @Override
   public void hideDialog() {
   }

   /**
    * A function to view alert messages on the screen
    *
    * @param msg The text to be displayed
    */
   @Override
   public void getAstroDetailsError(final String msg) {
      // Skips the toast when the fragment is detached, since there is no activity to show it from.
      if (getActivity() != null) {
         Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG)
                 .show();
      }
   }

  
   @Override
   public void getAstroDetailsSuccess(
           final MainDatAstroDetail responseBean,
           final String url
   ) {
      // Any exception while building rows is printed and swallowed rather than escaping the
      // callback.
      try {
         // A null or empty response changes nothing, so rows from an earlier success stay on
         // screen.
         if (
                 responseBean != null
                         && responseBean.getData() != null
                         && !responseBean.getData().isEmpty()
         ) {
            details.clear();
            // Each map entry becomes one row, in the order the entry set yields; keys pass through
            // localizeKey and values are kept as they are.
            for (Map.Entry<String, String> str : responseBean.getData().
                    entrySet()) {
               final String key = localizeKey(str.getKey());
               final String val = str.getValue();
               ValuePairData item = new ValuePairData();
               item.setName(key);
               item.setValue(val);
               details.add(item);
            }
            // Orientation 1 is LinearLayoutManager.VERTICAL, so rows stack top to bottom.
            final LinearLayoutManager layoutManager
                    = new LinearLayoutManager(getActivity(), 1, false);
            ((RecyclerView) binding.c).setLayoutManager(layoutManager);
            // A new adapter is built on each success, but only while attached, because the asset
            // lookups for the typefaces need the activity.
            if (getActivity() != null ) {
               AstroDetailsAdapter adapter = new AstroDetailsAdapter();
               adapter.items = details;
               adapter.regularTypeface = Typeface.createFromAsset(getActivity().getAssets(), "JosefinSans-Regular.ttf");
               adapter.semiBoldTypeface = Typeface.createFromAsset(getActivity().getAssets(), "JosefinSans-SemiBold.ttf");
               ((RecyclerView) binding.c).setAdapter(adapter);
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Maps known keys to localized labels by exact, case-sensitive match: "Tithi" yields its string
    * resource, while "tithi" or "name" comes back unchanged. Unknown keys, and any key while
    * detached, fall back to the raw key, which keeps "name" and "gender" literal for the adapter's
    * checks.
    */
   public String localizeKey(String key) {
      if (getActivity() != null) {
         switch (key) {
            case "ascendant":
               return getActivity().getResources().getString(2132017497);
            case "sign":
               return getActivity().getResources().getString(2132017367);
            case "SignLord":
               return getActivity().getResources().getString(2132019200);
            case "Nadi":
               return getActivity().getResources().getString(2132018739);
            case "Vashya":
               return getActivity().getResources().getString(2132019507);
            case "Yog":
               return getActivity().getResources().getString(2132019600);
            case "paya":
               return getActivity().getResources().getString(2132017313);
            case "tatva":
               return getActivity().getResources().getString(2132017381);
            case "NaksahtraLord":
               return getActivity().getResources().getString(2132018743);
            case "name_alphabet":
               return getActivity().getResources().getString(2132017294);
            case "yunja":
               return getActivity().getResources().getString(2132017407);
            case "ascendant_lord":
               return getActivity().getResources().getString(2132017498);
            case "Gan":
               return getActivity().getResources().getString(2132018100);
            case "Tithi":
               return getActivity().getResources().getString(2132019399);
            case "Varna":
               return getActivity().getResources().getString(2132019506);
            case "Naksahtra":
               return getActivity().getResources().getString(2132018740);
            case "Yoni":
               return getActivity().getResources().getString(2132017404);
            case "Karan":
               return getActivity().getResources().getString(2132018443);
            case "Charan":
               return getActivity().getResources().getString(2132017654);
         }
         return key;
      }
      return key;
   }

   @Override
   public View onCreateView(
           LayoutInflater inflater,
           ViewGroup container,
           Bundle savedInstanceState
   ) {
      // The RecyclerView is required; if the layout lacks it, the exception message carries that
      // ID's resource name.
      View root = inflater.inflate(2131558576, container, false);
      RecyclerView div = ViewBindings.findChildViewById(root, 2131364907);
      if (div == null){
         throw new NullPointerException("Missing required view with ID: ".concat(root.getResources()
                 .getResourceName(2131364907)));
      }
      binding = new W1_2(3, (LinearLayout)root,div);
      // Everything below needs an activity; when detached, no request is made and details is not
      // created.
      if(getActivity()!=null && getActivity() != null) {
         analytics = FirebaseAnalytics.getInstance(getActivity());
         try {
            Bundle params = new Bundle();
            // A NullPointerException from this analytics call is reported through SharedHelpers
            // instead of aborting view creation.
            analytics.a(params, "AstroDetailsFragment");
         } catch (NullPointerException e) {
            SharedHelpers.recordNullPointer(e);
         }
         userId = AdviceUtils.getLocaleTag(getActivity());
         // details must exist before the request starts, because the success callback clears and
         // fills it.
         details = new ArrayList();
         // In this file the flag is written only in onResume, which runs after onCreateView, so
         // this check sees the value left from an earlier resume.
         if (AdviceUtils.flagD1) {
            // The fragment is passed as both of the first two arguments, and the saved AdviceUtils
            // values and the "astro_details" tag are forwarded unchanged.
            MapListApiCall apiCall = new MapListApiCall(this, this, getActivity());
            apiCall.getkundliastrodetails(
                    userId, AdviceUtils.savedInt6,
                    AdviceUtils.savedInt7, AdviceUtils.savedInt10,
                    AdviceUtils.savedInt8, AdviceUtils.savedInt9,
                    AdviceUtils.savedDouble3, AdviceUtils.savedDouble4,
                    AdviceUtils.savedFloat2, "astro_details"
            );
         } else {
            Toast.makeText(getActivity(),getResources().getString(2132017296),Toast.LENGTH_SHORT).show();
         }
      }
      return (LinearLayout) binding.b;
   }

   @Override
   public void onResume() {
      super.onResume();
      // The flag is updated only while attached, since the network check needs a context.
      if (getActivity() != null) {
         AdviceUtils.flagD1 = AppUtils.isNetworkAvailable(getActivity());
      }
   }
}
