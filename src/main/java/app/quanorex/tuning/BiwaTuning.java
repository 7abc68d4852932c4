/*
 * Holds fixed pitch tables for three groups of biwa tunings and copies one selected tune into a
 * reusable TuneModel. The constructor derives each group's tune count and string count from the
 * shape of midiNotes. It then creates the single TuneModel that selectTuneModel fills. Callers set
 * groupIndex first and then call selectTuneModel, which reads that group's slice of midiNotes,
 * tuneNames and noteNames with the same group and tune indexes.
 */
package app.quanorex.tuning;

import android.util.Log;

public class BiwaTuning {
    // MIDI note numbers per group, tune and string
    public static double[][][][] midiNotes = {
            {   {{0,0,0},},
                    {{0,0,0},{48,53,60},{45,50,57},{46,51,58},{47,52,59},{49,54,61},{50,55,62},{51,56,63},{52,57,64},{53,58,65},{54,59,66},{55,60,67},{56,61,68},{0,0,0}},
                    {{0,0,0},{48,55,60},{45,52,57},{46,53,58},{47,54,59},{49,56,61},{50,57,62},{51,58,63},{52,59,64},{53,60,65},{54,61,66},{55,62,67},{56,63,68},{0,0,0}},
                    {{0,0,0},{48,53,58},{45,50,55},{46,51,56},{47,52,57},{49,54,59},{50,55,60},{51,56,61},{52,57,62},{53,58,63},{54,59,64},{55,60,65},{56,61,66},{0,0,0}},
                    {{0,0,0}}},
            {   {{0,0,0,0}},
                    {{0,0,0,0},{43,43,48,55},{43,43,50,55},{45,40,45,47},{0,0,0,0}},
                    {{0,0,0,0},{45,48,52,57},{45,49,52,57},{0,0,0,0}},
                    {{0,0,0,0},{40,47,40,45},{47,52,54,54},{46,39,46,58},{0,0,0,0}},
                    {{0,0,0,0}}},
            {   {{0,0,0,0,0}},
                    {{0,0,0,0,0},{46,41,46,48,50},{45,40,45,47,49},{47,42,47,49,51},{0,0,0,0,0}},
                    {{0,0,0,0,0},{36,43,48,55,55},{35,42,47,54,54},{37,44,49,56,56},{0,0,0,0,0}},
                    {{0,0,0,0,0}}}
    };

    public int selectedIndex;

    /**
     * Labels count down from the highest string number, one list per group, matching stringCounts
     * of 3, 4 and 5.
     */
    public String [][] stringLabels ={
            {"3","2","1"},
            {"4","3","2","1"},
            {"5","4","3","2","1"},
    };

    public TuneModel tuneModel;

    public int pitchLowHz = 428;
    public int pitchHighHz = 452;
    public int standardPitchHz = 440;
    public int altPitchHz = 442;
    public int minFret = 2;
    public int maxFret = 3;
    public float minZoom = 60;
    public float maxZoom = 620;
    public int canvasWidth = 600;
    public int canvasHeight = 170;

    public int maxFrets = 16;

    public int defaultGroup = 1;
    public int groupIndex = 0;
    public int selectedTune = 1;   //tuneIndex
    public int defaultTune = 1;
    public int stringIndex = 0;
    public int defaultMode = 1;
    public int[] groupSizes;
    public int[] stringCounts;

