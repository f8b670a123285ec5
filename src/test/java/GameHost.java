import static org.junit.Assert.fail;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import com.nokia.mid.sound.Sound;

/**
 * Starts CupidsArrow in MicroEmulator headless, as a phone's MIDlet host does, and presses keys on
 * whatever screen the game shows. The game's own timer runs beside the test.
 */
class GameHost {

	static CupidsArrow start() {
		return start("176", "208");
	}

	static CupidsArrow start(String width, String height) {
		Headless.main(new String[] { "--resizableDevice", width, height, "--rms", "memory",
				"--appclassloader", "system", "CupidsArrow" });
		return (CupidsArrow) MIDletBridge.getCurrentMIDlet();
	}

	static CupidsArrow startToMenu() throws InterruptedException {
		final CupidsArrow app = start();
		waitFor("the intro screen", () -> app.state == 1);
		pressAction(app, Canvas.FIRE);
		waitFor("the menu", () -> app.state == 2);
		return app;
	}

	/** Picks the menu's first item, Start2play, Continue2play or Play again. */
	static void play(final CupidsArrow app) throws InterruptedException {
		pressAction(app, Canvas.FIRE);
		waitFor("the game", () -> app.display.getCurrent() == app.gameCanvas && app.gamePaint == 2);
	}

	static CupidsArrow startPlaying() throws InterruptedException {
		CupidsArrow app = startToMenu();
		play(app);
		return app;
	}

	static DisplayAccess display(CupidsArrow app) {
		return MIDletBridge.getMIDletAccess(app).getDisplayAccess();
	}

	static void press(CupidsArrow app, int keyCode) {
		display(app).keyPressed(keyCode);
		display(app).keyReleased(keyCode);
	}

	/** Presses the key that the game's Canvas maps to a game action such as Canvas.FIRE. */
	static void pressAction(CupidsArrow app, int gameAction) {
		press(app, app.intro.getKeyCode(gameAction));
	}

	/** Holds a key down until the condition holds, as play acts on held keys at each tick. */
	static void hold(CupidsArrow app, int gameAction, String what, Condition until)
			throws InterruptedException {
		int keyCode = app.intro.getKeyCode(gameAction);
		display(app).keyPressed(keyCode);
		try {
			waitFor(what, until);
		} finally {
			display(app).keyReleased(keyCode);
		}
	}

	static void holdFor(CupidsArrow app, int gameAction, int millis) throws InterruptedException {
		final long until = System.currentTimeMillis() + millis;
		hold(app, gameAction, "the time to pass", () -> System.currentTimeMillis() > until);
	}

	/** Pauses with the right soft key, places a state while no tick runs, and resumes. */
	static void whilePaused(final CupidsArrow app, Runnable place) throws InterruptedException {
		press(app, -7);
		waitFor("the pause", () -> app.checkPause);
		Thread.sleep(100);
		place.run();
		press(app, -7);
		waitFor("play", () -> !app.checkPause);
	}

	/**
	 * Once the bow is ready, places walker types left (moving left) and right (moving right) so
	 * that, moving while the next arrow flies, they stand on either side of it when the shot
	 * counts; the other walkers stand 70 px apart, away from it.
	 */
	static void placeCouple(final CupidsArrow app, final int left, final int right)
			throws InterruptedException {
		waitFor("the bow to be ready", () -> app.arrm == 0);
		whilePaused(app, () -> {
			app.per[0][0] = left;
			app.per2[0][0] = right;
			for (int i = 0; i < 6; i++) {
				app.per[1][i] = app.bowx + 27 + 70 * i;
				app.per2[1][i] = app.bowx - 27 - 70 * i;
			}
		});
	}

	static void shoot(final CupidsArrow app) throws InterruptedException {
		final int arrows = app.life;
		hold(app, Canvas.FIRE, "the arrow to fly", () -> app.arrm > 0);
		waitFor("the shot to count", () -> app.life == arrows - 1 && app.arrm > 8);
	}

	/** Ends the game's arrows with the given score on the given level; levels acts at the next tick. */
	static void spendArrows(final CupidsArrow app, final int level, final int score)
			throws InterruptedException {
		whilePaused(app, () -> {
			app.level = level;
			app.score = score;
			app.life = 0;
		});
	}

	interface Screen {
		void paint(Graphics g);
	}

	/** The colour that a screen paints at (x, y). */
	static int pixel(Screen screen, int x, int y) {
		Image image = Image.createImage(176, 208);
		screen.paint(image.getGraphics());
		return pixel(image, x, y);
	}

	static int pixel(Image image, int x, int y) {
		int[] rgb = new int[1];
		image.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0] & 0xFFFFFF;
	}

	/** Stands in for one of the game's tunes and counts how often it is played. */
	static class CountingSound extends Sound {
		int plays;

		CountingSound() {
			super(new byte[1], Sound.FORMAT_TONE);
		}

		public void play(int loop) {
			plays++;
		}
	}

	interface Condition {
		boolean holds();
	}

	static void waitFor(String what, Condition condition) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			if (condition.holds())
				return;
			Thread.sleep(50);
		}
		fail("timed out waiting for " + what);
	}
}
