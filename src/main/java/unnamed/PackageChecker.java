/*
 * Reports whether a package with the given name is installed on the device.
 */
package unnamed;

public interface PackageChecker {
    boolean isPackageInstalled(String packageName);
}
