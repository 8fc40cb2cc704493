package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.widget.Button;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.data.core.RussianLicencePlate;

public final class SwitchedAction implements Function0 {
    public final int kind;

    public final PhotoViewBinder state;

    public SwitchedAction(PhotoViewBinder state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit param1 = Unit.INSTANCE;
        PhotoViewBinder param = this.state;
        switch (this.kind) {
            case 0: {
                ImagePipelineFactory state = (ImagePipelineFactory) param.settings;
                boolean value = state.canSubmit();
                if (value) {
                    ((Button) ((CompositeDelegate) param.context).delegate).setEnabled(true);
                } else {
                    ((Button) ((CompositeDelegate) param.context).delegate).setEnabled(false);
                }
                return param1;
            }
            case 1: {
                ScreenState2 state2 = (ScreenState2) param.listener;
                AppConfig config = state2.tracker;
                String arg = state2.screenName;
                Pair2[] crashlytics = new Pair2[2];
                crashlytics[0] = new Pair2("analytics_version", 2);
                crashlytics[1] = new Pair2("screen", arg);

                Map args = MapUtils.mapOf(crashlytics);
                AnalyticsEvent analyticsEvent = new AnalyticsEvent(null, null, null, args,
                        "",
                        "",
                        "", null, AnimationSpeed.NORMAL, 1927);
                config.track(analyticsEvent);

                ImagePipelineFactory state3 = (ImagePipelineFactory) param.settings;
                ArrayList compiledPaths = state3.getResults();
                FeedbackState feedbackState = (FeedbackState) param.stateHolder;
                List plates = feedbackState.plates;
                plates.getClass();
                ArrayList compiledPathsList = new ArrayList<>(compiledPaths.size());
                int size = compiledPaths.size();
                for (int param2 = 0; param2 < size; param2++) {
                    PlateCandidate plateInfo = (PlateCandidate) compiledPaths.get(param2);
                    if (param2 < 0) {
                        Lists.throwIndexOverflow();
                        throw null;
                    }
                    // Pair each recognized plate with the already known plate at the same position.
                    RussianLicencePlate plate;
                    if (param2 < plates.size()) {
                        plate = (RussianLicencePlate) plates.get(param2);
                    } else {
                        plate = null;
                    }
                    int plateId = -1;
                    if (plate != null) {
                        plateId = plate.id();
                    }
                    CharRow charRow = (CharRow) plateInfo;
                    String regionID = StringUtils2.asString(charRow.segment(PlateSegment.FIRST));
                    String letterCode = StringUtils2.asString(charRow.segment(PlateSegment.SECOND));
                    String plateNumber = StringUtils2.asString(charRow.segment(PlateSegment.THIRD));
                    String regionCode = StringUtils2.asString(charRow.region());

                    PlateData data = new PlateData(regionID, letterCode, plateNumber, regionCode);
                    long id = feedbackState.id;
                    PlateData plateInstance = null;
                    if (plate != null) {
                        PlateData data1 = plate.plateData();
                        if (data1 != null) {
                            boolean plateComplete = data1.isComplete();
                            if (plateComplete) {
                                plateInstance = data1;
                            }
                        }
                    }
                    PlateRecord plateRecord = new PlateRecord(id, plateId, data, plateInstance);
                    compiledPathsList.add(plateRecord);
                }
                HashSet hashSet = new HashSet<>();
                ArrayList compiledList = new ArrayList<>();
                int count = compiledPathsList.size();
                for (int i = 0; i < count; i++) {
                    PlateRecord record = (PlateRecord) compiledPathsList.get(i);
                    if (hashSet.add(record.plate)) {
                        compiledList.add(record);
                    }
                }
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
                if (filtered.isEmpty()) {
                    ((ImageDecoder) param.secondary).finish();
                } else {
                    Callback2 repositoryTask = (Callback2) param.sender;
                    MultiRoleHolder role = (MultiRoleHolder) param.role;
                    SendContext sendContext = ((IndexedProvider) param.provider).source.current();

                    Callback2 action1 = new AppealSendTask(role, filtered, sendContext);

                    repositoryTask.submit(action1);
                }
                return param1;
            }
            default: {
                int index = ((Enum2) param.mode).ordinal();
                int mask = 1337;
                if (index != 3 && index != 4) {
                    if (index != 5) {
                        mask = 1338;
                    } else {
                        mask = 1342;
                    }
                }
                IntentLauncher2 brs = (IntentLauncher2) param.launcher;
                brs.launch(null, mask);
                return param1;
            }
        }
    }
}
