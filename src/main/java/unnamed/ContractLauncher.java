package unnamed;

import android.content.ActivityNotFoundException;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;

/**
 * Launches the store page through the activity's result registry; without a store app nothing
 * opens.
 */
public final class ContractLauncher {
    public final ActivityResultLauncher<Void> launcher;

    public ContractLauncher(ActivityResultRegistry registry, ResultContract contract) {
        this.launcher = registry.register("main_store_page", contract, result -> { });
    }

    public void launch() {
        try {
            launcher.launch(null);
        } catch (ActivityNotFoundException noStore) {
            // No store app on the device.
        }
    }
}
