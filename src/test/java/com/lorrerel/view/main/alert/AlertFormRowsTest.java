/*
 * Drives the create-alert adapter by hand, with no RecyclerView. Each row is built and bound at
 * its own position, the way the adapter would be asked to for a list, and then read through its
 * views. The notify row checks the shown picks and the checkbox. The message row checks the hidden
 * title, and that typing reaches the message object's change callback.
 */
package com.lorrerel.view.main.alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.InputFilter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrerel.colmex.R;
import com.lorrerel.core.dynobject.DynamicObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The create-alert form's rows as its adapter draws them: how to notify, and the alert's message. */
@RunWith(RobolectricTestRunner.class)
public class AlertFormRowsTest {
    /**
     * The adapter gives the message field this id, so the lookup by it below finds the EditText.
     * It differs from the notify row's 2000.
     */
    private static final int MESSAGE_ID = 2001;

    @Test
    public void theNotifyChoicesShowWhatIsPickedAndTheTypedMessageReachesTheForm() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        // The picked codes come in as sound then push, the reverse of the list's order, and
        // E-mail's code is not picked.
        DynamicObject.ListWithCheckObject<String> notify = new DynamicObject.ListWithCheckObject<>("Notify",
                () -> Arrays.asList("Push", "E-mail", "Sound"), () -> Arrays.asList("push", "mail", "sound"),
                () -> Arrays.asList("sound", "push"), 2000);
        List<String> messages = new ArrayList<>();
        // A 10-character length filter is handed to the field, so its change callback only ever
        // sees text cut to ten characters.
        DynamicObject.MessageObject message = new DynamicObject.MessageObject(MESSAGE_ID, () -> "", null, 3, null,
                () -> new InputFilter[]{new InputFilter.LengthFilter(10)});
        message.setOnChange(text -> {
            messages.add(text);
            return Unit.INSTANCE;
        });
        CreateAlertRvAdapter adapter = new CreateAlertRvAdapter(Arrays.asList(notify, message));

        RecyclerView.ViewHolder notifyRow = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(notifyRow, 0);
        // The picks are named in the list's own order, not the order they were picked in, and the
        // unpicked E-mail is left out.
        assertEquals("Push, Sound", ((TextView) notifyRow.itemView.findViewById(R.id.txtValue)).getText().toString());
        assertTrue(((CheckBox) notifyRow.itemView.findViewById(R.id.chkValue)).isChecked());

        RecyclerView.ViewHolder messageRow = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1));
        adapter.onBindViewHolder(messageRow, 1);
        // The row is put into the activity's content before its field is focused, so the field
        // sits in a window.
        parent.addView(messageRow.itemView);
        assertEquals(View.GONE, messageRow.itemView.findViewById(R.id.txtTitle).getVisibility());
        EditText field = messageRow.itemView.findViewById(MESSAGE_ID);
        field.requestFocus();
        field.setText("Price is up again");
        // "Price is up again" cut to ten characters is "Price is u". The single entry also shows
        // that one setText gives exactly one callback, with the text already cut.
        assertEquals("the form's filter cuts the message", Arrays.asList("Price is u"), messages);
    }
}
