// Stand-in for youtubedl-android's com.yausername.youtubedl_android.mapper.VideoInfo: the part of
// yt-dlp's JSON that the app reads.
package com.yausername.youtubedl_android.mapper;

public class VideoInfo {
    private String url;

    /** The media url yt-dlp chose for the requested format. */
    public String getUrl() {
        return url;
    }
}
