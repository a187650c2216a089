/*
 * Sends clicks to one of two static HomeFragment2 handlers, chosen by the action code, each
 * getting the fragment and the clicked view.
 */
package videodownloader.videosaver.video.download.ui.main.fragment;

import android.view.View;

public final class HomeFragment2ClickListener implements View.OnClickListener {
    public final int action;
    public final HomeFragment2 fragment;

    public HomeFragment2ClickListener(HomeFragment2 fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 selects the first handler; every other value goes to the second.
        switch (this.action) {
            case 0:
                HomeFragment2.onViewCreated$lambda$5(this.fragment, view);
                return;
            default:
                HomeFragment2.binding$lambda$3(this.fragment, view);
        }
    }
}
