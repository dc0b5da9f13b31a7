package com.telvavia.phone.advice.videoSection;

import com.telvavia.phone.advice.videoSection.youtubelistapicall.videolistbean.CategoryPlayList;

/**
 * Told when a category row's View All is tapped.
 */
public interface VideoListViewAllClickInterFace {
    void onAllVideoClick(CategoryPlayList categoryPlayList);
}
