/*
 * Checks start-up: on the default 176 by 208 screen the game reaches its menu, and on 240 by 320
 * it still reaches the intro.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StartTest {

	@Test
	public void loadingScreenLeadsToIntroAndFireOpensMenu() throws InterruptedException {
		CupidsArrow app = GameHost.startToMenu();
		// The menu is drawn on the intro canvas, which stays current.
		assertEquals(app.intro, app.display.getCurrent());
		assertEquals("Start2play", app.menu[0]);
	}

	@Test
	public void startsOnAnotherScreenSize() throws InterruptedException {
		final CupidsArrow app = GameHost.start("240", "320");
		GameHost.waitFor("the intro screen", () -> app.state == 1);
	}
}
