package com.lorrerel.view.main.datasource;

import com.lorrerel.mvp.BaseMvpView;

/** The data source panel under a symbol's screen: the quote of the symbol's data source, opened on demand. */
public interface DataSourceView extends BaseMvpView {
    void showDataSourcePanel();

    void hideDataSourcePanel();

    /** Whether the panel may be opened (the symbol has no data source errors). */
    void setOpenAvailable(boolean available);

    void showOpenedState();

    void showClosedState();

    void setDelayed(boolean delayed);

    void setLoading(boolean loading);

    void setBid(String bid);

    void setAsk(String ask);

    void setLast(String last);

    void setBidSize(String size);

    void setAskSize(String size);

    void setLastSize(String size);

    void setBidVenue(String venue);

    void setAskVenue(String venue);

    void setLastVenue(String venue);
}
