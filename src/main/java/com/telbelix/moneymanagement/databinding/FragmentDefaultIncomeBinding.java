/*
 * Binds fragment_default_income: an empty-list image, a RecyclerView and a SwipeRefreshLayout
 * under a ConstraintLayout root. inflate looks them up in that order, returns the binding when all
 * three exist, and otherwise throws a NullPointerException with the missing resource name. It
 * mirrors the default-spending binding and differs only in layout and in the rv_ and srl_ ids.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telbelix.moneymanagement.R;

import androidx.viewbinding.ViewBinding;
import unnamed.ContextUtils;

public final class FragmentDefaultIncomeBinding implements ViewBinding {

    /**
     * Set from the inflated root, which inflate casts, so the layout's top element must be a
     * ConstraintLayout.
     */
    @NonNull public final ConstraintLayout root;

    @NonNull public final ImageView emptyListImage;

    @NonNull public final RecyclerView recyclerView;

    @NonNull public final SwipeRefreshLayout refreshLayout;

    public FragmentDefaultIncomeBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView emptyListImage,
            @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.emptyListImage = emptyListImage;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentDefaultIncomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so no addView call is made.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDefaultIncomeBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.fragment_default_income, parent, false);
        // The inflater did not attach the root, so attaching happens here; parent must be non-null
        // when attachToParent is true.
        if (attachToParent) {
            parent.addView(rootView);
        }
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // The first failing id wins: with img_empty_list absent, the message names it even if
            // the list views are also missing.
            id = R.id.img_empty_list;
            ImageView emptyListImage = (ImageView) ContextUtils.findChildViewById(R.id.img_empty_list, rootView);
            if (emptyListImage == null) {
                break missingId;
            }

            id = R.id.rv_default_income;
            RecyclerView recyclerView =
                    (RecyclerView) ContextUtils.findChildViewById(R.id.rv_default_income, rootView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.srl_default_income;
            SwipeRefreshLayout refreshLayout =
                    (SwipeRefreshLayout) ContextUtils.findChildViewById(R.id.srl_default_income, rootView);
            if (refreshLayout == null) {
                break missingId;
            }

            // Reached only after all three lookups return non-null views.
            return new FragmentDefaultIncomeBinding(
                    (ConstraintLayout) rootView, emptyListImage, recyclerView, refreshLayout);
        }
        // Turns the failed id into its resource name, giving something like
        // package:id/srl_default_income.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
