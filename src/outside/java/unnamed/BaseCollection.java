/*
 * Abstract base that declares Collection and bf1 and adds no members.
 */
package unnamed;

import java.util.Collection;

public abstract class BaseCollection implements Collection, bf1 {


}
