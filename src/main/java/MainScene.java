/*
 * Runs one frame of play per render call. Each frame first rebuilds Player.eventTable from the
 * story flags, then dispatches on state. A world frame draws the area and handles talks, the
 * options box, the menu key, Fire and walking. The battle states load the enemy once, then drive
 * Player.update and Enemy.update. The menu and shop states hand over to GameScreen, whose updates
 * may change state. Nearly all of this is static state shared with Player and GameScreen. Frames
 * end with KeyInput.endFrame, except the one that leaves the end card for the loading scene.
 */
import javax.microedition.lcdui.Graphics;

/**
 * The play scene: the world, talks, battles, the menu, the shop and the options.
 */
public final class MainScene extends GameScene {

	/**
	 * Filled in loadPictures from frame0.png to frame3.png.
	 */
	public static Graphics2[] frames = new Graphics2[4];
	public static Graphics2 faceSprite, partyIconSprite, itemIconSprite, buttonSprite, portraitSprite, cornerSprite, arrowSprite, numberImage;
	/**
	 * 0 HUD, 1 MP bar, 2 bottom bar, 3 menu tab icons, 4 shop tab labels, 5 options cursor, 6 hero,
	 * 7 NPC, 8 shop stall, 11 enemy icons (5 per 20 px row).
	 */
	public static Graphics2[] uiImages = new Graphics2[12];
	/**
	 * The strips of the enemy type about to be activated.
	 */
	public static Graphics2[] enemyImages;
	/**
	 * 0 world, 3 battle set-up, 4 battle, 5 back from a battle, 11 leaving the shop, 13 chapter
	 * change, 18 the end, 20 menu, 21 shop.
	 */
	public static int state = 0;
	/**
	 * load clears all of these together, so a new or continued game starts in the world with
	 * nothing open.
	 */
	public static boolean busy, menuOpen, optionsOpen, chapterChanged, inputLocked, eventRunning, talking;
	public static int talkId;

	/**
	 * Per chapter, per area: its NPCs, each a list of talk ids. An NPC gives its first open talk
	 * that is not done, else its last open one.
	 */
	public static final int[][][][] areaTalks = {
		{{{0, 2, 3, 4}, {8}}, {}, {{12}, {13, 14}}},
		{{{46, 47}}, {}, {{20}}, {}, {{28, 30, 32}, {34}}, {{24, 26, 27}, {19}, {36}}, {{21, 17, 18}, {55}}, {{39}, {49, 50}}},
		{{{76}, {67}}, {}, {{88}, {86}, {89}}, {}, {{80, 64}, {77, 78}, {82, 83}}, {{74, 63, 65, 66}, {55}}, {}}
	};
	/**
	 * Per chapter, per area: the field enemy type met on entering, or -1.
	 */
	public static final int[][] areaEnemies = {
		{-1, 0, -1},
		{-1, 2, -1, 4, -1, -1, -1, -1},
		{-1, 9, -1, 8, -1, -1, 4}
	};
	/**
	 * Per chapter, the area whose stall is the shop.
	 */
	public static final int[] shopAreas = {0, 6, 5};
	public static final int[] skyColours = {0x87B8D8, 0xC8B088, 0x506890};
	public static final String[][] chapterTexts = {
		null,
		{"", "", "\u7b2c\u4e00\u7ae0", "", "\u79bb\u5f00\u519b\u8425\uff0c", "\u6765\u5230\u53bf\u57ce\u95ef\u8361\u3002"},
		{"", "", "\u7b2c\u4e8c\u7ae0", "", "\u968f\u90ed\u5609\u6295\u5954\u66f9\u64cd\uff0c", "\u6765\u5230\u4e1e\u76f8\u5e9c\u3002"}
	};
	public static final String[] endTexts = {"", "", "\u5168\u5267\u7ec8", "", "\u897f\u51c9\u519b\u9000\u53bb\uff0c", "\u5929\u4e0b\u6682\u5f97\u592a\u5e73\u3002", "", "\u8c22\u8c22\u6e38\u73a9"};
	/**
	 * Indexed by talk id. The static block fills only some ids; the rest stay null.
	 */
	public static final String[][] talkTexts = new String[96][];

	private Enemy enemy;

