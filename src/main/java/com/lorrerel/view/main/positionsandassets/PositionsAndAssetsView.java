package com.lorrerel.view.main.positionsandassets;

import com.lorrerel.mvp.BaseMvpView;
import com.lorrerel.utils.enums.PositionsAndAssetsPanelType;

/** What the positions-and-assets presenter asks of its screen. */
public interface PositionsAndAssetsView extends BaseMvpView {
    void initViews();

    void selectTab(PositionsAndAssetsPanelType mode);

    void setAssetsAllowed(boolean allowed);
}
