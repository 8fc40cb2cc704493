/*
 * Holds a titled list of items.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListPage {
   public static final int NONE = 0;
   public final List items;
   public final String title;

   static {
      Collections.unmodifiableList(new ArrayList());
   }

   public ListPage(String title, List items) {
      this.title = title;
      this.items = items;
   }
}
