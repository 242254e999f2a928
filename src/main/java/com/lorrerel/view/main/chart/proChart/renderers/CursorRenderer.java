/*
 * Draws a crosshair cursor over a chart and reports the bar under it. The cursor position comes
 * from the inherited begin-pan coordinate, which draw may reset to the main window's centre. From
 * it draw derives a bar index and an x position, and calls sendHeaderInformation to pass that bar
 * to the chart listener. It then draws a dashed horizontal line with a price pointer in the window
 * under the touch point, a vertical line through every window, a ringed marker at the close price,
 * and a bottom plate with the bar time. The time text depends on the timeframe period. Paths, the
 * marker rectangle and the Date are fields reused across draw calls.
 */
package com.lorrerel.view.main.chart.proChart.renderers;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.lorrerel.colmex.R;
import com.lorrerel.core.storage.settings.AppSettings;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.profinanceapi.models.records.TimeFrameInfo;
import com.lorrerel.profinanceapi.utils.DateFormatter;
import com.lorrerel.profinanceapi.utils.DateStyle;
import com.lorrerel.utils.paths.CanvasDrawHelpersKt;
import com.lorrerel.utils.paths.Pen;
import com.lorrerel.utils.enums.DashStyle;
import com.lorrerel.utils.enums.PriceType;
import com.lorrerel.utils.extensions.ThemeUtils;
import com.lorrerel.view.main.chart.ChartBase;
import com.lorrerel.view.main.chart.ChartWindow;
import com.lorrerel.view.main.chart.ViewLayer;
import com.lorrerel.view.main.chart.WindowContainer;
import com.lorrerel.view.main.chart.proChart.BaseInterval;
import com.lorrerel.view.main.chart.proChart.CashItem;
import com.lorrerel.view.main.chart.proChart.ChartIndexField;
import com.lorrerel.view.main.chart.proChart.ProChart;
import com.lorrerel.view.main.chart.proChart.geometry.YScale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.math.MathKt;

public final class CursorRenderer extends CrossHairCursorRenderer {
	private final Path pathHorizontal;
	private final Path pathVertical;
	private final Pen linePaint, innerCirclePaint;
	/**
	 * Resolved by HeaderBackgroundColorProvider on the first getValue call, which the constructor
	 * already makes when it builds outCirclePaint.
	 */
	private final Lazy<Integer> mainBackgroundColor;
	/**
	 * Half the side of circleRect, read from a dimension resource.
	 */
	private final float circleRadius;
	private final RectF circleRect;
	private final ProChart proChart;
	private final SimpleDateFormat monthFormat, yearFormat;
	/**
	 * Mutable Date that each draw refills with setTime before formatting the plate text.
	 */
	private final Date timeFormatedDate;

	/**
	 * These use the AppSettings locale, while monthFormat and yearFormat use Locale.getDefault().
	 */
	private final DateFormat shortDateFormatter, shortTimeFormatter, mediumTimeFormatter;

	public CursorRenderer(@NotNull ChartBase chartBase) {
		super(chartBase);
		shortDateFormatter = DateFormat.getDateInstance(DateFormat.SHORT, AppSettings.Companion.getLocale());
		shortTimeFormatter = DateFormat.getTimeInstance(DateFormat.SHORT, AppSettings.Companion.getLocale());
		mediumTimeFormatter = DateFormat.getTimeInstance(DateFormat.SHORT, AppSettings.Companion.getLocale());
		monthFormat = new SimpleDateFormat("MMMM", Locale.getDefault());
		yearFormat = new SimpleDateFormat("yyyy", Locale.getDefault());
		// Null when the chart is not a ProChart; draw and sendHeaderInformation check the chart
		// type again through getChartBase.
		proChart = chartBase instanceof ProChart ? (ProChart) chartBase : null;
		circleRadius = chartBase.getContext().getResources().getDimension(R.dimen.chart_cursor_circle_radius);
		linePaint = new Pen(getCursorBackgroundColor(), getCursorWidth(), DashStyle.SHAPED,
				true, null, Paint.Style.STROKE, null);
		// Twice the cursor width, so half of the stroke lies outside the oval and half inside it.
		innerCirclePaint = new Pen(getCursorBackgroundColor(), getCursorWidth() * 2, null, true, null,
				Paint.Style.STROKE, null);

		// Must be assigned before the next statement, because getMainBackgroundColor reads this
		// field and would throw on null.
		mainBackgroundColor = LazyKt.lazy(new CursorRenderer.HeaderBackgroundColorProvider(chartBase));
		outCirclePaint = new Pen(getMainBackgroundColor(), getCursorWidth() * 2, null, true, null,
				Paint.Style.FILL, null);
		pathHorizontal = new Path();
		pathVertical = new Path();
		circleRect = new RectF();
		timeFormatedDate = new Date();
	}

