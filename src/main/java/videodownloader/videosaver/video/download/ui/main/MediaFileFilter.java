/*
 * A FileFilter whose accept test is delegated to one of three static file checks chosen by type,
 * so one class can be passed to File.listFiles for different folders.
 */
package videodownloader.videosaver.video.download.ui.main;

import java.io.File;
import java.io.FileFilter;

import videodownloader.videosaver.video.download.ui.main.locked.LockedVideoActivity;
import videodownloader.videosaver.video.download.viewmodel.TiktokViewModel;

public final class MediaFileFilter implements FileFilter {
    public final int type;

    public MediaFileFilter(int type) {
        this.type = type;
    }

    @Override
    public final boolean accept(File file) {
        // Type 1 uses the locked-video query's check, and any value other than 0 or 1 uses the
        // TikTok view model's check; the boolean is returned unchanged.
        switch (this.type) {
            case 0:
                return ((MainActivity.Companion.QueryAllVideo) null).isVideoFile(file);
            case 1:
                return LockedVideoActivity.QueryAllPrivateVideo.isVideoFile(file);
            default:
                return TiktokViewModel.queryFileList$lambda$0(file);
        }
    }
}
