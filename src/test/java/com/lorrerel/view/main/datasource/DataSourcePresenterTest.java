/*
 * Checks DataSourcePresenter against the repository data cache shared through ServerApi.INSTANCE.
 * Helpers put symbols on instrument 10 and a product whose one instrument filter covers them, and
 * each change builds a presenter whose view is a proxy that logs its calls. Availability follows
 * the filter's data source flag and whether the symbol is in the cache. The open action follows
 * whether the symbol names a data source symbol. The cache is cleared after each test.
 */
package com.lorrerel.view.main.datasource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import com.lorrerel.core.managers.events.EventBus;
import com.lorrerel.core.processors.QuoteInfoMaker;
import com.lorrerel.profinanceapi.events2.InstrumentUpdateEvent;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.boxes.DataCache;
import com.lorrerel.profinanceapi.models.enums.ProductBasisType;
import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.models.records.Instrument;
import com.lorrerel.profinanceapi.models.records.Product;
import com.lorrerel.profinanceapi.models.records.ProductFilter;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.profinanceapi.pfix.messages.RouteMessage;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The data source panel shows for a symbol that a product's data source filter covers, and may be
 * opened only when the symbol's instrument names a data source symbol.
 */
@RunWith(RobolectricTestRunner.class)
public class DataSourcePresenterTest {
    private final DataCache cache = ServerApi.INSTANCE.getRepositoryManager().getDataCache();
    /**
     * Log of view calls, each written as the method name plus its argument array, such as
     * "setOpenAvailable[true]". Each changeTo refills it.
     */
    private final List<String> calls = new ArrayList<>();

    @After
    public void tearDown() {
        cache.clear();
    }

    private SymbolID symbol(long tradableId, boolean namesDataSource) {
        SymbolID id = new SymbolID(1, tradableId);
        Instrument instrument = new Instrument();
        instrument.setInstrumentId(10);
        SymbolInfo symbol = new SymbolInfo(new RouteMessage(), instrument, id);
        // The data source symbol keeps the tradable id but takes 2 as its first SymbolID argument.
        // Without the flag, the symbol names none.
        if (namesDataSource) symbol.setDataSourceSymbolID(new SymbolID(2, tradableId));
        cache.getSymbols().put(id, symbol);
        return id;
    }

    private void product(boolean isDataSource) {
        Product product = new Product(1);
        // One INSTRUMENT filter over id 10, the instrument of every symbol here, so the filter's
        // flag alone decides availability. Storing under key 1 replaces the previous product.
        product.setFilters(Collections.singletonList(new ProductFilter(ProductBasisType.INSTRUMENT, new int[]{10}, new int[0], isDataSource, new String[0])));
        cache.getProducts().put(1, product);
    }

    private List<String> changeTo(SymbolID id) {
        calls.clear();
        DataSourcePresenter presenter = new DataSourcePresenter(new QuoteInfoMaker(RuntimeEnvironment.getApplication()));
        presenter.attachView((DataSourceView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{DataSourceView.class},
                (proxy, method, args) -> {
                    calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                    return null;
                }));
        presenter.onChangeSymbol(id);
        return calls;
    }

    @Test
    public void panelFollowsDataSourceProductsAndOpensOnlyWithADataSourceSymbol() {
        SymbolID withSource = symbol(5L, true);
        SymbolID withoutSource = symbol(6L, false);

        product(false);
        assertFalse(DataSourcePresenter.companion.isDataSourcePanelAvailable(withSource));
        // With a filter that is not a data source, the panel is only hidden and the view gets no
        // other call.
        assertEquals(Collections.singletonList("hideDataSourcePanel"), changeTo(withSource));

        product(true);
        assertTrue(DataSourcePresenter.companion.isDataSourcePanelAvailable(withSource));
        // Symbol (1, 7) was never put in the cache, so it is unavailable even with a data source
        // product.
        assertFalse(DataSourcePresenter.companion.isDataSourcePanelAvailable(new SymbolID(1, 7L))); // unknown symbol
        assertTrue(changeTo(withSource).contains("showDataSourcePanel"));
        assertTrue(calls.contains("setOpenAvailable[true]"));
        // This symbol's instrument is still covered by the filter, but with no data source symbol
        // its open action is off.
        assertTrue(changeTo(withoutSource).contains("setOpenAvailable[false]"));
    }

    @Test
    public void anOpenPanelFollowsTheInstrumentsNewDataSourceSymbol() {
        SymbolID id = symbol(5L, true);
        product(true);
        DataSourcePresenter presenter = new DataSourcePresenter(new QuoteInfoMaker(RuntimeEnvironment.getApplication()));
        presenter.attachView((DataSourceView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{DataSourceView.class},
                (proxy, method, args) -> null));
        presenter.onChangeSymbol(id);
        // The panel is opened before the update, so the presenter has a data source symbol to
        // follow.
        presenter.pressOpen();
        SymbolInfo symbol = cache.getSymbols().get(id);
        // Only the cached symbol's data source id changes. Posting the instrument update makes the
        // presenter pick up the new id.
        symbol.setDataSourceSymbolID(new SymbolID(2, 9L));
        EventBus.post(new InstrumentUpdateEvent(symbol.getInstrument()));
        // Runs the main looper's queued work, so the posted event is handled before the check.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new SymbolID(2, 9L), DataSourcePresenter.getDataSourceSymbolIdOf(presenter));
        // Drops the presenter's subscriptions, so it stops listening in later tests.
        presenter.disposeSubscriptions();
    }
}
