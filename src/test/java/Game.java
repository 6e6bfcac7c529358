import java.util.concurrent.Callable;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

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

	public static void newGame() throws Exception {
		press(-5);
		until(new Callable<Boolean>() {
			public Boolean call() {
				return GameScreen.currentScene == GameScreen.menuScene;
			}
		});
	}

	/**
	 * Presses and releases a key, then waits two frames.
	 */
	public static void press(int keyCode) throws InterruptedException {
		screen.keyPressed(keyCode);
		Thread.sleep(170);
		screen.keyReleased(keyCode);
		Thread.sleep(300);
	}

	public static void press(int keyCode, int times) throws InterruptedException {
		for (int i = 0; i < times; i++) {
			press(keyCode);
		}
	}

	public static void hold(int keyCode, long millis) throws InterruptedException {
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
		for (int i = 0; i < 200; i++) {
			if (condition.call()) {
				return;
			}
			Thread.sleep(50);
		}
		assertTrue("timed out", condition.call());
	}
}