	public final void load(GameScreen game, boolean fresh) {
		this.game = game;
		// Only a new game wipes the hero's flags; Continue passes false so the restored ones stay.
		if (fresh) {
			Player.reset();
		}
		// A new Enemy on each load means no battle carries over from an earlier game.
		enemy = new Enemy(game);
		state = 0;
		busy = menuOpen = optionsOpen = chapterChanged = inputLocked = eventRunning = talking = false;
		GameScreen.gameOver = false;
		GameScreen.pendingAction = -1;
		// With ready false, the first world frame places the hero at x = 100.
		Player.ready = false;
		loadPictures();
		if (!SoundManager.muted) {
			SoundManager.play();
		}
	}

	private void loadPictures() {
		for (int i = 0; i < frames.length; i++) {
			frames[i] = game.obtainSprite("/res/img/frame" + i + ".png");
		}
		faceSprite = game.obtainSprite("/res/img/face.png");
		partyIconSprite = game.obtainSprite("/res/img/party.png");
		itemIconSprite = game.obtainSprite("/res/img/items.png");
		buttonSprite = game.obtainSprite("/res/img/button.png");
		portraitSprite = game.obtainSprite("/res/img/portrait.png");
		cornerSprite = game.obtainSprite("/res/img/corner.png");
		arrowSprite = game.obtainSprite("/res/img/arrow.png");
		numberImage = game.obtainSprite("/res/img/digits.png");
		// These nine names fill uiImages 0 to 8. Index 11 is loaded apart, and 9 and 10 are not
		// set here.
		String[] ui = {"hud", "mpbar", "bottombar", "tabs", "shoptabs", "cursor", "hero", "npc", "shop"};
		for (int i = 0; i < ui.length; i++) {
			uiImages[i] = game.obtainSprite("/res/img/" + ui[i] + ".png");
		}
		uiImages[11] = game.obtainSprite("/res/img/enemyicons.png");
	}

	/**
	 * Drops latched keys, on pause and on resume.
	 */
	public static void refresh() {
		KeyInput.clear();
	}

	public final void render() {
		Graphics g = game.graphics;
		// Runs before the dispatch on every frame, so a flag set during the last frame already
		// changes which talk each NPC gives.
		findTalks();
		inputLocked = optionsOpen;
		switch (state) {
		// No break: after setUpBattle moves state to 4, the battle runs in this same frame.
		case 3:
			setUpBattle();
			battle(g);
			break;
		case 4:
			battle(g);
			break;
		case 5:
			// Leaving a battle clears inBattle and draws the world in the same frame, with no
			// blank frame between.
			GameScreen.inBattle = false;
			state = 0;
			world(g);
			break;
		case 11:
			state = 0;
			world(g);
			break;
		case 13:
		case 18:
			g.setColor(0);
			g.fillRect(0, 0, GameScreen.screenWidth, GameScreen.screenHeight);
			// chapterTexts is indexed by chapter (GameScreen.mode); entry 0 is null and entries 1
			// and 2 hold the text.
			game.drawTextBox(state == 13 ? chapterTexts[GameScreen.mode] : endTexts, 0);
			if (KeyInput.firePressed) {
				KeyInput.firePressed = false;
				// On the end card, Fire stops the music and leaves for the loading scene. The
				// early return skips the save message and endFrame, because this scene is no
				// longer current.
				if (state == 18) {
					SoundManager.stop();
					game.screenManager.switchScene(this, game.loadingScreen, false);
					return;
				}
				state = 0;
			}
			break;
		case 20:
			game.updateMainMenu();
			// updateMainMenu may close the menu and change state, so the menu is drawn only if it
			// is still open after that.
			if (state == 20) {
				game.drawMainMenu(g, uiImages[3]);
			}
			break;
		case 21:
			game.updateShop();
			if (state == 21) {
				game.drawShopScreen(g, uiImages[4].image, arrowSprite.image);
			}
			break;
		default:
			world(g);
		}
		// A step above may have switched scenes (the end card, or a fall in Player.update), so the
		// save message is drawn only while this scene is still current.
		if (GameScreen.currentScene == this) {
			game.drawSaveMessage();
		}
		// Runs last, so arrows released before any frame saw them act in this frame and are
		// cleared only afterwards.
		KeyInput.endFrame();
	}

