/*
 * Receives activity results for a FinishFragment and passes the result to either its delete
 * handler or its rename handler, chosen by the action code.
 */
package videodownloader.videosaver.video.download.ui.main.fragment;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class FinishFragmentResultCallback implements ActivityResultCallback {
    public final int action;
    public final FinishFragment fragment;

    public FinishFragmentResultCallback(FinishFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The untyped result is cast to ActivityResult, so this callback must be registered with a
        // contract that yields one; 0 means delete, any other value rename.
        switch (this.action) {
            case 0:
                FinishFragment.deleteResultLauncher$lambda$11(this.fragment, (ActivityResult) obj);
                return;
            default:
                FinishFragment.renameResultLauncher$lambda$16(this.fragment, (ActivityResult) obj);
        }
    }
}
