/*
 * Wraps a plain Kotlin function as a LiveData Observer and passes each changed value straight to
 * it.
 */
package videodownloader.videosaver.video.download.ui.main.fragment

import androidx.lifecycle.Observer

private class LifecycleObserverAdapter<T>(
    private val function: (T) -> Unit
) : Observer<T> {

    override fun onChanged(value: T) {
        function(value)

    }
}
