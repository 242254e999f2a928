package com.lorrerel.view.main.changePassword;

/** Which password the change-password dialog changes: the account (login) password or the trading password. */
public enum ChangePasswordType {
    CHANGE_PASSWORD,
    CHANGE_TRADE_PASSWORD
}
