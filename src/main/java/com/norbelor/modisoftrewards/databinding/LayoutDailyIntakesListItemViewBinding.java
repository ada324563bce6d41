/*
 * Binds one daily-intakes list row, a LinearLayout root with a plain View and two TextViews, into
 * a holder with final references. Each inflate call ends in bind, which resolves the three
 * children by id in order. bind throws a NullPointerException naming the first absent id, so an
 * instance is produced only when all three views exist.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelor.modisoftrewards.R;

public final class LayoutDailyIntakesListItemViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as a plain View, so a view of any class with id border_view satisfies bind.
     */
    @NonNull
    public final View borderView;

    @NonNull
    public final TextView dailyIntakesTextView;

    @NonNull
    public final TextView nutrientDetailTextView;

    private LayoutDailyIntakesListItemViewBinding(@NonNull LinearLayout rootView,
                                                  @NonNull View borderView, @NonNull TextView dailyIntakesTextView,
                                                  @NonNull TextView nutrientDetailTextView) {
        this.rootView = rootView;
        this.borderView = borderView;
        this.dailyIntakesTextView = dailyIntakesTextView;
        this.nutrientDetailTextView = nutrientDetailTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutDailyIntakesListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDailyIntakesListItemViewBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent but never attaches there, so layout params come from the parent
        // while attachment is left to the check below. attachToParent true with a null parent
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.layout_daily_intakes_list_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDailyIntakesListItemViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;

        missingId:
        {
            // border_view is checked first, so it is reported whenever it is missing, even if the
            // text views are missing too.
            id = R.id.border_view;
            View borderView = ViewBindings.findChildViewById(rootView, id);
            if (borderView == null) {
                break missingId;
            }

            id = R.id.daily_intakes_text_view;
            TextView dailyIntakesTextView = ViewBindings.findChildViewById(rootView, id);
            if (dailyIntakesTextView == null) {
                break missingId;
            }

            id = R.id.nutrient_detail_text_view;
            TextView nutrientDetailTextView = ViewBindings.findChildViewById(rootView, id);
            if (nutrientDetailTextView == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException even after
            // all lookups have passed.
            return new LayoutDailyIntakesListItemViewBinding((LinearLayout) rootView, borderView, dailyIntakesTextView,
                    nutrientDetailTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
