package com.lorrerel.view.main.portfolioManager.returns;

import com.lorrerel.mvp.BaseMvpView;
import com.lorrerel.utils.enums.SortDirectionType;

/** The portfolio returns screen: the months' returns, a month opening on its assets' returns. */
public interface PortfolioReturnsView extends BaseMvpView {
    void setColumnHeaders(String column0, String column1);

    void setSortDirection(SortDirectionType sortDirection);

    /** The list's rows changed. */
    void updateList();
}