	private void world(Graphics g) {
		if (!Player.ready) {
			Player.place(100);
		}
		drawGround(g, true);
		// While a talk is open, pendingAction is set to its id on every frame, and the text goes
		// in a panel below the ground line at y = 250.
		if (talking) {
			GameScreen.pendingAction = talkId;
			GameScreen.drawPanel(g, uiImages[7].image, 0, 250);
			game.drawTextBox(talkTexts[talkId], 12, 272);
		}
		// An open options box takes the whole frame, so no other key is read.
		if (options()) {
			return;
		}
		// Back is checked before the talking test, so options can be opened during a talk.
		if (KeyInput.backPressed) {
			KeyInput.backPressed = false;
			optionsOpen = true;
		} else if (talking || state != 0) {
			return;
		} else if (chapterChanged || KeyInput.selectPressed) {
			KeyInput.selectPressed = false;
			openMenu(chapterChanged ? 5 : 0);
		} else if (KeyInput.firePressed) {
			KeyInput.firePressed = false;
			act();
		} else {
			Player.update(game, enemy, false);
			// Walking past either edge moves to the next area and enters from the opposite side.
			// At x = -28 in area 2, the hero enters area 1 at x = 200.
			if (Player.x < -20) {
				enterArea(GameScreen.subMode - 1, 200);
			} else if (Player.x > 220) {
				enterArea(GameScreen.subMode + 1, 0);
			}
		}
	}

	/**
	 * Runs the options box while it is open. Returns true when it took the frame.
	 */
	private boolean options() {
		if (!optionsOpen) {
			return false;
		}
		game.updateOptions();
		// updateOptions may close the box or switch scenes, so the box is drawn only when it is
		// still open and this scene is still current.
		if (optionsOpen && GameScreen.currentScene == this) {
			game.drawMenuBox(uiImages[5]);
		}
		// Returns true even when the box closed during this frame, so the caller still skips the
		// rest of the frame.
		return true;
	}

	private void openMenu(int tab) {
		menuOpen = true;
		state = 20;
		// The menu starts at cursor 0 with menuPhase 1 and menuSub 0. state 20 routes the next
		// frames to updateMainMenu.
		GameScreen.tabIndex = tab;
		GameScreen.cursorPos = 0;
		game.menuPhase = 1;
		game.menuSub = 0;
	}

	/**
	 * Fire in the world: the shop stall, else the NPC the hero stands beside.
	 */
	private void act() {
		// The hero's centre uses the 40 px frame width. The stall is drawn 40 px wide at x = 190,
		// so its centre is 210. Player.x = 170 gives centre 190, which is 20 px away, so the shop
		// opens.
		int centre = Player.x + Player.frameWidths[0] / 2;
		if (GameScreen.subMode == shopAreas[GameScreen.mode] && Math.abs(centre - 210) < 30) {
			state = 21;
			// Opening the shop resets its list view, cursor and category so it always opens on the
			// first category.
			GameScreen.inItemList = false;
			GameScreen.showingList = true;
			GameScreen.cursorPos = 0;
			game.categoryIndex = 0;
			return;
		}
		for (int i = 0; i < Player.eventTable.length; i++) {
			// NPC i is drawn 30 px wide at npcX(i), so its centre is npcX(i) + 15. For i = 1 the
			// centre is 105, and a hero at x = 70 (centre 90) is 15 px away, close enough to talk.
			// The lowest index in range wins.
			if (Player.eventTable[i] >= 0 && Math.abs(centre - npcX(i) - 15) < 30) {
				eventRunning = true;
				startTalk(game, Player.eventTable[i]);
				return;
			}
		}
	}

	/**
	 * Shows a talk from its first line; resetTextState does nothing while a talk is on.
	 */
	public static void startTalk(GameScreen game, int id) {
		talking = false;
		game.resetTextState();
		talking = true;
		talkId = id;
	}

	private static int npcX(int i) {
		// Slots are 70 px apart, at 20, 90 and 160, and eventTable has three of them.
		return 20 + i * 70;
	}

	/**
	 * Walks into another area of the chapter; an area with a field enemy starts its battle.
	 */
	private void enterArea(int area, int atX) {
		// Past the first or last area, the hero is held at exactly -20 or 220. Those values do not
		// pass the strict tests in world, so a new area is tried only after the hero walks further
		// out.
		if (area < 0 || area >= areaTalks[GameScreen.mode].length) {
			Player.x = area < 0 ? -20 : 220;
			return;
		}
		GameScreen.subMode = area;
		Player.x = atX;
		// Each entry into an area with a field enemy starts a battle: rewardType picks the enemy
		// type, and state 3 sets it up on the next frame.
		if (areaEnemies[GameScreen.mode][area] >= 0) {
			GameScreen.rewardType = areaEnemies[GameScreen.mode][area];
			state = 3;
		}
	}

