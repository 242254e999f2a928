/*
 * Holds the list of product documents being worked through and a ready flag that gates navigation.
 * onCreate replaces the list and resets the flag. ProductDocumentContentPresenter reads the list
 * through getDocuments, writes edited HTML back through updateDocument and sets the flag through
 * setDocumentReady. pressRight and pressDone move on only when the flag is true, and pressDone
 * hands the whole list to ProductsCataloguePresenter before closing.
 */
package com.lorrerel.view.main.products.catalogue.document.documents;

import com.lorrerel.mvp.BaseMvpPresenterImpl;
import com.lorrerel.profinanceapi.models.records.ProductDocument;
import com.lorrerel.view.main.products.catalogue.ProductsCataloguePresenter;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ProductDocumentsPresenter extends BaseMvpPresenterImpl<ProductDocumentsView> {
    private final ProductsCataloguePresenter cataloguePresenter;

    /**
     * The same list object is cleared and refilled by onCreate, never replaced, and its elements
     * are edited in place by updateDocument.
     */
    private final List<ProductDocument> documents = new ArrayList<>();

    private boolean documentReady;

    public ProductDocumentsPresenter(ProductsCataloguePresenter cataloguePresenter) {
        this.cataloguePresenter = cataloguePresenter;
    }

    public void updateDocument(int position, String doc) {
        // Positions outside the list are ignored.
        ProductDocument document = CollectionsKt.getOrNull(documents, position);
        if (document != null) {
            document.setContent(doc);
        }
    }

    public void onCreate(List<ProductDocument> newDocuments) {
        documents.clear();
        documents.addAll(newDocuments);
        ProductDocumentsView view = getView();
        if (view != null) {
            view.onDocumentsChanged();
        }
        // A fresh set starts as not ready, so the user cannot page on before the first document is
        // checked.
        setDocumentReady(false);
    }

    public void setDocumentReady(boolean ready) {
        documentReady = ready;
        ProductDocumentsView view = getView();
        if (view != null) {
            view.setDocumentReady(documentReady);
        }
    }

    /**
     * Returns the list itself, not a copy, so callers see later onCreate and updateDocument
     * changes.
     */
    public List<ProductDocument> getDocuments() {
        return documents;
    }

    public void backPress() {
        cataloguePresenter.closeDocuments();
    }

    public void pressRight() {
        if (documentReady) {
            ProductDocumentsView view = getView();
            if (view != null) {
                view.showNextDocument();
            }
        } else {
            ProductDocumentsView view = getView();
            if (view != null) {
                view.showNotReady();
            }
        }
    }

    public void pressDone() {
        if (documentReady) {
            cataloguePresenter.saveDocuments(documents);
            ProductDocumentsView view = getView();
            if (view != null) {
                view.closeView();
            }
        } else {
            ProductDocumentsView view = getView();
            if (view != null) {
                view.showNotReady();
            }
        }
    }
}
