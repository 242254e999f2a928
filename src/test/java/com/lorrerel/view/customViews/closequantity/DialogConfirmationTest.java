/*
 * Checks DialogConfirmation's ask-again setting under the key DIALOG_CONFIRMATION_RE_VALIDATION. A
 * helper builds a dialog with that key whose OK callback counts into a shared array. Ticking the
 * checkbox before OK makes a later dialog with the same key run OK at once without showing.
 * Pressing OK without the tick leaves later dialogs asking again.
 */
package com.lorrerel.view.customViews.closequantity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.CheckBox;

import com.lorrerel.ViewIds;
import com.lorrerel.utils.enums.DialogConfirmationType;

import java.lang.ref.WeakReference;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogConfirmationTest {

    private static DialogConfirmation confirmation(int[] oks) {
        // The configuration lambda sets the key and the OK callback. Each dialog is built fresh,
        // so any "don't ask again" choice must come from outside the dialog object.
        return new DialogConfirmation(d -> {
            d.setAskAgainKey(it -> DialogConfirmationType.DIALOG_CONFIRMATION_RE_VALIDATION);
            d.setOnOk(() -> { oks[0]++; return Unit.INSTANCE; });
            return Unit.INSTANCE;
        });
    }

    @Test
    public void dontAskAgainConfirmsLaterDialogsWithoutShowingThem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] oks = {0};
        confirmation(oks).showDialog(new WeakReference<>(activity));
        Dialog shown = ShadowDialog.getLatestDialog();
        ((CheckBox) shown.findViewById(ViewIds.Id.chkValue)).setChecked(true);
        shown.findViewById(ViewIds.Id.btnOk).performClick();
        // The OK callback is posted, so the main looper is idled before the count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, oks[0]);

        // Resetting clears the latest dialog, so the null check below can only refer to the second
        // call.
        ShadowDialog.reset();
        confirmation(oks).showDialog(new WeakReference<>(activity));
        // The second call ran OK on its own, bringing the count to 2, and showed no dialog.
        assertEquals(2, oks[0]);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void unansweredDialogAsksEachTime() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] oks = {0};
        confirmation(oks).showDialog(new WeakReference<>(activity));
        Dialog shown = ShadowDialog.getLatestDialog();
        // OK is pressed without ticking the checkbox.
        shown.findViewById(ViewIds.Id.btnOk).performClick();
        ShadowDialog.reset();
        confirmation(oks).showDialog(new WeakReference<>(activity));
        // The count of one shows the second call waited for an answer instead of confirming on its
        // own.
        assertEquals(1, oks[0]);
        // The second dialog is on screen again.
        assertEquals(true, ShadowDialog.getLatestDialog().isShowing());
    }
}
