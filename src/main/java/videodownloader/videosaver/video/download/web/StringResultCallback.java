/*
 * Logs each value a WebView JavaScript evaluation returns under the "JSResult" tag; a null result
 * appears as the text "null".
 */
package videodownloader.videosaver.video.download.web;

import android.util.Log;
import android.webkit.ValueCallback;

public final class StringResultCallback implements ValueCallback {
    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        Log.d("JSResult", "Result: " + obj);
    }
}
