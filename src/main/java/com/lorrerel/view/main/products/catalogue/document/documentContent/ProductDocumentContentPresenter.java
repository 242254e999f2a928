/*
 * Presents one product document from the list held by ProductDocumentsPresenter and decides
 * whether the user has completed its form. onResume records the position, clears the shared ready
 * flag and sends the title and content to the view. The view later passes the edited HTML to
 * checkHtml, which writes it into the shared list and sets the ready flag from the inputs it
 * finds. checkHtml does nothing until onResume has set a position.
 */
package com.lorrerel.view.main.products.catalogue.document.documentContent;

import com.lorrerel.mvp.BaseMvpPresenterImpl;
import com.lorrerel.profinanceapi.models.records.ProductDocument;
import com.lorrerel.view.main.products.catalogue.document.documents.ProductDocumentsPresenter;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import org.apache.commons.text.StringEscapeUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public final class ProductDocumentContentPresenter extends BaseMvpPresenterImpl<ProductDocumentContentView> {
    public static final Companion Companion = new Companion();
    private final ProductDocumentsPresenter productDocumentsPresenter;
    /**
     * Null until the first onResume; checkHtml uses it to know which document the HTML belongs to.
     */
    private Integer documentPosition;

    public ProductDocumentContentPresenter(ProductDocumentsPresenter productDocumentsPresenter) {
        this.productDocumentsPresenter = productDocumentsPresenter;
    }

    public void onResume(int position) {
        documentPosition = position;
        // Readiness is reset before the lookup, so even a position with no document leaves
        // pressRight and pressDone refusing to move on.
        productDocumentsPresenter.setDocumentReady(false);
        // getOrNull yields null for a position outside the list instead of throwing, and the view
        // is then left untouched.
        ProductDocument document = CollectionsKt.getOrNull(productDocumentsPresenter.getDocuments(), position);
        if (document == null) {
            return;
        }
        ProductDocumentContentView view = getView();
        if (view != null) {
            view.setDocumentTitle(document.getTitle());
        }
        view = getView();
        if (view != null) {
            view.setDocumentContent(document.getContent());
        }
    }

    public void checkHtml(String html) {
        if (documentPosition != null) {
            String unescapeHtml = StringEscapeUtils.unescapeHtml4(html);
            if (unescapeHtml == null) {
                return;
            }
            // The edited HTML is stored before the check, so it is kept even while the form is
            // still incomplete.
            productDocumentsPresenter.updateDocument(documentPosition, unescapeHtml);
            productDocumentsPresenter.setDocumentReady(checkInputs(unescapeHtml));
        }
    }

    // Every checkbox must be checked, every text input filled and every radio group answered.
    private boolean checkInputs(String html) {
        Document doc = Jsoup.parse(html);
        boolean isReady = true;
        Map<String, String> radioMap = new LinkedHashMap<>();
        Elements checkBoxElements = doc.select("input[type=" + Companion.INPUT_TYPE_CHECKBOX + "]");
        for (Element element : checkBoxElements) {
            // jsoup returns an empty string for a missing attribute, so an input without
            // checked="checked" fails, and the first failure ends the check.
            if (!"checked".equals(element.attr("checked"))) {
                return false;
            }
        }
        Elements textElements = doc.select("input[type=" + Companion.INPUT_TYPE_TEXT + "]");
        for (Element element : textElements) {
            if (element.attr("value").length() == 0) {
                return false;
            }
        }
        Elements radioElements = doc.select("input[type=" + Companion.INPUT_TYPE_RADIO + "]");
        // Radios are grouped by name. The first input of a group is stored, and later ones
        // overwrite it only while the stored value is empty. Example: group pay with checked=""
        // then checked="checked" stores "" then "checked", so the group passes.
        for (Element element : radioElements) {
            String name = radioMap.get(element.attr("name"));
            if (name != null && name.length() != 0) {
                continue;
            }
            String elemName = element.attr("name");
            String elemChecked = element.attr("checked");
            radioMap.put(elemName, elemChecked);
        }
        Iterable<String> radioValues = radioMap.values();
        // A map's values are always a Collection, so this only skips the loop when no radios were
        // found, leaving isReady true.
        if (!(radioValues instanceof Collection) || !(((Collection) radioValues).isEmpty())) {
            Iterator iterator = radioValues.iterator();
            while (iterator.hasNext()) {
                String it = (String) iterator.next();
                if (!"checked".equals(it)) {
                    isReady = false;
                    break;
                }
            }
        }
        return isReady;
    }

    public static final class Companion {
        private static final String INPUT_TYPE_TEXT = "text";
        private static final String INPUT_TYPE_CHECKBOX = "checkbox";
        private static final String INPUT_TYPE_RADIO = "radio";

        private Companion() {
        }
    }
}
