/**
 * The hero. The flag arrays hold the story's progress and are read by MainScene.open.
 */
public final class Player {

	public static int x, y = 190;
	/**
	 * 0 faces left, 1 faces right, as Enemy.facing.
	 */
	public static int direction = 1;
	/**
	 * 0 stand, 1 hurt, 2 walk, 3 fallen, 9 sword, 10 skill. Enemies hit only 0, 2, 9 and 10.
	 */
	public static int action;
	/**
	 * Per strip of the hero sheet. Strip 9 is the body box that enemies test.
	 */
	public static final int[] frameWidths = {40, 40, 40, 40, 40, 40, 40, 40, 40, 40};
	public static final int[] frameHeights = {60, 60, 60, 60, 60, 60, 60, 60, 60, 60};
	public static int invincibleTimer;
	/**
	 * Raised by skills 2 (blood sacrifice, 3/2 damage dealt) and 5 (shield, 2/3 damage taken)
	 * until the battle ends.
	 */
	public static boolean[] buffs = new boolean[6];
	public static int scrollOffset = 0;
	public static int kills;
	/**
	 * false places the hero anew in the current area.
	 */
	public static boolean ready;
	/**
	 * The talk each NPC of the current area gives now, -1 for an NPC who is not there.
	 */
	public static int[] eventTable = new int[3];
	public static boolean[] itemFlags, eventFlags, stageOneFlags, stageTwoFlags, stageTwoBossFlags, stageThreeFlags;
	private static int actionTimer;

	public static void reset() {
		kills = 0;
		ready = false;
		buffs = new boolean[6];
		itemFlags = new boolean[2];
		eventFlags = new boolean[1];
		stageOneFlags = new boolean[5];
		stageTwoFlags = new boolean[12];
		stageTwoBossFlags = new boolean[1];
		stageThreeFlags = new boolean[15];
	}

	public static void place(int atX) {
		x = atX;
		action = 0;
		invincibleTimer = 0;
		ready = true;
	}

	/**
	 * One frame of the hero: hurt, fallen, sword, hotbar, walking. The sword and skills need a
	 * battle.
	 */
	public static void update(GameScreen game, Enemy enemy, boolean battle) {
		if (invincibleTimer > 0) {
			invincibleTimer--;
		}
		if (action == 3) {
			if (++actionTimer > 10) {
				fall(game, enemy);
			}
			return;
		}
		if (battle && GameScreen.hp <= 0) {
			action = 3;
			actionTimer = 0;
			return;
		}
		// Enemy.hurtPlayer sets action 1; the hurt lasts 4 frames and guards the hero for 10.
		if (action == 1) {
			if (invincibleTimer == 0) {
				invincibleTimer = 10;
				actionTimer = 4;
			}
			if (--actionTimer <= 0) {
				action = 0;
				MainScene.busy = false;
			}
			return;
		}
		if (action >= 9) {
			if (--actionTimer <= 0) {
				action = 0;
			}
			return;
		}
		if (battle && KeyInput.firePressed) {
			KeyInput.firePressed = false;
			action = 9;
			actionTimer = 2;
			enemy.checkHit(reach(40), y, 40, frameHeights[0], GameScreen.attackPower, 0);
			return;
		}
		int slot = hotbarKey();
		if (slot > 0) {
			useSlot(game, enemy, slot, battle);
			return;
		}
		if (KeyInput.leftPressed) {
			direction = 0;
			x -= 8;
			action = 2;
		} else if (KeyInput.rightPressed) {
			direction = 1;
			x += 8;
			action = 2;
		} else {
			action = 0;
		}
		if (battle) {
			x = x < 0 ? 0 : x > 200 ? 200 : x;
		}
	}

	// Left edge of a w px wide reach in front of the hero.
	private static int reach(int w) {
		return direction == 1 ? x + 20 : x + 20 - w;
	}

	private static int hotbarKey() {
		int slot = 0;
		if (KeyInput.key1Pressed) {
			slot = 1;
		} else if (KeyInput.key2Pressed) {
			slot = 2;
		} else if (KeyInput.key3Pressed) {
			slot = 3;
		} else if (KeyInput.key4Pressed) {
			slot = 4;
		} else if (KeyInput.key5Pressed) {
			slot = 5;
		} else if (KeyInput.key6Pressed) {
			slot = 6;
		}
		KeyInput.key1Pressed = KeyInput.key2Pressed = KeyInput.key3Pressed = false;
		KeyInput.key4Pressed = KeyInput.key5Pressed = KeyInput.key6Pressed = false;
		return slot;
	}

	/**
	 * Uses what hotbar slot n holds: a skill bound in partyIds/partyStates, else an item bound in
	 * skillSlots.
	 */
	private static void useSlot(GameScreen game, Enemy enemy, int slot, boolean battle) {
		for (int i = 0; i < GameScreen.partyStates.length; i++) {
			if (GameScreen.partyStates[i] == slot) {
				int skill = GameScreen.partyIds[i];
				if (!battle || GameScreen.mp < game.slotCosts[skill]) {
					return;
				}
				GameScreen.mp -= game.slotCosts[skill];
				if (skill == 2 || skill == 5) {
					buffs[skill] = true;
				} else {
					action = 10;
					actionTimer = 3;
					enemy.checkHit(reach(80), y, 80, frameHeights[0], GameScreen.attackPower + GameData.skillPowers[skill], 1);
				}
				return;
			}
		}
		for (int i = 0; GameScreen.skillSlots != null && i < GameScreen.skillSlots.length; i++) {
			if (GameScreen.skillSlots[i] == slot) {
				game.gameData.useItem(i);
				return;
			}
		}
	}

	/**
	 * A fall in the arena ends the bout with talk 57; anywhere else the game is over.
	 */
	private static void fall(GameScreen game, Enemy enemy) {
		action = 0;
		MainScene.busy = false;
		if (GameScreen.inDungeon) {
			enemy.active = false;
			MainScene.state = 5;
			MainScene.startTalk(game, 57);
		} else {
			SoundManager.stop();
			game.screenManager.switchScene(GameScreen.mainScene, game.loadingScreen, false);
		}
	}

	public static void render(GameScreen game) {
		int frame = action >= 9 ? 3 : action == 3 ? 4 : action;
		game.drawSprite(x, y, frameWidths[0], frameHeights[0], frame * frameWidths[0], 0, MainScene.uiImages[6], direction == 1);
		if (action >= 9) {
			int w = action == 9 ? 40 : 80;
			game.graphics.setColor(0xFFFFFF);
			game.graphics.fillRect(reach(w), y + 25, w, 4);
		} else if (action == 1) {
			game.drawNumberText(x + 10, y - 12, GameScreen.damageTaken, 0, MainScene.numberImage, false);
		}
	}
}
