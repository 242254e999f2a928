/*
 * Three tabs share one RecyclerView, and each tab switch installs a new adapter on it. Every
 * presenter is resolved through get(), which opens the named scope. The main presenter handles tab
 * presses and the period button. The catalogue, active and requests presenters attach to this
 * fragment when the view is created and detach in onDestroy, before the scope is closed. The tab
 * field records which tab is shown; it labels the row buttons and decides which category is
 * requested again whenever a product update or status event arrives.
 */
package com.lorrerel.view.main.products;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.events.EventBus;
import com.lorrerel.core.models.data.SliderBoxElement;
import com.lorrerel.mvp.BaseMvpFragment;
import com.lorrerel.profinanceapi.events2.ProductStatusEvent;
import com.lorrerel.profinanceapi.events2.ProductUpdateEvent;
import com.lorrerel.utils.enums.ESelectPeriod;
import com.lorrerel.view.customViews.sliderBox.SliderBox;
import com.lorrerel.view.main.marketOperation.MarketOperationScope;
import com.lorrerel.view.main.products.catalogue.ProductsCataloguePresenter;
import com.lorrerel.view.main.products.entitlement.ProductsActivePresenter;
import com.lorrerel.view.main.reconnect.ProductsRequestsPresenter;

import java.util.Arrays;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

/**
 * The products screen: its tabs (the catalogue, the active products, the requests' history of a
 * period) over one list; a product's row is priced by the account's subscriber status, its button
 * subscribes (catalogue) or unsubscribes (active). Its presenters live in the PRODUCTS scope while
 * the screen is open; the rows follow the server's answers about the products.
 */
public final class ProductsFragment extends BaseMvpFragment<ProductsView, ProductsPresenter> implements ProductsView, ProductsNavigationView {
    private static final String SCOPE = "PRODUCTS";
    /**
     * Cleared in onDestroyView and refilled in onViewCreated, so the event subscription lasts only
     * as long as the view.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /** The tab shown: 0 catalogue, 1 active, 2 history. */
    private int tab;

    public static ProductsFragment newInstance() {
        return new ProductsFragment();
    }

    /**
     * Every lookup goes through openScope with the same scope name.
     */
    @SuppressWarnings("unchecked")
    private <T> T get(Class<T> type) {
        return (T) MarketOperationScope.openScope(this, SCOPE).get(Reflection.getOrCreateKotlinClass(type), null, null);
    }

    @Override
    protected ProductsPresenter getPresenter() {
        return get(ProductsPresenter.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_products, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.menu_title_products);
        get(ProductsCataloguePresenter.class).attachView(this);
        get(ProductsActivePresenter.class).attachView(this);
        get(ProductsRequestsPresenter.class).attachView(this);
        list().setLayoutManager(new LinearLayoutManager(getContext()));
        // one row layout for both categories: its button says what it does in the tab shown
        list().addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View row) {
                Button action = row.findViewById(R.id.btnAction);
                // tab is read when each row attaches, so rows shown after a switch to tab 1 say
                // unsubscribe. Rows without a btnAction view are skipped.
                if (action != null) action.setText(tab == 1 ? R.string.fragment_entitlement_unsubscribe : R.string.fragment_entitlement_subscribe);
            }

            @Override
            public void onChildViewDetachedFromWindow(View row) {
            }
        });
        tabs().setItems(Arrays.asList(new SliderBoxElement(getString(R.string.products_tab_catalogue), R.id.productsCatalogueTab),
                new SliderBoxElement(getString(R.string.products_tab_active), R.id.productsActiveTab),
                new SliderBoxElement(getString(R.string.products_tab_history), R.id.productsHistoryTab)));
        tabs().setOnSelectListener(position -> getPresenter().pressProductCategory(position));
        view.findViewById(R.id.btnProductsPeriod).setOnClickListener(v -> getPresenter().pressCalendar());
        // Either event type, observed on the main thread, requests the current tab again; for
        // example, with tab 2 it calls pressProductCategory(2).
        disposables.add(Observable.merge(EventBus.listen(ProductUpdateEvent.class), EventBus.listen(ProductStatusEvent.class))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(event -> getPresenter().pressProductCategory(tab)));
        // tab is a field of the fragment instance, so it outlives view re-creation. A returning
        // view reopens tab 1 when that was shown; otherwise, history included, it opens the
        // catalogue.
        if (tab == 1) openSecondSection();
        else openFirstSection();
    }

    @Override
    public void onDestroyView() {
        // clear() rather than dispose() leaves the container usable for the next view's
        // subscription.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        get(ProductsCataloguePresenter.class).detachView();
        get(ProductsActivePresenter.class).detachView();
        get(ProductsRequestsPresenter.class).detachView();
        // The detachView calls above resolve presenters through get(), so they must run before the
        // scope is closed.
        MarketOperationScope.closeScope(this, SCOPE);
    }

    private SliderBox tabs() {
        return requireView().findViewById(R.id.productsTabs);
    }

    private RecyclerView list() {
        return requireView().findViewById(R.id.productsList);
    }

    private void showTab(int position) {
        tab = position;
        // The period button appears only for the history tab (2).
        requireView().findViewById(R.id.btnProductsPeriod).setVisibility(position == 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showFirstCategory() {
        showTab(0);
        ProductsCataloguePresenter catalogue = get(ProductsCataloguePresenter.class);
        // Catalogue rows request the product's documents, while active rows (below) unsubscribe;
        // both use the same row layout.
        list().setAdapter(new ProductItemsRvAdapter(catalogue.getItems(), R.layout.element_product, productId -> {
            catalogue.requestDocuments(productId);
            return Unit.INSTANCE;
        }));
    }

    @Override
    public void showSecondCategory() {
        showTab(1);
        ProductsActivePresenter active = get(ProductsActivePresenter.class);
        list().setAdapter(new ProductItemsRvAdapter(active.getItems(), R.layout.element_product, productId -> {
            active.pressUnsubscribe(productId);
            return Unit.INSTANCE;
        }));
    }

    @Override
    public void showHistory(ESelectPeriod period) {
        showTab(2);
        // showTab(2) must come first, because setPeriod returns early unless tab is 2. setPeriod
        // runs before load, so the list first shows whatever requests the presenter already holds.
        setPeriod(period);
        get(ProductsRequestsPresenter.class).load(period);
    }

    /** The period's requests came (or are asked for): the history shows them under the period's name. */
    @Override
    public void setPeriod(ESelectPeriod dateRange) {
        // Calls that arrive after the view is gone, or while another tab is shown, are ignored, so
        // a late history result cannot replace the catalogue or active adapter.
        if (getView() == null || tab != 2) return;
        ((Button) requireView().findViewById(R.id.btnProductsPeriod)).setText(dateRange.getResourceID());
        ProductsRequestsPresenter requests = get(ProductsRequestsPresenter.class);
        list().setAdapter(new ProductRequestsRvAdapter(requests.getRequests(), productId -> {
            requests.cancel(productId);
            return Unit.INSTANCE;
        }));
    }

    @Override
    public void openFirstSection() {
        tabs().setSelected(0);
        // Selects the tab on the slider and also asks the presenter for that category, since the
        // two are separate calls.
        getPresenter().pressProductCategory(0);
    }

    @Override
    public void openSecondSection() {
        tabs().setSelected(1);
        getPresenter().pressProductCategory(1);
    }
}
