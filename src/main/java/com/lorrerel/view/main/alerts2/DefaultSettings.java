package com.lorrerel.view.main.alerts2;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;
import kotlin.Metadata;

import com.lorrerel.core.managers.strings.StringManager;
import com.lorrerel.core.dynobject.DynamicObject;
import com.lorrerel.core.processors.WatchlistData;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.enums.ProductType;
import com.lorrerel.utils.ProductTypeFormatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

@Metadata(mv = {1, 1, 15}, d1 = "\0^\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\b\u0005\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\b\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\tX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\fX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\r\u001a\b\u0012\u0004\u0012\u00020\u000f0\u000eX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u0010\u001a\b\u0012\u0004\u0012\u00020\u000f0\u000eX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u0011\u001a\b\u0012\u0004\u0012\u00020\u00120\u000eX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0013\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0014\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u0015\u001a\b\u0012\u0004\u0012\u00020\u000f0\u000eX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0016\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001a\u0010\u0017\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00190\u00180\u000eX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u001a\u001a\b\u0012\u0004\u0012\u00020\u000f0\u001bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u001c\u001a\b\u0012\u0004\u0012\u00020\u000f0\u001bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u001d\u001a\b\u0012\u0004\u0012\u00020\u00120\u001bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u001e\u001a\b\u0012\u0004\u0012\u00020\u000f0\u001bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u001a\u0010\u001f\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00190\u00180\u001bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u001c\u0010 \u001a\u0010\u0012\f\u0012\n \"*\u0004\u0018\u00010!0!0\u001bX\u0082\u0004\u00a2\u0006\u0002\n\0R!\u0010#\u001a\b\u0012\u0004\u0012\u00020$0\u00188FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b'\u0010(\u001a\u0004\b%\u0010&R!\u0010)\u001a\b\u0012\u0004\u0012\u00020$0\u00188FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b+\u0010(\u001a\u0004\b*\u0010&\u00a8\u0006,", d2 = {"Lcom/lorrerel/view/main/settings/settingsObject/DefaultSettings;", "", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "ADVANCED_POSITION_VIEW", "Lcom/lorrerel/core/models/dynObject/DynamicObject$CheckObject;", "AGGREGATE_POSITIONS", "CONFIRMATION_HEADER", "Lcom/lorrerel/core/models/dynObject/DynamicObject$TextObject;", "DISABLE_START_END_SOUNDS", "LIMIT_OFFSET", "Lcom/lorrerel/core/models/dynObject/DynamicObject$InputObject;", "OFFSET_TYPE", "Lcom/lorrerel/core/models/dynObject/DynamicObject$ListObject;", "", "ORDER_TYPE", "PRODUCT_TYPE", "Lcom/lorrerel/profinanceapi/models/enums/EProductType;", "QTY_IN_LOT", "SL_TP_IN_OFFSET", "TIF", "USE_STOP_LIMIT", "WL_COLUMNS", "", "Lcom/lorrerel/core/models/processors/WatchlistData;", "mOffsetTypeList", "", "mOrderTypeList", "mProductTypeList", "mTifList", "settingWlColumnsData", "settingWlColumnsTitle", "", "kotlin.jvm.PlatformType", "settingsList", "Lcom/lorrerel/core/models/dynObject/DynamicObject;", "getSettingsList", "()Ljava/util/List;", "settingsList$delegate", "Lkotlin/Lazy;", "settingsListWithHeader", "getSettingsListWithHeader", "settingsListWithHeader$delegate", "app_ColmexRelease"})
public final class DefaultSettings {
    // property references of the two lazily built settings lists
    static final KProperty[] delegatedProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DefaultSettings.class), "settingsList", "getSettingsList()Ljava/util/List;")),
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DefaultSettings.class), "settingsListWithHeader", "getSettingsListWithHeader()Ljava/util/List;"))};
    private final Context context;
    private final DynamicObject.TextObject headerItem;
    private final DynamicObject.CheckObject qtyInLotsItem;
    private final DynamicObject.CheckObject slTpInOffsetItem;
    private final DynamicObject.CheckObject useStopLimitItem;
    private final DynamicObject.InputObject limitOffsetItem;
    private final List<Integer> tifCodes;
    private final DynamicObject.ListObject<Integer> tifItem;
    private final List<Integer> orderTypeCodes;
    private final DynamicObject.ListObject<Integer> orderTypeItem;
    private final List<ProductType> productTypes;
    private final DynamicObject.ListObject<ProductType> productTypeItem;
    private final List<Integer> offsetTypeCodes;
    private final DynamicObject.ListObject<Integer> offsetTypeItem;
    private final List<List<WatchlistData>> wlColumnsData;
    private final List<String> wlColumnsTitles;
    private final DynamicObject.ListObject<List<WatchlistData>> wlColumnsItem;
    private final DynamicObject.CheckObject aggregatePositionsItem;
    private final DynamicObject.CheckObject advancedPositionViewItem;
    private final DynamicObject.CheckObject disableStartEndSoundsItem;
    private final Lazy settingsListLazy;
    private final Lazy settingsListWithHeaderLazy;

    @Metadata(mv = {1, 1, 15}, d1 = "\0\n\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002\u00a8\u0006\u0003", d2 = {"<anonymous>", "", "invoke", "com/lorrerel/view/main/settings/settingsObject/DefaultSettings$QTY_IN_LOT$2$1"})
    final class QtyInLotsVisible extends Lambda implements kotlin.jvm.functions.Function0 {
        QtyInLotsVisible() {
            super(0);
        }

        public final boolean getValue() {
            return DefaultSettings.getContext(DefaultSettings.this).getResources().getBoolean(com.lorrerel.colmex.R.bool.show_amount_in_lots);
        }

        @Override
        public Object invoke() {
            return getValue();
        }
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\n\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002\u00a8\u0006\u0003", d2 = {"<anonymous>", "", "invoke", "com/lorrerel/view/main/settings/settingsObject/DefaultSettings$SL_TP_IN_OFFSET$2$1"})
    final class SlTpInOffsetVisible extends Lambda implements kotlin.jvm.functions.Function0 {
        SlTpInOffsetVisible() {
            super(0);
        }

        public final boolean getValue() {
            return DefaultSettings.getContext(DefaultSettings.this).getResources().getBoolean(com.lorrerel.colmex.R.bool.show_sl_tp);
        }

        @Override
        public Object invoke() {
            return getValue();
        }
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\n\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002\u00a8\u0006\u0003", d2 = {"<anonymous>", "", "invoke", "com/lorrerel/view/main/settings/settingsObject/DefaultSettings$USE_STOP_LIMIT$2$1"})
    final class UseStopLimitVisible extends Lambda implements kotlin.jvm.functions.Function0 {
        UseStopLimitVisible() {
            super(0);
        }

        public final boolean getValue() {
            return DefaultSettings.getContext(DefaultSettings.this).getResources().getBoolean(com.lorrerel.colmex.R.bool.show_stop_limit_instead_stop);
        }

        @Override
        public Object invoke() {
            return getValue();
        }
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\n\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002\u00a8\u0006\u0003", d2 = {"<anonymous>", "", "invoke", "com/lorrerel/view/main/settings/settingsObject/DefaultSettings$LIMIT_OFFSET$3$1"})
    final class LimitOffsetVisible extends Lambda implements kotlin.jvm.functions.Function0 {
        LimitOffsetVisible() {
            super(0);
        }

        public final boolean getValue() {
            return DefaultSettings.getContext(DefaultSettings.this).getResources().getBoolean(com.lorrerel.colmex.R.bool.show_stop_limit_instead_stop);
        }

        @Override
        public Object invoke() {
            return getValue();
        }
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010 \n\u0002\u0010\u000e\n\0\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>", "", "", "invoke"})
    final class TifLabels extends Lambda implements kotlin.jvm.functions.Function0 {
        TifLabels() {
            super(0);
        }

        public final List<String> getValue() {
            Iterable<Integer> iterable = tifCodes;
            Collection arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (Number intValue : iterable) {
                arrayList.add(ProductTypeFormatter.Companion.formatTif(intValue.intValue()));
            }
            return (List) arrayList;
        }

        @Override
        public Object invoke() {
            return getValue();
        }
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010 \n\u0002\u0010\b\n\0\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>", "", "", "invoke"})
    final class TifValues extends Lambda implements kotlin.jvm.functions.Function0 {
        TifValues() {
            super(0);
        }

        public final List<Integer> getValue() {
            return tifCodes;
        }

        @Override
        public Object invoke() {
            return getValue();
        }
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010 \n\u0002\u0010\u000e\n\0\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>", "", "", "invoke"})
    final class OrderTypeLabels extends Lambda implements kotlin.jvm.functions.Function0 {
        OrderTypeLabels() {
            super(0);
        }

        public final List<String> getValue() {
            Iterable<Integer> iterable = orderTypeCodes;
            Collection arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (Number intValue : iterable) {
                arrayList.add(ProductTypeFormatter.Companion.formatOrderType(intValue.intValue(), false));
            }
            return (List) arrayList;
        }

        @Override
        public Object invoke() {
            return getValue();
        }
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010 \n\u0002\u0010\b\n\0\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>", "", "", "invoke"})
    final class OrderTypeValues extends Lambda implements kotlin.jvm.functions.Function0 {
        OrderTypeValues() {
            super(0);
        }

        public final List<Integer> getValue() {
            return orderTypeCodes;
        }

        @Override
        public Object invoke() {
            return getValue();
        }
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010 \n\u0002\u0010\u000e\n\0\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>", "", "", "invoke"})
    final class ProductTypeLabels extends Lambda implements kotlin.jvm.functions.Function0 {
        ProductTypeLabels() {
            super(0);
        }

        public final List<String> getValue() {
            Iterable<ProductType> iterable = productTypes;
            Collection arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (ProductType productType : iterable) {
                arrayList.add(ProductTypeFormatter.Companion.formatProductType(productType, -1));
            }
            return (List) arrayList;
        }

        @Override
        public Object invoke() {
            return getValue();
        }
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>", "", "Lcom/lorrerel/profinanceapi/models/enums/EProductType;", "invoke"})
    final class ProductTypeValues extends Lambda implements kotlin.jvm.functions.Function0 {
        ProductTypeValues() {
            super(0);
        }

        public final List<ProductType> getValue() {
            return productTypes;
        }

        @Override
        public Object invoke() {
            return getValue();
        }
    }

    // hidden when GENERAL is the only available product type
    @Metadata(mv = {1, 1, 15}, d1 = "\0\n\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002\u00a8\u0006\u0003", d2 = {"<anonymous>", "", "invoke", "com/lorrerel/view/main/settings/settingsObject/DefaultSettings$PRODUCT_TYPE$5$1"})
    final class ProductTypeVisible extends Lambda implements kotlin.jvm.functions.Function0 {
        ProductTypeVisible() {
            super(0);
        }

        public final boolean getValue() {
            return productTypes.size() != 1 || !productTypes.contains(ProductType.GENERAL);
        }

        @Override
        public Object invoke() {
            return getValue();
        }
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010 \n\u0002\u0010\u000e\n\0\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>", "", "", "invoke"})
    final class OffsetTypeLabels extends Lambda implements kotlin.jvm.functions.Function0 {
        OffsetTypeLabels() {
            super(0);
        }

        public final List<String> getValue() {
            Iterable<Integer> iterable = offsetTypeCodes;
            Collection arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (Number intValue : iterable) {
                arrayList.add(ProductTypeFormatter.Companion.formatOffsetType(intValue.intValue()));
            }
            return (List) arrayList;
        }

        @Override
        public Object invoke() {
            return getValue();
        }
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010 \n\u0002\u0010\b\n\0\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>", "", "", "invoke"})
    final class OffsetTypeValues extends Lambda implements kotlin.jvm.functions.Function0 {
        OffsetTypeValues() {
            super(0);
        }

        public final List<Integer> getValue() {
            return offsetTypeCodes;
        }

        @Override
        public Object invoke() {
            return getValue();
        }
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\n\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002\u00a8\u0006\u0003", d2 = {"<anonymous>", "", "invoke", "com/lorrerel/view/main/settings/settingsObject/DefaultSettings$OFFSET_TYPE$5$1"})
    final class OffsetTypeVisible extends Lambda implements kotlin.jvm.functions.Function0 {
        OffsetTypeVisible() {
            super(0);
        }

        public final boolean getValue() {
            return DefaultSettings.getContext(DefaultSettings.this).getResources().getBoolean(com.lorrerel.colmex.R.bool.show_offset_change);
        }

        @Override
        public Object invoke() {
            return getValue();
        }
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u000e\n\0\n\u0002\u0010 \n\u0002\u0010\u000e\n\u0002\b\u0002\u0010\0\u001a\u0010\u0012\f\u0012\n \u0003*\u0004\u0018\u00010\u00020\u00020\u0001H\n\u00a2\u0006\u0002\b\u0004", d2 = {"<anonymous>", "", "", "kotlin.jvm.PlatformType", "invoke"})
    final class WlColumnsTitles extends Lambda implements kotlin.jvm.functions.Function0 {
        WlColumnsTitles() {
            super(0);
        }

        public final List<String> getValue() {
            return wlColumnsTitles;
        }

        @Override
        public Object invoke() {
            return getValue();
        }
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u0010\n\0\n\u0002\u0010 \n\u0002\u0010!\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00030\u00020\u0001H\n\u00a2\u0006\u0002\b\u0004", d2 = {"<anonymous>", "", "", "Lcom/lorrerel/core/models/processors/WatchlistData;", "invoke"})
    final class WlColumnsValues extends Lambda implements kotlin.jvm.functions.Function0 {
        WlColumnsValues() {
            super(0);
        }

        public final List<List<WatchlistData>> getValue() {
            return wlColumnsData;
        }

        @Override
        public Object invoke() {
            return getValue();
        }
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\n\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002\u00a8\u0006\u0003", d2 = {"<anonymous>", "", "invoke", "com/lorrerel/view/main/settings/settingsObject/DefaultSettings$WL_COLUMNS$5$1"})
    final class WlColumnsVisible extends Lambda implements kotlin.jvm.functions.Function0 {
        WlColumnsVisible() {
            super(0);
        }

        public final boolean getValue() {
            return DefaultSettings.getContext(DefaultSettings.this).getResources().getBoolean(com.lorrerel.colmex.R.bool.show_setting_wl_columns);
        }

        @Override
        public Object invoke() {
            return getValue();
        }
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\n\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002\u00a8\u0006\u0003", d2 = {"<anonymous>", "", "invoke", "com/lorrerel/view/main/settings/settingsObject/DefaultSettings$AGGREGATE_POSITIONS$2$1"})
    final class AggregatePositionsVisible extends Lambda implements kotlin.jvm.functions.Function0 {
        AggregatePositionsVisible() {
            super(0);
        }

        public final boolean getValue() {
            return DefaultSettings.getContext(DefaultSettings.this).getResources().getBoolean(com.lorrerel.colmex.R.bool.show_setting_aggregate_positions);
        }

        @Override
        public Object invoke() {
            return getValue();
        }
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\n\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002\u00a8\u0006\u0003", d2 = {"<anonymous>", "", "invoke", "com/lorrerel/view/main/settings/settingsObject/DefaultSettings$ADVANCED_POSITION_VIEW$2$1"})
    final class AdvancedPositionViewVisible extends Lambda implements kotlin.jvm.functions.Function0 {
        AdvancedPositionViewVisible() {
            super(0);
        }

        public final boolean getValue() {
            return DefaultSettings.getContext(DefaultSettings.this).getResources().getBoolean(com.lorrerel.colmex.R.bool.show_setting_advanced_position_view);
        }

        @Override
        public Object invoke() {
            return getValue();
        }
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\n\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002\u00a8\u0006\u0003", d2 = {"<anonymous>", "", "invoke", "com/lorrerel/view/main/settings/settingsObject/DefaultSettings$DISABLE_START_END_SOUNDS$2$1"})
    final class DisableStartEndSoundsVisible extends Lambda implements kotlin.jvm.functions.Function0 {
        DisableStartEndSoundsVisible() {
            super(0);
        }

        public final boolean getValue() {
            return DefaultSettings.getContext(DefaultSettings.this).getResources().getBoolean(com.lorrerel.colmex.R.bool.show_setting_disable_start_end_sounds);
        }

        @Override
        public Object invoke() {
            return getValue();
        }
    }

    // all settings items, keeping only those whose visibility function returns true
    @Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>", "", "Lcom/lorrerel/core/models/dynObject/DynamicObject;", "invoke"})
    final class SettingsList extends Lambda implements kotlin.jvm.functions.Function0 {
        SettingsList() {
            super(0);
        }

        public final List<DynamicObject> getValue() {
            List arrayList = new ArrayList();
            arrayList.add(tifItem);
            arrayList.add(orderTypeItem);
            arrayList.add(productTypeItem);
            arrayList.add(qtyInLotsItem);
            arrayList.add(slTpInOffsetItem);
            arrayList.add(offsetTypeItem);
            arrayList.add(useStopLimitItem);
            arrayList.add(limitOffsetItem);
            arrayList.add(wlColumnsItem);
            arrayList.add(aggregatePositionsItem);
            arrayList.add(advancedPositionViewItem);
            arrayList.add(disableStartEndSoundsItem);
            Iterable iterable = arrayList;
            Collection visibleItems = new ArrayList();
            for (Object next : iterable) {
                if ((Boolean) ((DynamicObject) next).getVisible().invoke()) {
                    visibleItems.add(next);
                }
            }
            return kotlin.collections.CollectionsKt.toMutableList(visibleItems);
        }

        @Override
        public Object invoke() {
            return getValue();
        }
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>", "", "Lcom/lorrerel/core/models/dynObject/DynamicObject;", "invoke"})
    final class SettingsListWithHeader extends Lambda implements kotlin.jvm.functions.Function0 {
        SettingsListWithHeader() {
            super(0);
        }

        public final List<DynamicObject> getValue() {
            List<DynamicObject> arrayList = new ArrayList<>();
            arrayList.add(headerItem);
            arrayList.addAll(getSettingsList());
            return arrayList;
        }

        @Override
        public Object invoke() {
            return getValue();
        }
    }

    public static final Context getContext(DefaultSettings $this) {
        return $this.context;
    }

    public static final List getTifCodes(DefaultSettings $this) {
        return $this.tifCodes;
    }

    public static final List getOrderTypeCodes(DefaultSettings $this) {
        return $this.orderTypeCodes;
    }

    public static final List getProductTypes(DefaultSettings $this) {
        return $this.productTypes;
    }

    public static final List getOffsetTypeCodes(DefaultSettings $this) {
        return $this.offsetTypeCodes;
    }

    public static final List getWlColumnsTitles(DefaultSettings $this) {
        return $this.wlColumnsTitles;
    }

    public static final List getWlColumnsData(DefaultSettings $this) {
        return $this.wlColumnsData;
    }

    public static final DynamicObject.ListObject getTifItem(DefaultSettings $this) {
        return $this.tifItem;
    }

    public static final DynamicObject.ListObject getOrderTypeItem(DefaultSettings $this) {
        return $this.orderTypeItem;
    }

    public static final DynamicObject.ListObject getProductTypeItem(DefaultSettings $this) {
        return $this.productTypeItem;
    }

    public static final DynamicObject.CheckObject getQtyInLotsItem(DefaultSettings $this) {
        return $this.qtyInLotsItem;
    }

    public static final DynamicObject.CheckObject getSlTpInOffsetItem(DefaultSettings $this) {
        return $this.slTpInOffsetItem;
    }

    public static final DynamicObject.ListObject getOffsetTypeItem(DefaultSettings $this) {
        return $this.offsetTypeItem;
    }

    public static final DynamicObject.CheckObject getUseStopLimitItem(DefaultSettings $this) {
        return $this.useStopLimitItem;
    }

    public static final DynamicObject.ListObject getWlColumnsItem(DefaultSettings $this) {
        return $this.wlColumnsItem;
    }

    public static final DynamicObject.CheckObject getAggregatePositionsItem(DefaultSettings $this) {
        return $this.aggregatePositionsItem;
    }

    public static final DynamicObject.CheckObject getAdvancedPositionViewItem(DefaultSettings $this) {
        return $this.advancedPositionViewItem;
    }

    public static final DynamicObject.CheckObject getDisableStartEndSoundsItem(DefaultSettings $this) {
        return $this.disableStartEndSoundsItem;
    }

    public static final DynamicObject.InputObject getLimitOffsetItem(DefaultSettings $this) {
        return $this.limitOffsetItem;
    }

    public static final DynamicObject.TextObject getHeaderItem(DefaultSettings $this) {
        return $this.headerItem;
    }

    public DefaultSettings(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        String headerLabel = this.context.getString(com.lorrerel.colmex.R.string.settings_caption_defaults);
        Intrinsics.checkExpressionValueIsNotNull(headerLabel, "context.getString(R.stri\u2026ettings_caption_defaults)");
        this.headerItem = new DynamicObject.TextObject(headerLabel, com.lorrerel.colmex.R.id.id_default_setting_header);

        String qtyInLotsLabel = this.context.getString(com.lorrerel.colmex.R.string.settings_label_quantity_in_lots);
        Intrinsics.checkExpressionValueIsNotNull(qtyInLotsLabel, "context.getString(R.stri\u2026s_label_quantity_in_lots)");
        DynamicObject.CheckObject qtyInLots = new DynamicObject.CheckObject(qtyInLotsLabel, com.lorrerel.colmex.R.id.id_default_settings_qty_in_lots, QtyInLotsGetter.INSTANCE, null, 8, null);
        qtyInLots.setVisible(new QtyInLotsVisible());
        qtyInLots.setOnChange(QtyInLotsSetter.INSTANCE);
        this.qtyInLotsItem = qtyInLots;

        String slTpInOffsetLabel = this.context.getString(com.lorrerel.colmex.R.string.settings_label_sl_tp_offset);
        Intrinsics.checkExpressionValueIsNotNull(slTpInOffsetLabel, "context.getString(R.stri\u2026tings_label_sl_tp_offset)");
        DynamicObject.CheckObject slTpInOffset = new DynamicObject.CheckObject(slTpInOffsetLabel, com.lorrerel.colmex.R.id.id_default_settings_sl_tp_in_offset, SlTpInOffsetGetter.INSTANCE, null, 8, null);
        slTpInOffset.setVisible(new SlTpInOffsetVisible());
        slTpInOffset.setOnChange(SlTpInOffsetSetter.INSTANCE);
        this.slTpInOffsetItem = slTpInOffset;

        String useStopLimitLabel = this.context.getString(com.lorrerel.colmex.R.string.settings_label_use_stop_limit);
        Intrinsics.checkExpressionValueIsNotNull(useStopLimitLabel, "context.getString(R.stri\u2026ngs_label_use_stop_limit)");
        DynamicObject.CheckObject useStopLimit = new DynamicObject.CheckObject(useStopLimitLabel, com.lorrerel.colmex.R.id.id_default_settings_use_stop_limit, UseStopLimitGetter.INSTANCE, null, 8, null);
        useStopLimit.setVisible(new UseStopLimitVisible());
        useStopLimit.setOnChange(UseStopLimitSetter.INSTANCE);
        this.useStopLimitItem = useStopLimit;

        String limitOffsetLabel = this.context.getString(com.lorrerel.colmex.R.string.settings_label_limit_offset);
        Intrinsics.checkExpressionValueIsNotNull(limitOffsetLabel, "context.getString(R.stri\u2026tings_label_limit_offset)");
        DynamicObject.InputObject limitOffset = new DynamicObject.InputObject(limitOffsetLabel, com.lorrerel.colmex.R.id.id_default_settings_limit_offset, LimitOffsetTextGetter.INSTANCE, null, LimitOffsetFilters.INSTANCE, 8, null);
        limitOffset.setVisible(new LimitOffsetVisible());
        limitOffset.setEnabled(StopLimitFlagGetter.INSTANCE);
        limitOffset.setOnChange(LimitOffsetSetter.INSTANCE);
        this.limitOffsetItem = limitOffset;

        int[] tifCodeArray = this.context.getResources().getIntArray(com.lorrerel.colmex.R.array.tifCode);
        Intrinsics.checkExpressionValueIsNotNull(tifCodeArray, "context.resources.getIntArray(R.array.tifCode)");
        this.tifCodes = kotlin.collections.ArraysKt.toList(tifCodeArray);
        String tifLabel = this.context.getString(com.lorrerel.colmex.R.string.settings_label_tif);
        Intrinsics.checkExpressionValueIsNotNull(tifLabel, "context.getString(R.string.settings_label_tif)");
        DynamicObject.ListObject<Integer> tif = new DynamicObject.ListObject<>(tifLabel, new TifLabels(), new TifValues(), TifGetter.INSTANCE, NullTifGetter.INSTANCE, com.lorrerel.colmex.R.id.id_default_settings_tif, null, 64, null);
        tif.setOnChange(TifSetter.INSTANCE);
        this.tifItem = tif;

        int[] orderTypeCodeArray = this.context.getResources().getIntArray(com.lorrerel.colmex.R.array.ordersTypeCode);
        Intrinsics.checkExpressionValueIsNotNull(orderTypeCodeArray, "context.resources.getInt\u2026y(R.array.ordersTypeCode)");
        this.orderTypeCodes = kotlin.collections.ArraysKt.toList(orderTypeCodeArray);
        String orderTypeLabel = this.context.getString(com.lorrerel.colmex.R.string.settings_label_order_type);
        Intrinsics.checkExpressionValueIsNotNull(orderTypeLabel, "context.getString(R.stri\u2026ettings_label_order_type)");
        DynamicObject.ListObject<Integer> orderType = new DynamicObject.ListObject<>(orderTypeLabel, new OrderTypeLabels(), new OrderTypeValues(), OrderTypeGetter.INSTANCE, NullOrderTypeGetter.INSTANCE, com.lorrerel.colmex.R.id.id_default_settings_order_type, null, 64, null);
        orderType.setOnChange(OrderTypeSetter.INSTANCE);
        this.orderTypeItem = orderType;

        Iterable codes = ServerApi.Companion.getRepositoryManager().getProductTypes();
        Collection arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(codes, 10));
        Iterator it = codes.iterator();
        while (it.hasNext()) {
            arrayList.add(ProductType.Companion.fromCode(((Number) it.next()).intValue()));
        }
        this.productTypes = (List) arrayList;
        String productTypeLabel = this.context.getString(com.lorrerel.colmex.R.string.settings_label_product_type);
        Intrinsics.checkExpressionValueIsNotNull(productTypeLabel, "context.getString(R.stri\u2026tings_label_product_type)");
        DynamicObject.ListObject<ProductType> productType = new DynamicObject.ListObject<>(productTypeLabel, new ProductTypeLabels(), new ProductTypeValues(), ProductTypeGetter.INSTANCE, NullProductTypeGetter.INSTANCE, com.lorrerel.colmex.R.id.id_default_settings_product_type, null, 64, null);
        productType.setVisible(new ProductTypeVisible());
        productType.setOnChange(ProductTypeSetter.INSTANCE);
        this.productTypeItem = productType;

        int[] offsetTypeCodeArray = this.context.getResources().getIntArray(com.lorrerel.colmex.R.array.offsetTypeCode);
        Intrinsics.checkExpressionValueIsNotNull(offsetTypeCodeArray, "context.resources.getInt\u2026y(R.array.offsetTypeCode)");
        this.offsetTypeCodes = kotlin.collections.ArraysKt.toList(offsetTypeCodeArray);
        String offsetTypeLabel = this.context.getString(com.lorrerel.colmex.R.string.settings_label_show_offset_in);
        Intrinsics.checkExpressionValueIsNotNull(offsetTypeLabel, "context.getString(R.stri\u2026ngs_label_show_offset_in)");
        DynamicObject.ListObject<Integer> offsetType = new DynamicObject.ListObject<>(offsetTypeLabel, new OffsetTypeLabels(), new OffsetTypeValues(), OffsetTypeGetter.INSTANCE, NullOffsetTypeGetter.INSTANCE, com.lorrerel.colmex.R.id.id_default_settings_offset_type, null, 64, null);
        offsetType.setVisible(new OffsetTypeVisible());
        offsetType.setOnChange(OffsetTypeSetter.INSTANCE);
        this.offsetTypeItem = offsetType;

        String[] wlColumnsDataArray = this.context.getResources().getStringArray(com.lorrerel.colmex.R.array.settings_wl_columns_data);
        Intrinsics.checkExpressionValueIsNotNull(wlColumnsDataArray, "context.resources.getStr\u2026settings_wl_columns_data)");
        // each entry is a "|"-separated list of column names; unknown names are skipped
        Collection columnLists = new ArrayList();
        for (String columnsLine : wlColumnsDataArray) {
            Intrinsics.checkExpressionValueIsNotNull(columnsLine, "it");
            Iterable parts = StringsKt.split(columnsLine, new String[]{"|"}, false, 0);
            Collection knownColumns = new ArrayList();
            for (Object next : parts) {
                WatchlistData fromName = WatchlistData.Companion.fromName((String) next);
                if (fromName != null) {
                    knownColumns.add(fromName);
                }
            }
            List columns = kotlin.collections.CollectionsKt.toMutableList(knownColumns);
            if (columns != null) {
                columnLists.add(columns);
            }
        }
        this.wlColumnsData = kotlin.collections.CollectionsKt.toList(columnLists);
        String[] wlColumnsTitleArray = this.context.getResources().getStringArray(com.lorrerel.colmex.R.array.settings_wl_columns_title);
        Intrinsics.checkExpressionValueIsNotNull(wlColumnsTitleArray, "context.resources.getStr\u2026ettings_wl_columns_title)");
        this.wlColumnsTitles = kotlin.collections.ArraysKt.toList(wlColumnsTitleArray);
        String wlColumnsLabel = this.context.getString(com.lorrerel.colmex.R.string.settings_label_wl_columns);
        Intrinsics.checkExpressionValueIsNotNull(wlColumnsLabel, "context.getString(R.stri\u2026ettings_label_wl_columns)");
        DynamicObject.ListObject<List<WatchlistData>> wlColumns = new DynamicObject.ListObject<>(wlColumnsLabel, new WlColumnsTitles(), new WlColumnsValues(), WlColumnsGetter.INSTANCE, NullWlColumnsGetter.INSTANCE, com.lorrerel.colmex.R.id.id_default_settings_wl_columns, null, 64, null);
        wlColumns.setVisible(new WlColumnsVisible());
        wlColumns.setOnChange(WlColumnsSetter.INSTANCE);
        this.wlColumnsItem = wlColumns;

        String aggregatePositionsLabel = this.context.getString(com.lorrerel.colmex.R.string.settings_label_aggregate_positions);
        Intrinsics.checkExpressionValueIsNotNull(aggregatePositionsLabel, "context.getString(R.stri\u2026abel_aggregate_positions)");
        DynamicObject.CheckObject aggregatePositions = new DynamicObject.CheckObject(aggregatePositionsLabel, com.lorrerel.colmex.R.id.id_default_settings_aggregate_positions, AggregatePositionsGetter.INSTANCE, null, 8, null);
        aggregatePositions.setVisible(new AggregatePositionsVisible());
        aggregatePositions.setOnChange(AggregatePositionsSetter.INSTANCE);
        this.aggregatePositionsItem = aggregatePositions;

        String advancedPositionViewLabel = this.context.getString(com.lorrerel.colmex.R.string.settings_label_advanced_position_view);
        Intrinsics.checkExpressionValueIsNotNull(advancedPositionViewLabel, "context.getString(R.stri\u2026l_advanced_position_view)");
        DynamicObject.CheckObject advancedPositionView = new DynamicObject.CheckObject(advancedPositionViewLabel, com.lorrerel.colmex.R.id.id_default_settings_advanced_position_view, AdvancedPositionViewGetter.INSTANCE, null, 8, null);
        advancedPositionView.setVisible(new AdvancedPositionViewVisible());
        advancedPositionView.setOnChange(AdvancedPositionViewSetter.INSTANCE);
        this.advancedPositionViewItem = advancedPositionView;

        String soundsLabel = StringManager.instance.getString(com.lorrerel.colmex.R.string.settings_label_disable_start_end_sounds);
        DynamicObject.CheckObject checkObject = new DynamicObject.CheckObject(soundsLabel, com.lorrerel.colmex.R.id.id_default_settings_disable_start_end_sounds, DisableStartEndSoundsGetter.INSTANCE, null, 8, null);
        checkObject.setVisible(new DisableStartEndSoundsVisible());
        checkObject.setOnChange(DisableStartEndSoundsSetter.INSTANCE);
        this.disableStartEndSoundsItem = checkObject;

        this.settingsListLazy = LazyKt.lazy(new SettingsList());
        this.settingsListWithHeaderLazy = LazyKt.lazy(new SettingsListWithHeader());
    }

    public final List<DynamicObject> getSettingsList() {
        Lazy lazy = this.settingsListLazy;
        KProperty property = delegatedProperties[0];
        return (List) lazy.getValue();
    }

    public final List<DynamicObject> getSettingsListWithHeader() {
        Lazy lazy = this.settingsListWithHeaderLazy;
        KProperty property = delegatedProperties[1];
        return (List) lazy.getValue();
    }
}
