/*
 * Holds a mutable user record in which every property has a default, so a User can be built with
 * no arguments.
 */
package com.telbelix.moneymanagement.presentation.screens.first.models

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * createdDate is stamped at construction as yyyyMMddHHmmss in the default locale, so a user built
 * at 14:05:09 on 3 March 2024 gets "20240303140509"; currentPoint starts at 100.0.
 */
public data class User (
    var userId: String = "",
    var userName: String = "",
    var userEmail: String = "",
    var userPassword: String = "",
    var defaultIncome: String = "0",
    var role: String = "client",
    var createdDate: String = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(
        Date()
    ),
    var lastLoginTime: String = "",
    var token: String = "",
    var currentPoint: Double = 100.0,
    var isSignUpWithAdditionLoginMethod: Boolean = false
)
