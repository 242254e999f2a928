/*
 * Normalizes a trading quantity for a symbol. The amount is aligned to the symbol's lot step,
 * optionally clamped between the symbol's minimum lot and the tighter of the risk-plan and account
 * maximums, then converted from lots to units by the lot size. The two $default methods resolve
 * their defaults and delegate to validateVolume. The clamp reads the current account from the
 * ServerApi singleton, and validateAlertVolume reads a display setting from it, so results depend
 * on that shared state at call time.
 */
package com.lorrerel.profinanceapi.utils;

import kotlin.jvm.internal.DoubleCompanionObject;
import kotlin.jvm.internal.Intrinsics;

import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.enums.ProductType;
import com.lorrerel.profinanceapi.models.records.Account;
import com.lorrerel.profinanceapi.models.records.RiskPlanEntry;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.profinanceapi.utils.DoubleUtils;

import java.math.BigDecimal;

public final class Utils {
    public static final Utils INSTANCE = new Utils();

    private Utils() {
    }

    /**
     * The chart tools' amount check: the amount snapped to the lot step and, if asked, clamped as
     * validateVolume does, in units (lots times lot size). isHedging changes nothing here.
     */
    public static BigDecimal normalizeAmount$default(Utils utils, BigDecimal amount, SymbolInfo symbol, boolean isHedging, int accountID, ProductType productType, boolean isCheckMinMax, int mask, Object marker) {
        return validateVolume$default(utils, amount, symbol, false, accountID, productType, isCheckMinMax, mask, marker);
    }

    // isCheckMinMax falls back to true when bit 0x20 of mask is set
    public static BigDecimal validateVolume$default(Utils utils, BigDecimal volume, SymbolInfo mSymbolInfo, boolean showAmountInOffset, int accountID, ProductType productType, boolean isCheckMinMax, int mask, Object marker) {
        return utils.validateVolume(volume, mSymbolInfo, showAmountInOffset, accountID, productType, (mask & 0x20) != 0 ? true : isCheckMinMax);
    }

    public final BigDecimal validateVolume(BigDecimal volume, SymbolInfo mSymbolInfo, boolean showAmountInOffset, int accountID, ProductType productType, boolean isCheckMinMax) {
        Intrinsics.checkParameterIsNotNull(volume, "volume");
        Intrinsics.checkParameterIsNotNull(mSymbolInfo, "mSymbolInfo");
        Intrinsics.checkParameterIsNotNull(productType, "productType");
        // Stripping trailing zeros keeps the step's scale minimal, e.g. 0.0100 becomes 0.01,
        // before it is used for alignment and for the one-step corrections below.
        BigDecimal lotStep = mSymbolInfo.getLotStep().stripTrailingZeros();
        BigDecimal lotSize = mSymbolInfo.getLotSize();
        // Zero or negative volumes, and any volume when showAmountInOffset is set, skip
        // DoubleUtils.floorToMultiple and go straight to FormatUtil.roundingToTickSize; every
        // other volume passes through both.
        BigDecimal volumeValue =
                FormatUtil.roundingToTickSize(showAmountInOffset || volume.compareTo(BigDecimal.ZERO) <= 0 ? volume : DoubleUtils.floorToMultiple(volume, lotStep), lotStep);
        Intrinsics.checkExpressionValueIsNotNull(volumeValue, "FormatUtil.roundingToTic\u2026ize(volumeValue, lotStep)");
        if (isCheckMinMax) {
            Account account = ServerApi.INSTANCE.getRepositoryManager().getAccountRepository().getCurrentAccount();
            RiskPlanEntry riskPlanEntry = mSymbolInfo.getRiskPlanEntry();
            BigDecimal riskValue;
            double maxVolume;
            // A missing risk-plan entry, or one returning null for this symbol, leaves the risk
            // cap at Double.MAX_VALUE, so only the account limit can bind.
            if (riskPlanEntry != null && (riskValue = riskPlanEntry.getMaxQuantity(mSymbolInfo)) != null) {
                maxVolume = riskValue.doubleValue();
            } else {
                maxVolume = DoubleCompanionObject.INSTANCE.getMAX_VALUE();
            }
            // an account limit of -1 means the account sets no limit
            double accountMaxVolume = account != null && account.getMaxQuantity() != -1 ? account.getMaxQuantity() : maxVolume;

            BigDecimal minLot = mSymbolInfo.getMinLot(accountID, productType);
            // The ceiling is the tighter cap, e.g. risk cap 50 and account cap 20 give 20.
            BigDecimal maxLot = BigDecimal.valueOf(Math.min(maxVolume, accountMaxVolume));
            if (volumeValue.compareTo(minLot) < 0) {
                volumeValue = FormatUtil.roundingToTickSize(minLot, lotStep);
                Intrinsics.checkExpressionValueIsNotNull(volumeValue, "FormatUtil.roundingToTickSize(minLot, lotStep)");
                // Rounding may land below the minimum, so one step is added back; e.g. if minLot
                // 0.015 rounds to 0.01 with step 0.01, the result becomes 0.02.
                if (volumeValue.compareTo(minLot) < 0) {
                    volumeValue = volumeValue.add(lotStep);
                    Intrinsics.checkExpressionValueIsNotNull(volumeValue, "quantity.add(lotStep)");
                }
            }
            // A zero or negative ceiling disables the upper clamp; an over-rounded maximum is
            // pulled back by one step, mirroring the minimum case.
            if (volumeValue.compareTo(maxLot) > 0 && maxLot.compareTo(BigDecimal.ZERO) > 0) {
                volumeValue = FormatUtil.roundingToTickSize(maxLot, lotStep);
                Intrinsics.checkExpressionValueIsNotNull(volumeValue, "FormatUtil.roundingToTickSize(maxLot, lotStep)");
                if (volumeValue.compareTo(maxLot) > 0) {
                    volumeValue = volumeValue.subtract(lotStep);
                    Intrinsics.checkExpressionValueIsNotNull(volumeValue, "quantity.subtract(lotStep)");
                }
            }
        }
        // With showAmountInOffset set, the aligned lot count is returned as is; otherwise it
        // becomes units, e.g. 0.5 lots with lot size 100000 gives 50000.
        if (!showAmountInOffset) {
            volumeValue = volumeValue.multiply(lotSize);
            Intrinsics.checkExpressionValueIsNotNull(volumeValue, "quantity.multiply(lotSize)");
        }
        return volumeValue;
    }


    /**
     * Unlike validateVolume there is no min/max clamp, the floor step is skipped when the global
     * setting shows amounts in lots, non-positive values are floored too, and the result is always
     * scaled by lot size.
     */
    public final double validateAlertVolume(BigDecimal value, SymbolInfo symbol) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        Intrinsics.checkParameterIsNotNull(symbol, "symbol");
        BigDecimal lotStep = symbol.getLotStep().stripTrailingZeros();
        BigDecimal lotSize = symbol.getLotSize();
        BigDecimal correctValue =
                FormatUtil.roundingToTickSize(ServerApi.INSTANCE.getSettingManager().getShowAmountInLots() ? value : DoubleUtils.floorToMultiple(value, lotStep), lotStep);
        Intrinsics.checkExpressionValueIsNotNull(correctValue, "FormatUtil.roundingToTic\u2026ze(correctValue, lotStep)");
        return correctValue.multiply(lotSize).doubleValue();
    }
}
