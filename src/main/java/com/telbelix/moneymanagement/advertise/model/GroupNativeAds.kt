package com.telbelix.moneymanagement.advertise.model

/** A row of grouped native ads in a list; its bind fills nothing yet. */
object GroupNativeAds
