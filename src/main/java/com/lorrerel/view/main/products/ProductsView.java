package com.lorrerel.view.main.products;

import androidx.fragment.app.FragmentActivity;
import com.lorrerel.mvp.BaseMvpView;
import com.lorrerel.utils.enums.ESelectPeriod;

/** The products screen: two product categories and the request history, one at a time. */
public interface ProductsView extends BaseMvpView {
    FragmentActivity getActivity();

    void showFirstCategory();

    void showSecondCategory();

    void showHistory(ESelectPeriod period);
}
