/*
 * Posts deferred work for a fragment, casting the stored BaseFragment to the type the chosen
 * action needs before calling its static helper.
 */
package videodownloader.videosaver.video.download.ui.main.fragment;

import videodownloader.videosaver.video.download.base.BaseFragment;

public final class FragmentRunnable implements Runnable {
    public final int action;
    public final BaseFragment fragment;

    public FragmentRunnable(BaseFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // 0 expects a BrowserFragment, 1 a HomeFragment2, and any other value a MainFragment,
        // whose home image is then captured.
        switch (this.action) {
            case 0:
                BrowserFragment$onClick$3.onClick$lambda$6$lambda$2((BrowserFragment) this.fragment);
                return;
            case 1:
                HomeFragment2.onViewCreated$lambda$1$lambda$0((HomeFragment2) this.fragment);
                return;
            default:
                MainFragment.captureHomeImage((MainFragment) this.fragment);
        }
    }
}
