import java.util.concurrent.Callable;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WorldTest {

	private static Callable<Boolean> area(final int subMode) {
		return new Callable<Boolean>() {
			public Boolean call() {
				return GameScreen.subMode == subMode;
			}
		};
	}

	private static Callable<Boolean> heroAt(final int x) {
		return new Callable<Boolean>() {
			public Boolean call() {
				return Math.abs(Player.x - x) <= 8;
			}
		};
	}

	private static Callable<Boolean> state(final int state) {
		return new Callable<Boolean>() {
			public Boolean call() {
				return MainScene.state == state;
			}
		};
	}

	// Walks east into the stakes, cuts one down and comes back to the camp.
	private static void cutStake() throws Exception {
		int kills = Player.kills;
		Game.holdUntil(-4, state(4));
		Game.holdUntil(-4, heroAt(100));
		for (int i = 0; i < 60 && !GameScreen.gameOver; i++) {
			Game.press(-5);
		}
		assertTrue("the result box shows", GameScreen.gameOver);
		Game.press(-5);
		Game.until(state(0));
		assertEquals(kills + 1, Player.kills);
		Game.holdUntil(-3, area(0));
	}

	@Test
	public void theCommanderGivesTheSwordThenArmorAndAQuestForFourStakes() throws Exception {
		Game.start();
		Game.newGame();
		Game.holdUntil(-3, heroAt(16));
		Game.press(-5);
		assertTrue(MainScene.talking);
		assertEquals(0, MainScene.talkId);
		Game.talkThrough();
		assertArrayEquals(new int[]{0}, GameScreen.weaponIds);

		for (int i = 0; i < 4; i++) {
			cutStake();
		}
		Game.holdUntil(-3, heroAt(16));
		Game.press(-5);
		assertEquals(2, MainScene.talkId);
		Game.talkThrough();
		assertArrayEquals(new int[]{0}, GameScreen.armorIds);
		assertArrayEquals(new int[]{1}, GameData.counters);
	}
}
