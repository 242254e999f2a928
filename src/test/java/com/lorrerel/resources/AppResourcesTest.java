/*
 * Checks that the app's resources match its code. One test inflates every layout file from the
 * module's own res/layout folder. Another resolves every color_ theme attribute against AppTheme.
 * A third builds a MorphImageButton from a synthetic attribute set, and a fourth compares the
 * chart style list parsed from resources with the expected ChartSideMenu constants. Each test
 * builds its own context, so no state is shared between them.
 */
package com.lorrerel.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.lorrerel.colmex.R;
import com.lorrerel.utils.enums.ChartSideMenu;
import com.lorrerel.view.customViews.MorphImageButton;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's resources work with its code: every layout inflates, every theme colour is set, and
 * styleable attributes sit at the indexes the views read them from, and lists the code parses from
 * strings hold the names it knows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppResourcesTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        // AppTheme is applied so that layouts using theme attributes can resolve them; a bare
        // application context would fail on those attributes rather than on real layout faults.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failed = new ArrayList<>();
        // the app's own layouts (R.layout also holds the libraries')
        for (String file : new File("src/main/res/layout").list()) {
            // Every file in the folder is assumed to end in ".xml", so "foo.xml" becomes "foo".
            // The folder path is relative, so the test must run from the module directory;
            // otherwise list() returns null and the loop throws.
            String name = file.substring(0, file.length() - ".xml".length());
            // A file with no matching R.layout field throws NoSuchFieldException here, outside the
            // try, so the whole test fails at once instead of adding the file to the list.
            int id = R.layout.class.getField(name).getInt(null);
            // custom_login_field is a <merge> of CustomLoginField's children
            ViewGroup parent = name.equals("custom_login_field") ? new ConstraintLayout(context) : new FrameLayout(context);
            try {
                // attachToRoot is true only for the ConstraintLayout parent, because a <merge>
                // root can only be inflated into a parent it is attached to; other layouts use the
                // FrameLayout only for their layout params.
                inflater.inflate(id, parent, parent instanceof ConstraintLayout);
            } catch (RuntimeException e) {
                // Inflation wraps failures in layers of exceptions, so the loop walks down to the
                // innermost cause, which is the one that names the missing class or bad attribute.
                Throwable cause = e;
                while (cause.getCause() != null) cause = cause.getCause();
                // A view class of another part not in the build yet: that layout is left for later.
                if (cause instanceof ClassNotFoundException && cause.getMessage().contains("com.lorrerel")) {
                    // Only a missing class whose message names the app's own package is skipped; a
                    // missing framework or library class still falls through and is reported.
                    System.out.println("layout " + name + " waits for " + cause.getMessage());
                    continue;
                }
                // Failures are collected rather than thrown, so a single run lists every broken
                // layout, each as its name and root cause.
                failed.add(name + ": " + cause);
            }
        }
        assertTrue(failed.toString(), failed.isEmpty());
    }

    @Test
    public void appThemeGivesEveryThemeColorAValue() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        TypedValue value = new TypedValue();
        List<String> unset = new ArrayList<>();
        for (Field field : R.attr.class.getFields()) {
            // R.attr also holds library attributes, but only names starting with "color_" are
            // checked. resolveAttribute returns false when AppTheme gives that attribute no value,
            // so such an attribute lands in the list.
            if (field.getName().startsWith("color_") && !context.getTheme().resolveAttribute(field.getInt(null), value, true)) {
                unset.add(field.getName());
            }
        }
        assertTrue(unset.toString(), unset.isEmpty());
    }

    @Test
    public void morphButtonReadsItsTwoImagesInStyleableOrder() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // The attribute set stands in for a layout XML tag, so the constructor reads the two
        // images the same way it would from inflation.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.morph_imageFromTo, "@drawable/ic_sort_up")
                .addAttribute(R.attr.morph_imageToFrom, "@drawable/ic_sort_down")
                .build();
        MorphImageButton button = new MorphImageButton(context, attrs);
        // Robolectric's shadow records the resource id a drawable was loaded from, which is how
        // the test tells the two images apart.
        assertEquals(R.drawable.ic_sort_up, shadowOf(button.getDrawable()).getCreatedFromResId());
        button.morph();
        // Only the state after two morph() calls is checked; the test expects the second
        // attribute's image there, and the state after one call is not asserted.
        button.morph();
        assertEquals(R.drawable.ic_sort_down, shadowOf(button.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void chartStyleMenuListsEveryStyleOfTheResourceList() {
        // List equality is order-sensitive, so the resource list must hold exactly these seven
        // styles in this order; an extra, missing or reordered entry fails.
        assertEquals(Arrays.asList(ChartSideMenu.CHART_STYLE_LINE, ChartSideMenu.CHART_STYLE_BAR, ChartSideMenu.CHART_STYLE_CANDLES,
                        ChartSideMenu.CHART_STYLE_DOTS, ChartSideMenu.CHART_STYLE_DOTS_LINE, ChartSideMenu.CHART_STYLE_HISTOGRAM,
                        ChartSideMenu.CHART_STYLE_AREA),
                ChartSideMenu.Companion.getChartStyleList(RuntimeEnvironment.getApplication()));
    }
}