    /**
     * Padded with a blank name at each end so the indexes line up with the tune indexes in
     * midiNotes.
     */
    public String[][] tuneNames = {
            {" ", "本調子", "二上がり", "三下がり", " "},
            {" ", "薩摩-satsuma",  "平家-heike", "盲僧-mōsō", " "},
            {" ", "筑前-chikuzen", "錦-nishiki", " "},
            };
    /**
     * For every real tune, each list has as many entries as that tune has rows in midiNotes, so
     * row i is paired with name i.
     */
    public String[][][] noteNames = {
            {{" "},
             {" ", "四本神仙C", "一本黃鐘A", "二本鸞鏡A#", "三本盤渉B", "五本上無C#", "六本壱越D", "七本断金D#", "八本平調E", "九本勝絕F", "十本下無F#", "十一本雙調G", "十二本\ud841\udc8e鐘G#", " "},
             {" ", "四本神仙C", "一本黃鐘A", "二本鸞鏡A#", "三本盤渉B", "五本上無C#", "六本壱越D", "七本断金D#", "八本平調E", "九本勝絕F", "十本下無F#", "十一本雙調G", "十二本\ud841\udc8e鐘G#", " "},
             {" ", "四本神仙C", "一本黃鐘A", "二本鸞鏡A#", "三本盤渉B", "五本上無C#", "六本壱越D", "七本断金D#", "八本平調E", "九本勝絕F", "十本下無F#", "十一本雙調G", "十二本\ud841\udc8e鐘G#", " "},
             {" "}
            },
            {{" "},
             {" ", "モダン-1", "モダン-2", "伝統", " "},
             {" ", "標準-1", "標準-2", " "},
             {" ", "4 fret", "5 fret", "6 fret", " "},
             {" "}},
            {{" "},
             {" ", "標準", "フラット", "シャープ", " "},
             {" ", "標準", "フラット", "シャープ", " "},
             {" "}
            }
    };


    public BiwaTuning(){
        // Counts the padding tunes as well, which gives {5, 5, 4}.
        groupSizes = new int[]{midiNotes[0].length, midiNotes[1].length, midiNotes[2].length};
        // Reads the width of each group's first row, giving {3, 4, 5}.
        stringCounts = new int[]{midiNotes[0][0][0].length, midiNotes[1][0][0].length, midiNotes[2][0][0].length};

        // Inisialisasi TuneModel
        tuneModel = new TuneModel();
    }

    //selectedTuneはここで設定
    public void selectTuneModel(int tuneIndex){
        // Indexes from the group size up fall back to tune 1.
        if (tuneIndex >= groupSizes[groupIndex]){
            Log.d("Instrument", "getTuneModel : tuneIndex > totalTuneModes");
            tuneIndex = 1;
        }

        // Only an index at or above the tune count is replaced. For example, in group 2, index 4
        // is not below 4, so tune 1 is used.
        selectedTune =  tuneIndex;

        tuneModel.tuneIndex = tuneIndex;
        tuneModel.status = 1;
        tuneModel.groupName = tuneNames[groupIndex][tuneIndex];
        // A new array is made on each call. Only these fields of the shared model are replaced.
        tuneModel.stringNames = new String[midiNotes[groupIndex][tuneIndex].length];
        // Group 0, tune 1 gives 14 rows of 3 values, and row 1 is {48, 53, 60}.
        tuneModel.midiValues = new double[midiNotes[groupIndex][tuneIndex].length][stringCounts[groupIndex]];

        Log.d("Instrument", "groupNames : " + tuneNames[groupIndex][tuneIndex]);

        // The padding rows are copied as well, so row 0 and the last row stay all zeros, with
        // blank names.
        for (int i = 0; i < midiNotes[groupIndex][tuneIndex].length; i++) {
            tuneModel.stringNames[i] = noteNames[groupIndex][tuneIndex][i];
            for(int j = 0; j < stringCounts[groupIndex]; j++){
                tuneModel.midiValues[i][j] = midiNotes[groupIndex][tuneIndex][i][j];

                Log.d("Instrument", "midi : " + midiNotes[groupIndex][tuneIndex][i][j]);
            }
        }

    }

    /**
     * An inner class with no static modifier, so each instance belongs to the BiwaTuning that made
     * it. That BiwaTuning overwrites it in place each time selectTuneModel runs.
     */
    public class TuneModel{
        public String groupName;
        public int    tuneIndex;
        public String[] stringNames;
        public double[][] midiValues;
        public int status;
    }
}
