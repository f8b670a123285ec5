/*
 * Opens the second menu item, the Game2play text page (state 3), and checks its scrolling. The
 * text moves up, and after y1 is set to -80 it comes back above zero. The 0 key stops and restarts
 * it, and Fire returns to the menu.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class TextPageTest {

	@Test
	public void pageScrollsStartsOverAndZeroStopsIt() throws InterruptedException {
		final CupidsArrow app = GameHost.startToMenu();
		GameHost.pressAction(app, Canvas.DOWN);
		GameHost.pressAction(app, Canvas.FIRE);
		GameHost.waitFor("the Game2play page", () -> app.state == 3);
		assertTrue(app.game2play[1].startsWith(" Play Cupid."));
		GameHost.waitFor("the text to scroll up", () -> app.y1 < 38);

		app.y1 = -80;
		GameHost.waitFor("the text to start over", () -> app.y1 > 0);

		// '0' is sent as its character code, and a second press lets the text move again.
		GameHost.press(app, '0');
		Thread.sleep(100);
		int stopped = app.y1;
		Thread.sleep(300);
		assertEquals(stopped, app.y1);
		GameHost.press(app, '0');
		GameHost.waitFor("the text to scroll again", () -> app.y1 < stopped);

		GameHost.pressAction(app, Canvas.FIRE);
		GameHost.waitFor("the menu", () -> app.state == 2);
	}
}
