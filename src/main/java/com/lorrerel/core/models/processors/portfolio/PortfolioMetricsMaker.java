/*
 * Builds the display rows for portfolio metrics. Each metric enum value becomes either a
 * MetricItem (title cell, primary and secondary value cells, per-asset cells) or a
 * MetricLookupItem for a selection list. getMetricData routes each metric to one of three sources:
 * PORTFOLIO_BALANCE uses the active trading account's balance, HOLDING_PERIOD_RATE_OF_RETURN uses
 * the account metrics stored under the current account id, and every other metric uses the
 * repository's PortfolioMetricsData. Built items are cached and changed in place on later calls,
 * so a caller holding an earlier item sees it update. Value colours are set inside the
 * formatDouble callbacks, from the formatted value.
 */
package com.lorrerel.core.models.processors.portfolio;

import android.content.Context;

import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.session.AppSession.AccountSession;
import com.lorrerel.core.managers.strings.StringManager;
import com.lorrerel.core.models.data.MetricAssetItem;
import com.lorrerel.core.models.data.MetricItem;
import com.lorrerel.core.models.data.MetricLookupItem;
import com.lorrerel.core.models.data.SingleKeyItem;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.enums.EPortfolioMetric;
import com.lorrerel.profinanceapi.models.records.Account;
import com.lorrerel.profinanceapi.models.records.AccountMetrics;
import com.lorrerel.profinanceapi.models.records.AssetAccountGroup;
import com.lorrerel.profinanceapi.models.records.PortfolioInstrument;
import com.lorrerel.profinanceapi.models.records.PortfolioMetricsData;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.profinanceapi.utils.PriceFormatter.DoubleUtils;
import com.lorrerel.utils.StringCurrencyKt;
import com.lorrerel.utils.extensions.DimensionUtils;
import com.lorrerel.utils.extensions.ThemeUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

public class PortfolioMetricsMaker {

    /**
     * Used only to resolve theme colours and the sign-dependent value colours.
     */
    private final Context context;
    // Items already built are reused and refreshed on the next request
    private final Map<EPortfolioMetric, MetricItem> metrics;

    public PortfolioMetricsMaker(Context context) {
        // The map keeps the order in which metrics were first cached; putting an existing key
        // again does not move it.
        this.context = context;
        this.metrics = new LinkedHashMap<>();
    }

