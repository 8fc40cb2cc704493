/*
 * Checks that ToolbarPageTitle puts a one-based page number and the page count into the toolbar
 * title, giving 1 из 3 for page index 0 of 3.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ToolbarPageTitleTest {

    @Test
    public void theFirstOfThreePagesIsTitledOneOfThree() {
        ToolbarPageTitle title = new ToolbarPageTitle(new Toolbar(RuntimeEnvironment.getApplication()));
        title.pageCount = 3;
        title.setPage(0);
        assertEquals("1 из 3", title.toolbar.getTitle().toString());
    }
}
