/*
 * Holds shared constants for the live-stream screens: preference file and key names, a status
 * string, and two lookup tables of Agora video encoder values.
 */
package com.telvavia.phone.advice.liveShow;

import io.agora.rtc2.video.VideoEncoderConfiguration;

public class Constants {

    public static final String PREF_NAME = "io.agora.openlive";
    public static final String PREF_ENABLE_STATS = "pref_enable_stats";
    public static final String PREF_MIRROR_LOCAL = "pref_mirror_local";
    public static final String PREF_MIRROR_REMOTE = "pref_mirror_remote";
    public static final String PREF_MIRROR_ENCODE = "pref_mirror_encode";
    public static final String PREF_RESOLUTION_IDX = "pref_profile_index";
    public static final int DEFAULT_PROFILE_IDX = 2;
    /**
     * Six frame sizes from smallest to largest, at indexes 0 to 5. The 960x540 size is built with
     * the VideoDimensions constructor rather than a predefined constant. Index 2, the same number
     * as DEFAULT_PROFILE_IDX, holds 640x360.
     */
    public static VideoEncoderConfiguration.VideoDimensions[] VIDEO_DIMENSIONS = new VideoEncoderConfiguration.VideoDimensions[]{
            VideoEncoderConfiguration.VD_320x240,
            VideoEncoderConfiguration.VD_480x360,
            VideoEncoderConfiguration.VD_640x360,
            VideoEncoderConfiguration.VD_640x480,
            new VideoEncoderConfiguration.VideoDimensions(960, 540),
            VideoEncoderConfiguration.VD_1280x720};
    /**
     * Indexes 0, 1 and 2 hold auto, enabled and disabled mirroring, in that order.
     */
    public static VideoEncoderConfiguration.MIRROR_MODE_TYPE[] VIDEO_MIRROR_MODES = new VideoEncoderConfiguration.MIRROR_MODE_TYPE[]{
            VideoEncoderConfiguration.MIRROR_MODE_TYPE.MIRROR_MODE_AUTO,
            VideoEncoderConfiguration.MIRROR_MODE_TYPE.MIRROR_MODE_ENABLED,
            VideoEncoderConfiguration.MIRROR_MODE_TYPE.MIRROR_MODE_DISABLED};
    public static final String STATUS_SUCCESS = "success";

    /** Names of the live screens' preference files. */
    public static final class SharedPref {
        public static final String ASTROTALKUSERCONFIG = "astrotalk_user_config";
    }

}
