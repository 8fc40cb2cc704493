package ru.mibevia.numbers.target.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A targeted poll: a link poll (TargetPoll) has a link, a short poll (ShortPoll) answers and
 * conditions.
 */
public class PollApi {
    @SerializedName(value = "polltype", alternate = {"pollType"})
    public int pollType;

    public Poll poll;

    public static class Poll {
        public int id;
        public String message;
        public String pollname;
        public String link;
        public List<String> answers;
        public PollConditionsApi conditions;
    }
}
