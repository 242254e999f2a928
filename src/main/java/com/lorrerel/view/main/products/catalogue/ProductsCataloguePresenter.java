package com.lorrerel.view.main.products.catalogue;

import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.records.ProductDocument;
import com.lorrerel.view.main.MainRouter;

import java.util.List;

/**
 * The product catalogue's part in a subscription: a product's documents are asked for, the documents
 * screens show them one after the other, and once all are accepted they go with the subscription request.
 */
public final class ProductsCataloguePresenter {
    private final MainRouter router;

    /** The product whose documents were asked for; null while none are open. */
    private Integer documentsProductId;

    public ProductsCataloguePresenter(MainRouter router) {
        this.router = router;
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
