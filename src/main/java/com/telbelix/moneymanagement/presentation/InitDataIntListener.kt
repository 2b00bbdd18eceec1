/*
 * Accepts an Int and ignores it, so calling it has no effect.
 */
package com.telbelix.moneymanagement.presentation

class InitDataIntListener {
    suspend operator fun invoke(value: Int) {

    }
}
