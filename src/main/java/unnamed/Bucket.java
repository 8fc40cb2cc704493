package unnamed;

/**
 * The kind of a targeted poll, stored by name as poll_type: a link poll (TargetPoll) or a short
 * poll with answers (ShortPoll).
 */
public enum Bucket {
    TARGET,
    SHORT
}
