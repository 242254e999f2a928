/*
 * Lets the create-alert presenter switch between the create and edit panels, show errors, the
 * importance icon and the quote, and redraw or close the screen.
 */
package com.lorrerel.view.main.alert;

import com.lorrerel.mvp.BaseMvpView;

import java.util.List;

/** What the create-alert presenter asks of its screen. */
public interface CreateAlertView extends BaseMvpView {
    void showCreateAlertPanel();

    void showEditAlertPanel();

    void setActionButtonEnabled(boolean enabled);

    void setImportanceIcon(int iconRes);

    void showErrors(List<String> errors);

    void hideErrors();

    void updateQuoteInfo();

    void onAlertChanged();

    void refreshAlerts();

    void closeScreen();
}
