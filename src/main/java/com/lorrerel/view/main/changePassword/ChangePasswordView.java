package com.lorrerel.view.main.changePassword;

import com.lorrerel.mvp.BaseMvpView;

/** The change-password dialog as its presenter sees it. */
public interface ChangePasswordView extends BaseMvpView {
    /** The password was changed: the dialog closes. */
    void onSuccess();

    /** The input was refused or the server rejected it: the fields are cleared for another try. */
    void onError();
}
