package com.lorrerel.view.main.account;

import com.lorrerel.mvp.BaseMvpView;

/** The account panel: the selected account or asset group, its balance, risk and widget, and the account menu. */
public interface AccountView extends BaseMvpView {
    void setAccountName(String name, boolean isSwitchable);

    void setAccountsSelectable(boolean selectable);

    void setAccountSwitchEnabled(boolean enabled);

    void refreshAccountsList();

    void setAssetMode(boolean isAssetMode);

    void setAssetName(String name, boolean isSwitchable);

    /** Shows the trading ideas' unread count. */
    void setAssetSelection(int count);

    void setBalanceVisible(boolean visible);

    void setTotalBalance(String balance);

    void showProjectedBalance(double cashBalance, double riskLevel, double limit);

    void showRiskLevel(double riskLevel);

    void setAccountButtonsEnabled(boolean enabled);

    void setMarginUsagePercent(double percent);

    void setMarginUsageWidget(double value);

    void showKeyItem(String title, String value, int color);

    void setPositionSizeVisible(boolean visible);

    void setMenuVisible(boolean visible);

    void setFullAccountDetailsVisible(boolean visible);

    void showFullAccountDetails();

    void hideFullAccountDetails();

    void refreshAll();
}
