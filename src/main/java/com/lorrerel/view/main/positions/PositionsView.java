/*
 * The calls the positions presenter makes on its screen. getContext and getActivity match
 * Fragment's own public methods, so PositionsFragment satisfies them without overriding anything.
 */
package com.lorrerel.view.main.positions;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.lorrerel.mvp.BaseMvpView;
import com.lorrerel.profinanceapi.models.records.Position;

/** What the positions presenter asks of its screen. */
public interface PositionsView extends BaseMvpView {
    Context getContext();

    FragmentActivity getActivity();

    void selectPosition(Position position);

    void setCloseAllButtonVisible(boolean visible);

    void setEmptyState(boolean empty);

    void setTabletChartVisible(boolean visible);

    void showLoading();

    void updateList();

    void updateView();
}
