/*
 * Builds and binds RecyclerView rows for DrawingListObject items, each showing a setting name and
 * the title of its selected value. onCreateViewHolder attaches one DialogOpenListener per holder,
 * which reads the holder's current item on click, so rebinding needs no new listener. bind stores
 * the item, looks up the selected value's title through the parallel title list, and dims and
 * disables the row when there is not more than one title.
 */
package com.lorrerel.view.drawinglist;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrerel.ViewIds;
import com.lorrerel.colmex.R;
import com.lorrerel.utils.adapter.ViewTypeDelegateAdapter;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.DrawingListObject;

import java.util.List;

public final class DrawingListDelegateAdapter implements ViewTypeDelegateAdapter {
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    DrawingListHolder holder = new DrawingListHolder(parent);
    holder.getContainer().setOnClickListener(new DialogOpenListener(holder));
    return holder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
    ((DrawingListDelegateAdapter.DrawingListHolder)holder).bind((DrawingListObject)item);
  }

  /**
   * Payloads are ignored, so a partial update rebinds the whole row.
   */
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item, List<Object> payloads) {
    ((DrawingListDelegateAdapter.DrawingListHolder)holder).bind((DrawingListObject)item);
  }

  public final class DrawingListHolder extends RecyclerView.ViewHolder {
    private final ConstraintLayout container;
    private final TextView txtTitle;
    private final TextView listValue;
    // Assigned by bind()
    public DrawingListObject<Object> item;

    public final ConstraintLayout getContainer() {
      return this.container;
    }

    public final TextView getListValue() {
      return this.listValue;
    }

    public final DrawingListObject<Object> getItem() {
      return this.item;
    }

    public final void bind(DrawingListObject<Object> item)
    {
      // Stored first so the click listener's lambdas read this item.
      this.item = item;
      this.txtTitle.setText(item.getName());
      List valueList = (List)item.getItemList().invoke();
      Object selectedValue = item.getItemSelected().invoke();
      // The title is set only when the selected value is among the values; otherwise the value
      // text is cleared.
      if (valueList.contains(selectedValue)) {
        // The title is taken at the value's index: values [1, 5, 10] with titles ["1", "5", "10"]
        // and selected 5 give index 1 and text "5"; the title list must be at least as long as
        // that index.
        this.listValue.setText((CharSequence)((List)item.getItemTitleList().invoke()).get(valueList.indexOf(selectedValue)));
      } else {
        this.listValue.setText("");
      }
      // With a single option there is nothing to choose, so the row is dimmed and disabled
      boolean enabled = ((List)item.getItemTitleList().invoke()).size() > 1;
      // An empty title list also falls below the threshold, so it disables the row too.
      if (enabled) {
        this.txtTitle.setAlpha(1.0F);
        this.listValue.setAlpha(1.0F);
        this.container.setClickable(true);
        this.container.setEnabled(true);
      } else
      {
        this.txtTitle.setAlpha(0.5F);
        this.listValue.setAlpha(0.5F);
        this.container.setClickable(false);
        this.container.setEnabled(false);
      }
    }

    public DrawingListHolder(ViewGroup parent)
    {
      // attachToRoot is false because RecyclerView adds the row to its parent itself.
      super(LayoutInflater.from(parent.getContext()).inflate(R.layout.element_drawing_list, parent, false));
      this.txtTitle = (TextView)this.itemView.findViewById(ViewIds.Id.txtTitle);
      this.listValue = (TextView)this.itemView.findViewById(ViewIds.Id.listValue);
      this.container = (ConstraintLayout)this.itemView.findViewById(ViewIds.Id.container);
    }
  }
}
