package unnamed;

/**
 * Eight fixed accessors, each returning a Callback. Every implementer must supply all of them.
 */
public interface ItemProvider {

    Callback getFirstItem();

    Callback getSecondItem();

    Callback getThirdItem();

    Callback getFourthItem();

    Callback getFifthItem();

    Callback getSixthItem();

    Callback getSeventhItem();

    Callback getEighthItem();
}
