package com.lorrerel.view.main.watchlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrerel.colmex.R;
import com.lorrerel.core.models.data.KeyItem;
import com.lorrerel.core.processors.PrepareQuoteInfoFields;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.view.main.chart.simpleChart.SimpleChart;

import java.util.List;

/**
 * The strip of index cards above the watchlist: it repeats the index symbols endlessly, so it can be
 * scrolled either way from the middle; each card shows the index's quote fields beside its name and price line.
 */
public final class SimpleChartRvAdapter extends RecyclerView.Adapter<SimpleChartRvAdapter.ViewHolder> {
    private final List<SymbolInfo> symbols;
    private final PrepareQuoteInfoFields prepareQuoteInfoFields;

    public SimpleChartRvAdapter(List<SymbolInfo> symbols, PrepareQuoteInfoFields prepareQuoteInfoFields) {
        this.symbols = symbols;
        this.prepareQuoteInfoFields = prepareQuoteInfoFields;
    }

    /** The symbol shown at an adapter position: positions run through the symbols over and over. */
    SymbolInfo symbolAt(int position) {
        return symbols.get(position % symbols.size());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.element_simple_chart, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SymbolInfo symbol = symbolAt(position);
        List<KeyItem> fields = prepareQuoteInfoFields.getIndicesQuoteInfoFields(symbol);
        holder.symbolName.setText(symbol.getFullSymbolName());
        LinearLayout card = holder.card;
        while (card.getChildCount() > fields.size()) {
            card.removeViewAt(card.getChildCount() - 1);
        }
        while (card.getChildCount() < fields.size()) {
            LayoutInflater.from(card.getContext()).inflate(R.layout.element_grid_field, card, true);
        }
        for (int i = 0; i < fields.size(); i++) {
            View row = card.getChildAt(i);
            ((TextView) row.findViewById(R.id.txtFieldTitle)).setText(fields.get(i).getTitle());
            ((TextView) row.findViewById(R.id.txtFieldValue)).setText(fields.get(i).getValue());
        }
        // the same symbol again (a quote update) keeps its history; its last price moves the line
        holder.chart.setSymbolID(symbol.getSymbolId());
        holder.chart.updateLastPrice();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return symbols.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView symbolName;
        final LinearLayout card;
        final SimpleChart chart;

        ViewHolder(View view) {
            super(view);
            symbolName = view.findViewById(R.id.txtSimpleChartSymbol);
            card = view.findViewById(R.id.simpleChartFields);
            chart = view.findViewById(R.id.simpleChart);
        }
    }
}
