package com.lorrerel.view.main.products.entitlement;

import com.lorrerel.mvp.BaseMvpPresenterImpl;
import com.lorrerel.mvp.BaseMvpView;

/** The presenter of the user's active products (the PRODUCTS scope's); no screen of the build shows them. */
public final class ProductsActivePresenter extends BaseMvpPresenterImpl<BaseMvpView> {
}
