/*
 * A key listener holding no fragment; its mode alone chooses which fragment's static key handler
 * gets the view, key code and event.
 */
package videodownloader.videosaver.video.download.ui.main.fragment;

import android.view.KeyEvent;
import android.view.View;

public final class FragmentKeyListener implements View.OnKeyListener {
    public final int mode;

    public FragmentKeyListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // The handler's boolean is returned as is, so it decides whether the key event counts as
        // consumed.
        switch (this.mode) {
            case 0:
                return BrowserFragment.onViewCreated$lambda$2(view, i, keyEvent);
            case 1:
                return HomeFragment2.onViewCreated$lambda$4(view, i, keyEvent);
            default:
                return MainFragment.onViewCreated$lambda$8(view, i, keyEvent);
        }
    }
}
