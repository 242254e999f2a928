/*
 * Draws a floating menu for the chart's selected drawing tool and lets the user drag it.
 * Construction builds one ToolMenu with a drag handle, line width and dash style buttons with
 * their own submenus, line and fill color buttons that open a color picker, a lock toggle, a
 * settings button and a remove button. Each button reads the selected tool through lambdas
 * whenever they run, so the menu shows the tool that is selected at that moment. draw paints the
 * menu, single taps go to its buttons, and processTap moves it through a down, move and up
 * sequence that shares the start fields and isMoving.
 */
package com.lorrerel.view.main.chart.proChart.renderers.drawingmenu

import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.RectF
import android.view.MotionEvent

import androidx.appcompat.content.res.AppCompatResources

import com.lorrerel.colmex.R
import com.lorrerel.core.cache.DialogManager
import com.lorrerel.utils.paths.Pen
import com.lorrerel.utils.enums.DashStyle
import com.lorrerel.utils.enums.LineWidth
import com.lorrerel.utils.extensions.resolveColor
import com.lorrerel.utils.extensions.vibrate
import com.lorrerel.view.main.chart.ChartBase
import com.lorrerel.view.main.chart.ChartWindow
import com.lorrerel.view.main.chart.ViewLayer
import com.lorrerel.view.main.chart.WindowContainer
import com.lorrerel.view.main.chart.proChart.ProChart
import com.lorrerel.view.main.chart.proChart.renderers.BaseRenderer
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.FillableDataCacheTool

class DrawingsMenuRenderer(chartBase: ChartBase) : BaseRenderer(chartBase) {

    /**
     * Lazy, so the attribute color is resolved once, the first time a preview pen needs it, not
     * during construction.
     */
    private val mMenuContentColor by lazy {
        chartBase.context.resolveColor(R.attr.color_drawing_menu_content_color)
    }

    /**
     * Finger position at ACTION_DOWN; each ACTION_MOVE measures its offset from this point.
     */
    private var startMovingCoordinate: PointF = PointF()
    /**
     * Menu start point taken at ACTION_DOWN; the offset is added to this point, not to the current
     * one.
     */
    private var startPointBeforeMoving: PointF = PointF()
    /**
     * Set only by an ACTION_DOWN inside the menu and cleared by ACTION_UP or ACTION_CANCEL, so
     * moves that start elsewhere do nothing.
     */
    private var isMoving = false
    private var toolMenu: ToolMenu? = null

    init {
        // populateMenuForTool casts chartBase to ProChart without a check, so construction needs a
        // ProChart.
        populateMenuForTool()
    }

    /**
     * The top-level button previews the selected tool's current pen width, or a default pen when
     * no tool is selected, and opens a submenu with one button per offered width.
     */
    private fun initLineWidthBlock(proChart: ToolMenu): IMenuBlock {
        val button = ToolMenuButton(
            proChart,
            previewPen = {
                val tool = (chartBase as? ProChart)?.toolHandler?.selectedTool
                tool?.let { Pen(mMenuContentColor, it.pen.width) } ?: Pen(mMenuContentColor)
            }
        ).apply {
            name = "lineWidthBtn"
        }
        val subMenu = ToolMenu(chartBase as ProChart)
        // take returns every value if LineWidth has fewer than LINE_WIDTH_COUNT entries.
        LineWidth.values().take(LINE_WIDTH_COUNT).forEach { lineWidth ->
            val btn = ToolMenuButton(
                proChart,

                clickListener = {
                    ((chartBase as? ProChart)?.toolHandler?.selectedTool)?.let {
                        // The listener returns true even when no tool is selected, so the tap
                        // still counts as handled.
                        it.lineWidth = lineWidth.dpWidth
                    }
                    true
                },

                previewPen = {
                    Pen(mMenuContentColor, lineWidth.dpWidth)
                },
                selectedTest = {
                    (chartBase as? ProChart)?.toolHandler?.selectedTool?.pen?.width == lineWidth.dpWidth
                }
            )
            subMenu.toolBlocks.add(btn)
        }
        button.subMenu = subMenu

        return button
    }

