package com.lorrerel.view.main.ideasdetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** On a phone, the idea's details are shown again from the signal loaded (none before its symbol is known). */
final class Refresh implements Function0<Unit> {
    private final IdeasDetailPresenter presenter;

    Refresh(IdeasDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Unit invoke() {
        if (presenter.isIdeaLoaded()) {
            presenter.updateView();
        }
        return Unit.INSTANCE;
    }
}
