/*
 * Tests story progress by walking between the area's NPCs and the stakes east of the camp. Flags,
 * kill counts and area fields are set directly to skip earlier chapters, and each test checks the
 * talk id, state, quests, gear and area that follow.
 */
import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class WorldTest extends GameTestCase {

	// Walks east into the stakes, cuts one down and comes back to the camp.
	private static void cutStake() throws Exception {
		// Each stake must add exactly one kill. The helper presses fire up to 60 times, then walks
		// left until area 0.
		int kills = Player.kills;
		Game.holdUntil(-4, Game.state(4));
		Game.holdUntil(-4, Game.heroAt(100));
		for (int i = 0; i < 60 && !GameScreen.gameOver; i++) {
			Game.press(-5);
		}
		assertTrue("the result box shows", GameScreen.gameOver);
		Game.press(-5);
		Game.until(Game.state(0));
		assertEquals(kills + 1, Player.kills);
		Game.holdUntil(-3, Game.area(0));
	}

	// Walks to the NPC of the current area and talks with him.
	private static void talkTo(int npc) throws Exception {
		// NPC n stands at x 15 + 70n, for example 15 for NPC 0 and 85 for NPC 1. The hero walks
		// left when he is to its right.
		Game.holdUntil(Player.x > 15 + npc * 70 ? -3 : -4, Game.heroAt(15 + npc * 70));
		Game.talk();
	}

	@Test
	public void theCommanderGivesTheSwordThenArmorAndAQuestForFourStakes() throws Exception {
		talkTo(0);
		assertEquals(0, MainScene.talkId);
		Game.talkThrough();
		assertArrayEquals(new int[]{0}, GameScreen.weaponIds);

		// Four stakes unlock talk 2, which gives armor 0 and the quest list {1}.
		for (int i = 0; i < 4; i++) {
			cutStake();
		}
		talkTo(0);
		assertEquals(2, MainScene.talkId);
		Game.talkThrough();
		assertArrayEquals(new int[]{0}, GameScreen.armorIds);
		assertArrayEquals(new int[]{1}, GameData.quests);
	}

	@Test
	public void theCommandersArmorJoinsTheBoughtStack() throws Exception {
		// These values mark the first talk and the four stakes as done.
		GameScreen.unlockedFlags[0] = true;
		Player.kills = 4;
		Game.openShop(1);
		Game.press(-5);
		assertArrayEquals(new int[]{0}, GameScreen.armorIds);
		Game.press(-7);
		Game.press(-7);
		talkTo(0);
		assertEquals(2, MainScene.talkId);
		Game.talkThrough();
		assertArrayEquals(new int[]{0}, GameScreen.armorIds);
		// The commander's armor adds to the bought stack: one id 0 with count 2, not a second
		// entry.
		assertArrayEquals(new int[]{2}, GameScreen.armorCounts);
	}

	@Test
	public void theCommanderSendsTheHeroToTheSecondChapter() throws Exception {
		// The chief is beaten: the commander's first three talks are done.
		GameScreen.unlockedFlags[0] = GameScreen.unlockedFlags[2] = GameScreen.unlockedFlags[3] = true;
		Player.stageOneFlags[4] = true;
		talkTo(0);
		assertEquals(4, MainScene.talkId);
		Game.talkThrough();
		// After talk 4 the game waits in state 13. Fire moves to area 1-6 and opens state 20 on
		// tab 5 with the party set to {0, 1}.
		assertEquals(13, MainScene.state);
		Game.press(-5);
		assertEquals(1, GameScreen.mode);
		assertEquals(6, GameScreen.subMode);
		assertEquals(20, MainScene.state);
		assertEquals(5, GameScreen.tabIndex);
		assertArrayEquals(new int[]{2}, GameData.quests);
		assertArrayEquals(new int[]{0, 1}, GameScreen.partyOrder);
		Game.press(-7);
		assertEquals(0, MainScene.state);
		// Leaving that menu leaves the hero at x 100, and the commander now gives talk 21.
		assertEquals(100, Player.x);
		talkTo(0);
		assertEquals(21, MainScene.talkId);
	}

	@Test
	public void theLastReportEndsTheGameAtTheTitle() throws Exception {
		GameScreen.mode = 2;
		GameScreen.subMode = 5;
		GameScreen.unlockedFlags[74] = GameScreen.unlockedFlags[63] = GameScreen.unlockedFlags[65] = true;
		Player.stageThreeFlags[0] = Player.stageThreeFlags[3] = Player.stageThreeFlags[4] = true;
		talkTo(0);
		assertEquals(66, MainScene.talkId);
		Game.talkThrough();
		// Talk 66 leads to state 18, and fire from there ends on the title's scene.
		assertEquals(18, MainScene.state);
		Game.press(-5);
		assertSame(Game.screen.loadingScreen, GameScreen.currentScene);
	}
}
