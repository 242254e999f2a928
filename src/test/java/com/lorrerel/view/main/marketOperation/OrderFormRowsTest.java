/*
 * Drives MarketOperationFullRvAdapter over DynamicObject rows without a RecyclerView. Each row's
 * holder is created, bound and added to a plain FrameLayout, and then its views are clicked or
 * edited. The rows' callbacks write into captured one-element arrays and a list, which the tests
 * read to see what the adapter reported. The second test rebinds one holder after its visibility
 * supplier changes.
 */
package com.lorrerel.view.main.marketOperation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrerel.colmex.R;
import com.lorrerel.core.dynobject.DynamicObject;
import com.lorrerel.utils.enums.MarketOperationSide;
import com.lorrerel.utils.filters.InputFilterNumber;
import com.lorrerel.view.main.marketOperation.marketOperationFull.MarketOperationFullRvAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The order entry form's rows as its adapter draws them: side, quantity and the send button. */
@RunWith(RobolectricTestRunner.class)
public class OrderFormRowsTest {
    /**
     * Ids the test assigns to the quantity and send views so they can be found in the bound item
     * views. The limit price row also uses QUANTITY_ID.
     */
    private static final int QUANTITY_ID = 1001;
    private static final int SEND_ID = 1002;

    /**
     * Uses the view type of the position, as a RecyclerView would, and adds the item view to the
     * parent so it sits in a view hierarchy.
     */
    private RecyclerView.ViewHolder bind(MarketOperationFullRvAdapter adapter, FrameLayout parent, int position) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        parent.addView(holder.itemView);
        return holder;
    }

    @Test
    public void aSellMarketOrderIsFilledInAndSent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        // One-element arrays let the lambdas change these values, since Java lambdas can only
        // capture effectively final locals.
        MarketOperationSide[] side = {MarketOperationSide.BUY};
        List<String> quantities = new ArrayList<>();
        int[] sent = {0};

        // The side row reads the current side as an ordinal through its supplier. onChange returns
        // Unit.INSTANCE because it is a Kotlin function type.
        DynamicObject.SliderSideObject sideRow = new DynamicObject.SliderSideObject(R.id.id_market_operation_side, () -> side[0].ordinal());
        sideRow.setOnChange(picked -> {
            side[0] = picked;
            return Unit.INSTANCE;
        });
        DynamicObject.InputQuantityObject quantityRow = new DynamicObject.InputQuantityObject("Quantity", QUANTITY_ID,
                () -> "1", null, () -> new InputFilter[0], () -> false, 0, null, null);
        quantityRow.setOnChange(text -> {
            quantities.add(text);
            return Unit.INSTANCE;
        });
        DynamicObject.ButtonObject sendRow = new DynamicObject.ButtonObject("", () -> "Send sell order", SEND_ID);
        sendRow.setOnClick(() -> {
            sent[0]++;
            return Unit.INSTANCE;
        });
        MarketOperationFullRvAdapter adapter = new MarketOperationFullRvAdapter(Arrays.asList(sideRow, quantityRow, sendRow));

        RecyclerView.ViewHolder sideHolder = bind(adapter, parent, 0);
        Button sell = sideHolder.itemView.findViewById(R.id.btnSell);
        // BUY is the starting side, so Sell is unselected until it is clicked. The click both
        // reports SELL and selects the button.
        assertFalse(sell.isSelected());
        sell.performClick();
        assertEquals(MarketOperationSide.SELL, side[0]);
        assertTrue(sell.isSelected());

        RecyclerView.ViewHolder quantityHolder = bind(adapter, parent, 1);
        EditText quantity = quantityHolder.itemView.findViewById(QUANTITY_ID);
        assertEquals("1", quantity.getText().toString());
        // Binding puts in the supplied "1" without calling onChange.
        assertTrue("binding reports nothing", quantities.isEmpty());
        // The edit is made on the focused field, as typing would be, and it is reported exactly
        // once.
        quantity.requestFocus();
        quantity.setText("25");
        assertEquals(Arrays.asList("25"), quantities);

        RecyclerView.ViewHolder sendHolder = bind(adapter, parent, 2);
        Button send = sendHolder.itemView.findViewById(SEND_ID);
        assertEquals("Send sell order", send.getText().toString());
        send.performClick();
        assertEquals(1, sent[0]);
    }

    @Test
    public void aHiddenRowTakesNoRoomAndARebindFindsItsFieldAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        boolean[] shown = {false};
        DynamicObject.InputObject price = new DynamicObject.InputObject("Limit price", QUANTITY_ID, () -> "10.5", null,
                () -> new InputFilter[]{new InputFilterNumber(true, false, 0.0, 1e9, 2)});
        price.setVisible(() -> shown[0]);
        MarketOperationFullRvAdapter adapter = new MarketOperationFullRvAdapter(Arrays.asList(price));
        RecyclerView.ViewHolder holder = bind(adapter, parent, 0);
        // While the supplier returns false, the row is GONE with a height of 0, so it takes no
        // room.
        assertEquals(View.GONE, holder.itemView.getVisibility());
        assertEquals(0, holder.itemView.getLayoutParams().height);

        shown[0] = true;
        // Rebinding the same holder reruns the supplier, shows the row, and finds the field again
        // under QUANTITY_ID.
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, holder.itemView.getVisibility());
        assertEquals("10.5", ((EditText) holder.itemView.findViewById(QUANTITY_ID)).getText().toString());
    }
}
