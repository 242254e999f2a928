/*
 * Updates the arrow icon of an indicator group header when the group is tapped. Expandable-list
 * group clicks go to one shared, stateless instance of this listener, which sets the arrow for the
 * state the group is about to enter.
 */
package com.lorrerel.view.main.chart.indicatorlist;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import com.lorrerel.ModuleResources.ViewIds;
import com.lorrerel.colmex.R;

final class IndicatorGroupClickListener implements ExpandableListView.OnGroupClickListener {
    /**
     * Holds no state, so the indicator list fragment registers this one instance instead of
     * creating a new listener.
     */
    public static final IndicatorGroupClickListener instance = new IndicatorGroupClickListener();

    // Switches the group's arrow icon; returning false keeps the default expand/collapse handling
    @Override
    public final boolean onGroupClick(ExpandableListView parent, View groupView, int groupPosition, long id) {
        ImageView arrowView;
        int arrowResource;
        // The expanded state is read before the list toggles the group, so an expanded group is
        // about to collapse and gets the right-pointing arrow, and a collapsed one gets the down
        // arrow.
        if (parent.isGroupExpanded(groupPosition)) {
            Intrinsics.checkExpressionValueIsNotNull(groupView, "v");
            arrowView = (ImageView)groupView.findViewById(ViewIds.imgIndicator);
            arrowResource = R.drawable.ic_arrow_right;
        } else {
            Intrinsics.checkExpressionValueIsNotNull(groupView, "v");
            arrowView = (ImageView)groupView.findViewById(ViewIds.imgIndicator);
            arrowResource = R.drawable.ic_arrow_down;
        }

        arrowView.setImageResource(arrowResource);
        return false;
    }
}
