/*
 * Drives a game to its end through GameHost and checks the best score kept in the record store and
 * what Play again resets. Each test sets the end of the arrows while paused with spendArrows, then
 * waits, since the game over screen only comes at the game's next tick.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class GameOverTest {

	@Test
	public void aNewBestIsSavedAndPlayAgainStartsAFreshGame() throws InterruptedException {
		final CupidsArrow app = GameHost.startPlaying();
		GameHost.spendArrows(app, 1, 100);
		GameHost.waitFor("the game over screen", () -> app.display.getCurrent() == app.gameover);
		// A score of 100 over five gives 20, the stored best.
		GameHost.waitFor("the best score, stored divided by five", () -> app.HighScoreDisplayDB() == 20);

		// -6 is the left soft key, which takes the game over screen to the menu, where the first
		// item now reads Play again.
		GameHost.press(app, -6);
		GameHost.waitFor("the menu offering Play again",
				() -> app.state == 2 && "Play again".equals(app.menu[0]));
		GameHost.play(app);
		assertEquals(0, app.score);
		assertEquals(20, app.life);
		assertEquals(1, app.level);
	}

	@Test
	public void aLowerScoreKeepsTheBest() throws InterruptedException {
		final CupidsArrow app = GameHost.startPlaying();
		GameHost.spendArrows(app, 1, 100);
		GameHost.waitFor("the best score", () -> app.HighScoreDisplayDB() == 20);
		GameHost.pressAction(app, Canvas.FIRE);
		GameHost.waitFor("the menu", () -> app.state == 2);
		GameHost.play(app);

		GameHost.spendArrows(app, 1, 50);
		GameHost.waitFor("the game over screen", () -> app.display.getCurrent() == app.gameover);
		// The game over screen is painted once into a spare 176 by 208 image, so the best is read
		// after that screen has drawn the lower score.
		app.gameover.paint(Image.createImage(176, 208).getGraphics());
		assertEquals(20, app.HighScoreDisplayDB());
	}
}
