package com.lorrerel.view.main.products.catalogue.document.documents;

import com.lorrerel.mvp.BaseMvpView;

/** The documents a product asks the user to accept, one after the other. */
public interface ProductDocumentsView extends BaseMvpView {
    void onDocumentsChanged();

    /** Whether the shown document may be accepted (it was read or filled in). */
    void setDocumentReady(boolean ready);

    void showNextDocument();

    void showNotReady();

    void closeView();
}