    /**
     * Previews are drawn at the fixed WIDTH_1 width, so only the dash pattern differs between
     * buttons.
     */
    private fun initDashStyleBlock(proChart: ToolMenu): IMenuBlock {
        val button = ToolMenuButton(
            proChart,
            previewPen = {
                ((chartBase as? ProChart)?.toolHandler?.selectedTool)?.let {
                    Pen(mMenuContentColor, LineWidth.WIDTH_1.dpWidth, it.pen.dashStyle)
                } ?: Pen(mMenuContentColor)
            }
        ).apply {
            name = "dashStyleBtn"
        }

        val subMenu = ToolMenu(chartBase as ProChart)
        // Unlike widths, every DashStyle value gets a button.
        DashStyle.values().forEach { dashStyle ->
            val btn = ToolMenuButton(

                proChart,

                clickListener = {
                    ((chartBase as? ProChart)?.toolHandler?.selectedTool)?.let {
                        it.dashStyle = dashStyle
                    }
                    true
                },

                previewPen = {
                    Pen(mMenuContentColor, LineWidth.WIDTH_1.dpWidth, dashStyle)
                },
                selectedTest = {
                    ((chartBase as? ProChart)?.toolHandler?.selectedTool)?.let {
                        // With no tool selected, no dash button shows as selected.
                        it.pen.dashStyle == dashStyle
                    } ?: false
                }
            )
            subMenu.toolBlocks.add(btn)
        }
        button.subMenu = subMenu

        return button
    }

    /**
     * toolBlocks are kept in the order they are added here.
     */
    private fun populateMenuForTool() {
        val proChart = ToolMenu(chartBase as ProChart)
        proChart.toolBlocks.add(DraggingBlockRenderer(chartBase))
        proChart.toolBlocks.add(initLineWidthBlock(proChart))
        proChart.toolBlocks.add(initDashStyleBlock(proChart))
        proChart.toolBlocks.add(initLineColorBlock(proChart))
        proChart.toolBlocks.add(initFillColorBlock(proChart))
        proChart.toolBlocks.add(initLockBlock(proChart))

        proChart.toolBlocks.add(ToolMenuButton(
            proChart,
            icon = { AppCompatResources.getDrawable((chartBase as ProChart).context, R.drawable.ic_drawing_menu_settings) },
            clickListener = {
                ((chartBase as? ProChart)?.toolHandler?.selectedTool)?.let {
                    // Nothing happens when chartListener is null or no tool is selected.
                    chartBase.chartListener?.onDrawingSettingClick(it)
                }
                true
            }
        ))

        proChart.toolBlocks.add(initRemoveBlock(proChart))
        this.toolMenu = proChart
    }

    /**
     * The tool is read when the button is clicked, so a picked color goes to the tool that was
     * selected when the dialog opened, even if the selection changes later.
     */
    private fun initLineColorBlock(proChart: ToolMenu): IMenuBlock {
        return ToolMenuButton(
            proChart,
            icon = { AppCompatResources.getDrawable(chartBase.context, R.drawable.ic_drawing_menu_line_color) },
            clickListener = {
                val proChart = (chartBase as? ProChart)
                val tool = proChart?.toolHandler?.selectedTool
                DialogManager.createColorPicker {
                    // Falls back to 0 when no tool is selected.
                    initialColor { tool?.pen?.color ?: 0 }
                    onColorPicked {
                        tool?.lineColor = it
                        // The chart is refreshed after the color change so the drawing shows the
                        // new pen.
                        proChart?.refresh()
                    }
                }
                true
            },
            previewColor = {
                ((chartBase as? ProChart)?.toolHandler?.selectedTool)?.pen?.color ?: 0
            }
        )
    }

    /**
     * This button is shown only for tools whose dataCacheTool is a FillableDataCacheTool; its
     * picker works the same way as the line color picker.
     */
    private fun initFillColorBlock(proChart: ToolMenu): IMenuBlock {
        return ToolMenuButton(
            proChart,
            icon = { AppCompatResources.getDrawable(chartBase.context, R.drawable.ic_drawing_menu_fill) },
            clickListener = {
                val proChart = (chartBase as? ProChart)
                val tool = proChart?.toolHandler?.selectedTool
                DialogManager.createColorPicker {
                    initialColor { tool?.fillPen?.color ?: 0 }
                    onColorPicked {
                        tool?.fillPen?.color = it
                        proChart?.refresh()
                    }
                }
                true
            },
            previewColor = {
                ((chartBase as? ProChart)?.toolHandler?.selectedTool)?.fillPen?.color ?: 0
            },
            visibility = {
                ((chartBase as? ProChart)?.toolHandler?.selectedTool)?.dataCacheTool is FillableDataCacheTool
            }
        )
    }

