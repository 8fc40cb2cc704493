package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Eight fixed accessors, each returning a Function1. Every implementer must supply all of them.
 */
public interface ItemProvider {

    Function1 getFirstItem();

    Function1 getSecondItem();

    Function1 getThirdItem();

    Function1 getFourthItem();

    Function1 getFifthItem();

    Function1 getSixthItem();

    Function1 getSeventhItem();

    Function1 getEighthItem();
}
