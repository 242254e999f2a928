package com.lorrerel.view.main.positionModify;

import com.lorrerel.mvp.BaseMvpView;

/** What the position modify presenter asks of its screen. */
public interface PositionModifyView extends BaseMvpView {
    void updateFields();

    void updateInfoList();

    void setModifyButtonVisible(boolean visible);

    void showError(String error);

    void hideError();

    void onPositionChanged();

    void onPositionUpdated();

    void close();
}
