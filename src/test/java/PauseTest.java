/*
 * Checks the ways play stops and starts again. The right soft key, -7, toggles checkPause, and
 * making another Displayable current pauses the game by itself. The host's pauseApp and startApp
 * keep the running game, and the left soft key, -6, goes to the menu, from which Continue2play
 * resumes it. Frozen play shows as the first walker's per[1][0] and arrm staying put.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Form;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

public class PauseTest {

	@Test
	public void rightSoftKeyPausesAndResumesAndAnotherScreenPauses() throws InterruptedException {
		final CupidsArrow app = GameHost.startPlaying();
		GameHost.press(app, -7);
		GameHost.waitFor("the pause", () -> app.checkPause);
		// The sleep lets any tick already under way finish before the walker's position is read.
		Thread.sleep(100);
		final int walker = app.per[1][0];
		// While paused, pixel (2,104) of a paint is black.
		assertEquals("the PAUSED band", 0, GameHost.pixel(g -> app.gameCanvas.paint(g), 2, 104));
		// Fire pressed while paused must launch no arrow and cost no arrow.
		GameHost.pressAction(app, Canvas.FIRE);
		Thread.sleep(300);
		assertEquals(walker, app.per[1][0]);
		assertEquals(0, app.arrm);
		assertEquals(20, app.life);

		GameHost.press(app, -7);
		GameHost.waitFor("the walkers to move", () -> app.per[1][0] != walker);
		assertEquals("no arrow flies", 0, app.arrm);

		// Making a Form current hides the game canvas, which pauses the game with no key pressed.
		app.display.setCurrent(new Form("Incoming call"));
		GameHost.waitFor("the game to pause itself", () -> app.checkPause);
	}

	@Test
	public void hostPauseAndResumeKeepTheGame() throws Exception {
		final CupidsArrow app = GameHost.startPlaying();
		// The score is set while paused, so no tick changes it before the host calls.
		GameHost.whilePaused(app, () -> app.score = 30);
		MIDletAccess host = MIDletBridge.getMIDletAccess(app);
		host.pauseApp();
		host.startApp();
		Thread.sleep(300);
		assertEquals(app.gameCanvas, app.display.getCurrent());
		assertEquals(30, app.score);
	}

	@Test
	public void leftSoftKeyGoesToTheMenuAndContinueResumesTheSameGame() throws InterruptedException {
		final CupidsArrow app = GameHost.startPlaying();
		GameHost.hold(app, Canvas.RIGHT, "the bow to move", () -> app.bowx >= 70);
		// After the held key is released, the sleep lets the last tick land before bowx is read.
		Thread.sleep(100);
		short bowx = app.bowx;
		GameHost.press(app, -6);
		GameHost.waitFor("the menu offering Continue2play",
				() -> app.state == 2 && "Continue2play".equals(app.menu[0]));
		GameHost.play(app);
		assertEquals(bowx, app.bowx);
	}
}
