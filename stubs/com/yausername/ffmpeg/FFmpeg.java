// Stand-in for youtubedl-android's com.yausername.ffmpeg.FFmpeg (it unpacks an FFmpeg built for
// Android). The host's ffmpeg needs no setup, so init does nothing.
package com.yausername.ffmpeg;

import android.content.Context;

public class FFmpeg {
    private static final FFmpeg INSTANCE = new FFmpeg();

    public static FFmpeg getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }
}
