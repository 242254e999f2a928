/*
 * Checks two settings row adapters by creating and binding their view holders in a started
 * activity. For a DynamicObject.CheckObject, the permission supplier is asked on each click: a
 * refused change unticks the box again and the change callback is skipped, while an allowed one is
 * passed on. For a DynamicObject.ListObject with a single value, the row shows that value's title
 * and is disabled and faded.
 */
package com.lorrerel.view.colorpick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrerel.colmex.R;
import com.lorrerel.core.dynobject.DynamicObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Settings rows: a refused switch springs back, and a choice of one value can't be opened. */
@RunWith(RobolectricTestRunner.class)
public class SettingRowsTest {

    @Test
    public void aRefusedSwitchSpringsBackAndAnAllowedOneIsPassedOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Boolean> changes = new ArrayList<>();
        // A one-element array lets the lambda read a value the test changes later, which a plain
        // local could not do, because lambdas only capture effectively final variables.
        boolean[] allowed = {false};
        // The third argument supplies the shown state, unchecked here, and the fourth is the
        // permission supplier read on each click.
        DynamicObject.CheckObject item = new DynamicObject.CheckObject("Sound", 1, () -> false, () -> allowed[0]);
        item.setOnChange(checked -> {
            changes.add(checked);
            return Unit.INSTANCE;
        });
        SettingCheckDelegateAdapter adapter = new SettingCheckDelegateAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity));
        // The row's views are wired to the item only on bind, so the click handlers below act on
        // this item.
        adapter.onBindViewHolder(holder, item);
        CheckBox check = holder.itemView.findViewById(R.id.chkValue);

        check.performClick();
        assertFalse(check.isChecked());
        // A refused click leaves the box unchecked and never reaches onChange.
        assertTrue(changes.isEmpty());

        allowed[0] = true;
        check.performClick();
        assertTrue(check.isChecked());
        // Once allowed, the click sticks and onChange receives true exactly once; the earlier
        // refused click added nothing.
        assertEquals(Collections.singletonList(true), changes);
    }

    @Test
    public void aListShowsTheChosenNameAndIsDimmedWithOneChoice() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DynamicObject.ListObject<Integer> item = new DynamicObject.ListObject<>("Chart style",
                () -> Collections.singletonList("Candles"), () -> Collections.singletonList(0), () -> 0, () -> null, 2);
        SettingListDelegateAdapter adapter = new SettingListDelegateAdapter(R.layout.element_setting_list);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity));
        adapter.onBindViewHolder(holder, item);

        assertEquals("Candles", ((TextView) holder.itemView.findViewById(R.id.txtValue)).getText().toString());
        assertFalse(holder.itemView.isEnabled());
        // Both the disabled state and the 0.5 alpha are asserted, so the row must be both dimmed
        // and disabled.
        assertEquals(0.5f, holder.itemView.getAlpha(), 0f);
    }
}
