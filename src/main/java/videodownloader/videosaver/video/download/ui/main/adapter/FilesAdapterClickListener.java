/*
 * Holds a download item and its adapter, so that a click on a list row can run one of three static
 * row handlers with that item and the clicked view.
 */
package videodownloader.videosaver.video.download.ui.main.adapter;

import android.view.View;

import videodownloader.videosaver.video.download.downloadsync.DownloadModel;

public final class FilesAdapterClickListener implements View.OnClickListener {
    public final int mode;
    public final DownloadModel downloadModel;
    public final FilesAdapter adapter;

    /**
     * Always uses mode 1; the item and adapter arguments come in the opposite order to the other
     * constructor.
     */
    public FilesAdapterClickListener(DownloadModel downloadModel, FilesAdapter adapter) {
        this.mode = 1;
        this.downloadModel = downloadModel;
        this.adapter = adapter;
    }

    /**
     * Mode picks the handler: 0 the first, 1 the second, and any other value the third.
     */
    public FilesAdapterClickListener(FilesAdapter adapter, DownloadModel downloadModel, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.downloadModel = downloadModel;
    }

    @Override
    public final void onClick(View view) {
        // All three branches get the same model, adapter and view; only the handler differs.
        switch (this.mode) {
            case 0:
                FilesAdapter.ViewHolder.onBindView$lambda$1(this.downloadModel, this.adapter, view);
                return;
            case 1:
                FilesAdapter.ViewHolder.onBindView$lambda$2(this.downloadModel, this.adapter, view);
                return;
            default:
                FilesAdapter.ViewHolder.onBindView$lambda$3(this.downloadModel, this.adapter, view);
        }
    }
}
