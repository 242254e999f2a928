/*
 * Marker view contract for the forgot screen, adding nothing to BaseMvpView.
 */
package com.lorrerel.view.login.forgot;

import com.lorrerel.mvp.BaseMvpView;

public interface ForgotView extends BaseMvpView {
}
