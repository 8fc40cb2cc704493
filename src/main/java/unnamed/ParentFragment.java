package unnamed;

import android.os.Bundle;
import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

/**
 * Activity shell over one screen scope. The injector entry registered under key gives a factory
 * that builds the scope for this activity; a scope that provides a view becomes the content, and
 * its controller is built right after, which wires the screen (and runs its task, if it has one).
 */
public class ParentFragment extends HostActivity {
    public final KClass key;
    public Object scope;

    public ParentFragment(KClass key) {
        this.key = key;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Function1 factory = (Function1) InjectorRegistry.create(key);
        this.scope = factory.invoke(this);
        // Scopes that only hold dependencies leave the content to the subclass.
        if (this.scope instanceof ViewProvider3) {
            ViewProvider3 component = (ViewProvider3) this.scope;
            // A scope without a view (a screen that only handles its intent) leaves no content.
            View view = component.getView();
            if (view != null) {
                setContentView(view);
            }
            AppStartup controller = component.getController();
            // A controller with work to run does it once it is built.
            if (controller instanceof TaskRunner) {
                ((TaskRunner) controller).runTask();
            }
        }
    }
}
