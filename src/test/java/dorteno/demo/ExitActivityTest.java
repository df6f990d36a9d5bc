/*
 * Checks the two buttons of the exit screen on fresh instances: Yes finishes without starting
 * anything, and No finishes and starts the main screen.
 */
package dorteno.demo;

import com.alrotro.unlimitedwagroups.topwagroups.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

    @Test
    public void yesFinishesAndNoReturnsToMainScreen() {
        NilsDev_Exit_Activity_ exit = Robolectric.setupActivity(NilsDev_Exit_Activity_.class);
        exit.findViewById(R.id.btnYes).performClick();
        assertTrue(exit.isFinishing());
        assertNull(shadowOf(exit).getNextStartedActivity());

        // A second instance, because the first is already finishing after Yes.
        exit = Robolectric.setupActivity(NilsDev_Exit_Activity_.class);
        exit.findViewById(R.id.btnNo).performClick();
        assertTrue(exit.isFinishing());
        assertEquals(NilsDev_Main_Activity_.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
    }
}
