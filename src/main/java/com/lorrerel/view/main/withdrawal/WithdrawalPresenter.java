package com.lorrerel.view.main.withdrawal;

import android.content.Context;

import com.lorrerel.mvp.BaseMvpPresenterImpl;
import com.lorrerel.mvp.BaseMvpView;

/** The withdrawal screen's presenter, one per screen; no menu or screen of the build opens it. */
public final class WithdrawalPresenter extends BaseMvpPresenterImpl<BaseMvpView> {
    private final Context context;

    public WithdrawalPresenter(Context context) {
        this.context = context;
    }
}
