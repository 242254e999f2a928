/*
 * View contract for login verification that can set its verify button's label.
 */
package com.lorrerel.view.login.iCapLoginVerify;

import com.lorrerel.mvp.BaseMvpView;

public interface ICapLoginVerifyView extends BaseMvpView {
  void setVerifyButtonText(String verifyButtonText);
}
