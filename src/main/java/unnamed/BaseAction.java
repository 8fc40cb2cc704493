package unnamed;

/**
 * The base of BaseTask2. (Its static helpers, which only classes outside the build call, are not
 * written.)
 */
public class BaseAction {
}
