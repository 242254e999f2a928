package com.lorrerel.view.main.products.catalogue.document.documentContent;

import com.lorrerel.mvp.BaseMvpView;

/** One product document: its title and its (HTML) content. */
public interface ProductDocumentContentView extends BaseMvpView {
    void setDocumentTitle(String title);

    void setDocumentContent(String content);
}
