/*
 * Builds DefaultSettings against the repository's shared set of product-type codes. It reads back
 * two list items: time in force, and product type. Picking an index in an item writes the matching
 * value into AppSession and changes its selected name. The product-type item is part of the
 * settings list only when the codes hold more than code 0. Each test fills the set before building
 * the settings.
 */
package com.lorrerel.view.main.alerts2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorrerel.core.dynobject.DynamicObject;
import com.lorrerel.core.managers.session.AppSession;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.enums.ProductType;

import java.util.Arrays;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The default order settings list their codes by name and store the picked code. */
@RunWith(RobolectricTestRunner.class)
public class DefaultSettingsTest {

    /** The session's product types outlive a test: each test leaves none. */
    @After
    public void tearDown() {
        ServerApi.Companion.getRepositoryManager().getProductTypes().clear();
    }

    @Test
    public void pickedTimeInForceAndProductTypeAreStoredAndShownByName() {
        Set<Integer> codes = ServerApi.Companion.getRepositoryManager().getProductTypes();
        // The codes go in before DefaultSettings is built; product types 1 and 2 are listed as
        // Intraday and Delivery.
        codes.add(1);
        codes.add(2);
        DefaultSettings settings = new DefaultSettings(RuntimeEnvironment.getApplication());

        DynamicObject.ListObject tif = DefaultSettings.getTifItem(settings);
        assertEquals(Arrays.asList("Day", "GTC", "IOC", "FOK", "GTD", "At the close"), tif.getNames().invoke());
        // Index 4 of the names is GTD, and the session keeps 4 as its time in force.
        tif.select(4);
        assertEquals(4, AppSession.INSTANCE.getTif());
        assertEquals("GTD", tif.getSelectedName());

        DynamicObject.ListObject productType = DefaultSettings.getProductTypeItem(settings);
        assertTrue(settings.getSettingsList().contains(productType));
        assertEquals(Arrays.asList("Intraday", "Delivery"), productType.getNames().invoke());
        // Index 1 picks Delivery, and the session keeps the enum value, not the index.
        productType.select(1);
        assertEquals(ProductType.DELIVERY, AppSession.INSTANCE.getProductType());
        assertEquals("Delivery", productType.getSelectedName());
    }

    @Test
    public void productTypeIsHiddenWhenGeneralIsTheOnlyOne() {
        Set<Integer> codes = ServerApi.Companion.getRepositoryManager().getProductTypes();
        // Cleared first, so code 0 is the only one, whatever an earlier test left.
        codes.clear();
        codes.add(0);
        DefaultSettings settings = new DefaultSettings(RuntimeEnvironment.getApplication());
        assertFalse(settings.getSettingsList().contains(DefaultSettings.getProductTypeItem(settings)));
    }
}
