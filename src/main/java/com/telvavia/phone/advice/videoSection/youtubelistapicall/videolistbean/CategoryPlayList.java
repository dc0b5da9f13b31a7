package com.telvavia.phone.advice.videoSection.youtubelistapicall.videolistbean;

import java.util.ArrayList;

/**
 * A named category of videos: one row of the video list, its videos shown side by side.
 */
public class CategoryPlayList {
    private String name;
    private ArrayList<Video> videoes;

    public String getName() {
        return name;
    }

    public ArrayList<Video> getVideoes() {
        return videoes;
    }
}
