package com.lorrerel.view.main.assets;

import com.lorrerel.mvp.BaseMvpView;

/** What the assets presenter asks of its screen. */
public interface AssetsView extends BaseMvpView {
    /** The asset rows changed: show them again, with their column titles. */
    void updateList();

    /** The row at [position] was pressed: mark it. */
    void markItem(int position);

    /** The account holds no assets. */
    void setEmptyState(boolean empty);
}
