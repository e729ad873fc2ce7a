package com.zalterel.android.game.omok.free.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.zalterel.android.game.omok.free.MainActivity;
import com.zalterel.android.game.omok.free.ai.OmokAI;
import com.zalterel.android.game.omok.free.ai.OmokBoardInfo;
import com.zalterel.android.game.omok.free.ai.SamSamCheckerNew;
import com.zalterel.android.game.omok.free.ai.StonePoint;
import com.zalterel.android.game.omok.free.data.PlayerInfo;
import com.zalterel.android.game.omok.free.state.StateGameRenju;
import com.zalterel.android.game.omok.free.state.StateManager;

import java.lang.reflect.Field;

import launcher.Host;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ss.pchj.glib.ctrl.GOmokStone;

/**
 * The single game against the computer (and the computer's rules inside it), two players on one device and the
 * puzzle editor. Board taps are ids 1000 + x*15 + y; board values 1 black, 2 white.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h600dp-port-xhdpi")
public class BoardTest {

    @BeforeClass
    public static void server() {
        Host.ensureServer();
    }

    @Test
    public void singleGameAgainstTheComputer() throws Exception {
        Host h = signIn("7801");
        h.click(200009);
        assertEquals(3020, h.state());
        h.click(200102);
        h.waitFor(6000);
        assertEquals(4, h.state());
        assertEquals(3004, h.phase());

        // give-up, draw and undo are refused in single play, each with its ticker
        h.click(5031);
        h.click(5034);
        assertTrue(h.text(200024).contains("기권은\n멀티플레이 에서만"));
        h.waitFor(3500);
        h.click(5035);
        assertTrue(h.text(200024).contains("재시작(무승부)요청은\n멀티플레이 에서만"));
        h.waitFor(3500);
        h.click(5036);
        assertTrue(h.text(200024).contains("싱글플레이 에서는\n한수물리기를 지원하지 않습니다"));
        h.waitFor(3500);

        // my stone (placed whole, no longer see-through) is answered by the computer
        int before = OmokBoardInfo.getInstance().getCurrentStoneCount();
        place(h, 5, 5);
        assertEquals(before + 2, OmokBoardInfo.getInstance().getCurrentStoneCount());
        assertEquals(1f, OmokBoardInfo.getInstance().getStonePointMap().get(new StonePoint(5, 5)).getAlpha(), 0f);
        assertEquals(3004, h.phase());

        // five in a row wins; 238 brings the single counts for popup 1063; 7 goes back to the menu
        lay(h, true, 2, 12, 3, 12, 4, 12, 5, 12);
        place(h, 6, 12);
        closeAd(h);
        assertEquals(1063, h.state());
        assertTrue(shows(h, "\"1승\"") && shows(h, "\"0패\""));
        h.click(7);
        assertEquals(1014, h.state()); // the review prompt a finished game brings first
        h.click(11);
        assertEquals(3, h.state());
        assertEquals("1", h.text(200014));
        assertEquals("0", h.text(200015));
    }

    @Test
    public void computerPlaysByTheRules() throws Exception {
        Host h = signIn("7802");
        h.click(200009);
        h.click(200102);
        h.waitFor(6000);
        lay(h, true, 2, 12, 3, 12, 4, 12, 5, 12);
        place(h, 6, 12);
        closeAd(h);
        h.click(6); // again: the winner plays white, the computer opens with black at the centre
        h.waitFor(6000);
        assertEquals(3004, h.phase());
        assertEquals(1, board()[7][7]);

        // it blocks my four
        lay(h, false, 3, 2);
        lay(h, true, 4, 2, 5, 2, 6, 2);
        place(h, 7, 2);
        assertEquals(1, board()[8][2]);

        // my four's only five point (11,11) is a double three for black: it answers legally elsewhere
        lay(h, false, 9, 11, 10, 11, 11, 9, 11, 10);
        lay(h, true, 12, 10, 13, 9, 14, 8);
        assertTrue(SamSamCheckerNew.getInstance().FindForbiddenPointsNew().samsamPoints.contains(new StonePoint(11, 11)));
        int[][] was = copy(board());
        place(h, 10, 12);
        StonePoint p = OmokBoardInfo.getInstance().getOtherPosition();
        assertEquals(0, board()[11][11]);
        assertEquals(0, was[p.x][p.y]);
        assertEquals(1, board()[p.x][p.y]);
        assertEquals(3004, h.phase());

        // it takes its own five before anything else, and the game ends lost
        lay(h, false, 0, 10, 0, 11, 0, 12, 0, 13);
        place(h, 6, 13);
        p = OmokBoardInfo.getInstance().getOtherPosition();
        assertTrue(p.x == 0 && (p.y == 9 || p.y == 14));
        closeAd(h);
        assertEquals(1, main(h).getMyInfo().getGameResult());

        // the loser plays black: my double-three point shows its mark and takes no stone
        h.click(6);
        h.waitFor(6000);
        lay(h, true, 2, 5, 3, 5, 4, 3);
        place(h, 4, 4);
        GOmokStone q = OmokBoardInfo.getInstance().getStonePointMap().get(new StonePoint(4, 5));
        assertEquals(3, q.getImageIndex());
        tap(h, 4, 5);
        tap(h, 4, 5);
        assertEquals(0, board()[4][5]);
        assertEquals(3004, h.phase());

        // a third single game ends with the heart reward ticker
        lay(h, true, 7, 12, 8, 12, 9, 12, 10, 12);
        place(h, 11, 12);
        closeAd(h);
        assertEquals(1063, h.state());
        assertTrue(h.text(200024).contains("하트1개가 지급되었습니다"));
    }

    @Test
    public void twoPlayersOnOneDevice() {
        Host h = signIn("7803");
        h.click(200009);
        h.click(200105);
        h.waitFor(1000);
        assertEquals(10, h.state());
        tap(h, 7, 7);
        tap(h, 8, 8);
        tap(h, 6, 6);
        assertEquals(1, board()[7][7]);
        assertEquals(2, board()[8][8]);
        assertEquals(1, board()[6][6]);
        tap(h, 9, 9);
        tap(h, 8, 6);

        // five stones are too few to save
        h.click(5049);
        assertEquals(10, h.state());
        assertEquals("5수 이후에 저장할 수 있습니다.", h.text(200024));
        h.waitFor(3500);

        // undo takes one stone back; the turn follows the count
        h.click(5036);
        assertEquals(0, board()[8][6]);
        tap(h, 8, 6);
        assertEquals(1, board()[8][6]);
        tap(h, 5, 5);
        assertEquals(2, board()[5][5]);

        // six stones: 255 saves them
        h.click(5049);
        assertTrue(h.waitUntil(() -> "기보저장이 완료되었습니다.!!!".equals(h.text(200024)), 5000));
        assertEquals(10, h.state());
        h.waitFor(3500);

        h.click(5048);
        h.waitFor(500);
        assertEquals(0, OmokBoardInfo.getInstance().getCurrentStoneCount());
        assertEquals(0, board()[7][7]);
        h.click(5067);
        assertNotEquals(10, h.state());
    }

    @Test
    public void puzzleEditor() {
        Host h = signIn("7804");
        h.click(200009);
        h.click(200106);
        h.waitFor(1000);
        assertEquals(9, h.state());
        int[] moves = {7, 9, 4, 12, 8, 9, 5, 13, 9, 7, 4, 14, 9, 8, 6, 14};
        for (int i = 0; i < moves.length; i += 2) {
            tap(h, moves[i], moves[i + 1]);
            assertEquals(i % 4 == 0 ? 1 : 2, board()[moves[i]][moves[i + 1]]);
        }
        // black to move: the double-three point (9,9) is marked and refused
        assertEquals(3, OmokBoardInfo.getInstance().getStonePointMap().get(new StonePoint(9, 9)).getImageIndex());
        tap(h, 9, 9);
        assertEquals(0, board()[9][9]);
        assertEquals(8, OmokBoardInfo.getInstance().getCurrentStoneCount());

        h.click(5049);
        h.waitFor(2000);
        assertEquals(9, h.state());
        assertEquals("기보저장이 완료되었습니다.!!!", h.text(200024));
        h.waitFor(3500);
        resetThenPlayTheMarkedPoint(h);
    }

    /** Two players on one device: a reset while black's 3-3 mark shows, then the new game's first stone there. */
    @Test
    public void aResetForgetsTheForbiddenMarks() {
        Host h = signIn("7805");
        h.click(200009);
        h.click(200105);
        h.waitFor(1000);
        int[] moves = {7, 9, 4, 12, 8, 9, 5, 13, 9, 7, 4, 14, 9, 8, 6, 14};
        for (int i = 0; i < moves.length; i += 2) {
            tap(h, moves[i], moves[i + 1]);
        }
        assertEquals(3, OmokBoardInfo.getInstance().getStonePointMap().get(new StonePoint(9, 9)).getImageIndex());
        resetThenPlayTheMarkedPoint(h);
    }

    // ---- helpers ----

    private static Host signIn(String id) {
        System.setProperty("kakao.nickname", "board" + id);
        return Host.signedIn(id);
    }

    private static MainActivity main(Host h) {
        return (MainActivity) h.activity();
    }

    private static int[][] board() {
        return OmokBoardInfo.getInstance().getBoardStates();
    }

    private static int[][] copy(int[][] b) {
        int[][] c = new int[15][];
        for (int i = 0; i < 15; i++) c[i] = b[i].clone();
        return c;
    }

    /** Reset (5048), then black's first stone on (9,9): it stays shown, not cleared with the old marks. */
    private static void resetThenPlayTheMarkedPoint(Host h) {
        h.click(5048);
        h.waitFor(1000);
        tap(h, 9, 9);
        assertEquals(1, board()[9][9]);
        assertEquals(1, OmokBoardInfo.getInstance().getStonePointMap().get(new StonePoint(9, 9)).getImageIndex());
    }

    private static void tap(Host h, int x, int y) {
        h.click(1000 + x * 15 + y);
    }

    /** My stone in the single game (a first tap shows it, the second places it), then the computer's answer. */
    private static void place(Host h, int x, int y) {
        tap(h, x, y);
        tap(h, x, y);
        h.waitFor(3000);
    }

    /**
     * Stones already on the board, laid as the puzzle screen lays its given stones: on the board, in the rule checker
     * and in the record of the game's computer player.
     */
    private static void lay(Host h, boolean mine, int... xy) throws Exception {
        PlayerInfo p = mine ? main(h).getMyInfo() : main(h).getOtherInfo();
        Field f = MainActivity.class.getDeclaredField("stateManager");
        f.setAccessible(true);
        Object game = ((StateManager) f.get(main(h))).getState(4);
        f = StateGameRenju.class.getDeclaredField("omokAi");
        f.setAccessible(true);
        OmokAI ai = (OmokAI) f.get(game);
        for (int i = 0; i < xy.length; i += 2) {
            OmokBoardInfo.getInstance().watchingProcess(new StonePoint(xy[i], xy[i + 1]), p.getAltype());
            SamSamCheckerNew.getInstance().SetStone(xy[i], xy[i + 1],
                    p.getAltype() == 1 ? SamSamCheckerNew.BLACKSTONE : SamSamCheckerNew.WHITESTONE);
            ai.myTurnOnlySave(mine);
        }
    }

    /** The ad a finished single game brings up with its result (238 answered), closed as soon as it shows. */
    private static void closeAd(Host h) {
        for (int i = 0; i < 60 && h.activity() instanceof MainActivity; i++) h.waitFor(100);
        assertEquals("AdDialogActivity", h.activity().getClass().getSimpleName());
        h.click(h.id("btn_close"));
    }

    private static boolean shows(Host h, String text) {
        for (String row : h.screen()) {
            if (row.contains(text)) return true;
        }
        return false;
    }
}
