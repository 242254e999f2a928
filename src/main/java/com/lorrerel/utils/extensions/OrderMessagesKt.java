/*
 * Builds the localized text shown before an order is placed, changed or cancelled, along with
 * price-range warnings and validation messages. getGenerateTradingConfirmation is the main path.
 * It picks the main price or trailing offset and formats the stop-loss, stop-limit,
 * trailing-offset and take-profit values through the getFormatted* helpers. It then parses those
 * values back to numbers and appends them after the headline built by
 * generateTradingConfirmationTemplate. isAllowSLTPInOffset decides whether SL/TP are read as
 * offsets or as absolute prices, and both the formatting and the validation methods branch on it.
 * Output also depends on global state read at call time: points mode, the trailing-stop setting
 * and the number of accounts.
 */
package com.lorrerel.utils.extensions;

import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.session.AppSession;
import com.lorrerel.core.managers.strings.StringManager;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.enums.ProductType;
import com.lorrerel.profinanceapi.models.enums.PriceOffsetType;
import com.lorrerel.profinanceapi.models.records.Account;
import com.lorrerel.profinanceapi.models.records.Order;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.profinanceapi.utils.NumberFormatter;
import com.lorrerel.profinanceapi.utils.converters.TypeConverter;
import com.lorrerel.utils.ProductTypeFormatter;
import com.lorrerel.utils.OrderValidationErrors;
import com.lorrerel.utils.PFSHelper;

import java.math.BigDecimal;

/**
 * Every member is static and the class keeps no fields, so each result comes only from the Order
 * passed in plus session and server settings read during the call.
 */
public final class OrderMessagesKt {

    /**
     * Builds the headline: operation, order type, then validity and an optional product type in
     * parentheses, then volume, instrument type, full symbol name and an optional currency pair.
     * Every order type except 1 then gets a connector string and price text.
     */
    private static String generateTradingConfirmationTemplate(int operation,
                                                             int orderType,
                                                             int tif,
                                                             String formattedVolume,
                                                             SymbolInfo symbolInfo,
                                                             BigDecimal executionPrice,
                                                             BigDecimal trailingKooffOrPrice,
                                                             BigDecimal stopPrice,
                                                             ProductType productType) {
        // The product-type part starts with ", " so it sits inside the parentheses after the
        // validity; a GENERAL product adds nothing there.
        String formattedProductType = "";
        if (productType != ProductType.GENERAL)
            formattedProductType = ", " + ProductTypeFormatter.INSTANCE.formatProductType(productType,
                    symbolInfo.getDigits());

        String bondAbbrev = "";
        // The currency pair is added only when the symbol does not already include its currency,
        // and it carries its own trailing space.
        if (!symbolInfo.isCurrencyIncluded())
            bondAbbrev = "(" + symbolInfo.getCurrencyPair() + ") ";

        String operationString = ProductTypeFormatter.INSTANCE.formatOperation(operation);
        String validityString = ProductTypeFormatter.INSTANCE.formatTif(tif);

        String orderTypeString = ProductTypeFormatter.INSTANCE.formatOrderType(orderType, false);

        String confirmation = operationString + " " + orderTypeString
                + " (" + validityString + formattedProductType + ") "
                + formattedVolume + " " + ProductTypeFormatter.INSTANCE.formatType(symbolInfo.getProductType().getType())
                + " " + symbolInfo.getFullSymbolName() + " "
                + bondAbbrev;

        // For type 5, the offset connector is chosen under the same condition that
        // getPriceStrForOrderType uses for case 5, so the connector wording always matches the
        // kind of value that follows it.
        if (1 != orderType) {
            confirmation = confirmation
                    + ((5 == orderType) && ((
                    !ServerApi.INSTANCE.getDataManager().getOrderSettings().isTrailingStopEnabled() ||
                            trailingKooffOrPrice == null))
                        ? StringManager.INSTANCE.getString(R.string.oe_confirm_with_offset)
                        : StringManager.INSTANCE.getString(R.string.oe_confirm_at))
                    + " " + getPriceStrForOrderType(symbolInfo, orderType, executionPrice, trailingKooffOrPrice, stopPrice);
        }

        return confirmation;
    }

