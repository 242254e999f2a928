package com.lorrerel.utils.enums

/**
 * Keys of the choices the app keeps on the device: "don't ask again" answers of confirmation
 * dialogs and the chart's own settings ([key] is the stored name).
 */
enum class DialogConfirmationType(val key: String) {
    CHART_VISUAL_TRADING_OPERATION_SIDE("chart_visual_trading_operation_side"),
    CHART_VISUAL_TRADING_ORDER_TYPE("chart_visual_trading_order_type"),
    CHART_VISUAL_TRADING_LAST_TIF("chart_visual_trading_last_tif"),
    CHART_VISUAL_TRADING_TIF("chart_visual_trading_tif"),
    CHART_SCALE("chart_scale"),
    CHART_STYLE("chart_style"),
    AGGREGATION_TYPE("chart_aggregation_type"),
    FIT_ORDERS_POSITIONS("chart_fit_orders_positions"),
    FIT_ALERTS("chart_fit_alerts"),
    VOLUME("chart_volume"),
    IS_EXTENDED_SESSIONS("chart_extended_sessions"),
    SHOW_POSITIONS("chart_show_positions"),
    SHOW_ALERTS("chart_show_alerts"),
    SHOW_ORDERS("chart_show_orders"),
    CURRENT_TEMPLATE_NAME("chart_current_template_name"),
    WATERMARK_MODE("chart_watermark_mode"),
    WATERMARK_COLOR("chart_watermark_color"),
    RECENTLY_DRAWINGS("chart_recently_drawings"),
    SETTING_INDICATORS_PROPERTY("chart_indicators_property"),
    SETTING_WINDOW_PROPERTY("chart_window_property"),
    SETTING_TEMPLATE("chart_templates"),
    DIALOG_CONFIRMATION_RE_VALIDATION("dialog_confirmation_re_validation")
}
