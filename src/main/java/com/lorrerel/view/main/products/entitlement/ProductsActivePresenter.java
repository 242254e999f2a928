package com.lorrerel.view.main.products.entitlement;

import com.lorrerel.core.cache.DialogManager;
import com.lorrerel.core.models.data.ProductItem;
import com.lorrerel.mvp.BaseMvpPresenterImpl;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.records.Product;
import com.lorrerel.utils.extensions.EnumLabels;
import com.lorrerel.view.main.products.ProductsView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/** The user's active products (the products screen's second category), each unsubscribed from after a warning. */
public final class ProductsActivePresenter extends BaseMvpPresenterImpl<ProductsView> {

    /** The visible products the user is subscribed to, as rows. */
    public List<ProductItem> getItems() {
        List<ProductItem> items = new ArrayList<>();
        for (Product product : ServerApi.INSTANCE.getRepositoryManager().getProductRepository().getProducts()) {
            if (product.isVisible() && EnumLabels.isActive(product)) items.add(ProductItem.of(product));
        }
        return items;
    }

    /** Asks first; the request goes on OK, Cancel shows the rows as they were. */
    public void pressUnsubscribe(int productId) {
        DialogManager.INSTANCE.createConfirmation(dialog -> {
            dialog.setTitle(UnsubscribeTextProvider.instance);
            dialog.appendMessage(UnsubscribeWarningTextProvider.instance);
            dialog.setOnOk(() -> {
                ServerApi.INSTANCE.getRepositoryManager().getProductRepository().unsubscribeFromProduct(productId, null);
                return Unit.INSTANCE;
            });
            dialog.setOnCancel(() -> {
                if (getView() != null) getView().showSecondCategory();
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
    }
}
