// Stand-in for youtubedl-android's com.yausername.youtubedl_android.YoutubeDLRequest: a url and the
// yt-dlp options to pass with it, in the order added.
package com.yausername.youtubedl_android;

import java.util.ArrayList;
import java.util.List;

public class YoutubeDLRequest {
    private final String url;
    private final List<String> options = new ArrayList<>();

    public YoutubeDLRequest(String url) {
        this.url = url;
    }

    public YoutubeDLRequest addOption(String option) {
        options.add(option);
        return this;
    }

    public YoutubeDLRequest addOption(String option, String argument) {
        options.add(option);
        options.add(argument);
        return this;
    }

    public String getUrl() {
        return url;
    }

    public List<String> getOptions() {
        return options;
    }
}
