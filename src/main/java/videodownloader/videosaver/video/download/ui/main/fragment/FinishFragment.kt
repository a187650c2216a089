/*
 * Shows the finished videos in two lists that both get their items from dataModel.listVideoQuery:
 * a plain list whose item sheet offers delete, share, rename and move to a private folder, and a
 * selection list that keeps picked items in listSelectedVideo and posts them to
 * dataModel.listSelectVideo. Deleting and renaming call File directly on older Android or for
 * files MediaStore has no row for. Otherwise they go through the ContentResolver and ask the user
 * for consent through two IntentSender launchers. The consent result comes back later in a
 * launcher callback, so the item, its index, the new name and the source and target files are
 * stored in fields before the request and read back there. Both launchers are assigned in
 * initView, so rename and deleteFileItem must not run before it.
 */
package videodownloader.videosaver.video.download.ui.main.fragment

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.app.RecoverableSecurityException
import android.content.ContentUris
import android.content.Context
import android.content.IntentFilter
import android.content.IntentSender
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import videodownloader.videosaver.video.download.R
import videodownloader.videosaver.video.download.adapter.FinishType
import videodownloader.videosaver.video.download.adapter.FinishedAdapter
import videodownloader.videosaver.video.download.adapter.OnFinishedItemListener
import videodownloader.videosaver.video.download.app.dataModel
import videodownloader.videosaver.video.download.app.isSetupPass
import videodownloader.videosaver.video.download.app.setToast
import videodownloader.videosaver.video.download.base.BaseFragment
import videodownloader.videosaver.video.download.base.click
import videodownloader.videosaver.video.download.base.gone
import videodownloader.videosaver.video.download.base.launchActivity
import videodownloader.videosaver.video.download.base.visible
import videodownloader.videosaver.video.download.databinding.FragmentFinishBinding
import videodownloader.videosaver.video.download.dialog.BottomSheetModify
import videodownloader.videosaver.video.download.dialog.DialogDeleteFile
import videodownloader.videosaver.video.download.dialog.DialogMovePrivate
import videodownloader.videosaver.video.download.dialog.DialogRenameFile
import videodownloader.videosaver.video.download.dialog.EventHandler
import videodownloader.videosaver.video.download.dialog.ModifyType
import videodownloader.videosaver.video.download.dialog.OnModifyListener
import videodownloader.videosaver.video.download.model.ItemFile
import videodownloader.videosaver.video.download.ui.main.MainActivity.Companion.QueryAllVideo
import videodownloader.videosaver.video.download.ui.main.VideoPlayerActivity
import videodownloader.videosaver.video.download.ui.main.locked.EnterPinActivity
import videodownloader.videosaver.video.download.ui.main.locked.SetPinActivity
import videodownloader.videosaver.video.download.utils.freeFile
import videodownloader.videosaver.video.download.utils.logEvent
import videodownloader.videosaver.video.download.utils.shareFile

/**
 * The mutable fields below are shared between the item listeners and the launcher callbacks, and
 * both run on the main thread.
 */
class FinishFragment : BaseFragment<FragmentFinishBinding>() {
    /**
     * Items picked in selection mode. This same ArrayList instance is posted to
     * dataModel.listSelectVideo, and it is cleared whenever a non-empty query result arrives.
     */
    private var listSelectedVideo = ArrayList<ItemFile>()
    /**
     * Adapter for rcvListItem in DEFAULT mode. It gets the same list as modifyAdapter, so the two
     * share their ItemFile objects. It stays null until initView.
     */
    var finishedAdapter: FinishedAdapter? = null
    /**
     * Adapter for rcvListSelect in SELECT mode. It stays null until initView assigns it.
     */
    var modifyAdapter: FinishedAdapter? = null
    /**
     * Drives the select-all icon. It is updated with postValue, so value only changes once the
     * main loop runs the post.
     */
    private var isSelectAll = MutableLiveData(false)
    /**
     * Posted true after a delete the user approved. Its observer runs QueryAllVideo every time it
     * emits true.
     */
    val isDeleteSuccess = MutableLiveData(false)
    /**
     * Launched only by requestRenamePermission. It must be assigned in initView before any
     * scoped-storage rename.
     */
    private lateinit var renamePermissionLauncher: ActivityResultLauncher<IntentSenderRequest>
    /**
     * Launched by deleteFileItem when the system asks for user consent. It is assigned in
     * initView.
     */
    lateinit var deleteRequestLauncher: ActivityResultLauncher<IntentSenderRequest>

