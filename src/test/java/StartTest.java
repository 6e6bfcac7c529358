/*
 * Starts the MIDlet itself, without GameTestCase. It checks the new game's values (state 0, level
 * 1, 200 gold, 28 hp), then quits to the title and exits, waiting until the emulator's current
 * MIDlet is no longer Game.app.
 */
import java.util.concurrent.Callable;

import org.junit.Test;
import org.microemu.MIDletBridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

public class StartTest {

	@Test
	public void startsAtTheTitleEntersTheGameAndExits() throws Exception {
		Game.start();
		Game.newGame();
		assertEquals(0, MainScene.state);
		assertEquals(1, GameScreen.currentLevel);
		assertEquals(200, GameScreen.gold);
		assertEquals(28, GameScreen.hp);

		// options, down to quit, then exit on the title, which offers no Continue without a save
		Game.press(-7);
		Game.press(-2, 3);
		Game.press(-5);
		assertSame(Game.screen.loadingScreen, GameScreen.currentScene);
		// With no save the title has no Continue, so one down reaches exit.
		Game.press(-2);
		Game.press(-5);
		Game.until(new Callable<Boolean>() {
			public Boolean call() {
				return MIDletBridge.getCurrentMIDlet() != Game.app;
			}
		});
		assertNotSame(Game.app, MIDletBridge.getCurrentMIDlet());
	}
}
