package ru.mibevia.numbers.feedback.ui.cause;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.mibevia.numbers.R;
import ru.mibevia.numbers.feedback.ui.FeedbackActivity;
import unnamed.CausesScope;
import unnamed.FeedbackRequest;
import unnamed.InjectorRegistry;
import unnamed.ParentFragment;
import unnamed.ReportCause;
import unnamed.TypeTokens;

/** The causes screen lists the causes it is given; a tap opens feedback about the photo with that cause. */
@RunWith(RobolectricTestRunner.class)
public class PhotoReportCausesActivityTest {

    @Before
    public void setUp() {
        // Any two string resources stand for the causes' titles here.
        List<ReportCause> causes = List.of(new ReportCause(R.string.analytics_feedback_type_report),
                new ReportCause(R.string.analytics_feedback_type_other));
        Function1<ParentFragment, CausesScope> scope = host -> new CausesScope(host, causes);
        InjectorRegistry.factories.put(TypeTokens.of(CausesScope.class), (Function0<Object>) () -> scope);
    }

    @After
    public void tearDown() {
        InjectorRegistry.factories.remove(TypeTokens.of(CausesScope.class));
    }

    @Test
    public void tapOnACauseOpensFeedbackWithItAndThePhoto() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoReportCausesActivity.class)
                .putExtra("photo_extra", new FeedbackRequest(42, "https://img.example/42.jpg"));
        PhotoReportCausesActivity activity = Robolectric.buildActivity(PhotoReportCausesActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.causes_list);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);

        assertEquals(2, list.getChildCount());
        TextView second = (TextView) list.getChildAt(1);
        assertEquals(activity.getString(R.string.analytics_feedback_type_other), second.getText().toString());
        second.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(R.string.analytics_feedback_type_other, ((ReportCause) started.getSerializableExtra("report_cause")).titleRes);
        assertEquals(42, ((FeedbackRequest) started.getParcelableExtra("photo_model_tag")).id);
    }
}
