/*
 * Shows intro slides through a RecyclerView list adapter: each item inflates an ItemSlideBinding
 * and gets its image resource and title. Diffing goes through introSliderUtil, whose two callbacks
 * both return false, so on each submitList every old item counts as removed and every new one as
 * inserted.
 */
package com.telbelix.moneymanagement.presentation.screens.first

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telbelix.moneymanagement.databinding.ItemSlideBinding
import com.telbelix.moneymanagement.presentation.screens.first.models.SliderIntro

class IntroSliderAdapter : ListAdapter<SliderIntro, IntroSliderAdapter.IntroSlideViewHolder>(
    introSliderUtil
) {
    override fun onBindViewHolder(holder: IntroSlideViewHolder, position: Int) {
        val slide = getItem(position)
        holder.bindData(slide)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IntroSlideViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view to parent itself.
        return IntroSlideViewHolder(
            ItemSlideBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class IntroSlideViewHolder(private val itemSlideBinding: ItemSlideBinding) :
        RecyclerView.ViewHolder(itemSlideBinding.root) {

        fun bindData(slider: SliderIntro) {
            itemSlideBinding.apply {
                ivSlide.setImageResource(slider.image)
                tvTitle.text = slider.title
            }
        }
    }
}

/**
 * Declared as a top-level value because the ListAdapter superclass call cannot read members of the
 * adapter being constructed.
 */
val introSliderUtil = object : DiffUtil.ItemCallback<SliderIntro>() {
    override fun areItemsTheSame(oldItem: SliderIntro, newItem: SliderIntro): Boolean {
        return false
    }

    @SuppressLint
    override fun areContentsTheSame(oldItem: SliderIntro, newItem: SliderIntro): Boolean {
        return false
    }

}
