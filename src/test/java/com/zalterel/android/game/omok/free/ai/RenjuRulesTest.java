package com.zalterel.android.game.omok.free.ai;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The renju rules as the game states use them: the five check before a stone is set, and black's forbidden points. */
@RunWith(RobolectricTestRunner.class)
public class RenjuRulesTest {
    private SamSamCheckerNew checker;

    @Before
    public void setUp() {
        checker = SamSamCheckerNew.getInstance();
        checker.Clear();
    }

    private void black(int... xy) {
        for (int i = 0; i < xy.length; i += 2) checker.SetStone(xy[i], xy[i + 1], SamSamCheckerNew.BLACKSTONE);
    }

    private static boolean has(java.util.List<StonePoint> points, int x, int y) {
        for (StonePoint p : points) if (p.x == x && p.y == y) return true;
        return false;
    }

    @Test
    public void fiveInARowWinsAndFourDoesNot() {
        black(3, 7, 4, 7, 5, 7, 6, 7);
        assertTrue(checker.IsFiveNew(7, 7, SamSamCheckerNew.COLOR_BLACKSTONE).isOmok);
        assertFalse(checker.IsFiveNew(7, 8, SamSamCheckerNew.COLOR_BLACKSTONE).isOmok);
        assertFalse(checker.IsFiveNew(7, 7, SamSamCheckerNew.COLOR_WHITESTONE).isOmok);
    }

    @Test
    public void blackForbiddenPointsAreDoubleThreeDoubleFourAndOverline() {
        // two open twos crossing at (7,7): a double three there
        black(5, 7, 6, 7, 7, 5, 7, 6);
        OmokStateResult r = checker.FindForbiddenPointsNew();
        assertTrue(has(r.samsamPoints, 7, 7));

        // two fours crossing at (3,3)
        checker.Clear();
        black(0, 3, 1, 3, 2, 3, 3, 0, 3, 1, 3, 2);
        r = checker.FindForbiddenPointsNew();
        assertTrue(has(r.sasaPoints, 3, 3));

        // a stone between three and two makes six: overline
        checker.Clear();
        black(2, 10, 3, 10, 4, 10, 6, 10, 7, 10);
        r = checker.FindForbiddenPointsNew();
        assertTrue(has(r.overPoints, 5, 10));
        assertFalse(has(r.samsamPoints, 5, 10));
    }
}
