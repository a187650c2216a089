/*
 * A Runnable that later calls one of two static view-setup helpers with two untyped arguments,
 * whose meaning depends on type.
 */
package videodownloader.videosaver.video.download.ui.main;

import java.io.File;

import kotlin.Pair;

public final class InitViewRunnable implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;

    public InitViewRunnable(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Type 0 reads first as a File and second as a MainActivity; any other type reads first as
        // a VideoPlayerActivity and second as a Pair, so the argument order swaps between cases.
        switch (this.type) {
            case 0:
                MainActivity$initView$4.initView$playLastVideoIfExist((File) this.first, (MainActivity) this.second);
                return;
            default:
                VideoPlayerActivity$initView$2.initView$resizeVideoLayout((VideoPlayerActivity) this.first, (Pair) this.second);
        }
    }
}
