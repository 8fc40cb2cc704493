/*
 * Shares one Context2 built from 2048 and 2048 as the constant defaultSize.
 */
package unnamed;

public interface ImageSizes {
	Context2 defaultSize = new Context2(2048, 2048);
}