    /**
     * Maps each of the six handled metrics to its title resource, and any other value throws.
     * getMetricLookupData repeats the same six resources, so a new metric needs a case in both
     * switches.
     */
    private String getMetricTitle(EPortfolioMetric portfolioMetric) {
        int resId;

        switch (portfolioMetric) {
            case INVESTED_AMOUNT:
                resId = R.string.portfolio_manager_metric_invested_amount;
                break;
            case PORTFOLIO_BALANCE:
                resId = R.string.portfolio_manager_metric_portfolio_balance;
                break;
            case BEST_MONTH:
                resId = R.string.portfolio_manager_metric_best_month;
                break;
            case WORST_MONTH:
                resId = R.string.portfolio_manager_metric_worst_month;
                break;
            case HOLDING_PERIOD_RATE_OF_RETURN:
                resId = R.string.portfolio_manager_metric_holding_period_return;
                break;
            case MAX_DRAWDOWN:
                resId = R.string.portfolio_manager_metric_max_drawdown;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return StringManager.INSTANCE.getString(resId);
    }

    /**
     * Generic path for metrics whose figures come from the repository's PortfolioMetricsData. It
     * fills the title, percent, amount and asset rows, then caches the item, or shows a
     * placeholder when no data exists.
     */
    private MetricItem getMetricItem(EPortfolioMetric portfolioMetric) {
        MetricItem metricItem;
        // Null when the repository holds no entry for this metric; every section below checks for
        // that case.
        PortfolioMetricsData data = ServerApi.INSTANCE.getRepositoryManager().getRepository().getPortfolioMetrics().get(portfolioMetric);
        // Read only for the amount's precision and currency, so it is used only when an amount is
        // present.
        AssetAccountGroup assetGroup = AccountSession.Companion.getInstance().activeTradingAccount();

        // Reusing the cached item means the setters below overwrite values left by an earlier
        // call.
        MetricItem item = metrics.get(portfolioMetric);

        if (item != null) {
            metricItem = item;
        } else {
            metricItem = new MetricItem(portfolioMetric);
        }

        //Name
        SingleKeyItem nameItem = new SingleKeyItem();

        // The title is rebuilt on every call, even for a cached item.
        nameItem.setText(getMetricTitle(portfolioMetric));
        nameItem.setViewId(R.id.id_portfolio_manager_metric_name_id);
        nameItem.setTextColor(ThemeUtils.getThemeColor(context, R.attr.color_primary_text));

        metricItem.setTitleItem(nameItem);

        //Percent
        final Double percentValue = data != null ? data.getPercent() : null;
        if (percentValue != null) {
            final double percent = percentValue;
            final SingleKeyItem percentItem = new SingleKeyItem();

            percentItem.setViewId(R.id.id_portfolio_manager_metric_value_percent_id);
            // The callback gets the formatted value and sets the cell colour from it, so the
            // colour matches the shown number; two decimal places are used, then "%" is appended.
            percentItem.setText(DimensionUtils.formatDouble(percent, 2,value -> {
                percentItem.setTextColor(DimensionUtils.getValueColor(value, context));
                return Unit.INSTANCE;
            }) + "%");

            metricItem.setPrimaryValueItem(percentItem);
        } else {
            // Setting null clears a percent left on a cached item by an earlier call that had one.
            metricItem.setPrimaryValueItem(null);
        }

        //Amount
        final Double amountValue = data != null ? data.getAmount() : null;
        if (amountValue != null) {
            final double amount = amountValue;
            final SingleKeyItem amountItem = new SingleKeyItem();

            amountItem.setViewId(R.id.id_portfolio_manager_metric_value_amount_id);
            // Uses the account's own precision instead of a fixed two places, then appends the
            // currency taken from the same account group.
            amountItem.setText(StringCurrencyKt.addCurrency(DimensionUtils.formatDouble(amount, assetGroup.getAssetPrecision(), value -> {
                amountItem.setTextColor(DimensionUtils.getValueColor(value, context));
                return Unit.INSTANCE;
            }), assetGroup));

            metricItem.setSecondaryValueItem(amountItem);
        } else {
            // Clears an amount from an earlier call, so a stale figure never survives when the new
            // data has none.
            metricItem.setSecondaryValueItem(null);
        }

        //Assets
        metricItem.getAssetItems().clear();
        final List<MetricAssetItem> assetItems = metricItem.getAssetItems();
        final List<PortfolioInstrument> instruments = data != null ? data.getAssets() : null;
        final Collection<MetricAssetItem> assets;
        if (instruments != null) {
            final List<MetricAssetItem> mapped = new ArrayList<>(instruments.size());
            for (final PortfolioInstrument input : instruments) {
                final SingleKeyItem  nameCell = new SingleKeyItem();
                final SymbolInfo symbol = input.getSymbol();
                final String symbolName = symbol != null ? symbol.getName() : null;
                // An instrument with no symbol or no symbol name is labelled with the cash title.
                nameCell.setText(symbolName != null
                        ? symbolName
                        : StringManager.INSTANCE.getString(R.string.portfolio_manager_title_cash));
                nameCell.setViewId(R.id.id_portfolio_manager_metric_assets_name_id);
                nameCell.setTextColor(ThemeUtils.getThemeColor(context, R.attr.color_primary_text));

                final SingleKeyItem valueCell = new SingleKeyItem();
                valueCell.setViewId(R.id.id_portfolio_manager_metric_assets_value_id);
                // A NaN percent shows the no-value text, and the colour callback never runs, so
                // that cell keeps its default colour.
                valueCell.setText(Double.isNaN(input.getPercent())
                        ? StringManager.INSTANCE.getString(R.string.no_value_one)
                        : DimensionUtils.formatDouble(input.getPercent(), 2, value -> {
                            valueCell.setTextColor(DimensionUtils.getValueColor(value, context));
                            return Unit.INSTANCE;
                }) + "%");

                // The raw symbol is passed along even when it is null, as it is for the cash row.
                mapped.add(new MetricAssetItem(nameCell, valueCell, input.getSymbol()));
            }
            assets = mapped;
        } else {
            assets = Collections.emptyList();
        }
        assetItems.addAll(assets);

        // Without data, the primary cell becomes a placeholder in secondary text colour. It reuses
        // the amount view id rather than the percent one.
        if (data == null) {
            final SingleKeyItem emptyItem = new SingleKeyItem();
            emptyItem.setText(StringManager.INSTANCE.getString(R.string.no_value_one));
            emptyItem.setViewId(R.id.id_portfolio_manager_metric_value_amount_id);
            emptyItem.setTextColor(ThemeUtils.getThemeColor(context, R.attr.color_secondary_text));

            // The item is not cached on this path. An item cached by an earlier call stays in the
            // map and now carries the placeholder.
            metricItem.setPrimaryValueItem(emptyItem);
        } else {
            // Only items built from real data are added to or refreshed in the cache.
            metrics.put(portfolioMetric, metricItem);
        }

        return metricItem;
    }

    /**
     * Builds the balance metric straight from the active trading account, not from
     * PortfolioMetricsData. It always caches the result.
     */
    private MetricItem getMetricPortfolioBalance(EPortfolioMetric portfolioMetric) {
        final AssetAccountGroup assetGroup = AccountSession.Companion.getInstance().activeTradingAccount();

        final MetricItem metricItem;
        final MetricItem item = metrics.get(portfolioMetric);

        if (item != null) {
            metricItem = item;
        } else {
            metricItem = new MetricItem(portfolioMetric);
        }

        //Name
        final SingleKeyItem nameItem = new SingleKeyItem();
        nameItem.setText(getMetricTitle(portfolioMetric));
        nameItem.setViewId(R.id.id_portfolio_manager_metric_name_id);
        nameItem.setTextColor(ThemeUtils.getThemeColor(context, R.attr.color_primary_text));
        metricItem.setTitleItem(nameItem);

        //Amount
        final SingleKeyItem amountItem = new SingleKeyItem();
        amountItem.setViewId(R.id.id_portfolio_manager_metric_value_amount_id);
        // The balance uses the account's precision and currency, and it is coloured by sign
        // through the formatDouble callback.
        amountItem.setText(StringCurrencyKt.addCurrency(
                DimensionUtils.formatDouble(assetGroup.getBalance(), assetGroup.getAssetPrecision(), value -> {
                    amountItem.setTextColor(DimensionUtils.getValueColor(value, context));
                    return Unit.INSTANCE;
                }),
                assetGroup));
        // Only the title and primary cells are set here; asset rows and the secondary cell are
        // left as they are.
        metricItem.setPrimaryValueItem(amountItem);

        metrics.put(portfolioMetric, metricItem);

        return metricItem;
    }

    /**
     * Builds the holding-period return from the AccountMetrics stored under the current account's
     * id. It returns null, and caches nothing, when no such entry exists.
     */
    private MetricItem getMetricHoldingPeriodRateOfReturn(EPortfolioMetric portfolioMetric) {
        final Account account = AccountSession.Companion.getInstance().getAccount();

        // The lookup key is the current account id, not the active trading account used by the
        // other builders.
        final AccountMetrics accountMetrics = ServerApi.INSTANCE.getRepositoryManager().getRepository().getAccountMetrics().get(account.getAccountId());

        if (accountMetrics == null) {
            return null;
        }

        final MetricItem metricItem;
        final MetricItem item = metrics.get(portfolioMetric);

        if (item != null) {
            metricItem = item;
        } else {
            metricItem = new MetricItem(portfolioMetric);
        }

        //Name
        final SingleKeyItem nameItem = new SingleKeyItem();
        nameItem.setText(getMetricTitle(portfolioMetric));
        nameItem.setViewId(R.id.id_portfolio_manager_metric_name_id);
        nameItem.setTextColor(ThemeUtils.getThemeColor(context, R.attr.color_primary_text));
        metricItem.setTitleItem(nameItem);

        //Percentage
        final SingleKeyItem percentItem = new SingleKeyItem();
        percentItem.setViewId(R.id.id_portfolio_manager_metric_value_percent_id);

        final Double rateOfReturn = accountMetrics.getRateOfReturn();
        // A rate that fails DoubleUtils.isValid is replaced by 0.0 below, so the cell shows a zero
        // percent with zero's colour rather than a no-value marker.
        final Double percent = DoubleUtils.isValid(rateOfReturn)
                ? rateOfReturn : null;

        final String formatted = DimensionUtils.formatDouble(percent != null ? percent : 0.0, 2, value -> {
            percentItem.setTextColor(DimensionUtils.getValueColor(value, context));
            return Unit.INSTANCE;
        });

        // The percent is inserted into the localized placeholder string, not concatenated with "%"
        // as in getMetricItem.
        final String string = StringManager.INSTANCE.getString(R.string.percent_placeholder);
        percentItem.setText(String.format(string, formatted));
        // The rate goes into the secondary cell, and the primary cell is never set by this method.
        metricItem.setSecondaryValueItem(percentItem);

        metrics.put(portfolioMetric, metricItem);

        return metricItem;
    }

    //Get the metric lookup object
    public final MetricLookupItem getMetricLookupData(EPortfolioMetric portfolioMetric) {
        // Lookup items are created fresh on every call and never cached.
        MetricLookupItem metricItem;

        switch (portfolioMetric) {
            case INVESTED_AMOUNT:
                metricItem = new MetricLookupItem(StringManager.INSTANCE
                        .getString(R.string.portfolio_manager_metric_invested_amount),
                        portfolioMetric);
                break;
            case PORTFOLIO_BALANCE:
                metricItem = new MetricLookupItem(StringManager.INSTANCE
                        .getString(R.string.portfolio_manager_metric_portfolio_balance),
                        portfolioMetric);
                break;
            case BEST_MONTH:
                metricItem = new MetricLookupItem(StringManager.INSTANCE
                        .getString(R.string.portfolio_manager_metric_best_month),
                        portfolioMetric);
                break;
            case WORST_MONTH:
                metricItem = new MetricLookupItem(StringManager.INSTANCE
                        .getString(R.string.portfolio_manager_metric_worst_month),
                        portfolioMetric);
                break;
            case HOLDING_PERIOD_RATE_OF_RETURN:
                metricItem = new MetricLookupItem(StringManager.INSTANCE
                        .getString(R.string.portfolio_manager_metric_holding_period_return),
                        portfolioMetric);
                break;
            case MAX_DRAWDOWN:
                metricItem = new MetricLookupItem(StringManager.INSTANCE
                        .getString(R.string.portfolio_manager_metric_max_drawdown),
                        portfolioMetric);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // An item starts selected when the session's visible-metrics collection contains this
        // metric.
        metricItem.setSelected(AccountSession.Companion.getVisibleMetrics().contains(portfolioMetric));

        return metricItem;
    }

    //Get the metric data
    public final MetricItem getMetricData(EPortfolioMetric portfolioMetric) {
        MetricItem metricItem;

        switch (portfolioMetric) {
            case PORTFOLIO_BALANCE:
                metricItem = getMetricPortfolioBalance(portfolioMetric);
                break;
            case HOLDING_PERIOD_RATE_OF_RETURN:
                metricItem = getMetricHoldingPeriodRateOfReturn(portfolioMetric);
                break;
            default:
                metricItem = getMetricItem(portfolioMetric);
                break;
        }

        return metricItem;
    }
}
