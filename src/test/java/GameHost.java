import javax.microedition.lcdui.Canvas;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import static org.junit.Assert.fail;

/**
 * Starts CupidsArrow in MicroEmulator headless, as a phone's MIDlet host does, and presses keys on
 * whatever screen the game shows. The game's own timer runs beside the test.
 */
class GameHost {

	static CupidsArrow start() {
		Headless.main(new String[] { "--resizableDevice", "176", "208", "--rms", "memory",
				"--appclassloader", "system", "CupidsArrow" });
		return (CupidsArrow) MIDletBridge.getCurrentMIDlet();
	}

	static void press(CupidsArrow app, int keyCode) {
		DisplayAccess display = MIDletBridge.getMIDletAccess(app).getDisplayAccess();
		display.keyPressed(keyCode);
		display.keyReleased(keyCode);
	}

	/** Presses the key that the game's Canvas maps to a game action such as Canvas.FIRE. */
	static void pressAction(CupidsArrow app, int gameAction) {
		press(app, app.intro.getKeyCode(gameAction));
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
