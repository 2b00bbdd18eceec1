package com.telbelix.moneymanagement.presentation.screens.budgeting.favorite

import com.telbelix.moneymanagement.databinding.FragmentFavoriteBinding
import unnamed.BindingFragment

/** The favorite page of the budgeting pager (BookMarkTab.TAB_FAVORITE): its layout, with no content yet. */
class FavoriteFragment : BindingFragment<FragmentFavoriteBinding>()
