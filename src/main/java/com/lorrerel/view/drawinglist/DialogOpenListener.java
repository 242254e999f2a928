/*
 * Turns a click on a drawing list row into a choice dialog built through DialogManager.
 * ChoiceItemConfig receives the DialogChoiceItem and wires five nested lambdas into it: three
 * suppliers for the selected value, the titles and the values, and two callbacks for the chosen
 * value and the chosen title. Every lambda reads the row's item through the holder at the moment
 * it runs, not when the listener is built, so a holder reused for another item still feeds the
 * dialog with its currently bound data.
 */
package com.lorrerel.view.drawinglist;

import android.view.View;

import com.lorrerel.core.cache.DialogManager;
import com.lorrerel.view.customViews.closequantity.DialogChoiceItem;
import com.lorrerel.view.customViews.closequantity.IDialog;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Opens a choice dialog for the setting shown in a drawing list row.
 */
final class DialogOpenListener
  implements View.OnClickListener
{
  /**
   * The row whose bound item supplies the dialog's data; the holder is kept rather than the item
   * because bind replaces the item when the row is reused.
   */
  final DrawingListDelegateAdapter.DrawingListHolder holder;

  DialogOpenListener(DrawingListDelegateAdapter.DrawingListHolder holder)
  {
    this.holder = holder;
  }

  @Override
  public final void onClick(View it) {
    // A new ChoiceItemConfig is made on each click, so no dialog configuration carries over
    // between clicks.
    DialogManager.INSTANCE.createChoiceItem(new ChoiceItemConfig());
  }

  final class ChoiceItemConfig extends Lambda implements Function1 {
    ChoiceItemConfig() {
        super(1);
    }

    public final void accept(DialogChoiceItem<Object> receiver) {
        receiver.selectedValue(new SelectedValueProvider());
        receiver.itemTitles(new ItemTitlesProvider());
        receiver.itemValues(new ItemListProvider());
        receiver.onValueChosen(new OnChangeHandler());
        receiver.onTitleChosen(new ValueTextUpdater());
    }

    @Override
    public Object invoke(Object obj) {
        // Raw cast from the untyped Function1 argument; Unit.INSTANCE is returned as Kotlin
        // expects from a function with no result.
        accept((DialogChoiceItem) obj);
        return Unit.INSTANCE;
    }

    // Shows the chosen title in the row
    final class ValueTextUpdater extends Lambda implements Function1 {
        ValueTextUpdater() {
            super(1);
        }

        public final void accept(String it) {
            holder.getListValue().setText(it);
        }

        @Override
        public Object invoke(Object obj) {
            accept((String) obj);
            return Unit.INSTANCE;
        }
    }

    // Passes the chosen value on to the drawing setting
    final class OnChangeHandler extends Lambda implements Function1 {
        OnChangeHandler() {
            super(1);
        }

        public final void accept(Object it) {
            holder.getItem().getOnChange().invoke(it);
        }

        @Override
        public Object invoke(Object obj) {
            accept(obj);
            return Unit.INSTANCE;
        }
    }

    final class ItemTitlesProvider extends Lambda implements Function1 {
        ItemTitlesProvider() {
            super(1);
        }

        /**
         * The IDialog receiver is ignored; the titles must line up index by index with the values
         * from ItemListProvider, as bind also relies on.
         */
        public final List<String> accept(IDialog receiver) {
            return (List) holder.getItem().getItemTitleList().invoke();
        }

        @Override
        public Object invoke(Object obj) {
            return accept((IDialog) obj);
        }
    }

    final class ItemListProvider extends Lambda implements Function1 {
        ItemListProvider() {
            super(1);
        }

        public final List<Object> accept(IDialog receiver) {
            return (List) holder.getItem().getItemList().invoke();
        }

        @Override
        public Object invoke(Object obj) {
            return accept((IDialog) obj);
        }
    }

    final class SelectedValueProvider extends Lambda implements Function1 {
        SelectedValueProvider() {
            super(1);
        }

        public final Object accept(IDialog receiver) {
            return holder.getItem().getItemSelected().invoke();
        }

        @Override
        public Object invoke(Object obj) {
            return accept((IDialog) obj);
        }
    }
  }
}
