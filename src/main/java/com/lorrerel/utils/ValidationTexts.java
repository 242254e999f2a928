package com.lorrerel.utils;

import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.strings.StringManager;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;

import java.math.BigDecimal;

/**
 * The position forms' checks of a stop loss or take profit against the market: a long (buy)
 * position closes by selling at the bid, so its stop loss lies below the bid and its take profit
 * above; a short (sell) one closes by buying at the ask, so its stop loss lies above the ask and
 * its take profit below. Each check gives the error text, or null while the value is on its side
 * or the symbol has no price yet.
 */
public final class ValidationTexts {
    public static final ValidationTexts INSTANCE = new ValidationTexts();

    private ValidationTexts() {
    }

    public String validateStopLossBuy(SymbolInfo symbolInfo, BigDecimal value) {
        return check(symbolInfo, symbolInfo.getQuote().getBid(), value, true, R.string.pI_sl_below);
    }

    public String validateStopLossSell(SymbolInfo symbolInfo, BigDecimal value) {
        return check(symbolInfo, symbolInfo.getQuote().getAsk(), value, false, R.string.pI_sl_above);
    }

    public String validateTakeProfitBuy(SymbolInfo symbolInfo, BigDecimal value) {
        return check(symbolInfo, symbolInfo.getQuote().getBid(), value, false, R.string.pI_tp_above);
    }

    public String validateTakeProfitSell(SymbolInfo symbolInfo, BigDecimal value) {
        return check(symbolInfo, symbolInfo.getQuote().getAsk(), value, true, R.string.pI_tp_below);
    }

    private static String check(SymbolInfo symbolInfo, double market, BigDecimal value, boolean below, int error) {
        if (Double.isNaN(market) || market <= 0) {
            return null;
        }
        int compare = value.compareTo(BigDecimal.valueOf(market));
        if (below ? compare < 0 : compare > 0) {
            return null;
        }
        return String.format(StringManager.instance.getString(error), SymbolInfo.formatPrice$default(symbolInfo, market, false, false, 6, null));
    }
}
