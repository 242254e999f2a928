package com.lorrerel.view.main.reconnect;

import com.lorrerel.core.managers.events.EventBus;
import com.lorrerel.mvp.BaseMvpPresenterImpl;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.boxes.ProductBox;
import com.lorrerel.profinanceapi.models.events.ProductRequestsEvent;
import com.lorrerel.profinanceapi.models.records.ProductRequest;
import com.lorrerel.utils.enums.ESelectPeriod;
import com.lorrerel.view.main.products.ProductsNavigationView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/** The user's product requests of a period (the products screen's history): asked for, then handed to the view with their period. */
public final class ProductsRequestsPresenter extends BaseMvpPresenterImpl<ProductsNavigationView> {
    private final List<ProductRequest> requests = new ArrayList<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public List<ProductRequest> getRequests() {
        return requests;
    }

    /** Asks for the period's requests; when the server's answer is complete the view shows them for the period. */
    public void load(ESelectPeriod period) {
        ProductBox box = ServerApi.INSTANCE.getRepositoryManager().getProductRepository();
        disposables.clear();
        disposables.add(EventBus.listen(ProductRequestsEvent.class).filter(event -> event.getRequests() == box.getHistoryRequests())
                .map(event -> new ArrayList<>(event.getRequests())).take(1).observeOn(AndroidSchedulers.mainThread()).subscribe(answer -> {
                    requests.clear();
                    requests.addAll(answer);
                    if (getView() != null) getView().setPeriod(period);
                }));
        box.historyRequest(period.getStartDate().getTime(), period.getEndDate().getTime());
    }

    /** A request still in process is cancelled. */
    public void cancel(int productId) {
        ServerApi.INSTANCE.getRepositoryManager().getProductRepository().cancelRequest(productId, null);
    }

    @Override
    public void detachView() {
        disposables.clear();
        super.detachView();
    }
}
