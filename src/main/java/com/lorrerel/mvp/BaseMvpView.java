package com.lorrerel.mvp;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;

/** What every MVP view offers its presenter: its host, its context and the screen title. */
public interface BaseMvpView {
    void setTitle(String title);

    void setTitle(int titleId);

    Context getCurrentContext();

    FragmentActivity getCurrentActivity();

    /** Looks up the view's widgets; called before the presenter is attached. */
    default void bindViews() {
    }

    /** Hands the view's listeners to the presenter; called before the presenter is attached. */
    default void bindPresenter() {
    }

    /** The host's back key reached this view; a view that has its own way back overrides this. */
    default void onBackPress() {
    }
}
