/*
 * Runs one of many unrelated actions, chosen by taskId, on the payload. Each id fixes the type its
 * case casts the payload to, and a mismatched pair fails with a ClassCastException at run time.
 * The two narrow constructors fix the id at 20 or 25. Any id without its own case falls to the
 * default branch. Some cases schedule more work: case 0 posts its frame runnable again while
 * entries remain, and case 1 posts its stored runnable again after a delay that grows with elapsed
 * time.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.view.Choreographer;
import android.widget.ScrollView;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.perf.metrics.AppStartTrace;

import drom.inject.android.ArchyInjectDialogFragment;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Semaphore;

import ru.mibevia.numbers.search.ui.old.behavior.SavingStateToolbar;

public final class DispatchRunnable2 implements Runnable {
	public final int taskId;
	public final Object payload;

	/**
	 * The doFrame runnable becomes task 20, which lowers the current thread's priority before
	 * running it.
	 */
	public DispatchRunnable2( dv1 owner, Runnable doFrame ) {
		this.taskId = 20;
		this.payload = doFrame;
	}

	public DispatchRunnable2( int taskId, Object payload ) {
		this.taskId = taskId;
		this.payload = payload;
	}

	/**
	 * Task 25 reads its inputs from delegate.b when it runs.
	 */
	public DispatchRunnable2( rt2 delegate, String selfWeak ) {
		this.taskId = 25;
		this.payload = delegate;
	}

	@Override
	public void run() {
		switch ( taskId ) {
			case 0: {
				// Finished entries are set to null in place during the loop rather than removed,
				// which keeps the indices valid; null slots are skipped here and removed only
				// after the loop.
				u7 composer = (u7) ( (u7) payload ).frameCallback.payload;

				long frameTimeMillis = SystemClock.uptimeMillis();

				ArrayList list = composer.pendingCallbacks;

				long frameTimeNanos = SystemClock.uptimeMillis();

				for ( int i = 0; i < list.size(); ++i ) {
					c13 frame = (c13) list.get( i );

					if ( frame != null ) {
						fz2 callbackMap = composer.lock;

						Long callbackFrameNanos = (Long) callbackMap.get( frame );

						// Skip animations whose delayed start has not been reached yet
						if ( callbackFrameNanos != null ) {
							if ( callbackFrameNanos >= frameTimeNanos )
								continue;

							// Once its time has passed, the entry is removed from the map, so
							// later frames do not check it again.
							callbackMap.remove( frame );
						}

						long uptimeMillis = frame.g;

						// When g is 0, the entry only records this frame's time and calls c with b
						// unchanged; no step is computed.
						if ( uptimeMillis == 0L ) {
							frame.g = frameTimeMillis;
							frame.c( frame.b );
						}
						else {
							frame.g = frameTimeMillis;
							float scale = c13.b().scale;

							long deltaTime;
							// A scale of zero makes the step Integer.MAX_VALUE; otherwise the
							// elapsed milliseconds are divided by scale, so 32 ms at scale 2 gives
							// 16.
							if ( scale == 0.0F ) {
								deltaTime = Integer.MAX_VALUE;
							}
							else {
								deltaTime = (long) ( ( frameTimeMillis - uptimeMillis ) / scale );
							}

							boolean isFinished;
							// When m is set, no step is taken: any pending l is first copied into
							// k.i, then b snaps to k.i with a zero, the entry counts as finished
							// and m is cleared.
							if ( frame.m ) {
								float endValue = frame.l;

								if ( endValue != Float.MAX_VALUE ) {
									frame.k.i = endValue;
									frame.l = Float.MAX_VALUE;
								}

								frame.b = (float) frame.k.i;
								frame.a = 0.0F;
								isFinished = true;
								frame.m = false;
							}
							else {
								float endValue = frame.l;
								d13 spring = frame.k;
								float value = frame.b;
								float velocity = frame.a;

								// A pending end value splits the step: half of deltaTime runs
								// toward the old k.i, then k.i takes l, l resets to
								// Float.MAX_VALUE, and the other half continues from the
								// intermediate result, so 16 ms becomes two steps of 8.
								if ( endValue != Float.MAX_VALUE ) {
									long halfDelta = deltaTime / 2L;

									wf0 result = spring.c( value, velocity, halfDelta );

									spring = frame.k;
									spring.i = frame.l;

									frame.l = Float.MAX_VALUE;

									result = spring.c( result.width, result.height, halfDelta );

									frame.b = result.width;
									frame.a = result.height;
								}
								else {
									wf0 result = spring.c( value, velocity, deltaTime );

									frame.b = result.width;
									frame.a = result.height;
								}

								// -3.4028235E38F is the negative of Float.MAX_VALUE, so b stays
								// within the finite float range.
								float clampedValue = frame.b = Math.min(
									frame.b = Math.max( frame.b, -3.4028235E38F ),
									Float.MAX_VALUE
								);

								float currentVelocity = frame.a;
								spring = frame.k;

								// The entry settles only when the absolute value of a is below k.e
								// and the distance of b from k.i is below k.d; settling snaps b to
								// k.i and a to zero.
								if ( !( Math.abs( currentVelocity ) < spring.e ) || !( Math.abs( clampedValue - (float) spring.i ) < spring.d ) ) {
									isFinished = false;
								}
								else {
									frame.b = (float) frame.k.i;
									frame.a = 0.0F;
									isFinished = true;
								}
							}

							frame.c( frame.b = Math.max( frame.b = Math.min( frame.b, Float.MAX_VALUE ), -3.4028235E38F ) );

							// A finished entry is removed from the lock map of the object that
							// c13.b() returns, and its slot in that object's pendingCallbacks is
							// set to null; running is set so the cleanup after the loop removes
							// that slot.
							if ( isFinished ) {
								ArrayList endListeners = frame.i;

								frame.f = false;

								u7 run = c13.b();
								run.lock.remove( frame );

								ArrayList callbacks = run.pendingCallbacks;
								int index = callbacks.indexOf( frame );

								if ( index >= 0 ) {
									callbacks.set( index, null );
									run.running = true;
								}

								frame.g = 0L;
								frame.c = false;

								// If any end listener is non-null, IdGenerator.q() is called and
								// run returns at once, skipping the cleanup and reposting below.
								for ( int listenerIndex = 0; listenerIndex < endListeners.size(); ++listenerIndex ) {
									if ( endListeners.get( listenerIndex ) != null ) {
										IdGenerator.q();

										return;
									}
								}

								// Removing from the end means a removal never shifts the indices
								// still to be visited.
								for ( int listenerIndex = endListeners.size() - 1; listenerIndex >= 0; --listenerIndex ) {
									if ( endListeners.get( listenerIndex ) == null ) {
										endListeners.remove( listenerIndex );
									}
								}
							}
						}
					}
				}

				// Null slots are removed from the last index down to 0 for the same reason.
				if ( composer.running ) {
					int index = list.size() - 1;

					if ( index >= 0 ) {
						while ( true ) {
							Object callback = list.get( index );

							if ( callback == null ) {
								list.remove( index );
							}

							if ( index == 0 ) {
								break;
							}

							--index;
						}
					}

					// On API 33 and later, an emptied list also unregisters the duration scale
					// listener kept in provider.primary and clears that field.
					if ( list.size() == 0 && Build.VERSION.SDK_INT >= 33 ) {
						CacheHolder provider = composer.provider;
						s7 scaleListener = (s7) provider.primary;

						ValueAnimator.unregisterDurationScaleChangeListener( scaleListener );

						provider.primary = null;
					}

					composer.running = false;
				}

				// The frame runnable is posted again only while entries remain, so an empty list
				// ends the cycle.
				if ( list.size() > 0 ) {
					xp1 clock = composer.clock;
					DispatchRunnable2 frameRunnable = composer.frameRunnable;

					( (Choreographer) clock.l ).postFrameCallback( new t7( frameRunnable ) );
				}

				return;
			}

			case 1: {
				rc listener = (rc) payload;

				yd2 elapsedCallback = (qm) listener.n;

				long now = System.currentTimeMillis();
				long startTime = listener.l;
				// elapsedCallback receives the time since listener.l before the next run is
				// scheduled.
				elapsedCallback.e( now - startTime );

				Handler handler = (Handler) listener.o;
				DispatchRunnable2 runnable = (DispatchRunnable2) listener.p;

				// A missing runnable goes to Objects2.y, and throw null then raises a
				// NullPointerException if y returns.
				if ( runnable == null ) {
					Objects2.y( "runnable" );
					throw null;
				}

				long elapsed = System.currentTimeMillis() - startTime;

				// The longer it has been running, the longer the interval until the next run
				long delay = 30000;
				// Below 30 s the delay is 5 s, below 60 s it is 10 s, up to 5 min it stays 30 s,
				// then 1 min below 30 min, 10 min below 1 h, 30 min below 6 h and 1 h after that;
				// 45 s elapsed gives 10 s.
				if ( elapsed < 30000 ) {
					delay = 5000;
				}
				else if ( elapsed < 60000 ) {
					delay = 10000;
				}
				else if ( elapsed >= 300000 ) {
					if ( elapsed < 1800000 ) {
						delay = 60000;
					}
					else if ( elapsed < 3600000 ) {
						delay = 600000;
					}
					else if ( elapsed < 21600000 ) {
						delay = 1800000;
					}
					else {
						delay = 3600000;
					}
				}
				handler.postDelayed( runnable, delay );

				return;
			}

			case 2:
				AppStartTrace.a( (AppStartTrace) payload );

				return;

			case 3:
				( (CarouselLayoutManager) payload ).q0();

				return;

			case 4:
				( (ActivityContext) payload ).invalidateOptionsMenu();

				return;

			case 5: {
				yx yx = (yx) payload;

				Runnable pending = yx.m;

				// The pending runnable is cleared only after it returns, so if run throws, the
				// runnable stays set.
				if ( pending != null ) {
					pending.run();
					yx.m = null;
				}

				return;
			}

			case 6:
				LifecycleDialog.a( (LifecycleDialog) payload );

				return;

			case 7:
				FirebaseInstallations.d( (FirebaseInstallations) payload );

				return;

			case 8: {
				yt0 fetcher = (yt0) payload;

				// When fetcher.s is null under the fetcher.o lock, the case ends before any font
				// work starts.
				synchronized ( fetcher.o ) {
					if ( fetcher.s == null ) {
						return;
					}
				}

				Throwable failure;

				try {
					iu0 fontInfo = fetcher.c();

					int status = fontInfo.e;

					if ( status == 2 ) {
						synchronized ( fetcher.o ) {
						}
					}

					// A status other than 0 is thrown and caught by the catch below, so it reaches
					// callback.j rather than leaving this method.
					if ( status != 0 ) {
						throw new RuntimeException( "fetchFonts result is not OK. (" + status + ")" );
					}

					MultiRoleHolder metadata;

					// Trace sections are nested, and each endSection sits in a finally, so every
					// begin stays paired with its end even when loading throws.
					try {
						Method traceMethod = q93.b;

						Trace.beginSection( "EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface" );

						Context context = fetcher.l;

						iu0[] fonts = new iu0[] { fontInfo };
						ImageCache2 helper = ed3.a;

						Trace.beginSection( IntegerUtils.H( "TypefaceCompat.createFromFontInfo" ) );

						Typeface typeface;

						try {
							typeface = helper.g( context, fonts, 0 );
						}
						finally {
							Trace.endSection();
						}

						MappedByteBuffer buffer = m51.w( fetcher.l, fontInfo.a );

						// A missing buffer or typeface follows the same failure route as every
						// other error in this block.
						if ( buffer == null || typeface == null ) {
							throw new RuntimeException( "Unable to open file." );
						}

						try {
							Trace.beginSection( "EmojiCompat.MetadataRepo.create" );

							metadata = new MultiRoleHolder( typeface, CoroutineSupport.v( buffer ) );
						}
						finally {
							Trace.endSection();
						}
					}
					finally {
						Trace.endSection();
					}

					// The callback is read again under the lock and gets the result only if it is
					// still set; fetcher.b() runs after both success and failure.
					synchronized ( fetcher.o ) {
						InjectorHolder callback = fetcher.s;

						if ( callback != null ) {
							callback.k( metadata );
						}
					}

					fetcher.b();

					return;
				}
				catch ( Throwable e ) {
					failure = e;
				}

				synchronized ( fetcher.o ) {
					InjectorHolder callback = fetcher.s;

					if ( callback != null ) {
						callback.j( failure );
					}
				}

				fetcher.b();

				return;
			}

			case 9: {
				CancellableTask cancellableTask = (CancellableTask) payload;

				// A null payload is allowed and does nothing.
				if ( cancellableTask != null ) {
					cancellableTask.cancel( null );
				}

				return;
			}

			case 10:
				DisplayScale.b( (ByteArrayInputStream) payload );

				return;

			case 11: {
				AnimatedDrawable drawable = (AnimatedDrawable) payload;

				Semaphore semaphore = drawable.X;
				DrawableCallback callback = drawable.z;

				if ( callback != null ) {
					try {
						semaphore.acquire();
						callback.q( drawable.m.a() );
					}
					catch ( InterruptedException e ) {
					}
					finally {
						semaphore.release();
					}
				}

				return;
			}

			case 12: {
				sm1 task = (sm1) payload;

				task.c();

				return;
			}

			case 13:
				ip1.a( (ip1) payload );

				return;

			// 130 is View.FOCUS_DOWN, so the scroll view jumps to its bottom.
			case 14:
				( (ScrollView) ( (k91) payload ).m ).fullScroll( 130 );

				return;

			case 15:
				( (yi2) payload ).d();

				return;

			case 17:
				( (VisiblePhotoTracker) payload ).trackVisibleItems();

				return;

			case 19: {
				RecyclerAdapter adapter = (RecyclerAdapter) payload;

				DimensionUtils.q( adapter.b, adapter.a, EmptyPolicy.INSTANCE );

				return;
			}

			case 20: {
				Runnable runnable = (Runnable) payload;

				try {
					// 10 is Process.THREAD_PRIORITY_BACKGROUND; a failure to set it is ignored, so
					// the runnable still runs.
					android.os.Process.setThreadPriority( 10 );
				}
				catch ( Throwable e ) {
				}

				runnable.run();

				return;
			}

			case 21: {
				ProcessLifecycleOwner lifecycleOwner = (ProcessLifecycleOwner) payload;

				DialogState lifecycle = lifecycleOwner.q;

				// ON_PAUSE is dispatched when m is 0, and doing so sets n; ON_STOP additionally
				// needs l to be 0 and n to be set, and o is set after it.
				if ( lifecycleOwner.m == 0 ) {
					lifecycleOwner.n = true;
					lifecycle.A( dh1.ON_PAUSE );
				}

				if ( lifecycleOwner.l == 0 && lifecycleOwner.n ) {
					lifecycle.A( dh1.ON_STOP );
					lifecycleOwner.o = true;
				}

				return;
			}

			case 22:
				( (ComponentHolder3) ( (AppStartupTask) payload ).uploadScheduler ).showDialog();

				return;

			case 23: {
				rp2 viewModel = (rp2) payload;

				boolean hasItems;
				if ( viewModel.c > 0 ) {
					hasItems = true;
				}
				else {
					hasItems = false;
				}

				// compareAndSet runs before hasItems is checked, so the first run sets p whether
				// or not c is positive; a coroutine is launched only when that first run sees c
				// above zero.
				if ( viewModel.p.compareAndSet( false, true ) && hasItems ) {
					w10 scope = viewModel.l.a;

					if ( scope != null ) {
						PlateMapper.p( scope, viewModel.s, null, new up2( viewModel, null, 0 ), 2 );

						return;
					}

					// A null scope goes to Objects2.y, then throw null.
					Objects2.y( "coroutineScope" );

					throw null;
				}

				return;
			}

			case 24: {
				SavingStateToolbar toolbar = (SavingStateToolbar) payload;

				int hiddenState = SavingStateToolbar.STATE_HIDDEN;

				// Moving the toolbar up by its own height places it entirely above its top edge.
				toolbar.setTranslationY( (float) -toolbar.getHeight() );

				return;
			}

			case 25: {
				ox0 source = ( (rt2) payload ).b;

				AppConfig config = (AppConfig) source.m;
				int argument = source.l;

				HashMap map = new HashMap<>();
				AnimationSpeed speed = AnimationSpeed.NORMAL;

				Integer firstTextId = 2131820573;
				Integer secondTextId = 2131820574;
				Integer boxedArgument = argument;

				// The event carries two fixed text resource ids, the source's l value, an empty
				// map, null for the six middle arguments and NORMAL speed.
				config.a( new ScreenEvent(
					firstTextId,
					secondTextId,
					boxedArgument,
					map,
					null,
					null,
					null,
					null,
					null,
					null,
					speed
				) );

				return;
			}

			case 27: {
				SheetSettleRunner sheetSettleRunner = (SheetSettleRunner) payload;

				// scheduled is cleared first so that a new settle can be scheduled. While the drag
				// helper's f() is true, the runner calls a with the same state; otherwise a
				// behavior whose h is 2 is moved to that state.
				sheetSettleRunner.scheduled = false;

				SideSheetBehavior behavior = (SideSheetBehavior) sheetSettleRunner.behavior;

				uh3 dragHelper = behavior.i;

				if ( dragHelper != null && dragHelper.f() ) {
					sheetSettleRunner.a( sheetSettleRunner.state );
				}
				else if ( behavior.h == 2 ) {
					behavior.x( sheetSettleRunner.state );
				}

				return;
			}

			// Any id without its own case, such as 16, 18, 26 or 28, reaches this branch, so its
			// payload must be a SwipeRefreshLayout.
			default: {
				SwipeRefreshLayout layout = (SwipeRefreshLayout) payload;

				int[] layoutAttrs = SwipeRefreshLayout.c0;

				layout.l();
			}
		}
	}
}
