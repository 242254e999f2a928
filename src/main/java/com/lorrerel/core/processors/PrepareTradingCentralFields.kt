/*
 * Turns an `Article` into an ordered list of `SpannableKeyItem` rows for display. Each row pairs a
 * label from string resources with a spannable value and a key/value pair of view ids. The three
 * public `get*Fields` methods each read their own article kind from `header.body.date` and
 * `header.body.summary`. They drop any field that is absent, so list order is row order and
 * missing data means a missing row. Each method hands the present fields to a private `build*`
 * helper. All helpers share the `context` for strings and theme colours, and `buildDate` shares
 * one lazily built date parser.
 */
package com.lorrerel.core.processors

import android.content.Context
import android.text.SpannableString
import com.lorrerel.colmex.R
import com.lorrerel.core.managers.session.AppSession
import com.lorrerel.core.models.data.Article
import com.lorrerel.core.models.data.SpannableKeyItem
import com.lorrerel.profinanceapi.utils.DateFormatter
import com.lorrerel.profinanceapi.utils.DateStyle.SHORT
import com.lorrerel.utils.extensions.ThemeUtils
import com.lorrerel.utils.extensions.StringExtensionsKt.setSubStringColor
import java.text.SimpleDateFormat
import java.util.TimeZone

/**
 * Keeps the context for its lifetime, because every row built needs it for a label string or a
 * theme colour.
 */
class PrepareTradingCentralFields(private val context: Context) {

    /**
     * These prefixes are matched exactly and case-sensitively at the start of a note's text. The
     * matching builder then strips the prefix from the shown value.
     */
    companion object {
        private const val PREFIX_PREFERENCE = "Our preference:"
        private const val PREFIX_ALTERNATIVE_SCENARIO = "Alternative scenario:"
        private const val PREFIX_COMMENT = "Comment:"
    }

