package com.telvavia.phone.advice.videoSection.youtubelistapicall.videolistbean;

/**
 * A video's thumbnail image, by its address.
 */
public class Thumbnail {
    private String url;

    public String getUrl() {
        return url;
    }
}
