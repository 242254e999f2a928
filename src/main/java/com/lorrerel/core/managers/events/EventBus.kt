package com.lorrerel.core.managers.events

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/** The app's event bus: the API and the screens post events, presenters listen by event type. */
object EventBus {
    @JvmField
    val instance: EventBus = this

    private val subject: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    /** The bus handed to ServerApi: the API's events (quotes, orders, positions, history, session changes) come in here. */
    @JvmField
    val apiBus: com.lorrerel.profinanceapi.managers.bus.IBusManager = object : com.lorrerel.profinanceapi.managers.bus.IBusManager {
        override fun publish(event: Any) = EventBus.post(event)
        override fun <T> listen(eventType: Class<T>): Observable<T> = EventBus.listen(eventType)
    }

    /** Hands the event to every current listener of its type. */
    @JvmStatic
    fun post(event: Any) = subject.onNext(event)

    /** Events of the given type posted from now on. */
    @JvmStatic
    fun <T> listen(eventType: Class<T>): Observable<T> = subject.ofType(eventType)

    @JvmStatic
    fun <T> observe(eventType: Class<T>): Observable<T> = listen(eventType)

    @JvmStatic
    fun <T> checkEvent(eventType: Class<T>): Observable<T> = listen(eventType)

    inline fun <reified T> observe(): Observable<T> = listen(T::class.java)
}
