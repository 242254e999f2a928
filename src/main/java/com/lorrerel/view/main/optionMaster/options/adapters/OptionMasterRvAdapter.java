package com.lorrerel.view.main.optionMaster.options.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;
import kotlin.Metadata;
import kotlin.Unit;

import com.lorrerel.core.models.data.KeyItem;
import com.lorrerel.core.models.data.OptionSymbol;
import com.lorrerel.core.models.data.OptionSymbolType;
import com.lorrerel.core.processors.PrepareQuoteInfoFields;
import com.lorrerel.core.processors.QuoteInfoMaker;
import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.utils.extensions.CommonKt;
import com.lorrerel.utils.extensions.ListUtils;
import com.lorrerel.utils.extensions.RecyclerViewExtensionsKt;
import com.lorrerel.utils.extensions.ThemeUtils;

import java.util.ArrayList;
import java.util.List;

@Metadata(mv = {1, 1, 15}, d1 = "\0t\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\b\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\t\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0010\t\n\u0002\b\u0003\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0006\n\u0002\b\u0005\u0018\0 92\b\u0012\u0004\u0012\u00020\u00020\u0001:\u00029:Bj\u0012\f\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u0012M\u0010\b\u001aI\u0012\u0013\u0012\u00110\n\u00a2\u0006\f\b\u000b\u0012\b\b\f\u0012\u0004\b\b(\r\u0012\u0013\u0012\u00110\n\u00a2\u0006\f\b\u000b\u0012\b\b\f\u0012\u0004\b\b(\u000e\u0012\u0015\u0012\u0013\u0018\u00010\u000f\u00a2\u0006\f\b\u000b\u0012\b\b\f\u0012\u0004\b\b(\u0010\u0012\u0004\u0012\u00020\u00110\t\u00a2\u0006\u0002\u0010\u0012J\b\u0010%\u001a\u00020\nH\u0016J\u0010\u0010&\u001a\u00020'2\u0006\u0010\u000e\u001a\u00020\nH\u0016J\u0018\u0010(\u001a\u00020\u00112\u0006\u0010)\u001a\u00020\u00022\u0006\u0010\u000e\u001a\u00020\nH\u0016J&\u0010(\u001a\u00020\u00112\u0006\u0010)\u001a\u00020\u00022\u0006\u0010\u000e\u001a\u00020\n2\f\u0010*\u001a\b\u0012\u0004\u0012\u00020+0\u0004H\u0016J\u0018\u0010,\u001a\u00020\u00022\u0006\u0010-\u001a\u00020.2\u0006\u0010/\u001a\u00020\nH\u0016J\u0018\u00100\u001a\u00020\u00112\u0006\u0010)\u001a\u00020\u00022\u0006\u0010\u000e\u001a\u00020\nH\u0002J \u00101\u001a\u00020\u00112\u0006\u00102\u001a\u0002032\u0006\u00104\u001a\u00020\u000f2\u0006\u00105\u001a\u000206H\u0002J \u00107\u001a\u00020\u00112\u0006\u00102\u001a\u0002032\u0006\u00104\u001a\u00020\u000f2\u0006\u00105\u001a\u000206H\u0002J\u0018\u00108\u001a\u00020\u00112\u0006\u00102\u001a\u0002032\u0006\u00104\u001a\u00020\u000fH\u0002R\u000e\u0010\u0013\u001a\u00020\u0014X\u0082.\u00a2\u0006\u0002\n\0R\u0014\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001b\u0010\u0015\u001a\u00020\n8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0018\u0010\u0019\u001a\u0004\b\u0016\u0010\u0017RU\u0010\b\u001aI\u0012\u0013\u0012\u00110\n\u00a2\u0006\f\b\u000b\u0012\b\b\f\u0012\u0004\b\b(\r\u0012\u0013\u0012\u00110\n\u00a2\u0006\f\b\u000b\u0012\b\b\f\u0012\u0004\b\b(\u000e\u0012\u0015\u0012\u0013\u0018\u00010\u000f\u00a2\u0006\f\b\u000b\u0012\b\b\f\u0012\u0004\b\b(\u0010\u0012\u0004\u0012\u00020\u00110\tX\u0082\u0004\u00a2\u0006\u0002\n\0R\u001b\u0010\u001a\u001a\u00020\n8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u001c\u0010\u0019\u001a\u0004\b\u001b\u0010\u0017R\u001b\u0010\u001d\u001a\u00020\u001e8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b!\u0010\u0019\u001a\u0004\b\u001f\u0010 R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001b\u0010\"\u001a\u00020\n8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b$\u0010\u0019\u001a\u0004\b#\u0010\u0017\u00a8\u0006;", d2 = {"Lcom/lorrerel/view/main/optionMaster/options/adapters/OptionMasterRvAdapter;", "Landroidx/recyclerview/widget/RecyclerView$Adapter;", "Lcom/lorrerel/view/main/optionMaster/options/adapters/OptionMasterRvAdapter$ViewHolder;", "items", "", "Lcom/lorrerel/core/models/data/OptionSymbol;", "selectItem", "Lcom/lorrerel/core/models/data/OptionSymbolType;", "onClick", "Lkotlin/Function3;", "", "Lkotlin/ParameterName;", "name", "viewTypeId", "position", "Lcom/lorrerel/profinanceapi/models/records/SymbolInfo;", "option", "", "(Ljava/util/List;Lcom/lorrerel/core/models/data/OptionSymbolType;Lkotlin/jvm/functions/Function3;)V", "context", "Landroid/content/Context;", "itmBackground", "getItmBackground", "()I", "itmBackground$delegate", "Lkotlin/Lazy;", "otmBackground", "getOtmBackground", "otmBackground$delegate", "prepareQuotesProcessor", "Lcom/lorrerel/core/models/processors/PrepareQuoteInfoFields;", "getPrepareQuotesProcessor", "()Lcom/lorrerel/core/models/processors/PrepareQuoteInfoFields;", "prepareQuotesProcessor$delegate", "selectedBackground", "getSelectedBackground", "selectedBackground$delegate", "getItemCount", "getItemId", "", "onBindViewHolder", "holder", "payloads", "", "onCreateViewHolder", "parent", "Landroid/view/ViewGroup;", "viewType", "onUpdateViewHolder", "setCallBackground", "view", "Landroid/view/View;", "symbol", "centerPrice", "", "setPutBackground", "setSelectBackground", "Companion", "ViewHolder", "app_BrokerRelease"})
public final class OptionMasterRvAdapter extends RecyclerView.Adapter<OptionMasterRvAdapter.ViewHolder> {
    private final Lazy prepareQuotesProcessor$delegate;
    private final Lazy selectedBackground$delegate;
    private final Lazy itmBackground$delegate;
    private final Lazy otmBackground$delegate;
    private Context context;
    private final List<OptionSymbol> items;
    private final OptionSymbolType selectItem;
    private final Function3<Integer, Integer, SymbolInfo, Unit> onClick;
    public static final OptionMasterRvAdapter.Companion Companion = new OptionMasterRvAdapter.Companion((DefaultConstructorMarker) null);

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0006", d2 = {"Lcom/lorrerel/view/main/optionMaster/options/adapters/OptionMasterRvAdapter$Companion;",
            "", "()V", "CHANGE_ITEM", "", "VIEW_CONTAINER", "app_BrokerRelease"})
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(OptionMasterRvAdapter.class), "prepareQuotesProcessor", "getPrepareQuotesProcessor()Lcom/lorrerel/core/models/processors/PrepareQuoteInfoFields;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(OptionMasterRvAdapter.class), "selectedBackground", "getSelectedBackground()I")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(OptionMasterRvAdapter.class), "itmBackground", "getItmBackground()I")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(OptionMasterRvAdapter.class), "otmBackground", "getOtmBackground()I"))};

    public static final List access$getItems$p(OptionMasterRvAdapter $this) {
        return $this.items;
    }

    // Throws when the context is read before onCreateViewHolder has set it.
    public static final Context access$getContext$p(OptionMasterRvAdapter $this) {
        Context context = $this.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
        }

        return context;
    }

    public static final Function3 access$getOnClick$p(OptionMasterRvAdapter $this) {
        return $this.onClick;
    }

    private final PrepareQuoteInfoFields getPrepareQuotesProcessor() {
        Lazy delegate = this.prepareQuotesProcessor$delegate;
        KProperty property = $$delegatedProperties[0];
        return (PrepareQuoteInfoFields) delegate.getValue();
    }

    private final int getSelectedBackground() {
        Lazy delegate = this.selectedBackground$delegate;
        KProperty property = $$delegatedProperties[1];
        return ((Number) delegate.getValue()).intValue();
    }

    private final int getItmBackground() {
        Lazy delegate = this.itmBackground$delegate;
        KProperty property = $$delegatedProperties[2];
        return ((Number) delegate.getValue()).intValue();
    }

    private final int getOtmBackground() {
        Lazy delegate = this.otmBackground$delegate;
        KProperty property = $$delegatedProperties[3];
        return ((Number) delegate.getValue()).intValue();
    }

    public OptionMasterRvAdapter(List<OptionSymbol> items, OptionSymbolType selectItem, Function3<? super Integer, ? super Integer, ? super SymbolInfo, Unit> onClick) {
        super();
        Intrinsics.checkParameterIsNotNull(items, "items");
        Intrinsics.checkParameterIsNotNull(selectItem, "selectItem");
        Intrinsics.checkParameterIsNotNull(onClick, "onClick");
        this.items = items;
        this.selectItem = selectItem;
        this.onClick = (Function3<Integer, Integer, SymbolInfo, Unit>) onClick;
        this.prepareQuotesProcessor$delegate = LazyKt.lazy(new kotlin.jvm.functions.Function0() {
            public final PrepareQuoteInfoFields invoke() {
                return new PrepareQuoteInfoFields(OptionMasterRvAdapter.access$getContext$p(OptionMasterRvAdapter.this), new QuoteInfoMaker(OptionMasterRvAdapter.access$getContext$p(OptionMasterRvAdapter.this)));
            }
        });
        this.selectedBackground$delegate = LazyKt.lazy(new kotlin.jvm.functions.Function0() {
            public final Integer invoke() {
                return ThemeUtils.getAttrColor(OptionMasterRvAdapter.access$getContext$p(OptionMasterRvAdapter.this), com.lorrerel.colmex.R.attr.color_fragment_option_master_item_select, null, false, 6, null);
            }
        });
        this.itmBackground$delegate = LazyKt.lazy(new kotlin.jvm.functions.Function0() {
            public final Integer invoke() {
                return ThemeUtils.getAttrColor(OptionMasterRvAdapter.access$getContext$p(OptionMasterRvAdapter.this), com.lorrerel.colmex.R.attr.color_fragment_option_master_options_itm_background, null, false, 6, null);
            }
        });
        this.otmBackground$delegate = LazyKt.lazy(new kotlin.jvm.functions.Function0() {
            public final Integer invoke() {
                return ThemeUtils.getAttrColor(OptionMasterRvAdapter.access$getContext$p(OptionMasterRvAdapter.this), com.lorrerel.colmex.R.attr.color_fragment_option_master_options_otm_background, null, false, 6, null);
            }
        });
    }

    private final void setSelectBackground(View view, SymbolInfo option) {
        if (CommonKt.isTablet$default(null, 1, null)) {
            SymbolInfo selected = this.selectItem.getSelectedSymbol();
            if (selected != null) {
                SymbolID selectedId = selected.getSymbolId();
                if (selectedId != null && selectedId.isSame(option.getSymbolId())) {
                    view.setBackgroundColor(this.getSelectedBackground());
                }
            }
        }

    }

    private final void setCallBackground(View view, SymbolInfo option, double centerPrice) {
        view.setBackgroundColor(option.getStrikePrice() >= centerPrice ? this.getOtmBackground() : this.getItmBackground());
    }

    private final void setPutBackground(View view, SymbolInfo option, double centerPrice) {
        view.setBackgroundColor(option.getStrikePrice() >= centerPrice ? this.getItmBackground() : this.getOtmBackground());
    }

    // Refreshes an already bound row in place when a change payload arrives.
    private final void onUpdateViewHolder(ViewHolder holder, int position) {
        OptionSymbol symbol = this.items.get(position);
        holder.getTxtStrikePrice().setText(symbol.getStrikeText());
        double centerPrice = OptionSymbol.Companion.getCenterPrice(symbol.getStrike());
        SymbolInfo call = symbol.getCall();
        if (call != null) {
            ListUtils.setAll(holder.getOptionCalls(), this.getPrepareQuotesProcessor().getOptionMasterOptionInfoFields(call));
            RecyclerViewExtensionsKt.updateVisibleItem(holder.getOptionInfoCalls(), Integer.valueOf(0));
            this.setCallBackground((View) holder.getOptionInfoCalls(), symbol.getCall(), centerPrice);
            this.setSelectBackground((View) holder.getOptionInfoCalls(), call);
        }

        SymbolInfo put = symbol.getPut();
        if (put != null) {
            ListUtils.setAll(holder.getOptionPuts(), this.getPrepareQuotesProcessor().getOptionMasterOptionInfoFields(put));
            RecyclerViewExtensionsKt.updateVisibleItem(holder.getOptionInfoPuts(), Integer.valueOf(0));
            this.setPutBackground((View) holder.getOptionInfoPuts(), symbol.getPut(), centerPrice);
            this.setSelectBackground((View) holder.getOptionInfoPuts(), put);
        }

        boolean hasCall = symbol.getCall() != null;
        ((View) holder.getOptionInfoCalls()).setVisibility(hasCall ? 0 : 8);
        ((View) holder.getTxtCallPlaceholder()).setVisibility(!hasCall ? 0 : 8);
        boolean hasPut = symbol.getPut() != null;
        ((View) holder.getOptionInfoPuts()).setVisibility(hasPut ? 0 : 8);
        ((View) holder.getTxtPutPlaceholder()).setVisibility(!hasPut ? 0 : 8);
    }

    @Override
    public OptionMasterRvAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Context parentContext = parent.getContext();
        Intrinsics.checkExpressionValueIsNotNull(parentContext, "parent.context");
        this.context = parentContext;
        View view = LayoutInflater.from(parent.getContext()).inflate(com.lorrerel.colmex.R.layout.element_option_master, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "layoutInflater.inflate(R\u2026on_master, parent, false)");
        final OptionMasterRvAdapter.ViewHolder holder = new OptionMasterRvAdapter.ViewHolder(view);
        holder.getOptionsCallsRvAdapter().setOnItemClick(new kotlin.jvm.functions.Function0() {
            public final Object invoke() {
                OptionSymbol symbol = (OptionSymbol) kotlin.collections.CollectionsKt.getOrNull(OptionMasterRvAdapter.access$getItems$p(OptionMasterRvAdapter.this), holder.getAdapterPosition());
                if (symbol != null) {
                    SymbolInfo option = symbol.getCall();
                    if (option != null) {
                        OptionMasterRvAdapter.access$getOnClick$p(OptionMasterRvAdapter.this).invoke(0, holder.getAdapterPosition(), option);
                    }
                }

                return Unit.INSTANCE;
            }
        });
        holder.getOptionsPutsRvAdapter().setOnItemClick(new kotlin.jvm.functions.Function0() {
            public final Object invoke() {
                OptionSymbol symbol = (OptionSymbol) kotlin.collections.CollectionsKt.getOrNull(OptionMasterRvAdapter.access$getItems$p(OptionMasterRvAdapter.this), holder.getAdapterPosition());
                if (symbol != null) {
                    SymbolInfo option = symbol.getPut();
                    if (option != null) {
                        OptionMasterRvAdapter.access$getOnClick$p(OptionMasterRvAdapter.this).invoke(0, holder.getAdapterPosition(), option);
                    }
                }

                return Unit.INSTANCE;
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(OptionMasterRvAdapter.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        OptionSymbol symbol = this.items.get(position);
        holder.getTxtStrikePrice().setText(symbol.getStrikeText());
        double centerPrice = OptionSymbol.Companion.getCenterPrice(symbol.getStrike());
        SymbolInfo call = symbol.getCall();
        if (call != null) {
            ListUtils.setAll(holder.getOptionCalls(), this.getPrepareQuotesProcessor().getOptionMasterOptionInfoFields(call));
            holder.getOptionsCallsRvAdapter().notifyDataSetChanged();
            this.setCallBackground((View) holder.getOptionInfoCalls(), symbol.getCall(), centerPrice);
            this.setSelectBackground((View) holder.getOptionInfoCalls(), call);
        }

        SymbolInfo put = symbol.getPut();
        if (put != null) {
            ListUtils.setAll(holder.getOptionPuts(), this.getPrepareQuotesProcessor().getOptionMasterOptionInfoFields(put));
            holder.getOptionsPutsRvAdapter().notifyDataSetChanged();
            this.setPutBackground((View) holder.getOptionInfoPuts(), symbol.getPut(), centerPrice);
            this.setSelectBackground((View) holder.getOptionInfoPuts(), put);
        }

        boolean hasCall = symbol.getCall() != null;
        ((View) holder.getOptionInfoCalls()).setVisibility(hasCall ? 0 : 8);
        ((View) holder.getTxtCallPlaceholder()).setVisibility(!hasCall ? 0 : 8);
        boolean hasPut = symbol.getPut() != null;
        ((View) holder.getOptionInfoPuts()).setVisibility(hasPut ? 0 : 8);
        ((View) holder.getTxtPutPlaceholder()).setVisibility(!hasPut ? 0 : 8);
    }

    @Override
    public void onBindViewHolder(OptionMasterRvAdapter.ViewHolder holder, int position, List<Object> payloads) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(payloads, "payloads");
        if (!payloads.isEmpty()) {
            if (Intrinsics.areEqual(payloads.get(0), Integer.valueOf(0))) {
                this.onUpdateViewHolder(holder, position);
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }

    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int position) {
        return (long) this.items.get(position).hashCode();
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0>\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010!\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0018\u0002\n\u0002\b\t\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0011\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u0017\u0010\t\u001a\b\u0012\u0004\u0012\u00020\u000b0\n\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\rR\u0011\u0010\u000e\u001a\u00020\u000f\u00a2\u0006\b\n\0\u001a\u0004\b\u0010\u0010\u0011R\u0011\u0010\u0012\u001a\u00020\u000f\u00a2\u0006\b\n\0\u001a\u0004\b\u0013\u0010\u0011R\u0017\u0010\u0014\u001a\b\u0012\u0004\u0012\u00020\u000b0\n\u00a2\u0006\b\n\0\u001a\u0004\b\u0015\u0010\rR\u001b\u0010\u0016\u001a\u00020\u00178FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\u001a\u0010\u001b\u001a\u0004\b\u0018\u0010\u0019R\u001b\u0010\u001c\u001a\u00020\u00178FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\u001e\u0010\u001b\u001a\u0004\b\u001d\u0010\u0019R\u0011\u0010\u001f\u001a\u00020 \u00a2\u0006\b\n\0\u001a\u0004\b!\u0010\"R\u0011\u0010#\u001a\u00020 \u00a2\u0006\b\n\0\u001a\u0004\b$\u0010\"R\u0011\u0010%\u001a\u00020 \u00a2\u0006\b\n\0\u001a\u0004\b&\u0010\"R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b'\u0010(\u00a8\u0006)", d2 = {"Lcom/lorrerel/view/main/optionMaster/options/adapters/OptionMasterRvAdapter$ViewHolder;",
            "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "view", "Landroid/view/View;",
            "(Landroid/view/View;)V", "container", "Landroidx/constraintlayout/widget/ConstraintLayout;",
            "getContainer", "()Landroidx/constraintlayout/widget/ConstraintLayout;", "optionCalls", "",
            "Lcom/lorrerel/core/models/data/KeyItem;", "getOptionCalls", "()Ljava/util/List;", "optionInfoCalls",
            "Landroidx/recyclerview/widget/RecyclerView;", "getOptionInfoCalls",
            "()Landroidx/recyclerview/widget/RecyclerView;", "optionInfoPuts", "getOptionInfoPuts", "optionPuts",
            "getOptionPuts", "optionsCallsRvAdapter",
            "Lcom/lorrerel/view/main/optionMaster/options/adapters/OptionMasterDataRvAdapter;",
            "getOptionsCallsRvAdapter",
            "()Lcom/lorrerel/view/main/optionMaster/options/adapters/OptionMasterDataRvAdapter;",
            "optionsCallsRvAdapter$delegate", "Lkotlin/Lazy;", "optionsPutsRvAdapter", "getOptionsPutsRvAdapter",
            "optionsPutsRvAdapter$delegate", "txtCallPlaceholder", "Landroid/widget/TextView;", "getTxtCallPlaceholder",
            "()Landroid/widget/TextView;", "txtPutPlaceholder", "getTxtPutPlaceholder", "txtStrikePrice",
            "getTxtStrikePrice", "getView", "()Landroid/view/View;", "app_BrokerRelease"})
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(OptionMasterRvAdapter.ViewHolder.class), "optionsCallsRvAdapter", "getOptionsCallsRvAdapter()Lcom/lorrerel/view/main/optionMaster/options/adapters/OptionMasterDataRvAdapter;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(OptionMasterRvAdapter.ViewHolder.class), "optionsPutsRvAdapter", "getOptionsPutsRvAdapter()Lcom/lorrerel/view/main/optionMaster/options/adapters/OptionMasterDataRvAdapter;"))};
        private final TextView txtStrikePrice;
        private final ConstraintLayout container;
        private final RecyclerView optionInfoCalls;
        private final RecyclerView optionInfoPuts;
        private final TextView txtCallPlaceholder;
        private final TextView txtPutPlaceholder;
        private final List<KeyItem> optionCalls;
        private final Lazy optionsCallsRvAdapter$delegate;
        private final List<KeyItem> optionPuts;
        private final Lazy optionsPutsRvAdapter$delegate;
        private final View view;

        public final TextView getTxtStrikePrice() {
            return this.txtStrikePrice;
        }

        public final RecyclerView getOptionInfoCalls() {
            return this.optionInfoCalls;
        }

        public final RecyclerView getOptionInfoPuts() {
            return this.optionInfoPuts;
        }

        public final TextView getTxtCallPlaceholder() {
            return this.txtCallPlaceholder;
        }

        public final TextView getTxtPutPlaceholder() {
            return this.txtPutPlaceholder;
        }

        public final List<KeyItem> getOptionCalls() {
            return this.optionCalls;
        }

        public final OptionMasterDataRvAdapter getOptionsCallsRvAdapter() {
            Lazy delegate = this.optionsCallsRvAdapter$delegate;
            KProperty property = OptionMasterRvAdapter.ViewHolder.$$delegatedProperties[0];
            return (OptionMasterDataRvAdapter) delegate.getValue();
        }

        public final List<KeyItem> getOptionPuts() {
            return this.optionPuts;
        }

        public final OptionMasterDataRvAdapter getOptionsPutsRvAdapter() {
            Lazy delegate = this.optionsPutsRvAdapter$delegate;
            KProperty property = OptionMasterRvAdapter.ViewHolder.$$delegatedProperties[1];
            return (OptionMasterDataRvAdapter) delegate.getValue();
        }

        public ViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            this.view = view;
            ConstraintLayout layout = (ConstraintLayout) this.view.findViewById(com.lorrerel.R.id.container);
            Intrinsics.checkExpressionValueIsNotNull(layout, "view.container");
            this.container = layout;
            TextView strikePriceView = (TextView) this.view.findViewById(com.lorrerel.R.id.txtStrikePrice);
            Intrinsics.checkExpressionValueIsNotNull(strikePriceView, "view.txtStrikePrice");
            this.txtStrikePrice = strikePriceView;
            RecyclerView callsView = (RecyclerView) this.view.findViewById(com.lorrerel.R.id.optionInfoCalls);
            Intrinsics.checkExpressionValueIsNotNull(callsView, "view.optionInfoCalls");
            this.optionInfoCalls = callsView;
            RecyclerView putsView = (RecyclerView) this.view.findViewById(com.lorrerel.R.id.optionInfoPuts);
            Intrinsics.checkExpressionValueIsNotNull(putsView, "view.optionInfoPuts");
            this.optionInfoPuts = putsView;
            TextView callPlaceholderView = (TextView) this.view.findViewById(com.lorrerel.R.id.txtCallPlaceholder);
            Intrinsics.checkExpressionValueIsNotNull(callPlaceholderView, "view.txtCallPlaceholder");
            this.txtCallPlaceholder = callPlaceholderView;
            TextView putPlaceholderView = (TextView) this.view.findViewById(com.lorrerel.R.id.txtPutPlaceholder);
            Intrinsics.checkExpressionValueIsNotNull(putPlaceholderView, "view.txtPutPlaceholder");
            this.txtPutPlaceholder = putPlaceholderView;
            this.optionCalls = new ArrayList<>();
            // The calls adapter is created lazily and attached to its list on first access.
            this.optionsCallsRvAdapter$delegate = LazyKt.lazy(new kotlin.jvm.functions.Function0() {
                public final OptionMasterDataRvAdapter invoke() {
                    List<KeyItem> calls = OptionMasterRvAdapter.ViewHolder.this.getOptionCalls();
                    final OptionMasterDataRvAdapter adapter = new OptionMasterDataRvAdapter(calls, null, 2, null);
                    adapter.setHasStableIds(true);
                    OptionMasterRvAdapter.ViewHolder.this.getOptionInfoCalls().setHasFixedSize(true);
                    OptionMasterRvAdapter.ViewHolder.this.getOptionInfoCalls().setItemAnimator((RecyclerView.ItemAnimator) null);
                    RecyclerView recyclerView = OptionMasterRvAdapter.ViewHolder.this.getOptionInfoCalls();
                    Context context = OptionMasterRvAdapter.ViewHolder.this.getOptionInfoCalls().getContext();
                    Intrinsics.checkExpressionValueIsNotNull(context, "optionInfoCalls.context");
                    Context applicationContext = context.getApplicationContext();
                    recyclerView.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager(applicationContext, 1, false)));
                    OptionMasterRvAdapter.ViewHolder.this.getOptionInfoCalls().setAdapter((RecyclerView.Adapter) adapter);
                    return adapter;
                }
            });
            this.optionPuts = new ArrayList<>();
            this.optionsPutsRvAdapter$delegate = LazyKt.lazy(new kotlin.jvm.functions.Function0() {
                public final OptionMasterDataRvAdapter invoke() {
                    List<KeyItem> puts = OptionMasterRvAdapter.ViewHolder.this.getOptionPuts();
                    final OptionMasterDataRvAdapter adapter = new OptionMasterDataRvAdapter(puts, null, 2, null);
                    adapter.setHasStableIds(true);
                    OptionMasterRvAdapter.ViewHolder.this.getOptionInfoPuts().setHasFixedSize(true);
                    OptionMasterRvAdapter.ViewHolder.this.getOptionInfoPuts().setItemAnimator((RecyclerView.ItemAnimator) null);
                    RecyclerView recyclerView = OptionMasterRvAdapter.ViewHolder.this.getOptionInfoPuts();
                    Context context = OptionMasterRvAdapter.ViewHolder.this.getOptionInfoCalls().getContext();
                    Intrinsics.checkExpressionValueIsNotNull(context, "optionInfoCalls.context");
                    Context applicationContext = context.getApplicationContext();
                    recyclerView.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager(applicationContext, 1, false)));
                    OptionMasterRvAdapter.ViewHolder.this.getOptionInfoPuts().setAdapter((RecyclerView.Adapter) adapter);
                    return adapter;
                }
            });
        }
    }
}
