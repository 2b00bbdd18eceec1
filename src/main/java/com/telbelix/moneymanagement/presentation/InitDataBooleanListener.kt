/*
 * Accepts a Boolean and ignores it, so calling it has no effect.
 */
package com.telbelix.moneymanagement.presentation

class InitDataBooleanListener {
    suspend operator fun invoke(value: Boolean) {

    }
}
