/*
 * Wraps deferred work for a download button: when run, action 0 calls its first posted task and
 * any other value the second, both given the button captured at construction.
 */
package videodownloader.videosaver.video.download.widget;

public final class DownloadButtonRunnable implements Runnable {
    public final int action;
    public final DownloadButton button;

    public DownloadButtonRunnable(DownloadButton downloadButton, int i) {
        this.action = i;
        this.button = downloadButton;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                DownloadButton.onPostedTask(this.button);
                return;
            default:
                DownloadButton.onSecondPostedTask(this.button);
                return;
        }
    }
}
