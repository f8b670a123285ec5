import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class StartTest {

	@Test
	public void loadingScreenLeadsToIntroAndFireOpensMenu() throws InterruptedException {
		final CupidsArrow app = GameHost.start();
		GameHost.waitFor("the intro screen", () -> app.state == 1);
		GameHost.pressAction(app, Canvas.FIRE);
		GameHost.waitFor("the menu", () -> app.state == 2);
		assertEquals(app.intro, app.display.getCurrent());
		assertEquals("Start2play", app.menu[0]);
	}
}
