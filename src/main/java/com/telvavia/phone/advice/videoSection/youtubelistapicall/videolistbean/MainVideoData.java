package com.telvavia.phone.advice.videoSection.youtubelistapicall.videolistbean;

import java.util.ArrayList;

/**
 * The category rows of the video feed (CategoryListMainData.data).
 */
public class MainVideoData {
    // The category rows of the video list, each with its videos.
    private ArrayList<CategoryPlayList> categoryPlayList;

    public ArrayList<CategoryPlayList> getCategoryPlayList() {
        return categoryPlayList;
    }
}
