/*
 * Runs a subclass's doInBackground on the IO dispatcher inside a main-thread scope, calling
 * onPreExecute first on the caller's thread and onPostExecute afterwards on the main thread.
 */
package videodownloader.videosaver.video.download.app

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class Asynchronous<T> {

    /**
     * Shared by every execute call on this instance; SupervisorJob keeps one failed child from
     * cancelling the scope.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    abstract fun doInBackground()

    open fun onPostExecute(result: Any?) {}

    open fun onPreExecute() {}

    /**
     * A cancelled scope starts no new coroutines, so later execute calls run only onPreExecute.
     */
    fun cancel() {
        coroutineScope.cancel()
    }

    fun execute() {
        onPreExecute()
        coroutineScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    doInBackground()
                    // doInBackground returns Unit, so onPostExecute always receives null.
                    null
                }
                withContext(Dispatchers.Main) {
                    onPostExecute(result)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    this@Asynchronous::class.java
                }
            }
        }
    }

    fun publishProgress(number: Int) {
        coroutineScope.launch {
            withContext(Dispatchers.Main) {
                this@Asynchronous::class.java
            }
        }
    }
}
