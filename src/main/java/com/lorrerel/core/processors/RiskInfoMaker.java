package com.lorrerel.core.processors;

import android.content.Context;

import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.strings.StringManager;
import com.lorrerel.core.models.data.KeyItem;
import com.lorrerel.core.models.data.SingleKeyItem;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.boxes.CrossRatesBox;
import com.lorrerel.profinanceapi.models.keys.RiskPlanKey;
import com.lorrerel.profinanceapi.models.records.Account;
import com.lorrerel.profinanceapi.models.records.AssetAccountGroup;
import com.lorrerel.profinanceapi.models.records.Commission;
import com.lorrerel.profinanceapi.models.records.Order;
import com.lorrerel.profinanceapi.models.records.RiskPlan;
import com.lorrerel.profinanceapi.models.records.RiskPlanEntry;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.profinanceapi.group.MarginGroup;
import com.lorrerel.profinanceapi.group.VariableTickGroupBean;
import com.lorrerel.profinanceapi.pfix.messages.PFixAssetTypeMessage;
import com.lorrerel.profinanceapi.utils.PriceFormatter;
import com.lorrerel.profinanceapi.utils.sparse.SparseArrayCompat;
import com.lorrerel.utils.CacheContextString;
import com.lorrerel.utils.extensions.DimensionUtils;
import com.lorrerel.utils.objectPool.FixObjectPool;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Metadata;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

@Metadata(mv = {1, 1, 15}, d1 = "\0n\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0006\n\u0002\b\u0004\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u000b\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\b\u0016\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J,\u0010\f\u001a\u0004\u0018\u00010\u000b2\u0006\u0010\r\u001a\u00020\u000e2\u0006\u0010\u000f\u001a\u00020\u00102\b\u0010\u0011\u001a\u0004\u0018\u00010\u00122\u0006\u0010\u0013\u001a\u00020\u0014H\u0002J\u0012\u0010\u0015\u001a\u0004\u0018\u00010\u000b2\u0006\u0010\u000f\u001a\u00020\u0010H\u0002J\u0012\u0010\u0016\u001a\u0004\u0018\u00010\u000b2\u0006\u0010\u000f\u001a\u00020\u0010H\u0002J\u0012\u0010\u0017\u001a\u0004\u0018\u00010\u000b2\u0006\u0010\u000f\u001a\u00020\u0010H\u0002J\u0010\u0010\u0018\u001a\u00020\u00192\u0006\u0010\u001a\u001a\u00020\u001bH\u0002J\u001c\u0010\u001c\u001a\u0004\u0018\u00010\u000b2\u0006\u0010\u000f\u001a\u00020\u00102\b\u0010\u0011\u001a\u0004\u0018\u00010\u0012H\u0002J$\u0010\u001d\u001a\u0004\u0018\u00010\u000b2\u0006\u0010\u000f\u001a\u00020\u00102\b\u0010\u0011\u001a\u0004\u0018\u00010\u00122\u0006\u0010\u001e\u001a\u00020\u001fH\u0002J$\u0010 \u001a\u0004\u0018\u00010\u000b2\u0006\u0010\u000f\u001a\u00020\u00102\b\u0010\u0011\u001a\u0004\u0018\u00010\u00122\u0006\u0010\u001e\u001a\u00020\u001fH\u0002J\u0012\u0010!\u001a\u0004\u0018\u00010\u000b2\u0006\u0010\u000f\u001a\u00020\u0010H\u0002J\u001a\u0010\"\u001a\u0004\u0018\u00010\u000b2\u0006\u0010\u000f\u001a\u00020\u00102\u0006\u0010#\u001a\u00020$H\u0002J:\u0010%\u001a\u0004\u0018\u00010&2\u0006\u0010'\u001a\u00020(2\u0006\u0010#\u001a\u00020$2\u0006\u0010\r\u001a\u00020\u000e2\u0006\u0010\u000f\u001a\u00020\u00102\b\u0010\u0011\u001a\u0004\u0018\u00010\u00122\u0006\u0010)\u001a\u00020*J\u001a\u0010+\u001a\u0004\u0018\u00010\u000b2\u0006\u0010\r\u001a\u00020\u000e2\u0006\u0010#\u001a\u00020$H\u0002J\u001a\u0010,\u001a\u0004\u0018\u00010\u000b2\u0006\u0010\u000f\u001a\u00020\u00102\u0006\u0010#\u001a\u00020$H\u0002J$\u0010-\u001a\u0004\u0018\u00010\u000b2\u0006\u0010\u000f\u001a\u00020\u00102\b\u0010\u0011\u001a\u0004\u0018\u00010\u00122\u0006\u0010\u001e\u001a\u00020\u001fH\u0002R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\t\u001a\b\u0012\u0004\u0012\u00020\u000b0\nX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006.", d2 = {"Lcom/lorrerel/core/models/processors/RiskInfoMaker;", "", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "getContext", "()Landroid/content/Context;", "mCacheContextString", "Lcom/lorrerel/utils/CacheContextString;", "mPool", "Lcom/lorrerel/utils/objectPool/FixObjectPool;", "Lcom/lorrerel/core/models/data/SingleKeyItem;", "getAfterTraderFunds", "account", "Lcom/lorrerel/profinanceapi/models/records/Account;", "assetAccount", "Lcom/lorrerel/profinanceapi/models/records/AssetAccountGroup;", "marginGroup", "Lcom/lorrerel/profinanceapi/pfix/group/MarginGroup;", "totalCommission", "", "getAvailableFunds", "getBalance", "getBlockingForStocks", "getBooleanLocalization", "", "value", "", "getImpactOnPortfolio", "getInitMargin", "side", "", "getMaintenanceMargin", "getMarginAvailable", "getPLPerTick", "order", "Lcom/lorrerel/profinanceapi/models/records/Order;", "getRiskData", "Lcom/lorrerel/core/models/data/KeyItem;", "riskData", "Lcom/lorrerel/core/models/processors/RiskData;", "commission", "Lcom/lorrerel/profinanceapi/models/records/Commission;", "getShortPositionAllow", "getSpreadInitLoss", "getWarnMargin", "app_ColmexRelease"})
public class RiskInfoMaker {
    private final Context context;
    private final CacheContextString cacheContext;
    private final FixObjectPool<SingleKeyItem> pool;

