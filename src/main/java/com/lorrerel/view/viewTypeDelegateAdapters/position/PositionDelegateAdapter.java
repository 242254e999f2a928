/*
 * Binds a position's row and its expandable details. Open state lives in the shared ItemHelper and
 * swipe state in the shared ViewBinderHelper, both keyed by the item's hash code, so a recycled
 * holder shows the state of whatever item it is bound to. A full bind attaches both helpers to the
 * holder's views. A payload bind only refreshes the texts, buttons and open details. Each action
 * button closes the row's swipe before reporting its code with the item.
 */
package com.lorrerel.view.viewTypeDelegateAdapters.position;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrerel.colmex.R;
import com.lorrerel.core.models.data.KeyItem;
import com.lorrerel.core.models.data.PositionItem;
import com.lorrerel.core.processors.PreparePositionFields;
import com.lorrerel.profinanceapi.models.records.Position;
import com.lorrerel.utils.adapter.ItemHelper;
import com.lorrerel.utils.adapter.PositionButtons;
import com.lorrerel.utils.adapter.ViewTypeDelegateAdapter;
import com.lorrerel.utils.extensions.TextViewExtensionsKt;
import com.lorrerel.view.customViews.swipeLayout.SwipeRevealLayout;
import com.lorrerel.view.customViews.swipeLayout.ViewBinderHelper;
import com.lorrerel.view.main.positions.GridFieldRvAdapter;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The rows of a position (plain, super, sub super or sub group one, by the layout): the visible
 * fields as columns, the other fields in a grid while the row is open, and the row's actions.
 * The click callback gets a code with the row: 0 tap, 1 close, 2 modify, 3 chart, 4 exercise.
 * Open and swiped state is kept by the item's hash code in the helpers the list shares.
 */
public final class PositionDelegateAdapter implements ViewTypeDelegateAdapter {
    private final int layoutId;
    private final PreparePositionFields preparePositionFields;
    private final ItemHelper itemHelper;
    private final ViewBinderHelper binderHelper;
    private final Function1<? super Pair<Integer, ? extends PositionItem>, Unit> onItemClick;

    public PositionDelegateAdapter(int layoutId, PreparePositionFields preparePositionFields, ItemHelper itemHelper,
                                   ViewBinderHelper binderHelper, Function1<? super Pair<Integer, ? extends PositionItem>, Unit> onItemClick) {
        this.layoutId = layoutId;
        this.preparePositionFields = preparePositionFields;
        this.itemHelper = itemHelper;
        this.binderHelper = binderHelper;
        this.onItemClick = onItemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new PositionViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        PositionViewHolder viewHolder = (PositionViewHolder) holder;
        viewHolder.bind((PositionItem) item);
        // The swipe layout is keyed by the hash code as a string, the same key that closeOthers
        // and closeLayout use below.
        binderHelper.bind(viewHolder.swipeLayout, String.valueOf(item.hashCode()));
        // The container is keyed by the plain int hash code, the key that pressItem and isOpen
        // read.
        itemHelper.bind(viewHolder.container, item.hashCode());
    }

    /**
     * Payload updates refresh texts, colours, buttons and the open grid, but the helpers are not
     * bound to the holder's views again here.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item, List<Object> payloads) {
        ((PositionViewHolder) holder).bind((PositionItem) item);
    }

    private void click(int code, PositionItem item) {
        onItemClick.invoke(new Pair<>(code, item));
    }

    final class PositionViewHolder extends RecyclerView.ViewHolder {
        final SwipeRevealLayout swipeLayout;
        final View container;
        private final TextView[] fields;
        private final RecyclerView openList;
        /**
         * Each holder owns its own nested grid adapter, which is refilled only while the row is
         * open.
         */
        private final GridFieldRvAdapter gridAdapter = new GridFieldRvAdapter();
        private final PositionButtons buttons = new PositionButtons();
        private final int spanNumber;

        PositionViewHolder(View view) {
            super(view);
            swipeLayout = view.findViewById(R.id.swipe_layout);
            container = view.findViewById(R.id.container);
            fields = new TextView[]{view.findViewById(R.id.txtField0), view.findViewById(R.id.txtField1),
                    view.findViewById(R.id.txtField2), view.findViewById(R.id.txtField3)};
            // The column count comes from a resource and is also passed on to
            // getPositionHideFields.
            spanNumber = view.getResources().getInteger(R.integer.list_grid_field_column_count);
            openList = view.findViewById(R.id.openList);
            gridAdapter.setNested(true);
            openList.setLayoutManager(new GridLayoutManager(view.getContext(), spanNumber));
            // With no item animator, refilling the grid on each bind of an open row redraws it
            // without change animations.
            openList.setItemAnimator(null);
            openList.setAdapter(gridAdapter);
        }

        void bind(PositionItem item) {
            Position position = item.getPosition();
            List<KeyItem> columns = preparePositionFields.getPositionVisibleFields(position);
            // The four cells are filled from the first four visible fields. Missing ones are
            // blanked, so a recycled row keeps nothing of its previous position.
            for (int i = 0; i < fields.length; i++) {
                KeyItem column = i < columns.size() ? columns.get(i) : null;
                fields[i].setText(column != null ? column.getValue() : "");
                // a colour of 0 keeps the view's own (KeyItem)
                TextViewExtensionsKt.setValueColor(fields[i], column != null ? column.getColor() : 0);
            }
            // the buttons' rules: which show (first: the other two read it), their errors, the exercise's label
            buttons.updateVisibility(itemView, position);
            buttons.setButtonActions(itemView, position);
            buttons.updateExerciseText(itemView, position);
            // The swipe and inline buttons of one action share a code, so either path reaches the
            // callback the same way.
            action(R.id.btnSwipeClose, 1, item);
            action(R.id.btnClose, 1, item);
            action(R.id.btnSwipeModify, 2, item);
            action(R.id.btnModify, 2, item);
            action(R.id.btnSwipeChart, 3, item);
            action(R.id.btnSwipeExercise, 4, item);
            action(R.id.btnExercise, 4, item);
            showOpen(item);
            // A tap first records the press in itemHelper and closes every other row's swipe, so
            // showOpen then reads the updated state. The callback hears code 0 last.
            container.setOnClickListener(v -> {
                itemHelper.pressItem(item.hashCode());
                binderHelper.closeOthers(String.valueOf(item.hashCode()));
                showOpen(item);
                click(0, item);
            });
        }

        private void showOpen(PositionItem item) {
            // When the row is closed, only the box is hidden and the grid keeps its last items.
            // They are refilled the next time this runs with the row open.
            boolean open = itemHelper.isOpen(item.hashCode());
            itemView.findViewById(R.id.layoutBox).setVisibility(open ? View.VISIBLE : View.GONE);
            if (open) {
                gridAdapter.setItems(preparePositionFields.getPositionHideFields(item.getPosition(), spanNumber));
            }
        }

        private void action(int buttonId, int code, PositionItem item) {
            // Each action closes this row's swipe first, so the row is not left swiped open behind
            // whatever the callback does.
            itemView.findViewById(buttonId).setOnClickListener(v -> {
                binderHelper.closeLayout(String.valueOf(item.hashCode()));
                click(code, item);
            });
        }
    }
}
