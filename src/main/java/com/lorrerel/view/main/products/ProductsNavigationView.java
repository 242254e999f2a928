/*
 * View contract for product navigation: shows a selected period and opens either of two sections.
 */
package com.lorrerel.view.main.products;

import com.lorrerel.mvp.BaseMvpView;
import com.lorrerel.utils.enums.ESelectPeriod;

public interface ProductsNavigationView extends BaseMvpView {

    void setPeriod(ESelectPeriod dateRange);

    void openFirstSection();
    void openSecondSection();
}
