package unnamed;

import java.util.List;
import java.util.Stack;

/**
 * The sections back goes through: each newly opened section pushes the one it replaced; a
 * section already on the stack is taken out first, so it stands once.
 */
public final class SectionBackStack {
    public final List<SectionScreen> screens;
    public final SectionHistory history;
    public final Stack<Section> stack;

    public SectionBackStack(List<SectionScreen> screens, SectionHistory history, Stack<Section> stack) {
        this.screens = screens;
        this.history = history;
        this.stack = stack;
    }

    public void push(Section previous, Section next) {
        stack.remove(next);
        if (previous != null) {
            stack.remove(previous);
            stack.push(previous);
        }
        history.sections.add(next);
    }

    /** The section to go back to, or null when back leaves the screen. */
    public Section pop() {
        return stack.isEmpty() ? null : stack.pop();
    }
}
