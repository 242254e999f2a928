/*
 * Shows one row per MetricAssetItem in a RecyclerView, with a symbol name, a value and a symbol
 * logo. onCreateViewHolder inflates the row layout, and ViewHolder looks up its child views once.
 * onBindViewHolder takes the text, view id and color of both text views from the item at that
 * position. It then starts the logo load through ImageDownloadKt.downloadImage, and a callback
 * places the SVG into the logo view. The list is read at call time, so the count and each bind
 * reflect its contents at that moment.
 */
package com.lorrerel.view.main.portfoliometrics.assetlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import com.caverock.androidsvg.SVGImageView;
import com.lorrerel.colmex.R;
import com.lorrerel.core.models.data.MetricAssetItem;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.utils.ImageDownloadKt;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MetricsAssetRvAdapter extends RecyclerView.Adapter<MetricsAssetRvAdapter.ViewHolder> {
    public static final Companion Companion = new Companion();
    /**
     * Kept by reference and never copied, so changes the owner makes show up in the next count and
     * bind once RecyclerView is notified.
     */
    private final List<MetricAssetItem> items;

    public static final class Companion {
        private Companion() {
        }
    }

    public MetricsAssetRvAdapter(List<MetricAssetItem> list) {
        this.items = list;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        MetricAssetItem metricAssetItem = this.items.get(position);
        viewHolder.getSymbolNameView().setText(metricAssetItem.getName().getText());
        // The ViewHolder keeps direct references to these views, so changing their ids here does
        // not stop later binds from reaching them.
        viewHolder.getSymbolNameView().setId(metricAssetItem.getName().getViewId());
        viewHolder.getSymbolNameView().setTextColor(metricAssetItem.getName().getColor());
        viewHolder.getValueView().setText(metricAssetItem.getValue().getText());
        viewHolder.getValueView().setId(metricAssetItem.getValue().getViewId());
        viewHolder.getValueView().setTextColor(metricAssetItem.getValue().getColor());
        // Shows the symbol logo once it has been downloaded
        Function1<SVG, Unit> onSvgLoaded = svg -> {
            viewHolder.getSymbolLogoView().setSVG(svg);
            // Kotlin's Function1 needs a return value, and Unit.INSTANCE stands for "no result".
            return Unit.INSTANCE;
        };
        SymbolInfo symbol = metricAssetItem.getSymbol();
        Context context = viewHolder.getContainer().getContext();
        try {
            // If parsing or IO fails here, the logo is cleared, so a recycled row does not keep
            // the previous symbol's image.
            ImageDownloadKt.downloadImage(symbol, context, onSvgLoaded);
        } catch (SVGParseException | IOException e) {
            viewHolder.getSymbolLogoView().setImageDrawable(null);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position, List<Object> list) {
        if (!list.isEmpty()) {
            // Payload updates need no rebinding
            Objects.equals(list.get(0), 0);
        } else {
            // With no payloads, the base RecyclerView implementation calls the two-argument
            // onBindViewHolder above, which does a full bind.
            super.onBindViewHolder(viewHolder, position, list);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int position) {
        // Derived from the item's hashCode and widened to long, so items with equal hashes get the
        // same id.
        return (long) this.items.get(position).hashCode();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because RecyclerView adds the row itself, and the parent is passed
        // so the layout's params are resolved against it.
        View view = layoutInflater.inflate(R.layout.element_portfolio_metrics_assets, viewGroup, false);
        return new ViewHolder(view);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final androidx.constraintlayout.widget.ConstraintLayout container;
        private final SVGImageView symbolLogoView;
        private final TextView symbolNameView;
        private final TextView valueView;
        private final View view;

        /**
         * Each child view is found and cast once per holder rather than once per bind; a view of
         * another type under these ids would throw ClassCastException here.
         */
        public ViewHolder(View view) {
            super(view);
            this.view = view;
            ConstraintLayout constraintLayout = (ConstraintLayout) this.itemView.findViewById(com.lorrerel.R.id.container);
            this.container = constraintLayout;
            TextView symbolNameText = (TextView) this.itemView.findViewById(com.lorrerel.R.id.txtSymbolName);
            this.symbolNameView = symbolNameText;
            TextView valueText = (TextView) this.itemView.findViewById(com.lorrerel.R.id.txtValue);
            this.valueView = valueText;
            SVGImageView logoImage = (SVGImageView) this.itemView.findViewById(com.lorrerel.R.id.imgSymbolLogo);
            this.symbolLogoView = logoImage;
        }

        public final androidx.constraintlayout.widget.ConstraintLayout getContainer() {
            return this.container;
        }

        public final TextView getSymbolNameView() {
            return this.symbolNameView;
        }

        public final TextView getValueView() {
            return this.valueView;
        }

        public final SVGImageView getSymbolLogoView() {
            return this.symbolLogoView;
        }
    }
}
