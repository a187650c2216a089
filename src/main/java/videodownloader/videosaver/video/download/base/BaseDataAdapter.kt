package videodownloader.videosaver.video.download.base

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Generic RecyclerView adapter that keeps its items in listData and leaves inflation and binding
 * to subclasses. onCreateViewHolder gets a binding from setBinding for each holder.
 * onBindViewHolder then looks up the item by position, and the ViewHolder calls onClick and then
 * setData with its binding and layout position. Subclasses fill listData through addListData.
 */
abstract class BaseDataAdapter<T, VB : ViewBinding> : RecyclerView.Adapter<BaseDataAdapter<T, VB>.ViewHolder>() {

    var context: Context? = null
    @JvmField protected val listData: MutableList<T> = mutableListOf()
    /**
     * Holds only the binding of the most recently created holder; each holder keeps its own
     * binding in ViewHolder.binding.
     */
    private var binding: VB? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Stays null until the first view holder is created, then tracks the latest parent's
        // context.
        context = parent.context
        val inflater = LayoutInflater.from(parent.context)
        val viewBinding = setBinding(inflater, parent, viewType)
        binding = viewBinding
        return ViewHolder(viewBinding)
    }

    abstract fun setBinding(inflater: LayoutInflater, container: ViewGroup, viewType: Int): VB

    override fun getItemCount(): Int = listData.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // RecyclerView must pass a position inside listData, otherwise the lookup throws
        // IndexOutOfBoundsException.
        val data = listData[position]
        holder.bindData(data)
    }

    /**
     * Live read-only view of the backing list, not a copy.
     */
    fun getListData(): List<T> {
        return listData
    }

    @SuppressLint("NotifyDataSetChanged")
    abstract fun addListData(newList: List<T>)

    inner class ViewHolder(val binding: VB) : RecyclerView.ViewHolder(binding.root) {

        fun bindData(data: T) {
            bindView(data)
            // The layout position is read at bind time, and onClick is wired before setData runs,
            // both with this same position.
            val positionView = layoutPosition
            setData(binding, data, positionView)
        }

        fun bindView(data: T) {
            onClick(binding, data, layoutPosition)
        }

    }

    /**
     * Does nothing by default. Overrides attach listeners here, and these are set again on every
     * bind, so a recycled row never keeps an old item's handler.
     */
    open fun onClick(binding: VB, data: T, position: Int) {

    }

    abstract fun setData(binding: VB, data: T, position: Int)
}