    private final String getBooleanLocalization(boolean value) {
        return StringManager.instance.getString(value ? R.string.margin_bool_yes : R.string.margin_bool_no);
    }

    private final SingleKeyItem getBalance(AssetAccountGroup assetAccount) {
        SingleKeyItem item = this.pool.get(MarginField.BALANCE.ordinal());
        double amount = assetAccount.getBalance();
        PFixAssetTypeMessage assetType = assetAccount.getAssetType();
        item.setValue(DimensionUtils.format(amount, assetType != null ? assetType.getPrecision() : 0, new RiskInfoMaker.BalanceCallback(item)));
        return item;
    }

    private final SingleKeyItem getAvailableFunds(AssetAccountGroup assetAccount) {
        SingleKeyItem item = this.pool.get(MarginField.AVAILABLE_FUNDS.ordinal());
        double amount = assetAccount.getAvailableFunds();
        PFixAssetTypeMessage assetType = assetAccount.getAssetType();
        item.setValue(DimensionUtils.format(amount, assetType != null ? assetType.getPrecision() : 0, new RiskInfoMaker.AvailableFundsCallback(item)));
        return item;
    }

    private final SingleKeyItem getMarginAvailable(AssetAccountGroup assetAccount) {
        SingleKeyItem item = this.pool.get(MarginField.MARGIN_AVAILABLE.ordinal());
        double amount = assetAccount.getMarginAvailable();
        PFixAssetTypeMessage assetType = assetAccount.getAssetType();
        item.setValue(DimensionUtils.format(amount, assetType != null ? assetType.getPrecision() : 0, new RiskInfoMaker.MarginAvailableCallback(item)));
        return item;
    }

