/*
 * Binds the bottom padding row layout, whose root is a FrameLayout holding one required child
 * view. The static inflate methods inflate the layout, attach it to a parent if asked, check that
 * the child exists and build the binding from the views found. A missing child stops inflation
 * with a NullPointerException.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbelix.moneymanagement.R;

import androidx.viewbinding.ViewBinding;
import unnamed.ContextUtils;

public final class ItemBottomPaddingBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final View view;

    /**
     * The constructor takes the child view first and the root second, the reverse of the field
     * order, so the arguments must not be swapped when it is called directly.
     */
    public ItemBottomPaddingBinding(@NonNull View view, @NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.view = view;
    }

    @NonNull
    public static ItemBottomPaddingBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, so the returned root is detached and has no layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBottomPaddingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the binding is built before any caller uses the parent.
        // The parent is still passed so the inflater can derive layout params for the root.
        View root = inflater.inflate(R.layout.item_bottom_padding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If this lookup is null, the message carries the full resource name, such as
        // "com.telbelix.moneymanagement:id/view".
        View view = ContextUtils.findChildViewById(R.id.view, root);
        if (view == null) {
            String missingId = root.getResources().getResourceName(R.id.view);
            throw new NullPointerException("Missing required view with ID: "
                    .concat(missingId));
        }
        // The root is cast to FrameLayout, so the layout's top element must be a FrameLayout or
        // this cast throws ClassCastException.
        return new ItemBottomPaddingBinding(view, (FrameLayout) root);
    }
}
