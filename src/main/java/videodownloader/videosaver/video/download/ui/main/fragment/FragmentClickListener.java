/*
 * One click listener shared by three fragment types, with an action code picking which fragment's
 * static handler runs and what the stored BaseFragment is cast to.
 */
package videodownloader.videosaver.video.download.ui.main.fragment;

import android.view.View;

import videodownloader.videosaver.video.download.base.BaseFragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final int action;
    public final BaseFragment fragment;

    public FragmentClickListener(BaseFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 needs a BrowserFragment, 1 a FinishFragment, and any other value a MainFragment; a
        // mismatch fails at the cast on click.
        switch (this.action) {
            case 0:
                BrowserFragment.onClick$lambda$5((BrowserFragment) this.fragment, view);
                return;
            case 1:
                FinishFragment.onViewCreated$lambda$1((FinishFragment) this.fragment, view);
                return;
            default:
                MainFragment.onClick$lambda$6((MainFragment) this.fragment, view);
        }
    }
}
