/*
 * Collects one ItemFile into a shared list for a waiting thread. On each call it stamps the item
 * with the id, file and name the caller supplied, then adds it and releases the latch.
 */
package videodownloader.videosaver.video.download.ui.main.locked

import android.util.Log
import java.io.File
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref
import videodownloader.videosaver.video.download.model.ItemFile

class LockedVideoFileCallback(private val idRef: Ref.IntRef, private val targetFile: File,private val list:MutableList<ItemFile>,private val latch : CountDownLatch) :
    Function1<ItemFile, Unit> {
    override fun invoke(it: ItemFile) {
        Log.d("TestVideo", "Download: $it")
        // The id is read from the IntRef when the callback runs, not when it is built, so later
        // changes by the caller are picked up.
        it.id = idRef.element
        it.file = targetFile
        it.isSelected = false
        it.fileName = targetFile.name
        list.add(it)
        // The count drops only after the add, so a thread woken from await already sees the item
        // in the list.
        latch.countDown()
    }
}
