package unnamed;

/**
 * Kind 25: the main screen's section router over its navigator, which it starts on the shown or
 * the first section.
 */
public final class SectionRouter {
    public final int kind;
    public final Object navigator;

    public SectionRouter(int kind, SectionNavigator navigator) {
        this.kind = kind;
        this.navigator = navigator;
        navigator.start();
    }

    public void open(Section section) {
        SectionNavigator.open((SectionNavigator) navigator, section);
    }
}
