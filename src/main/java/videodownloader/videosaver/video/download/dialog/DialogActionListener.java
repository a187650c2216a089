/*
 * Sends view clicks to one of several static dialog handlers, chosen by an int code fixed when the
 * listener is built. This lets one listener class serve several buttons, and the dialog and the
 * clicked view are passed through.
 */
package videodownloader.videosaver.video.download.dialog;

import android.view.View;

import videodownloader.videosaver.video.download.base.BaseDialog;

public final class DialogActionListener implements View.OnClickListener {
    public final int action;
    public final BaseDialog dialog;

    public DialogActionListener(BaseDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0, 1 and 2 cast the dialog to DialogRenameFile for save, clear and cancel; any
        // other code casts it to RatingDialog, so the code must match the dialog's real type.
        switch (this.action) {
            case 0:
                DialogRenameFile.onSaveClick((DialogRenameFile) this.dialog, view);
                return;
            case 1:
                DialogRenameFile.onClearClick((DialogRenameFile) this.dialog, view);
                return;
            case 2:
                DialogRenameFile.onCancelClick((DialogRenameFile) this.dialog, view);
                return;
            default:
                RatingDialog.onRatingClick((RatingDialog) this.dialog, view);
        }
    }
}