    /**
     * Chooses the price text by order type. executionPrice and stopPrice are both converted before
     * the switch, so neither may be null even when the chosen case ignores one; the caller swaps a
     * null stop price for zero.
     */
    private static String getPriceStrForOrderType(SymbolInfo symbolInfo, int orderType, BigDecimal executionPrice,
                                                  BigDecimal trailingKooffOrPrice, BigDecimal stopPrice) {
        boolean isPointsPrefMode = AppSession.AccountSession.isPointsMode();
        String criticalPriceStr = symbolInfo.formatPrice(executionPrice.doubleValue());
        String stopPriceStr = symbolInfo.formatPrice(stopPrice.doubleValue());
        String priceStr;
        switch (orderType) {
            case 5:
                // Offset display applies when trailing stops are disabled or no trailing price was
                // given. In points mode the value is formatted with the symbol's digits. Otherwise
                // it is printed as is with the ticks label; the caller has already rounded it to
                // zero decimals, so an offset of 20.0 ticks shows as "20".
                if(!ServerApi.INSTANCE.getDataManager().getOrderSettings().isTrailingStopEnabled() ||
                        trailingKooffOrPrice == null) {
                    // Offset shown in points or ticks
                    if (isPointsPrefMode) {
                        String points = StringManager.INSTANCE.getString(R.string.oe_points);
                        priceStr = DimensionUtils.formatAmount(executionPrice, symbolInfo.getDigits()) + " " + points;
                    } else {
                        String ticks = StringManager.INSTANCE.getString(R.string.oe_ticks);
                        priceStr = executionPrice + " " + ticks;
                    }
                } else {
                    // With trailing stops enabled and a trailing price present, the order shows
                    // that price instead of an offset.
                    priceStr = symbolInfo.formatPrice(trailingKooffOrPrice.doubleValue());
                }
                break;
            case 2:
                priceStr = stopPriceStr;
                break;
            // Types 4 and 100 show both prices, stop first; for example, stop 1.2050 and limit
            // 1.2060 give "1.2050/1.2060".
            case 4:
            case 100:
                priceStr = stopPriceStr + "/" + criticalPriceStr;
                break;
            default:
                priceStr = criticalPriceStr;
                break;

        }
        return priceStr;
    }

    /**
     * The stop-loss type wins when an SL is set and is PRICE (false) or OFFSET (true). Any other
     * SL type, such as TR_OFFSET, falls through to the take-profit check, where a set TP yields
     * true unless it is PRICE. With neither deciding, the session's per-order-type setting is
     * used. Example: SL of type PRICE with TP of type OFFSET gives false, because the SL is
     * checked first.
     */
    public static boolean isAllowSLTPInOffset(Order order) {
        BigDecimal stopPrice = order.getStopLoss();
        if (stopPrice != null) {
            if (order.getStopLossType() == PriceOffsetType.PRICE) {
                return false;
            } else if (order.getStopLossType() == PriceOffsetType.OFFSET) {
                return true;
            }
        }
        BigDecimal takeProfit = order.getTakeProfit();
        if (takeProfit != null) {
            return order.getTakeProfitType() != PriceOffsetType.PRICE;
        } else {
            return AppSession.AccountSession.isSltpAllowed(order.getOrderType());
        }
    }

    /**
     * Returns null when there is no symbol or no SL, or when the SL is a trailing offset; that
     * case belongs to getFormattedTrOffsetPrice, so at most one of the two returns text for a
     * given order.
     */
    public static String getFormattedSlPrice(Order order) {
        SymbolInfo symbolInfo = order.getSymbolInfo();
        String priceStr = null;
        if (symbolInfo != null) {
            BigDecimal stopPrice = order.getStopLoss();
            if (stopPrice != null) {
                boolean isPointsMode = AppSession.AccountSession.isPointsMode();
                if (order.getStopLossType() != PriceOffsetType.TR_OFFSET) {
                    if (isAllowSLTPInOffset(order)) {
                        if (isPointsMode) {
                            priceStr = NumberFormatter.formatDecimal(symbolInfo.toPoints(stopPrice), symbolInfo.getDigits(), symbolInfo.getDigits(), false);
                        } else {
                            // longValue drops the fractional part, so a 12.7-tick offset shows as
                            // "12".
                            priceStr = String.valueOf(stopPrice.longValue());
                        }
                    } else {
                        // Outside offset mode the SL is an absolute price and goes through the
                        // symbol's own price formatting.
                        priceStr = symbolInfo.formatPrice(stopPrice.doubleValue(), true);
                    }
                }
            }
        }
        return priceStr;
    }

