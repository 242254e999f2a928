package com.lorrerel.view.main.products.catalogue;

import com.lorrerel.core.managers.events.EventBus;
import com.lorrerel.core.models.data.ProductItem;
import com.lorrerel.mvp.BaseMvpPresenterImpl;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.events.ProductDocumentsEvent;
import com.lorrerel.profinanceapi.models.records.Product;
import com.lorrerel.profinanceapi.models.records.ProductDocument;
import com.lorrerel.utils.extensions.EnumLabels;
import com.lorrerel.view.main.MainRouter;
import com.lorrerel.view.main.products.ProductsView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * The product catalogue (the products screen's first category) and its part in a subscription: a
 * product's documents are asked for, the documents screens show them one after the other, and once
 * all are accepted they go with the subscription request (a product without documents is subscribed
 * to at once).
 */
public final class ProductsCataloguePresenter extends BaseMvpPresenterImpl<ProductsView> {
    private final MainRouter router;
    private final CompositeDisposable disposables = new CompositeDisposable();

    /** The product whose documents were asked for; null while none are open. */
    private Integer documentsProductId;

    public ProductsCataloguePresenter(MainRouter router) {
        this.router = router;
    }

    /** The visible products the user has no active subscription to, as the catalogue's rows. */
    public List<ProductItem> getItems() {
        List<ProductItem> items = new ArrayList<>();
        for (Product product : ServerApi.INSTANCE.getRepositoryManager().getProductRepository().getProducts()) {
            if (product.isVisible() && !EnumLabels.isActive(product)) items.add(ProductItem.of(product));
        }
        return items;
    }

    @Override
    public void attachView(ProductsView view) {
        super.attachView(view);
        disposables.clear();
        disposables.add(EventBus.listen(ProductDocumentsEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(event -> {
            if (documentsProductId == null) return;
            if (event.getDocuments().isEmpty()) saveDocuments(event.getDocuments());
            else router.showProductDocuments(event.getDocuments());
        }));
    }

    @Override
    public void detachView() {
        disposables.clear();
        super.detachView();
    }

    /** Asks the server for a product's documents (they arrive as a ProductDocumentsEvent). */
    public void requestDocuments(int productId) {
        documentsProductId = productId;
        ServerApi.INSTANCE.getRepositoryManager().getProductRepository().documentRequest(productId, null);
    }

    /** The documents are left without accepting them: back to the catalogue, no subscription. */
    public void closeDocuments() {
        documentsProductId = null;
        router.back(1);
    }

    /** The documents, each accepted as filled in, go with the subscription to their product. */
    public void saveDocuments(List<ProductDocument> documents) {
        if (documentsProductId != null) {
            ServerApi.INSTANCE.getRepositoryManager().getProductRepository().subscribeToProduct(documentsProductId, documents, null);
            documentsProductId = null;
        }
    }
}
