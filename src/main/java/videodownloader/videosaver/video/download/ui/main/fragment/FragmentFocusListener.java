/*
 * Passes focus changes to a static handler of either HomeFragment2 or MainFragment, chosen by the
 * action code, with the view and whether it gained focus.
 */
package videodownloader.videosaver.video.download.ui.main.fragment;

import android.view.View;

import videodownloader.videosaver.video.download.base.BaseFragment;

public final class FragmentFocusListener implements View.OnFocusChangeListener {
    public final int action;
    public final BaseFragment fragment;

    public FragmentFocusListener(BaseFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        // 0 casts the fragment to HomeFragment2; any other code casts it to MainFragment, so the
        // code and fragment type must be paired.
        switch (this.action) {
            case 0:
                HomeFragment2.onViewCreated$lambda$2((HomeFragment2) this.fragment, view, z);
                return;
            default:
                MainFragment.onViewCreated$lambda$7((MainFragment) this.fragment, view, z);
        }
    }
}
