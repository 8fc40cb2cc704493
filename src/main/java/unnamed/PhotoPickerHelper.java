/*
 * Builds an intent for picking images from whichever picker the device offers, and answers whether
 * a package is installed, both through the held context's PackageManager. createPickImagesIntent
 * tries the platform photo picker first, then an androidx picker activity, then a picker answering
 * the com.google.android.gms action. It returns null when none of them resolves. The size argument
 * only matters above 1, where it becomes a maximum-count extra.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.provider.MediaStore;

/**
 * The image-picker and package-lookup roles: the pick-images intent of the picker the device has,
 * and whether a package is installed. The class's other roles (background loading, flag overrides)
 * stay outside the build.
 */
public final class PhotoPickerHelper implements PackageChecker {
    public final Context context;

    /**
     * With i equal to 1 the application context is kept instead of the given one; any other value
     * keeps the given context.
     */
    public PhotoPickerHelper(Context context, int i) {
        switch (i) {
            case 1:
                this.context = context.getApplicationContext();
                return;
            default:
                this.context = context;
                return;
        }
    }

    public Intent createPickImagesIntent(int size) {
        // The platform picker is tried on API 33 and later, and on API 30 to 32 only when the R
        // SDK extension is at version 2 or more; elsewhere this block is skipped.
        if (Build.VERSION.SDK_INT >= 33 || (Build.VERSION.SDK_INT >= 30 && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2)) {
            // Resolving first means the platform intent is returned only when some activity
            // handles it.
            ResolveInfo resolveActivity = this.context.getPackageManager().resolveActivity(new Intent("android.provider.action.PICK_IMAGES"), 1114112);
            ActivityInfo component = resolveActivity != null ? resolveActivity.activityInfo : null;
            if (component != null) {
                // No class name is set on this intent, so the system chooses the handler.
                Intent pickImageVisualMediaIntent = new Intent("android.provider.action.PICK_IMAGES");
                pickImageVisualMediaIntent.setType("image/*");
                if (size > 1) {
                    // The requested count is capped by the platform limit: asking for 500 when the
                    // limit is 100 puts 100 in the extra, and asking for 5 puts 5.
                    pickImageVisualMediaIntent.putExtra("android.provider.extra.PICK_IMAGES_MAX", Math.min(size, MediaStore.getPickImagesMaxLimit()));
                }
                return pickImageVisualMediaIntent;
            }
        }
        ActivityInfo activityInfo;
        // First fallback. The resolved activity's package and class are set explicitly on the
        // intent, and the count is passed uncapped.
        ResolveInfo resolveActivity2 = this.context.getPackageManager().resolveActivity(new Intent("androidx.activity.result.contract.action.PICK_IMAGES"), 1114112);
        ActivityInfo component2 = resolveActivity2 != null ? resolveActivity2.activityInfo : null;
        if (component2 != null) {
            Intent pickImageVisualMediaIntent2 = new Intent("androidx.activity.result.contract.action.PICK_IMAGES");
            pickImageVisualMediaIntent2.setClassName(component2.applicationInfo.packageName, component2.name);
            pickImageVisualMediaIntent2.setType("image/*");
            if (size > 1) {
                pickImageVisualMediaIntent2.putExtra("androidx.activity.result.contract.extra.PICK_IMAGES_MAX", size);
            }
            return pickImageVisualMediaIntent2;
        }
        // Last fallback; when it too resolves nothing the method returns null, so the caller must
        // handle a device with no picker.
        ResolveInfo resolveActivity3 = this.context.getPackageManager().resolveActivity(new Intent("com.google.android.gms.provider.action.PICK_IMAGES"), 1114112);
        if (resolveActivity3 != null) {
            activityInfo = resolveActivity3.activityInfo;
        } else {
            activityInfo = null;
        }
        if (activityInfo == null) {
            return null;
        }
        Intent intent2 = new Intent("com.google.android.gms.provider.action.PICK_IMAGES");
        intent2.setClassName(activityInfo.applicationInfo.packageName, activityInfo.name);
        intent2.setType("image/*");
        if (size > 1) {
            intent2.putExtra("com.google.android.gms.provider.extra.PICK_IMAGES_MAX", size);
        }
        return intent2;
    }

    @Override // unnamed.PackageChecker
    public boolean isPackageInstalled(String packageName) {
        Object result;
        try {
            // Any throwable from the lookup, including the one for a missing package, is wrapped
            // in a FailureResult instead of propagating.
            this.context.getPackageManager().getPackageInfo(packageName, 1);
            result = Boolean.TRUE;
        } catch (Throwable e) {
            result = new FailureResult(e);
        }
        // When the unwrapper reports an exception the answer is false; otherwise result still
        // holds Boolean.TRUE.
        return (Boolean) (ResultUnwrapper.exceptionOrNull(result) != null ? Boolean.FALSE : result);
    }
}
