/*
 * Extends MarketOperation for an option position whose implied volatility is computed on demand.
 * calcConsts collects the expiration, underlying price and swap from the symbol info and its
 * underlying symbol, adds the stored interest rate and the position price, and passes them to
 * OptionPricingUtil. getIv then returns the last result, which is 0 until calcConsts runs. Set the
 * interest rate before calling calcConsts for it to take part.
 */
package com.lorrerel.profinanceapi.models.records;

import com.lorrerel.profinanceapi.models.enums.EQuoteBarType;
import com.lorrerel.profinanceapi.models.enums.OrderStatus;
import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.utils.OptionPricingUtil;

import java.math.BigDecimal;

/** Позиция с расчётом подразумеваемой волатильности опциона. */
public final class PaperPosition extends MarketOperation {
  private double iv;
  private EQuoteBarType quoteType;
  private double interestRatePercent;

  public PaperPosition(SymbolID symbolID) {
    super(symbolID);
    this.quoteType = EQuoteBarType.ASK;
  }

  @Override
  public BigDecimal getSLOffset() {
    // A paper position reports no stop-loss offset.
    return null;
  }

  @Override
  public BigDecimal getTPOffset() {
    return super.getTPOffset();
  }

  public final double getIv() {
    return this.iv;
  }

  public final double getInterestRatePercent() {
    return this.interestRatePercent;
  }

  public final void calcConsts() {
    // Stays 0 when there is no underlying symbol or quote.
    double swap = 0D;
    SymbolInfo parent = getSymbolInfo() != null ? getSymbolInfo().getUnderlyingSymbol() : null;
    if (parent != null && parent.getQuote() != null) {
      swap = parent.getQuote().getSwap();
    }
    OptionPricingUtil optionPricingUtil = OptionPricingUtil.instance;
    // Converts milliseconds to whole seconds truncated to int, or uses 0 without symbol info.
    int expDateInUnix = getSymbolInfo() != null ? (int) (getSymbolInfo().getExpirationDate().getTime() / 1000L) : 0;
    // The creation time is always passed as 0.
    int createDateInUnix = 0;
    double underLyingPrice = getSymbolInfo() != null ? getSymbolInfo().getUnderlyingPrice() : 0.0D;
    double percent = interestRatePercent;
    // getPrice must be non-null here, or doubleValue fails.
    double price = getPrice().doubleValue();
    // True only for OPTION_CALL_VANILLA, and a null status without symbol info compares false.
    boolean isCall = (getSymbolInfo() != null ? getSymbolInfo().getStatus() : null) == OrderStatus.OPTION_CALL_VANILLA;
    iv = optionPricingUtil.getImpliedVolatility(expDateInUnix, createDateInUnix, swap, underLyingPrice, percent, price, isCall);
  }

  public final void setQuoteType(EQuoteBarType quoteType) {
    this.quoteType = quoteType;
  }

  public final void setInterestRatePercent(double interestRatePercent) {
    this.interestRatePercent = interestRatePercent;
  }
}
