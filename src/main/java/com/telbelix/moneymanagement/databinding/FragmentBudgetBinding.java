/*
 * Wraps the views of the fragment_budget layout in one object with a field per view, so a caller
 * reaches the save card, the two inputs, the header text and two plain views without repeated
 * lookups. Callers get an instance from either inflate overload, and the one-argument form
 * delegates with no parent. inflate builds the view tree, optionally adds it to the parent,
 * fetches each child by id in a fixed order, and stops with the resource name of the first one it
 * cannot find. getRoot hands back the layout root for display.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telbelix.moneymanagement.R;

import androidx.viewbinding.ViewBinding;
import unnamed.ContextUtils;

public final class FragmentBudgetBinding implements ViewBinding {

    /**
     * Layout root, and what getRoot returns; inflate casts the inflated root to this type, so the
     * layout's top element must be a ConstraintLayout or a ClassCastException follows.
     */
    @NonNull public final ConstraintLayout root;

    @NonNull public final TextView saveCard;

    @NonNull public final EditText budgetInput;

    @NonNull public final EditText descriptionInput;

    @NonNull public final TextView titleHeader;

    @NonNull public final View view;

    @NonNull public final View viewHeader;

    public FragmentBudgetBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextView saveCard,
            @NonNull EditText budgetInput,
            @NonNull EditText descriptionInput,
            @NonNull TextView titleHeader,
            @NonNull View view,
            @NonNull View viewHeader) {
        this.root = root;
        this.saveCard = saveCard;
        this.budgetInput = budgetInput;
        this.descriptionInput = descriptionInput;
        this.titleHeader = titleHeader;
        this.view = view;
        this.viewHeader = viewHeader;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentBudgetBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attachment, so the root gets no parent-derived layout params and
        // the caller must place it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBudgetBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params for the root from parent
        // without adding it; the add happens below only on request. When attachToParent is true,
        // parent must not be null, or addView throws.
        View rootView = inflater.inflate(R.layout.fragment_budget, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.cv_save;
            // The cast assumes the view under cv_save is a TextView; a different widget type there
            // throws ClassCastException before the null check is reached.
            TextView saveCard = (TextView) ContextUtils.findChildViewById(R.id.cv_save, rootView);
            if (saveCard == null) {
                break missingId;
            }

            id = R.id.edt_budget;
            EditText budgetInput = (EditText) ContextUtils.findChildViewById(R.id.edt_budget, rootView);
            if (budgetInput == null) {
                break missingId;
            }

            id = R.id.edt_description;
            EditText descriptionInput = (EditText) ContextUtils.findChildViewById(R.id.edt_description, rootView);
            if (descriptionInput == null) {
                break missingId;
            }

            id = R.id.tv_title_header;
            TextView titleHeader = (TextView) ContextUtils.findChildViewById(R.id.tv_title_header, rootView);
            if (titleHeader == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ContextUtils.findChildViewById(R.id.view, rootView);
            if (view == null) {
                break missingId;
            }

            id = R.id.view_header;
            View viewHeader = ContextUtils.findChildViewById(R.id.view_header, rootView);
            if (viewHeader == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed; returning here skips the throw that
            // follows the block.
            return new FragmentBudgetBinding((ConstraintLayout) rootView, saveCard, budgetInput,
                    descriptionInput, titleHeader, view, viewHeader);
        }
        // id still holds the lookup that failed: a missing edt_description yields a name in the
        // form package:id/edt_description in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
