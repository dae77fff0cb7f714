/*
 * Provides a process-wide event bus: post pushes any object into a PublishRelay and asObservable
 * hands the same relay to subscribers. Since a PublishRelay keeps no history, an event posted
 * while nobody is subscribed is lost.
 */
package app.event;

import io.reactivex.Observable;

public class EventSubject {
    public volatile static EventSubject instance = null;
    public final com.jakewharton.rxrelay2.Relay<Object> subject;

    public static EventSubject getInstance() {
        if (instance == null) {
            synchronized (EventSubject.class) {
                if (instance == null)
                    instance = InstanceHolder.getInstance();
            }
        }
        return instance;
    }

    public EventSubject() {
        // toSerialized lets post run from several threads at once while each observer still
        // receives one event at a time.
        subject = com.jakewharton.rxrelay2.PublishRelay.create().toSerialized();
    }

    public boolean hasValue() {
        // Reports whether any observer is subscribed, not whether a value was ever posted.
        return subject.hasObservers();
    }

    public void post(Object object) {
        subject.accept(object);
    }

    public Observable<Object> asObservable() {
        return subject;
    }

    public static class InstanceHolder {
        public final static EventSubject instance = new EventSubject();

        public static EventSubject getInstance() {
            return instance;
        }
    }

    public void disposeIfActive(io.reactivex.disposables.Disposable subscription) {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }
}
