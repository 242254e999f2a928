package com.lorrerel.view.externallink;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lorrerel.colmex.R;
import com.lorrerel.core.menu.Menu;
import com.lorrerel.utils.adapter.ViewTypeDelegateAdapter;
import com.lorrerel.view.main.MenuRvAdapter;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Renders Menu.ExternalLinkMenu rows of the main menu: the link's title under a link icon. A tap hands
 * the item to the click callback; an external link never becomes the active item, so a repeat click
 * (onMenuItemRepeatClick) cannot happen on it.
 */
public final class ExternalLinkMenuDelegateAdapter implements ViewTypeDelegateAdapter {
    private final Function1<Menu, Unit> onMenuItemClick;

    @SuppressWarnings("unchecked")
    public ExternalLinkMenuDelegateAdapter(Function1<? super Menu, Unit> onMenuItemClick, Function0<Unit> onMenuItemRepeatClick) {
        this.onMenuItemClick = (Function1<Menu, Unit>) onMenuItemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.element_menu, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        Menu.ExternalLinkMenu link = (Menu.ExternalLinkMenu) item;
        holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(MenuRvAdapter.Companion.getItemWidth(), MenuRvAdapter.Companion.getItemHeight()));
        ((TextView) holder.itemView.findViewById(com.lorrerel.R.id.txtTitle)).setText(link.getTitle());
        ((ImageView) holder.itemView.findViewById(com.lorrerel.R.id.imgIcon)).setImageResource(android.R.drawable.ic_menu_share);
        holder.itemView.setOnClickListener(v -> onMenuItemClick.invoke(link));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item, List<Object> payloads) {
        onBindViewHolder(holder, item);
    }
}
