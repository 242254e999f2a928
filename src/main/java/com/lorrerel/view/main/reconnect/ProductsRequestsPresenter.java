package com.lorrerel.view.main.reconnect;

import com.lorrerel.mvp.BaseMvpPresenterImpl;
import com.lorrerel.mvp.BaseMvpView;

/** The presenter of the user's product requests (the PRODUCTS scope's); no screen of the build shows them. */
public final class ProductsRequestsPresenter extends BaseMvpPresenterImpl<BaseMvpView> {
}
