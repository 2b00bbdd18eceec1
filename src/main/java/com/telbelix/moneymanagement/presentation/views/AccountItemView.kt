/*
 * Custom row view that inflates an account item layout into itself and configures it from XML
 * attributes. The init block reads title, subtitle and two switch flags, then shows the subtitle
 * only when it is non-empty and shows at most one of the two switch buttons. Callers then attach a
 * debounced click handler through onClickView and read or set each switch's checked state.
 * setSubTitleTextAndColor replaces the subtitle later and applies the same empty-hides-it rule.
 */
package com.telbelix.moneymanagement.presentation.views

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.databinding.LayoutItemAccountBinding
import kotlin.jvm.JvmOverloads

class AccountItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private val binding: LayoutItemAccountBinding =
        LayoutItemAccountBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.AccountItemView)
            // Attributes are read by raw index into the styleable array, so these positions must
            // match the declared attribute order.
            val title = typedArray.getString(3)
            val subtitle = typedArray.getString(2)
            val visibleSwitchBtn = typedArray.getBoolean(0, false)
            val isLanguageSwitch = typedArray.getBoolean(1, false)
            binding.tvTitle.text = title
            binding.tvSubTitle.apply {
                text = subtitle
                isVisible = !subtitle.isNullOrEmpty()
            }
            binding.switchButtonSimple.apply {
                // When both flags are true, only the language switch shows; for example
                // visible=true with language=true hides the simple switch.
                isVisible = visibleSwitchBtn && !isLanguageSwitch
            }
            binding.switchButtonLanguage.apply {
                isVisible = isLanguageSwitch
            }
            typedArray.recycle()
        }
    }

    /**
     * Each call installs a new listener on the root view, replacing the earlier one and starting
     * with a fresh timestamp of zero.
     */
    fun onClickView(action: (view: View?) -> Unit) {
        // Ignores clicks that come within 500 ms of the previous one
        binding.root.setOnClickListener(object : OnClickListener {
            private var lastTimeClicked: Long = 0
            override fun onClick(v: View) {
                // Example: a second click 300 ms after the first returns here, and lastTimeClicked
                // is not updated, so a click at 600 ms goes through.
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) return
                lastTimeClicked = SystemClock.elapsedRealtime()
                action(v)
            }
        })
    }

    fun setEnableForSwitchButton(value: Boolean) {
        binding.root.isEnabled = value
    }

    fun isLanguageSwitchButtonChecked(): Boolean {
        return binding.switchButtonLanguage.isChecked
    }

    fun isSimpleSwitchButtonChecked(): Boolean {
        return binding.switchButtonSimple.isChecked
    }

    fun setLanguageSwitchButtonState(value: Boolean) {
        binding.switchButtonLanguage.isChecked = value
    }

    fun setSimpleSwitchButtonState(value: Boolean) {
        binding.switchButtonSimple.isChecked = value
    }

    fun setSubTitleTextAndColor(subTitle: String, @ColorInt color: Int) {
        binding.tvSubTitle.apply {
            isVisible = subTitle.isNotEmpty()
            text = subTitle
            setTextColor(color)
        }
    }
}