    /**
     * The parser is created on the first `buildDate` call, using the account locale at that
     * moment, and is then reused for every later date this instance parses. The pattern expects
     * eight digits of year, month and day followed directly by hour and minute split by a colon.
     */
    private val mSimpleDateFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyyMMddHH:mm", AppSession.AccountSession.locale)
            .apply {
                // The source text carries no zone, so it is read as UTC before DateFormatter
                // renders it for display.
                timeZone = TimeZone.getTimeZone("UTC")
            }
    }

    // Alerts whose direction is "0" are left out
    fun getAlertFields(articleAlerts: Article): List<SpannableKeyItem> = listOfNotNull(
        articleAlerts.header?.body?.date?.dateText?.takeIf { it.isNotEmpty() }?.let { buildDate(it) },
        buildPeriod(articleAlerts)
    )
        .plus(
            articleAlerts.header?.body?.date?.details?.alertsA
                ?.filter { it.direction != "0" }
                ?.map {
                    // Only direction "1" becomes an up arrow; every other direction that passed
                    // the filter is drawn as a down arrow. Rows come out as date, period, then
                    // alerts from lists A, B, C and D, each kept in its source order. A null alert
                    // list adds nothing.
                    buildIndicator(it.name, it.direction)
                }
                .orEmpty()
        )
        .plus(
            articleAlerts.header?.body?.date?.details?.alertsB
                ?.filter { it.direction != "0" }
                ?.map {
                    buildIndicator(it.name, it.direction)
                }
                .orEmpty()
        )
        .plus(
            articleAlerts.header?.body?.date?.details?.alertsC
                ?.filter { it.direction != "0" }
                ?.map {
                    buildIndicator(it.name, it.direction)
                }
                .orEmpty()
        )
        .plus(
            articleAlerts.header?.body?.date?.details?.alertsD
                ?.filter { it.direction != "0" }
                ?.map {
                    buildIndicator(it.name, it.direction)
                }
                .orEmpty()
        )

    /**
     * Builds rows in a fixed order: title, date, candlestick, trend, last price, invalidation. A
     * field that is null is dropped. An empty date text is dropped too.
     */
    fun getCandlestickFields(articleCandlestick: Article): List<SpannableKeyItem> = listOfNotNull(
        articleCandlestick.header?.body?.summary?.title?.let { buildTitle(it) },
        articleCandlestick.header?.body?.date?.dateText?.takeIf { it.isNotEmpty() }?.let { buildDate(it) },
        articleCandlestick.header?.body?.date?.details?.candlestick?.let { buildCandlestick(it) },
        // Skips the trend row if the opinions list has no "opinion" entry
        articleCandlestick.header?.body?.date?.details?.opinions
            ?.firstOrNull {
                // Only the first opinion keyed "opinion" is used, so any later duplicates are
                // ignored.
                it.key == "opinion"
            }
            ?.value?.let { buildTrend(it) },
        articleCandlestick.header?.body?.date?.details?.lastPrice?.let { buildLastPrice(it) },
        articleCandlestick.header?.body?.date?.details?.invalidation?.let { buildInvalidation(it) }
    )

    /**
     * Rows come out in three blocks: title, date and term; then the prefixed notes in their source
     * order; then expected moves, pivot, last price, three resistances and three supports.
     */
    fun getTechnicalAnalysisFields(articleTA: Article): List<SpannableKeyItem> = listOfNotNull(
        articleTA.header?.body?.summary?.title?.let { buildTitle(it) },
        articleTA.header?.body?.date?.dateText?.takeIf { it.isNotEmpty() }?.let { buildDate(it) },
        articleTA.header?.body?.date?.term?.let { buildTermPeriod(it) }
    )
        .plus(
            articleTA.header?.body?.summary?.notes
                ?.mapNotNull {
                    // Notes whose text is null are dropped before prefix matching.
                    it.text
                }
                .orEmpty()
                .filter {
                    (it.startsWith(PREFIX_PREFERENCE)) ||
                            (it.startsWith(PREFIX_ALTERNATIVE_SCENARIO)) ||
                            (it.startsWith(PREFIX_COMMENT))
                }
                .map {
                    // The filter above already ensures each text starts with one of the three
                    // prefixes, so the `else` branch is not reached for filtered input.
                    when {
                        it.startsWith(PREFIX_PREFERENCE) -> buildOurPreference(it)
                        it.startsWith(PREFIX_ALTERNATIVE_SCENARIO) -> buildAlternativeScenario(it)
                        it.startsWith(PREFIX_COMMENT) -> buildComment(it)
                        else -> null
                    }
                }
                .filterNotNull()
        )
        .plus(
            listOfNotNull(
                articleTA.header?.body?.date?.details?.expectedMove1?.let { buildExpectedMove1(it) },
                articleTA.header?.body?.date?.details?.expectedMove2?.let { buildExpectedMove2(it) },
                articleTA.header?.body?.date?.details?.technicalLevels?.pivot?.let { buildPivot(it) },
                articleTA.header?.body?.date?.details?.technicalLevels?.lastPrice?.let { buildLastPrice(it) },
                articleTA.header?.body?.date?.details?.technicalLevels?.resistance1?.let {
                    // Resistances come after pivot and last price, numbered 1 to 3, and are
                    // followed by supports 1 to 3.
                    buildResistance1(it)
                },
                articleTA.header?.body?.date?.details?.technicalLevels?.resistance2?.let {
                    buildResistance2(it)
                },
                articleTA.header?.body?.date?.details?.technicalLevels?.resistance3?.let {
                    buildResistance3(it)
                },
                articleTA.header?.body?.date?.details?.technicalLevels?.support1?.let { buildSupport1(it) },
                articleTA.header?.body?.date?.details?.technicalLevels?.support2?.let { buildSupport2(it) },
                articleTA.header?.body?.date?.details?.technicalLevels?.support3?.let { buildSupport3(it) }
            )
        )

    /**
     * Shows the title as plain text with no spans.
     */
    private fun buildTitle(title: String): SpannableKeyItem {
        val key = context.getString(R.string.trading_central_list_title)
        val value = SpannableString(title)
        return SpannableKeyItem(
            key, value, R.id.id_trading_central_title_key, R.id.id_trading_central_title_value
        )
    }

    /**
     * Parses the raw date text as UTC with the shared parser and formats it in short date and time
     * style. If the parse yields null, the row holds an empty value. `SimpleDateFormat.parse`
     * throws `ParseException` on text that does not fit the pattern, and nothing here catches it.
     */
    private fun buildDate(date: String): SpannableKeyItem {
        val d = mSimpleDateFormat.parse(date)?.run {
            DateFormatter.format(this, SHORT, SHORT)
        }.orEmpty()
        val key = context.getString(R.string.trading_central_list_date)
        val value = SpannableString(d)
        return SpannableKeyItem(
            key, value, R.id.id_trading_central_date_key, R.id.id_trading_central_date_value
        )
    }

    /**
     * Shows the candlestick text unchanged.
     */
    private fun buildCandlestick(candlestick: String): SpannableKeyItem {
        val key = context.getString(R.string.trading_central_list_candlestick)
        val value = SpannableString(candlestick)
        return SpannableKeyItem(
            key,
            value,
            R.id.id_trading_central_candlestick_key,
            R.id.id_trading_central_candlestick_value
        )
    }

    /**
     * Maps "1" to an up arrow in the positive colour and "-1" to a down arrow in the negative
     * colour. Any other value, including null-like or unexpected codes, keeps the right arrow in
     * the zero colour.
     */
    private fun buildTrend(operation: String): SpannableKeyItem {
        var o = "→"
        val backgroundColor = when (operation) {
            "1" -> {
                o = "↑"
                ThemeUtils.getColor(context, R.attr.color_number_positive)
            }
            "-1" -> {
                o = "↓"
                ThemeUtils.getColor(context, R.attr.color_number_negative)
            }
            else -> ThemeUtils.getColor(context, R.attr.color_number_zero)
        }
        val key = context.getString(R.string.trading_central_list_trend)
        // The arrow is passed both as the full text and as the part to colour, so the chosen
        // colour covers the whole value.
        val value = setSubStringColor(o, o, backgroundColor)
        return SpannableKeyItem(
            key,
            value,
            R.id.id_trading_central_trend_key,
            R.id.id_trading_central_trend_value
        )
    }

    /**
     * Used by both the candlestick and technical analysis lists, so both share the same last price
     * view ids.
     */
    private fun buildLastPrice(lastPrice: String): SpannableKeyItem {
        val key = context.getString(R.string.trading_central_list_last_price)
        val value = SpannableString(lastPrice)
        return SpannableKeyItem(
            key,
            value,
            R.id.id_trading_central_last_price_key,
            R.id.id_trading_central_last_price_value
        )
    }

    /**
     * Shows the invalidation text unchanged.
     */
    private fun buildInvalidation(invalidation: String): SpannableKeyItem {
        val key = context.getString(R.string.trading_central_list_invalidation)
        val value = SpannableString(invalidation)
        return SpannableKeyItem(
            key,
            value,
            R.id.id_trading_central_invalidation_key,
            R.id.id_trading_central_invalidation_value
        )
    }

    /**
     * Returns null when either the number or the unit is missing, so `listOfNotNull` leaves the
     * row out. For example, number 4 and unit "days" give "4 days".
     */
    private fun buildPeriod(article: Article): SpannableKeyItem? {
        val periodNumber = article.header?.body?.date?.details?.periodNumber ?: return null
        val periodUnit = article.header?.body?.date?.details?.periodUnit ?: return null
        val key = context.getString(R.string.trading_central_list_period)
        val value = SpannableString("$periodNumber $periodUnit")
        return SpannableKeyItem(
            key, value, R.id.id_trading_central_period_key, R.id.id_trading_central_period_value
        )
    }

    /**
     * "ST" and "MT" become localised labels. Any other term code is shown as received. This row
     * reuses the period label and view ids of `buildPeriod`.
     */
    private fun buildTermPeriod(period: String): SpannableKeyItem {
        val value = when (period) {
            "ST" -> context.getString(R.string.trading_central_list_period_st)
            "MT" -> context.getString(R.string.trading_central_list_period_mt)
            else -> period
        }
        val key = context.getString(R.string.trading_central_list_period)
        val spannableValue = SpannableString(value)
        return SpannableKeyItem(
            key,
            spannableValue,
            R.id.id_trading_central_period_key,
            R.id.id_trading_central_period_value
        )
    }

    /**
     * Resistance values are shown as received, with no number formatting.
     */
    private fun buildResistance1(resistance1: String): SpannableKeyItem {
        val key = context.getString(R.string.trading_central_list_resistance1)
        val value = SpannableString(resistance1)
        return SpannableKeyItem(
            key,
            value,
            R.id.id_trading_central_resistance1_key,
            R.id.id_trading_central_resistance1_value
        )
    }

    private fun buildResistance2(resistance2: String): SpannableKeyItem {
        val key = context.getString(R.string.trading_central_list_resistance2)
        val value = SpannableString(resistance2)
        return SpannableKeyItem(
            key,
            value,
            R.id.id_trading_central_resistance2_key,
            R.id.id_trading_central_resistance2_value
        )
    }

    private fun buildResistance3(resistance3: String): SpannableKeyItem {
        val key = context.getString(R.string.trading_central_list_resistance3)
        val value = SpannableString(resistance3)
        return SpannableKeyItem(
            key,
            value,
            R.id.id_trading_central_resistance3_key,
            R.id.id_trading_central_resistance3_value
        )
    }

    /**
     * Shows the pivot value unchanged.
     */
    private fun buildPivot(pivot: String): SpannableKeyItem {
        val key = context.getString(R.string.trading_central_list_pivot)
        val value = SpannableString(pivot)
        return SpannableKeyItem(
            key, value, R.id.id_trading_central_pivot_key, R.id.id_trading_central_pivot_value
        )
    }

    /**
     * Expected move 2 is placed after expected move 1 in the technical analysis list.
     */
    private fun buildExpectedMove2(expectedMove2: String): SpannableKeyItem {
        val key = context.getString(R.string.trading_central_list_expected_move_2)
        val value = SpannableString(expectedMove2)
        return SpannableKeyItem(
            key,
            value,
            R.id.id_trading_central_expected_move_2_key,
            R.id.id_trading_central_expected_move_2_value
        )
    }

    private fun buildExpectedMove1(expectedMove1: String): SpannableKeyItem {
        val key = context.getString(R.string.trading_central_list_expected_move_1)
        val value = SpannableString(expectedMove1)
        return SpannableKeyItem(
            key,
            value,
            R.id.id_trading_central_expected_move_1_key,
            R.id.id_trading_central_expected_move_1_value
        )
    }

    /**
     * Removes the leading "Comment:" once and trims the surrounding whitespace. For example,
     * "Comment:  Watch 1.10 " becomes "Watch 1.10".
     */
    private fun buildComment(comment: String): SpannableKeyItem {
        val key = context.getString(R.string.trading_central_list_comment)
        val value = SpannableString(comment.removePrefix("Comment:").trim())
        return SpannableKeyItem(
            key, value, R.id.id_trading_central_comment_key, R.id.id_trading_central_comment_value
        )
    }

    /**
     * Strips only the leading alternative scenario prefix; any later occurrence of the same words
     * stays in the text.
     */
    private fun buildAlternativeScenario(scenario: String): SpannableKeyItem {
        val key = context.getString(R.string.trading_central_list_alternative_scenario)
        val value = SpannableString(scenario.removePrefix(PREFIX_ALTERNATIVE_SCENARIO).trim())
        return SpannableKeyItem(
            key,
            value,
            R.id.id_trading_central_alternative_scenario_key,
            R.id.id_trading_central_alternative_scenario_value
        )
    }

    /**
     * Strips the preference prefix and trims, so a note that holds only the prefix gives an empty
     * value.
     */
    private fun buildOurPreference(preference: String): SpannableKeyItem {
        val key = context.getString(R.string.trading_central_list_our_preference)

        val value = SpannableString(preference.removePrefix(PREFIX_PREFERENCE).trim())
        return SpannableKeyItem(
            key,
            value,
            R.id.id_trading_central_our_preference_key,
            R.id.id_trading_central_our_preference_value
        )
    }

    /**
     * The `val o` is assigned once in each branch, which is why both branches must set it before
     * it is used.
     */
    private fun buildIndicator(name: String, operation: String): SpannableKeyItem {
        val o: String

        // Only "1" maps to the long colour and up arrow; "-1" and any other value map to the short
        // colour and down arrow.
        val backgroundColor = when (operation) {
            "1" -> {
                o = "↑"
                ThemeUtils.getColor(context, R.attr.color_market_operation_long)
            }
            else -> {
                o = "↓"
                ThemeUtils.getColor(context, R.attr.color_market_operation_short)
            }
        }

        val key = context.getString(R.string.trading_central_list_indicator)
        // The value is the name, a space, then the arrow, with only the arrow coloured. For
        // example, name "RSI" and operation "1" give "RSI ↑" with "↑" in the long colour.
        val value = setSubStringColor("$name $o", o, backgroundColor)
        return SpannableKeyItem(
            key,
            value,
            R.id.id_trading_central_indicator_key,
            R.id.id_trading_central_indicator_value
        )
    }

    /**
     * Support values, like resistances, are shown exactly as received.
     */
    private fun buildSupport1(support1: String): SpannableKeyItem {
        val key = context.getString(R.string.trading_central_list_support1)
        val value = SpannableString(support1)
        return SpannableKeyItem(
            key,
            value,
            R.id.id_trading_central_support1_key,
            R.id.id_trading_central_support1_value
        )
    }

    private fun buildSupport2(support2: String): SpannableKeyItem {
        val key = context.getString(R.string.trading_central_list_support2)
        val value = SpannableString(support2)
        return SpannableKeyItem(
            key,
            value,
            R.id.id_trading_central_support2_key,
            R.id.id_trading_central_support2_value
        )
    }

    /**
     * The last support row; nothing follows it in the technical analysis list.
     */
    private fun buildSupport3(support3: String): SpannableKeyItem {
        val key = context.getString(R.string.trading_central_list_support3)
        val value = SpannableString(support3)
        return SpannableKeyItem(
            key,
            value,
            R.id.id_trading_central_support3_key,
            R.id.id_trading_central_support3_value
        )
    }

}