    /**
     * Mirrors getFormattedSlPrice for the stop-limit price. The offset-or-price choice and the
     * TR_OFFSET exclusion are still based on the stop-loss type, so a trailing-offset SL
     * suppresses the limit value too.
     */
    public static String getFormattedSlLimitPrice(Order order) {
        SymbolInfo symbolInfo = order.getSymbolInfo();
        String priceStr = null;
        if (symbolInfo != null) {
            BigDecimal stopLimitPrice = order.getStopLimitPrice();
            if (stopLimitPrice != null) {
                boolean isPointsMode = AppSession.AccountSession.isPointsMode();
                if (order.getStopLossType() != PriceOffsetType.TR_OFFSET) {
                    if (isAllowSLTPInOffset(order)) {
                        if (stopLimitPrice != null) {
                            if (isPointsMode) {
                                priceStr = NumberFormatter.formatDecimal(symbolInfo.toPoints(stopLimitPrice), symbolInfo.getDigits(), symbolInfo.getDigits(), false);
                            } else {
                                priceStr = String.valueOf(stopLimitPrice.longValue());
                            }
                        }
                    } else {
                        priceStr = symbolInfo.formatPrice(stopLimitPrice.doubleValue(), true);
                    }
                }
            }
        }
        return priceStr;
    }

    /**
     * Unlike the SL helpers, the take profit decides offset versus price from its own type being
     * OFFSET, not from isAllowSLTPInOffset. In ticks mode it formats with zero digits instead of
     * truncating with longValue.
     */
    public static String getFormattedTpPrice(Order order) {
        SymbolInfo symbolInfo = order.getSymbolInfo();
        String priceStr = null;
        if (symbolInfo != null) {
            boolean isPointsMode = AppSession.AccountSession.isPointsMode();
            BigDecimal takeProfit = order.getTakeProfit();
            if (takeProfit != null) {
                if (order.getTakeProfitType() == PriceOffsetType.OFFSET) {
                    if (isPointsMode) {
                        priceStr = NumberFormatter.formatDecimal(symbolInfo.toPoints(takeProfit), symbolInfo.getDigits(), symbolInfo.getDigits(), false);
                    } else {
                        priceStr = NumberFormatter.formatDecimal(takeProfit, 0, 0, false);
                    }
                } else {
                    priceStr = symbolInfo.formatPrice(takeProfit.doubleValue(), true);
                }
            }
        }
        return priceStr;
    }

    /**
     * Produces text only for a stop loss of type TR_OFFSET, in points with the symbol's digits or
     * in whole ticks.
     */
    public static String getFormattedTrOffsetPrice(Order order) {
        SymbolInfo symbolInfo = order.getSymbolInfo();
        String priceStr = null;
        if (symbolInfo != null) {
            BigDecimal stopPrice = order.getStopLoss();
            if (stopPrice != null && order.getStopLossType() == PriceOffsetType.TR_OFFSET) {
                if (AppSession.AccountSession.isPointsMode()) {
                    priceStr = NumberFormatter.formatDecimal(symbolInfo.toPoints(stopPrice), symbolInfo.getDigits(), symbolInfo.getDigits(), false);
                } else {
                    priceStr = NumberFormatter.formatDecimal(stopPrice, 0, 0, false);
                }
            }
        }
        return priceStr;
    }

    /**
     * cancel confirmation
     */
    public static String getGenerateCancelConfirmation(Order order) {
        // When trailing stops are enabled, the order's price is copied into its trailing stop
        // price before delegating. This changes the caller's Order, and the template later reads
        // that value as the trailing price for type 5 orders.
        if (ServerApi.INSTANCE.getDataManager().getOrderSettings().isTrailingStopEnabled()){
            order.setTrailingStopPrice(order.getPrice());
        }
        return getGenerateTradingConfirmation(order);
    }

