package unnamed;

/**
 * What DeepLinkParser made of a launch URI: a plate, a photo, a car-check page, or one of the
 * BasicDeepLink answers.
 */
public interface DeepLinkResult {
}
