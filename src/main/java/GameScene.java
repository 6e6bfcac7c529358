/**
 * A screen of the game that GameScreen paints and forwards its keys to.
 */
public abstract class GameScene {

	public GameScreen game;

	/**
	 * Loads what the scene draws. fresh is true when a new game starts.
	 */
	public abstract void load(GameScreen game, boolean fresh);

	public abstract void render();

	public void keyPressed(int keyCode) {
		KeyInput.press(keyCode);
	}

	public void keyReleased(int keyCode) {
		KeyInput.release(keyCode);
	}

	public void pointerPressed(int x, int y) {
	}

	public void pointerReleased() {
	}
}
