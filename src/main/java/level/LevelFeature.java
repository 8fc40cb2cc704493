package level;

/**
 * What a gamification level unlocks in the car widget: its colour or its frame.
 */
public enum LevelFeature {
    COLOR,
    FRAME
}
