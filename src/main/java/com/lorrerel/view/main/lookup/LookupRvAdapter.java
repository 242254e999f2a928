package com.lorrerel.view.main.lookup;

import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.utils.adapter.ViewTypeDelegateAdapter;
import com.lorrerel.utils.enums.ViewType;
import com.lorrerel.view.viewTypeDelegateAdapters.lookup.LookupMultiDelegateAdapter;
import com.lorrerel.view.viewTypeDelegateAdapters.lookup.LookupSingleDelegateAdapter;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

@Metadata(mv = {1, 1, 15}, d1 = "\0j\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0010\t\n\u0002\b\u0005\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\0 02\b\u0012\u0004\u0012\u00020\u00020\u0001:\u00010Bq\u0012\f\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004\u0012!\u0010\u0006\u001a\u001d\u0012\u0013\u0012\u00110\b\u00a2\u0006\f\b\t\u0012\b\b\n\u0012\u0004\b\b(\u000b\u0012\u0004\u0012\u00020\f0\u0007\u0012!\u0010\r\u001a\u001d\u0012\u0013\u0012\u00110\b\u00a2\u0006\f\b\t\u0012\b\b\n\u0012\u0004\b\b(\u000b\u0012\u0004\u0012\u00020\f0\u0007\u0012\f\u0010\u000e\u001a\b\u0012\u0004\u0012\u00020\b0\u0004\u0012\b\b\u0002\u0010\u000f\u001a\u00020\u0010\u00a2\u0006\u0002\u0010\u0011J\b\u0010#\u001a\u00020\u0010H\u0016J\u0010\u0010$\u001a\u00020%2\u0006\u0010&\u001a\u00020\u0010H\u0016J\u0010\u0010'\u001a\u00020\u00102\u0006\u0010&\u001a\u00020\u0010H\u0016J\u0018\u0010(\u001a\u00020\f2\u0006\u0010)\u001a\u00020\u00022\u0006\u0010&\u001a\u00020\u0010H\u0016J&\u0010(\u001a\u00020\f2\u0006\u0010)\u001a\u00020\u00022\u0006\u0010&\u001a\u00020\u00102\f\u0010*\u001a\b\u0012\u0004\u0012\u00020+0\u0004H\u0016J\u0018\u0010,\u001a\u00020\u00022\u0006\u0010-\u001a\u00020.2\u0006\u0010/\u001a\u00020\u0010H\u0016R\u0014\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u000e\u001a\b\u0012\u0004\u0012\u00020\b0\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u0012\u001a\b\u0012\u0004\u0012\u00020\u00140\u0013X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001b\u0010\u0015\u001a\u00020\u00168FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0019\u0010\u001a\u001a\u0004\b\u0017\u0010\u0018R\u001b\u0010\u001b\u001a\u00020\u001c8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u001f\u0010\u001a\u001a\u0004\b\u001d\u0010\u001eR,\u0010\u0006\u001a\u001d\u0012\u0013\u0012\u00110\b\u00a2\u0006\f\b\t\u0012\b\b\n\u0012\u0004\b\b(\u000b\u0012\u0004\u0012\u00020\f0\u0007\u00a2\u0006\b\n\0\u001a\u0004\b \u0010!R,\u0010\r\u001a\u001d\u0012\u0013\u0012\u00110\b\u00a2\u0006\f\b\t\u0012\b\b\n\u0012\u0004\b\b(\u000b\u0012\u0004\u0012\u00020\f0\u0007\u00a2\u0006\b\n\0\u001a\u0004\b\"\u0010!R\u000e\u0010\u000f\u001a\u00020\u0010X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u00061", d2 = {"Lcom/lorrerel/view/main/lookup/LookupRvAdapter;", "Landroidx/recyclerview/widget/RecyclerView$Adapter;", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "favorites", "", "Lcom/lorrerel/profinanceapi/models/keys/SymbolID;", "onAdd", "Lkotlin/Function1;", "Lcom/lorrerel/profinanceapi/models/records/SymbolInfo;", "Lkotlin/ParameterName;", "name", "symbolInfo", "", "onRemove", "instruments", "selectType", "", "(Ljava/util/List;Lkotlin/jvm/functions/Function1;Lkotlin/jvm/functions/Function1;Ljava/util/List;I)V", "mDelegateAdapters", "Landroidx/collection/SparseArrayCompat;", "Lcom/lorrerel/utils/adapter/ViewTypeDelegateAdapter;", "mLookupMultiDelegateAdapter", "Lcom/lorrerel/view/viewTypeDelegateAdapters/lookup/LookupMultiDelegateAdapter;", "getMLookupMultiDelegateAdapter", "()Lcom/lorrerel/view/viewTypeDelegateAdapters/lookup/LookupMultiDelegateAdapter;", "mLookupMultiDelegateAdapter$delegate", "Lkotlin/Lazy;", "mLookupSingleDelegateAdapter", "Lcom/lorrerel/view/viewTypeDelegateAdapters/lookup/LookupSingleDelegateAdapter;", "getMLookupSingleDelegateAdapter", "()Lcom/lorrerel/view/viewTypeDelegateAdapters/lookup/LookupSingleDelegateAdapter;", "mLookupSingleDelegateAdapter$delegate", "getOnAdd", "()Lkotlin/jvm/functions/Function1;", "getOnRemove", "getItemCount", "getItemId", "", "position", "getItemViewType", "onBindViewHolder", "holder", "payloads", "", "onCreateViewHolder", "parent", "Landroid/view/ViewGroup;", "viewType", "Companion", "app_SampleRelease"})
public final class LookupRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    static final /* synthetic */ KProperty[] delegatedProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LookupRvAdapter.class), "mLookupMultiDelegateAdapter", "getMLookupMultiDelegateAdapter()Lcom/lorrerel/view/viewTypeDelegateAdapters/lookup/LookupMultiDelegateAdapter;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LookupRvAdapter.class), "mLookupSingleDelegateAdapter", "getMLookupSingleDelegateAdapter()Lcom/lorrerel/view/viewTypeDelegateAdapters/lookup/LookupSingleDelegateAdapter;"))};
    public static final Companion Companion = new Companion(null);
    private final List<SymbolID> favorites;
    private final Function1<SymbolInfo, Unit> onAdd;
    private final Function1<SymbolInfo, Unit> onRemove;
    private final List<SymbolInfo> instruments;
    private final int selectType;
    private SparseArrayCompat<ViewTypeDelegateAdapter> mDelegateAdapters;
    private final Lazy mLookupMultiDelegateAdapter;
    private final Lazy mLookupSingleDelegateAdapter;

    public LookupRvAdapter(List<SymbolID> favorites, Function1<? super SymbolInfo, Unit> onAdd, Function1<? super SymbolInfo, Unit> onRemove, List<SymbolInfo> instruments, int selectType) {
        super();
        Intrinsics.checkParameterIsNotNull(favorites, "favorites");
        Intrinsics.checkParameterIsNotNull(onAdd, "onAdd");
        Intrinsics.checkParameterIsNotNull(onRemove, "onRemove");
        Intrinsics.checkParameterIsNotNull(instruments, "instruments");
        this.favorites = favorites;
        this.onAdd = (Function1<SymbolInfo, Unit>) onAdd;
        this.onRemove = (Function1<SymbolInfo, Unit>) onRemove;
        this.instruments = instruments;
        this.selectType = selectType;
        this.mDelegateAdapters = new SparseArrayCompat<>();
        mLookupMultiDelegateAdapter = LazyKt.lazy(new MultiAdapterFactory());
        mLookupSingleDelegateAdapter = LazyKt.lazy(new SingleAdapterFactory());
        mDelegateAdapters.put(ViewType.LOOKUP_MULTI.getKey(), getMLookupMultiDelegateAdapter());
        mDelegateAdapters.put(ViewType.LOOKUP_SINGLE.getKey(), getMLookupSingleDelegateAdapter());
    }

    private final LookupSingleDelegateAdapter getMLookupSingleDelegateAdapter() {
        Lazy lazy = this.mLookupSingleDelegateAdapter;
        KProperty property = delegatedProperties[1];
        return (LookupSingleDelegateAdapter) lazy.getValue();
    }

    public final LookupMultiDelegateAdapter getMLookupMultiDelegateAdapter() {
        Lazy lazy = this.mLookupMultiDelegateAdapter;
        KProperty property = delegatedProperties[0];
        return (LookupMultiDelegateAdapter) lazy.getValue();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Object adapter = mDelegateAdapters.get(getItemViewType(position));
        if (adapter != null) {
            ((ViewTypeDelegateAdapter)adapter).onBindViewHolder(holder, this.instruments.get(position));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(payloads, "payloads");
        if (!payloads.isEmpty()) {
            if (Intrinsics.areEqual(payloads.get(0), Integer.valueOf(0))) {
                Object adapter = mDelegateAdapters.get(getItemViewType(position));
                if (adapter != null) {
                    ((ViewTypeDelegateAdapter)adapter).onBindViewHolder(holder, this.instruments.get(position), payloads);
                }
            }
        } else {
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return this.instruments.size();
    }

    @Override
    public long getItemId(int position) {
        return (long) this.instruments.get(position).hashCode();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Object adapter = mDelegateAdapters.get(viewType);
        if (adapter == null) {
            Intrinsics.throwNpe();
        }
        return ((ViewTypeDelegateAdapter)adapter).onCreateViewHolder(parent);
    }

    @Override
    public int getItemViewType(int position) {
        return (selectType != 1 ? ViewType.LOOKUP_MULTI : ViewType.LOOKUP_SINGLE).getKey();
    }

    public final Function1<SymbolInfo, Unit> getOnAdd() {
        return this.onAdd;
    }

    public final Function1<SymbolInfo, Unit> getOnRemove() {
        return this.onRemove;
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\b\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", d2 = {"<anonymous>", "Lcom/lorrerel/view/viewTypeDelegateAdapters/lookup/LookupMultiDelegateAdapter;", "invoke"})
    final class MultiAdapterFactory extends Lambda implements Function0 {
        MultiAdapterFactory() {
            super(0);
        }

        public final LookupMultiDelegateAdapter createMultiAdapter() {
            return new LookupMultiDelegateAdapter(favorites, onAdd, onRemove, selectType == 3);
        }

        @Override
        public Object invoke() {
            return createMultiAdapter();
        }
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\b\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", d2 = {"<anonymous>", "Lcom/lorrerel/view/viewTypeDelegateAdapters/lookup/LookupSingleDelegateAdapter;", "invoke"})
    final class SingleAdapterFactory extends Lambda implements Function0 {
        SingleAdapterFactory() {
            super(0);
        }

        public final LookupSingleDelegateAdapter createSingleAdapter() {
            return new LookupSingleDelegateAdapter(onAdd);
        }

        @Override
        public Object invoke() {
            return createSingleAdapter();
        }
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0004\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\b", d2 = {"Lcom/lorrerel/view/main/lookup/LookupRvAdapter$Companion;", "", "()V", "CHANGE_ITEM", "", "MULTI_SELECT", "MULTI_SELECT_WITH_SWIPE", "SINGLE_SELECT", "app_SampleRelease"})
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