	private void drawGround(Graphics g, boolean people) {
		// The sky colour is chosen by chapter, and the ground is filled from y = 250 to the bottom
		// of the screen.
		g.setColor(skyColours[GameScreen.mode]);
		g.fillRect(0, 0, GameScreen.screenWidth, GameScreen.screenHeight);
		g.setColor(0x5A7A3A);
		g.fillRect(0, 250, GameScreen.screenWidth, GameScreen.screenHeight - 250);
		if (people) {
			for (int i = 0; i < Player.eventTable.length; i++) {
				// eventTable holds -1 for an NPC who has no open talk, so that NPC is not drawn.
				if (Player.eventTable[i] >= 0) {
					game.drawSprite(npcX(i), 200, 30, 50, 0, 0, uiImages[7], true);
				}
			}
			// The stall appears only in the chapter's shop area, where act tests for it.
			if (GameScreen.subMode == shopAreas[GameScreen.mode]) {
				game.drawSprite(190, 210, 40, 40, 0, 0, uiImages[8], true);
			}
		}
		Player.render(game);
	}

	/**
	 * Loads the strips of enemy type rewardType and activates the enemy, unless one is still
	 * alive (back from the menu).
	 */
	private void setUpBattle() {
		if (!enemy.active) {
			// loadPictures follows resetPages so that every sprite field is obtained again after
			// it.
			game.resetPages();
			loadPictures();
			int type = GameScreen.rewardType;
			// The number of strips comes from readIntResource, and strip k is loaded as
			// enemy<type>_<k>.png. For type 2 with three strips, that is enemy2_0 to enemy2_2.
			enemyImages = new Graphics2[game.readIntResource(type + 13, 1, "/res/data/enemy_name_index.data")[0]];
			for (int k = 0; k < enemyImages.length; k++) {
				enemyImages[k] = game.obtainSprite("/res/img/enemy" + type + "_" + k + ".png");
			}
			enemy.activate(150, 220, type);
			// The hero starts each battle at x = 30 facing right, and buffs are cleared so skills
			// 2 and 5 last for only one battle.
			Player.place(30);
			Player.direction = 1;
			Player.buffs = new boolean[6];
		}
		GameScreen.inBattle = true;
		state = 4;
	}

	private void battle(Graphics g) {
		// With options open or the game over, nothing moves but the battle is still drawn behind
		// them.
		if (!optionsOpen && !GameScreen.gameOver) {
			if (KeyInput.selectPressed) {
				KeyInput.selectPressed = false;
				// The enemy stays active while the menu is open, so setUpBattle skips the reload
				// on the way back.
				openMenu(0);
				return;
			}
			Player.update(game, enemy, true);
			// A fall in Player.update can switch scenes, and then the enemy is not updated.
			if (GameScreen.currentScene != this) {
				return;
			}
			enemy.update();
		}
		drawGround(g, false);
		enemy.render();
		enemy.drawHealthBar();
		game.drawBattleHud(0, 0, uiImages[0], uiImages[1], numberImage, uiImages[2], GameScreen.hp,
				GameScreen.maxHpTable[GameScreen.currentLevel - 1] + GameScreen.getBonus(0));
		if (GameScreen.gameOver) {
			game.drawTitleBox(20, 70, 200, 160);
		}
		// Called last so the options box is drawn over the battle. Its result is not needed here.
		options();
	}

	/**
	 * Fills Player.eventTable for the NPCs of the current area.
	 */
	private static void findTalks() {
		// An area with no NPCs ({}) leaves every slot at -1, because the i < npcs.length test
		// fails at once.
		int[][] npcs = areaTalks[GameScreen.mode][GameScreen.subMode];
		for (int i = 0; i < Player.eventTable.length; i++) {
			Player.eventTable[i] = -1;
			// Testing i < npcs.length in the inner condition keeps npcs[i] in range when the area
			// has fewer NPCs than slots.
			for (int j = 0; i < npcs.length && j < npcs[i].length; j++) {
				if (open(npcs[i][j])) {
					Player.eventTable[i] = npcs[i][j];
					// The scan stops at the first open talk that is not done; otherwise it keeps
					// going, so the last open talk stays. For {0, 2, 3, 4} with talk 0 done: 4
					// kills stops on 2, while 3 kills opens nothing after 0, so 0 stays.
					if (!GameScreen.unlockedFlags[npcs[i][j]]) {
						break;
					}
				}
			}
		}
	}

