// Stand-in for youtubedl-android's com.yausername.youtubedl_android.YoutubeDLException.
package com.yausername.youtubedl_android;

public class YoutubeDLException extends Exception {
    public YoutubeDLException(String message) {
        super(message);
    }

    public YoutubeDLException(Throwable cause) {
        super(cause);
    }
}
