package com.norlavia.android.pushclient;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.NotificationChannelId;
import unnamed.Objects2;
import unnamed.ListUtils;

/**
 * Описание подписки на получение push-сообщений.
 */
public final class PushSubscription {
  private final String channelName;
  private final Set<String> notificationChannelsIds;

  /**
   * Mask 2 selects the empty set, so this subscription lists no notification channels.
   */
  public PushSubscription(String channelName) {
    this(channelName, null, 2, null);
  }

  public PushSubscription(String channelName, NotificationChannelId channel) {
    // A single channel becomes a one-element collection and goes through the id-mapping
    // constructor.
    this(channelName, (Collection) SetsKt.setOf(channel));
  }

  public PushSubscription(String channelName,
      NotificationChannelId... channels) {
    this(channelName, (Collection) ArraysKt.toSet(channels));
  }

  public PushSubscription(String channelName, String... channels) {
    this(channelName, ArraysKt.toSet(channels));
  }

  public PushSubscription(String channelName,
      Collection<NotificationChannelId> channels) {
    // Duplicate channel ids collapse into one entry of the set.
    this(channelName, CollectionsKt.toSet(idsOf(channels)));
  }

  private static List<String> idsOf(Collection<NotificationChannelId> channels) {
    // Throws if channels is null, since the loop iterates it.
    List<String> ids = new ArrayList<>(ListUtils.sizeOrDefault(channels, 10));
    for (NotificationChannelId channelId : channels) {
      ids.add(channelId.id);
    }
    return ids;
  }

  public PushSubscription(String channelName,
      Set<String> notificationChannelsIds) {
    // The given set is stored by reference; later changes to it change this subscription.
    this.channelName = channelName;
    this.notificationChannelsIds = notificationChannelsIds;
  }

  // Default-arguments constructor: bit 2 of the mask selects an empty set of channel ids
  public PushSubscription(String channelName, Set<String> notificationChannelsIds, int mask,
      DefaultConstructorMarker marker) {
    this(channelName, (mask & 2) != 0 ? SetsKt.<String>emptySet() : notificationChannelsIds);
  }

  public String getChannelName() {
    return channelName;
  }

  /**
   * Список ID каналов
   */
  public Set<String> getNotificationChannelsIds() {
    // Returns the stored set itself, not a copy.
    return notificationChannelsIds;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    PushSubscription that = (PushSubscription) o;

    if (!Objects2.equal(channelName, that.channelName)) return false;
    if (!Objects2.equal(notificationChannelsIds, that.notificationChannelsIds)) return false;

    return true;
  }

  /**
   * Hashes only channelName, which stays consistent with equals; a null channelName makes this
   * throw although equals accepts it.
   */
  @Override public int hashCode() {
    return channelName.hashCode();
  }
}
