/*
 * Draws a horizontal risk gauge: a gradient track, end labels, evenly spaced separators, an
 * optional warning tick, and a moving marker with a percent label. Values reach the view through
 * init or update, which restart the RiskAnimation; onDraw maps riskLevelPercentNowDraw onto the
 * track between the two side margins. The static parts are painted once into backgroundBitmap and
 * installed as the view background. onDraw then paints only the marker and its text on top.
 * stopOutLevel defines the right end of the scale, so the marker, separators and warning tick are
 * all positioned as fractions of it.
 */
package com.lorrerel.view.customViews.riskLevel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.lorrerel.colmex.R;
import com.lorrerel.profinanceapi.utils.NumberFormatter;
import com.lorrerel.utils.extensions.ThemeUtils;

public final class RiskLevel extends View {

    /**
     * Created with this view; every value change cancels it, calls prepare and starts it again, so
     * only one run is active at a time.
     */
    private final RiskAnimation animation;
    /**
     * Cached static background; null means onDraw must rebuild it, and only init clears it in this
     * class.
     */
    private Bitmap backgroundBitmap;
    /**
     * Holds the bare gradient line with no text or separators, so drawCurrentPosition can sample
     * the track colour under the marker.
     */
    private Bitmap gradientBitmap;
    private int separatorsCount;
    private float separateListWidth;
    /**
     * Pixel offset of the warning tick from the left margin, recomputed only when the background
     * is rebuilt.
     */
    private float warningValuePercentToDraw;
    private final Paint paintBackground;
    private final Paint paintLine;
    private final Paint paintSeparator;
    private final Paint paintWarningLevel;
    private final Paint paintText;
    private final Paint paintPosition;
    /**
     * Stroke thickness of the gradient track; separators, labels and the warning tick are all
     * placed relative to it.
     */
    private final float mOvalWidth;
    private final float currentWidth;
    private final float currentHeight;
    private final float warningLineWidth;
    private final int lineColor0;
    private final int lineColor1;
    private final int lineColor2;
    private final int lineColor3;
    private final int lineColor4;
    private final int textColor;
    private final int warningColor;
    private final int separatorColor;
    private final float sideLineMargin;
    private final float separatorLineWidth;
    private final float currentMarginReqTextSize;
    private final float fromToTextSize;
    private final String percentFromText;
    /**
     * Starts as the string resource and is replaced by the formatted stop-out level whenever
     * setStopOutLevel runs.
     */
    private String percentToText;


    private boolean showWarningValue;
    private String warningValueText;
    private float riskLevelPercent;
    private float riskLevelPercentNowDraw;
    private double stopOutLevel;
    private double warningValue;
    /**
     * Marker offset in pixels from the left margin, recomputed on every onDraw.
     */
    private float riskLevelPercentToDraw;

    /**
     * Restarts the animation only when the value actually changes; the cached background is kept,
     * so warning and stop-out visuals stay as they were.
     */
    public final void update(float f) {
        if (this.riskLevelPercent != f) {
            this.riskLevelPercent = f;
            this.animation.cancel();
            this.animation.prepare();
            startAnimation(this.animation);
        }
    }

    /**
     * Order matters: the setters refresh the label strings before the background is discarded, so
     * the rebuilt bitmap shows the new labels.
     */
    public final void init(float riskLevelPercent, double warningValue, double stopOutLevel, boolean showWarningValue) {
        this.riskLevelPercent = riskLevelPercent;
        setWarningValue(warningValue);
        this.showWarningValue = showWarningValue;
        setStopOutLevel(stopOutLevel);
        // forces the cached background to be rebuilt on the next draw
        this.backgroundBitmap = null;
        this.animation.cancel();
        this.animation.prepare();
        startAnimation(this.animation);
    }

    /**
     * The gradient is drawn into its own bitmap first and then copied, so later text and
     * separators land only on the returned bitmap and never on gradientBitmap.
     */
    private final Bitmap createBackground() {
        Bitmap background = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(background);
        gradientBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        drawColorBackground(new Canvas(gradientBitmap));
        canvas1.drawBitmap(gradientBitmap, 0.0f, 0.0f, new Paint());
        drawPercentFromTo(canvas1);
        drawSeparators(canvas1);
        if (showWarningValue) {
            drawMarginWarning(canvas1);
        }
        return background;
    }

