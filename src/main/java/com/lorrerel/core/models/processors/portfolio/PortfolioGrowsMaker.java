/*
 * Turns one portfolio growth record into a display row for a requested column. getItem picks a
 * builder by column: the date column formats the record's timestamp as day, month and year, and
 * the balance column formats the balance at the active trading account's asset precision and adds
 * that account's currency. Both rows use the theme's primary text color, then get the column's
 * title, key resource id and value resource id.
 */
package com.lorrerel.core.models.processors.portfolio;

import android.content.Context;

import com.lorrerel.colmex.R;
import com.lorrerel.core.models.data.KeyItem;
import com.lorrerel.core.models.data.SingleKeyItem;
import com.lorrerel.core.managers.session.AppSession;
import com.lorrerel.profinanceapi.models.records.AssetAccountGroup;
import com.lorrerel.profinanceapi.models.records.PortfolioGrowthData;
import com.lorrerel.profinanceapi.utils.extensions.DateFormatType;
import com.lorrerel.profinanceapi.utils.DateFormatter;
import com.lorrerel.utils.CacheContextString;
import com.lorrerel.utils.StringCurrencyKt;
import com.lorrerel.utils.extensions.DimensionUtils;
import com.lorrerel.utils.extensions.ThemeUtils;

import java.util.Date;

public class PortfolioGrowsMaker {
    private final   Context context;
    /**
     * Column titles are read through this helper, built once from the same context, rather than
     * straight from the context.
     */
    private final   CacheContextString mCacheContextString;

    public PortfolioGrowsMaker(Context context) {
        this.context = context;
        this.mCacheContextString = new CacheContextString(this.context);
    }

    /**
     * The timestamp is taken as epoch milliseconds for java.util.Date; title and resource ids are
     * left for getItem to fill.
     */
    private final SingleKeyItem getDate(PortfolioGrowthData portfolioGrowthData) {
        SingleKeyItem singleKeyItem = new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
        singleKeyItem.setColor(ThemeUtils.resolveAttrColor(this.context, R.attr.color_primary_text, null, false, 6, null));
        singleKeyItem.setValue(DateFormatter.format(new Date(portfolioGrowthData.getTimestamp()), DateFormatType.ddMMyyyy, null, null, 6, null));
        return singleKeyItem;
    }

    private final SingleKeyItem getBalance(PortfolioGrowthData portfolioGrowthData) {
        SingleKeyItem singleKeyItem = new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
        // Precision and currency come from whichever trading account is active in the session at
        // call time, not from the record, so the same record can render differently after the
        // active account changes.
        AssetAccountGroup assetAccountGroup = AppSession.AccountSession.getInstance().activeTradingAccount();
        singleKeyItem.setValue(StringCurrencyKt.addCurrency(DimensionUtils.formatValue(portfolioGrowthData.getBalance(), assetAccountGroup.getAssetPrecision(), null, 2, null), assetAccountGroup));
        singleKeyItem.setColor(ThemeUtils.resolveAttrColor(this.context, R.attr.color_primary_text, null, false, 6, null));
        return singleKeyItem;
    }

    /**
     * Each builder fills only value and color; title, key id and value id are set here from the
     * column itself.
     */
    public final KeyItem getItem(GrowsColumn portfolioGrowsItemType, PortfolioGrowthData portfolioGrowsData) {
        SingleKeyItem map;
        if (portfolioGrowsItemType != null) {
            switch (portfolioGrowsItemType) {
                case DATE:
                    map = getDate(portfolioGrowsData);
                    map.setTitle(this.mCacheContextString.getString(portfolioGrowsItemType.getStrResId()));
                    map.setKeyResId(portfolioGrowsItemType.getKeyResId());
                    map.setValueResId(portfolioGrowsItemType.getValueResId());
                    return map;
                case PORTFOLIO_BALANCE:
                    map = getBalance(portfolioGrowsData);
                    map.setTitle(this.mCacheContextString.getString(portfolioGrowsItemType.getStrResId()));
                    map.setKeyResId(portfolioGrowsItemType.getKeyResId());
                    map.setValueResId(portfolioGrowsItemType.getValueResId());
                    return map;
                default:
                    break;
            }
        }
        // A null column or any column other than DATE and PORTFOLIO_BALANCE gets a fresh item with
        // default values, so callers never receive null.
        return new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
    }
}
