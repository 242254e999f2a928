package com.lorrerel.utils.extensions;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.session.AppSession;
import com.lorrerel.core.managers.strings.StringManager;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.records.Account;
import com.lorrerel.profinanceapi.models.records.OrderOperation;
import com.lorrerel.profinanceapi.models.records.Position;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.profinanceapi.utils.NumberFormatter;
import com.lorrerel.utils.PFSHelper;
import com.lorrerel.utils.ValidationTexts;

import java.math.BigDecimal;
import java.util.Arrays;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u000e\n\0\n\u0002\u0010\u000e\n\u0002\u0018\u0002\n\u0002\b\u001e\"\u0017\u0010\0\u001a\u0004\u0018\u00010\u0001*\u00020\u00028F\u00a2\u0006\u0006\u001a\u0004\b\u0003\u0010\u0004\"\u0017\u0010\u0005\u001a\u0004\u0018\u00010\u0001*\u00020\u00028F\u00a2\u0006\u0006\u001a\u0004\b\u0006\u0010\u0004\"\u0017\u0010\u0007\u001a\u0004\u0018\u00010\u0001*\u00020\u00028F\u00a2\u0006\u0006\u001a\u0004\b\b\u0010\u0004\"\u0017\u0010\t\u001a\u0004\u0018\u00010\u0001*\u00020\u00028F\u00a2\u0006\u0006\u001a\u0004\b\n\u0010\u0004\"\u0015\u0010\u000b\u001a\u00020\u0001*\u00020\u00028F\u00a2\u0006\u0006\u001a\u0004\b\f\u0010\u0004\"\u0015\u0010\r\u001a\u00020\u0001*\u00020\u00028F\u00a2\u0006\u0006\u001a\u0004\b\u000e\u0010\u0004\"\u0015\u0010\u000f\u001a\u00020\u0002*\u00020\u00028F\u00a2\u0006\u0006\u001a\u0004\b\u0010\u0010\u0011\"\u0017\u0010\u0012\u001a\u0004\u0018\u00010\u0001*\u00020\u00028F\u00a2\u0006\u0006\u001a\u0004\b\u0013\u0010\u0004\"\u0017\u0010\u0014\u001a\u0004\u0018\u00010\u0001*\u00020\u00028F\u00a2\u0006\u0006\u001a\u0004\b\u0015\u0010\u0004\"\u0017\u0010\u0016\u001a\u0004\u0018\u00010\u0001*\u00020\u00028F\u00a2\u0006\u0006\u001a\u0004\b\u0017\u0010\u0004\"\u0017\u0010\u0018\u001a\u0004\u0018\u00010\u0001*\u00020\u00028F\u00a2\u0006\u0006\u001a\u0004\b\u0019\u0010\u0004\"\u0017\u0010\u001a\u001a\u0004\u0018\u00010\u0001*\u00020\u00028F\u00a2\u0006\u0006\u001a\u0004\b\u001b\u0010\u0004\"\u0017\u0010\u001c\u001a\u0004\u0018\u00010\u0001*\u00020\u00028F\u00a2\u0006\u0006\u001a\u0004\b\u001d\u0010\u0004\"\u0017\u0010\u001e\u001a\u0004\u0018\u00010\u0001*\u00020\u00028F\u00a2\u0006\u0006\u001a\u0004\b\u001f\u0010\u0004\u00a8\u0006 ", d2 = {"formattedSlLimitPrice", "", "Lcom/lorrerel/profinanceapi/models/records/Position;", "getFormattedSlLimitPrice", "(Lcom/lorrerel/profinanceapi/models/records/Position;)Ljava/lang/String;", "formattedSlPrice", "getFormattedSlPrice", "formattedTpPrice", "getFormattedTpPrice", "formattedTrOffsetPrice", "getFormattedTrOffsetPrice", "generateExerciseConfirmation", "getGenerateExerciseConfirmation", "generateTradingConfirmation", "getGenerateTradingConfirmation", "superPosition", "getSuperPosition", "(Lcom/lorrerel/profinanceapi/models/records/Position;)Lcom/lorrerel/profinanceapi/models/records/Position;", "validationPositionModifyErrors", "getValidationPositionModifyErrors", "validationStopLoss", "getValidationStopLoss", "validationStopLossBuy", "getValidationStopLossBuy", "validationStopLossSell", "getValidationStopLossSell", "validationTakeProfit", "getValidationTakeProfit", "validationTakeProfitBuy", "getValidationTakeProfitBuy", "validationTakeProfitSell", "getValidationTakeProfitSell", "app_ColmexRelease"})
public final class PositionTextKt {
    public static final String getFormattedSlPrice(Position formattedSlPrice) {
        BigDecimal price;
        Intrinsics.checkParameterIsNotNull(formattedSlPrice, "$this$formattedSlPrice");
        SymbolInfo symbolInfo = formattedSlPrice.getSymbolInfo();
        if (symbolInfo != null) {
            OrderOperation stopLossOrder = formattedSlPrice.getStopLossOrder();
            if (stopLossOrder != null && stopLossOrder.getOrderType() == 2) {
                OrderOperation order = formattedSlPrice.getStopLossOrder();
                if (order == null || (price = order.getPrice()) == null) {
                    return null;
                }
            } else {
                OrderOperation stopLossOrder2 = formattedSlPrice.getStopLossOrder();
                if (stopLossOrder2 == null || stopLossOrder2.getOrderType() != 4) {
                    return null;
                }
                OrderOperation order = formattedSlPrice.getStopLossOrder();
                if (order == null || (price = order.getPrice2()) == null) {
                    return null;
                }
            }
            return SymbolInfo.formatPrice$default(symbolInfo, price.doubleValue(), false, false, 6, null);
        }
        return null;
    }

