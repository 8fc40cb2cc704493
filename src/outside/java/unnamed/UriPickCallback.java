/*
 * Handles images that are picked or cropped for decoding. Both pick paths reset the holder, start
 * the decoder state if it is enabled, resolve the uri to a string array and an integer, and submit
 * them. An error is shown when resolution fails. A failed result shows a message and is reported.
 */
package unnamed;

import android.net.Uri;

public final class UriPickCallback implements PickerCallback, CropResultConsumer, ResultListener3 {
	public final StateHolder holder;

	public UriPickCallback(StateHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onPhotoSelected(CropResult result) {
		Uri uri = result.uri;
		uri.getClass();
		StateHolder holder = this.holder;
		holder.selection.update(true, uri);
		holder.reset();
		ImageDecoder decoder = holder.decoder;
		DecoderState decoderState = (DecoderState) decoder.target;
		// A disabled decoder state ends handling after the reset, without resolving the uri.
		if (!decoderState.isEnabled()) {
			return;
		}
		decoderState.start();
		CacheHolder cacheHolder = decoder.resolve(uri);
		// A null resolve result shows an error dialog instead of submitting.
		if (cacheHolder == null) {
			((Dialogs) decoder.delegate).showError("\u041f\u0440\u043e\u0438\u0437\u043e\u0448\u043b\u0430 \u043e\u0448\u0438\u0431\u043a\u0430");
			return;
		}
		decoderState.submit((String[]) cacheHolder.primary, (Integer) cacheHolder.secondary);
	}

	@Override
	public void onUriPicked(Uri uri) {
		uri.getClass();
		StateHolder holder = this.holder;
		holder.reset();
		ImageDecoder decoder = holder.decoder;
		DecoderState decoderState = (DecoderState) decoder.target;
		if (!decoderState.isEnabled()) {
			return;
		}
		decoderState.start();
		CacheHolder cacheHolder = decoder.resolve(uri);
		if (cacheHolder == null) {
			((Dialogs) decoder.delegate).showError("\u041f\u0440\u043e\u0438\u0437\u043e\u0448\u043b\u0430 \u043e\u0448\u0438\u0431\u043a\u0430");
			return;
		}
		decoderState.submit((String[]) cacheHolder.primary, (Integer) cacheHolder.secondary);
	}

	@Override
	public void onResult(Result result) {
		// Results of any other type are ignored.
		if (result instanceof ExceptionResult) {
			StateHolder holder = this.holder;
			holder.notifier.showMessage(2131820682);
			holder.errorReporter.report(((ExceptionResult) result).error);
		}
	}
}
