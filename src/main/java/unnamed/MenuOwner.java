package unnamed;

import kotlin.jvm.functions.Function0;

/** A menu controller's two optional item actions, run by MenuClickListener2 (item 0: primary, else secondary). */
public class MenuOwner {
    public Function0 primaryAction;
    public Function0 secondaryAction;
}
