package com.lorrerel.view.main.products;

import com.lorrerel.mvp.BaseMvpView;
import com.lorrerel.utils.enums.DateRange;

public interface ProductsNavigationView extends BaseMvpView {

    void setPeriod(DateRange dateRange);

    void openFirstSection();
    void openSecondSection();
}
