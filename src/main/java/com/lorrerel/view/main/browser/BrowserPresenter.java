package com.lorrerel.view.main.browser;

import io.reactivex.functions.Predicate;

import kotlin.Metadata;

import com.lorrerel.core.managers.events.EventBus;
import com.lorrerel.mvp.BaseMvpPresenterImpl;
import com.lorrerel.mvp.BaseRouter;
import com.lorrerel.profinanceapi.events2.ExternalLinkRemove;
import com.lorrerel.profinanceapi.events2.ExternalLinkUpdate;
import com.lorrerel.view.main.MainRouter;

@Metadata(mv = {1, 1, 15}, d1 = "\0,\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\t\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0005\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\u0006\u0010\u000b\u001a\u00020\fJ\u0015\u0010\r\u001a\u00020\f2\b\u0010\u0006\u001a\u0004\u0018\u00010\u0007\u00a2\u0006\u0002\u0010\u000eJ\u0006\u0010\u000f\u001a\u00020\fJ\u0006\u0010\u0010\u001a\u00020\fR\u0012\u0010\u0006\u001a\u0004\u0018\u00010\u0007X\u0082\u000e\u00a2\u0006\u0004\n\u0002\u0010\bR\u000e\u0010\t\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0011", d2 = {"Lcom/lorrerel/view/main/browser/BrowserPresenter;", "Lcom/lorrerel/mvp/BaseMvpPresenterImpl;", "Lcom/lorrerel/view/main/browser/BrowserView;", "router", "Lcom/lorrerel/view/main/MainRouter;", "(Lcom/lorrerel/view/main/MainRouter;)V", "externalLinkId", "", "Ljava/lang/Long;", "mCompositeDisposable", "Lio/reactivex/disposables/CompositeDisposable;", "backPress", "", "onCreate", "(Ljava/lang/Long;)V", "onPause", "onResume", "app_DemoRelease"})
public final class BrowserPresenter extends BaseMvpPresenterImpl<BrowserView> {
    private final MainRouter router;
    private final io.reactivex.disposables.CompositeDisposable mCompositeDisposable;
    private Long externalLinkId;

    public final void onCreate(Long externalLinkId) {
        this.externalLinkId = externalLinkId;
    }

    public final void backPress() {
        // mask 2: the second argument takes its default value
        BaseRouter.back$default(this.router, 1, 0, 2, null);
    }

    public final void onPause() {
        this.mCompositeDisposable.clear();
    }

    public final void onResume() {
        this.mCompositeDisposable.add(EventBus.INSTANCE.listen(ExternalLinkUpdate.class).filter((Predicate) new Predicate<ExternalLinkUpdate>() {
            @Override
            public final boolean test(ExternalLinkUpdate externalLinkUpdate) {
                long linkId = externalLinkUpdate.getLink().getId();
                Long currentId = externalLinkId;
                return currentId != null && linkId == currentId.longValue();
            }
        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((io.reactivex.functions.Consumer) new io.reactivex.functions.Consumer<ExternalLinkUpdate>() {
            @Override
            public final void accept(ExternalLinkUpdate externalLinkUpdate) {
                BrowserView view = BrowserPresenter.this.getView();
                if (view != null) {
                    view.updatePage(externalLinkUpdate.getLink().getUrl());
                }
            }
        }));
        mCompositeDisposable.add(EventBus.INSTANCE.listen(ExternalLinkRemove.class).filter((Predicate) new Predicate<ExternalLinkRemove>() {
            @Override
            public final boolean test(ExternalLinkRemove externalLinkRemove) {
                long linkId = externalLinkRemove.getLink().getId();
                Long currentId = externalLinkId;
                return currentId != null && linkId == currentId.longValue();
            }
        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((io.reactivex.functions.Consumer) new io.reactivex.functions.Consumer<ExternalLinkRemove>() {
            @Override
            public final void accept(ExternalLinkRemove externalLinkRemove) {
                BrowserPresenter.this.backPress();
            }
        }));
    }

    public BrowserPresenter(MainRouter mainRouter) {
        super();
        this.router = mainRouter;
        mCompositeDisposable = new io.reactivex.disposables.CompositeDisposable();
    }
}
