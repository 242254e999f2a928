package com.lorrerel.view.main.portfolioManager.performance;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrerel.colmex.R;
import com.lorrerel.core.models.data.KeyItem;
import com.lorrerel.core.models.data.PortfolioAssetItem;
import com.lorrerel.core.models.processors.portfolio.PortfolioAssetRowBuilder;
import com.lorrerel.profinanceapi.models.records.PortfolioInstrument;
import com.lorrerel.utils.extensions.FragmentExtensionsKt;
import com.lorrerel.utils.extensions.TextViewExtensionsKt;
import com.lorrerel.view.main.sortmapping.performance.PortfolioPerformanceChartFragment;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The portfolio performance table: a row an asset with its sector colour, name, value and
 * description. A tap hands the asset on and opens its row on the asset's performance chart (its
 * other fields and its returns: PortfolioPerformanceChartFragment, in the row, through the
 * fragment manager), or closes it; the asset handed in as a payload (the presenter's current one)
 * is opened too.
 */
public final class PerformanceRvAdapter extends RecyclerView.Adapter<PerformanceRvAdapter.ViewHolder> {
    private static final String CHART_TAG = "PortfolioPerformanceChartFragment";
    private final List<PortfolioInstrument> items;
    private final FragmentManager fragmentManager;
    private final PortfolioAssetRowBuilder rowBuilder;
    private final Function1<PortfolioInstrument, Unit> onItemClick;
    private PortfolioInstrument openedItem;
    /** The asset whose chart the open row shows. */
    private PortfolioInstrument chartItem;

    public PerformanceRvAdapter(List<PortfolioInstrument> items, FragmentManager fragmentManager, PortfolioAssetRowBuilder rowBuilder,
                                Function1<PortfolioInstrument, Unit> onItemClick) {
        this.items = items;
        this.fragmentManager = fragmentManager;
        this.rowBuilder = rowBuilder;
        this.onItemClick = onItemClick;
    }

    /** The table was sorted anew: every row is drawn again and none stays opened. */
    public void clearSortArrow() {
        openedItem = null;
        chartItem = null;
        FragmentExtensionsKt.remove(fragmentManager, CHART_TAG);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.element_portfolio_performance, parent, false));
        holder.itemView.setOnClickListener(view -> {
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                PortfolioInstrument item = items.get(position);
                onItemClick.invoke(item);
                open(holder, sameAsset(item, openedItem) ? null : item);
            }
        });
        return holder;
    }

    /** Opens the holder's row on the asset's chart, moving the chart's container id from the row open before; null closes it. */
    private void open(ViewHolder holder, PortfolioInstrument item) {
        ViewParent list = holder.itemView.getParent();
        View opened = list instanceof View ? ((View) list).findViewById(R.id.id_portfolio_performance_chart) : null;
        if (opened != null) {
            opened.setId(R.id.performanceChart);
            opened.setVisibility(View.GONE);
        }
        openedItem = item;
        chartItem = item;
        if (item == null) {
            FragmentExtensionsKt.remove(fragmentManager, CHART_TAG);
            return;
        }
        holder.chart.setId(R.id.id_portfolio_performance_chart);
        holder.chart.setVisibility(View.VISIBLE);
        FragmentExtensionsKt.replace(fragmentManager, new PortfolioPerformanceChartFragment(), R.id.id_portfolio_performance_chart, false, CHART_TAG);
    }

    /**
     * The table's view goes (the screen's onDestroyView clears the list): the open row's chart goes
     * with it, as the table's next view has no row to put it back in.
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        openedItem = null;
        chartItem = null;
        Fragment chart = fragmentManager.findFragmentByTag(CHART_TAG);
        if (chart != null) {
            fragmentManager.beginTransaction().remove(chart).commitNowAllowingStateLoss();
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        for (Object payload : payloads) {
            if (payload instanceof PortfolioInstrument) {
                openedItem = (PortfolioInstrument) payload;
            }
        }
        onBindViewHolder(holder, position);
        if (sameAsset(openedItem, items.get(position)) && !sameAsset(openedItem, chartItem)) {
            open(holder, openedItem);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PortfolioInstrument instrument = items.get(position);
        PortfolioAssetItem row = rowBuilder.createPerformanceRow(instrument);
        holder.color.setBackgroundColor(row.getColor());
        bind(holder.name, row.getName());
        bind(holder.value, row.getValue());
        bind(holder.description, row.getDescription());
        boolean opened = sameAsset(instrument, openedItem);
        holder.chart.setVisibility(opened ? View.VISIBLE : View.GONE);
        holder.chart.setId(opened ? R.id.id_portfolio_performance_chart : R.id.performanceChart);
    }

    private static void bind(TextView view, KeyItem item) {
        view.setText(item.getValue());
        TextViewExtensionsKt.setValueColor(view, item.getValueColor());
    }

    /** The same asset: the table's rows are made anew with each model (the cash's too), the asset stays. */
    private static boolean sameAsset(PortfolioInstrument a, PortfolioInstrument b) {
        return a != null && b != null && (a == b || Objects.equals(a.getSymbolId(), b.getSymbolId()));
    }

    /** The asset's id (its symbol's, the cash's none), so an open row keeps its holder and chart when a model makes the rows anew. */
    @Override
    public long getItemId(int position) {
        return Objects.hashCode(items.get(position).getSymbolId());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final View color;
        final TextView name;
        final TextView value;
        final TextView description;
        final View chart;

        ViewHolder(View view) {
            super(view);
            color = view.findViewById(R.id.performanceColor);
            name = view.findViewById(R.id.performanceName);
            value = view.findViewById(R.id.performanceValue);
            description = view.findViewById(R.id.performanceDescription);
            chart = view.findViewById(R.id.performanceChart);
        }
    }
}
