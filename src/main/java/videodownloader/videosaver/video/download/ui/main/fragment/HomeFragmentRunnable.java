/*
 * Runs one of two deferred HomeFragment helpers with a tag string that is captured when the
 * runnable is made.
 */
package videodownloader.videosaver.video.download.ui.main.fragment;

public final class HomeFragmentRunnable implements Runnable {
    public final int action;
    public final HomeFragment fragment;
    public final String tag;

    public HomeFragmentRunnable(HomeFragment fragment, String tag, int action) {
        this.action = action;
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public final void run() {
        // The tag is passed unchanged to either helper, and any action other than 0 takes the
        // second one.
        switch (this.action) {
            case 0:
                HomeFragment$initView$1.initView$lambda$3$lambda$0(this.fragment, this.tag);
                return;
            default:
                HomeFragment$initView$1.initView$lambda$3$lambda$2(this.fragment, this.tag);
        }
    }
}
