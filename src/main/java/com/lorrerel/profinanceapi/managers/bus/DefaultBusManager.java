package com.lorrerel.profinanceapi.managers.bus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/** The bus ServerApi uses until the app hands it its own: a serialized Rx subject. */
public final class DefaultBusManager implements IBusManager {
    private final Subject<Object> subject = PublishSubject.create().toSerialized();

    @Override
    public void publish(Object event) {
        subject.onNext(event);
    }

    @Override
    public <T> Observable<T> listen(Class<T> eventType) {
        return subject.ofType(eventType);
    }
}
