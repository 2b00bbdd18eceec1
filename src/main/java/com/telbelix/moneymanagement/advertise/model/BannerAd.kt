package com.telbelix.moneymanagement.advertise.model

/** A banner-ad row in a list; the row loads its own ad when bound. */
object BannerAd
