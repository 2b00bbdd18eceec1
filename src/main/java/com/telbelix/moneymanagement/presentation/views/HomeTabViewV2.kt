/*
 * Bottom-tab item whose icon and title color follow its selected state. Construction reads three
 * icon resources, a title, an icon size and an icon padding from XML. It sizes and pads the icon,
 * then calls isSelected = false so the unselected look is applied at once. setSelected picks the
 * icon (with a night-mode variant for the unselected state) and the title color on every change.
 */
package com.telbelix.moneymanagement.presentation.views

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.databinding.LayoutItemHomeTabV2Binding
import kotlin.jvm.JvmOverloads

class HomeTabViewV2 @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null
) : LinearLayout(context, attr) {

    private val binding = LayoutItemHomeTabV2Binding.inflate(LayoutInflater.from(context), this, true)
    private var selectedIcon = 0
    private var unSelectedIcon = 0
    private var unSelectedDarkModeIcon = 0


    init {
        attr?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.HomeTabViewV2)

            // A resource id of 0 means the attribute was not set; setSelected later tests
            // unSelectedDarkModeIcon against this 0.
            selectedIcon = typedArray.getResourceId(R.styleable.HomeTabViewV2_selected_icon, 0)
            unSelectedIcon = typedArray.getResourceId(R.styleable.HomeTabViewV2_unselected_icon, 0)
            unSelectedDarkModeIcon =
                typedArray.getResourceId(R.styleable.HomeTabViewV2_unselected_icon_dark_mode, 0)

            val title = typedArray.getString(R.styleable.HomeTabViewV2_tab_title)

            binding.tabTitle.text = title


            // Falls back to the dp24 dimension for size and dp0 for padding when the attributes
            // are absent.
            val iconSizeInPixels =
                typedArray.getDimensionPixelSize(
                    R.styleable.HomeTabViewV2_icon_size,
                    resources.getDimensionPixelSize(R.dimen.dp24)
                )

            val iconPaddingInPixels =
                typedArray.getDimensionPixelSize(
                    R.styleable.HomeTabViewV2_icon_padding,
                    resources.getDimensionPixelSize(R.dimen.dp0)
                )

            typedArray.recycle()

            binding.tabIcon.apply {
                updateLayoutParams<ViewGroup.LayoutParams> {
                    width = iconSizeInPixels
                    height = iconSizeInPixels
                }

                setPadding(
                    iconPaddingInPixels,
                    iconPaddingInPixels,
                    iconPaddingInPixels,
                    iconPaddingInPixels
                )
            }
        }

        // Runs even without attributes, so every instance starts through setSelected(false).
        isSelected = false
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)

        // The selected icon ignores night mode. An unselected tab uses the dark icon only when one
        // was provided and the night-mode bits equal UI_MODE_NIGHT_YES; otherwise it uses the
        // regular unselected icon.
        val iconRes = if (selected) {
            selectedIcon
        } else if (unSelectedDarkModeIcon != 0 &&
            (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
        ) {
            unSelectedDarkModeIcon
        } else {
            unSelectedIcon
        }

        val tabTitleColor = if (selected) {
            context.getColor(R.color.primary_color)
        } else {
            context.getColor(R.color.text_primary)
        }

        binding.tabIcon.setImageResource(iconRes)
        binding.tabTitle.setTextColor(tabTitleColor)
    }
}
