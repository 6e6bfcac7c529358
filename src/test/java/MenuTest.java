/*
 * Tests the menus by key presses on the running game: turning the party and binding a key, buying,
 * using and selling at the camp stall, equipping gear, saving and continuing, and toggling sound
 * and options on a pause. Each test starts from a new game with 200 gold and checks gold and the
 * static inventory arrays. A list whose last item is used up or sold goes back to null.
 */
import javax.microedition.lcdui.Image;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MenuTest extends GameTestCase {

	@Test
	public void downTurnsThePartyOnceAndAKeyBindsTheFrontSkillToItsSlot() throws Exception {
		// Select opens state 20. A 450 ms hold of down turns the party once: the last member moves
		// to the front, giving {3, 0, 1}.
		GameScreen.partyOrder = new int[]{0, 1, 3};
		Game.press(-6);
		assertEquals(20, MainScene.state);
		Game.hold(-2, 450);
		assertArrayEquals(new int[]{3, 0, 1}, GameScreen.partyOrder);
		// Key '3' puts member 3 into party slot 0, and that slot's state becomes 3.
		Game.press('3');
		assertEquals(3, GameScreen.partyIds[0]);
		assertEquals(3, GameScreen.partyStates[0]);
		Game.press(-7);
		assertEquals(0, MainScene.state);
	}

	@Test
	public void aBoughtSwordRaisesAttackAndAHerbRaisesHp() throws Exception {
		Game.openShop(0);
		// a slow press moves the cursor once
		Game.hold(-2, 450);
		// 200 - 120: the second weapon costs 80.
		Game.press(-5);
		assertEquals(120, GameScreen.gold);
		assertArrayEquals(new int[]{1}, GameScreen.weaponIds);
		Game.press(-7);
		// Back to the categories, down twice, then fire twice buys one skill item for 15 gold (120
		// to 105).
		Game.press(-2, 2);
		Game.press(-5);
		Game.press(-5);
		assertEquals(105, GameScreen.gold);
		assertArrayEquals(new int[]{0}, GameScreen.skillIds);
		Game.press(-7);
		Game.press(-7);
		assertEquals(0, MainScene.state);

		// The sum is taken before equipping, and the sword must add 3 to it.
		int attack = GameScreen.attackPower + GameScreen.getBonus(2);
		Game.press(-6);
		Game.press(-4);
		Game.press(-5);
		Game.press(-5);
		assertEquals(1, GameScreen.equippedIndexes[0]);
		// Equipping the only sword empties the weapon list back to null.
		assertNull(GameScreen.weaponIds);
		assertEquals(attack + 3, GameScreen.attackPower + GameScreen.getBonus(2));

		GameScreen.hp = 5;
		Game.press(-4);
		Game.press(-5);
		Game.press(-4);
		Game.press(-5);
		// The herb adds 20 hp (5 to 25) and, being the last one, nulls the skill list.
		assertEquals(25, GameScreen.hp);
		assertNull(GameScreen.skillIds);
	}

	@Test
	public void equippingSwapsTheOldSwordBackIntoItsStack() throws Exception {
		Game.openShop(0);
		// One of item 0, then two of item 1, gives ids {0, 1} and counts {1, 2}.
		Game.press(-5);
		Game.press(-2);
		Game.press(-5);
		Game.press(-5);
		assertArrayEquals(new int[]{0, 1}, GameScreen.weaponIds);
		assertArrayEquals(new int[]{1, 2}, GameScreen.weaponCounts);
		Game.press(-7);
		Game.press(-7);
		Game.press(-6);
		Game.press(-4);
		// equip the bronze sword, then the iron one in its place
		Game.press(-5);
		Game.press(-2);
		Game.press(-5);
		assertEquals(1, GameScreen.equippedIndexes[0]);
		assertArrayEquals(new int[]{0, 1}, GameScreen.weaponIds);
		// The first equip takes one sword of id 1, so counts go from {1, 2} to {1, 1}.
		assertArrayEquals(new int[]{1, 1}, GameScreen.weaponCounts);
		Game.press(-5);
		Game.press(-5);
		assertEquals(0, GameScreen.equippedIndexes[0]);
		// Equipping id 0 empties and drops its stack. The sword of id 1 that was worn goes back
		// into its stack, giving {1} with count 2.
		assertArrayEquals(new int[]{1}, GameScreen.weaponIds);
		assertArrayEquals(new int[]{2}, GameScreen.weaponCounts);

		// the second of two accessories, with one herb owned
		GameScreen.skillIds = new int[]{0};
		GameScreen.skillLevels = new int[]{1};
		GameScreen.skillSlots = new int[]{-1};
		GameScreen.accessoryIds = new int[]{2, 3};
		GameScreen.accessoryCounts = new int[]{1, 1};
		Game.press(-2, 2);
		Game.press(-5);
		Game.press(-2);
		// With the loop stopped, one frame is drawn on a 240×320 image using the lists set above,
		// and then the loop is restarted.
		Game.screen.thread = null;
		Thread.sleep(400);
		Game.screen.paint(Image.createImage(240, 320).getGraphics());
		Game.screen.startThread();
		Game.press(-5);
		// The second accessory, id 3, is equipped.
		assertEquals(3, GameScreen.equippedIndexes[2]);
	}

	@Test
	public void anUnaffordableBuyChangesNothingAndSellingTheLastItemGivesHalfBack() throws Exception {
		GameScreen.gold = 14;
		Game.openShop(2);
		Game.press(-5);
		// At 14 gold the first item can't be bought.
		assertEquals(14, GameScreen.gold);
		assertNull(GameScreen.skillIds);

		GameScreen.gold = 30;
		Game.press(-5);
		// The item costs 15 (30 to 15).
		assertEquals(15, GameScreen.gold);
		Game.press(-4);
		Game.press(-5);
		// Selling it gives back 7, half of 15 rounded down, and all three skill lists go back to
		// null.
		assertEquals(22, GameScreen.gold);
		assertNull(GameScreen.skillIds);
		assertNull(GameScreen.skillLevels);
		assertNull(GameScreen.skillSlots);
	}

	@Test
	public void continueBringsBackTheSavedGame() throws Exception {
		// The commander's talk at x 16 sets unlockedFlags[0], which the loaded game must keep.
		Game.holdUntil(-3, Game.heroAt(16));
		Game.talk();
		Game.talkThrough();
		GameScreen.gold = 321;
		GameScreen.currentLevel = 3;
		GameScreen.skillIds = new int[]{4};
		GameScreen.skillLevels = new int[]{2};
		GameScreen.skillSlots = new int[]{5};
		GameData.quests = new int[]{3, 1};
		Player.kills = 4;
		Game.press(-7);
		Game.press(-2);
		// Options (back), down once, fire: the game is saved.
		Game.press(-5);
		assertTrue(Game.screen.saveShown);

		GameScreen.gold = 0;
		Game.restart();
		// 200 gold shows that restart began a fresh game and did not load the save.
		assertEquals(200, GameScreen.gold);
		Game.press(-7);
		// Quit to the title. The one down then moves to Continue, which newGame's fire selects.
		Game.press(-2, 3);
		Game.press(-5);
		Game.press(-2);
		Game.newGame();
		assertEquals(321, GameScreen.gold);
		assertEquals(3, GameScreen.currentLevel);
		// weaponIds {0} is the sword from the commander's talk, saved along with the values set
		// above.
		assertArrayEquals(new int[]{0}, GameScreen.weaponIds);
		assertArrayEquals(new int[]{4}, GameScreen.skillIds);
		assertArrayEquals(new int[]{2}, GameScreen.skillLevels);
		assertArrayEquals(new int[]{5}, GameScreen.skillSlots);
		assertArrayEquals(new int[]{3, 1}, GameData.quests);
		assertEquals(4, Player.kills);
		assertTrue(GameScreen.unlockedFlags[0]);
	}

	@Test
	public void soundTogglesAndAPauseInBattleOpensTheOptionsOnResume() throws Exception {
		Game.press(-7);
		// The third entry of options toggles mute, and its label changes with it.
		Game.press(-2, 2);
		Game.press(-5);
		assertTrue(SoundManager.muted);
		assertEquals("\u58f0\u5173", Game.screen.menuLabels[2]);
		Game.press(-2, 2);
		Game.press(-5);
		assertFalse(SoundManager.muted);
		Game.press(-7);
		assertFalse(MainScene.optionsOpen);

		Game.holdUntil(-4, Game.state(4));
		// A pause and resume in battle must open the options. Back closes them, and the battle
		// state 4 remains.
		Game.app.pauseApp();
		Game.app.startApp();
		Thread.sleep(300);
		assertTrue(MainScene.optionsOpen);
		Game.press(-7);
		assertFalse(MainScene.optionsOpen);
		assertEquals(4, MainScene.state);
	}
}
