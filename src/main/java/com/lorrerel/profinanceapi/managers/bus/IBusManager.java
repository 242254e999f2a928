package com.lorrerel.profinanceapi.managers.bus;

import com.lorrerel.profinanceapi.managers.Manager;

import io.reactivex.Observable;

/** Carries the library's events (quotes, orders, positions, session changes) to whoever listens. */
public interface IBusManager extends Manager {
    void publish(Object event);

    /** The form the level 2 box posts its events in. */
    default void post(Object event) {
        publish(event);
    }

    <T> Observable<T> listen(Class<T> eventType);
}
