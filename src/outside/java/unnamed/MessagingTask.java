/*
 * Runnable that defers one of two static FirebaseMessaging calls on the stored instance: kind 0
 * runs FirebaseMessaging.c, and any other kind runs FirebaseMessaging.i.
 */
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

public final class MessagingTask implements Runnable {
    public final int kind;
    public final FirebaseMessaging messaging;

    public MessagingTask(FirebaseMessaging messaging, int kind) {
        this.kind = kind;
        this.messaging = messaging;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        FirebaseMessaging messaging = this.messaging;
        switch (kind) {
            case 0:
                FirebaseMessaging.c(messaging);
                return;
            default:
                FirebaseMessaging.i(messaging);
                return;
        }
    }
}
