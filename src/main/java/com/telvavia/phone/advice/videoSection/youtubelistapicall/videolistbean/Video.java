package com.telvavia.phone.advice.videoSection.youtubelistapicall.videolistbean;

import java.util.List;

/**
 * One video of a category play list: its YouTube id, title, description, publish date (an ISO
 * date-time, "T" between date and time) and thumbnails, the first of which the lists show.
 */
public class Video {
    private String videoId;
    private String title;
    private String description;
    private String publishDate;
    private List<Thumbnail> thumbnails;

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public List<Thumbnail> getThumbnails() {
        return thumbnails;
    }
}
