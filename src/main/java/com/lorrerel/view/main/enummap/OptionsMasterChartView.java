package com.lorrerel.view.main.enummap;

import androidx.fragment.app.FragmentActivity;

import com.lorrerel.mvp.BaseMvpView;
import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.view.main.optionMaster.optionChart.chart.OptionDataSeries;

import java.util.List;

/**
 * What the option master's chart presenter asks of its screen: the option's and the underlier's
 * info, the underlier's price and change, the paper position (side, quantity, potential gain and
 * loss), its profit and loss chart and the order entry sheet.
 */
public interface OptionsMasterChartView extends BaseMvpView {
    FragmentActivity getActivity();

    void setLoading(boolean loading);

    void setPaperSideEnabled(boolean enabled);

    void setBuySelected();

    void setSellSelected();

    void setPaperQuantity(String quantity);

    void setQuantityText(String quantity);

    /** The presenter's optionInfoFields changed. */
    void updateOptionInfo();

    /** The presenter's underlierInfoFields changed. */
    void updateUnderlierInfo();

    void setPrice(String price, int color);

    void setChange(String change, int color);

    /** The chart's header quotes this symbol (the underlier), its values in the account's asset. */
    void setChartQuoteInfo(SymbolID symbolID, int accountId);

    /** The option chart shows this option, its values in the account's asset. */
    void setOptionChartInfo(SymbolID symbolID, int accountId);

    /** The chart's lines by their ids (0 the timeline, days ahead; 1 today; 2 at expiry). */
    void setOptionSeries(List<OptionDataSeries> series, int days);

    void setPotentialGain(String gain);

    void setPotentialLoss(String loss);

    void setCrosshair(String info);

    void showChartHeader();

    void hideChartCursor();

    void openOrderEntry(String symbolId);

    void showOrderEntry();

    void closeOrderEntry();
}
