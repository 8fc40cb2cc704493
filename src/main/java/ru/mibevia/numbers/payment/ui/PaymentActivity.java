/*
 * Hosts a payment screen. It reads a url and a photo source from the launch intent extras, and
 * adds a PaymentFragment to the container only when both are present; otherwise the activity
 * closes at once.
 */
package ru.mibevia.numbers.payment.ui;

import android.os.Bundle;

import ru.mibevia.numbers.R;

import unnamed.DeviceInfo;
import unnamed.HostActivity;
import unnamed.PhotoSource;

public final class PaymentActivity extends HostActivity {

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity);
		String url = null;
		if (getIntent().getExtras() != null) {
			url = getIntent().getExtras().getString("url");
		}
		PhotoSource photoSource = DeviceInfo.photoSourceFrom(getIntent().getExtras());
		// If either value is missing, the activity finishes before any fragment is added.
		if (url == null || photoSource == null) {
			finish();
		} else {
			PaymentFragment fragment = DeviceInfo.createPaymentFragment(url, photoSource);
			// commit the transaction immediately
			getSupportFragmentManager().beginTransaction().add(R.id.container, fragment, null).commitNow();
		}
	}

}
