/*
 * Declares what a sign-in presenter can do to its screen: show or hide progress, refresh texts,
 * fill the toolbar, login and password fields, toggle optional controls, open biometric prompts
 * and run the login animation. The interface keeps no state and sets no call order; each
 * implementing screen decides how a call is drawn.
 */
package com.lorrerel.view.login.signin;

import com.lorrerel.mvp.BaseMvpView;

/** The sign-in screen as its presenter sees it. */
public interface SignInView extends BaseMvpView {
    void showProgress();

    void hideProgress();

    void refreshTexts();

    void setToolbarTitle(String title);

    void setLogin(String login);

    void setExternalAccount(String externalAccount);

    void setExternalAccountVisible(boolean visible);

    void setSavedPassword(String password, boolean isSaved);

    void clearSavedPassword();

    void hidePasswordField();

    void setConnectionsVisible(boolean visible);

    void setConnectionName(String name);

    void setRegistrationVisible(boolean visible);

    void setForgotPasswordVisible(boolean visible);

    void setExploreNowVisible(boolean visible);

    void setBiometricButtonVisible(boolean visible);

    void setBiometricBoxVisible(boolean visible);

    void showBiometricPrompt();

    void showBiometricAddDialog();

    void playLoginAnimation(boolean animate);
}
