package com.lorrerel.view.main.portfolioManager.performance;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrerel.colmex.R;
import com.lorrerel.core.models.data.KeyItem;
import com.lorrerel.core.models.data.PortfolioAssetItem;
import com.lorrerel.core.models.processors.portfolio.PortfolioAssetRowBuilder;
import com.lorrerel.profinanceapi.models.records.PortfolioInstrument;
import com.lorrerel.view.main.positions.GridFieldRvAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The portfolio performance table: a row an asset with its sector colour, name, value and
 * description; the asset last handed in as a payload (the presenter's current one) is opened and
 * shows its other fields. A tap hands the asset on.
 */
public final class PerformanceRvAdapter extends RecyclerView.Adapter<PerformanceRvAdapter.ViewHolder> {
    private final List<PortfolioInstrument> items;
    private final PortfolioAssetRowBuilder rowBuilder;
    private final Function1<PortfolioInstrument, Unit> onItemClick;
    private PortfolioInstrument openedItem;

    public PerformanceRvAdapter(List<PortfolioInstrument> items, FragmentManager fragmentManager, PortfolioAssetRowBuilder rowBuilder,
                                Function1<PortfolioInstrument, Unit> onItemClick) {
        this.items = items;
        this.rowBuilder = rowBuilder;
        this.onItemClick = onItemClick;
    }

    /** The table was sorted anew: every row is drawn again and none stays opened. */
    public void clearSortArrow() {
        openedItem = null;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.element_portfolio_performance, parent, false));
        holder.itemView.setOnClickListener(view -> {
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                onItemClick.invoke(items.get(position));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        for (Object payload : payloads) {
            if (payload instanceof PortfolioInstrument) {
                openedItem = (PortfolioInstrument) payload;
            }
        }
        onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PortfolioInstrument instrument = items.get(position);
        PortfolioAssetItem row = rowBuilder.createPerformanceRow(instrument);
        holder.color.setBackgroundColor(row.getColor());
        bind(holder.name, row.getName());
        bind(holder.value, row.getValue());
        bind(holder.description, row.getDescription());
        boolean opened = instrument == openedItem;
        holder.fields.setVisibility(opened ? View.VISIBLE : View.GONE);
        if (opened) {
            holder.fieldsAdapter.setItems(rowBuilder.getHiddenColumnValues(instrument));
        }
    }

    private static void bind(TextView view, KeyItem item) {
        view.setText(item.getValue());
        if (item.getValueColor() != 0) {
            view.setTextColor(item.getValueColor());
        }
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).hashCode();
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
        final RecyclerView fields;
        final GridFieldRvAdapter fieldsAdapter = new GridFieldRvAdapter();

        ViewHolder(View view) {
            super(view);
            color = view.findViewById(R.id.performanceColor);
            name = view.findViewById(R.id.performanceName);
            value = view.findViewById(R.id.performanceValue);
            description = view.findViewById(R.id.performanceDescription);
            fields = view.findViewById(R.id.performanceFields);
            fields.setLayoutManager(new GridLayoutManager(view.getContext(), 2));
            fields.setAdapter(fieldsAdapter);
            fieldsAdapter.setNested(true);
        }
    }
}
