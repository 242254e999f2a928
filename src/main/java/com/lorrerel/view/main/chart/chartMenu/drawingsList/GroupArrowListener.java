/*
 * Switches a group header's arrow icon to match the state a click will produce, while the list
 * itself still does the expanding and collapsing; a single shared instance serves every list.
 */
package com.lorrerel.view.main.chart.chartMenu.drawingsList;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.lorrerel.colmex.R;

import kotlin.jvm.internal.Intrinsics;

final class GroupArrowListener implements ExpandableListView.OnGroupClickListener {
    public static final GroupArrowListener instance = new GroupArrowListener();

    GroupArrowListener() {
    }

    // Swaps the group arrow icon; returning false keeps the default expand/collapse handling
    @Override
    public final boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long j) {
        // The check runs before the list toggles the group, so an expanded group gets the
        // right-pointing arrow as it collapses, and a collapsed one gets the down arrow.
        if (expandableListView.isGroupExpanded(i)) {
            Intrinsics.checkExpressionValueIsNotNull(view, "v");
            ((ImageView) view.findViewById(com.lorrerel.R.id.imgDrawing)).setImageResource(R.drawable.ic_arrow_right);
        } else {
            Intrinsics.checkExpressionValueIsNotNull(view, "v");
            ((ImageView) view.findViewById(com.lorrerel.R.id.imgDrawing)).setImageResource(R.drawable.ic_arrow_down);
        }
        return false;
    }
}
