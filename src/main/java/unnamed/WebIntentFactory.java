package unnamed;

import android.content.Context;
import android.content.Intent;

import ru.mibevia.numbers.payment.ui.PaymentActivity;

/**
 * Opens a report's purchase page (PaymentActivity) for the url, from the given source.
 */
public final class WebIntentFactory {

    public static Intent create(Context context, String url, PhotoSource source) {
        Intent intent = new Intent(context, PaymentActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("photo_source", source);
        return intent;
    }
}
