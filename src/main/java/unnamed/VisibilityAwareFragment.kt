/*
 * Drives a separate lifecycle that is started only while the fragment is both started and not
 * hidden. It combines onStart and onStop with onHiddenChanged, and it is created with the view and
 * destroyed with it.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment

open class VisibilityAwareFragment : Fragment() {
    val visibleViewLifecycleOwner = VisibleViewLifecycleOwner()

    /**
     * This is true between onStart and onStop, so hide and show changes fire events only inside
     * that window.
     */
    private var started = false

    @CallSuper
    open fun onDisplayed() {
        visibleViewLifecycleOwner.registry.handleEvent(LifecycleEvent.ON_START)
    }

    @CallSuper
    open fun onHidden() {
        visibleViewLifecycleOwner.registry.handleEvent(LifecycleEvent.ON_STOP)
    }

    override fun onDestroyView() {
        visibleViewLifecycleOwner.registry.handleEvent(LifecycleEvent.ON_DESTROY)
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) {
            if (started) onHidden()
        } else {
            if (started) onDisplayed()
        }
    }

    override fun onStart() {
        super.onStart()
        started = true
        if (!isHidden) onDisplayed()
    }

    override fun onStop() {
        started = false
        // A hidden fragment already got onHidden, or never got onDisplayed, so no second stop is
        // sent.
        if (!isHidden) onHidden()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        visibleViewLifecycleOwner.registry.handleEvent(LifecycleEvent.ON_CREATE)
    }
}