    /**
     * trading confirmation
     */
    public static String getGenerateTradingConfirmation(Order order) {
        // Returns "" when the symbol is missing, when the operation text is null, or when a
        // trailing stop has no offset. Otherwise it returns the headline plus SL/TP/account lines,
        // ending in "?".
        boolean isPointsMode = AppSession.AccountSession.isPointsMode();
        SymbolInfo symbolInfo = order.getSymbolInfo();
        String confirmation = "";
        if (symbolInfo != null) {
            String formattedVolume = OrderText.getOperationText(order);
            if (formattedVolume != null) {
                // For trailing stops the displayed value is the offset, converted to points or
                // rounded to zero decimals for ticks; for all other orders it is the main price.
                BigDecimal criticalKooffOrPrice = order.isTrailingStop()
                        ? (order.getTrailingOffset() != null ? (isPointsMode ? symbolInfo.toPoints(order.getTrailingOffset())
                        : DimensionUtils.roundAmount(order.getTrailingOffset(), 0)) : null)
                        : order.getPrice();

                // A trailing stop without an offset has nothing to show, so the empty confirmation
                // is returned before any formatting.
                if(criticalKooffOrPrice == null && order.isTrailingStop()) {
                    return confirmation;
                }

                // Stop-limit and mutual-market orders take their stop price from price2, and all
                // other orders reuse the main price. Zero replaces null so getPriceStrForOrderType
                // can format it safely.
                BigDecimal stopPrice = (order.isStopLimit() | order.isMutualMarket()) ? order.getPrice2() : order.getPrice();
                if (stopPrice == null)
                    stopPrice = BigDecimal.ZERO;

                // Each SL/TP value is formatted for display and parsed back to a BigDecimal, so
                // the numbers appended below are the display-rounded values, for example truncated
                // whole ticks.
                String slPriceStr = getFormattedSlPrice(order);
                BigDecimal slPrice = (slPriceStr != null) ? StringExtensionsKt.getBigDecimal(slPriceStr) : null;
                String tpPriceStr = getFormattedTpPrice(order);
                BigDecimal tpPrice = (tpPriceStr != null) ? StringExtensionsKt.getBigDecimal(tpPriceStr) : null;
                String slTrPriceStr = getFormattedTrOffsetPrice(order);
                BigDecimal slTrPrice = (slTrPriceStr != null) ? StringExtensionsKt.getBigDecimal(slTrPriceStr) : null;
                String slLimitPriceStr = getFormattedSlLimitPrice(order);
                BigDecimal slLimitPrice = (slLimitPriceStr != null) ? StringExtensionsKt.getBigDecimal(slLimitPriceStr) : null;
                boolean isSltpAllowInOffset = isAllowSLTPInOffset(order);
                ProductType productType = order.getProductType();

                StringBuilder confirmationBuff = new StringBuilder();

                // One unit suffix serves every offset line. In price mode only the trailing-offset
                // line uses it, since that value is always an offset.
                String units = " " + (isPointsMode ? StringManager.INSTANCE.getString(R.string.oe_points)
                        : StringManager.INSTANCE.getString(R.string.oe_ticks));

                // The headline always comes first; everything after it is appended on new lines.
                confirmationBuff.append(
                        generateTradingConfirmationTemplate(order.getOperation(), order.getOrderType(), order.getExecutionType(),
                                formattedVolume, symbolInfo, criticalKooffOrPrice, order.getTrailingStopPrice(), stopPrice, productType));

                // Offset mode uses the offset labels and puts the unit after each value, with any
                // stop-limit joined by a slash. For example, SL 30 with limit 35 in ticks gives a
                // new line "<oe_sl_offset>: 30/35" plus the ticks label.
                if (isSltpAllowInOffset) {
                    if (slPrice != null) {
                        confirmationBuff.append("\n");
                        confirmationBuff.append(StringManager.INSTANCE.getString(R.string.oe_sl_offset));
                        confirmationBuff.append(": ");
                        confirmationBuff.append(slPrice.toString());
                        if (slLimitPrice != null) {
                            confirmationBuff.append("/");
                            confirmationBuff.append(slLimitPrice);
                        }
                        confirmationBuff.append(units);
                    }

                    if(slTrPrice != null) {
                        confirmationBuff.append("\n");
                        confirmationBuff.append(StringManager.INSTANCE.getString(R.string.oe_trstopprice));
                        confirmationBuff.append(": ");
                        confirmationBuff.append(slTrPrice.toString());
                        confirmationBuff.append(units);
                    }

                    // "; " ends the previous line just before the take-profit line's newline, so
                    // it appears only when a TP line follows.
                    if(tpPrice != null) {
                        confirmationBuff.append("; ");
                    }

                    if (tpPrice != null) {
                        confirmationBuff.append("\n");
                        confirmationBuff.append(StringManager.INSTANCE.getString(R.string.oe_tp_offset));
                        confirmationBuff.append(": ");
                        confirmationBuff.append(tpPrice.toString());
                        confirmationBuff.append(units);
                    }

                } else {
                    // Price mode shows absolute SL and TP prices without units, but the
                    // trailing-offset line keeps its unit because it is still an offset.
                    if (slPrice != null) {
                        confirmationBuff.append("\n");
                        confirmationBuff.append(StringManager.INSTANCE.getString(R.string.oe_sl_price));
                        confirmationBuff.append(": ");
                        confirmationBuff.append(slPrice.toString());
                        if (slLimitPrice != null) {
                            confirmationBuff.append("/");
                            confirmationBuff.append(slLimitPrice);
                        }
                    }

                    if(slTrPrice != null) {
                        confirmationBuff.append("\n");
                        confirmationBuff.append(StringManager.INSTANCE.getString(R.string.oe_trstopprice));
                        confirmationBuff.append(": ");
                        confirmationBuff.append(slTrPrice.toString());
                        confirmationBuff.append(units);
                    }

                    if(tpPrice != null) {
                        confirmationBuff.append("; ");
                    }

                    if (tpPrice != null) {
                        confirmationBuff.append("\n");
                        confirmationBuff.append(StringManager.INSTANCE.getString(R.string.oe_tp_price));
                        confirmationBuff.append(": ");
                        confirmationBuff.append(tpPrice.toString());
                    }
                }

                // The target account is named only when the repository holds more than one
                // account. An unknown account or one without a name gives an empty name after the
                // label.
                if (ServerApi.INSTANCE.getDataManager().getAccountRepository().size() > 1) {
                    Account account = ServerApi.INSTANCE.getDataManager().getAccountRepository().getById(order.getAccountId());
                    String accountName = account != null && account.getName() != null ? account.getName() : "";
                    confirmationBuff.append("\n");
                    confirmationBuff.append(StringManager.INSTANCE.getString(R.string.oe_confirm_for));
                    confirmationBuff.append(" ");
                    confirmationBuff.append(accountName);
                }

                // The question mark closes the text whichever SL/TP lines were added.
                confirmationBuff.append("?");
                confirmation = confirmationBuff.toString();
            }
        }
        return confirmation;
    }

