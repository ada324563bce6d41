/*
 * Binds the map layout, a RelativeLayout root holding a single MapView, so callers reach the map
 * through one final field. Both inflate overloads end in bind. bind finds the MapView by id and
 * either returns the holder or throws a NullPointerException naming map_view.
 */
package com.norbelor.modisoftrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.norbelor.modisoftrewards.R;

public final class LayoutCustomMapViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Only the reference is held; the binding forwards no lifecycle calls to the MapView. A
     * MapView needs its host's lifecycle events passed on to it, so the owner of this binding must
     * do that.
     */
    @NonNull
    public final MapView mapView;

    private LayoutCustomMapViewBinding(@NonNull RelativeLayout rootView, @NonNull MapView mapView) {
        this.rootView = rootView;
        this.mapView = mapView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutCustomMapViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCustomMapViewBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment waits for the check below, so a given parent only supplies layout params; a
        // null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.layout_custom_map_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCustomMapViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;

        missingId:
        {
            id = R.id.map_view;
            MapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            // Reached only when the lookup succeeded. The root must be a RelativeLayout for this
            // cast to pass.
            return new LayoutCustomMapViewBinding((RelativeLayout) rootView, mapView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
