/*
 * Shows the months of the date popup in a RecyclerView and highlights the one whose monthYear
 * equals the selected date. Items arrive through ListAdapter.submitList and are diffed by id with
 * datePopupDiffUtil. Each bound row gets a throttled click listener that hands its IncomeDate to
 * onClickDate. The selected date is set separately with setCurrentSelectedDate and is read only
 * when a row is bound.
 */
package com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.datepopup

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.databinding.ItemDateBinding
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeDate

class DatePopupAdapter(
    private val onClickDate: (IncomeDate) -> Unit
) : ListAdapter<IncomeDate, DatePopupAdapter.DatePopupViewHolder>(datePopupDiffUtil) {

    private var currentSelectedDate: String = ""

    /**
     * Rows already on screen keep their look until they are bound again, since this setter does
     * not notify the adapter.
     */
    fun setCurrentSelectedDate(currentSelectedDate: String) {
        this.currentSelectedDate = currentSelectedDate
    }

    inner class DatePopupViewHolder(private val itemDateBinding: ItemDateBinding) :
        RecyclerView.ViewHolder(itemDateBinding.root) {

        fun setData(incomeDate: IncomeDate) {
            with(itemDateBinding) {
                val context = root.context
                val isSelected = incomeDate.monthYear == currentSelectedDate
                
                containerDate.background = ContextCompat.getDrawable(
                    context,
                    if (isSelected) R.drawable.shape_date_popup_selected
                    else R.drawable.shape_date_popup_not_selected
                )
                
                val textColor = context.getColor(
                    if (isSelected) R.color.primary_color else R.color.text_sub
                )
                tvDate.setTextColor(textColor)
                tvDate.text = incomeDate.monthYear

                val interval = 500
                // Ignores clicks that follow the previous one within the interval (ms)
                containerDate.setOnClickListener(object : View.OnClickListener {
                    // Each bind builds a new listener, so the throttle starts fresh for every
                    // rebound row.
                    private var lastTimeClicked: Long = 0

                    override fun onClick(v: View) {
                        if (SystemClock.elapsedRealtime() - lastTimeClicked < interval) {
                            return
                        }
                        // Only accepted clicks move the mark: for clicks at 1000 and 1300 ms the
                        // second is dropped (300 < 500), and one at 1600 ms passes (600 ms after
                        // the 1000 ms click).
                        lastTimeClicked = SystemClock.elapsedRealtime()
                        onClickDate(incomeDate)
                    }
                })
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DatePopupViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemDateBinding.inflate(inflater, parent, false)
        return DatePopupViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DatePopupViewHolder, position: Int) {
        holder.setData(getItem(position))
    }
}

val datePopupDiffUtil = object : DiffUtil.ItemCallback<IncomeDate>() {
    override fun areItemsTheSame(oldItem: IncomeDate, newItem: IncomeDate): Boolean {
        return oldItem.id == newItem.id
    }

    // Rows match by id alone, so a date whose monthYear changes while keeping its id is not
    // redrawn by a list update.
    override fun areContentsTheSame(oldItem: IncomeDate, newItem: IncomeDate): Boolean {
        return oldItem.id == newItem.id
    }

    override fun getChangePayload(oldItem: IncomeDate, newItem: IncomeDate): Boolean {
        return true
    }
}
