public final class SceneManager {

	private GameScreen game;

	public final void attach(GameScreen game) {
		this.game = game;
	}

	/**
	 * Releases the pictures of the old scene and lets the new one load its own.
	 */
	public final void switchScene(GameScene from, GameScene to, boolean fresh) {
		game.resetPages();
		KeyInput.clear();
		GameScreen.currentScene = to;
		to.load(game, fresh);
	}
}