	private int getMainBackgroundColor() {
		return this.mainBackgroundColor.getValue();
	}

	/**
	 * Zero-argument function that resolves the color_chart_headerBackground theme attribute from
	 * the chart's context when the lazy value is first read.
	 */
	final private static class HeaderBackgroundColorProvider extends Lambda<Integer> implements Function0<Integer> {
		@NotNull
		final ChartBase chartBase;

		public final int getHeaderBackgroundColor() {
			return ThemeUtils.getThemeColor(this.chartBase.getContext(), R.attr.color_chart_headerBackground, null, false, 6, null);
		}

		@Override
		public Integer invoke() {
			return this.getHeaderBackgroundColor();
		}

		HeaderBackgroundColorProvider(@NotNull ChartBase chartBase) {
			// Arity 0 matches Function0.
			super(0);
			this.chartBase = chartBase;
		}
	}

	/**
	 * Assigned only in the constructor, after mainBackgroundColor exists, because its colour comes
	 * from that lazy value.
	 */
	private Pen outCirclePaint;

	/**
	 * Sends the interval at index to the chart listener, or null when there is no series data or
	 * index is out of range. Does nothing when the crosshair is unavailable or the chart is not a
	 * ProChart.
	 */
	public final void sendHeaderInformation(int index) {
		if (!this.isCrossHairAvailable()) {
			return;
		}

		ProChart chart = this.getChartBase() instanceof ProChart ? (ProChart) this.getChartBase() : null;
		if(chart == null) return;
		MainPriceRenderer mainPriceRenderer = chart.getMainPriceRenderer();
		CashItem cashItem = mainPriceRenderer != null
				&& mainPriceRenderer.getSeries() != null ? mainPriceRenderer.getSeries().getCashItem() : null;
		List<BaseInterval> intervals = cashItem != null ? cashItem.getIntervals() : null;
		BaseInterval interval;
		// Bounds check: with 50 intervals, an index of 50 or -1 sends null instead of throwing.
		if (intervals != null && index >= 0 && index < intervals.size()) {
			interval = intervals.get(index);
			ChartBase.OnChartListener chartListener = chart.getChartListener();
			if (chartListener != null) {
				chartListener.onCursorShow(interval);
			}
		} else {
			ChartBase.OnChartListener chartListener = chart.getChartListener();
			if (chartListener != null) {
				chartListener.onCursorShow(null);
			}
		}
	}

