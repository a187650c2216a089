/*
 * The two kinds of tab, HOME and WEBS, that TabModel stores.
 */
package videodownloader.videosaver.video.download.database.model

enum class FragmentTag {
    HOME,
    WEBS
}
