package com.lorrerel.view.login.icappassword;

import com.lorrerel.mvp.BaseMvpView;

/** The iCap on-screen keyboard password screen as its presenter sees it. */
public interface ICapPasswordView extends BaseMvpView {
    void showProgress();

    void hideProgress();

    void setUserName(String userName);

    void setPassword(String password);

    void clearPassword();

    void setPasswordHint(String hint);
}
