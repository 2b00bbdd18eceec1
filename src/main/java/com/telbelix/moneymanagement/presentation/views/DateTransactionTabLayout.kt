/*
 * Tab layout whose tabs use a custom view showing a day-and-month label. initTabWithCustomView
 * builds that view, formats the label and tags the view with its position. updateTab later uses
 * the tag to find that view and rewrite its text.
 */
package com.telbelix.moneymanagement.presentation.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.Tab
import com.telbelix.moneymanagement.databinding.TransactionTabViewBinding
import kotlin.jvm.JvmOverloads

class DateTransactionTabLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : TabLayout(context, attributeSet) {

    @SuppressLint
    fun initTabWithCustomView(tab: Tab, position: Int, title: String) {
        val binding = TransactionTabViewBinding.inflate(LayoutInflater.from(context))
        // Expects "day/month"; for example "5/Jan" becomes "05\nJan". A title without "/" throws
        // on parts[1], and a non-numeric day throws NumberFormatException.
        val parts = title.split("/")
        val month = parts[1]
        val day = parts[0].toInt()
        val titleFormat = (if (day < 10) "0$day" else "$day") + "\n" + month
        binding.tvTabTitle.text = titleFormat
        // The position tag is the only link updateTab uses to locate this view again.
        binding.root.tag = position
        tab.customView = binding.root
    }

    fun updateTab(position: Int, title: String, tabSelected: Boolean) {
        // Does nothing when no view carries this tag; the new title is written as given, without
        // the zero-padding and line break.
        val view: View? = findViewWithTag(position)
        if (view != null) {
            val bindingUpdated = TransactionTabViewBinding.bind(view)
            bindingUpdated.tvTabTitle.text = title
        }
    }
}
