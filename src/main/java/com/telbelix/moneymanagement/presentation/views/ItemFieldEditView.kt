/*
 * Declares an empty class with no members, constructor or supertype.
 */
package com.telbelix.moneymanagement.presentation.views

class ItemFieldEditView
