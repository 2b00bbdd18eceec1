/*
 * Gives a dialog fragment a typed view binding that lives from onCreateView to onDestroyView. It
 * then runs the initView and initData hooks, in that order, once the view exists.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

open class ViewBindingFragment<VB : ViewBinding> : DialogFragment() {
    private var _binding: VB? = null
    val binding: VB
        get() = _binding
            ?: throw RuntimeException("Should only use binding after onCreateView and before onDestroyView")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // ViewBindingUtil picks the binding class from this fragment and inflates it into the
        // container.
        _binding = ViewBindingUtil.inflate(ViewBindingUtil.getBindingClass(this), inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that the fragment holds no views after they are destroyed. Reading binding
        // throws until the next onCreateView.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    open fun initData() {
        // override this if needed
    }

    open fun initView() {
        // override this if needed
    }
}