    public static final String getFormattedSlLimitPrice(Position formattedSlLimitPrice) {
        Intrinsics.checkParameterIsNotNull(formattedSlLimitPrice, "$this$formattedSlLimitPrice");
        SymbolInfo symbolInfo = formattedSlLimitPrice.getSymbolInfo();
        if (symbolInfo != null) {
            OrderOperation stopLossOrder = formattedSlLimitPrice.getStopLossOrder();
            if (stopLossOrder == null || stopLossOrder.getOrderType() != 4) {
                return null;
            }
            OrderOperation order = formattedSlLimitPrice.getStopLossOrder();
            if (order != null) {
                BigDecimal price = order.getPrice();
                if (price != null) {
                    return SymbolInfo.formatPrice$default(symbolInfo, price.doubleValue(), false, false, 6, null);
                }
            }
        }
        return null;
    }

    public static final String getFormattedTrOffsetPrice(Position formattedTrOffsetPrice) {
        Intrinsics.checkParameterIsNotNull(formattedTrOffsetPrice, "$this$formattedTrOffsetPrice");
        SymbolInfo symbolInfo = formattedTrOffsetPrice.getSymbolInfo();
        if (symbolInfo != null) {
            OrderOperation stopLossOrder = formattedTrOffsetPrice.getStopLossOrder();
            if (stopLossOrder != null && stopLossOrder.getOrderType() == 5) {
                BigDecimal slTrailingOffset = formattedTrOffsetPrice.getSlTrailingOffset();
                if (slTrailingOffset != null) {
                    return AppSession.AccountSession.isPointsEnabled() ? NumberFormatter.formatDecimal(symbolInfo.toTicks(slTrailingOffset), symbolInfo.getPriceDigits(), symbolInfo.getPriceDigits(), false) : NumberFormatter.formatDecimal(slTrailingOffset, 0, 0, false);
                }
            }
        }
        return null;
    }

    public static final String getFormattedTpPrice(Position formattedTpPrice) {
        Intrinsics.checkParameterIsNotNull(formattedTpPrice, "$this$formattedTpPrice");
        SymbolInfo symbolInfo = formattedTpPrice.getSymbolInfo();
        if (symbolInfo != null) {
            OrderOperation takeProfitOrder = formattedTpPrice.getTakeProfitOrder();
            if (takeProfitOrder != null) {
                return SymbolInfo.formatPrice$default(symbolInfo, takeProfitOrder.getPrice().doubleValue(), false, false, 6, null);
            }
        }
        return null;
    }

