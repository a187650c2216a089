package videodownloader.videosaver.video.download.database

import androidx.room.RoomDatabase
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * What room-ktx's CoroutinesRoom.execute does for the suspend DAO methods (room-ktx is not on the
 * class path): runs the body on the database's query or transaction executor, or in place when
 * already inside a transaction.
 */
internal suspend fun <R> RoomDatabase.roomExecute(inTransaction: Boolean, body: () -> R): R {
  if (isOpen && inTransaction()) {
    return body()
  }
  val executor = if (inTransaction) transactionExecutor else queryExecutor
  return withContext(executor.asCoroutineDispatcher()) { body() }
}
