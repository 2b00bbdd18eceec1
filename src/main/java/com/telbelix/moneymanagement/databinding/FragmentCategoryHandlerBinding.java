/*
 * Gives the category add/edit screen typed access to its title input, parent-category and
 * transaction-type selectors, save button, selected-value texts, warning text and keyboard view,
 * all taken from fragment_category_handler. inflate walks twelve ids in order, and each must be
 * present, though only eight are kept as fields alongside the root. At the first id that yields
 * null it stops and throws a NullPointerException carrying that resource's name, so every one of
 * these ids must exist in the inflated tree.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbelix.moneymanagement.R;
import com.telbelix.moneymanagement.presentation.views.insets.InsetsConstraintLayout;

import androidx.viewbinding.ViewBinding;
import unnamed.ContextUtils;

public final class FragmentCategoryHandlerBinding implements ViewBinding {

    @NonNull public final InsetsConstraintLayout root;

    @NonNull public final EditText titleInput;

    /**
     * Typed only as View, so any widget can carry iv_select_parent_category; a caller needs a cast
     * to use image-specific methods.
     */
    @NonNull public final View parentCategorySelector;

    @NonNull public final View transactionTypeSelector;

    @NonNull public final TextView saveButton;

    @NonNull public final TextView transactionTypeText;

    @NonNull public final TextView selectedParentCategory;

    @NonNull public final TextView parentCategoryWarning;

    /**
     * Found under view_keyboard as a plain View, with no widget type assumed.
     */
    @NonNull public final View keyboardView;

    public FragmentCategoryHandlerBinding(
            @NonNull InsetsConstraintLayout root,
            @NonNull EditText titleInput,
            @NonNull View parentCategorySelector,
            @NonNull View transactionTypeSelector,
            @NonNull TextView saveButton,
            @NonNull TextView transactionTypeText,
            @NonNull TextView selectedParentCategory,
            @NonNull TextView parentCategoryWarning,
            @NonNull View keyboardView) {
        this.root = root;
        this.titleInput = titleInput;
        this.parentCategorySelector = parentCategorySelector;
        this.transactionTypeSelector = transactionTypeSelector;
        this.saveButton = saveButton;
        this.transactionTypeText = transactionTypeText;
        this.selectedParentCategory = selectedParentCategory;
        this.parentCategoryWarning = parentCategoryWarning;
        this.keyboardView = keyboardView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentCategoryHandlerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the non-null parent
        // requirement of the full overload cannot be hit here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCategoryHandlerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives parent only to derive the root's layout params; whether it is
        // added depends on attachToParent, and a true flag with a null parent throws at addView.
        View rootView = inflater.inflate(R.layout.fragment_category_handler, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.edt_category_title;
            EditText titleInput = (EditText) ContextUtils.findChildViewById(R.id.edt_category_title, rootView);
            if (titleInput == null) {
                break missingId;
            }

            id = R.id.iv_category_icon;
            // Icon lookups are required too: a layout without iv_category_icon throws here, even
            // though no field holds the icon.
            ImageView ivCategoryIcon = (ImageView) ContextUtils.findChildViewById(R.id.iv_category_icon, rootView);
            if (ivCategoryIcon == null) {
                break missingId;
            }

            id = R.id.iv_parent_cateogry;
            ImageView ivParentCateogry =
                    (ImageView) ContextUtils.findChildViewById(R.id.iv_parent_cateogry, rootView);
            if (ivParentCateogry == null) {
                break missingId;
            }

            id = R.id.iv_select_parent_category;
            View parentCategorySelector =
                    ContextUtils.findChildViewById(R.id.iv_select_parent_category, rootView);
            if (parentCategorySelector == null) {
                break missingId;
            }

            id = R.id.iv_select_transaction_type;
            View transactionTypeSelector =
                    ContextUtils.findChildViewById(R.id.iv_select_transaction_type, rootView);
            if (transactionTypeSelector == null) {
                break missingId;
            }

            id = R.id.iv_transaction_type;
            ImageView ivTransactionType =
                    (ImageView) ContextUtils.findChildViewById(R.id.iv_transaction_type, rootView);
            if (ivTransactionType == null) {
                break missingId;
            }

            // The same rule holds for this label: it must be present for inflation to succeed, and
            // it is not passed to the constructor.
            id = R.id.tv_parent_category_title_top;
            TextView tvParentCategoryTitleTop =
                    (TextView) ContextUtils.findChildViewById(R.id.tv_parent_category_title_top, rootView);
            if (tvParentCategoryTitleTop == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView saveButton = (TextView) ContextUtils.findChildViewById(R.id.tv_save, rootView);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.tv_select_transaction_type;
            TextView transactionTypeText =
                    (TextView) ContextUtils.findChildViewById(R.id.tv_select_transaction_type, rootView);
            if (transactionTypeText == null) {
                break missingId;
            }

            id = R.id.tv_selected_parent_category;
            TextView selectedParentCategory =
                    (TextView) ContextUtils.findChildViewById(R.id.tv_selected_parent_category, rootView);
            if (selectedParentCategory == null) {
                break missingId;
            }

            id = R.id.tv_selected_parent_category_warning;
            TextView parentCategoryWarning =
                    (TextView) ContextUtils.findChildViewById(R.id.tv_selected_parent_category_warning, rootView);
            if (parentCategoryWarning == null) {
                break missingId;
            }

            id = R.id.view_keyboard;
            View keyboardView = ContextUtils.findChildViewById(R.id.view_keyboard, rootView);
            if (keyboardView == null) {
                break missingId;
            }

            // The root cast requires the top element of fragment_category_handler to be an
            // InsetsConstraintLayout.
            return new FragmentCategoryHandlerBinding(
                    (InsetsConstraintLayout) rootView,
                    titleInput,
                    parentCategorySelector,
                    transactionTypeSelector,
                    saveButton,
                    transactionTypeText,
                    selectedParentCategory,
                    parentCategoryWarning,
                    keyboardView);
        }
        // Uses the id of whichever lookup broke out, so a missing tv_save is reported with a name
        // in the form package:id/tv_save.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
