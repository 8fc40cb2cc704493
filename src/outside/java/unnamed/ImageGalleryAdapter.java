/*
 * Shows one zoomable image per URL in items as pages of a PagerAdapter. instantiateItem builds
 * each page as a FrameLayout holding a zoom view and a centred loading image. It stores the
 * layout, the zoom view and, when a cacheHolder exists, the gesture detector in three arrays
 * indexed by position, and destroyItem clears those slots. The page at initialPosition can start
 * at the size and offset of sourceRect, with a pre-draw listener added on the container.
 * setPrimaryItem keeps initialPosition pointing at the current page.
 */
package unnamed;

import androidx.viewpager.widget.PagerAdapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class ImageGalleryAdapter extends PagerAdapter {
	public final ListenerHolder listenerHolder;
	public final CoroutineMarker marker;

	public final MultiRoleHolder transitionHelper;
	public final BundleProperty animState;

	public w listener;
	public int initialPosition;

	public final LinkedList items;
	public final v7 sourceRect;
	public final AppHelper imageConfig;
	public final CacheHolder cacheHolder;

	public final wp3[] zoomViews;
	public final wd0[] gestureListeners;
	public final FrameLayout[] pageLayouts;

	/**
	 * The three arrays are sized once from the copied list, so every position the pager asks for
	 * must stay below the image count given here; animState is created unset and handed to
	 * appContext.d.
	 */
	public ImageGalleryAdapter( List images, v7 sourceRect, CacheHolder cacheHolder, int initialPosition, AppContext appContext ) {
		AppHelper imageConfig = new AppHelper( 13 );
		ListenerHolder listenerHolder = new ListenerHolder( 25 );
		CoroutineMarker marker = new CoroutineMarker( 21 );

		this.items = new LinkedList( images );
		this.initialPosition = initialPosition;
		this.sourceRect = sourceRect;
		this.cacheHolder = cacheHolder;
		this.imageConfig = imageConfig;
		this.listenerHolder = listenerHolder;
		this.marker = marker;

		zoomViews = new wp3[ items.size() ];
		gestureListeners = new wd0[ items.size() ];
		pageLayouts = new FrameLayout[ items.size() ];

		animState = new BundleProperty( "image_gallery_anim_state", Boolean.FALSE, 4 );
		appContext.d( animState );

		transitionHelper = new MultiRoleHolder( 18, false );
		transitionHelper.tertiary = sourceRect;
	}

	@Override
	public void destroyItem( ViewGroup container, int position, Object object ) {
		// A position beyond the arrays clears no slot, but its view is still removed from the
		// container.
		if ( position < zoomViews.length ) {
			zoomViews[ position ] = null;
			gestureListeners[ position ] = null;
			pageLayouts[ position ] = null;
		}

		container.removeView( (View) object );
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public int getItemPosition( Object object ) {
		// The lookup compares identity against the cached layouts; when none matches, -2 is
		// PagerAdapter.POSITION_NONE, which tells the pager to drop the page.
		for ( int i = 0; i < items.size(); i++ ) {
			if ( object == pageLayouts[ i ] ) {
				return i;
			}
		}

		return -2;
	}

	@Override
	public Object instantiateItem( ViewGroup container, int position ) {
		FrameLayout layout = new FrameLayout( container.getContext() );

		wp3 zoomView = new wp3( container.getContext() );
		b01 zoomableController = new b01( new ProgressHolder( new LayoutState() ) );

		zoomableController.d = 3.0f;

		zoomView.setZoomableController( zoomableController );
		zoomView.setIsLongpressEnabled( false );

		// With a cacheHolder, the holder's secondary set is copied into transitions.e and its
		// primary set plus a zoom action into transitions.d, and the detector is stored for the
		// position; without one, a TapAwareGestureDetector is used and no gesture detector slot is
		// filled.
		if ( cacheHolder != null ) {
			ScrollTransitionListener transitionDetectorB = new ScrollTransitionListener();
			wd0 gestureDetector = new wd0( zoomableController, transitionDetectorB );

			zoomView.setOnTouchListener( new pg0( 3, gestureDetector ) );

			gestureDetector.g = listener;
			zoomableController.t = gestureDetector;

			zoomView.setTapListener( gestureDetector );

			// A missing set is created on the holder itself, so every later page reads the same
			// set.
			if ( (HashSet) cacheHolder.secondary == null )
				cacheHolder.secondary = new HashSet<>( 1 );

			Iterator iterator = ( (HashSet) cacheHolder.secondary ).iterator();
			ScrollTransitionListener transitions;

			while ( true ) {
				boolean hasNext = iterator.hasNext();
				// transitions is read before the hasNext check so it is assigned even when the set
				// is empty, because the code after the loop uses it.
				transitions = gestureDetector.f;

				if ( !hasNext )
					break;

				a0 onSuccess = (a0) iterator.next();

				if ( transitions.e == null )
					transitions.e = new HashSet<>( 1 );

				transitions.e.add( onSuccess );
			}

			z zoomAction = new z( 3, zoomView );

			if ( transitions.d == null )
				transitions.d = new HashSet<>( 1 );

			transitions.d.add( zoomAction );

			if ( (HashSet) cacheHolder.primary == null )
				cacheHolder.primary = new HashSet<>( 1 );

			for ( z onSuccess : (HashSet<z>) cacheHolder.primary ) {
				if ( transitions.d == null )
					transitions.d = new HashSet<>( 1 );

				transitions.d.add( onSuccess );
			}

			gestureListeners[ position ] = gestureDetector;
		}
		else {
			TapAwareGestureDetector gestureDetector = new TapAwareGestureDetector( zoomableController );

			gestureDetector.listener = listener;
			zoomableController.t = gestureDetector;

			zoomView.setTapListener( gestureDetector );
		}

		if ( initialPosition == position ) {
			Boolean boolean_ = (Boolean) animState.d( animState.b );
			// The sourceRect start applies only while animState reads false and a sourceRect
			// exists; otherwise both sizes are -1 (MATCH_PARENT) and the view fills the page.
			boolean shiftOnQuote = !boolean_ && sourceRect != null;

			// The zoom view takes right and bottom of sourceRect.l as its width and height and the
			// left and top of sourceRect.m as its position; an l of (0, 0, 300, 200) gives a 300
			// by 200 view.
			int width = shiftOnQuote ? sourceRect.l.right : -1;
			int height = shiftOnQuote ? sourceRect.l.bottom : -1;

			layout.addView( zoomView, width, height );

			transitionHelper.primary = container;
			transitionHelper.secondary = zoomView;

			if ( shiftOnQuote ) {
				animState.c = Boolean.TRUE;

				zoomView.setX( ( (v7) transitionHelper.tertiary ).m.left );
				( (wp3) transitionHelper.secondary ).setY( ( (v7) transitionHelper.tertiary ).m.top );

				ViewTreeObserver viewTreeObserver = ( (ViewGroup) transitionHelper.primary ).getViewTreeObserver();
				viewTreeObserver.addOnPreDrawListener( new n20( 1, transitionHelper ) );
			}
		}
		else {
			layout.addView( zoomView, -1, -1 );
		}

		Context context = container.getContext();

		ImageView loadingView = new ImageView( context );
		loadingView.setImageResource( 2131165522 );
		// -2, -2 and 17 are WRAP_CONTENT and Gravity.CENTER, so the loading image sits centred on
		// top of the zoom view; the same view is then handed to the c62 controller listener.
		loadingView.setLayoutParams( new FrameLayout.LayoutParams( -2, -2, 17 ) );

		layout.addView( loadingView );

		container.getContext();

		ImageRequestBuilder2 imageRequest = ey0.a.get();
		imageRequest.callerContext = zoomView.getController();

		String imageUrl = (String) items.get( position );

		// Missing URLs fall back to the configured default image
		if ( imageUrl == null )
			imageUrl = (String) imageConfig.l;

		// The URI comes from the item, or from imageConfig.l when the item is null, and
		// imageConfig.m is applied to the request before it is built.
		q91 requestBuilder = q91.d( Uri.parse( imageUrl ) );
		requestBuilder.d = (io2) imageConfig.m;

		imageRequest.imageRequest = requestBuilder.a();
		imageRequest.callerId = "image_gallery_view";
		imageRequest.controllerListener = new c62( loadingView, 1 );

		zoomView.setController( imageRequest.buildController() );

		container.addView( layout );

		// Caching the layout here is what lets getItemPosition find this page again.
		pageLayouts[ position ] = layout;
		zoomViews[ position ] = zoomView;

		return layout;
	}

	@Override
	public boolean isViewFromObject( View view, Object object ) {
		return view == object;
	}

	@Override
	public void setPrimaryItem( ViewGroup container, int position, Object object ) {
		// Because initialPosition follows the current page, recreating a page at that position
		// runs the sourceRect size check again.
		initialPosition = position;
	}
}
