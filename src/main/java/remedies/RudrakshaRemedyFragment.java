/*
 * Shows the rudraksha remedy. onCreateView looks up five views, creates ApiCallRudrakshaRemedy
 * with itself as callback and, when attached and online, requests data using the same AdviceUtils
 * values as the gemstone screen. onRudrakshaRemedySuccess fills the text views, renders the detail
 * as HTML and loads the image with Glide, while onRudrakshaRemedyError shows a toast. The view
 * fields are the state shared between creation and the reply handler.
 */
package remedies;

import cache.CacheStrategy;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import imageoptions.GlideRequestOptions;

import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.instabug.bug.SharedHelpers;
import com.instabug.bug.HtmlText;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.calrolix.apicall.rudraksharemedy.ApiCallRudrakshaRemedy;
import com.telvavia.phone.advice.calrolix.apicall.rudraksharemedy.RudrakshaRemedyInterface;
import com.telvavia.phone.advice.calrolix.apicall.rudraksharemedy.beandatarudraksharemedy.MainDataRuderaksh;
import com.telvavia.phone.advice.utils.AdviceUtils;

public class RudrakshaRemedyFragment extends Fragment implements MainViewInterface,  RudrakshaRemedyInterface {
    public String authToken;
    public TextView recommendView;
    public ImageView imageView;
    public TextView recommendCopyView;
    public TextView nameView;
    public TextView detailView;
    public ApiCallRudrakshaRemedy rudrakshaApi;
    public FirebaseAnalytics analytics;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rudraksha_remedy, container, false);

        // findViewById returns null for a missing id without failing here. A missing recommendView
        // or detailView throws at setTypeface below; a missing one of the other three only
        // surfaces in the reply handler, where the outer catch prints it.
        recommendView = view.findViewById(R.id.with_title21);
        imageView = view.findViewById(R.id.image_view);
        nameView = view.findViewById(R.id.name_view);
        detailView = view.findViewById(R.id.detail_view);
        recommendCopyView = view.findViewById(R.id.recommend_stone);

        // The fragment fills both callback parameters, as MainViewInterface and as
        // RudrakshaRemedyInterface.
        rudrakshaApi = new ApiCallRudrakshaRemedy(this, this, getActivity());

        if (getActivity() != null) {
            analytics = FirebaseAnalytics.getInstance(getActivity());
            try {
                Bundle bundle = new Bundle();
                // analytics.a receives an empty Bundle and the fragment's name. Only a
                // NullPointerException from it is caught and passed to
                // SharedHelpers.recordNullPointer.
                analytics.a(bundle, "RudrakshaRemedyFragment");
            } catch (NullPointerException exception) {
                SharedHelpers.recordNullPointer(exception);
            }

            authToken = AdviceUtils.getAuthToken(getActivity());

            ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // A null active network counts as offline, which leads to the network_error toast and
            // no request.
            boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();

            if (isConnected) {
                if(getActivity() != null) {
                    // The argument order and the narrowing of the doubles to float match the
                    // gemstone request, with savedInt10 passed third.
                    rudrakshaApi.getRudraksharemedy(authToken, AdviceUtils.savedInt6, AdviceUtils.savedInt7, AdviceUtils.savedInt10, AdviceUtils.savedInt8, AdviceUtils.savedInt9, (float) AdviceUtils.savedDouble3, (float) AdviceUtils.savedDouble4, AdviceUtils.savedFloat2);
                }
            } else {
                Toast.makeText(getActivity(), R.string.network_error, Toast.LENGTH_LONG).show();
            }
        }

        // Only recommendView and detailView get the regular font; the other views keep the
        // typeface from the layout.
        if(getActivity() != null) {
            Typeface regularFont = Typeface.createFromAsset(getActivity().getAssets(), "OPEN-SANS-REGULAR.TTF");
            recommendView.setTypeface(regularFont);
            detailView.setTypeface(regularFont);
        }
        return view;
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void onRudrakshaRemedyError(String errorMsg) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onRudrakshaRemedySuccess(MainDataRuderaksh detailResponse) {
        try {
            if (detailResponse != null && detailResponse.getData() != null) {

                // The recommend text goes into two views. Each field is written only when
                // non-null, so a missing field leaves any earlier text in place.
                if (detailResponse.getData().getRecommend() != null) {
                    recommendView.setText(detailResponse.getData().getRecommend());
                    recommendCopyView.setText(detailResponse.getData().getRecommend());
                }

                if (detailResponse.getData().getName() != null) {
                    nameView.setText(detailResponse.getData().getName());
                }
                if (detailResponse.getData().getDetail() != null) {

                    // API 24 and above go through HtmlText.fromHtml. Older versions use the one-argument
                    // Html.fromHtml.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        detailView.setText(HtmlText.fromHtml(detailResponse.getData().getDetail()));
                    } else {
                        detailView.setText(Html.fromHtml(detailResponse.getData().getDetail()));
                    }
                }
                // The image path is appended directly to a fixed host prefix, so a path such as
                // /img/a.png must carry its own leading slash. The errorimage drawable shows while
                // loading and on failure, and the image is centre-cropped.
                if (detailResponse.getData().getImgUrl() != null) {

                    try {
                        Glide
                                .with(imageView)
                                .load("https://vedicrishi.in" + detailResponse.getData().getImgUrl())
                                .placeholder(R.drawable.errorimage)
                                .diskCacheStrategy(CacheStrategy.DEFAULT_STRATEGY).apply(GlideRequestOptions.fromTransformation(new CenterCrop()))
                                .error(R.drawable.errorimage)
                                .into(imageView);
                    } catch (Exception e) {
                        // Exceptions raised while building or starting the load are printed here,
                        // so the text already set stays on screen.
                        e.printStackTrace();
                    }

                }
            }
        } catch (Exception e) {
            // The outer catch stops any exception thrown while filling the views from escaping the
            // callback; it prints the stack trace instead.
            e.printStackTrace();
        }
    }



}
