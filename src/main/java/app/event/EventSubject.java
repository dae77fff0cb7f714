package app.event;

import g.b.l;

public class EventSubject {
    public volatile static EventSubject instance = null;
    public final f.m.a.c_2<Object> subject;

    /**
     * Double-checked lock over the holder's static instance, so every caller gets that same
     * object.
     */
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
        subject = f.m.a.b.g().e();
    }

    public boolean hasValue() {
        return subject.d();
    }

    public void post(Object object) {
        subject.accept(object);
    }

    public l<Object> asObservable() {
        return subject;
    }

    public static class InstanceHolder {
        public final static EventSubject instance = new EventSubject();

        public static EventSubject getInstance() {
            return instance;
        }
    }

    /**
     * Null or already-disposed subscriptions are skipped, so repeat calls do nothing more.
     */
    public void disposeIfActive(g.b.y.b subscription) {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }
}