	/**
	 * Whether the story has reached a talk.
	 */
	private static boolean open(int talk) {
		// done is indexed by talk id, the same array findTalks reads for finished talks.
		boolean[] done = GameScreen.unlockedFlags;
		boolean[] one = Player.stageOneFlags;
		boolean[] two = Player.stageTwoFlags;
		boolean[] three = Player.stageThreeFlags;
		switch (talk) {
		case 2:
			return Player.kills >= 4;
		case 3:
			return one[2];
		case 4:
			return one[4];
		case 12:
			// Talk 12 opens once talk 2 is done and stays open until stage-one flag 2 is set.
			return done[2] && !one[2];
		case 13:
			return one[3] && !one[4];
		case 14:
			return done[13] && !one[4];
		case 17:
			return two[7] && two[8];
		case 18:
			return two[2];
		case 19:
		case 34:
		case 36:
			return two[6];
		case 27:
			return Player.stageTwoBossFlags[0];
		case 32:
		case 47:
			return two[4];
		case 39:
			return done[19] && !two[1];
		case 46:
			return two[10] || two[11];
		case 49:
		case 50:
			return two[1] && !two[4];
		case 63:
			return three[0];
		case 64:
			return three[7];
		case 65:
			return three[3];
		case 66:
			return three[4];
		case 67:
			return three[5];
		case 78:
			return three[12];
		case 83:
			return three[10];
		case 86:
			return three[6] && !three[14];
		case 89:
			return three[14] && !three[4];
		// Any talk id not listed here is always open.
		default:
			return true;
		}
	}