    /**
     * Source and target of the last rename, both set by rename before either path runs. After a
     * successful rename, toFile becomes the item's file.
     */
    var fromFile: File? = null
    var toFile: File? = null

    /**
     * Row position passed to onModify. It is -1 until an item's sheet has been opened, and
     * renamePermissionLauncher refreshes this row.
     */
    private var indexSelected = -1
    /**
     * Item whose sheet was last opened. Both launcher callbacks dereference it with !!, so a
     * consent result needs it to be set.
     */
    var currentFileSelected: ItemFile? = null
    private var fileUri: Uri? = null
    /**
     * Name stored by rename so that renamePermissionLauncher can apply it once consent is given.
     */
    private var newName =""
    private val REQUEST_CODE_PERMISSIONS = 1001
    /**
     * Set to "Delete" or "Lock" by the sheet actions.
     */
    var type = "Delete"

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        saveInstanceState: Bundle?
    ): FragmentFinishBinding {
        // Inflated without the container, so the root view is not given layout params from a
        // parent.
        return FragmentFinishBinding.inflate(inflater)
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
            val filter = IntentFilter().apply {
                addAction(KEY_VIDEO_RENAMED)
                addAction(KEY_VIDEO_DELETED)
            }
        logEvent(requireContext(), "finished_view")
        // The spinner shown here is hidden again when listVideoQuery delivers a list or when the
        // list is scrolled.
        if (checkGrantedFile) {
            visible(binding.progressLoad)
        } else {
            gone(binding.progressLoad)
        }

        // Every post hands over the same ArrayList. LiveData still notifies on each post, so the
        // count follows every add, remove or clear.
        dataModel.listSelectVideo.observe(viewLifecycleOwner){
            binding.tvCountSize.text = "${getString(R.string.selected)} ${it.size}"
        }

        // On RESULT_OK the user has allowed the delete that first failed with
        // RecoverableSecurityException, so the file remembered in fileDelete is deleted again.
        deleteRequestLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartIntentSenderForResult()
            ) { result ->
                if (result.resultCode == RESULT_OK) {
                    // Nothing happens if no delete request was recorded.
                    val fileToDelete = fileDelete ?: return@registerForActivityResult

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // This is the second attempt, made with consent. The state is only logged:
                        // isDeleteSuccess is posted and currentFileSelected is removed from both
                        // adapters whatever the state is.
                        deleteFileItem(fileToDelete){
                            Log.d("TAG", it.toString())
                            isDeleteSuccess.postValue(true)

                            if(currentFileSelected != null){
                                finishedAdapter?.removeItem(currentFileSelected!!)
                                modifyAdapter?.removeItem(currentFileSelected!!)
                            }
                        }
                    } else {
                        try {

                            val file = File(fileToDelete.path?.let { File(it).toString() })

                            // Only a file that still exists is deleted. A missing file gives the
                            // cant_delete_now message instead.
                            val message = if (file.exists()) {
                                file.delete()
                                finishedAdapter?.removeItem(currentFileSelected!!)
                                modifyAdapter?.removeItem(currentFileSelected!!)
                                getString(R.string.video_has_been_deleted)
                            } else {
                                getString(R.string.cant_delete_now)
                            }

                            setToast(message)
                            isDeleteSuccess.postValue(true)
                        } catch (e: Exception) {
                            setToast(getString(R.string.cant_delete_now))
                        }
                    }
                } else {
                    // The user declined or dismissed the consent dialog.
                    setToast(getString(R.string.storage_permission_denied))
                }
            }

        isDeleteSuccess.observe(viewLifecycleOwner) {
            if(it){
                // Runs QueryAllVideo with the current context each time a delete is reported.
                QueryAllVideo(requireContext()).execute()
            }
        }

            finishedAdapter = FinishedAdapter(finishType = FinishType.DEFAULT,object : OnFinishedItemListener {
            override fun onPlay(data: ItemFile) {
                logEvent(requireContext(), "finished_view_video_click")
                requireActivity().launchActivity<VideoPlayerActivity>(hashMapOf<String, Any>().apply {
                    // Passes an empty path when the item has no file.
                    put("path", data.file?.absolutePath ?: "")
                })
            }

            // Stores the item and its row for the launcher callbacks, which run after this method
            // has returned.
            override fun onModify(dataFile: ItemFile, index: Int) {
                super.onModify(dataFile, index)
                currentFileSelected = dataFile
                indexSelected = index

                val file = dataFile.file

                BottomSheetModify(requireActivity(), ModifyType.DEFAULT, object : OnModifyListener {
                    override fun onDelete() {
                        logEvent(requireContext(), "finished_delete_click")
                        type = "Delete"

                        // The item's file must be non-null here.
                        DialogDeleteFile(file!!, requireContext(), object : EventHandler {
                            override fun <T : Any?> onDelete(data: T) {
                                super.onDelete(data)

                                // Below Q the path is deleted directly. A false result from delete
                                // is turned into an IOException, so a failure shares the toast
                                // path and the return skips removing the item from the adapters.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                    try {
                                        // Đối với Android 9 trở xuống
                                        if (!file.delete()) throw IOException("not deleted: $file")
                                        setToast(getString(R.string.video_has_been_deleted))
                                    } catch (e: IOException) {
                                        setToast(getString(R.string.cant_delete_now))
                                        return
                                    }
                                    finishedAdapter?.removeItem(dataFile)
                                    modifyAdapter?.removeItem(dataFile)
                                } else {
                                    // On Q and later the callback fires only if no consent was
                                    // needed. When consent is needed, deleteRequestLauncher
                                    // finishes the delete and removes currentFileSelected, which
                                    // is this same dataFile.
                                    deleteFileItem(file) { state ->
                                        val msgId = if (state == 1) {
                                            finishedAdapter?.removeItem(dataFile)
                                            modifyAdapter?.removeItem(dataFile)
                                            R.string.video_has_been_deleted
                                        } else {
                                            R.string.cant_delete_now
                                        }
                                        setToast(getString(msgId))
                                    }

                                }



                            }

                        }).show()
                    }

                    override fun onShare() {
                        logEvent(requireContext(), "finished_share_click")
                        // The item's file must be non-null.
                        shareFile(file!!, requireContext())
                    }

                    override fun onRename() {
                        super.onRename()
                        logEvent(requireContext(), "finished_rename_click")

                        // The dialog is prefilled with the current file name, or an empty string
                        // when there is no file.
                        DialogRenameFile(requireActivity(), file?.name.orEmpty(), object : EventHandler {
                            override fun <T> onRename(newName: String) {
                                // This callback runs only on the legacy path. The scoped path
                                // continues in renamePermissionLauncher, using the index and item
                                // stored by onModify. State 0 (empty name) and state -1 both show
                                // rename_faild.
                                rename(file!!, newName) { state ->
                                    if (state == 1) {
                                        // Both adapters update the same dataFile object at the
                                        // same index, because they were given the same list.
                                        finishedAdapter?.let { adapter ->
                                            dataFile.fileName = newName
                                            dataFile.file = toFile
                                            adapter.changeItemWithPos(index, dataFile)
                                        }

                                        modifyAdapter?.let { adapter ->
                                            dataFile.fileName = newName
                                            dataFile.file = toFile
                                            adapter.changeItemWithPos(index, dataFile)
                                        }
                                    } else {
                                        setToast(getString(R.string.rename_faild))
                                    }

                                }
                            }

                        }).show()
                    }

                    override fun onLock() {
                        logEvent(requireContext(), "finished_lock_click")

                        // The lambda runs when the user confirms the move.
                        DialogMovePrivate(requireContext()) {
                            type = "Lock"

                            // QueryAllVideo runs for any value passed to onData.
                            moveVideoToPrivateFolder(requireContext(), file?.absolutePath) {
                                QueryAllVideo(requireContext()).execute()
                            }

                        }.show()

                    }

                }).show(requireActivity().supportFragmentManager, "Tag")
            }
        })

            modifyAdapter = FinishedAdapter(finishType = FinishType.SELECT, object : OnFinishedItemListener {
            override fun onPlay(data: ItemFile) {
                requireActivity().launchActivity<VideoPlayerActivity>(hashMapOf<String, Any>().apply {
                    // The item's file must be non-null here.
                    put("path", data.file!!.absolutePath)
                })
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onRemove(data: ItemFile, index: Int) {
                super.onRemove(data, index)
                // Removes the first element equal to data and clears its flag, then redraws its
                // row.
                listSelectedVideo.remove(data)
                data.isSelected = false
                modifyAdapter?.changeItemWithPos(index, data)

                // For example, with 3 items and 3 selected, removing one compares 3 with 2 and
                // posts false. A null item list compares null with an Int, which also gives false.
                isSelectAll.postValue(modifyAdapter?.items?.size == listSelectedVideo.size)

                dataModel.listSelectVideo.postValue(listSelectedVideo)
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onSelect(data: ItemFile, index: Int) {
                super.onSelect(data, index)
                // Adds the item and publishes the grown list so the count label updates.
                listSelectedVideo.add(data)
                dataModel.listSelectVideo.postValue(listSelectedVideo)

                data.isSelected = true
                modifyAdapter?.changeItemWithPos(index, data)

                // For example, with 3 items, selecting the third one makes 3 equal 3, so true is
                // posted and the deselect-all icon appears.
                isSelectAll.postValue(modifyAdapter?.items?.size == listSelectedVideo.size)
            }
        })

        isSelectAll.observe(viewLifecycleOwner) { isSelectedAll ->
            binding.icSelectModify.setImageResource(
                if (isSelectedAll) R.drawable.ic_deselect_all_finish else R.drawable.ic_select_all_finish
            )
        }

        // A null value is ignored. An empty list forces the default layout and hides select-all,
        // because there is nothing to select.
        dataModel.listVideoQuery.observe(viewLifecycleOwner) { items ->
            if (items != null) {
                if (items.isEmpty()) {
                    gone(binding.progressLoad)
                    visible(binding.layoutDefaults)
                    gone(binding.layoutModify)
                    gone(binding.rcvListItem)
                    visible(binding.llNoData)
                    gone(binding.icSelectAll)
                } else {
                    gone(binding.progressLoad)
                    gone(binding.llNoData)
                    visible(binding.icSelectAll)
                    visible(binding.rcvListItem)
                    // A new result resets the selection, and both adapters get the same list.
                    listSelectedVideo.clear()
                    finishedAdapter?.submitList(items)
                    modifyAdapter?.submitList(items)
                }
            }
        }

            binding.rcvListItem.adapter = finishedAdapter
            // Any scroll hides the loading spinner.
            binding.rcvListItem.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    gone(binding.progressLoad)
                }
            })
            binding.rcvListSelect.adapter = modifyAdapter


        // On RESULT_OK the app now has write access to the file, so the rename is done on disk,
        // and then the stored row is refreshed in both adapters.
        renamePermissionLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                // The fields are copied into locals because a mutable property cannot be
                // smart-cast after its null check.
                val fromFile = fromFile
                if (fromFile != null) {
                    // rename sets toFile together with fromFile, so toFile is non-null whenever
                    // fromFile is.
                    val toFile = toFile!!
                    if (!fromFile.renameTo(toFile)) {
                        setToast(getString(R.string.rename_faild))
                        return@registerForActivityResult
                    }
                }

                // Applies newName and toFile to the item stored by onModify, at the row stored by
                // onModify.
                finishedAdapter?.let {
                    val index = indexSelected
                    val dataFile = currentFileSelected!!

                    dataFile.fileName = newName
                    dataFile.file = toFile
                    finishedAdapter?.changeItemWithPos(index, dataFile)

                }

                modifyAdapter?.let {
                    val index = indexSelected
                    val dataFile = currentFileSelected!!

                    dataFile.fileName = newName
                    dataFile.file = toFile
                    modifyAdapter?.changeItemWithPos(index, dataFile)
                }

                } else {
                    // The user refused write access.
                    Toast.makeText(
                        requireActivity(),
                        getString(R.string.rename_faild),
                        Toast.LENGTH_SHORT
                    ).show()
                }
        }

    }



    override fun onClick() {
        click(binding.icLockFolder) {
            logEvent(requireContext(), "finished_move_to_private_folder_click")

            // Without a saved PIN the user is sent to create one. With a PIN, they must enter it.
            if (!isSetupPass) {
                requireActivity().launchActivity<SetPinActivity> { }
            } else {
                requireActivity().launchActivity<EnterPinActivity> { }
            }

        }

        // Switches to selection mode and leaves the current selection as it is.
        binding.icSelectAll.setOnClickListener {
            gone(binding.layoutDefaults)
            visible(binding.layoutModify)

        }

        // Leaves selection mode and drops every selection mark.
        click(binding.icCloseSelectAll) {
            visible(binding.layoutDefaults)
            gone(binding.layoutModify)

            listSelectedVideo.clear()

            // Posted false so that the icon shows select-all again.
            isSelectAll.postValue(false)

            // The list is copied, but the ItemFile objects are shared, so clearing `isSelected` also
            // resets them in the adapter's current items.
            val data =  modifyAdapter?.items?.toMutableList() ?: mutableListOf()

            data.forEach {
                it.isSelected = false
            }

            modifyAdapter?.submitList(data)

            logEvent(requireContext(), "finished_view_video_back_click")

            // A new empty list is posted here rather than listSelectedVideo. Later selections post
            // listSelectedVideo again.
            dataModel.listSelectVideo.postValue(ArrayList())
        }

        // Toggles between selecting every item and clearing the selection, depending on
        // isSelectAll.
        click(binding.icSelectModify) {
            logEvent(requireContext(), "finished_select_click")
            // The field starts as false. A null value would take the clearing branch.
            if (isSelectAll.value == false) {
                listSelectedVideo.clear()
                // Copies all of the adapter's items, or none when the adapter has no items.
                listSelectedVideo.addAll(
                    if (modifyAdapter?.items != null ) modifyAdapter?.items!! else mutableListOf()
                )
                listSelectedVideo.forEach {
                    it.isSelected = true
                }

                isSelectAll.postValue(true)
                // The adapter is given listSelectedVideo itself, with every item marked.
                modifyAdapter?.submitList(listSelectedVideo )
            }else{
                listSelectedVideo.clear()
                isSelectAll.postValue(false)
                // Clears the flags on the query's items, which are the objects both adapters were
                // given.
                dataModel.listVideoQuery.value?.forEach {
                    it.isSelected = false
                }
                modifyAdapter?.submitList( dataModel.listVideoQuery.value ?:  mutableListOf())
            }

            // After the clearing branch this posts an empty list, so the count shows 0.
            dataModel.listSelectVideo.postValue(listSelectedVideo)
        }

    }

    /**
     * Only direct children of the root that are TextViews are redrawn. Nested views are not
     * visited.
     */
    override fun reInitText() {
        for (i in 0 until binding.root.childCount) {
            val child = binding.root.getChildAt(i) as? TextView
            child?.apply {
                invalidate()
                postInvalidate()
            }
        }
    }

    /**
     * Up to Q, or for a file that MediaStore does not index (the app's own download folder), the
     * file is renamed at once and the callback gets 1 or -1. Otherwise a MediaStore write request
     * is launched and the callback is never called; renamePermissionLauncher finishes the job. A
     * null or empty name reports 0 and touches nothing.
     */
    fun rename(file: File,newName : String?, function : (Int) -> Unit) {
        // A null or empty name reports 0 without touching the file.
        if(newName == null || newName.isEmpty()){
            function(0)
            return
        }

        this.newName = newName
        val from = File(file.absolutePath)
        // The target stays in the same directory, and newName is used exactly as given, so any
        // extension must be part of it.
        val to = File(file.parent, newName)
        fromFile = from
        toFile = to
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q || getFilePathToMediaID(from.absolutePath, requireActivity()) == 0L) {
            renameFileLegacy(from, to, function)
        } else {
            renameFileScopedStorage(from, to)
        }
    }

    /**
     * Requests write access to the file's MediaStore row. The rename itself happens in
     * renamePermissionLauncher.
     */
    private fun renameFileScopedStorage(from: File, to: File) {
        val filesList = ArrayList<Uri>()
        val fileId = getFilePathToMediaID(from.absolutePath, requireActivity())
        // The _ID from the Files collection is appended to the Video collection URI, because
        // MediaStore uses one row id for both collections.
        val contentUri = ContentUris.withAppendedId(MediaStore.Video.Media.getContentUri("external"), fileId)
        filesList.add(contentUri)
        requestRenamePermission(filesList)
    }

    /**
     * Shows the success toast here and reports 1. A failure reports -1 and leaves the message to
     * the caller.
     */
    private fun renameFileLegacy(from: File, to: File,result: (Int) -> Unit) {

        val state = if (from.renameTo(to)) {
            Toast.makeText(requireActivity(), requireActivity().getString(R.string.rename_success), Toast.LENGTH_SHORT).show()
                   1
        }else -1

        result(state)


    }

    /**
     * The only caller runs above Q, which is R or later, so this check holds on every shown path.
     */
    private fun requestRenamePermission(uris: ArrayList<Uri>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // createWriteRequest returns a PendingIntent that shows the system dialog asking the
            // user to allow changes to these URIs.
            val pi = MediaStore.createWriteRequest(requireActivity().contentResolver, uris)
            try {
                val intentSender = pi.intentSender
                val intentSenderRequest = IntentSenderRequest.Builder(intentSender).build()
                renamePermissionLauncher.launch(intentSenderRequest)
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns the _ID of the first Files row whose DATA column equals filePath exactly, or 0 when
     * there is no match or no cursor. rename treats 0 as "not indexed".
     */
    @SuppressLint("Recycle")
    fun getFilePathToMediaID(filePath: String, context: Context): Long {
        var mediaId: Long = 0
        val mediaProvider = MediaStore.Files.getContentUri("external")
        val columns = arrayOf(MediaStore.Files.FileColumns._ID)
        val selection = MediaStore.Files.FileColumns.DATA + "=?"
        val selectionArgs = arrayOf(filePath)

        val cursor = context.contentResolver.query(mediaProvider, columns, selection, selectionArgs, null)
        cursor?.use {
            if (it.moveToFirst()) {
                val idColumnIndex = it.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
                mediaId = it.getLong(idColumnIndex)
            }
        }

        return mediaId
    }

    /**
     * The callback gets 1 if at least one row was deleted, and -1 if no row was deleted, no URI
     * was found or consent cannot be requested. It is not called when a consent dialog is launched
     * or when another exception occurs.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun deleteFileItem(file: File, function: (Int) -> Unit) {

        // Stored for deleteRequestLauncher, which retries with this file after consent.
        fileDelete = file

        // Tries the Video row first. If there is none, it falls back to a FileProvider URI, but
        // only for a file that exists.
        val mediaUri = getMediaStoreUri(file.absolutePath) ?: getUriFromFile(file.absolutePath)

        mediaUri?.let { uri ->
            try {
                val rowsDeleted = requireContext().contentResolver.delete(uri, null, null)
                function(if (rowsDeleted > 0) 1 else -1)
            } catch (securityException: SecurityException) {
                // Only a RecoverableSecurityException carries a user action that can ask for
                // consent. Any other SecurityException ends in the denied message.
                val recoverableSecurityException = securityException as? RecoverableSecurityException

                val intentSender = recoverableSecurityException?.userAction?.actionIntent?.intentSender

                intentSender?.let { sender ->
                    val intentSenderRequest = IntentSenderRequest.Builder(sender).build()
                    deleteRequestLauncher.launch(intentSenderRequest)
                    Log.d("TAG", "${uri.path}")
                } ?: run {
                    setToast(getString(R.string.storage_permission_denied))
                    function(-1)
                }
            } catch (e: Exception) {
                // Other exceptions are only logged, and the callback is not invoked.
                Log.e("Storage", "Error")
            }
        } ?: function(-1)
    }

    /**
     * File of the delete that is waiting for consent. It is read by deleteRequestLauncher.
     */
    private var fileDelete : File? = null

    /**
     * Looks up the Video row whose DATA column equals filePath and builds its content URI. It
     * returns null when there is no row or no cursor.
     */
    fun getMediaStoreUri(filePath: String): Uri? {
        val projection = arrayOf(MediaStore.Video.Media._ID)

        val selection = "${MediaStore.Video.Media.DATA} = ?"
        val selectionArgs = arrayOf(filePath)
        requireContext().contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
                val id = cursor.getLong(idColumn)
                return ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)
            }
        }
        return null
    }

    /**
     * Only paths containing "/storage/emulated/" are looked up in the Files collection. The URI is
     * built by appending the row id as a path segment, and it is null when no row matches.
     */
    private fun getFileContentUri(file: File, context: Context): Uri? {
        val filePath = file.absolutePath

        if (filePath.contains("/storage/emulated/")) {
            val storageVolumeUri = MediaStore.Files.getContentUri("external")

            val selection = MediaStore.Files.FileColumns.DATA + "=?"
            val selectionArgs = arrayOf(filePath)

            context.contentResolver.query(
                storageVolumeUri,
                arrayOf(MediaStore.Files.FileColumns._ID),
                selection,
                selectionArgs,
                null
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val idColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
                    val fileId = cursor.getLong(idColumnIndex)

                    return Uri.withAppendedPath(storageVolumeUri, fileId.toString())
                }
            }
        }

        return null
    }

    /**
     * The authority must match a FileProvider declared for this package, and the file must lie
     * under one of that provider's configured paths.
     */
    private fun getUriFromFile(filePath: String): Uri? {
        val file = File(filePath)
        return if (file.exists()) {
            FileProvider.getUriForFile(requireContext(),"${requireContext().packageName}.fileprovider", file)
        } else {
            null
        }
    }

    val CODE_PERMISSION_STORAGE = 4

    /**
     * Copies the file into app-internal storage under filesDir/.private_videos. A file there with
     * the same name is kept, and the copy is numbered. sourcePath must be non-null. The source is removed only after
     * the whole copy is written. The copy runs on the IO dispatcher; the rest, onData included, on
     * the main thread, while the fragment lives.
     */
    fun moveVideoToPrivateFolder(context: Context, sourcePath: String?, onData: (Int) -> Unit) {
        val sourceFile = File(sourcePath!!)
        val privateFolder = File(context.filesDir, ".private_videos")

        // mkdir creates a single level, which is enough because filesDir already exists.
        if (!privateFolder.exists()) {
            privateFolder.mkdir()
        }

        val destinationFile = freeFile(privateFolder, sourceFile.name)

        // Runs in the fragment's lifecycleScope, on the main thread, so everything outside the
        // withContext block runs there.
        lifecycleScope.launch {
        try {
            // The use blocks close both streams, even when the copy throws.
            FileInputStream(sourceFile).use { fis ->
                FileOutputStream(destinationFile).use { fos ->
                    var bytesRead: Int
                    // Reads in 1 KiB chunks, off the main thread. read returns -1 at end of
                    // stream, which ends the loop.
                    val buffer = ByteArray(1024)
                    // Only the byte loop moves to the IO dispatcher. The delete and the callbacks
                    // come back to the main thread.
                    withContext(Dispatchers.IO) {
                    while (fis.read(buffer).also { bytesRead = it } > 0) {
                        fos.write(buffer, 0, bytesRead)
                    }
                    }

                    // Below Q the source is deleted directly, and onData reports 1 or 0 depending
                    // on whether that delete succeeded.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        val deleted = sourceFile.delete()

                        if (deleted) {
                            Log.d("FileMove", "Source file deleted successfully: ${destinationFile.absolutePath}")
                            onData(1)
                        } else {
                            Log.d("FileMove", "Failed to delete the source file")
                            onData(0)
                        }

                    }else {
                        // When consent is needed, neither this callback nor onData runs here.
                        // deleteRequestLauncher finishes the delete and posts isDeleteSuccess,
                        // which runs QueryAllVideo.
                        deleteFileItem(sourceFile){

                            val idRes = if(it == 1){
                                R.string.video_has_been_move_to_private_folder
                            }else{
                                R.string.can_move_to_private_folder
                            }

                            setToast(getString(idRes
                            ))

                            // onData gets 1 in both cases, and only the toast differs.
                            onData(1)
                        }
                    }
                }
            }
        } catch (e: IOException) {
            // A read or write failure reports 0 and logs the message. The source file is not
            // deleted in this case.
            Log.e("FileMove", "Error moving file: ${e.message}")
            onData(0)
            e.printStackTrace()
        }
        }
    }




    /**
     * The two action names added to the IntentFilter built in initView.
     */
    companion object {
        val KEY_VIDEO_RENAMED = "key_video_renamed"
        val KEY_VIDEO_DELETED = "key_audio_delete"
    }

}
