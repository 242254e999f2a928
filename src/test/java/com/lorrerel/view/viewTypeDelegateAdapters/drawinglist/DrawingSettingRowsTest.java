/*
 * Tests the Fibonacci level row adapter under Robolectric. It creates a row holder and binds it to
 * one level, then types into the row's value field. It then rebinds the same holder to a second
 * level and clicks delete. Its assertions check which level object each step changes and which one
 * the delete callback receives.
 */
package com.lorrerel.view.viewTypeDelegateAdapters.drawinglist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrerel.colmex.R;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.FibonacciLevelProperty;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.fibonacci.FibonacciLevelOptions;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A Fibonacci level row: typed numbers become the level, others keep it, and delete names the level. */
@RunWith(RobolectricTestRunner.class)
public class DrawingSettingRowsTest {

    @Test
    public void typedLevelIsKeptUntilANumberAndDeleteNamesTheLevel() {
        // A set-up Activity supplies the context for the FrameLayout parent the holder is created
        // in.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<FibonacciLevelOptions> deleted = new ArrayList<>();
        // The delete callback records every level it is handed; returning Unit.INSTANCE satisfies
        // the Kotlin function type from Java.
        FibonacciLevelDelegateAdapter adapter = new FibonacciLevelDelegateAdapter(level -> {
            deleted.add(level);
            return Unit.INSTANCE;
        });
        FibonacciLevelOptions level = new FibonacciLevelOptions(61.8);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity));
        adapter.onBindViewHolder(holder, new FibonacciLevelProperty(2, level));
        EditText value = holder.itemView.findViewById(R.id.edtValue);

        // Text that parses as a number is written straight through to the bound level.
        value.setText("78.6");
        assertEquals(78.6, level.getLevel(), 0.0);
        // A lone minus sign is not a number, so the level keeps 78.6.
        value.setText("-");
        assertEquals(78.6, level.getLevel(), 0.0);

        // Binding another level to the row leaves the first one as it is.
        FibonacciLevelOptions other = new FibonacciLevelOptions(100.0);
        adapter.onBindViewHolder(holder, new FibonacciLevelProperty(3, other));
        assertEquals(78.6, level.getLevel(), 0.0);

        // Delete after the rebind must report the level bound last, so the click follows the
        // current binding rather than the first.
        holder.itemView.findViewById(R.id.btnDelete).performClick();
        assertEquals(1, deleted.size());
        assertSame(other, deleted.get(0));
        // Rebinding refills the field with the new level's value; startsWith accepts any
        // formatting after the leading digits.
        assertTrue(value.getText().toString().startsWith("100"));
    }
}
