import java.util.concurrent.Callable;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Starts the MIDlet inside the test's JVM and presses keys on its screen, as a player would.
 */
public final class Game {

	public static GameAppBase app;
	public static GameScreen screen;

	public static void start() throws Exception {
		Headless.main(new String[]{"--rms", "memory", "--appclassloader", "system", "GameAppBase"});
		until(new Callable<Boolean>() {
			public Boolean call() {
				app = (GameAppBase) MIDletBridge.getCurrentMIDlet();
				screen = app.screen;
				return screen != null && screen.loadingScreen.splash == null && GameScreen.currentScene == screen.loadingScreen;
			}
		});
	}

	/**
	 * Fire on the title's entry under the cursor; waits until the game scene has placed the hero.
	 */
	public static void newGame() throws Exception {
		Player.ready = false;
		press(-5);
		until(new Callable<Boolean>() {
			public Boolean call() {
				return GameScreen.currentScene == GameScreen.mainScene && Player.ready;
			}
		});
	}

	/**
	 * Back to the title from wherever the last test left the game, then a new game.
	 */
	public static void restart() throws Exception {
		screen.thread = null;
		Thread.sleep(400);
		screen.screenManager.switchScene(GameScreen.mainScene, screen.loadingScreen, false);
		screen.startThread();
		newGame();
	}

	/**
	 * Walks to the camp's stall and opens the buy list of a category.
	 */
	public static void openShop(int category) throws Exception {
		holdUntil(-4, heroAt(184));
		press(-5);
		assertEquals(21, MainScene.state);
		press(-2, category);
		press(-5);
	}

	/**
	 * Fire beside an NPC; waits until the talk is on screen.
	 */
	public static void talk() throws Exception {
		press(-5);
		until(new Callable<Boolean>() {
			public Boolean call() {
				return MainScene.talking;
			}
		});
	}

	/**
	 * Presses and releases a key, then waits until a frame has taken it.
	 */
	public static void press(final int keyCode) throws Exception {
		screen.keyPressed(keyCode);
		Thread.sleep(170);
		screen.keyReleased(keyCode);
		for (int i = 0; i < 60 && latched(keyCode); i++) {
			Thread.sleep(50);
		}
		Thread.sleep(200);
	}

	private static boolean latched(int keyCode) {
		switch (keyCode) {
		case -1:
			return KeyInput.upPressed;
		case -2:
			return KeyInput.downPressed;
		case -3:
			return KeyInput.leftPressed;
		case -4:
			return KeyInput.rightPressed;
		case -5:
			return KeyInput.firePressed;
		case -6:
			return KeyInput.selectPressed;
		case -7:
			return KeyInput.backPressed;
		default:
			return KeyInput.key1Pressed || KeyInput.key2Pressed || KeyInput.key3Pressed || KeyInput.key4Pressed
					|| KeyInput.key5Pressed || KeyInput.key6Pressed;
		}
	}

	public static void press(int keyCode, int times) throws Exception {
		for (int i = 0; i < times; i++) {
			press(keyCode);
		}
	}

	public static void hold(int keyCode, long millis) throws Exception {
		screen.keyPressed(keyCode);
		Thread.sleep(millis);
		screen.keyReleased(keyCode);
		Thread.sleep(300);
	}

	/**
	 * Holds a key down until the condition holds.
	 */
	public static void holdUntil(int keyCode, Callable<Boolean> condition) throws Exception {
		screen.keyPressed(keyCode);
		try {
			until(condition);
		} finally {
			screen.keyReleased(keyCode);
			Thread.sleep(300);
		}
	}

	/**
	 * Fire until the talk on screen has ended.
	 */
	public static void talkThrough() throws Exception {
		for (int i = 0; i < 40 && MainScene.talking; i++) {
			press(-5);
		}
		assertTrue("the talk ended", !MainScene.talking);
	}

	public static void until(Callable<Boolean> condition) throws Exception {
		until(condition, 20);
	}

	public static void until(Callable<Boolean> condition, int seconds) throws Exception {
		for (int i = 0; i < seconds * 20; i++) {
			if (condition.call()) {
				return;
			}
			Thread.sleep(50);
		}
		assertTrue("timed out: state " + MainScene.state + " talking " + MainScene.talking + " x " + Player.x + " area " + GameScreen.mode + "-" + GameScreen.subMode + " scene " + GameScreen.currentScene, condition.call());
	}

	public static Callable<Boolean> heroAt(final int x) {
		return new Callable<Boolean>() {
			public Boolean call() {
				return Math.abs(Player.x - x) <= 8;
			}
		};
	}

	public static Callable<Boolean> state(final int state) {
		return new Callable<Boolean>() {
			public Boolean call() {
				return MainScene.state == state;
			}
		};
	}

	public static Callable<Boolean> area(final int subMode) {
		return new Callable<Boolean>() {
			public Boolean call() {
				return GameScreen.subMode == subMode;
			}
		};
	}
}