    private final SingleKeyItem getInitMargin(AssetAccountGroup assetAccount, MarginGroup marginGroup, int side) {
        if(marginGroup != null) {
            Double margin = side == 0?marginGroup.getBuyInitMargin():marginGroup.getSellInitMargin();
            if(margin != null) {
                double amount = ((Number)margin).doubleValue();
                SingleKeyItem item = this.pool.get(MarginField.INIT_MARGIN.ordinal());
                PFixAssetTypeMessage assetType = assetAccount.getAssetType();
                item.setValue(DimensionUtils.format(amount, assetType != null?assetType.getPrecision():0, new RiskInfoMaker.InitMarginCallback(item, margin, assetAccount)));
                return item;
            }
        }

        return null;
    }

    private final SingleKeyItem getMaintenanceMargin(AssetAccountGroup assetAccount, MarginGroup marginGroup, int side) {
        if(marginGroup != null) {
            Double margin;
            if(side == 0) {
                margin = marginGroup.getBuySuppMargin();
            } else {
                margin = marginGroup.getSellSuppMargin();
            }

            if(margin != null) {
                double amount = ((Number)margin).doubleValue();
                SingleKeyItem item = this.pool.get(MarginField.MAINT_MARGIN.ordinal());
                PFixAssetTypeMessage assetType = assetAccount.getAssetType();
                item.setValue(DimensionUtils.format(amount, assetType != null?assetType.getPrecision():0, new RiskInfoMaker.MaintMarginCallback(item, margin, assetAccount)));
                return item;
            }
        }

        return null;
    }

    private final SingleKeyItem getWarnMargin(AssetAccountGroup assetAccount, MarginGroup marginGroup, int side) {
        if(marginGroup != null) {
            Double margin;
            if(side == 0) {
                margin = marginGroup.getBuyWarningMargin();
            } else {
                margin = marginGroup.getSellWarningMargin();
            }

            if(margin != null) {
                double amount = ((Number)margin).doubleValue();
                SingleKeyItem item = this.pool.get(MarginField.WARN_MARGIN.ordinal());
                PFixAssetTypeMessage assetType = assetAccount.getAssetType();
                item.setValue(DimensionUtils.format(amount, assetType != null?assetType.getPrecision():0, new RiskInfoMaker.WarnMarginCallback(item, margin, assetAccount)));
                return item;
            }
        }

        return null;
    }

    private final SingleKeyItem getImpactOnPortfolio(AssetAccountGroup assetAccount, MarginGroup marginGroup) {
        if(marginGroup != null) {
            Double tradable = marginGroup.getAvailableMargin();
            if(tradable != null) {
                double amount = tradable - assetAccount.getAvailableFunds();
                SingleKeyItem item = this.pool.get(MarginField.IMPLICIT_ON_PORTFOLIO.ordinal());
                PFixAssetTypeMessage assetType = assetAccount.getAssetType();
                item.setValue(DimensionUtils.format(amount, assetType != null?assetType.getPrecision():0, new RiskInfoMaker.ImpactCallback(item)));
                return item;
            }
        }

        return null;
    }

    private final SingleKeyItem getBlockingForStocks(AssetAccountGroup assetAccount) {
        SingleKeyItem item = this.pool.get(MarginField.BLOCKING_FOR_STOCKS.ordinal());
        double amount = assetAccount.getBlockedForStocks();
        PFixAssetTypeMessage assetType = assetAccount.getAssetType();
        item.setValue(DimensionUtils.format(amount, assetType != null?assetType.getPrecision():0, new RiskInfoMaker.BlockingForStocksCallback(item)));
        return item;
    }

