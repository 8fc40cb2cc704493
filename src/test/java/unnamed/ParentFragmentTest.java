/*
 * Checks that a ParentFragment activity builds its screen scope from a factory in InjectorRegistry
 * and shows that scope's view. The factory is stored under the screen's type token and receives
 * the host. The host keeps the result as scope and places its view as the first child of the
 * content frame.
 */
package unnamed;

import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParentFragmentTest {

    @After
    public void forgetFactory() {
        // The registry's factory map is shared, so the entry is removed after each test.
        InjectorRegistry.factories.remove(TypeTokens.of(Screen.class));
    }

    @Test
    public void shellShowsTheViewOfTheScopeBuiltForIt() {
        Function1<ParentFragment, Object> factory = Screen::new;
        // The registered Function0 returns the factory itself, and the host calls that factory
        // with itself.
        InjectorRegistry.factories.put(TypeTokens.of(Screen.class), (Function0<Object>) () -> factory);

        Shell shell = Robolectric.buildActivity(Shell.class).setup().get();

        Screen screen = (Screen) shell.scope;
        assertSame(shell, screen.host);
        assertSame(screen.view, ((ViewGroup) shell.findViewById(android.R.id.content)).getChildAt(0));
    }

    /**
     * Shell is public with a no-argument constructor, so Robolectric can create it as an activity.
     */
    public static final class Shell extends ParentFragment {
        public Shell() {
            super(TypeTokens.of(Screen.class));
        }
    }

    static final class Screen implements Consumable {
        final ParentFragment host;
        final View view;

        Screen(ParentFragment host) {
            this.host = host;
            // The host serves as the Context for the view.
            this.view = new TextView(host);
        }

        @Override
        public View getView() {
            return view;
        }

        @Override
        public AppStartup getController() {
            return null;
        }
    }
}
