/*
 * Draws a rounded, bordered chart block that shows a number, and turns it into a numeric text
 * field when the user taps it. The init lambda and the chained setters store suppliers for text,
 * font, enabled state and input filters, plus callbacks for number changes, text and completion.
 * On each frame, draw lays out rectF from the start point and then either paints the supplied text
 * or moves the live field onto that rect. onPress creates the field only when the press falls
 * inside rectF and no field exists yet. The field stays until the IME done action, which reports
 * the typed value and then calls removeEditText.
 */
package com.lorrerel.view.main.chart.proChart.renderers.drawBlocks

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.Typeface
import android.text.InputFilter
import android.util.TypedValue
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import com.lorrerel.utils.extensions.DimensionUtils
import com.lorrerel.utils.extensions.TextMeasure
import com.lorrerel.utils.extensions.focusAndShowKeyboard
import com.lorrerel.utils.extensions.getBigDecimal
import com.lorrerel.utils.extensions.hideKeyboard
import com.lorrerel.utils.extensions.setImeActionListener
import com.lorrerel.utils.filters.InputFilterNumber
import com.lorrerel.utils.paths.Pen
import com.lorrerel.utils.paths.drawCornerRect
import com.lorrerel.view.customViews.NumberInputText
import com.lorrerel.view.customViews.onNumberChangedListener
import com.lorrerel.view.main.chart.ChartBase
import java.math.BigDecimal

/**
 * The primary constructor is private, so blocks are built only through the secondary constructor,
 * which runs the configuration lambda on the new instance.
 */
open class InputNumberBlock private constructor(val chartBase: ChartBase) : TradingTool() {

    private var fontPen: (() -> Pen?)? = null
    /**
     * Non-null only while the user is editing; draw and onPress both branch on it to choose
     * between painted text and the live field.
     */
    private var editText: NumberInputText? = null
    private var textSupplier: () -> String? = { "" }
    private var enabledSupplier: () -> Boolean = { true }

    private val inputFilters = mutableListOf<InputFilterNumber>()
    private var numberChangeListener = { _: BigDecimal -> }
    private var doneChangeListener = { _: BigDecimal -> }
    private var textChangeListener = { _: String -> }

    /**
     * Delegating to the primary constructor runs every property initializer first, so the setters
     * called inside init find the listeners, filters and path already set.
     */
    constructor(chartBase: ChartBase, init: InputNumberBlock.() -> Unit) : this(chartBase) {
        init()
    }

    private val boundsText = Rect()
    private val path = Path()

    fun setNumberChangeListener(init: (BigDecimal) -> Unit): InputNumberBlock {
        numberChangeListener = init
        return this
    }

