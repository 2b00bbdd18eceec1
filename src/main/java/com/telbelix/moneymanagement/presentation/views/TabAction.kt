/*
 * A horizontal row that inflates an icon-and-label layout into itself, fills both from XML
 * attributes when any are given, and forwards taps to a Kotlin lambda. The attributes are read
 * only once, at construction. Each call to setOnTabActionClickListener installs a new listener
 * with its own debounce state.
 */
package com.telbelix.moneymanagement.presentation.views

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.databinding.LayoutItemTabActionBinding

class TabAction @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    /**
     * Inflating with attachToParent set to true adds the inflated root as a child of this
     * LinearLayout, so the click listener below sits on that child rather than on TabAction
     * itself.
     */
    private val binding: LayoutItemTabActionBinding =
        LayoutItemTabActionBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        attrs?.let {
            // Index 0 of the TabAction styleable is read as an image resource, falling back to id
            // 0 when absent, and index 1 as the label text; apply returns the TypedArray so that
            // it can be recycled.
            context.obtainStyledAttributes(it, R.styleable.TabAction)
                .apply {
                    binding.ivTabAction.setImageResource(getResourceId(0, 0))
                    binding.tvTabAction.text = getString(1)
                }.recycle()
        }
    }

    fun setOnTabActionClickListener(listener: () -> Unit) {
        binding.root.setOnClickListener(object : View.OnClickListener {
            private var lastTimeClicked: Long = 0
            private val interval: Int = 500
            override fun onClick(v: View) {
                // Ignore clicks that follow the previous one within the interval
                if ((SystemClock.elapsedRealtime() - lastTimeClicked) < interval) {
                    return
                }
                // The time is stored only for accepted taps, so with taps at 0, 300 and 600 ms,
                // the 300 ms tap is dropped and the 600 ms tap passes; elapsedRealtime is
                // unaffected by wall-clock changes.
                lastTimeClicked = SystemClock.elapsedRealtime()
                listener.invoke()
            }
        })
    }
}
