/*
 * Checks the drawing data built by DataCacheTool.Companion.create: the tool subclass and anchor
 * count for each drawing type, how the extend buttons and ray flags set the ray type, and how
 * anchors are added, dropped and copied. Each test builds its own tool, so no state carries over
 * between tests.
 */
package com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.gan.GannFanDataCacheTool;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.polygon.RectangleDataCacheTool;

import org.junit.Test;

/** The rules of a drawing's data: its anchors per type, its rays, and adding and dropping anchors. */
public class DataCacheToolTest {

    @Test
    public void createGivesEachTypeItsToolAndAnchors() {
        // A rectangle already holds four anchors right after it is created.
        DataCacheTool rectangle = DataCacheTool.Companion.create(EDrawing.RECTANGLE);
        assertTrue(rectangle instanceof RectangleDataCacheTool);
        assertEquals(4, rectangle.getPoints().getCount());
        // A type without its own case becomes a one-anchor Gann fan.
        DataCacheTool none = DataCacheTool.Companion.create(EDrawing.NONE);
        assertTrue(none instanceof GannFanDataCacheTool);
        assertEquals(1, none.getPointsLevel());
    }

    @Test
    public void extendButtonsMoveBetweenRayTypes() {
        DataCacheTool line = DataCacheTool.Companion.create(EDrawing.LINE);
        // A left extension alone gives LEFT_RAY, and adding the right gives DOUBLE_RAY. Unchecking
        // the left from DOUBLE_RAY then leaves RIGHT_RAY.
        line.pressExtendLeft(true);
        assertEquals(DataCacheToolRayType.LEFT_RAY, line.getRayType());
        line.pressExtendRight(true);
        assertEquals(DataCacheToolRayType.DOUBLE_RAY, line.getRayType());
        line.pressExtendLeft(false);
        assertEquals(DataCacheToolRayType.RIGHT_RAY, line.getRayType());
        // Checking a side that is already extended changes nothing.
        line.pressExtendRight(true);
        assertEquals(DataCacheToolRayType.RIGHT_RAY, line.getRayType());
    }

    @Test
    public void rayFlagsDeriveTheRayTypeButKeepAPlainRay() {
        DataCacheTool line = DataCacheTool.Companion.create(EDrawing.LINE);
        line.setLeftRay(true);
        line.setRightRay(true);
        assertEquals(DataCacheToolRayType.DOUBLE_RAY, line.getRayType());
        DataCacheTool grid = DataCacheTool.Companion.create(EDrawing.GANN_GRID);
        // On a Gann grid, clearing the left flag leaves the type at RAY rather than deriving a
        // one-sided ray.
        grid.setLeftRay(false);
        assertEquals(DataCacheToolRayType.RAY, grid.getRayType());
    }

    @Test
    public void anchorsAreAddedAndDroppedAndCopiedDeeply() {
        DataCacheTool line = DataCacheTool.Companion.create(EDrawing.LINE);
        // A new line holds two anchors, since 2 + 2 = 4. Dropping three of the four leaves one.
        line.addMorePoints(2);
        assertEquals(4, line.getPoints().getCount());
        line.removeLastPoints(3);
        assertEquals(1, line.getPoints().getCount());
        // Zero and negative counts change nothing, so one anchor remains.
        line.removeLastPoints(0);
        line.addMorePoints(-1);
        assertEquals(1, line.getPoints().getCount());
        // The copy is deep: setting coordinate 1 of the copy's first point to 42.0 leaves the
        // original's coordinate at 0.0.
        ScreenPoints copy = line.copyPoints();
        copy.get(0).set(1, 42.0);
        assertNotSame(copy.get(0), line.getPoints().get(0));
        assertEquals(0.0, line.getPoints().get(0).get(1), 0.0);
    }
}
