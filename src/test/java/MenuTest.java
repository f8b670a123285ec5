/*
 * Walks the main menu with the game-action keys and checks where each item leads. The menu has
 * seven items, Start2play first and Exit last, and state tells which page is up: 2 the menu, 5 Top
 * Score, 6 About and 7 after Exit. The count of Up or Down presses in each test is how many steps
 * from the first item the wanted one lies.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class MenuTest {

	@Test
	public void upAndDownWrapRoundAndFirePicksTheItem() throws InterruptedException {
		final CupidsArrow app = GameHost.startToMenu();
		GameHost.pressAction(app, Canvas.UP);
		// Up from the first item wraps to the last, and Down from there wraps back to the first.
		GameHost.waitFor("Exit, the last item", () -> app.no == 7);
		GameHost.pressAction(app, Canvas.DOWN);
		GameHost.waitFor("Start2play, the first item", () -> app.no == 1);
		GameHost.pressAction(app, Canvas.UP);
		GameHost.pressAction(app, Canvas.UP);
		// Two Ups from the first item go to 7 and then 6.
		GameHost.waitFor("About", () -> app.no == 6);
		GameHost.pressAction(app, Canvas.FIRE);
		GameHost.waitFor("the About page", () -> app.state == 6);
	}

	@Test
	public void soundItemTogglesAndSilencesTheGame() throws InterruptedException {
		final CupidsArrow app = GameHost.startToMenu();
		for (int i = 0; i < 3; i++)
			GameHost.pressAction(app, Canvas.DOWN);
		GameHost.pressAction(app, Canvas.FIRE);
		GameHost.waitFor("the label Sound off", () -> "Sound off".equals(app.menu[3]));
		GameHost.CountingSound miss = new GameHost.CountingSound();
		// The miss tune is swapped for a counter before play starts, so any play of it while sound
		// is off would show in plays.
		app.miss = miss;

		for (int i = 0; i < 3; i++)
			GameHost.pressAction(app, Canvas.UP);
		GameHost.play(app);
		// Walkers 1 and 7 do not match, so this shot is a miss, which would play the miss tune.
		GameHost.placeCouple(app, 1, 7);
		GameHost.shoot(app);
		assertEquals(0, miss.plays);

		// The left soft key returns to the menu, and the same item then turns sound back on.
		GameHost.press(app, -6);
		GameHost.waitFor("the menu", () -> app.state == 2);
		for (int i = 0; i < 3; i++)
			GameHost.pressAction(app, Canvas.DOWN);
		GameHost.pressAction(app, Canvas.FIRE);
		GameHost.waitFor("the label Sound on", () -> "Sound on".equals(app.menu[3]));
	}

	@Test
	public void topScoreIsZeroBeforeAnyIsStored() throws InterruptedException {
		final CupidsArrow app = GameHost.startToMenu();
		for (int i = 0; i < 4; i++)
			GameHost.pressAction(app, Canvas.DOWN);
		GameHost.pressAction(app, Canvas.FIRE);
		GameHost.waitFor("the Top Score page", () -> app.state == 5);
		assertEquals(0, app.HighScoreDisplayDB());
	}

	@Test
	public void exitDestroysTheMidlet() throws InterruptedException {
		final CupidsArrow app = GameHost.startToMenu();
		GameHost.pressAction(app, Canvas.UP);
		GameHost.pressAction(app, Canvas.FIRE);
		// Once the host has destroyed the MIDlet, its context is null.
		GameHost.waitFor("the MIDlet to end", () -> MIDletBridge.getMIDletContext(app) == null);
		assertEquals(7, app.state);
	}
}
