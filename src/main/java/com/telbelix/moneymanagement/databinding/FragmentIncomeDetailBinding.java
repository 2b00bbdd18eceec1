/*
 * Inflates the fragment_income_detail layout, checks that its rv_income_detail RecyclerView is
 * present, and wraps the root ConstraintLayout in a ViewBinding. The one-argument inflate
 * delegates with no parent and no attaching, and only the root is stored.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telbelix.moneymanagement.R;

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

public final class FragmentIncomeDetailBinding implements ViewBinding
{
    @NonNull
    public final ConstraintLayout rootView;
    
    @NonNull
    public static FragmentIncomeDetailBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }
    
    @NonNull
    public static FragmentIncomeDetailBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // attachToParent true needs a non-null viewGroup, because the addView below runs on it.
        final View inflate = layoutInflater.inflate(R.layout.fragment_income_detail, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // This is the only required view, and it is checked before any binding exists. A null
        // lookup throws with the resource name of rv_income_detail appended to the message.
        if (((RecyclerView)ContextUtils.findViewById(R.id.rv_income_detail, inflate)) == null) {
            final int missingId = R.id.rv_income_detail;
            final String resourceName = inflate.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new FragmentIncomeDetailBinding((ConstraintLayout)inflate);
    }
    
    public FragmentIncomeDetailBinding(@NonNull final ConstraintLayout rootView) {
        this.rootView = rootView;
    }
}
