package com.lorrerel.mvp;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0018\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\u0002\b\u0004\bf\u0018\0*\n\b\0\u0010\u0001 \0*\u00020\u00022\u00020\u0003J\u0015\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00028\0H&\u00a2\u0006\u0002\u0010\u0007J\b\u0010\b\u001a\u00020\u0005H&\u00a8\u0006\t", d2 = {"Lcom/lorrerel/mvp/BaseMvpPresenter;", "V", "Lcom/lorrerel/mvp/BaseMvpView;", "", "attachView", "", "view", "(Lcom/lorrerel/mvp/BaseMvpView;)V", "detachView", "mvp_release"})
public interface BaseMvpPresenter<V extends BaseMvpView> {
    void attachView(V view);

    void detachView();
}
