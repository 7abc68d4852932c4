/*
 * Robolectric tests for BiwaTuning.selectTuneModel, which fills the existing tuneModel with one
 * tune's string names and MIDI rows and logs to the "Instrument" tag. The group comes from
 * groupIndex, so each test sets it before calling. Logs are cleared first so that assertions count
 * only the lines from that call.
 */
package app.quanorex.tuning;

import static org.junit.Assert.*;

import android.util.Log;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BiwaTuningTest {

    @Test
    public void selectsTuneIntoTheSameModelAsCopiesAndLogsIt() {
        BiwaTuning tuning = new BiwaTuning();
        BiwaTuning.TuneModel model = tuning.tuneModel;
        ShadowLog.clear();
        tuning.selectTuneModel(2);

        assertSame(model, tuning.tuneModel);
        assertEquals(2, tuning.selectedTune);
        assertEquals(2, model.tuneIndex);
        assertEquals(1, model.status);
        assertEquals("二上がり", model.groupName);
        assertEquals(14, model.stringNames.length);
        assertEquals("四本神仙C", model.stringNames[1]);
        assertArrayEquals(new double[]{48, 55, 60}, model.midiValues[1], 0);
        // Writing into the model's row while the static midiNotes table keeps 48 shows that the
        // rows are copied rather than shared.
        model.midiValues[1][0] = 99;
        assertEquals(48, BiwaTuning.midiNotes[0][2][1][0], 0);

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Instrument");
        // The expected count is one group-name line plus three lines for each of the 14 string
        // names, which is 1 + 42 = 43.
        assertEquals(1 + 14 * 3, logs.size());
        assertEquals("groupNames : 二上がり", logs.get(0).msg);
        assertEquals(Log.DEBUG, logs.get(0).type);
        assertEquals("midi : 48.0", logs.get(4).msg);

        // Switching to group 2 and selecting the same index overwrites the same model, now with a
        // five-note row.
        tuning.groupIndex = 2;
        tuning.selectTuneModel(2);
        assertEquals("錦-nishiki", model.groupName);
        assertArrayEquals(new double[]{36, 43, 48, 55, 55}, model.midiValues[1], 0);
    }

    @Test
    public void outOfRangeIndexFallsBackToTuneOne() {
        BiwaTuning tuning = new BiwaTuning();
        for (int group = 0; group < 3; group++) {
            tuning.groupIndex = group;
            // groupSizes[group] is the first index past the group's end, and 9 exceeds every
            // group; both fall back to tune 1.
            for (int index : new int[]{tuning.groupSizes[group], 9}) {
                ShadowLog.clear();
                tuning.selectTuneModel(index);
                assertEquals(1, tuning.selectedTune);
                assertEquals(tuning.tuneNames[group][1], tuning.tuneModel.groupName);
                assertEquals("getTuneModel : tuneIndex > totalTuneModes",
                        ShadowLog.getLogsForTag("Instrument").get(0).msg);
            }
        }
    }

    @Test
    public void everyTuneOfEachGroupFillsRowsOfItsStringCount() {
        BiwaTuning tuning = new BiwaTuning();
        // Group sizes 5, 5 and 4 bound the tune loop below, and string counts 3, 4 and 5 match
        // each group's label count.
        assertArrayEquals(new int[]{5, 5, 4}, tuning.groupSizes);
        assertArrayEquals(new int[]{3, 4, 5}, tuning.stringCounts);
        for (int group = 0; group < 3; group++) {
            tuning.groupIndex = group;
            assertEquals(tuning.stringCounts[group], tuning.stringLabels[group].length);
            for (int tune = 0; tune < tuning.groupSizes[group]; tune++) {
                tuning.selectTuneModel(tune);
                assertEquals(tune, tuning.tuneModel.tuneIndex);
                assertArrayEquals(tuning.noteNames[group][tune], tuning.tuneModel.stringNames);
                assertArrayEquals(BiwaTuning.midiNotes[group][tune], tuning.tuneModel.midiValues);
            }
        }
    }
}
