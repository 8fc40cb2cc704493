/*
 * Annotation kept at run time, carrying one discriminator string for reflection.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface JsonDiscriminator {
    String discriminator();
}
