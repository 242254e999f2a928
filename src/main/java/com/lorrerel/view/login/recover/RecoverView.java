/*
 * Marker view contract for the recovery screen, with no members of its own.
 */
package com.lorrerel.view.login.recover;

import com.lorrerel.mvp.BaseMvpView;

public interface RecoverView extends BaseMvpView {
}
