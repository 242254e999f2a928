package com.lorrerel.view.main.symbolinfo;

import androidx.fragment.app.FragmentActivity;

import com.lorrerel.mvp.BaseMvpView;

/** What the instrument info presenter asks of its screen. */
public interface InfoView extends BaseMvpView {
    FragmentActivity getHostActivity();
}
