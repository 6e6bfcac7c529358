/*
 * Shows a splash canvas first, then a title menu drawn on the game screen. While the splash is up,
 * render hands the display to it once and draws nothing else. Once the splash has painted enough
 * times, it returns the display to the game and the title takes over. Up and Down move a wrapping
 * arrow cursor, and Fire or Select runs the chosen entry. New Game and Continue both reset the
 * game and then switch to the main scene; Exit asks the game to quit.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

/**
 * The splash, then the title: New Game, Continue (once a save exists) and Exit.
 */
public final class LoadingScene extends GameScene {

	/**
	 * The lines that scroll on the about tab of the menu.
	 */
	public static final String[] aboutLines = {"\u52a8\u4f5c\u89d2\u8272\u626e\u6f14\u6e38\u620f", "",
			"\u65b9\u5411\u952e  \u884c\u8d70\u3001\u9009\u62e9", "\u786e\u5b9a\u952e  \u653b\u51fb\u3001\u5bf9\u8bdd",
			"\u5de6\u8f6f\u952e  \u83dc\u5355", "\u53f3\u8f6f\u952e  \u9009\u9879\u3001\u8fd4\u56de",
			"\u6570\u5b57\u952e1-6  \u5feb\u6377\u680f", "", "\u56fe\u7247\u4e0e\u97f3\u4e50\u5747\u4e3a\u5360\u4f4d"};
	private static final String[] titleLabels = {"\u65b0\u6e38\u620f", "\u7ee7\u7eed\u6e38\u620f", "\u9000\u51fa"};

	public Splash splash = new Splash();
	private int[] entries;
	private int cursor;
	private Graphics2 arrow;

	public final void load(GameScreen game, boolean fresh) {
		this.game = game;
		arrow = game.obtainSprite("/res/img/arrow.png");
		cursor = 0;
		// entries holds indexes into titleLabels, and Continue (1) is listed only when a save
		// record reads back. With no save the list is {0, 2}, so cursor 1 means Exit.
		entries = SaveStore.read("aoshib") != null ? new int[]{0, 1, 2} : new int[]{0, 2};
	}

	public final void render() {
		if (splash != null) {
			if (!splash.shown) {
				splash.shown = true;
				// shown makes sure setCurrent is called only once per splash.
				Display.getDisplay(game.app).setCurrent(splash);
			}
			return;
		}
		Graphics g = game.graphics;
		g.setColor(0x053142);
		g.fillRect(0, 0, GameScreen.screenWidth, GameScreen.screenHeight);
		g.setColor(0xFFFFFF);
		for (int i = 0; i < entries.length; i++) {
			g.drawString(titleLabels[entries[i]], 100, 180 + i * 30, Graphics.LEFT | Graphics.TOP);
		}
		game.drawSprite(80, 184 + cursor * 30, arrow.width, arrow.height, 0, 0, arrow, true);
		if (KeyInput.upPressed) {
			KeyInput.upPressed = false;
			// Adding length - 1 rather than subtracting 1 keeps the modulo from going negative.
			// With 3 entries, cursor 0 goes to 2.
			cursor = (cursor + entries.length - 1) % entries.length;
		} else if (KeyInput.downPressed) {
			KeyInput.downPressed = false;
			cursor = (cursor + 1) % entries.length;
		} else if (KeyInput.firePressed || KeyInput.selectPressed) {
			KeyInput.firePressed = false;
			KeyInput.selectPressed = false;
			choose(entries[cursor]);
		}
		// Called after the keys are handled, so an arrow tapped and released before any frame saw
		// it still moves the cursor once.
		KeyInput.endFrame();
	}

	private void choose(int entry) {
		if (entry == 2) {
			game.requestExit();
			return;
		}
		game.resetGame();
		if (entry == 1) {
			try {
				// If the save cannot be read back, the method returns and the title stays up.
				SaveStore.restore(SaveStore.read("aoshib"));
			} catch (IOException e) {
				return;
			}
		} else {
			GameData.resetCounters();
			game.applyLevel(0);
		}
		// fresh is true only for New Game, so MainScene.load resets Player only then, and Continue
		// keeps the restored flags.
		game.screenManager.switchScene(this, GameScreen.mainScene, entry == 0);
	}

	/**
	 * Shown for a moment at the start; GameScreen.run repaints it while shown.
	 */
	public final class Splash extends Canvas {

		public boolean shown;
		private int frames;

		public Splash() {
			setFullScreenMode(true);
		}

		protected final void paint(Graphics g) {
			g.setColor(0);
			g.fillRect(0, 0, getWidth(), getHeight());
			g.setColor(0xFFFFFF);
			g.drawString("\u8f7d\u5165\u4e2d", getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.BASELINE);
			// The splash ends on its 13th paint. Setting splash to null makes the next render draw
			// the title.
			if (++frames > 12) {
				shown = false;
				splash = null;
				Display.getDisplay(game.app).setCurrent(game);
			}
		}
	}
}
