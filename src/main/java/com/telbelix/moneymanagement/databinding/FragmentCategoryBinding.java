/*
 * Holds the category screen's root, its list and the swipe-to-refresh container, found by id after
 * inflating fragment_category. The one-argument inflate delegates to the full one, which inflates,
 * optionally attaches to parent, looks up rv_category and then srl_category, and throws naming the
 * first id not found.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telbelix.moneymanagement.R;
import com.telbelix.moneymanagement.presentation.views.insets.InsetsConstraintLayout;

import androidx.viewbinding.ViewBinding;
import unnamed.ContextUtils;

public final class FragmentCategoryBinding implements ViewBinding {

    /**
     * The inflated root is cast to InsetsConstraintLayout, so the layout's top element must be
     * that class.
     */
    @NonNull public final InsetsConstraintLayout root;

    @NonNull public final RecyclerView categoryList;

    @NonNull public final SwipeRefreshLayout refreshLayout;

    public FragmentCategoryBinding(
            @NonNull InsetsConstraintLayout root,
            @NonNull RecyclerView categoryList,
            @NonNull SwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.categoryList = categoryList;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the full overload never calls
        // addView on a null parent from here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCategoryBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.fragment_category, parent, false);
        // Attaching is done here rather than by the inflater; parent must be non-null whenever
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(rootView);
        }
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.rv_category;
            // Order matters only for the error: if both views were missing, rv_category is the one
            // reported.
            RecyclerView categoryList = (RecyclerView) ContextUtils.findChildViewById(R.id.rv_category, rootView);
            if (categoryList == null) {
                break missingId;
            }

            id = R.id.srl_category;
            SwipeRefreshLayout refreshLayout =
                    (SwipeRefreshLayout) ContextUtils.findChildViewById(R.id.srl_category, rootView);
            if (refreshLayout == null) {
                break missingId;
            }

            return new FragmentCategoryBinding(
                    (InsetsConstraintLayout) rootView, categoryList, refreshLayout);
        }
        // Builds the message from the id of the failed lookup, giving a name in the form
        // package:id/srl_category.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
