package com.lorrerel.profinanceapi.managers.bus;

import com.lorrerel.profinanceapi.managers.Manager;

import io.reactivex.Observable;

/** Carries the library's events (quotes, orders, positions, session changes) to whoever listens. */
public interface IBusManager extends Manager {
    void publish(Object event);

    /** A message handed on to the listeners as it came (the product box's name of publish). */
    default void dispatch(Object message) {
        publish(message);
    }

    /** The scheduler's name of publish. */
    default void post(Object event) {
        publish(event);
    }

    <T> Observable<T> listen(Class<T> eventType);
}