    /**
     * With null positions the five theme colours are spread evenly from left margin to right
     * margin, at 0, 25, 50, 75 and 100 percent of the track.
     */
    private final void drawColorBackground(Canvas canvas) {
        paintLine.setShader(new LinearGradient(sideLineMargin, 0.0f, ((float) getWidth()) - sideLineMargin, 0.0f,
                new int[]{lineColor0, lineColor1, lineColor2, lineColor3, lineColor4}, null, Shader.TileMode.MIRROR));
        canvas.drawLine(sideLineMargin, ((float) getHeight()) / 2.0f, ((float) getWidth()) - sideLineMargin, ((float) getHeight()) / 2.0f, paintLine);
    }

    /**
     * paintText is shared with two other methods, so colour and size are set on every call; with
     * centre alignment each label is centred on a track end, 1.5 oval widths below the centre
     * line.
     */
    private final void drawPercentFromTo(Canvas canvas) {
        paintText.setColor(textColor);
        paintText.setTextSize(fromToTextSize);
        canvas.drawText(percentFromText, sideLineMargin, (((float) getHeight()) / 2.0f) + (mOvalWidth * 1.5f), paintText);
        canvas.drawText(percentToText, ((float) getWidth()) - sideLineMargin, (((float) getHeight()) / 2.0f) + (mOvalWidth * 1.5f), paintText);
    }

    private final void drawRiskLevelPercentText(Canvas canvas) {
        paintText.setColor(textColor);
        paintText.setTextSize(currentMarginReqTextSize);
        Rect bound = new Rect();
        paintText.getTextBounds(getRiskLevelPercentText(), 0, getRiskLevelPercentText().length(), bound);
        // Adding half the text height to the mid-height baseline centres the label vertically on
        // the track, horizontally at the marker position.
        canvas.drawText(getRiskLevelPercentText(), sideLineMargin + riskLevelPercentToDraw, (((float) getHeight()) / 2.0f) + (bound.height() / 2), paintText);
    }

    /**
     * For example, with a 900 px track and stopOutLevel 100 there are 10 segments of 90 px each.
     */
    private final void drawSeparators(Canvas canvas) {
        paintSeparator.setColor(separatorColor);
        paintSeparator.setStrokeCap(Paint.Cap.SQUARE);
        paintSeparator.setStrokeWidth(separatorLineWidth);
        for (int separator = 0; separator < separatorsCount; separator++) {
            // Index 0 would fall on the left end and the loop stops before the count, so both
            // track ends stay clear; the 100 case draws 9 internal lines.
            if (separator > 0) {
                float f = sideLineMargin + (((float) separator) * separateListWidth);
                float height = (((float) getHeight()) / 2.0f) - (mOvalWidth / 2.0f);
                // Each line spans the track's stroke height minus one pixel at the top and bottom,
                // so it stays inside the rounded line.
                canvas.drawLine(f, height + 1.0f, sideLineMargin + (((float) separator) * separateListWidth), (((float) getHeight()) / 2.0f) + (mOvalWidth / 2.0f) - 1.0f, paintSeparator);
            }
        }
    }

    private final void drawCurrentPosition(Canvas canvas) {
        Bitmap bitmap = gradientBitmap;
        // Bitmap.getPixel throws for coordinates outside the bitmap, so the marker x must stay
        // within the view width. Blue is used while no gradient has been built yet.
        paintPosition.setColor(bitmap != null ? bitmap.getPixel((int) (sideLineMargin + riskLevelPercentToDraw), (int) (((float) getHeight()) / 2.0f)) : Color.BLUE);
        paintPosition.setShadowLayer(4.0f, 1.0f, 1.0f, Color.BLACK);
        canvas.drawLine((sideLineMargin + riskLevelPercentToDraw) - (currentWidth / 2.0f), ((float) getHeight()) / 2.0f, sideLineMargin + riskLevelPercentToDraw + (currentWidth / 2.0f), ((float) getHeight()) / 2.0f, paintPosition);
    }