    override fun draw(startPoint: PointF, canvas: Canvas) {
        val pen = fontPen?.invoke() ?: Pen()
        val text = textSupplier() ?: ""

        val textPadding = DimensionUtils.dpToPx(4)

        val rS = radiusStart?.invoke() ?: 0f
        val rE = radiusEnd?.invoke() ?: 0f
        val rTopStart = width().toFloat()
        val rBottomEnd = height().toFloat()
        // while editing, the block takes the width of the input field; otherwise the measured text width
        var textWidth = editText?.measuredWidth ?: run {
            // The monospace typeface is set on the pen's paint before measuring, and the same
            // paint draws the text later, so the measured and drawn widths agree.
            pen.paint.typeface =
                Typeface.create(Typeface.MONOSPACE, Typeface.NORMAL)
            pen.paint.getTextBounds(text, 0, text.length, boundsText)
            (textPadding * 2 + boundsText.width()).toInt()
        }
        // For example, if dpToPx(4) gives 8 px and the text bounds are 40 px wide, the width is
        // 56; if radiusEnd yields 60 it is raised to 60, so radiusEnd acts as a minimum width.
        textWidth = if (textWidth < rE) rE.toInt() else textWidth
        // The rect is rS tall and centred on startPoint.y: for y of 100 and rS of 30 it spans 85
        // to 115.
        rectF.set(
            startPoint.x,
            startPoint.y - rS / 2,
            startPoint.x + textWidth,
            startPoint.y - rS / 2 + rS
        )
        // The background is drawn first so the border lands on top; both reuse one path and the
        // corner values taken from width() and height().
        backgroundPen?.invoke()?.let {
            canvas.drawCornerRect(
                path,
                rectF,
                rTopStart,
                rTopStart,
                rBottomEnd,
                rBottomEnd,
                it.paint
            )
        }
        borderPen?.invoke()?.let {
            canvas.drawCornerRect(
                path,
                rectF,
                rTopStart,
                rTopStart,
                rBottomEnd,
                rBottomEnd,
                it.paint
            )
        }

        // While editing, the painted text is skipped and the field's layout params are rebuilt
        // from rectF instead, so the field follows the block when the start point changes.
        if (editText == null) {
            pen.paint.textAlign = Paint.Align.CENTER
            canvas.drawText(
                text,
                0,
                text.length,
                rectF.centerX(),
                rectF.centerY() + TextMeasure.getTextHeight(pen.paint) / 2,
                pen.paint
            )
        } else {
            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                rectF.height().toInt()
            ).apply {
                topMargin = rectF.top.toInt()
                marginStart = rectF.left.toInt()
            }
            editText?.layoutParams = layoutParams
        }
    }

    override fun onPress(pointF: PointF): Boolean {
        // The null check means further presses inside the block during editing leave the existing
        // field untouched.
        if (rectF.contains(pointF.x, pointF.y) && editText == null) {
            editText = NumberInputText(chartBase.context)
            editText?.background = null
            editText?.isEnabled = enabledSupplier()
            // Without a font pen, the text size falls back to 0 px.
            editText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontPen?.invoke()?.textSize ?: 0f)
            editText?.imeOptions = EditorInfo.IME_ACTION_DONE// instead of enter, add a done button

            // Filters are copied into the field only here, so filters added after it is created
            // apply from the next edit on.
            editText?.setInputFilters(inputFilters.toTypedArray<InputFilter>())
            editText?.setText(textSupplier() ?: "")

            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                rectF.height().toInt()
            )
            layoutParams.topMargin = rectF.top.toInt()
            layoutParams.marginStart = rectF.left.toInt()
            editText?.setPadding(DimensionUtils.dpToPx(4).toInt(), 0, DimensionUtils.dpToPx(4).toInt(), 0)

            chartBase.addView(
                editText,
                layoutParams
            )
            editText?.let { focusAndShowKeyboard(it) }
            editText?.onNumberChangedListener { numberChangeListener(it) }
            // The value is read through showToolTip before removeEditText clears the field;
            // swapping these two calls would no longer read the typed text.
            editText?.setImeActionListener(EditorInfo.IME_ACTION_DONE) {
                doneChangeListener(showToolTip()?.text.toString().getBigDecimal())
                removeEditText()
            }
            // This fires once per opened field, with the supplied text; per-keystroke numbers go
            // to numberChangeListener instead.
            textChangeListener(textSupplier() ?: "")
        }
        return super.onPress(pointF)
    }

    fun setDoneChangeListener(init: (BigDecimal) -> Unit): InputNumberBlock {
        doneChangeListener = init
        return this
    }

    fun setTextChangeListener(init: (String) -> Unit): InputNumberBlock {
        textChangeListener = init
        return this
    }

    /**
     * Returns the live field, or null when no edit is in progress.
     */
    fun showToolTip() = editText

    /**
     * Resetting the field to null lets draw paint the text again and lets the next press inside
     * the rect create a fresh field.
     */
    fun removeEditText() {
        editText?.clearFocus()
        chartBase.removeView(editText)
        editText?.hideKeyboard()
        editText = null
    }

    fun setTextSupplier(init: () -> String?): InputNumberBlock {
        textSupplier = init
        return this
    }

    /**
     * The factory runs at once, so each call adds one filter instance that is shared by every
     * field created afterwards.
     */
    fun addInputFilter(init: () -> InputFilterNumber): InputNumberBlock {
        inputFilters.add(init())
        return this
    }

    fun setFontPen(init: () -> Pen): InputNumberBlock {
        fontPen = init
        return this
    }
}
