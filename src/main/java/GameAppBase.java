/*
 * Connects the MIDlet lifecycle to GameScreen: the first start builds, shows and starts the
 * screen, and later starts only call GameScreen.updateState.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class GameAppBase extends MIDlet {

	public GameScreen screen;

	protected void startApp() {
		// The screen is built once, so a start after a pause keeps the same game.
		if (screen == null) {
			screen = new GameScreen(this);
			Display.getDisplay(this).setCurrent(screen);
			screen.startThread();
		} else {
			GameScreen.updateState();
		}
	}

	protected void pauseApp() {
		GameScreen.pauseGame();
	}

	protected void destroyApp(boolean unconditional) {
		SoundManager.stop();
	}
}
