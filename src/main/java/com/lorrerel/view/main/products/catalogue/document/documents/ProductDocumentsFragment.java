package com.lorrerel.view.main.products.catalogue.document.documents;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrerel.colmex.R;
import com.lorrerel.mvp.BaseMvpFragment;
import com.lorrerel.profinanceapi.models.records.ProductDocument;
import com.lorrerel.view.main.marketOperation.MarketOperationScope;
import com.lorrerel.view.main.products.catalogue.document.documentContent.DocumentContentFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Reflection;

/**
 * A product's documents to accept before subscribing: one document's page at a time, Next to the
 * following one and Accept on the last; either is refused, with a word why, while the page's form
 * isn't filled in. Accepting subscribes and closes the screen; back leaves without subscribing.
 */
public final class ProductDocumentsFragment extends BaseMvpFragment<ProductDocumentsView, ProductDocumentsPresenter> implements ProductDocumentsView {
    private static final String ARG_DOCUMENTS = "documents";
    private final List<ProductDocument> documents = new ArrayList<>();
    private int page;

    /** The documents go in the arguments, which a fragment the system makes again gets back. */
    public static ProductDocumentsFragment newInstance(List<ProductDocument> documents) {
        ProductDocumentsFragment fragment = new ProductDocumentsFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_DOCUMENTS, new ArrayList<>(documents));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        documents.addAll((List<ProductDocument>) requireArguments().getSerializable(ARG_DOCUMENTS));
    }

    @Override
    protected ProductDocumentsPresenter getPresenter() {
        return (ProductDocumentsPresenter) MarketOperationScope.openScope(this, "PRODUCTS").get(Reflection.getOrCreateKotlinClass(ProductDocumentsPresenter.class), null, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_documents, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btnDocumentNext).setOnClickListener(v -> getPresenter().pressRight());
        view.findViewById(R.id.btnDocumentAccept).setOnClickListener(v -> getPresenter().pressDone());
        getPresenter().onCreate(documents);
    }

    @Override
    public void onDocumentsChanged() {
        page = 0;
        showPage();
    }

    @Override
    public void showNextDocument() {
        page++;
        showPage();
    }

    private void showPage() {
        getChildFragmentManager().beginTransaction().replace(R.id.productDocumentPage, DocumentContentFragment.factory.newInstance(page)).commit();
        boolean last = page >= documents.size() - 1;
        requireView().findViewById(R.id.btnDocumentNext).setVisibility(last ? View.GONE : View.VISIBLE);
        requireView().findViewById(R.id.btnDocumentAccept).setVisibility(last ? View.VISIBLE : View.GONE);
        requireView().findViewById(R.id.txtDocumentNotReady).setVisibility(View.GONE);
    }

    /** The page's form reports its state from the page's script: the word why it's refused goes once it's filled in. */
    @Override
    public void setDocumentReady(boolean ready) {
        View notReady = getView() != null ? getView().findViewById(R.id.txtDocumentNotReady) : null;
        if (notReady != null && ready) notReady.post(() -> notReady.setVisibility(View.GONE));
    }

    @Override
    public void showNotReady() {
        requireView().findViewById(R.id.txtDocumentNotReady).setVisibility(View.VISIBLE);
    }

    @Override
    public void closeView() {
        requireFragmentManager().popBackStack();
    }
}
