/*
 * Shows a subclass's items with synthetic rows added: a loading row after them and spacer rows
 * before and/or after, sized by topBottomInsetHeight. submit, setLoading and
 * setTopBottomInsetHeight rebuild the shown list from oldList through generateList and submitList.
 * Each commit runs commitCallback, which resumes the submit calls waiting in commitListeners.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.telbelix.moneymanagement.databinding.ItemBottomPaddingBinding
import com.telbelix.moneymanagement.databinding.ItemLoadMoreBinding
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

abstract class PaddedListAdapter<T : Any, VB : ViewBinding>(diffCallback: ItemDiffCallback<T>) : BindingListAdapter<VB>(DiffCallbackAdapter(diffCallback)) {

    companion object {
        /**
         * Reserved types for synthetic rows; subclass view types must not reuse these values.
         */
        const val TYPE_LOADING = -9999
        const val TYPE_SPACE_TOP = -9998
        const val TYPE_SPACE_BOTTOM = -9997

        /**
         * generateList acts only on these three values; any other orientation adds no spacer even
         * with a positive height.
         */
        const val ORIENTATION_INSET_TOP = 0
        const val ORIENTATION_INSET_BOTTOM = 1
        const val ORIENTATION_INSET_TOP_BOTTOM = 3
    }

    /**
     * The caller's last submitted list, without synthetic rows; null until the first submit, so
     * setLoading rebuilds nothing before then.
     */
    private var oldList: List<Any>? = null
    private var isLoading = false
    private var topBottomInsetHeight = 0
    private var insetOrientation: Int = ORIENTATION_INSET_TOP_BOTTOM
    internal val commitListeners = arrayListOf<Runnable>()

    /**
     * Any commit drains all pending listeners, so one commit also resumes submits whose own
     * submitList was made earlier.
     */
    internal val commitCallback = Runnable {
        // A resumed submit may add its listener at once, so the pending ones are taken out first.
        val listeners = commitListeners.toList()
        commitListeners.clear()
        listeners.forEach(Runnable::run)
    }

    /**
     * 获取列表项类型
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is LoadingItem -> TYPE_LOADING
            is TopSpaceItem -> TYPE_SPACE_TOP
            is BottomSpaceItem -> TYPE_SPACE_BOTTOM
            else -> getBindingViewType(position)
        }
    }

    /**
     * 绑定列表项
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BindingViewHolder<ViewBinding>, position: Int) {
        // Loading rows need no binding; spacer rows, top or bottom, share ItemBottomPaddingBinding
        // and get the current inset height.
        when (holder.binding) {
            is ItemLoadMoreBinding -> Unit
            is ItemBottomPaddingBinding -> {
                holder.binding.view.apply {
                    layoutParams.height = topBottomInsetHeight
                    // Reassigning layoutParams makes the view request a new layout; changing
                    // height on the existing object alone would not.
                    layoutParams = layoutParams
                }
            }
            else -> onBind(holder.binding as VB, position)
        }
    }

    /**
     * 绑定列表项
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BindingViewHolder<ViewBinding>, position: Int, payloads: MutableList<Any>) {
        when (holder.binding) {
            is ItemLoadMoreBinding -> Unit
            is ItemBottomPaddingBinding -> {
                holder.binding.view.apply {
                    layoutParams.height = topBottomInsetHeight
                    layoutParams = layoutParams
                }
            }
            else -> onBind(holder.binding as VB, position, payloads)
        }
    }

    /**
     * 创建列表项
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewBinding> {
        return when (viewType) {
            // Calls the binding's static inflate by reflection with attachToParent false; the !!
            // throws if the result is null.
            TYPE_LOADING -> ItemLoadMoreBinding::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java).invoke(null, LayoutInflater.from(parent.context), parent, false).let(ItemLoadMoreBinding::class.java::cast)?.let(::BindingViewHolder)!!
            TYPE_SPACE_TOP -> ItemBottomPaddingBinding::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java).invoke(null, LayoutInflater.from(parent.context), parent, false).let(ItemBottomPaddingBinding::class.java::cast)?.let(::BindingViewHolder)!!
            TYPE_SPACE_BOTTOM -> ItemBottomPaddingBinding::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java).invoke(null, LayoutInflater.from(parent.context), parent, false).let(ItemBottomPaddingBinding::class.java::cast)?.let(::BindingViewHolder)!!
            else -> BindingViewHolder(getBinding(parent, viewType))
        }
    }

    /**
     * 设置是否加载中
     */
    fun setLoading(isLoading: Boolean) {
        // Only a real change rebuilds, and only once a non-empty list exists; otherwise the flag
        // is just stored for the next submit.
        if (this.isLoading != isLoading) {
            this.isLoading = isLoading
            oldList?.takeIf(List<*>::isNotEmpty)?.also {
                submitList(generateList(), Runnable {
                    commitCallback.run()
                })
            }
        }
    }

    /**
     * 设置顶部和底部补齐高度
     */
    fun setTopBottomInsetHeight(insetOrientation: Int = ORIENTATION_INSET_BOTTOM, bottom: Int) {
        // Only a new height triggers a rebuild, which runs even before any submit and then yields
        // an empty list; the orientation is stored with it.
        if (this.topBottomInsetHeight != bottom) {
            this.insetOrientation = insetOrientation
            this.topBottomInsetHeight = bottom
            submitList(generateList(), Runnable {
                commitCallback.run()
            })
        }
    }

    /**
     * 提交列表
     */
    suspend fun submit(list: List<Any>) {
        // Suspends until the list is committed; a list equal by == to the stored one resumes at
        // once without resubmitting, so the synthetic rows are not rebuilt.
        return suspendCancellableCoroutine { continuation ->
            if (this.oldList == list) {
                continuation.resume(Unit)
            } else {
                this.oldList = list
                val listener = Runnable {
                    continuation.resume(Unit)
                }
                commitListeners.add(listener)
                // Cancelled waits are dropped so a later commit does not resume a cancelled
                // continuation.
                continuation.invokeOnCancellation {
                    commitListeners.remove(listener)
                }
                submitList(generateList(), Runnable {
                    commitCallback.run()
                })
            }
        }
    }

    /**
     * 生成列表
     */
    private fun generateList(): ArrayList<Any> {
        // Example: items [a, b], loading on, height 24 with ORIENTATION_INSET_TOP_BOTTOM gives
        // [TopSpaceItem, a, b, LoadingItem, BottomSpaceItem]; an empty or null list gives no
        // synthetic rows at all.
        return arrayListOf<Any>().apply {
            oldList?.also { list ->
                addAll(list)
                if (list.isNotEmpty()) {
                    if (isLoading) {
                        add(LoadingItem)
                    }
                    if (topBottomInsetHeight > 0) {
                        when (insetOrientation) {
                            ORIENTATION_INSET_TOP -> add(0, TopSpaceItem)
                            ORIENTATION_INSET_BOTTOM -> add(BottomSpaceItem)
                            ORIENTATION_INSET_TOP_BOTTOM -> {
                                add(0, TopSpaceItem)
                                add(BottomSpaceItem)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取绑定视图类型
     */
    abstract fun getBindingViewType(position: Int): Int

}
