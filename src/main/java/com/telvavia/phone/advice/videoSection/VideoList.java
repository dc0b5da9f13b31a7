package com.telvavia.phone.advice.videoSection;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.ratingReview.ReviewClickListener;
import com.telvavia.phone.advice.videoSection.youtubelistapicall.videolistbean.CategoryListMainData;
import com.telvavia.phone.advice.videoSection.youtubelistapicall.videolistbean.Video;

import app.preferences.AppPreferences;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The video section: asks the video feed for its first page of categories and shows the list.
 * Opened from a push or deep link ("Notification" extra) it has no screen beneath it, so back
 * leads to the home screen. A tapped video plays on YouTube (its watch address, opened by the app
 * or browser that takes it).
 */
public class VideoList extends AppCompatActivity implements YouTubeVideoListClickInterface {

    private static final int PAGE_SIZE = 10;

    private ProgressBar progressBar;
    // One row a category, its videos side by side; a video's tap comes to onVideoItemClick.
    private VerticalAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        progressBar = findViewById(R.id.progressBar);
        RecyclerView recycler = findViewById(R.id.videoRecycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VerticalAdapter(this, this, null);
        recycler.setAdapter(adapter);
        findViewById(R.id.backButton).setOnClickListener(new ReviewClickListener(this, 14));
        loadVideos();
    }

    @Override
    public void onVideoItemClick(Video video, int position) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + video.getVideoId())));
    }

    /** The toolbar's back button. */
    public static void handleViewClick(VideoList screen, View v) {
        screen.onBackPressed();
    }

    private void loadVideos() {
        progressBar.setVisibility(View.VISIBLE);
        ApiUtils.getApiService().getCategoryVideoList(AppPreferences.getAuthToken(this), "",
                AppPreferences.getPrimeLanguage(this), null, 1, PAGE_SIZE).enqueue(new Callback<CategoryListMainData>() {
            @Override
            public void onResponse(Call<CategoryListMainData> call, Response<CategoryListMainData> response) {
                progressBar.setVisibility(View.GONE);
                if (!response.isSuccessful() || response.body() == null) {
                    Toast.makeText(VideoList.this, getString(R.string.some_error_occurred), Toast.LENGTH_SHORT).show();
                } else {
                    adapter.setData(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<CategoryListMainData> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(VideoList.this, getString(R.string.some_error_occurred), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (getIntent().getBooleanExtra("Notification", false)) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
            return;
        }
        super.onBackPressed();
    }
}
