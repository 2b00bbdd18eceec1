package com.telbelix.moneymanagement.presentation.screens.networkdetector

import com.telbelix.moneymanagement.databinding.FragmentNoInternetConnectionBinding
import com.telbelix.moneymanagement.presentation.base.EzMoneyDialogFragment

/** Shown while the device is offline; the activity dismisses it when the connection returns. */
class NoInternetConnectionFragment : EzMoneyDialogFragment<FragmentNoInternetConnectionBinding>() {
    override val options = Options(fullScreen = true, cancelable = false)
}
