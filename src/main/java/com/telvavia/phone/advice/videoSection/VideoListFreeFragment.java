/*
 * A fragment that loads the first page of the video section. onCreateView inflates the layout,
 * keeps its progress bar and starts loadVideos. loadVideos queues a Retrofit call for page 1 of
 * PAGE_SIZE categories and hides the bar when the call ends. Callbacks can arrive after the
 * fragment is detached, so each one returns early once isAdded is false. refreshList reruns the
 * load, but only after onCreateView has set progressBar.
 */
package com.telvavia.phone.advice.videoSection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.services.Preferences;
import com.telvavia.phone.advice.videoSection.youtubelistapicall.videolistbean.CategoryListMainData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The video section as a fragment: asks the video feed for its first page of categories when its
 * view is made; refreshList asks again (a posted task calls it, so it checks the fragment is
 * still attached).
 */
public class VideoListFreeFragment extends Fragment {

    private static final int PAGE_SIZE = 10;

    /**
     * Null until onCreateView runs; refreshList uses that null to tell that no view has been made
     * yet.
     */
    private ProgressBar progressBar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_list_free, container, false);
        progressBar = view.findViewById(R.id.progressBar);
        // Started here because progressBar must already be set before loadVideos shows it.
        loadVideos();
        return view;
    }

    /** Loads the first page again; does nothing once the fragment has lost its view. */
    public static void refreshList(VideoListFreeFragment fragment) {
        // Both checks must pass: progressBar is null before onCreateView, and isAdded is false
        // once the fragment is detached. Without them, loadVideos would touch a missing view or
        // call requireContext, which throws when there is no context.
        if (fragment.isAdded() && fragment.progressBar != null) {
            fragment.loadVideos();
        }
    }

    private void loadVideos() {
        progressBar.setVisibility(View.VISIBLE);
        // Asks for page 1 with PAGE_SIZE 10. The token and language are read from Preferences
        // through requireContext, which throws IllegalStateException if called while the fragment
        // is detached.
        ApiUtils.getApiService().getCategoryVideoList(Preferences.getREAL_TOKEN(requireContext()), "",
                Preferences.getPrimeLanguage(requireContext()), null, 1, PAGE_SIZE).enqueue(new Callback<CategoryListMainData>() {
            @Override
            public void onResponse(Call<CategoryListMainData> call, Response<CategoryListMainData> response) {
                // Retrofit delivers the answer on the main thread after the call ends, which may
                // be after the fragment is detached. Without this return, requireContext and
                // getString would throw.
                if (!isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                // An HTTP error code and an empty body are treated the same way, and both show the
                // same toast that a network failure shows.
                if (!response.isSuccessful() || response.body() == null) {
                    Toast.makeText(requireContext(), getString(R.string.some_error_occurred), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CategoryListMainData> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                Toast.makeText(requireContext(), getString(R.string.some_error_occurred), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