    public static final String getGenerateTradingConfirmation(Position generateTradingConfirmation) {
        Intrinsics.checkParameterIsNotNull(generateTradingConfirmation, "$this$generateTradingConfirmation");
        String slPriceText = getFormattedSlPrice(generateTradingConfirmation);
        BigDecimal slPrice = slPriceText != null ? StringExtensionsKt.getBigDecimal(slPriceText) : null;
        String tpPriceText = getFormattedTpPrice(generateTradingConfirmation);
        BigDecimal tpPrice = tpPriceText != null ? StringExtensionsKt.getBigDecimal(tpPriceText) : null;
        String formattedTrStopPrice = getFormattedTrOffsetPrice(generateTradingConfirmation);
        BigDecimal trStopPrice = formattedTrStopPrice != null ? StringExtensionsKt.getBigDecimal(formattedTrStopPrice) : null;
        String formattedLimitPrice = getFormattedSlLimitPrice(generateTradingConfirmation);
        BigDecimal limitPrice = formattedLimitPrice != null ? StringExtensionsKt.getBigDecimal(formattedLimitPrice) : null;
        boolean pointsEnabled = AppSession.AccountSession.isPointsEnabled();
        StringBuilder builder = new StringBuilder();
        String periodPoints = " " + (pointsEnabled ? StringManager.instance.getString(R.string.oe_points) : StringManager.instance.getString(R.string.oe_ticks));
        if (slPrice != null) {
            builder.append("\n");
            builder.append(StringManager.instance.getString(R.string.oe_sl_price));
            builder.append(": ");
            builder.append(slPrice.toString());
            if (limitPrice != null) {
                builder.append("/");
                builder.append(limitPrice);
            }
        }
        if (trStopPrice != null) {
            BigDecimal slTrailingPrice = generateTradingConfirmation.getSlTrailingPrice();
            SymbolInfo symbolInfo = generateTradingConfirmation.getSymbolInfo();
            if (AppSession.AccountSession.isTrailingStopEnabled() && slTrailingPrice != null && symbolInfo != null) {
                String formattedTrailingPrice = SymbolInfo.formatPrice$default(symbolInfo, slTrailingPrice.doubleValue(), false, false, 6, null);
                builder.append("\n");
                builder.append(StringManager.instance.getString(R.string.oe_tr_stop));
                builder.append(": ");
                builder.append(formattedTrailingPrice);
            } else {
                builder.append("\n");
                builder.append(StringManager.instance.getString(R.string.oe_trstopprice));
                builder.append(": ");
                builder.append(trStopPrice.toString());
                builder.append(periodPoints);
            }
        }
        if ((slPrice != null || trStopPrice != null) && tpPrice != null) {
            builder.append("; ");
        }
        if (tpPrice != null) {
            builder.append("\n");
            builder.append(StringManager.instance.getString(R.string.oe_tp_price));
            builder.append(": ");
            builder.append(tpPrice.toString());
        }
        if (ServerApi.Companion.getRepositoryManager().getAccounts().size() > 1) {
            Account account = ServerApi.Companion.getRepositoryManager().getAccounts().getAccount(generateTradingConfirmation.getAccountId());
            String accountName = account != null ? account.getAccountName() : null;
            if (accountName == null) {
                accountName = "";
            }
            builder.append("\n");
            builder.append(StringManager.instance.getString(R.string.oe_confirm_for));
            builder.append(" ");
            builder.append(accountName);
        }
        builder.append("?");
        return StringsKt.trim(builder).toString();
    }

    public static final String getGenerateExerciseConfirmation(Position generateExerciseConfirmation) {
        String amountText;
        String sideText;
        Intrinsics.checkParameterIsNotNull(generateExerciseConfirmation, "$this$generateExerciseConfirmation");
        StringBuilder builder = new StringBuilder();
        if (AppSession.AccountSession.Companion.isLotsMode()) {
            String format = String.format(StringManager.instance.getString(R.string.confirmation_lot_number), Arrays.copyOf(new Object[]{NumberFormatter.formatForAccount(generateExerciseConfirmation.getAmount(), generateExerciseConfirmation.getSymbolInfo())}, 1));
            Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
            amountText = format;
        } else {
            amountText = NumberFormatter.formatForAccount(generateExerciseConfirmation.getAmount(), generateExerciseConfirmation.getSymbolInfo());
        }
        builder.append(amountText + " ");
        SymbolInfo symbolInfo = generateExerciseConfirmation.getSymbolInfo();
        String symbolName = symbolInfo != null ? symbolInfo.getSymbolName() : null;
        if (symbolName == null) {
            symbolName = "";
        }
        builder.append(symbolName + " ");
        if (generateExerciseConfirmation.isLong()) {
            sideText = StringManager.instance.getString(R.string.pl_long_confirmation);
        } else {
            sideText = StringManager.instance.getString(R.string.pl_short_confirmation);
        }
        builder.append(sideText);
        switch (ExerciseStatusSwitch.$EnumSwitchMapping$0[generateExerciseConfirmation.getOptionExerciseStatus().ordinal()]) {
            case 1:
                String format2 = String.format(StringManager.instance.getString(R.string.position_exercise_cancel_message), Arrays.copyOf(new Object[]{builder}, 1));
                Intrinsics.checkExpressionValueIsNotNull(format2, "java.lang.String.format(format, *args)");
                return format2;
            default:
                String format3 = String.format(StringManager.instance.getString(R.string.position_exercise_message), Arrays.copyOf(new Object[]{builder}, 1));
                Intrinsics.checkExpressionValueIsNotNull(format3, "java.lang.String.format(format, *args)");
                return format3;
        }
    }

