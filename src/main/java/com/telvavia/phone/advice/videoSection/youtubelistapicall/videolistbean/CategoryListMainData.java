package com.telvavia.phone.advice.videoSection.youtubelistapicall.videolistbean;

/**
 * The video feed's answer: its category rows (the video list hands them to VerticalAdapter).
 */
public class CategoryListMainData {
    private MainVideoData data;

    public MainVideoData getData() {
        return data;
    }
}
