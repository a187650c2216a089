package videodownloader.videosaver.video.download.base

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseAdapter<T, VB : ViewBinding>() :
    RecyclerView.Adapter<BaseAdapter<T, VB>.ViewHolder>() {
    private var binding: VB? = null
    /**
     * Single backing list for every row. items returns this same list, so callers who change
     * it must call a notify method themselves.
     */
    private val listItem = ArrayList<T>()
    var lastIndex: Int = 0
    var currentPosition = -1

    val items: ArrayList<T> get() = listItem

    /**
     * Negative positions are ignored. A position at or past the size still throws from
     * ArrayList.removeAt.
     */
    fun removeItem(pos: Int) {
        if (pos >= 0) {
            listItem.removeAt(pos)
            notifyItemRemoved(pos)
        }
    }

    fun getListItems(): List<T> {
        return listItem
    }

    inner class ViewHolder(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = createBinding(
            LayoutInflater.from(parent.context),
            parent,
            viewType
        )
        return ViewHolder(binding!!)
    }

    override fun getItemCount(): Int {
        return listItem.size
    }

    abstract fun bind(binding: VB, item: T, position: Int)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = listItem[position]
        bind(holder.binding, item, position)
    }

    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): VB

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<T>) {
        // Copies the given elements in, so later changes to the caller's list are not seen, and
        // rebinds every row.
        listItem.clear()
        listItem.addAll(list)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun removeItem(item: T) {
        // The index is read before removal so the notification names the slot the first equal
        // element occupied. The rows after it are rebound, so their clicks carry their new positions.
        val index = listItem.indexOf(item)
        listItem.remove(item)
        notifyItemRemoved(index)
        notifyItemRangeChanged(index, listItem.size - index)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addItem(item: T, position: Int) {
        // position must be in 0..size, otherwise ArrayList.add throws.
        listItem.add(position, item)
        notifyItemInserted(position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addItems(items: List<T>) {
        listItem.addAll(items)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun changeItemWithPos(pos: Int, item: T) {
        // Positions outside the list are ignored silently.
        if (pos < 0 || pos >= listItem.size) return
        listItem[pos] = item
        notifyItemChanged(pos)
    }

    // Refreshes both the previously selected row and the newly selected one
    fun setCurrentPos(pos: Int) {
        notifyItemChanged(currentPosition)
        currentPosition = pos
        notifyItemChanged(currentPosition)
    }
}
