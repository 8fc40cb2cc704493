package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import ru.mibevia.numbers.payment.ui.PaymentFragment;
import ru.mibevia.numbers.photoupload.service.PhotoUploadService;

/**
 * Device data. deviceId is sent with every request (AppController.execute).
 */
public final class DeviceInfo {
    public String deviceId;

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * The start command that queues these photos (PickedPhoto) for upload.
     */
    public static Intent createUploadIntent(Context context, ArrayList photos) {
        Intent intent = new Intent(context, PhotoUploadService.class);
        intent.putExtra("action", UploadAction.ADD);
        intent.putParcelableArrayListExtra("photos", photos);
        return intent;
    }

    /**
     * The report's purchase page for the url, opened from the given source; its arguments are
     * "url" and "photo_source".
     */
    public static PaymentFragment createPaymentFragment(String url, PhotoSource source) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putSerializable("photo_source", source);
        PaymentFragment fragment = new PaymentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static PhotoSource photoSourceFrom(Bundle extras) {
        return extras == null ? null : (PhotoSource) extras.getSerializable("photo_source");
    }

    public static ReportArgs fromBundle(Bundle bundle) {
        return new ReportArgs(bundle.getString("url"), photoSourceFrom(bundle));
    }
}
