/*
 * Dispatches clicks on video player overlay controls to one of three static handlers on the
 * player, selected by an action number given at construction.
 */
package videodownloader.videosaver.video.download.widget;

import android.view.View;

public final class VideoPlayerClickListener implements View.OnClickListener {
    public final int action;
    public final VideoPlayer player;

    public VideoPlayerClickListener(VideoPlayer videoPlayer, int i) {
        this.action = i;
        this.player = videoPlayer;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The numbering does not follow handler order: 1 goes to the third handler, while 2 or any
        // other value goes to the second.
        switch (this.action) {
            case 0:
                VideoPlayer.onOverlayControlClick(this.player, view);
                return;
            case 1:
                VideoPlayer.onThirdOverlayControlClick(this.player, view);
                return;
            default:
                VideoPlayer.onSecondOverlayControlClick(this.player, view);
                return;
        }
    }
}
