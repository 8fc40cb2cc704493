/*
 * Runnable that delivers an object under an int id. Kind 0 posts a Notification through a
 * NotificationPoster, and any other kind hands the object to the sink of a ResultDispatcher.
 */
package unnamed;

import android.app.Notification;

public final class NotificationTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int id;
    public final Object notification;

    /**
     * The constructor takes the id first and the kind second, so arguments must follow this order.
     */
    public NotificationTask(int i, int kind, Object target, Object notification) {
        this.kind = kind;
        this.target = target;
        this.id = i;
        this.notification = notification;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object notification = this.notification;
        int id = this.id;
        Object target = this.target;
        switch (i) {
            case 0:
                NotificationPoster poster = (NotificationPoster) target;
                Notification notification2 = (Notification) notification;
                // A null poster or notification throws NullPointerException before anything is
                // posted.
                poster.getClass();
                notification2.getClass();
                poster.post(id, notification2);
                break;
            default:
                ((ResultSink) ((ResultDispatcher) target).sink).deliver(id, notification);
                break;
        }
    }
}