    /**
     * Returns "" when the symbol or the main price is missing, null when no warning applies, and
     * otherwise the warning prefixed by blank lines and the order_place_warning string. Prices are
     * checked against the symbol's min/max range, and a missing bound is skipped.
     */
    public static String getAggressiveOrderWarning(Order order) {
        SymbolInfo symbolInfo = order.getSymbolInfo();
        if (symbolInfo != null) {
            // Trailing stops are judged by their offset. Type 3 compares this value, and type 2
            // compares price2, which is the stop-limit second price or otherwise the main price.
            BigDecimal price = order.isTrailingStop() ? order.getTrailingOffset() : order.getPrice();
            if (price == null) {
                return "";
            }
            BigDecimal price2 = order.isStopLimit() ? order.getPrice2() : order.getPrice();
            if(price2 == null) {
                price2 = BigDecimal.ZERO;
            }
            boolean sell = order.isSell();
            String text = null;
            BigDecimal minPriceBd = TypeConverter.toBigDecimal(symbolInfo.getPriceRange().getMinPrice());
            boolean hasMinPrice = minPriceBd != null;
            // A missing bound becomes -1 as a placeholder; the comparisons below skip a missing
            // bound.
            if (minPriceBd == null) {
                minPriceBd = BigDecimal.ONE.negate();
            }
            BigDecimal maxPriceBd = TypeConverter.toBigDecimal(symbolInfo.getPriceRange().getMaxPrice());
            boolean hasMaxPrice = maxPriceBd != null;
            if (maxPriceBd == null) {
                maxPriceBd = BigDecimal.ONE.negate();
            }

            // Type 3 warns when a buy is above the max or a sell is below the min; for example,
            // max 100 and buy 101 make compareTo return 1, which selects the limit-buy warning.
            if (order.getOrderType() == 3) {
                if (!sell && hasMaxPrice && price.compareTo(maxPriceBd) == 1) {
                    text = StringManager.INSTANCE.getString(R.string.limit_buy_aggressive_order_warning);
                } else if (sell && hasMinPrice && price.compareTo(minPriceBd) == -1) {
                    text = StringManager.INSTANCE.getString(R.string.limit_sell_aggressive_order_warning);
                }
            } else if (order.getOrderType() == 2) {
                // For type 2 buys, a stop below the max selects one warning and a stop equal to it
                // selects the "equal" variant. A missing max is forced to 1, which matches no
                // case. Example: max 100, stop 99 gives the below-max warning, and stop 100 gives
                // the "equal" variant.
                if (!sell) {
                    switch (hasMaxPrice ? price2.compareTo(maxPriceBd) : 1) {
                        case -1:
                            text = StringManager.INSTANCE.getString(R.string.stop_buy_aggressive_order_warning);
                            break;
                        case 0:
                            text = StringManager.INSTANCE.getString(R.string.stop_buy_aggressive_order_warning_equal);
                            break;
                    }
                } else {
                    // Sells mirror this: a stop above the min or equal to it warns, and a missing
                    // min is forced to -1, which matches no case.
                    switch (hasMinPrice ? price2.compareTo(minPriceBd) : -1) {
                        case 0:
                            text = StringManager.INSTANCE.getString(R.string.stop_sell_aggressive_order_warning_equal);
                            break;
                        case 1:
                            text = StringManager.INSTANCE.getString(R.string.stop_sell_aggressive_order_warning);
                            break;
                    }
                }
            }

            // A warning resource that resolves to an empty string counts as no warning and yields
            // null.
            if (text != null && !text.equals("")) {
                StringBuilder sb = new StringBuilder();
                sb.append("\n\r\n\r").append(StringManager.INSTANCE.getString(R.string.order_place_warning));
                String aggressiveText = text;
                sb.append(aggressiveText);
                return sb.toString();
            }
            return null;
        }
        return "";
    }

