/*
 * Sets the score at the end of each level's arrows and checks where the game goes. A score of 150,
 * 300 or 450 on level 1, 2 or 3 opens the next level or wins the third, and five points less ends
 * the game. The win and losing screens are told apart by the colour at (88,100) of a full paint
 * against the gover2 and gover images.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class LevelTest {

	@Test
	public void thresholdsOpenTheNextLevelsAndWinTheThird() throws InterruptedException {
		final CupidsArrow app = GameHost.startPlaying();
		GameHost.spendArrows(app, 1, 150);
		GameHost.waitFor("level 2", () -> app.level == 2);
		// levelch is above zero while the Next Level screen is up, and each next spendArrows waits
		// until it is back to zero, when play has resumed.
		assertTrue("the Next Level screen shows", app.levelch > 0);
		assertEquals(20, app.life);
		// Speed is 3 on level 2 and 4 on level 3, and the arrows are back to 20 each time.
		assertEquals(3, app.speed);

		GameHost.waitFor("play to resume", () -> app.levelch == 0);
		GameHost.spendArrows(app, 2, 300);
		GameHost.waitFor("level 3", () -> app.level == 3);
		assertEquals(20, app.life);
		assertEquals(4, app.speed);

		GameHost.waitFor("play to resume", () -> app.levelch == 0);
		GameHost.spendArrows(app, 3, 450);
		GameHost.waitFor("the game over screen", () -> app.display.getCurrent() == app.gameover);
		assertEquals("the win screen", GameHost.pixel(app.gover2, 88, 100),
				GameHost.pixel(g -> app.gameover.paint(g), 88, 100));
	}

	@Test
	public void lessThanTheThresholdEndsTheGameOnEachLevel() throws InterruptedException {
		final CupidsArrow app = GameHost.startPlaying();
		for (int level = 1; level <= 3; level++) {
			// level * 150 - 5 gives 145, 295 and 445, each just under that level's threshold.
			GameHost.spendArrows(app, level, level * 150 - 5);
			GameHost.waitFor("the game over screen", () -> app.display.getCurrent() == app.gameover);
			assertEquals("the losing screen", GameHost.pixel(app.gover, 88, 100),
					GameHost.pixel(g -> app.gameover.paint(g), 88, 100));
			// Fire leaves the losing screen for the menu, and play starts the next round on a
			// fresh game.
			GameHost.pressAction(app, Canvas.FIRE);
			GameHost.waitFor("the menu", () -> app.state == 2);
			GameHost.play(app);
		}
	}
}