    /**
     * The icon follows the lock state and is null when no tool is selected.
     */
    private fun initLockBlock(proChart: ToolMenu): IMenuBlock {
        return ToolMenuButton(
            proChart,
            icon = {
                ((chartBase as? ProChart)?.toolHandler?.selectedTool)?.let {
                    AppCompatResources.getDrawable(
                        chartBase.context,
                        if (it.dataCacheTool.isLocked) R.drawable.ic_drawing_menu_lock else R.drawable.ic_drawing_menu_unlock
                    )
                }
            },
            clickListener = {
                ((chartBase as? ProChart)?.toolHandler?.selectedTool)?.let { tool ->
                    tool.dataCacheTool.isLocked = !tool.dataCacheTool.isLocked
                    // Unlike the other buttons, this one reports the click as unhandled when no
                    // tool is selected.
                    true
                } ?: false
            },
            selectedTest = {
                ((chartBase as? ProChart)?.toolHandler?.selectedTool)?.let {
                    it.dataCacheTool.isLocked
                } ?: false
            }
        )
    }

    /**
     * Removal goes through the windowContainer; with no tool selected the click is still reported
     * as handled.
     */
    private fun initRemoveBlock(proChart: ToolMenu): IMenuBlock {
        return ToolMenuButton(
            proChart,
            icon = { AppCompatResources.getDrawable(chartBase.context, R.drawable.ic_drawing_menu_remove) },
            clickListener = {
                val tool = (chartBase as? ProChart)?.toolHandler?.selectedTool
                tool?.let {
                    (chartBase as? ProChart)?.windowContainer?.removeTool(it)
                }
                true
            }
        )
    }

    override fun draw(
        layer: ViewLayer,
        canvas: Canvas,
        window: ChartWindow?,
        windowsContainer: WindowContainer?
    ) {
        if(!visible) return
        // The menu is told whether the device is in landscape, which is false when resources or
        // configuration are null.
        toolMenu?.draw(canvas, window, chartBase.context.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    override fun processSingleTap(event: MotionEvent): Boolean {
        // Elvis binds tighter than &&, so this reads as visible && (toolMenu?.processTap(event) ?:
        // false), and it calls ToolMenu's processTap, not the drag handler below.
        return visible && toolMenu?.processTap(event) ?: false
    }

    override fun processTap(event: MotionEvent): Boolean {
        // The three event checks below are not else-branches; each action matches at most one of
        // them.
        val toolMenu = toolMenu ?: return false
        val coordinates = PointF(event.x, event.y)
        var processed: Boolean = false

        // A drag starts only when ACTION_DOWN lands inside the menu's rectangle.
        if (event.action == MotionEvent.ACTION_DOWN && toolMenu.menuRect.contains(coordinates.x, coordinates.y)) {

            // Short 50 ms vibration as feedback that the drag has started.
            toolMenu.chartReference?.get()?.context?.vibrate(50L)

            startMovingCoordinate = coordinates
            startPointBeforeMoving = toolMenu.toolStartPoint
            isMoving = true
            processed = true
        }

        if (event.action == MotionEvent.ACTION_MOVE && isMoving) {

            // Example: down at (100, 200) with start point (10, 20), then a move to (130, 190),
            // gives deltas -30 and 10, so the moved point is (40, 10).
            val movingDeltaX = startMovingCoordinate.x - coordinates.x
            val movingDeltaY = startMovingCoordinate.y - coordinates.y

            val movedPoint = PointF(
                startPointBeforeMoving.x - movingDeltaX,
                startPointBeforeMoving.y - movingDeltaY
            )

            // Same width and height as the current menu, placed at the candidate point.
            val newMenuRect = RectF(
                movedPoint.x,
                movedPoint.y,
                movedPoint.x + toolMenu.menuRect.width(),
                movedPoint.y + toolMenu.menuRect.height()
            )

            // The menu is only moved while it stays fully inside the available area
            if (toolMenu.availableRect.contains(newMenuRect)) {
                // The chart is redrawn at once so the menu follows the finger.
                toolMenu.setToolStartPoint(movedPoint)
                (chartBase as? ProChart)?.redraw(true)
            }
            // Moves are claimed even when a move is rejected, so the gesture stays with the menu
            // during the drag.
            processed = true
        }

        // Lifting the finger or a cancelled gesture always ends the drag, but the event is only
        // reported as handled if an earlier branch claimed it.
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            isMoving = false
        }

        return processed
    }

    /**
     * True whenever a tool is selected, whatever the menu's own state.
     */
    override val isVisible: Boolean
        get() = ((chartBase as? ProChart)?.toolHandler?.selectedTool) != null

    companion object {
        // Number of line widths offered in the line width submenu
        private const val LINE_WIDTH_COUNT = 4
    }
}