	static {
		// Talk ids without a line here keep a null entry in talkTexts.
		talkTexts[0] = new String[]{"\u7763\u5c09\uff1a\u8fd9\u628a\u94c1\u5251\u7ed9\u4f60\u3002", "\u88c5\u5907\u4e0a\u5b83\uff0c\u53bb\u4e1c\u9762\u780d\u5012", "\u56db\u4e2a\u6728\u6869\u518d\u6765\u89c1\u6211\u3002"};
		talkTexts[2] = new String[]{"\u7763\u5c09\uff1a\u6728\u6869\u780d\u5f97\u4e0d\u9519\uff0c", "\u8fd9\u526f\u7384\u6728\u7532\u7ed9\u4f60\u3002\u8425\u5916", "\u6709\u5f3a\u76d7\u51fa\u6ca1\uff0c\u53bb\u67e5\u4e00\u67e5\u3002"};
		talkTexts[3] = new String[]{"\u7763\u5c09\uff1a\u5f3a\u76d7\u8eab\u4e0a\u7684\u5730\u56fe\uff1f", "\u8d3c\u7a9d\u5c31\u5728\u4e1c\u5357\u65b9\u5411\uff0c", "\u53bb\u6d88\u706d\u4ed6\u4eec\u7684\u9996\u8111\uff01"};
		talkTexts[4] = new String[]{"\u7763\u5c09\uff1a\u532a\u4e71\u5df2\u5e73\uff0c\u4f60\u7acb\u4e86", "\u5927\u529f\u3002\u53bb\u57ce\u91cc\u95ef\u4e00\u95ef\u5427\uff01"};
		talkTexts[8] = new String[]{"\u519b\u533b\uff1a\u82b1\u4e00\u767e\u91d1\uff0c", "\u66ff\u4f60\u6cbb\u597d\u4f24\u52bf\u3002"};
		talkTexts[12] = new String[]{"\u5f3a\u76d7\uff1a\u54ea\u6765\u7684\u5c0f\u5b50\uff0c", "\u6562\u7ba1\u6211\u4eec\u7684\u95f2\u4e8b\uff01"};
		talkTexts[13] = new String[]{"\u532a\u9996\uff1a\u5c31\u51ed\u4f60\u4e5f\u60f3", "\u6765\u527f\u706d\u6211\u4eec\uff1f\u4e0a\u5427\uff01"};
		talkTexts[14] = new String[]{"\u532a\u9996\u5012\u4e0b\u4e86\uff0c", "\u56de\u8425\u5411\u7763\u5c09\u590d\u547d\u3002"};
		talkTexts[15] = new String[]{"\u4ece\u5f3a\u76d7\u8eab\u4e0a\u641c\u5230\u4e00\u5f20", "\u5730\u56fe\uff0c\u5feb\u56de\u53bb\u7980\u62a5\u7763\u5c09\u3002"};
		talkTexts[17] = new String[]{"\u53bf\u4ee4\uff1a\u4e61\u4eb2\u4eec\u90fd\u8ba4\u8bc6\u4f60\u4e86\u3002", "\u8fd1\u6765\u9ec4\u5dfe\u519b\u4f5c\u4e71\uff0c", "\u53bb\u67e5\u4e00\u67e5\u4ed6\u4eec\u7684\u52a8\u9759\u3002"};
		talkTexts[18] = new String[]{"\u53bf\u4ee4\uff1a\u8fd9\u662f\u9ec4\u5dfe\u519b\u7684\u4fe1\uff1f", "\u987a\u7740\u4fe1\u4e0a\u7684\u7ebf\u7d22\uff0c", "\u627e\u51fa\u4ed6\u4eec\u7684\u85cf\u8eab\u4e4b\u5904\u3002"};
		talkTexts[19] = new String[]{"\u63a2\u5b50\uff1a\u9ec4\u5dfe\u519b\u7684\u5de2\u7a74", "\u5c31\u5728\u57ce\u5916\u4e1c\u5357\uff0c", "\u53bb\u5e73\u5b9a\u4ed6\u4eec\u5427\u3002"};
		talkTexts[20] = new String[]{"\u90ce\u4e2d\uff1a\u4f60\u7684\u4f24\u6cbb\u597d\u4e86\u3002", "\u542c\u8bf4\u897f\u5357\u9ad8\u5730\u7684\u68ee\u6797", "\u91cc\u4f4f\u7740\u4e00\u4f4d\u9ad8\u4eba\u3002"};
		talkTexts[21] = new String[]{"\u53bf\u4ee4\uff1a\u4f60\u521a\u5230\u6b64\u5730\uff0c", "\u5148\u4e0a\u8857\u548c\u5de6\u90bb\u53f3\u820d", "\u6253\u4e2a\u62db\u547c\u5427\u3002"};
		talkTexts[24] = new String[]{"\u674e\u653e\uff1a\u4f60\u597d\uff0c\u65b0\u6765\u7684", "\u90bb\u5c45\uff0c\u4ee5\u540e\u591a\u8d70\u52a8\u3002"};
		talkTexts[26] = new String[]{"\u674e\u653e\uff1a\u60f3\u559d\u9152\u5374\u6ca1\u6709", "\u4e0b\u9152\u83dc\uff0c\u5e2e\u6211\u6253\u4e9b\u72d7\u8089\u5427\u3002"};
		talkTexts[27] = new String[]{"\u674e\u653e\uff1a\u597d\u9999\u7684\u72d7\u8089\uff01", "\u8fd9\u4e94\u58f6\u6842\u82b1\u9152\u9001\u7ed9\u4f60\u3002"};
		talkTexts[28] = new String[]{"\u5f20\u626c\uff1a\u65b0\u6765\u7684\uff1f", "\u6709\u7a7a\u6765\u6211\u8fd9\u91cc\u5750\u5750\u3002"};
		talkTexts[30] = new String[]{"\u5f20\u626c\uff1a\u6562\u548c\u6211\u8d4c\u4e00\u628a\u5417\uff1f", "\u89c1\u5230\u9ec4\u5dfe\u519b\u9996\u9886", "\u5c31\u7b97\u4f60\u8d62\u3002"};
		talkTexts[32] = new String[]{"\u5f20\u626c\uff1a\u4f60\u771f\u7684\u6253\u8d25\u4e86", "\u9ec4\u5dfe\u519b\u9996\u9886\uff1f", "\u8fd9\u628a\u9752\u94a2\u5251\u5f52\u4f60\u4e86\u3002"};
		talkTexts[34] = new String[]{"\u5b5f\u4e94\u7ef4\uff1a\u54e5\u54e5\u88ab\u9ec4\u5dfe\u519b", "\u6293\u8d70\u4e86\uff0c\u6c42\u4f60\u6740\u4e86", "\u4ed6\u4eec\u7684\u9996\u9886\u6551\u4ed6\uff01"};
		talkTexts[36] = new String[]{"\u4e66\u751f\uff1a\u8981\u6253\u8d25\u9ec4\u5dfe\u9996\u9886\uff0c", "\u5f97\u5148\u627e\u5230\u897f\u5357\u9ad8\u5730", "\u68ee\u6797\u91cc\u7684\u9ad8\u4eba\u3002"};
		talkTexts[37] = new String[]{"\u4ece\u9ec4\u5dfe\u519b\u8eab\u4e0a\u641c\u51fa", "\u4e00\u5c01\u4e66\u4fe1\uff0c\u5feb\u4ea4\u7ed9\u53bf\u4ee4\u3002"};
		talkTexts[39] = new String[]{"\u9ec4\u5dfe\u526f\u5c06\uff1a\u7ad9\u4f4f\uff01", "\u4f11\u60f3\u95ef\u8fdb\u5de2\u7a74\uff01"};
		talkTexts[46] = new String[]{"\u90ed\u5609\uff1a\u4f60\u7ec8\u4e8e\u6765\u4e86\u3002", "\u6211\u6559\u4f60\u4e00\u62db\u9f99\u5377\u65a9\uff0c", "\u9ec4\u9996\u518d\u4e5f\u6321\u4e0d\u4f4f\u4f60\u3002"};
		talkTexts[47] = new String[]{"\u90ed\u5609\uff1a\u9ec4\u5dfe\u5df2\u5e73\uff0c", "\u5e26\u4e0a\u8fd9\u526f\u70c8\u7130\u94e0\uff0c", "\u968f\u6211\u53bb\u6295\u5954\u66f9\u64cd\u5427\u3002"};
		talkTexts[49] = new String[]{"\u9ec4\u5dfe\u9996\u9886\uff1a\u4eba\u8d28\u5728\u6211\u624b\u4e0a\uff0c", "\u6709\u672c\u4e8b\u5c31\u6765\u62ff\uff01"};
		talkTexts[50] = new String[]{"\u9ec4\u5dfe\u9996\u9886\uff1a\u53c8\u662f\u4f60\uff01", "\u8fd9\u6b21\u5b9a\u8981\u4f60\u597d\u770b\uff01"};
		talkTexts[55] = new String[]{"\u64c2\u53f0\u4e3b\uff1a\u4ea4\u4e24\u767e\u91d1", "\u5c31\u80fd\u4e0a\u53f0\u6bd4\u6b66\uff0c", "\u8d62\u4e86\u6709\u91cd\u8d4f\uff01"};
		talkTexts[56] = new String[]{"\u64c2\u53f0\u4e3b\uff1a\u4f60\u7684\u91d1\u94b1", "\u4e0d\u591f\u4e24\u767e\uff0c\u4e0b\u6b21\u518d\u6765\u3002"};
		talkTexts[57] = new String[]{"\u4f60\u88ab\u6253\u4e0b\u4e86\u64c2\u53f0\uff0c", "\u4f24\u52bf\u5df2\u7ecf\u6062\u590d\u3002"};
		talkTexts[58] = new String[]{"\u64c2\u53f0\u4e3b\uff1a\u597d\u8eab\u624b\uff01", "\u8fd9\u56db\u767e\u91d1\u662f\u4f60\u7684\u4e86\u3002"};
		talkTexts[59] = new String[]{"\u64c2\u53f0\u4e3b\uff1a\u8fde\u80dc\u5341\u573a\uff01", "\u8d4f\u4f60\u56db\u767e\u91d1\uff0c\u518d\u4f20\u4f60", "\u4e00\u62db\u7edd\u6280\u3002"};
		talkTexts[63] = new String[]{"\u4e1e\u76f8\uff1a\u72fc\u5fc3\u6536\u5230\u4e86\u3002", "\u542c\u8bf4\u540d\u58eb\u90ed\u5609\u5728\u57ce\u4e2d\uff0c", "\u53bb\u767e\u59d3\u5bb6\u4e2d\u6253\u63a2\u3002"};
		talkTexts[64] = new String[]{"\u767e\u59d3\uff1a\u90ed\u5609\u88ab\u56f0\u5728", "\u5317\u8fb9\u57ce\u5916\u7684\u5c71\u4e0a\uff0c", "\u5feb\u53bb\u642d\u6551\u4ed6\u5427\u3002"};
		talkTexts[65] = new String[]{"\u4e1e\u76f8\uff1a\u897f\u51c9\u519b\u5165\u4fb5\uff0c", "\u628a\u79bb\u95f4\u4fe1\u9001\u53bb\u897f\u51c9\u519b\uff0c", "\u5148\u8bbd\u9a6c\u817e\u518d\u6fc0\u9ec4\u8343\u3002"};
		talkTexts[66] = new String[]{"\u4e1e\u76f8\uff1a\u897f\u51c9\u519b\u5df2\u9000\uff0c", "\u5927\u529f\u544a\u6210\uff01"};
		talkTexts[67] = new String[]{"\u90ed\u5609\uff1a\u591a\u8c22\u76f8\u6551\u3002", "\u897f\u51c9\u519b\u8981\u5165\u4fb5\u4e86\uff0c", "\u5e26\u4e0a\u9526\u56ca\u901f\u7980\u4e1e\u76f8\u3002"};
		talkTexts[74] = new String[]{"\u4e1e\u76f8\uff1a\u4f60\u6765\u5f97\u6b63\u597d\u3002", "\u796d\u5929\u8981\u7528\u72fc\u5fc3\uff0c", "\u53bb\u57ce\u897f\u6253\u4e00\u9897\u56de\u6765\u3002"};
		talkTexts[76] = new String[]{"\u767e\u59d3\uff1a\u57ce\u5916\u4e0d\u592a\u5e73\uff0c", "\u51fa\u95e8\u8981\u591a\u52a0\u5c0f\u5fc3\u3002"};
		talkTexts[77] = new String[]{"\u674e\u4f0d\uff1a\u6211\u75c5\u5f97\u5389\u5bb3\uff0c", "\u6811\u5996\u8eab\u4e0a\u7684\u5343\u5e74\u6811\u6839", "\u80fd\u6cbb\u6211\u7684\u75c5\u3002"};
		talkTexts[78] = new String[]{"\u674e\u4f0d\uff1a\u8fd9\u5c31\u662f\u5343\u5e74\u6811\u6839\uff01", "\u8fd9\u672c\u9632\u4e4b\u5929\u4e66\u9001\u7ed9\u4f60\u3002"};
		talkTexts[80] = new String[]{"\u767e\u59d3\uff1a\u90ed\u5609\uff1f", "\u524d\u4e9b\u5929\u8fd8\u5728\u57ce\u91cc\u5462\u3002"};
		talkTexts[82] = new String[]{"\u5415\u8302\uff1a\u5e2e\u6211\u627e\u4e9b\u8759\u8760\u773c\uff0c", "\u6211\u8981\u505a\u4e0a\u597d\u7684\u836f\u818f\u3002"};
		talkTexts[83] = new String[]{"\u5415\u8302\uff1a\u8759\u8760\u773c\u5230\u624b\u4e86\uff01", "\u8fd9\u628a\u6e5b\u5362\u5251\u8c22\u8c22\u4f60\u3002"};
		talkTexts[86] = new String[]{"\u9ec4\u8343\uff1a\u54ea\u6765\u7684\u5978\u7ec6\uff0c", "\u62ff\u4e0b\uff01"};
		talkTexts[87] = new String[]{"\u8bef\u6740\u4e86\u9ec4\u8343\u2026\u2026", "\u53ea\u80fd\u523a\u6740\u9a6c\u817e\u6765\u9000\u654c\u4e86\u3002"};
		talkTexts[88] = new String[]{"\u58eb\u5175\uff1a\u9a6c\u817e\u5c31\u5728\u8425\u4e2d\uff0c", "\u5c0f\u5fc3\u4ed6\u7684\u706b\u7403\u3002"};
		talkTexts[89] = new String[]{"\u9a6c\u817e\uff1a\u9ec4\u8343\u662f\u4f60\u6740\u7684\uff1f", "\u7eb3\u547d\u6765\uff01"};
		talkTexts[90] = new String[]{"\u9a6c\u817e\u5012\u4e0b\u4e86\uff0c\u897f\u51c9\u519b", "\u9000\u5175\uff0c\u5feb\u5411\u4e1e\u76f8\u62a5\u6377\u3002"};
	}
}
