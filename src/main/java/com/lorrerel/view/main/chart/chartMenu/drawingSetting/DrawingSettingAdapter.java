/*
 * Shows a mixed list of drawing and indicator setting rows in a RecyclerView by handing each row
 * to a delegate chosen by its item's class. The constructor registers eleven delegates under
 * integer keys 0 to 10 and wires the caller's callbacks into the rows that edit values or add and
 * delete Fibonacci levels. addList replaces the whole list. getItemViewType maps each item's class
 * to a key, and onCreateViewHolder and onBindViewHolder look that key up to create and fill the
 * row. A bind whose first payload is the Integer 0 is passed on with its payloads for a partial
 * update.
 */
package com.lorrerel.view.main.chart.chartMenu.drawingSetting;

import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrerel.utils.adapter.ViewTypeDelegateAdapter;
import com.lorrerel.utils.enums.PropertySeparator;
import com.lorrerel.view.viewTypeDelegateAdapters.settings.SeparateLineDelegateAdapter;
import com.lorrerel.view.viewTypeDelegateAdapters.drawinglist.DrawingLevelAddDelegateAdapter;
import com.lorrerel.view.drawinglist.DrawingListDelegateAdapter;
import com.lorrerel.view.viewTypeDelegateAdapters.drawinglist.FibonacciLevelDelegateAdapter;
import com.lorrerel.view.viewTypeDelegateAdapters.drawinglist.NameDelegateAdapter;
import com.lorrerel.view.viewTypeDelegateAdapters.drawinglist.PointDelegateAdapter;
import com.lorrerel.view.viewTypeDelegateAdapters.drawinglist.PropertyItemDelegateAdapter;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.DrawingLevelAdd;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.DrawingListObject;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.FibonacciLevelProperty;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.NameProperty;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.PointProperty;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.PropertyItem;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.fibonacci.FibonacciLevelOptions;
import com.lorrerel.view.main.chart.proChart.indicators.EnumValue;
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorBackground;
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorPen;
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorTitle;
import com.lorrerel.view.main.chart.proChart.indicators.NumberMinMax;
import com.lorrerel.view.viewTypeDelegateAdapters.indicatorSetting.EnumValueDelegateAdapter;
import com.lorrerel.view.viewTypeDelegateAdapters.indicatorSetting.IndicatorBackgroundDelegateAdapter;
import com.lorrerel.view.viewTypeDelegateAdapters.indicatorSetting.IndicatorPenDelegateAdapter;
import com.lorrerel.view.viewTypeDelegateAdapters.indicatorSetting.NumberMinMaxDelegateAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DrawingSettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final Companion Companion = new Companion(null);
    /**
     * Passed to the point and indicator rows so they can report an edited value.
     */
    private final Function0<Unit> notifyUpdateCallback;
    /**
     * Maps a view type key to its delegate; the keys must match those getItemViewType returns.
     */
    private SparseArrayCompat<ViewTypeDelegateAdapter> delegateAdapters;
    /**
     * Owned by the adapter; it starts empty, so no rows show until addList is called.
     */
    private List<Object> items;

    public final void addList(@NotNull List<? extends Object> newItems) {
        Intrinsics.checkParameterIsNotNull(newItems, "newItems");
        // The new items are copied into the adapter's own list, so later changes to the caller's
        // list show only after another addList.
        this.items.clear();
        this.items.addAll(newItems);
        // Every row is rebuilt, since no finer change is reported.
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * The id is the row's position, so every row has its own id whatever its item's hashCode.
     */
    public long getItemId(int position) {
        return (long) position;
    }

    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        ViewTypeDelegateAdapter delegateAdapter = this.delegateAdapters.get(viewType);
        if (delegateAdapter == null) {
            Intrinsics.throwNpe();
        }
        return delegateAdapter.onCreateViewHolder(parent);
    }

    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position, @NotNull List<Object> payloads) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(payloads, "payloads");
        // No payloads means a full bind. A first payload equal to the Integer 0 gives the delegate
        // the payload list for a partial update, and any other first payload leaves the row
        // unchanged.
        if (payloads.isEmpty()) {
            this.onBindViewHolder(holder, position);
        } else {
            Object firstPayload = payloads.get(0);
            // Intrinsics.areEqual compares with equals, so a boxed Long 0 or a string does not
            // match.
            if (Intrinsics.areEqual(firstPayload, 0)) {
                ViewTypeDelegateAdapter delegateAdapter = this.delegateAdapters.get(this.getItemViewType(position));
                if (delegateAdapter != null) {
                    delegateAdapter.onBindViewHolder(holder, this.items.get(position), payloads);
                }
            }

        }
    }

    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // The delegate receives the item whose class chose it, so each delegate is only given
        // items of the classes mapped to its key.
        ViewTypeDelegateAdapter delegateAdapter = this.delegateAdapters.get(this.getItemViewType(position));
        if (delegateAdapter == null) {
            Intrinsics.throwNpe();
        }
        delegateAdapter.onBindViewHolder(holder, this.items.get(position));
    }

    public int getItemViewType(int position) {
        // The first matching class wins, so an item that is an instance of several listed classes
        // gets the earliest type. The numbers must match the keys registered in the constructor.
        // Items of any other class get -1, which has no delegate, so creating or binding their row
        // throws.
        // An indicator's title is a heading like a drawing's name; its other rows take 7 to 10.
        Object item = this.items.get(position);
        if (item instanceof IndicatorTitle) return 0;
        if (item instanceof NumberMinMax) return 7;
        if (item instanceof EnumValue) return 8;
        if (item instanceof IndicatorPen) return 9;
        if (item instanceof IndicatorBackground) return 10;
        // For example, a PointProperty gives 1 and binds through PointDelegateAdapter. A
        // PropertySeparator, tested last, gives 2 and binds through SeparateLineDelegateAdapter.
        // Null items match nothing and get -1.
        return this.items.get(position) instanceof NameProperty ? 0 : (this.items.get(position) instanceof PointProperty ? 1 : (this.items.get(position) instanceof FibonacciLevelProperty ? 3 : (this.items.get(position) instanceof DrawingLevelAdd ? 4 : (this.items.get(position) instanceof PropertyItem ? 5 : (this.items.get(position) instanceof DrawingListObject ? 6 : (this.items.get(position) instanceof PropertySeparator ? 2 : -1))))));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }


    /**
     * All three callbacks must be non-null; each is handed to its delegates here, so they cannot
     * be swapped later.
     */
    public DrawingSettingAdapter(@NotNull Function1<? super FibonacciLevelOptions, Unit> onPressDeleteLevel, @NotNull Function0<Unit> onPressAddLevel, @NotNull Function0<Unit> notifyUpdate) {
        Intrinsics.checkParameterIsNotNull(onPressDeleteLevel, "onPressDeleteLevel");
        Intrinsics.checkParameterIsNotNull(onPressAddLevel, "onPressAddLevel");
        Intrinsics.checkParameterIsNotNull(notifyUpdate, "notifyUpdate");
        this.notifyUpdateCallback = notifyUpdate;
        this.delegateAdapters = new SparseArrayCompat<>();
        // Keys are not put in order; key 0 serves both drawing names and indicator titles through
        // one NameDelegateAdapter instance.
        this.delegateAdapters.put(0, new NameDelegateAdapter());
        this.delegateAdapters.put(1, new PointDelegateAdapter(notifyUpdateCallback));
        // onPressDeleteLevel, which takes a FibonacciLevelOptions, goes to the Fibonacci level
        // rows, and onPressAddLevel goes to the add-level row.
        this.delegateAdapters.put(3, new FibonacciLevelDelegateAdapter(onPressDeleteLevel));
        this.delegateAdapters.put(4, new DrawingLevelAddDelegateAdapter(onPressAddLevel));
        this.delegateAdapters.put(2, new SeparateLineDelegateAdapter());
        this.delegateAdapters.put(5, new PropertyItemDelegateAdapter());
        this.delegateAdapters.put(6, new DrawingListDelegateAdapter());
        // An indicator's rows report each change through notifyUpdate.
        this.delegateAdapters.put(7, new NumberMinMaxDelegateAdapter(notifyUpdateCallback));
        this.delegateAdapters.put(8, new EnumValueDelegateAdapter(notifyUpdateCallback));
        this.delegateAdapters.put(9, new IndicatorPenDelegateAdapter(notifyUpdateCallback));
        this.delegateAdapters.put(10, new IndicatorBackgroundDelegateAdapter(notifyUpdateCallback));
        this.items = new ArrayList<>();
    }



}