    /**
     * Only absolute SL prices are checked. A trailing offset, offset mode, a missing SL or a
     * missing symbol all give null; otherwise the check runs for the order's side.
     */
    public static String getValidationStopLoss(Order order) {
        if (order.getStopLossType() == PriceOffsetType.TR_OFFSET) {
            return null;
        }
        if (!isAllowSLTPInOffset(order)) {
            BigDecimal stopPriceBd = order.getStopLoss();
            if (stopPriceBd != null) {
                SymbolInfo symbolInfo = order.getSymbolInfo();
                if (symbolInfo != null) {
                    return order.isSell()
                            ? OrderValidationErrors.INSTANCE.stopLossSell(order, stopPriceBd, symbolInfo)
                            : OrderValidationErrors.INSTANCE.stopLossBuy(order, stopPriceBd, symbolInfo);
                }
            }
        }
        return null;
    }

    /**
     * Always runs the buy-side stop-loss check, whatever side the order is on, under the same skip
     * rules.
     */
    public static String getValidationStopLossBuy(Order order) {
        if (order.getStopLossType() == PriceOffsetType.TR_OFFSET) {
            return null;
        }
        if (!isAllowSLTPInOffset(order)) {
            BigDecimal stopPriceBd = order.getStopLoss();
            if ((stopPriceBd != null)) {
                SymbolInfo symbolInfo = order.getSymbolInfo();
                if (symbolInfo != null) {
                    return OrderValidationErrors.INSTANCE.stopLossBuy(order, stopPriceBd, symbolInfo);
                }
            }
        }
        return null;
    }

