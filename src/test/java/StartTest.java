import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StartTest {

	@Test
	public void loadingScreenLeadsToIntroAndFireOpensMenu() throws InterruptedException {
		CupidsArrow app = GameHost.startToMenu();
		assertEquals(app.intro, app.display.getCurrent());
		assertEquals("Start2play", app.menu[0]);
	}
}
