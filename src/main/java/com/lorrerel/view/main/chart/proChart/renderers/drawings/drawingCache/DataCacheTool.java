/*
 * Holds the editable state of one chart drawing tool (anchor points, ray extension, selection
 * mode, lock, background and assigned symbol) and builds the matching subclass for each drawing
 * type. Callers get instances through Companion.create, which pairs each EDrawing value with a
 * subclass and a points level. The constructor seeds one zero point, stamps a process-wide
 * sequential id and then runs initBlock to set defaults. Ray state changes along two paths:
 * setLeftRay and setRightRay recompute rayType from the two flags, while pressExtendLeft and
 * pressExtendRight step rayType directly without touching the flags.
 */
package com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache;

import androidx.core.graphics.ColorUtils;

import java.util.ArrayList;
import java.util.Arrays;

import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.fibonacci.FibonacciExpansionDataCacheTool;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.fibonacci.FibonacciFansDataCacheTool;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.fibonacci.FibonacciPhiChannelDataCacheTool;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.fibonacci.FibonacciRetracementDataCacheTool;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.fibonacci.FibonacciTimeGoalDataCacheTool;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.gan.GannFanDataCacheTool;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.gan.GannGridDataCacheTool;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.gan.GannLineDataCacheTool;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.lines.AndrewsPitchforkDataCacheTool;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.lines.HorizontalLineDataCacheTool;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.lines.LineDataCacheTool;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.lines.PriceChannelDataCacheTool;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.lines.VerticalLineDataCacheTool;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.polygon.RectangleDataCacheTool;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.polygon.TriangleDataCacheTool;

/**
 * Base type for every drawing tool; subclasses may override localize, initBlock,
 * getMinPointsCount, getMaxPointCount and the left and right ray accessors.
 */
public class DataCacheTool {
    /**
     * Counter shared by every instance; each constructor call takes the current value and then
     * advances it, so the first tool gets id DrawingCacheTool_0 and the next DrawingCacheTool_1.
     */
    private static int toolId = 0;
    public static final Companion Companion = new Companion();

    private boolean allowLineStyle;

    private boolean isBackground;

    private boolean isLocked;

    private boolean leftRay;

    private boolean rightRay;
    private final EDrawing toolType;
    /**
     * Number of anchor points the factory gave this drawing type, for example 2 for LINE and 4 for
     * RECTANGLE; it is handed to ScreenPoints at construction and fixed after that.
     */
    private final int pointsLevel;
    /**
     * Written by setRayType and by both pressExtend methods, and reset to NO_RAY by initBlock.
     */
    private DataCacheToolRayType rayType;
    private SelectionModeEnum selectionMode;
    private ScreenPoints points;
    /**
     * Starts true; within this class it is only read and written through its getter and setter.
     */
    private boolean forceUpdateAdditionalPoints;
    /**
     * Stays null until setAssignedSymbolId is called.
     */
    private SymbolID assignedSymbolId;
    private final String id;
    private boolean allowIsBackgroundProperty;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Maps each listed drawing type to its subclass and anchor count. Any other value falls
         * back to a GannFan tool with one point, so a non-null type always yields a tool. A null
         * toolType throws NullPointerException at the switch.
         */
        public final DataCacheTool create(EDrawing toolType) {
            switch (toolType) {
                case LINE:
                    return new LineDataCacheTool(toolType, 2);
                case VERTICAL_LINE:
                    return new VerticalLineDataCacheTool(toolType, 1);
                case HORIZONTAL_LINE:
                    return new HorizontalLineDataCacheTool(toolType, 1);
                case PRICE_CHANNEL:
                    return new PriceChannelDataCacheTool(toolType, 3);
                case ANDREWS_PITCH_FORK:
                    return new AndrewsPitchforkDataCacheTool(toolType, 3);
                case TRIANGLE:
                    return new TriangleDataCacheTool(toolType, 3);
                case RECTANGLE:
                    return new RectangleDataCacheTool(toolType, 4);
                case GANN_LINE:
                    return new GannLineDataCacheTool(toolType, 1);
                case GANN_FAN:
                    return new GannFanDataCacheTool(toolType, 2);
                case GANN_GRID:
                    return new GannGridDataCacheTool(toolType, 2);
                case FIBONACCI_RETRACEMENT:
                    return new FibonacciRetracementDataCacheTool(toolType, 2);
                case FIBONACCI_EXPANSION:
                    return new FibonacciExpansionDataCacheTool(toolType, 3);
                case FIBONACCI_FANS:
                    return new FibonacciFansDataCacheTool(toolType, 2);
                case FIBONACCI_PHI_CHANNEL:
                    return new FibonacciPhiChannelDataCacheTool(toolType, 3);
                case FIBONACCI_TIME_GOAL:
                    return new FibonacciTimeGoalDataCacheTool(toolType, 2);
                default:
                    return new GannFanDataCacheTool(toolType, 1);
            }
        }

