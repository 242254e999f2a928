/*
 * Turns portfolio return records into display cells for a returns table. getReturnsData builds a
 * cell from a per-period PortfolioReturnsData for the DATE or PORTFOLIO_RETURN column, and
 * getReturnsAssetData builds one from a PortfolioInstrument for the SYMBOL_NAME or RETURN column.
 * Both delegate to a private builder and then stamp the column's title and resource ids onto the
 * result. Colors come from a theme attribute or, for return values, from the number itself through
 * a callback that needs the Context held here.
 */
package com.lorrerel.core.models.processors.portfolio;

import android.content.Context;

import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.strings.StringManager;
import com.lorrerel.core.models.data.KeyItem;
import com.lorrerel.core.models.data.SingleKeyItem;
import com.lorrerel.profinanceapi.models.records.PortfolioInstrument;
import com.lorrerel.profinanceapi.models.records.PortfolioReturnsData;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.profinanceapi.utils.DateFormatter;
import com.lorrerel.profinanceapi.utils.extensions.DateFormatType;
import com.lorrerel.utils.CacheContextString;
import com.lorrerel.utils.extensions.DimensionUtils;
import com.lorrerel.utils.extensions.ThemeUtils;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class PortfolioReturnMaker {
    private final Context context;
    /**
     * Built from the same context in the constructor and used to resolve column title strings.
     */
    private final CacheContextString cacheContextString;

    public PortfolioReturnMaker(Context context) {
        this.context = context;
        this.cacheContextString = new CacheContextString(this.context);
    }

    /**
     * Static accessor used by the anonymous coloring callbacks below, which reach the outer
     * instance through PortfolioReturnMaker.this.
     */
    public static final Context getContext(PortfolioReturnMaker maker) {
        return maker.context;
    }

    private final SingleKeyItem getDate(PortfolioReturnsData portfolioReturnsData) {
        SingleKeyItem item = new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
        item.setValueColor(ThemeUtils.resolveColor(context, R.attr.color_primary_text, null, false, 6, null));
        // java.util.Date reads the timestamp as milliseconds since the epoch before it is rendered
        // with the MMyyyy format type.
        item.setValue(DateFormatter.format(new Date(portfolioReturnsData.getTimestamp()), DateFormatType.MMyyyy, null, null, 6, null));
        return item;
    }

    private final SingleKeyItem getAssetName(PortfolioInstrument portfolioInstrument) {
        SingleKeyItem item = new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
        item.setValueColor(ThemeUtils.resolveColor(context, R.attr.color_primary_text, null, false, 6, null));
        SymbolInfo symbolInfo = portfolioInstrument.getSymbolInfo();
        String name;
        // Instruments without symbol info are shown as cash
        if (symbolInfo == null || (name = symbolInfo.getSymbolName()) == null) {
            name = StringManager.INSTANCE.getString(R.string.portfolio_manager_title_cash);
        }
        item.setValue(name);
        return item;
    }

    private final SingleKeyItem getPortfolioReturns(PortfolioReturnsData portfolioReturnsData) {
        SingleKeyItem item = new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
        // The callback receives the numeric value and sets the text color from it, so the color is
        // set only if formatNumber invokes the callback. The percent sign is appended afterwards,
        // turning a formatted "3.25" into "3.25%".
        item.setValue(DimensionUtils.formatNumber(portfolioReturnsData.getReturn(), 2, new Function1() {
            // Colors the item according to the returned value
            public final void applyReturn(double d) {
                item.setValueColor(DimensionUtils.getValueColor(d, getContext(PortfolioReturnMaker.this)));
            }

            @Override
            public Object invoke(Object o) {
                applyReturn(((Number) o).doubleValue());
                return Unit.INSTANCE;
            }
        }, null, 4, null) + "%");
        return item;
    }

    private final SingleKeyItem getAssetReturn(PortfolioInstrument portfolioInstrument) {
        SingleKeyItem item = new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
        // Same pattern as the portfolio return cell, but the number comes from the instrument's
        // own return.
        item.setValue(DimensionUtils.formatNumber(portfolioInstrument.getReturn(), 2, new Function1() {
            // Colors the item according to the returned value
            public final void applyReturn(double d) {
                item.setValueColor(DimensionUtils.getValueColor(d, getContext(PortfolioReturnMaker.this)));
            }

            @Override
            public Object invoke(Object obj) {
                applyReturn(((Number) obj).doubleValue());
                return Unit.INSTANCE;
            }
        }, null, 4, null) + "%");
        return item;
    }

    public final KeyItem getReturnsData(PortfolioReturnColumn portfolioReturnData, PortfolioReturnsData portfolioReturnsData) {
        SingleKeyItem item;
        switch (portfolioReturnData) {
            case DATE:
                item = getDate(portfolioReturnsData);
                break;
            case PORTFOLIO_RETURN:
                item = getPortfolioReturns(portfolioReturnsData);
                break;
            // Any other column, including SYMBOL_NAME and RETURN, yields a blank item with no
            // title or resource ids, because the stamping steps below are skipped.
            default:
                return new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
        }
        // The title and key/value resource ids come from the column, so each cell carries its
        // column's header text whichever builder made it.
        item.setTitle(cacheContextString.getString(portfolioReturnData.getStrResId()));
        item.setKeyResId(portfolioReturnData.getKeyResId());
        item.setValueResId(portfolioReturnData.getValueResId());
        return item;
    }

    public final KeyItem getReturnsAssetData(PortfolioReturnColumn portfolioReturnData, PortfolioInstrument portfolioInstrument) {
        SingleKeyItem item;
        switch (portfolioReturnData) {
            case SYMBOL_NAME:
                item = getAssetName(portfolioInstrument);
                break;
            case RETURN:
                item = getAssetReturn(portfolioInstrument);
                break;
            // Mirrors getReturnsData: DATE and PORTFOLIO_RETURN fall here and get an unlabeled
            // blank item.
            default:
                return new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
        }
        item.setTitle(cacheContextString.getString(portfolioReturnData.getStrResId()));
        item.setKeyResId(portfolioReturnData.getKeyResId());
        item.setValueResId(portfolioReturnData.getValueResId());
        return item;
    }
}
