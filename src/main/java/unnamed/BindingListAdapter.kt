package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** Tells a list adapter whether two items are the same row and whether that row changed. */
typealias ItemDiffCallback<T> = DiffUtil.ItemCallback<T>

/** A row that keeps the view binding it shows. */
open class BindingViewHolder<out VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

/**
 * A list adapter whose rows are view bindings: a subclass inflates the binding of a view type and
 * fills it with the item at a position.
 */
abstract class BindingListAdapter<VB : ViewBinding>(diffCallback: ItemDiffCallback<Any>) :
    ListAdapter<Any, BindingViewHolder<ViewBinding>>(diffCallback) {

    abstract fun getBinding(parent: ViewGroup, viewType: Int): VB

    abstract fun onBind(binding: VB, position: Int)

    /** A partial rebind; by default the row is bound again in full. */
    open fun onBind(binding: VB, position: Int, payloads: MutableList<Any>) = onBind(binding, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewBinding> =
        BindingViewHolder(getBinding(parent, viewType))

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BindingViewHolder<ViewBinding>, position: Int) =
        onBind(holder.binding as VB, position)
}

/** The load-more row at the end of a padded list. */
object LoadingItem

/** The spacer row at the top of a padded list. */
object TopSpaceItem

/** The spacer row at the bottom of a padded list. */
object BottomSpaceItem

/**
 * Diffs the rows of a padded list: the loading and spacer rows match only themselves, every other
 * item is compared by callback.
 */
@Suppress("UNCHECKED_CAST")
class DiffCallbackAdapter<T : Any>(private val callback: ItemDiffCallback<T>) : ItemDiffCallback<Any>() {
    private fun isPadding(item: Any) = item === LoadingItem || item === TopSpaceItem || item === BottomSpaceItem

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        if (isPadding(oldItem) || isPadding(newItem)) oldItem === newItem
        else callback.areItemsTheSame(oldItem as T, newItem as T)

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
        if (isPadding(oldItem) || isPadding(newItem)) oldItem === newItem
        else callback.areContentsTheSame(oldItem as T, newItem as T)

    override fun getChangePayload(oldItem: Any, newItem: Any): Any? =
        if (isPadding(oldItem) || isPadding(newItem)) null
        else callback.getChangePayload(oldItem as T, newItem as T)
}