        public final int getLighterColor(int srcColor) {
            // Replaces the alpha channel with 125 out of 255, about 49% opacity, and keeps the RGB
            // bits; for example 0xFF336699 becomes 0x7D336699.
            return ColorUtils.setAlphaComponent(srcColor, 125);
        }
    }

    /** The companion's lighter colour, for callers that reach it on the class. */
    public static int getLighterColor(int srcColor) {
        return Companion.getLighterColor(srcColor);
    }

    public DataCacheTool(EDrawing toolType, int pointsLevel) {
        this.toolType = toolType;
        this.pointsLevel = pointsLevel;
        this.rayType = DataCacheToolRayType.NO_RAY;
        this.selectionMode = SelectionModeEnum.ALL;
        // This placeholder is replaced a few lines below by the one-point collection built with
        // pointsLevel.
        this.points = new ScreenPoints(null, 0, 3, null);
        this.forceUpdateAdditionalPoints = true;
        StringBuilder sb = new StringBuilder();
        sb.append("DrawingCacheTool_");
        // Reads the shared counter before advancing it, so this tool's id uses the value before
        // the increment.
        int currentId = toolId;
        toolId = currentId + 1;
        sb.append(currentId);
        this.id = sb.toString();
        this.allowIsBackgroundProperty = true;
        // Seeds one point at (0.0, 0.0). Its coordinates sit in a resizable ArrayList rather than
        // the fixed-size Arrays.asList view.
        this.points = new ScreenPoints(new ScreenPoint(new ArrayList<>(Arrays.asList(Double.valueOf(0.0d), Double.valueOf(0.0d)))), this.pointsLevel);
        // Runs last in construction, so an override in a subclass executes before that subclass's
        // own field initializers and constructor body.
        initBlock();
    }

    public void localize() {
    }

    /**
     * Resets only ray type, selection mode, background and line-style permission. leftRay,
     * rightRay, isLocked and the points keep their values, so calling this on a live tool can
     * leave the ray flags out of step with rayType.
     */
    public void initBlock() {
        this.rayType = DataCacheToolRayType.NO_RAY;
        this.selectionMode = SelectionModeEnum.ALL;
        this.isBackground = false;
        this.allowLineStyle = true;
    }

    public final EDrawing getToolType() {
        return this.toolType;
    }

    public final boolean getAllowIsBackgroundProperty() {
        return this.allowIsBackgroundProperty;
    }

    public final void setAllowIsBackgroundProperty(boolean allowIsBackgroundProperty) {
        this.allowIsBackgroundProperty = allowIsBackgroundProperty;
    }

    public final boolean getAllowLineStyle() {
        return this.allowLineStyle;
    }

    public final void setAllowLineStyle(boolean allowLineStyle) {
        this.allowLineStyle = allowLineStyle;
    }

    public int getMinPointsCount() {
        return 1;
    }

    /**
     * Defaults to however many points are held now. The count grows with addMorePoints and shrinks
     * with removeLastPoints.
     */
    public int getMaxPointCount() {
        return this.points.getCount();
    }

    /**
     * Fixed at 0 and final, so getPointLevel below always equals the current point count.
     */
    public final int getAdditionalPointsCount() {
        return 0;
    }

    public final int getPointLevel() {
        return this.points.getCount() - getAdditionalPointsCount();
    }

    public final int getPointsLevel() {
        return this.pointsLevel;
    }

    public final String getId() {
        return this.id;
    }

    public final SymbolID getAssignedSymbolId() {
        return this.assignedSymbolId;
    }

    public final void setAssignedSymbolId(SymbolID symbolID) {
        this.assignedSymbolId = symbolID;
    }

    public final DataCacheToolRayType getRayType() {
        return this.rayType;
    }

    public final void setRayType(DataCacheToolRayType dataCacheToolRayType) {
        this.rayType = dataCacheToolRayType;
    }

    public final SelectionModeEnum getSelectionMode() {
        return this.selectionMode;
    }

    public final void setSelectionMode(SelectionModeEnum selectionModeEnum) {
        this.selectionMode = selectionModeEnum;
    }

    public final ScreenPoints getPoints() {
        return this.points;
    }

    public final void setPoints(ScreenPoints screenPoints) {
        this.points = screenPoints;
    }

    public final boolean getForceUpdateAdditionalPoints() {
        return this.forceUpdateAdditionalPoints;
    }

    public final void setForceUpdateAdditionalPoints(boolean forceUpdateAdditionalPoints) {
        this.forceUpdateAdditionalPoints = forceUpdateAdditionalPoints;
    }

    public final boolean isLocked() {
        return this.isLocked;
    }

    public final void setLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }

    public final boolean isBackground() {
        return this.isBackground;
    }

    public final void setBackground(boolean isBackground) {
        this.isBackground = isBackground;
    }

    public boolean getLeftRay() {
        return this.leftRay;
    }

    /**
     * Stores the flag and then recomputes rayType from both flags; for example, with rightRay
     * already true, setLeftRay(true) gives DOUBLE_RAY.
     */
    public void setLeftRay(boolean value) {
        this.leftRay = value;
        setRayType();
    }

    public boolean getRightRay() {
        return this.rightRay;
    }

    public void setRightRay(boolean value) {
        this.rightRay = value;
        setRayType();
    }

    // Derives the ray type from the left/right flags; a plain RAY is kept when neither flag is set.
    private final void setRayType() {
        if (getLeftRay() && getRightRay()) {
            this.rayType = DataCacheToolRayType.DOUBLE_RAY;
        } else if (getLeftRay()) {
            this.rayType = DataCacheToolRayType.LEFT_RAY;
        } else if (getRightRay()) {
            this.rayType = DataCacheToolRayType.RIGHT_RAY;
        } else if (this.rayType != DataCacheToolRayType.RAY) {
            this.rayType = DataCacheToolRayType.NO_RAY;
        }
    }

    public final void addMorePoints(int count) {
        // Counts of 0 or less are ignored. Each added point is (0.0, 0.0) and gets its own new
        // coordinate list.
        if (count > 0) {
            ScreenPoints screenPoints = this.points;
            for (int added = 0; added < count; added++) {
                screenPoints.append(new ScreenPoint(new ArrayList<>(Arrays.asList(Double.valueOf(0.0d), Double.valueOf(0.0d)))));
            }
        }
    }

    public final void removeLastPoints(int count) {
        if (count > 0) {
            // Removes points from the tail of the collection; a count of 0 or less does nothing.
            this.points.dropLast(count);
        }
    }

    public final ScreenPoints copyPoints() {
        return this.points.clone();
    }

    public final void pressExtendLeft(boolean isChecked) {
        // Steps rayType for the left toggle. Checking it turns NO_RAY into LEFT_RAY and RIGHT_RAY
        // into DOUBLE_RAY, and unchecking it reverses those two steps. Any other pair, including a
        // plain RAY or an unchecked NO_RAY, leaves the type unchanged. The leftRay and rightRay
        // flags are not updated, so a later setLeftRay or setRightRay recomputes the type from
        // those flags.
        if (this.rayType == DataCacheToolRayType.NO_RAY && isChecked) {
            this.rayType = DataCacheToolRayType.LEFT_RAY;
        } else if (this.rayType == DataCacheToolRayType.LEFT_RAY && !isChecked) {
            this.rayType = DataCacheToolRayType.NO_RAY;
        } else if (this.rayType == DataCacheToolRayType.RIGHT_RAY && isChecked) {
            this.rayType = DataCacheToolRayType.DOUBLE_RAY;
        } else if (this.rayType == DataCacheToolRayType.DOUBLE_RAY && !isChecked) {
            this.rayType = DataCacheToolRayType.RIGHT_RAY;
        }
    }

    public final void pressExtendRight(boolean isChecked) {
        // Mirror of pressExtendLeft for the right side. Checking turns NO_RAY into RIGHT_RAY and
        // LEFT_RAY into DOUBLE_RAY, and unchecking reverses those steps. Other combinations, and
        // the stored flags, are left as they are.
        if (this.rayType == DataCacheToolRayType.NO_RAY && isChecked) {
            this.rayType = DataCacheToolRayType.RIGHT_RAY;
        } else if (this.rayType == DataCacheToolRayType.RIGHT_RAY && !isChecked) {
            this.rayType = DataCacheToolRayType.NO_RAY;
        } else if (this.rayType == DataCacheToolRayType.LEFT_RAY && isChecked) {
            this.rayType = DataCacheToolRayType.DOUBLE_RAY;
        } else if (this.rayType == DataCacheToolRayType.DOUBLE_RAY && !isChecked) {
            this.rayType = DataCacheToolRayType.LEFT_RAY;
        }
    }
}
