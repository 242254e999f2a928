package com.lorrerel.mvp;

/** Holds the attached view; {@link #getView()} is null while no view is attached. */
public abstract class BaseMvpPresenterImpl<V extends BaseMvpView> implements BaseMvpPresenter<V> {
    private V view;

    public V getView() {
        return view;
    }

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    /** The view went to the background; a presenter that listens while shown stops here. */
    public void onPause() {
    }

    /** The view came to the foreground again. */
    public void onResume() {
    }
}
