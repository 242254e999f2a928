/*
 * Checks several custom views under Robolectric. ViewBinderHelper remembers the open or closed
 * state of swipe rows by item key and can keep only one row open. DialogInputText enables OK only
 * while its validator accepts the text. DialogChoiceItem checks the current value and reports the
 * picked value and title. CustomBadget handles its text colour attribute, its counts and its
 * visibility, and InstrumentGroupView takes quiet selections without reporting them. Dialogs are
 * found through ShadowDialog, and the main looper is idled before callbacks are checked.
 */
package com.lorrerel.view.customViews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lorrerel.colmex.R;
import com.lorrerel.utils.enums.EWLInstrumentType;
import com.lorrerel.view.customViews.closequantity.DialogChoiceItem;
import com.lorrerel.view.customViews.closequantity.DialogInputText;
import com.lorrerel.view.customViews.swipeLayout.SwipeRevealLayout;
import com.lorrerel.view.customViews.swipeLayout.ViewBinderHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogAndSwipeRulesTest {

    private static SwipeRevealLayout row(Activity activity) {
        // A row holds two children, 100 and 300 pixels wide.
        SwipeRevealLayout layout = new SwipeRevealLayout(activity);
        layout.addView(new View(activity), new FrameLayout.LayoutParams(100, 40));
        layout.addView(new View(activity), new FrameLayout.LayoutParams(300, 40));
        // The row is measured and laid out at 300 by 40, so its children have real bounds before
        // open() is called on it.
        layout.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 300, 40);
        return layout;
    }

    @Test
    public void openOnlyOneClosesTheOtherRowsAndARecycledRowKeepsItsItemsState() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewBinderHelper helper = new ViewBinderHelper();
        // With only one row allowed open, opening one bound row closes the other.
        helper.setOpenOnlyOne(true);
        SwipeRevealLayout first = row(activity);
        SwipeRevealLayout second = row(activity);
        helper.bind(first, "a");
        // The helper tracks rows by the string key they are bound with, not by the view object.
        helper.bind(second, "b");

        second.open(false);
        first.open(false);
        assertTrue(first.isOpened());
        // second was opened first, and opening first closed it.
        assertFalse(second.isOpened());

        // the row of "a" is recycled for "b" (closed) and back for "a" (open)
        helper.bind(first, "b");
        // Rebinding the view to "b" shows b's stored state, which is closed, because the state
        // follows the key.
        assertFalse(first.isOpened());
        helper.bind(first, "a");
        // Binding back to "a" brings back its open state.
        assertTrue(first.isOpened());
    }

    @Test
    public void inputTextOffersOkOnlyWhileTheValidatorAcceptsAndHandsTheTextOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> entered = new ArrayList<>();
        DialogInputText dialog = new DialogInputText(d -> {
            d.setTitle(it -> "Name");
            d.setDefaultValue(it -> "");
            // The validator trims the text, so text made only of spaces is refused just like empty
            // text.
            d.setValidator(text -> !text.trim().isEmpty());
            d.setOnOk(text -> {
                entered.add(text);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
        dialog.showDialog(new WeakReference<>(activity));
        AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = findEditText(shown.getWindow().getDecorView());
        // The default value is empty, which the validator refuses, so OK starts disabled.
        assertFalse(shown.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());

        input.setText("Main");
        // Changing the text re-runs the validator, and "Main" enables OK.
        assertTrue(shown.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
        shown.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Callbacks posted to the main looper run only once it is idled, so entered is checked
        // after that.
        shadowOf(Looper.getMainLooper()).idle();
        // The text is handed on as typed, not trimmed.
        assertEquals(List.of("Main"), entered);
    }

    @Test
    public void choiceItemMarksTheCurrentValueAndReportsThePickedValueAndTitle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object> picked = new ArrayList<>();
        DialogChoiceItem<Integer> dialog = new DialogChoiceItem<>(d -> {
            d.itemTitles(it -> List.of("Day", "Week", "Month"));
            // Titles and values are matched by position: "Day" is 1, "Week" is 7 and "Month" is
            // 30.
            d.itemValues(it -> List.of(1, 7, 30));
            d.selectedValue(it -> 7);
            d.onValueChosen(value -> {
                picked.add(value);
                return Unit.INSTANCE;
            });
            d.onTitleChosen(title -> {
                picked.add(title);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
        dialog.showDialog(new WeakReference<>(activity));
        AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
        // The selected value 7 sits at index 1, so that row is checked.
        assertEquals(1, shown.getListView().getCheckedItemPosition());

        // Clicking position 2 picks the value 30 and the title "Month".
        shown.getListView().performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        // The value is reported before the title, and the list records that order.
        assertEquals(List.of(30, "Month"), picked);
        // Picking an item closes the dialog.
        assertFalse(dialog.isShowing());
    }

    private static Context themed() {
        // Each call starts a new activity and wraps it with AppTheme, so the views get the app's
        // theme attributes.
        return new ContextThemeWrapper(Robolectric.buildActivity(Activity.class).setup().get(), R.style.AppTheme);
    }

    /** A layout that gives the badge a colour resource for its text gets that colour. */
    @Test
    public void aBadgesTextColorAttributeGivesItsColour() {
        Context context = themed();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.badget_defaultTextColor, "@color/trading_ideas_life_time").build();
        CustomBadget badge = new CustomBadget(context, attrs);
        badge.setActive(false);
        // While inactive, the badge's text colour is the colour resource the attribute named.
        assertEquals(context.getColor(R.color.trading_ideas_life_time), badge.getCurrentTextColor());
    }

    /** After the 'more' state a count shows as a number without the more icon, and a zero count is the badge's count. */
    @Test
    public void aBadgeShowsTheCountThatFollowsTheMoreStateAndKeepsAZeroCount() {
        CustomBadget badge = new CustomBadget(themed());
        badge.setCount(5);
        // The javadoc above calls this value the 'more' state.
        badge.setCount(Integer.MAX_VALUE);
        badge.setCount(5);
        assertEquals("5", badge.getText().toString());
        // getCompoundDrawables returns left, top, right and bottom, so index 2 is the right-hand
        // more icon, which must be gone once a plain count shows.
        assertNull(badge.getCompoundDrawables()[2]);

        badge.setCount(0);
        assertEquals(0, badge.getCount());
        // A zero count is kept as the badge's count, and the badge is hidden.
        assertEquals(View.GONE, badge.getVisibility());
        badge.setCount(5);
        assertEquals(5, badge.getCount());
        // A new count after zero shows the badge again.
        assertEquals(View.VISIBLE, badge.getVisibility());
    }

    /** A quiet selection of the group already shown leaves the user's later tab picks reported. */
    @Test
    public void anInstrumentGroupSelectedAgainQuietlyStillReportsTheUsersPicks() {
        InstrumentGroupView groups = new InstrumentGroupView(themed());
        groups.addInstrumentType(EWLInstrumentType.ALL, 0);
        // Tab index 0 is ALL and tab index 1 is FOREX.
        groups.addInstrumentType(EWLInstrumentType.FOREX, 0);
        List<EWLInstrumentType> picked = new ArrayList<>();
        groups.setOnInstrumentGroupListener(picked::add);
        groups.setSelectInstrumentGroup(EWLInstrumentType.ALL, false);
        groups.setSelectInstrumentGroup(EWLInstrumentType.ALL, false);
        // Neither quiet selection of ALL reaches the listener, including the second one made while
        // ALL is already selected.
        assertTrue(picked.isEmpty());

        groups.getTabAt(1).select();
        // A tab picked by the user after the quiet selections is still reported, once.
        assertEquals(List.of(EWLInstrumentType.FOREX), picked);
    }

    /**
     * Searches the view tree depth first and returns the first EditText it finds, or null when
     * there is none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
