package com.lorrerel.view.main.portfolioManager.performance;

import androidx.fragment.app.FragmentActivity;
import com.lorrerel.mvp.BaseMvpView;
import com.lorrerel.profinanceapi.models.records.PortfolioInstrument;
import com.lorrerel.utils.enums.SortDirectionType;

/** The portfolio performance screen: the sector diagram, the sortable asset table and the totals. */
public interface PortfolioPerformanceView extends BaseMvpView {
    FragmentActivity getActivity();

    void setColumnHeaders(String column0, String column1);

    void setSortDirection(SortDirectionType sortDirection);

    void clearSortArrow();

    /** Empties the sector diagram before its sectors are added again. */
    void clearRows();

    /** Adds a sector of the given colour and share to the diagram. */
    void showRowValue(int color, double percent);

    void updateSectorDiagram();

    void highlightSector(Integer position);

    void setSelectedSector(Integer position);

    /** The table's rows were rebuilt. */
    void notifyDataSetChanged();

    /** The values of the shown rows changed. */
    void refreshRows();

    void showCurrentItem(PortfolioInstrument item);

    void setTotalReturns(String value, int color);

    void setProjectedBalance(String value);

    void showLoading(boolean isEmpty);
}