    private final SingleKeyItem getSpreadInitLoss(AssetAccountGroup assetAccount, Order order) {
        SymbolInfo asset = order.getInstrument();
        if(asset != null) {
            CrossRatesBox crossRates = ServerApi.instance.getRepositoryManager().getCrossRatesBox();
            String symbolCurrency = asset.getInstrumentInfo().getCurrency();
            PFixAssetTypeMessage assetType = assetAccount.getAssetType();
            String accountCurrency;
            if(assetType == null || (accountCurrency = assetType.getName()) == null) {
                accountCurrency = "";
            }
            double crossRate = crossRates.getCrossRate(symbolCurrency, accountCurrency);
            double lossBid = asset.getLastQuote().getBid() * crossRate;
            double lossAsk = asset.getLastQuote().getAsk() * crossRate;
            final Ref.ObjectRef<Double> spreadLoss = new Ref.ObjectRef<>();
            spreadLoss.element = null;
            if(PriceFormatter.DoubleUtils.isValid(lossAsk) && PriceFormatter.DoubleUtils.isValid(lossBid)) {
                spreadLoss.element = (lossBid - lossAsk) * order.getQuantity().doubleValue() * asset.getLotSizeCoefficient().doubleValue();
            }

            Double myValue = spreadLoss.element;
            if(myValue != null) {
                SingleKeyItem item = this.pool.get(MarginField.SPREAD_INIT_LOSS.ordinal());
                double amount = spreadLoss.element;
                PFixAssetTypeMessage accountAssetType = assetAccount.getAssetType();
                item.setValue(DimensionUtils.format(amount, accountAssetType != null?accountAssetType.getPrecision():0, new RiskInfoMaker.SpreadInitLossCallback(item, spreadLoss, assetAccount)));
                return item;
            }
        }

        return null;
    }

    private final SingleKeyItem getPLPerTick(AssetAccountGroup assetAccount, Order order) {
        SymbolInfo asset = order.getInstrument();
        if(asset != null) {
            CrossRatesBox crossRates = ServerApi.instance.getRepositoryManager().getCrossRatesBox();
            String symbolCurrency = asset.getInstrumentInfo().getCurrency();
            PFixAssetTypeMessage assetType = assetAccount.getAssetType();
            String accountCurrency;
            if(assetType == null || (accountCurrency = assetType.getName()) == null) {
                accountCurrency = "";
            }
            double crossRate = crossRates.getCrossRate(symbolCurrency, accountCurrency);
            VariableTickGroupBean group = asset.getTickGroupForPrice(order.getPrice());
            BigDecimal tickCost;
            if(group == null || (tickCost = group.getTickCostBD()) == null) {
                tickCost = BigDecimal.ZERO;
            }

            // Without a usable tick cost from the group, derive it from lot size and point size
            if(!asset.isFuture() && !asset.isOption() && !asset.isForward() || asset.isFuture() && asset.getInstrumentInfo().isTickCostFromLotSize() || Intrinsics.areEqual(tickCost, BigDecimal.ZERO)) {
                BigDecimal lotSize = asset.getLotSize();
                BigDecimal tickSize;
                if(group == null || (tickSize = group.getPointSizeBD()) == null) {
                    tickSize = BigDecimal.ZERO;
                }

                tickCost = lotSize.multiply(tickSize);
            }

            BigDecimal orderTickCost = tickCost.multiply(order.getQuantity());
            BigDecimal plPerTick = orderTickCost.multiply(new BigDecimal(String.valueOf(crossRate)));
            SingleKeyItem item = this.pool.get(MarginField.PL_PER_TICK.ordinal());
            PFixAssetTypeMessage accountAssetType = assetAccount.getAssetType();
            item.setValue(DimensionUtils.format(plPerTick, accountAssetType != null?accountAssetType.getPrecision():0, new RiskInfoMaker.PLPerTickCallback(item)));
            return item;
        }

        return null;
    }

    private final SingleKeyItem getShortPositionAllow(Account account, Order order) {
        SymbolInfo asset = order.getInstrument();
        if(asset != null) {
            SparseArrayCompat<RiskPlanEntry> entries = asset.getRiskPlanEntries(account.getId());
            if(entries != null) {
                RiskPlanEntry entry = entries.get(order.getProductType().ordinal());
                if(entry == null) {
                    entry = entries.get(entries.keyAt(0));
                }

                if(entry != null) {
                    boolean restricted = asset.isRestricted();
                    if(!restricted & asset.getTradingInfo().isShortSellingEnabled()) {
                        double maxShortQuantity = asset.getInstrumentInfo().getMaxShortQuantity();
                        SingleKeyItem item = this.pool.get(MarginField.SHORT_POSITION_ALLOW.ordinal());
                        item.setValue(PriceFormatter.DoubleUtils.isValid(maxShortQuantity) & maxShortQuantity <= 0.0 & entry.isShortPositionAllowed()
                                ? this.getBooleanLocalization(false) : this.getBooleanLocalization(entry.isShortPositionAllowed()));
                        return item;
                    }
                }
            }
        }

        return null;
    }

