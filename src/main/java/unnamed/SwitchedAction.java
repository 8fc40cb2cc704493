/*
 * One Function0 serves three callbacks on a shared PhotoViewBinder, chosen by kind; any kind other
 * than 0 or 1 takes the closing branch. Kind 1 builds one PlateRecord per recognized mask and
 * pairs it by position with the known plates. It then drops duplicates and any record that a known
 * plate's data already matches, so only the rest are submitted. The dialog in adapterHolder is
 * shown before the task is submitted. The thanks dialog in emptyView is shown directly when
 * nothing is left, and kind 2 hides it before answering.
 */
package unnamed;

import android.widget.Button;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.data.core.RussianLicencePlate;

/**
 * The plate edit screen's appeal actions. Kind 0: the send button is enabled while every plate is
 * complete. Kind 1: send pressed: the changed and added plates go to the server as an appeal. Kind
 * 2: the thanks dialog's button answers the caller (1337 for the no-plate upload modes, 1342 from a
 * photo's details, 1338 otherwise) and closes.
 */
public final class SwitchedAction implements Function0 {
    public final int kind;

    public final PhotoViewBinder state;

    public SwitchedAction(PhotoViewBinder state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        PhotoViewBinder param = this.state;
        switch (this.kind) {
            case 0: {
                RegistrationController state = (RegistrationController) param.settings;
                // The button's enabled state is set from isReady on each invocation, in both
                // directions.
                boolean value = state.isReady();
                if (value) {
                    ((Button) ((CompositeDelegate) param.context).delegate).setEnabled(true);
                } else {
                    ((Button) ((CompositeDelegate) param.context).delegate).setEnabled(false);
                }
                return unit;
            }
            case 1: {
                ScreenState2 state2 = (ScreenState2) param.listener;
                Analytics config = state2.tracker;
                String arg = state2.screenName;
                Pair2[] crashlytics = new Pair2[2];
                // The event parameters keep insertion order in the LinkedHashMap:
                // analytics_version 2 first, then screen with the screen name.
                crashlytics[0] = new Pair2("analytics_version", 2);
                crashlytics[1] = new Pair2("screen", arg);

                Map args = new LinkedHashMap();
                for (Pair2 pair : crashlytics) {
                    args.put(pair.first, pair.second);
                }
                AnalyticsEvent analyticsEvent = new AnalyticsEvent(null, null, null, args,
                        "",
                        "",
                        "", null, null, AnimationSpeed.NORMAL);
                config.track(analyticsEvent);

                RegistrationController state3 = (RegistrationController) param.settings;
                ArrayList compiledPaths = state3.getMasks();
                FeedbackState feedbackState = (FeedbackState) param.titleView;
                List plates = feedbackState.plates;
                plates.getClass();
                // One record is made per mask from getMasks, so the count follows the recognized
                // plates, not the known plate list.
                ArrayList compiledPathsList = new ArrayList<>(compiledPaths.size());
                int size = compiledPaths.size();
                for (int position = 0; position < size; position++) {
                    CharRow plateInfo = (CharRow) compiledPaths.get(position);
                    // Pair each recognized plate with the already known plate at the same position.
                    RussianLicencePlate plate;
                    // Example: with three masks and two known plates, the third mask gets no known
                    // plate, so its plateId stays -1 and no previous data is attached.
                    if (position < plates.size()) {
                        plate = (RussianLicencePlate) plates.get(position);
                    } else {
                        plate = null;
                    }
                    int plateId = -1;
                    if (plate != null) {
                        plateId = plate.id();
                    }
                    CharRow charRow = (CharRow) plateInfo;
                    // The three slices and the segment are passed to PlateData in this order.
                    String regionID = StringUtils2.asString(charRow.sliceOf(Segments.SEGMENT_A));
                    String letterCode = StringUtils2.asString(charRow.sliceOf(Segments.SEGMENT_B));
                    String plateNumber = StringUtils2.asString(charRow.sliceOf(Segments.SEGMENT_C));
                    String regionCode = StringUtils2.asString(charRow.getSegment());

                    PlateData data = new PlateData(regionID, letterCode, plateNumber, regionCode);
                    long id = feedbackState.id;
                    PlateData plateInstance = null;
                    // The previous plate data is attached only when the known plate has data and
                    // that data is complete; otherwise it stays null.
                    if (plate != null) {
                        PlateData data1 = plate.plateData();
                        if (data1 != null) {
                            boolean plateComplete = data1.isComplete();
                            if (plateComplete) {
                                plateInstance = data1;
                            }
                        }
                    }
                    // feedbackState.id is the same for every record of this send.
                    PlateRecord plateRecord = new PlateRecord(id, plateId, data, plateInstance);
                    compiledPathsList.add(plateRecord);
                }
                // HashSet.add returns false for a plate already seen. Only the first record for
                // each equal PlateData survives, in mask order, with equality as PlateData defines
                // it.
                HashSet hashSet = new HashSet<>();
                ArrayList compiledList = new ArrayList<>();
                int count = compiledPathsList.size();
                for (int i = 0; i < count; i++) {
                    PlateRecord record = (PlateRecord) compiledPathsList.get(i);
                    if (hashSet.add(record.plate)) {
                        compiledList.add(record);
                    }
                }
                // A record is dropped when any known plate's data matches it as a mask. maskData
                // is dereferenced without a check, so every known plate must carry plate data
                // here.
                ArrayList filtered = new ArrayList<>();
                int filterCount = compiledList.size();
                for (int j = 0; j < filterCount; j++) {
                    PlateRecord record = (PlateRecord) compiledList.get(j);
                    List whiteList = plates;
                    whiteList.getClass();
                    boolean match = false;
                    Iterator iterator = whiteList.iterator();
                    while (iterator.hasNext()) {
                        Object nat = iterator.next();
                        RussianLicencePlate mask = (RussianLicencePlate) nat;
                        PlateData maskData = mask.plateData();
                        if (maskData.matchesMask(record.plate)) {
                            match = true;
                            break;
                        }
                    }
                    if (!match) {
                        filtered.add(record);
                    }
                }
                // Nothing changed: there is nothing to send, and the thanks dialog shows at once.
                if (filtered.isEmpty()) {
                    ((ImageDecoder) param.emptyView).show();
                } else {
                    // The task gets the filtered records together with the role holder and the
                    // send context. The dialog in adapterHolder is shown before submit.
                    PlateRepository repositoryTask = (PlateRepository) param.textHolder;
                    MultiRoleHolder role = (MultiRoleHolder) param.panelHolder;
                    ComponentHolder4 sendContext = (ComponentHolder4) param.screenInfo;

                    Task action1 = new AppealSendTask(role, filtered, sendContext);

                    ((ImageDecoder) param.adapterHolder).show();
                    repositoryTask.submit(action1);
                }
                return unit;
            }
            default: {
                // The result code comes from the EditSource ordinal: 3 or 4 give 1337, 5 gives
                // 1342, and any other ordinal gives 1338. Example: ordinal 4 skips both inner
                // checks and keeps 1337.
                int index = ((EditSource) param.background).ordinal();
                int mask = 1337;
                if (index != 3 && index != 4) {
                    if (index != 5) {
                        mask = 1338;
                    } else {
                        mask = 1342;
                    }
                }
                IntentLauncher2 brs = (IntentLauncher2) param.database;
                ((ImageDecoder) param.emptyView).hide();
                brs.launchForResult(null, mask);
                return unit;
            }
        }
    }
}