    /**
     * Always runs the sell-side stop-loss check, whatever side the order is on, under the same
     * skip rules.
     */
    public static String getValidationStopLossSell(Order order) {
        if (order.getStopLossType() == PriceOffsetType.TR_OFFSET) {
            return null;
        }
        if (!isAllowSLTPInOffset(order)) {
            BigDecimal stopPriceBd = order.getStopLoss();
            if (stopPriceBd != null) {
                SymbolInfo symbolInfo = order.getSymbolInfo();
                if (symbolInfo != null) {
                    return OrderValidationErrors.INSTANCE.stopLossSell(order, stopPriceBd, symbolInfo);
                }
            }
        }
        return null;
    }

    public static String getValidationTakeProfit(Order order) {
        // The extra OFFSET test skips a take profit given as an offset even when
        // isAllowSLTPInOffset is false, for example an order whose SL is PRICE and TP is OFFSET.
        if (!isAllowSLTPInOffset(order) && order.getTakeProfitType() != PriceOffsetType.OFFSET) {
            BigDecimal takeProfit = order.getTakeProfit();
            if (takeProfit != null) {
                SymbolInfo symbolInfo = order.getSymbolInfo();
                if (symbolInfo != null) {
                    return order.isSell()
                            ? OrderValidationErrors.INSTANCE.takeProfitSell(order, takeProfit, symbolInfo)
                            : OrderValidationErrors.INSTANCE.takeProfitBuy(order, takeProfit, symbolInfo);
                }
            }
        }
        return null;
    }

    public static String getValidationTakeProfitBuy(Order order) {
        // Checks only isAllowSLTPInOffset, so unlike getValidationTakeProfit a TP of type OFFSET
        // with an SL of type PRICE still reaches the buy check.
        if (!isAllowSLTPInOffset(order)) {
            BigDecimal takeProfit = order.getTakeProfit();
            if (takeProfit != null) {
                SymbolInfo symbolInfo = order.getSymbolInfo();
                if (symbolInfo != null) {
                    return OrderValidationErrors.INSTANCE.takeProfitBuy(order, takeProfit, symbolInfo);
                }
            }
        }
        return null;
    }

    public static String getValidationTakeProfitSell(Order order) {
        // Same gate as the buy variant, but it always runs the sell-side take-profit check.
        if (!isAllowSLTPInOffset(order)) {
            BigDecimal takeProfit = order.getTakeProfit();
            if (takeProfit != null) {
                SymbolInfo symbolInfo = order.getSymbolInfo();
                if (symbolInfo != null) {
                    return OrderValidationErrors.INSTANCE.takeProfitSell(order, takeProfit, symbolInfo);
                }
            }
        }
        return null;
    }

    /**
     * @return error string value if error occurs
     */
    public static String getValidationOrderErrors(Order order) {
        // Validates against the session's currently selected account, not the order's own account,
        // and passes whether the order is inactive. The joined messages become null when empty, so
        // callers can treat null as "no errors".
        SymbolInfo symbolInfo = order.getSymbolInfo();
        if (symbolInfo != null) {
            String errorString = ListUtils.joinMessages(PFSHelper.INSTANCE.getOrderBuySellErrors(symbolInfo, AppSession.AccountSession.getAccountSelection().getAccount(), !order.isActivated(), order.getProductType(), false));
            return errorString.length() > 0 ? errorString : null;
        }
        return null;
    }

    /**
     * @return error string value if error occurs
     */
    public static String getValidationOrderModifyErrors(Order order) {
        // Unlike getValidationOrderErrors, this uses the order's own account, and returns null
        // when that account or the symbol is missing.
        Account account = order.getAccount();
        if (account != null) {
            SymbolInfo symbolInfo = order.getSymbolInfo();
            if (symbolInfo != null) {
                String errorString = ListUtils.joinMessages(PFSHelper.INSTANCE.getOrderModifyButtonErrors(order, symbolInfo, account, !order.isActivated(), order.getProductType()));
                return errorString.length() > 0 ? errorString : null;
            }
        }
        return null;
    }

}