    public final Context getContext() {
        return this.context;
    }

    public final KeyItem getRiskData(MarginField riskData, Order order, Account account, AssetAccountGroup assetAccount, MarginGroup marginGroup, Commission commission) {
        SingleKeyItem item;
        int side = order.getSide();
        switch(riskData) {
            case BALANCE:
                item = this.getBalance(assetAccount);
                break;
            case AVAILABLE_FUNDS:
                item = this.getAvailableFunds(assetAccount);
                break;
            case MARGIN_AVAILABLE:
                item = this.getMarginAvailable(assetAccount);
                break;
            case INIT_MARGIN:
                item = this.getInitMargin(assetAccount, marginGroup, side);
                break;
            case MAINT_MARGIN:
                item = this.getMaintenanceMargin(assetAccount, marginGroup, side);
                break;
            case WARN_MARGIN:
                item = this.getWarnMargin(assetAccount, marginGroup, side);
                break;
            case IMPLICIT_ON_PORTFOLIO:
                item = this.getImpactOnPortfolio(assetAccount, marginGroup);
                break;
            case AFTER_TRADE_FUNDS:
                item = this.getAfterTraderFunds(account, assetAccount, marginGroup, commission.getTotalCommission());
                break;
            case BLOCKING_FOR_STOCKS:
                item = this.getBlockingForStocks(assetAccount);
                break;
            case SPREAD_INIT_LOSS:
                item = this.getSpreadInitLoss(assetAccount, order);
                break;
            case PL_PER_TICK:
                item = this.getPLPerTick(assetAccount, order);
                break;
            case SHORT_POSITION_ALLOW:
                item = this.getShortPositionAllow(account, order);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        SingleKeyItem info = item;
        if(info != null) {
            info.setTitle(this.cacheContext.getString(riskData.getStrResId()));
            info.setResIds(riskData.getKeyResId(), riskData.getValueResId());
        }

        return (KeyItem)info;
    }

    private final SingleKeyItem getAfterTraderFunds(Account account, AssetAccountGroup assetAccount, MarginGroup marginGroup, double totalCommission) {
        if(marginGroup != null) {
            Double tradable = marginGroup.getAvailableMargin();
            if(tradable != null) {
                double amount = tradable;
                RiskPlan plan = (RiskPlan)ServerApi.instance.getRepositoryManager().getDataCache().getRiskPlans().get(account.getRiskPlanId());
                int precision = 0;
                ConcurrentHashMap<RiskPlanKey, RiskPlanEntry> planEntries;
                Collection<RiskPlanEntry> entryValues;
                RiskPlanEntry firstEntry;
                // Plans of calculation type 16 leave the commission out of the result
                boolean skipCommission;
                if(plan != null && (planEntries = plan.getEntries()) != null && (entryValues = planEntries.values()) != null
                        && (firstEntry = (RiskPlanEntry)kotlin.collections.CollectionsKt.firstOrNull((Iterable)entryValues)) != null
                        && firstEntry.getCalculationType() == 16) {
                    skipCommission = true;
                } else {
                    skipCommission = false;
                }

                PFixAssetTypeMessage assetType = assetAccount.getAssetType();
                if(assetType != null) {
                    precision = assetType.getPrecision();
                }

                double afterTradeFunds = !skipCommission
                        ? DimensionUtils.round(amount, precision) - DimensionUtils.round(totalCommission, precision)
                        : amount;
                SingleKeyItem item = this.pool.get(MarginField.AFTER_TRADE_FUNDS.ordinal());
                item.setValue(DimensionUtils.format(afterTradeFunds, precision, new RiskInfoMaker.AfterTradeFundsCallback(item)));
                return item;
            }
        }

        return null;
    }

    public RiskInfoMaker(Context context) {
        this.context = context;
        this.cacheContext = new CacheContextString(this.context);
        this.pool = new FixObjectPool<>(MarginField.values().length, RiskInfoMaker.ItemFactory.INSTANCE);
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\b\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", d2 = {"<anonymous>",
            "Lcom/lorrerel/core/models/data/SingleKeyItem;", "invoke"})
    static final class ItemFactory extends Lambda<SingleKeyItem> implements Function0<SingleKeyItem> {
        public static final RiskInfoMaker.ItemFactory INSTANCE = new RiskInfoMaker.ItemFactory();

