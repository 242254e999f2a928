/*
 * Enumerates the groups that drawing types belong to, lets each group collect the EDrawing values
 * whose type points back at it, and gives each group a display name read from string resources
 * through the shared StringManager.
 */
package com.lorrerel.view.main.chart.proChart.renderers.drawings;

import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.strings.StringManager;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.EDrawing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public enum DrawingGroup {
    NONE,
    ADD,
    RECENTLY,
    LINES,
    POLYGON,
    GAN,
    FIBONACCI;

    public static final Companion Companion = new Companion();

    // All drawings whose type is this group
    public final List<EDrawing> getDrawings() {
        // Scans every EDrawing value on each call and keeps those whose type is this exact
        // constant, so the list follows EDrawing declaration order and is empty for a group that
        // no drawing names.
        EDrawing[] drawings = EDrawing.values();
        Collection<EDrawing> result = new ArrayList<>();
        for (EDrawing drawing : drawings) {
            if (drawing.getType() == this) {
                result.add(drawing);
            }
        }
        return (List<EDrawing>) result;
    }

    public final String getNameString() {
        String string;
        // NONE and the default branch yield an empty string with no resource lookup; every other
        // constant maps to its own localized string.
        switch (this) {
            case NONE:
                string = "";
                break;
            case ADD:
                string = StringManager.instance.getString(R.string.drawing_group_added_drawings);
                break;
            case RECENTLY:
                string = StringManager.instance.getString(R.string.drawing_group_recently);
                break;
            case LINES:
                string = StringManager.instance.getString(R.string.drawing_group_lines);
                break;
            case POLYGON:
                string = StringManager.instance.getString(R.string.drawing_group_polygon);
                break;
            case GAN:
                string = StringManager.instance.getString(R.string.drawing_group_gan);
                break;
            case FIBONACCI:
                string = StringManager.instance.getString(R.string.drawing_group_fibonacci);
                break;
            default:
                string = "";
        }
        return string;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
