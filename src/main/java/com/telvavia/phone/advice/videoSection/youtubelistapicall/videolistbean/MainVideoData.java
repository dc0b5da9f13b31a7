package com.telvavia.phone.advice.videoSection.youtubelistapicall.videolistbean;

import java.util.ArrayList;

/**
 * The type ApicallInterface names for this endpoint's body. No code in the build reads its
 * content yet, so no JSON key is mapped; the screens that read it add their members.
 */
public class MainVideoData {
    // The category rows of the video list, each with its videos.
    private ArrayList<CategoryPlayList> categoryPlayList;

    public ArrayList<CategoryPlayList> getCategoryPlayList() {
        return categoryPlayList;
    }
}
