package com.telvavia.phone.advice.videoSection;

import com.telvavia.phone.advice.videoSection.youtubelistapicall.videolistbean.Video;

/**
 * Told when a video of a list is tapped, with its place in that list.
 */
public interface YouTubeVideoListClickInterface {
    void onVideoItemClick(Video video, int position);
}