    private final void drawMarginWarning(Canvas canvas) {
        // The tick reaches mOvalWidth/1.5 above and below centre, past the track's half-thickness,
        // and its label sits one oval width above centre.
        canvas.drawLine(sideLineMargin + warningValuePercentToDraw, (((float) getHeight()) / 2.0f) - (mOvalWidth / 1.5f), sideLineMargin + warningValuePercentToDraw, (((float) getHeight()) / 2.0f) + (mOvalWidth / 1.5f), paintWarningLevel);
        paintText.setColor(warningColor);
        paintText.setTextSize(fromToTextSize);
        canvas.drawText(warningValueText, sideLineMargin + warningValuePercentToDraw, (((float) getHeight()) / 2.0f) - mOvalWidth, paintText);
    }


    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        if (getVisibility() == View.VISIBLE) {
            // The size check uses riskLevelPercent, but otherwise the animated value is drawn. For
            // example, width 1000, margin 50, stopOutLevel 100, now-draw 25 gives 25 * 900 / 100 =
            // 225; a riskLevelPercent of 150 clamps to 900.
            riskLevelPercentToDraw = (riskLevelPercent > stopOutLevel ? (float) stopOutLevel : riskLevelPercentNowDraw)
                    * (((float) getWidth()) - (sideLineMargin * 2)) / (float) stopOutLevel;
            if (backgroundBitmap == null) {
                // one separator per 10 units of the stop out level
                separatorsCount = (stopOutLevel >= 10) ? ((int) stopOutLevel) / 10 : 0;
                // Integer division decides the count: a stopOutLevel of 55 gives 5 separators,
                // each 180 px on a 900 px track.
                separateListWidth = (((float) getWidth()) - (sideLineMargin * 2)) / separatorsCount;
                // For example, warningValue 80 with stopOutLevel 100 on a 900 px track gives 720,
                // so the tick is at x = 770.
                warningValuePercentToDraw = (((float) getWidth()) - (sideLineMargin * 2)) * (float) warningValue / (float) stopOutLevel;
                backgroundBitmap = createBackground();
                setBackground(new BitmapDrawable(getResources(), backgroundBitmap));
            }
            drawCurrentPosition(canvas);
            drawRiskLevelPercentText(canvas);
            // The accessibility text joins the current percent, the warning label and the stop-out
            // label, in that order, with "|" between them.
            setContentDescription(getRiskLevelPercentText() + "|" + warningValueText + "|" + percentToText);
        }
    }

    public final float getRiskLevelPercent() {
        return riskLevelPercent;
    }

    public final void setRiskLevelPercent(float f) {
        riskLevelPercent = f;
    }

    public final float getRiskLevelPercentNowDraw() {
        return riskLevelPercentNowDraw;
    }

    public final void setRiskLevelPercentNowDraw(float f) {
        riskLevelPercentNowDraw = f;
    }

    /**
     * Formats the animated value, not the target, so the label follows the marker as it moves.
     */
    public final String getRiskLevelPercentText() {
        return NumberFormatter.formatDouble((double) riskLevelPercentNowDraw, 2, 0, false) + "%";
    }

    public final double getStopOutLevel() {
        return stopOutLevel;
    }

    /**
     * Besides storing the level, this replaces the right-end label text.
     */
    public final void setStopOutLevel(double d) {
        stopOutLevel = d;
        percentToText = NumberFormatter.formatDouble(d, 2, 0, false) + "%";
    }

    public final double getWarningValue() {
        return warningValue;
    }

    /**
     * Also rewrites warningValueText, which both the tick label and the content description use.
     */
    public final void setWarningValue(double d) {
        warningValue = d;
        warningValueText = NumberFormatter.formatDouble(d, 2, 0, false) + "%";
    }

    public final boolean getShowWarningValue() {
        return showWarningValue;
    }

    /**
     * The flag is read only in createBackground, so it shows up the next time the background is
     * rebuilt.
     */
    public final void setShowWarningValue(boolean z) {
        showWarningValue = z;
    }

    public RiskLevel(Context context) {
        this(context, null, 0, 6, null);
    }

    public RiskLevel(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    /**
     * All colours and sizes are read once from resources and the theme, then fixed in final
     * fields. The warning label starts as the "from" string until setWarningValue runs.
     */
    public RiskLevel(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.animation = new RiskAnimation(this);
        this.paintBackground = new Paint();
        this.paintLine = new Paint();
        this.paintSeparator = new Paint();
        this.paintWarningLevel = new Paint();
        this.paintText = new Paint();
        this.paintPosition = new Paint();
        this.mOvalWidth = context.getResources().getDimension(R.dimen.expected_balance_oval_width);
        this.currentWidth = context.getResources().getDimension(R.dimen.risk_level_current_width);
        this.currentHeight = context.getResources().getDimension(R.dimen.risk_level_current_height);
        this.warningLineWidth = context.getResources().getDimension(R.dimen.risk_level_warning_line);
        this.lineColor0 = ThemeUtils.getColorFromAttr(context, R.attr.color_risk_level_0, null, false, 6, null);
        this.lineColor1 = ThemeUtils.getColorFromAttr(context, R.attr.color_risk_level_1, null, false, 6, null);
        this.lineColor2 = ThemeUtils.getColorFromAttr(context, R.attr.color_risk_level_2, null, false, 6, null);
        this.lineColor3 = ThemeUtils.getColorFromAttr(context, R.attr.color_risk_level_3, null, false, 6, null);
        this.lineColor4 = ThemeUtils.getColorFromAttr(context, R.attr.color_risk_level_4, null, false, 6, null);
        this.textColor = ThemeUtils.getColorFromAttr(context, R.attr.color_default_neutral, null, false, 6, null);
        this.warningColor = ThemeUtils.getColorFromAttr(context, R.attr.color_risk_level_warning, null, false, 6, null);
        this.separatorColor = ThemeUtils.getColorFromAttr(context, R.attr.color_risk_level_separator, null, false, 6, null);
        this.sideLineMargin = context.getResources().getDimension(R.dimen.risk_level_side_margin);
        this.separatorLineWidth = context.getResources().getDimension(R.dimen.risk_level_separate_line_width);
        this.currentMarginReqTextSize = context.getResources().getDimension(R.dimen.risk_level_current_marginreq_text_size);
        this.fromToTextSize = context.getResources().getDimension(R.dimen.risk_level_from_to_text_size);
        this.percentFromText = context.getString(R.string.warning_level_percent_from);
        this.percentToText = context.getString(R.string.warning_level_percent_to);
        this.showWarningValue = true;
        this.warningValueText = this.percentFromText;
        this.paintLine.setAntiAlias(true);
        float f = this.mOvalWidth;
        this.paintLine.setStrokeWidth(f);
        this.paintLine.setStrokeCap(Paint.Cap.ROUND);
        this.paintLine.setStyle(Paint.Style.STROKE);
        this.paintText.setStyle(Paint.Style.FILL);
        this.paintText.setAntiAlias(true);
        // Centre alignment is what lets every drawText call above pass the label's centre x
        // instead of its left edge.
        this.paintText.setTextAlign(Paint.Align.CENTER);
        this.paintPosition.setStrokeWidth(this.currentHeight);
        this.paintPosition.setAntiAlias(true);
        this.paintPosition.setStrokeCap(Paint.Cap.ROUND);
        this.paintPosition.setStyle(Paint.Style.STROKE);
        this.paintPosition.setShader(null);
        this.paintBackground.setAntiAlias(true);
        this.paintBackground.setStrokeWidth(f);
        this.paintBackground.setStrokeCap(Paint.Cap.ROUND);
        this.paintBackground.setStyle(Paint.Style.STROKE);
        this.paintSeparator.setAntiAlias(true);
        this.paintSeparator.setStyle(Paint.Style.STROKE);
        this.paintWarningLevel.setColor(this.warningColor);
        this.paintWarningLevel.setStrokeCap(Paint.Cap.ROUND);
        this.paintWarningLevel.setStrokeWidth(this.warningLineWidth);
        this.paintWarningLevel.setShadowLayer(4.0f, 1.0f, 1.0f, Color.BLACK);
        // software layer so the shadow layers are rendered
        setLayerType(1, null);
    }

    public /* synthetic */ RiskLevel(Context context, AttributeSet attributeSet, int i, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of the mask replaces attributeSet with null and bit 4 replaces the style with 0.
        // The one-argument constructor passes 6, which applies both; the two-argument constructor
        // passes 4, which applies only the style default.
        this(context, (mask & 2) != 0 ? (AttributeSet) null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }
}
