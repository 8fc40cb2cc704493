package unnamed;

import ru.mibevia.numbers.target.api.PollApi;
import ru.mibevia.numbers.target.api.PollConditionsApi;
import ru.mibevia.numbers.target.api.PollInfoApi;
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
        PollInfoApi poll = data.getInfo();
        if (poll == null) {
            return null;
        }
        if (poll.getLink() != null) {
            return new TargetPoll(poll.getId(), poll.getMessage(), poll.getTitle(), poll.getLink());
        }
        if (poll.getAnswers() != null) {
            PollConditionsApi conditions = poll.getConditions();
            return new ShortPoll(poll.getId(), poll.getMessage(), poll.getTitle(), poll.getAnswers(), conditions == null ? null
                    : new PollConditions(conditions.getSessions(), conditions.getSearches(), conditions.getUploadedPhotos(), conditions.getDaysBetween()));
        }
        return null;
    }
}