    public static final String getValidationStopLoss(Position validationStopLoss) {
        Intrinsics.checkParameterIsNotNull(validationStopLoss, "$this$validationStopLoss");
        BigDecimal slValue = validationStopLoss.getSlValue();
        if (slValue != null) {
            SymbolInfo symbolInfo = validationStopLoss.getSymbolInfo();
            if (symbolInfo != null) {
                return validationStopLoss.isSellSide() ? ValidationTexts.INSTANCE.validateStopLossSell(symbolInfo, slValue) : ValidationTexts.INSTANCE.validateStopLossBuy(symbolInfo, slValue);
            }
        }
        return null;
    }

    public static final String getValidationStopLossBuy(Position validationStopLossBuy) {
        Intrinsics.checkParameterIsNotNull(validationStopLossBuy, "$this$validationStopLossBuy");
        BigDecimal slValue = validationStopLossBuy.getSlValue();
        if (slValue != null) {
            SymbolInfo symbolInfo = validationStopLossBuy.getSymbolInfo();
            if (symbolInfo != null) {
                return ValidationTexts.INSTANCE.validateStopLossBuy(symbolInfo, slValue);
            }
        }
        return null;
    }

    public static final String getValidationStopLossSell(Position validationStopLossSell) {
        Intrinsics.checkParameterIsNotNull(validationStopLossSell, "$this$validationStopLossSell");
        BigDecimal slValue = validationStopLossSell.getSlValue();
        if (slValue != null) {
            SymbolInfo symbolInfo = validationStopLossSell.getSymbolInfo();
            if (symbolInfo != null) {
                return ValidationTexts.INSTANCE.validateStopLossSell(symbolInfo, slValue);
            }
        }
        return null;
    }

    public static final String getValidationTakeProfit(Position validationTakeProfit) {
        Intrinsics.checkParameterIsNotNull(validationTakeProfit, "$this$validationTakeProfit");
        BigDecimal tpValue = validationTakeProfit.getTpValue();
        if (tpValue != null) {
            SymbolInfo symbolInfo = validationTakeProfit.getSymbolInfo();
            if (symbolInfo != null) {
                return validationTakeProfit.isSellSide() ? ValidationTexts.INSTANCE.validateTakeProfitSell(symbolInfo, tpValue) : ValidationTexts.INSTANCE.validateTakeProfitBuy(symbolInfo, tpValue);
            }
        }
        return null;
    }

    public static final String getValidationTakeProfitBuy(Position validationTakeProfitBuy) {
        Intrinsics.checkParameterIsNotNull(validationTakeProfitBuy, "$this$validationTakeProfitBuy");
        BigDecimal tpValue = validationTakeProfitBuy.getTpValue();
        if (tpValue != null) {
            SymbolInfo symbolInfo = validationTakeProfitBuy.getSymbolInfo();
            if (symbolInfo != null) {
                return ValidationTexts.INSTANCE.validateTakeProfitBuy(symbolInfo, tpValue);
            }
        }
        return null;
    }

    public static final String getValidationTakeProfitSell(Position validationTakeProfitSell) {
        Intrinsics.checkParameterIsNotNull(validationTakeProfitSell, "$this$validationTakeProfitSell");
        BigDecimal tpValue = validationTakeProfitSell.getTpValue();
        if (tpValue != null) {
            SymbolInfo symbolInfo = validationTakeProfitSell.getSymbolInfo();
            if (symbolInfo != null) {
                return ValidationTexts.INSTANCE.validateTakeProfitSell(symbolInfo, tpValue);
            }
        }
        return null;
    }

    public static final String getValidationPositionModifyErrors(Position validationPositionModifyErrors) {
        Intrinsics.checkParameterIsNotNull(validationPositionModifyErrors, "$this$validationPositionModifyErrors");
        Account account = validationPositionModifyErrors.getAccount();
        if (account != null) {
            SymbolInfo symbolInfo = validationPositionModifyErrors.getSymbolInfo();
            if (symbolInfo != null) {
                // mask 8 leaves the fourth parameter at its default value
                String errors = ListUtils.joinMessages(PFSHelper.getPositionModifyButtonErrors$default(PFSHelper.INSTANCE, validationPositionModifyErrors, symbolInfo, account, false, 8, null));
                if (errors.length() > 0) {
                    return errors;
                }
            }
        }
        return null;
    }
}
