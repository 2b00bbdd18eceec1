/*
 * Binds the calculator banner header layout, exposing its add-planning image, date text and
 * total-spending text. The two-argument inflate delegates to the full inflate, which inflates the
 * layout, optionally attaches it, then checks five child ids in a fixed order before building the
 * binding. Two of the checked views are required to exist but are not kept in fields. The first
 * missing id in that order is reported in a NullPointerException.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telbelix.moneymanagement.R;

import androidx.viewbinding.ViewBinding;
import unnamed.ContextUtils;

public final class ItemCalculatorBannerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView imgAddPlanningItem;
    @NonNull
    public final TextView txtShowDate;
    @NonNull
    public final TextView txtShowTotalSpendingPlanning;

    public ItemCalculatorBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgAddPlanningItem, @NonNull TextView txtShowDate, @NonNull TextView txtShowTotalSpendingPlanning) {
        this.rootView = rootView;
        this.imgAddPlanningItem = imgAddPlanningItem;
        this.txtShowDate = txtShowDate;
        this.txtShowTotalSpendingPlanning = txtShowTotalSpendingPlanning;
    }

    @NonNull
    public static ItemCalculatorBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCalculatorBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly. The parent only supplies layout params, and the
        // addView below attaches the root only on request.
        View root = inflater.inflate(R.layout.item_calculator_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // `id` always holds the id being checked. When a lookup fails, control falls out of the
        // nesting with `id` still set to that id. For example, if txt_showDate is absent, `id`
        // equals R.id.txt_showDate when the error message is built.
        int id = R.id.img_addPlanningItem;
        ImageView addPlanningItem = (ImageView) ContextUtils.findChildViewById(id, root);
        if (addPlanningItem != null) {
            // img_budget must be present for inflation to succeed, but only its presence is
            // checked and no field keeps it.
            id = R.id.img_budget;
            ImageView budget = (ImageView) ContextUtils.findChildViewById(id, root);
            if (budget != null) {
                id = R.id.txt_showDate;
                TextView showDate = (TextView) ContextUtils.findChildViewById(id, root);
                if (showDate != null) {
                    id = R.id.txt_showTotalSpendingPlanning;
                    TextView totalSpendingPlanning = (TextView) ContextUtils.findChildViewById(id, root);
                    if (totalSpendingPlanning != null) {
                        // txt_titleHeader is handled like img_budget: it is required to exist, yet
                        // it is not passed to the constructor.
                        id = R.id.txt_titleHeader;
                        TextView titleHeader = (TextView) ContextUtils.findChildViewById(id, root);
                        if (titleHeader != null) {
                            return new ItemCalculatorBannerBinding((ConstraintLayout) root, addPlanningItem, showDate,
                                    totalSpendingPlanning);
                        }
                    }
                }
            }
        }
        // This line is reached only when one lookup returned null. The resource name is resolved
        // from the id of the first view that failed.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(missingId));
    }
}