	static final KProperty[] kProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CursorRenderer.class), "mainBackgroundColor", "getMainBackgroundColor()I"))};

	@Override
	public void draw(@NotNull ViewLayer layer,
					 @NotNull Canvas canvas,
					 @Nullable ChartWindow window,
					 @Nullable WindowContainer windowContainer) {

		ProChart chartBase = this.getChartBase() instanceof ProChart ? (ProChart) this.getChartBase() : null;
		// A visible empty-content view means there is no series to point at.
		if (chartBase == null || !this.getChartBase().getEmptyContentView().isHidden()) {
			return;
		}
		if (!isCrossHairAvailable() || windowContainer == null) {
			return;
		}

		//find rect
		RectF rectFCursorWindow = windowContainer.getMainWindow() != null
				? windowContainer.getMainWindow().getRect() : null;
		if (rectFCursorWindow == null) {
			return;
		}

		// Keeps the cursor usable after it leaves the main window horizontally by moving it to the
		// window's centre. The index computed next therefore comes from a point inside the window.
		if (getBeginPanCoordinate().x < rectFCursorWindow.left || getBeginPanCoordinate().x > rectFCursorWindow.right) {
			setBeginPanCoordinate(new PointF(rectFCursorWindow.centerX(), rectFCursorWindow.centerY()));
		}

		YScale cursorWindowYScale = windowContainer.getMainWindow() != null
				? windowContainer.getMainWindow().getYScale() : null;
		if (cursorWindowYScale == null) {
			return;
		}
		// Fractional bar index under the pan x coordinate.
		double indexD = cursorWindowYScale.xToIndex(getBeginPanCoordinate().x);

		YScale yScale = windowContainer.getMainWindow() != null
				? windowContainer.getMainWindow().getYScale() : null;
		if (yScale == null) {
			return;
		}
		// Rounded position used from here on as the bar index for data lookups and the listener.
		int indexW = MathKt.roundToInt(yScale.indexToPosition(indexD));

		//clamp indexW to the main window's limit
		if (windowContainer.getMainWindow() == null) {
			return;
		}
		// Only the upper bound is clamped: with a height of 120.4 the limit is 120, so 130 becomes
		// 120 and negative values pass through.
		int indexMax = MathKt.roundToInt(windowContainer.getMainWindow().getHeight());
		if (indexW > indexMax) {
			indexW = indexMax;
		}
		YScale cursorYScale = windowContainer.getMainWindow() != null
				? windowContainer.getMainWindow().getYScale() : null;
		// x of the snapped bar; falls back to the raw pan x when the main window has no scale.
		float txCursor = cursorYScale != null
				? cursorYScale.indexToX(indexW) : getBeginPanCoordinate().x;
		// Shifts the line right by half of the main window's getWidth value, for example 4 px for
		// a width of 8.
		txCursor += chartBase.getMainWindow() != null
				? (float) (chartBase.getMainWindow().getWidth() / 2.f) : 0.f;

		// If the snapped x leaves the main window, nothing is drawn and the listener is not
		// notified.
		if (txCursor > rectFCursorWindow.right || txCursor < rectFCursorWindow.left) {
			return;
		}
		// The listener gets indexW before the loop below can set it to -1.
		sendHeaderInformation(indexW);
		//// draw lines
		List<ChartWindow> windowFilterList = windowContainer.getWindows();

		//// draw horizontal line
		for (ChartWindow it : windowFilterList) {

			// price for plate
			boolean contain = it.getRect().contains(getBeginPanCoordinate().x, getBeginPanCoordinate().y);
			// Stays 0.0 outside the containing window, but it is only read inside that branch.
			double price = 0.0;
			if (contain) {
				//make current price string
				YScale currentWindowYScale = it.getYScale();
				// Each window converts y with its own scale, so the pointer shows that window's
				// price.
				price = currentWindowYScale != null
						? currentWindowYScale.yToPrice(getBeginPanCoordinate().y) : 0.0;
				SymbolInfo symbol = chartBase.getSymbol();
				String formattedPrice = symbol != null
						? symbol.formatPrice(price) : null;
				// An empty label when there is no symbol or formatPrice returns null.
				String priceString = formattedPrice != null ? formattedPrice : "";
				CanvasDrawHelpersKt.drawPathLine(canvas, this.pathHorizontal, this.linePaint.getPaint(),
						it.getRect().left, this.getBeginPanCoordinate().y,
						it.getRect().right, this.getBeginPanCoordinate().y);

				CanvasDrawHelpersKt.drawPointer(canvas, this.getPointer(), it, price, this.getCursorBackgroundColor(), priceString,
						this.getBeginPanCoordinate().y, this.getCursorTextColor());
			}

			// Drawn in every window and extended below each bottom by the cursor background top
			// margin, reaching the time plate.
			CanvasDrawHelpersKt.drawPathLine(canvas, this.pathVertical, this.linePaint.getPaint(), txCursor,
					it.getRect().top, txCursor, it.getRect().bottom + this.getCursorBackgroundMarginTop());


			//verify cursor position inside any window
			if (txCursor > it.getRect().right || txCursor < it.getRect().left) {
				// Once any window's rect excludes txCursor horizontally, indexW stays -1 for the
				// remaining windows and for the time lookup after the loop.
				indexW = -1;
			}
			MainPriceRenderer priceRenderer = chartBase.getMainPriceRenderer();
			CashItem seriesItem = priceRenderer != null
					&& priceRenderer.getSeries() != null ? priceRenderer.getSeries().getCashItem() : null;
			// A null close value skips the marker for this window.
			Double value = seriesItem != null
					? seriesItem.getValue(indexW, PriceType.close) : null;

			if (value != null) {
				//find y of the close price
				YScale windowYScale = windowContainer.getMainWindow() != null
						? windowContainer.getMainWindow().getYScale() : null;
				if (windowYScale != null) {
					// Uses the main window's price scale in every window, so the marker's y
					// follows main-window prices.
					float px = windowYScale.priceToY(value);

					// Strict comparison: a cursor exactly on the right edge gets no marker.
					if (txCursor < it.getRect().right) {
						// Square of side 2r centred on (txCursor, px); with r = 6 at (100, 50) it
						// is (94, 44, 106, 56).
						circleRect.set(txCursor - circleRadius, px - circleRadius, txCursor - circleRadius + circleRadius * 2, px - circleRadius + circleRadius * 2);

						// The fill is drawn after the stroke and covers the stroke's inner half.
						// This leaves a background disc with a cursor-coloured ring outside it.
						canvas.drawOval(circleRect, innerCirclePaint.getPaint());
						canvas.drawOval(circleRect, outCirclePaint.getPaint());
					}
				}
			}
		}

		String textForPlate = "";

		MainPriceRenderer priceRenderer = chartBase.getMainPriceRenderer();
		CashItem cashItem = priceRenderer != null
				&& priceRenderer.getSeries() != null ? priceRenderer.getSeries().getCashItem() : null;

		// Only a positive time index is formatted; it is passed to Date.setTime as milliseconds
		// since the epoch.
		Double timeIndex = cashItem != null ?
				cashItem.getValue(indexW, ChartIndexField.TIME_INDEX) : null;
		if (timeIndex != null && timeIndex > 0) {
			this.timeFormatedDate.setTime((long) timeIndex.doubleValue());
			TimeFrameInfo tf = chartBase.getTimeFrameInfo();
			if (tf == null) {
				// Without timeframe info, the plate shows the raw millisecond number.
				textForPlate = String.valueOf(timeFormatedDate.getTime());
			} else {
				int period = tf.getPeriod();
				// The period selects the format: 0 gives short time, for example.
				if (period == 0) {
					DateFormat itemFormat = this.shortTimeFormatter;
					textForPlate = itemFormat.format(this.timeFormatedDate);
				} else if (period % 10093 == 0) {
					DateFormat itemFormat = this.mediumTimeFormatter;
					textForPlate = itemFormat.format(this.timeFormatedDate);
				} else {
					// Inclusive range, so both 1440 and 10080 get a short date.
					if (period >= 1440 && period <= 10080) {
						DateFormat itemFormat = this.shortDateFormatter;
						textForPlate = itemFormat.format(this.timeFormatedDate);
					} else if (period == 43200) {
						textForPlate = this.monthFormat.format(this.timeFormatedDate);
					} else {
						// Exactly 43200 shows the month name and exactly 525960 the year; any
						// other period, for example 60, gets DateFormatter's short date and time.
						if (period != 525960) {
							Date itemDate = this.timeFormatedDate;
							textForPlate = DateFormatter.formatDate(itemDate,
									DateStyle.SHORT, DateStyle.SHORT, null, null, 12, null);
						} else {
							textForPlate = this.yearFormat.format(this.timeFormatedDate);
						}
					}
				}
			}
		}

		// When there is no positive time index, the text stays empty and no plate is drawn.
		if (textForPlate.length() > 0) {
			WindowContainer chartContainer = chartBase.getWindowContainer();
			TimeScaleRenderer timeScaleRenderer = chartContainer != null
					? chartContainer.getTimeScaleRenderer() : null;
			// A copy of the time scale's text bounds, so drawXPlate gets its own RectF; null when
			// there is no time scale renderer.
			RectF rectBottomText = timeScaleRenderer != null
					? new RectF(timeScaleRenderer.getTextBoundsRect()) : null;

			drawXPlate(canvas, txCursor, textForPlate, rectBottomText);
		}
	}
}
