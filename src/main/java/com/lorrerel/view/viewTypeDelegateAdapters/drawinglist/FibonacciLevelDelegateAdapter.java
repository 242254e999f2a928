/*
 * Shows one level of a Fibonacci drawing in a RecyclerView row and writes edits straight into that
 * level. The adapter creates a LevelHolder for each row, and on bind hands it the
 * FibonacciLevelProperty. The holder keeps that level's FibonacciLevelOptions as state shared by
 * its text watcher and its delete button. Typed text is parsed on every change, and a press on
 * delete passes the bound level to the callback given to the constructor.
 */
package com.lorrerel.view.viewTypeDelegateAdapters.drawinglist;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lorrerel.colmex.R;
import com.lorrerel.utils.adapter.ViewTypeDelegateAdapter;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.FibonacciLevelProperty;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.fibonacci.FibonacciLevelOptions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One level of a Fibonacci drawing: its number, its value in percent (edited in place) and a
 * button that deletes it.
 */
public final class FibonacciLevelDelegateAdapter implements ViewTypeDelegateAdapter {
    /**
     * Receives the bound level when its row's delete button is pressed; how the level is removed
     * is left to the caller.
     */
    private final Function1<? super FibonacciLevelOptions, Unit> onPressDeleteLevel;

    public FibonacciLevelDelegateAdapter(Function1<? super FibonacciLevelOptions, Unit> onPressDeleteLevel) {
        this.onPressDeleteLevel = onPressDeleteLevel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new LevelHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        ((LevelHolder) holder).bind((FibonacciLevelProperty) item);
    }

    /**
     * The holder is its field's own TextWatcher, added once per view, so the watcher always writes
     * into whichever level is bound now rather than the one bound when the view was created.
     */
    final class LevelHolder extends RecyclerView.ViewHolder implements TextWatcher {
        private final TextView txtTitle;
        private final EditText edtValue;
        /**
         * Null from creation until the first bind and again while bind runs; both the watcher and
         * the delete button do nothing while it is null.
         */
        private FibonacciLevelOptions level;

        LevelHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.element_drawing_fibonacci_level, parent, false));
            txtTitle = itemView.findViewById(R.id.txtTitle);
            edtValue = itemView.findViewById(R.id.edtValue);
            edtValue.addTextChangedListener(this);
            // The level is read when the button is pressed, so a recycled row deletes the level it
            // shows now.
            itemView.findViewById(R.id.btnDelete).setOnClickListener(v -> {
                if (level != null) {
                    onPressDeleteLevel.invoke(level);
                }
            });
        }

        void bind(FibonacciLevelProperty property) {
            // Cleared first so setting the text below does not write into the previous level.
            level = null;
            txtTitle.setText(itemView.getContext().getString(R.string.drawing_fibonacci_level_number, property.getNumber()));
            // A level of 0.618 is shown as "0.618" by String.valueOf; the afterTextChanged this
            // triggers returns at once because level is still null.
            edtValue.setText(String.valueOf(property.getLevel().getLevel()));
            level = property.getLevel();
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (level == null) {
                return;
            }
            try {
                // The whole text is parsed at each keystroke: typing "1", "1.", "1.5" sets 1.0,
                // 1.0 and then 1.5.
                level.setLevel(Double.parseDouble(s.toString()));
            } catch (NumberFormatException e) {
                // An incomplete number (empty, "-", ".") keeps the last valid value.
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
