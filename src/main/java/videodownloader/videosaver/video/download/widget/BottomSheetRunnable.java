/*
 * Wraps deferred work for a bottom sheet view: when run, action 0 calls its first posted task and
 * any other value the second, both given the sheet captured at construction.
 */
package videodownloader.videosaver.video.download.widget;

public final class BottomSheetRunnable implements Runnable {
    public final int action;
    public final BottomSheetView sheetView;

    public BottomSheetRunnable(BottomSheetView bottomSheetView, int i) {
        this.action = i;
        this.sheetView = bottomSheetView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                BottomSheetView.onPostedTask(this.sheetView);
                return;
            default:
                BottomSheetView.onSecondPostedTask(this.sheetView);
                return;
        }
    }
}
