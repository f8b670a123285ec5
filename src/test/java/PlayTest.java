/*
 * Plays shots at walkers placed by placeCouple and checks the scoring and the bow. Walker pairs 2
 * and 7, 9 and 4, 3 and 8, and 5 and 10 score, while 1 and 7, and 3 and 3, miss. Each shot costs
 * one of the 20 arrows counted in life.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class PlayTest {

	@Test
	public void bowMovesWithinItsBoundsAndAMatchingCoupleScores() throws InterruptedException {
		final CupidsArrow app = GameHost.startPlaying();
		GameHost.hold(app, Canvas.RIGHT, "the right bound", () -> app.bowx == 156);
		// Holding on past the bound for 300 ms shows bowx clamped at 156, and later at 20.
		GameHost.holdFor(app, Canvas.RIGHT, 300);
		assertEquals(156, app.bowx);
		GameHost.hold(app, Canvas.LEFT, "the left bound", () -> app.bowx == 20);
		GameHost.holdFor(app, Canvas.LEFT, 300);
		assertEquals(20, app.bowx);

		GameHost.CountingSound hit = new GameHost.CountingSound();
		// With the hit tune replaced by a counter, one hit shows one play.
		app.hit = hit;
		GameHost.placeCouple(app, 2, 7);
		GameHost.shoot(app);
		assertEquals(10, app.score);
		assertEquals(19, app.life);
		assertTrue("the heart rises", app.hy > 0);
		assertEquals(1, hit.plays);
	}

	@Test
	public void aCoupleMatchesEitherWayRound() throws InterruptedException {
		CupidsArrow app = GameHost.startPlaying();
		// The same pair matches whichever side each walker comes from.
		GameHost.placeCouple(app, 9, 4);
		GameHost.shoot(app);
		assertEquals(10, app.score);
	}

	@Test
	public void aMissTakesFiveButNeverGoesBelowZero() throws InterruptedException {
		CupidsArrow app = GameHost.startPlaying();
		GameHost.placeCouple(app, 1, 7);
		// From 0 a miss leaves 0. A hit then makes 10, and a second miss takes 5, leaving 5 with
		// three arrows gone from 20.
		GameHost.shoot(app);
		assertEquals(0, app.score);
		GameHost.placeCouple(app, 5, 10);
		GameHost.shoot(app);
		GameHost.placeCouple(app, 3, 3);
		GameHost.shoot(app);
		assertEquals(5, app.score);
		assertEquals(17, app.life);
	}

	@Test
	public void everyFifthHitInARowEarnsTwentyMore() throws InterruptedException {
		CupidsArrow app = GameHost.startPlaying();
		for (int i = 0; i < 5; i++) {
			GameHost.placeCouple(app, 3, 8);
			GameHost.shoot(app);
		}
		// Five hits give 5 * 10 = 50, plus 20 for the fifth in a row, which makes 70.
		assertEquals(70, app.score);
	}

	@Test
	public void headmistressRisesSinksAndFireWhileSheIsUpEndsTheGame() throws InterruptedException {
		final CupidsArrow app = GameHost.startPlaying();
		// After gt is set to 395 while paused, hms climbs to 5 when she is fully up, goes above 5
		// as she sinks and is 0 once she is gone.
		GameHost.whilePaused(app, () -> app.gt = 395);
		GameHost.waitFor("her to be fully up", () -> app.hms == 5);
		GameHost.waitFor("her to sink", () -> app.hms > 5);
		GameHost.waitFor("her to be gone", () -> app.hms == 0);

		GameHost.whilePaused(app, () -> app.gt = 395);
		GameHost.waitFor("her to be fully up", () -> app.hms == 5);
		// Fire while hms is 5 ends the game.
		GameHost.pressAction(app, Canvas.FIRE);
		GameHost.waitFor("the game over screen", () -> app.display.getCurrent() == app.gameover);
	}
}
