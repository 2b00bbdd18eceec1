/*
 * Tab layout whose tabs use a custom view with a title and an icon. initTabWithCustomView inflates
 * that view, tags it with its position and attaches it to the tab. updateTab finds the view by
 * that tag and rewrites only the title.
 */
package com.telbelix.moneymanagement.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.Tab
import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.databinding.IncomeSpendingTabViewBinding
import kotlin.jvm.JvmOverloads

class IncomeSpendingTabLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : TabLayout(context, attributeSet) {

    fun initTabWithCustomView(
        tab: Tab, position: Int, title: String, icon: Int = R.drawable.income_spending_tab_unselected
    ) {
        val binding = IncomeSpendingTabViewBinding.inflate(LayoutInflater.from(context))
        binding.tvTabTitle.text = title
        binding.ivTabIcon.setImageResource(icon)
        // updateTab relies on this tag; two tabs given the same position would make
        // findViewWithTag return only one.
        binding.root.tag = position
        tab.customView = binding.root
    }

    fun updateTab(title: String, position: Int) {
        // No-op when no view has this tag; the icon is left unchanged.
        val view: View? = findViewWithTag(position)
        if (view != null) {
            val bindingUpdated = IncomeSpendingTabViewBinding.bind(view)
            bindingUpdated.tvTabTitle.text = title
        }
    }
}
