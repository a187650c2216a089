/*
 * Defines a no-argument callback lambda whose body does nothing.
 */
package videodownloader.videosaver.video.download.ui.main.fragment

 val OnDownloadCallback = {

}
