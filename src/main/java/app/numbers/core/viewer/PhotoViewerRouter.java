package app.numbers.core.viewer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.main.MainActivity;

import unnamed.SearchSource2;

/**
 * Where the viewer leads: a tapped plate opens the plate search on the main screen, and the viewer
 * is then finished through the onFinish callback.
 */
public final class PhotoViewerRouter {
    public final Context context;
    public Function0<Unit> onFinish;

    public PhotoViewerRouter(Context context) {
        this.context = context;
    }

    public final void setOnFinish(Function0<Unit> onFinish) {
        this.onFinish = onFinish;
    }

    public final void openPlate(PlateData plateData) {
        Bundle args = new Bundle();
        args.putSerializable("extra_from", SearchSource2.CARPLATE_CLICK);
        args.putParcelable("extra_plate_mask", plateData);
        Intent intent = MainActivity.createIntent(context, args).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        if (onFinish != null) {
            onFinish.invoke();
        }
    }
}
