/*
 * Runs one of two deferred HomeFragment helpers, chosen by the action code, passing only the
 * fragment.
 */
package videodownloader.videosaver.video.download.ui.main.fragment;

public final class HomeFragmentTask implements Runnable {
    public final int action;
    public final HomeFragment fragment;

    public HomeFragmentTask(HomeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // 0 selects the first helper; any other value runs the second.
        switch (this.action) {
            case 0:
                HomeFragment$initView$3.initView$lambda$3$lambda$0(this.fragment);
                return;
            default:
                HomeFragment$initView$3.initView$lambda$3$lambda$2(this.fragment);
        }
    }
}
