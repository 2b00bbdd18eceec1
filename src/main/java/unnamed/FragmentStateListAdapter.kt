package unnamed

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.viewpager2.adapter.FragmentStateAdapter

/** Pages of a ViewPager2 built from a list: a new list is diffed with diffCallback. */
@Suppress("UNCHECKED_CAST")
abstract class FragmentStateListAdapter(fragment: Fragment, diffCallback: ItemDiffCallback<*>) : FragmentStateAdapter(fragment) {
    private val differ = AsyncListDiffer(
        AdapterListUpdateCallback(this),
        AsyncDifferConfig.Builder(DiffCallbackAdapter(diffCallback as ItemDiffCallback<Any>)).build()
    )

    fun getItem(position: Int): Any = differ.currentList[position]

    /** commitCallback runs once list is the one shown. */
    fun submitList(list: List<Any>, commitCallback: Runnable? = null) = differ.submitList(list, commitCallback)

    override fun getItemCount(): Int = differ.currentList.size
}
