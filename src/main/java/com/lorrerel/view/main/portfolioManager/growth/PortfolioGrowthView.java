package com.lorrerel.view.main.portfolioManager.growth;

import com.lorrerel.mvp.BaseMvpView;
import com.lorrerel.utils.enums.SortDirectionType;

/** The portfolio growth screen: the account's balance over time as a sortable table. */
public interface PortfolioGrowthView extends BaseMvpView {
    void setColumnHeaders(String column0, String column1);

    void setSortDirection(SortDirectionType sortDirection);

    /** The table's rows changed. */
    void updateList();
}
