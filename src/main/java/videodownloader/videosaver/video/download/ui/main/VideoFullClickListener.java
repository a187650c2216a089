/*
 * Turns clicks on player controls into calls on VideoFullActivity's static seek and playback
 * helpers, with the action code chosen once per button.
 */
package videodownloader.videosaver.video.download.ui.main;

import android.view.View;

public final class VideoFullClickListener implements View.OnClickListener {
    public final int action;
    public final VideoFullActivity activity;

    public VideoFullClickListener(VideoFullActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0 seeks forward, 1 seeks backward, and any other value toggles playback, passing the
        // activity and the clicked view each time.
        switch (this.action) {
            case 0:
                VideoFullActivity.seekForward(this.activity, view);
                return;
            case 1:
                VideoFullActivity.seekBackward(this.activity, view);
                return;
            default:
                VideoFullActivity.togglePlayback(this.activity, view);
        }
    }
}
