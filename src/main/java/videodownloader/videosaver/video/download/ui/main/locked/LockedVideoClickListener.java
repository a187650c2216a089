/*
 * Forwards a click to one of three static handlers on the locked-video activity, picked by an
 * integer fixed at construction, so one listener class can serve several views.
 */
package videodownloader.videosaver.video.download.ui.main.locked;

import android.view.View;

public final class LockedVideoClickListener implements View.OnClickListener {
    public final int action;
    public final LockedVideoActivity activity;

    public LockedVideoClickListener(LockedVideoActivity lockedVideoActivity, int i) {
        this.action = i;
        this.activity = lockedVideoActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Values 0 and 1 select the two button handlers; any other value, such as 2 or -1, reaches
        // the item handler.
        switch (this.action) {
            case 0:
                LockedVideoActivity.onFirstButtonClick(this.activity, view);
                return;
            case 1:
                LockedVideoActivity.onSecondButtonClick(this.activity, view);
                return;
            default:
                LockedVideoActivity.onItemClick(this.activity, view);
                return;
        }
    }
}