        ItemFactory() {
            super(0);
        }

        @Override
        public final SingleKeyItem invoke() {
            return new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
        }
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u0010\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u0006\n\u0002\b\u0002\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004\u00a8\u0006\u0005", d2 = {"<anonymous>",
            "", "it", "", "invoke", "com/lorrerel/core/models/processors/RiskInfoMaker$getMaintenanceMargin$1$1"})
    final class MaintMarginCallback extends Lambda implements Function1 {
        final SingleKeyItem $mi;
        final Double $value;
        final AssetAccountGroup $assetAccount;

        public final void update(double it) {
            this.$mi.setValueColor(DimensionUtils.getValueColor(it, RiskInfoMaker.this.getContext()));
        }

        @Override
        public Object invoke(Object value) {
            this.update(((Number)value).doubleValue());
            return Unit.INSTANCE;
        }

        MaintMarginCallback(SingleKeyItem item, Double value, AssetAccountGroup assetAccount) {
            super(1);
            this.$mi = item;
            this.$value = value;
            this.$assetAccount = assetAccount;
        }
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u0010\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u0006\n\u0002\b\u0002\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004\u00a8\u0006\u0005", d2 = {"<anonymous>",
            "", "it", "", "invoke", "com/lorrerel/core/models/processors/RiskInfoMaker$getWarnMargin$1$1"})
    final class WarnMarginCallback extends Lambda implements Function1 {
        final SingleKeyItem $mi;
        final Double $value;
        final AssetAccountGroup $assetAccount;

        public final void update(double it) {
            this.$mi.setValueColor(DimensionUtils.getValueColor(it, RiskInfoMaker.this.getContext()));
        }

        @Override
        public Object invoke(Object value) {
            this.update(((Number)value).doubleValue());
            return Unit.INSTANCE;
        }

        WarnMarginCallback(SingleKeyItem item, Double value, AssetAccountGroup assetAccount) {
            super(1);
            this.$mi = item;
            this.$value = value;
            this.$assetAccount = assetAccount;
        }
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u0010\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u0006\n\u0002\b\u0002\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004\u00a8\u0006\u0005", d2 = {"<anonymous>",
            "", "it", "", "invoke", "com/lorrerel/core/models/processors/RiskInfoMaker$getSpreadInitLoss$1$1"})
    final class SpreadInitLossCallback extends Lambda implements Function1 {
        final SingleKeyItem $item;
        final Ref.ObjectRef<Double> $spreadLoss;
        final AssetAccountGroup $assetAccount;

        public final void update(double it) {
            this.$item.setValueColor(DimensionUtils.getValueColor(it, RiskInfoMaker.this.getContext()));
        }

        @Override
        public Object invoke(Object value) {
            this.update(((Number)value).doubleValue());
            return Unit.INSTANCE;
        }

        SpreadInitLossCallback(SingleKeyItem item, Ref.ObjectRef<Double> spreadLoss, AssetAccountGroup assetAccount) {
            super(1);
            this.$item = item;
            this.$spreadLoss = spreadLoss;
            this.$assetAccount = assetAccount;
        }
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004", d2 = {"<anonymous>",
            "", "it", "Ljava/math/BigDecimal;", "invoke"})
    final class PLPerTickCallback extends Lambda implements Function1 {
        final SingleKeyItem $item;

        public final void update(BigDecimal it) {
            this.$item.setValueColor(DimensionUtils.getValueColor(it, RiskInfoMaker.this.getContext()));
        }

        @Override
        public Object invoke(Object value) {
            this.update((BigDecimal)value);
            return Unit.INSTANCE;
        }

        PLPerTickCallback(SingleKeyItem item) {
            super(1);
            this.$item = item;
        }
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u0006\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004", d2 = {"<anonymous>",
            "", "it", "", "invoke"})
    final class AfterTradeFundsCallback extends Lambda implements Function1 {
        final SingleKeyItem $mi;

        public final void update(double it) {
            this.$mi.setValueColor(DimensionUtils.getValueColor(it, RiskInfoMaker.this.getContext()));
        }

        @Override
        public Object invoke(Object value) {
            this.update(((Number)value).doubleValue());
            return Unit.INSTANCE;
        }

        AfterTradeFundsCallback(SingleKeyItem item) {
            super(1);
            this.$mi = item;
        }
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u0006\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004", d2 = {"<anonymous>",
            "", "it", "", "invoke"})
    final class BlockingForStocksCallback extends Lambda implements Function1 {
        final SingleKeyItem $item;

        public final void update(double it) {
            this.$item.setValueColor(DimensionUtils.getValueColor(it, RiskInfoMaker.this.getContext()));
        }

        @Override
        public Object invoke(Object value) {
            this.update(((Number)value).doubleValue());
            return Unit.INSTANCE;
        }

        BlockingForStocksCallback(SingleKeyItem item) {
            super(1);
            this.$item = item;
        }
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u0006\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004", d2 = {"<anonymous>",
            "", "it", "", "invoke"})
    final class ImpactCallback extends Lambda implements Function1 {
        final SingleKeyItem $mi;

        public final void update(double it) {
            this.$mi.setValueColor(DimensionUtils.getValueColor(it, RiskInfoMaker.this.getContext()));
        }

        @Override
        public Object invoke(Object value) {
            this.update(((Number)value).doubleValue());
            return Unit.INSTANCE;
        }

        ImpactCallback(SingleKeyItem item) {
            super(1);
            this.$mi = item;
        }
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u0006\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004", d2 = {"<anonymous>",
            "", "it", "", "invoke"})
    final class MarginAvailableCallback extends Lambda implements Function1 {
        final SingleKeyItem $mi;

        public final void update(double it) {
            this.$mi.setValueColor(DimensionUtils.getValueColor(it, RiskInfoMaker.this.getContext()));
        }

        @Override
        public Object invoke(Object value) {
            this.update(((Number)value).doubleValue());
            return Unit.INSTANCE;
        }

        MarginAvailableCallback(SingleKeyItem item) {
            super(1);
            this.$mi = item;
        }
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u0010\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u0006\n\u0002\b\u0002\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004\u00a8\u0006\u0005", d2 = {"<anonymous>",
            "", "it", "", "invoke", "com/lorrerel/core/models/processors/RiskInfoMaker$getInitMargin$1$1"})
    final class InitMarginCallback extends Lambda implements Function1 {
        final SingleKeyItem $mi;
        final Double $value;
        final AssetAccountGroup $assetAccount;

        public final void update(double it) {
            this.$mi.setValueColor(DimensionUtils.getValueColor(it, RiskInfoMaker.this.getContext()));
        }

        @Override
        public Object invoke(Object value) {
            this.update(((Number)value).doubleValue());
            return Unit.INSTANCE;
        }

        InitMarginCallback(SingleKeyItem item, Double value, AssetAccountGroup assetAccount) {
            super(1);
            this.$mi = item;
            this.$value = value;
            this.$assetAccount = assetAccount;
        }
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u0006\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004", d2 = {"<anonymous>",
            "", "it", "", "invoke"})
    final class AvailableFundsCallback extends Lambda implements Function1 {
        final SingleKeyItem $mi;

        public final void update(double it) {
            this.$mi.setValueColor(DimensionUtils.getValueColor(it, RiskInfoMaker.this.getContext()));
        }

        @Override
        public Object invoke(Object value) {
            this.update(((Number)value).doubleValue());
            return Unit.INSTANCE;
        }

        AvailableFundsCallback(SingleKeyItem item) {
            super(1);
            this.$mi = item;
        }
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u0006\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004", d2 = {"<anonymous>",
            "", "it", "", "invoke"})
    final class BalanceCallback extends Lambda implements Function1 {
        final SingleKeyItem $mi;

        public final void update(double it) {
            this.$mi.setValueColor(DimensionUtils.getValueColor(it, RiskInfoMaker.this.getContext()));
        }

        @Override
        public Object invoke(Object value) {
            this.update(((Number)value).doubleValue());
            return Unit.INSTANCE;
        }

        BalanceCallback(SingleKeyItem item) {
            super(1);
            this.$mi = item;
        }
    }
}
