/*
 * Shows one anchor of a drawing as a row, with its time as a localised date and time and its price
 * in an editable field. PointHolder keeps the bound PointProperty. Leaving the field or pressing
 * an editor action calls applyPrice, which writes a changed price into that property and then
 * calls notifyUpdate. Typing alone changes nothing until one of those two events.
 */
package com.lorrerel.view.viewTypeDelegateAdapters.drawinglist;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lorrerel.colmex.R;
import com.lorrerel.utils.adapter.ViewTypeDelegateAdapter;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.PointProperty;
import java.util.Date;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One anchor of a drawing: its time and its price, which can be edited. After an edit the list is
 * told to refresh, since other anchors may follow the edited one.
 */
public final class PointDelegateAdapter implements ViewTypeDelegateAdapter {
    /**
     * Called only after an anchor's price has actually been changed, never on bind.
     */
    private final Function0<Unit> notifyUpdate;

    public PointDelegateAdapter(Function0<Unit> notifyUpdate) {
        this.notifyUpdate = notifyUpdate;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new PointHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        ((PointHolder) holder).bind((PointProperty) item);
    }

    final class PointHolder extends RecyclerView.ViewHolder {
        private final TextView txtTitle;
        private final EditText edtValue;
        private PointProperty point;

        PointHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.element_drawing_point, parent, false));
            txtTitle = itemView.findViewById(R.id.txtTitle);
            edtValue = itemView.findViewById(R.id.edtValue);
            // The price is taken when editing ends, so a half-typed number never moves the anchor.
            edtValue.setOnFocusChangeListener((v, hasFocus) -> {
                if (!hasFocus) {
                    applyPrice();
                }
            });
            // Returning false leaves the action unconsumed, so the field's default handling still
            // runs; if that moves the focus away, applyPrice runs again and finds the price equal,
            // so nothing is reported twice.
            edtValue.setOnEditorActionListener((v, actionId, event) -> {
                applyPrice();
                return false;
            });
        }

        void bind(PointProperty property) {
            point = property;
            // The time is taken as epoch milliseconds by Date and formatted twice, with the
            // device's date format and its time format, joined by a space.
            txtTitle.setText(DateFormat.getDateFormat(itemView.getContext()).format(new Date(property.getTime())) + " "
                    + DateFormat.getTimeFormat(itemView.getContext()).format(new Date(property.getTime())));
            edtValue.setText(property.getSymbolInfo().formatPrice(property.getPrice()));
        }

        private void applyPrice() {
            if (point == null) {
                return;
            }
            try {
                String text = edtValue.getText().toString();
                // Text that still equals the formatted price means no edit, so the anchor keeps
                // its exact price; if formatPrice rounds, an untouched field showing a rounded
                // price would otherwise overwrite the exact one.
                if (text.equals(point.getSymbolInfo().formatPrice(point.getPrice()))) {
                    return;
                }
                double price = Double.parseDouble(text);
                // Only a different value is stored and reported: "1.50" typed over a price of 1.5
                // stores nothing and calls no update.
                if (price != point.getPrice()) {
                    point.setPrice(price);
                    notifyUpdate.invoke();
                }
            } catch (NumberFormatException e) {
                // Not a number: the anchor keeps its price.
            }
        }
    }
}
