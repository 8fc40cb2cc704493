package unnamed;

import ru.mibevia.numbers.target.api.PollApi;
import ru.mibevia.numbers.target.api.PollConditionsApi;
import ru.mibevia.numbers.target.data.Poll;
import ru.mibevia.numbers.target.data.PollConditions;
import ru.mibevia.numbers.target.data.ShortPoll;
import ru.mibevia.numbers.target.data.TargetPoll;

/**
 * The targeting answer as the app keeps it: a poll with a link is a TargetPoll, one with answers a
 * ShortPoll (with its conditions); neither, or no poll, is null.
 */
public final class PollMapper {
    public static Poll map(PollApi data) {
        PollApi.Poll poll = data.poll;
        if (poll == null) {
            return null;
        }
        if (poll.link != null) {
            return new TargetPoll(poll.id, poll.message, poll.pollname, poll.link);
        }
        if (poll.answers != null) {
            PollConditionsApi conditions = poll.conditions;
            return new ShortPoll(poll.id, poll.message, poll.pollname, poll.answers, conditions == null ? null
                    : new PollConditions(conditions.sessions, conditions.searches, conditions.uploadedPhotos, conditions.daysBetween));
        }
        return null;
    }
}
