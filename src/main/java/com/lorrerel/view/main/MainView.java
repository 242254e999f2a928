package com.lorrerel.view.main;

import android.content.Context;
import androidx.appcompat.app.AppCompatActivity;
import com.lorrerel.core.menu.Menu;
import com.lorrerel.core.models.data.NotificationMessage;
import com.lorrerel.mvp.BaseMvpView;
import com.lorrerel.profinanceapi.pfix.messages.BusinessRejectMessage;
import java.util.List;

/** The main screen (navigation menu, account panel, notification banner) as its presenter sees it. */
public interface MainView extends BaseMvpView {
    Context getContext();

    AppCompatActivity getActivity();

    /** Redraws the menu (badges, active item) after data changed. */
    void refreshView();

    void showMenu(List<Menu> menu);

    void showTradingPanel();

    void showPortfolioPanel();

    void showNotification(NotificationMessage notification);

    void showRejectMessage(BusinessRejectMessage reject);
}
