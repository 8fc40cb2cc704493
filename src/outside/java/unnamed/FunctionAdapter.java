/*
 * A two-argument function whose behavior is fixed at construction by kind, with target holding the
 * object that branch needs. Each call casts target and both arguments to the types its branch
 * expects, so a mismatched kind and target fail with ClassCastException. Branches send an
 * analytics event, queue or forward a text request, format counter badges, start photo intents,
 * navigate to a photo, return selected images in a result intent, check a flow collector's
 * context, handle a poll answer, or find the next needle in text as an (index, length) pair.
 */
package unnamed;

import kotlin.Unit;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public final class FunctionAdapter implements BinaryFunction {
    /**
     * Values 0 to 10 pick their own branch; any other value takes the character-array search in
     * default.
     */
    public final int kind;
    /**
     * Captured object for the chosen branch: a config, observer, holder, list of strings or char
     * array, depending on kind.
     */
    public final Object target;
    public FunctionAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0: {
                AppConfig config = (AppConfig) target;
                Uri uri = (Uri) first;
                boolean allowed = (Boolean) second;
                // Calling getClass on an argument serves throughout as a null check: a null
                // argument throws NullPointerException before any work is done.
                uri.getClass();
                // The analytics event goes out only when the second argument is true; either way
                // the result is Unit.
                if (allowed) {
                    config.send(new AnalyticsEvent(Integer.valueOf(2131820672), Integer.valueOf(2131820673), Integer.valueOf(2131820675), null, null, null, null, null, null, 4088));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                CarInfoLifecycleObserver observer = (CarInfoLifecycleObserver) target;
                String text = (String) first;
                boolean enabled = (Boolean) second;
                text.getClass();
                Container container = observer.eventBus;
                // The request combines the text, the flag and the container's scope, and is queued
                // on the container's holder rather than run here.
                SuspendingRequest req = new SuspendingRequest(text, enabled, (RequestScope) container.scope);
                ImageCache2.enqueue((ComponentHolder3) container.holder, req);
                return Unit.INSTANCE;
            }
            case 2: {
                CallbackHolder callbackHolder = (CallbackHolder) target;
                String text = (String) first;
                Boolean enabled = (Boolean) second;
                enabled.getClass();
                text.getClass();
                FunctionAdapter action = (FunctionAdapter) callbackHolder.callback;
                // With no callback set the call is dropped and Unit is still returned; when set,
                // the same arguments go to that adapter's invoke.
                if (action != null) {
                    action.invoke(text, enabled);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                GamificationInfoObserver gamificationInfoObserver = (GamificationInfoObserver) target;
                int streak = (Integer) first;
                int recognized = (Integer) second;
                PollBannerView pollBannerView = gamificationInfoObserver.viewHolder;
                TextView badge = (TextView) pollBannerView.fourthStar;
                String streakText;
                // Streak formatting uses integer division: up to 9999 the number is shown as is,
                // 10000 to 999999 becomes thousands with K (12345 gives 12K), and above that
                // millions with M (2500000 gives 2M); negative values fall into the first case.
                if (streak <= 9999) {
                    streakText = String.valueOf(streak);
                } else if (streak <= 999999) {
                    streakText = ((int) (streak / 1000)) + "K";
                } else if (streak <= 999999999) {
                    streakText = ((int) (streak / 1000000)) + "M";
                } else {
                    streakText = ((int) (streak / 1000000)) + "M";
                }
                ((TextView) pollBannerView.fifthStar).setVisibility(View.VISIBLE);
                badge.setVisibility(View.VISIBLE);
                badge.setText(streakText);
                // The recognized count appears only when positive, with a lower plain-number limit
                // of 999 and a plus sign, so 1500 shows as +1K; otherwise the extra badge is left
                // as it was.
                if (recognized > 0) {
                    TextView recognizedBadge = (TextView) pollBannerView.extraBadge;
                    String recognizedText;
                    if (recognized <= 999) {
                        recognizedText = String.valueOf(recognized);
                    } else if (recognized <= 999999) {
                        recognizedText = (recognized / 1000) + "K";
                    } else if (recognized <= 999999999) {
                        recognizedText = (recognized / 1000000) + "M";
                    } else {
                        recognizedText = (recognized / 1000000) + "M";
                    }
                    recognizedBadge.setVisibility(View.VISIBLE);
                    recognizedBadge.setText("+" + recognizedText);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                KindHolder holder = (KindHolder) target;
                String uri = (String) first;
                PhotoSource photoSource = (PhotoSource) second;
                holder.getClass();
                uri.getClass();
                photoSource.getClass();
                // The holder supplies both the configuration, whose session builds the intent, and
                // the launcher, whose context it is built against; the given photo source passes
                // through.
                ConfigBundle config = (ConfigBundle) holder.second;
                IntentLauncher2 launcher = (IntentLauncher2) holder.first;
                DeviceInfo deviceInfo = config.session;
                Context ctx = launcher.context();
                deviceInfo.getClass();
                Intent intent = DeviceInfo.buildIntent(ctx, uri, photoSource);
                launcher.startIntent(intent);
                return Unit.INSTANCE;
            }
            case 5: {
                SearchFeatureHub searchFeatureHub = (SearchFeatureHub) target;
                String uri = (String) first;
                PhotoSource photoSource = (PhotoSource) second;
                uri.getClass();
                IntentLauncher2 launcher = (IntentLauncher2) searchFeatureHub.scheduler;
                DeviceInfo deviceInfo = (DeviceInfo) searchFeatureHub.analytics;
                Context ctx = launcher.context();
                deviceInfo.getClass();
                // Unlike the branch above, the second argument is ignored here and the source is
                // always FROM_UPLOAD.
                Intent intent = DeviceInfo.buildIntent(ctx, uri, PhotoSource.FROM_UPLOAD);
                launcher.startIntent(intent);
                return Unit.INSTANCE;
            }
            case 6: {
                PhotosListObserver photosListObserver = (PhotosListObserver) target;
                Photo2 photo = (Photo2) first;
                SimpleDraweeView simpleDraweeView = (SimpleDraweeView) second;
                photo.getClass();
                simpleDraweeView.getClass();
                // Navigation carries the clicked photo together with its image view in a
                // PhotoItemClicked event.
                DimensionUtils.navigate(photosListObserver.host, photosListObserver.router, new PhotoItemClicked(photo, simpleDraweeView));
                return Unit.INSTANCE;
            }
            case 7: {
                PermissionResumeObserver permissionResumeObserver = (PermissionResumeObserver) target;
                ArrayList searchResults = (ArrayList) first;
                int pkg = (Integer) second;
                searchResults.getClass();
                PhotoRepository repository = permissionResumeObserver.scheduler;
                // The repository takes the new results before its selected images are read, so the
                // selection reflects them.
                repository.update(searchResults);
                ArrayList selectedIds = repository.selectedImages();
                ArrayList croppedIds = permissionResumeObserver.statusHolder.croppedImages();
                // The cropped and description lists must be non-null; otherwise these checks throw
                // before any intent is built.
                croppedIds.getClass();
                ArrayList descriptions = permissionResumeObserver.displayState.imageDescriptions();
                descriptions.getClass();
                ComponentHolder3 holder = permissionResumeObserver.permissionLauncher;
                Intent intent = new Intent();
                intent.putExtra("result_selected_images", selectedIds);
                intent.putExtra("result_cropped_images", croppedIds);
                intent.putExtra("result_image_descriptions", descriptions);
                // result_from carries the integer passed as the second argument.
                intent.putExtra("result_from", pkg);
                ((IntentLauncher2) holder.launcher).launchForResult(intent, -1);
                return Unit.INSTANCE;
            }
            case 8: {
                // One step of a fold over the emitting context: acc counts the elements that match
                // the collector's context.
                CollectorState countState = (CollectorState) target;
                int acc = (Integer) first;
                Parameter element = (Parameter) second;
                ParameterKey key = element.getKey();
                Parameter collected = countState.collectContext.elementFor(key);
                // For keys other than the job key the element must be the very object the collect
                // context holds; a mismatch returns Integer.MIN_VALUE, which stays far below any
                // real count even if later steps add one.
                if (key != JobKey.KEY) {
                    return element == collected ? acc + 1 : Integer.MIN_VALUE;
                }
                // emissions must come from the collecting task or one of its children
                CancellableTask expectedChild = (CancellableTask) collected;
                CancellableTask child = (CancellableTask) element;
                CancellableTask parentChild = null;
                // Climbs from the emitting job through ChildTask parent handles until it reaches
                // the expected job, a job that is not a ChildTask, or a missing handle, which ends
                // at null. Example: emitting from a child of the collector's job moves one step
                // up, hits the expected job and passes.
                while (child != null) {
                    if (child == expectedChild || !(child instanceof ChildTask)) {
                        parentChild = child;
                        break;
                    }
                    ParentHandle handle = ((ChildTask) child).parentHandle();
                    if (handle != null) {
                        child = handle.getParent();
                        continue;
                    }
                    child = null;
                }
                // Any other stopping point means the emission came from an unrelated coroutine,
                // which is rejected here.
                if (parentChild != expectedChild) {
                    throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + parentChild + ", expected child of " + expectedChild + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                }
                // When both jobs are null the check passes without incrementing acc, since the
                // collect context has no job to count.
                return expectedChild != null ? acc + 1 : acc;
            }
            case 9: {
                LoadingHolder loadingHolder = (LoadingHolder) target;
                int oldId = (Integer) first;
                int newId = (Integer) second;
                ResultItemHolder itemHolder = (ResultItemHolder) loadingHolder.itemHolder;
                SearchAdapter adapter = itemHolder.adapter;
                // The item is removed and the adapter notified only if it is still listed; -1
                // means it is already gone.
                int position = adapter.indexOf(itemHolder.item);
                if (position != -1) {
                    adapter.removeAt(position);
                    ((AdapterHelper) adapter.helper).observer.notifyRemoved(position, 1);
                }
                PollController controller = (PollController) ((ProviderHolder) loadingHolder.provider).state;
                // Without a poll controller no timestamp is stored, but the answer is still
                // tracked below.
                if (controller != null) {
                    PollBannerView view = (PollBannerView) controller.banner;
                    Long now = System.currentTimeMillis();
                    ((BooleanPref) view.timestampPref).put(now);
                }
                // The event sends the second argument as a string position and the first under the
                // answer key.
                String currentPos = String.valueOf(newId);
                Map params = Collections.singletonMap("answer", String.valueOf(oldId));
                params.getClass();
                LoadingHolder.trackEvent(loadingHolder, 2131821321, currentPos, params, 1);
                return Unit.INSTANCE;
            }
            case 10: {
                List needles = (List) target;
                CharSequence haystack = (CharSequence) first;
                int fromIndex = (Integer) second;
                // Finds the earliest position at or after fromIndex where any needle starts and
                // returns it paired with that needle's length, or null if nothing matches.
                haystack.getClass();
                // first needle found at or after fromIndex, as (index, needle)
                Pair2 pair;
                search: {
                    // A single needle goes straight to StringUtils.indexOf instead of the
                    // position-by-position scan.
                    if (needles.size() == 1) {
                        int n = needles.size();
                        if (n == 0) {
                            throw new NoSuchElementException("List is empty.");
                        }
                        if (n != 1) {
                            Connectivity.fail("List has more than one element.");
                            return null;
                        }
                        String needle = (String) needles.get(0);
                        int index = StringUtils.indexOf(haystack, needle, fromIndex, false, 4);
                        if (index >= 0) {
                            Integer pos = index;
                            pair = new Pair2(pos, needle);
                        } else {
                            pair = null;
                        }
                    } else {
                        // Negative start positions are clamped to 0 before scanning up to the
                        // haystack length.
                        int startIndex = fromIndex < 0 ? 0 : fromIndex;
                        IndexProgression range = new IndexRange(startIndex, haystack.length(), 1);
                        boolean isString = haystack instanceof String;
                        int step = range.step;
                        int last = range.last;
                        // A String haystack uses String.regionMatches directly; any other
                        // CharSequence goes through StringUtils.regionMatches in the branch below.
                        if (isString) {
                            // At each position the needles are tried in list order and the first
                            // whose region matches wins, so list order breaks ties at one index.
                            // Example: needles ab and a in xab from 0 find nothing at 0 and match
                            // ab at 1, giving (1, 2).
                            if ((step > 0 && startIndex <= last) || (step < 0 && last <= startIndex)) {
                                while (true) {
                                    Iterator iterator = needles.iterator();
                                    Object element;
                                    String candidate;
                                    do {
                                        if (!iterator.hasNext()) {
                                            element = null;
                                            break;
                                        }
                                        element = iterator.next();
                                        candidate = (String) element;
                                    } while (!candidate.regionMatches(0, (String) haystack, startIndex, candidate.length()));
                                    String needle = (String) element;
                                    if (needle != null) {
                                        Integer pos = startIndex;
                                        pair = new Pair2(pos, needle);
                                        break search;
                                    }
                                    // The scan ends once the range's last position has been tried.
                                    if (startIndex == last) {
                                        break;
                                    }
                                    startIndex += step;
                                }
                                pair = null;
                            } else {
                                pair = null;
                            }
                        } else if ((step > 0 && startIndex <= last) || (step < 0 && last <= startIndex)) {
                            while (true) {
                                Iterator iterator = needles.iterator();
                                Object element;
                                String candidate;
                                do {
                                    if (!iterator.hasNext()) {
                                        element = null;
                                        break;
                                    }
                                    element = iterator.next();
                                    candidate = (String) element;
                                } while (!StringUtils.regionMatches(candidate, 0, haystack, startIndex, candidate.length(), false));
                                String needle = (String) element;
                                if (needle != null) {
                                    Integer pos = startIndex;
                                    pair = new Pair2(pos, needle);
                                    break search;
                                }
                                if (startIndex == last) {
                                    break;
                                }
                                startIndex += step;
                            }
                            pair = null;
                        } else {
                            pair = null;
                        }
                    }
                }
                // The matched needle is replaced by its length, so callers get (index, length).
                return pair != null ? new Pair2(pair.first, Integer.valueOf(((String) pair.second).length())) : null;
            }
            default: {
                char[] chars = (char[]) target;
                CharSequence haystack = (CharSequence) first;
                int fromIndex = (Integer) second;
                haystack.getClass();
                // Any single character from the captured array matches, so a hit always has length
                // 1.
                int index = StringUtils.indexOfAny(haystack, chars, fromIndex, false);
                return index >= 0 ? new Pair2<>(index, 1) : null;
            }
        }
    }
}
