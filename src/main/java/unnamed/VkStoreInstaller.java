/*
 * Provides one shared InstallSource with id 3 and a package-name string as its value.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class VkStoreInstaller extends InstallSource {

    @NonNull
    public static final VkStoreInstaller INSTANCE = new VkStoreInstaller(3, "ru.vk.store");

    public VkStoreInstaller(int id, Object value) {
        super(id, value);
    }

}
