/*
 * Forwards clicks to one of three static GuideFragment handlers, picked by the action code given
 * at construction, passing along the fragment and the clicked view.
 */
package videodownloader.videosaver.video.download.ui.main;

import android.view.View;

public final class GuideClickListener implements View.OnClickListener {
    public final int action;
    public final GuideFragment fragment;

    public GuideClickListener(GuideFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 goes back, 1 closes, and every other value, not only 2, falls to the next handler.
        switch (this.action) {
            case 0:
                GuideFragment.onBackClick(this.fragment, view);
                return;
            case 1:
                GuideFragment.onCloseClick(this.fragment, view);
                return;
            default:
                GuideFragment.onNextClick(this.fragment, view);
        }
    }
}
