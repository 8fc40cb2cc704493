/*
 * Mutable holder of notification settings that build2 turns into a Notification. build2 wraps this
 * builder in an AlbumInteractor, lets any style apply itself to that wrapper, then builds from the
 * wrapper's Notification.Builder. When a style is set, build2 also tags the extras with the
 * style's template class name. Content text is capped at 5120 characters, and setFlag sets or
 * clears bit 16 of the notification's flags.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;

public final class NotificationCompatBuilder {
    public PendingIntent contentIntent;
    public String channelId;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public CharSequence subText;
    public IconCompat largeIcon;
    public int number;
    public final ArrayList invisibleActions;
    public final ArrayList bubbles;
    public final ArrayList people;
    public final Context context;
    public ApiClient style;
    public final boolean groupSummary;
    public boolean showWhen;
    public boolean localOnly;
    public Bundle extras;
    public int color;

    public final ArrayList actions;
    public int visibility;
    public final Notification notification;
    public int priority;
    public int progressMax;
    public int progress;

    public NotificationCompatBuilder(Context context, String channelId) {
        this.actions = new ArrayList();
        this.bubbles = new ArrayList();
        this.people = new ArrayList();
        this.showWhen = true;
        this.localOnly = false;
        this.color = 0;
        this.visibility = 0;
        this.notification = new Notification();
        this.context = context;
        this.channelId = channelId;
        // when defaults to construction time, and audioStreamType starts at -1.
        this.notification.when = System.currentTimeMillis();
        this.notification.audioStreamType = -1;
        this.priority = 0;
        this.invisibleActions = new ArrayList();
        this.groupSummary = true;
    }

    public final void setContentText(CharSequence text) {
        this.contentText = limitCharSequenceLength(text);
    }

    /**
     * null passes through unchanged; text over 5120 characters keeps only its first 5120, e.g.
     * 6000 characters become 5120.
     */
    public static CharSequence limitCharSequenceLength(CharSequence cs) {
        if (cs == null) {
            return cs;
        }
        if (cs.length() <= MAX_CHARSEQUENCE_LENGTH) return cs;
        return cs.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
    }

    /**
     * Links style and builder both ways: the recursive call returns at once because this.style
     * already equals style; passing null clears the style.
     */
    public final void setStyle(ApiClient style) {
        if (this.style != style) {
            this.style = style;
            if (this.style != null && this.style.builder != this) {
                this.style.builder = this;
                this.setStyle(this.style);
            }
        }
    }


    public final Notification build2() {
        AlbumInteractor compatBuilder = new AlbumInteractor(this);
        NotificationCompatBuilder notificationCompatBuilder = (NotificationCompatBuilder) compatBuilder.tertiary;
        ApiClient style = notificationCompatBuilder.style;

        if (style != null) {
            style.apply(compatBuilder);
        }

        // The Notification comes from the wrapped Notification.Builder, after any style.apply has
        // run.
        Notification notification = ((Notification.Builder) compatBuilder.secondary).build();

        if (style != null) {
            notificationCompatBuilder.style.getClass();
        }

        if (style != null) {
            BaseBundle extras = notification.extras;

            if (extras != null) {
                // The template key is written only when a style is set and the built extras are
                // non-null.
                extras.putString("androidx.core.app.extra.COMPAT_TEMPLATE", style.getTemplateClassName());
            }
        }

        return notification;
    }

    public final void setFlag(boolean b) {
        Notification notification = this.notification;

        if (b) {
            notification.flags |= 16;
        }
        else {
            // -17 is the complement of 16, so clearing leaves every other flag bit as it was.
            notification.flags &= -17;
        }
    }

    /**
     * 5 * 1024 = 5120 characters.
     */
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;
}
