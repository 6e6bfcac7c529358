/*
 * Tests battle rules in two ways: by steering the running MIDlet with Game's key presses and
 * waits, and by calling one Enemy directly while the game loop is stopped. Each test starts from
 * the new game that GameTestCase makes. It then sets static state such as flags, area, gear, hp
 * and gold before walking into a fight. Private Enemy methods and MainScene's enemy field are
 * reached through reflection.
 */
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class BattleTest extends GameTestCase {

	// Stops the game loop so the rules below run alone, and activates an enemy of the type.
	private static Enemy pausedEnemy(int type) throws Exception {
		// Clearing thread and waiting 400 ms, the same steps Game.restart uses, leaves the shared
		// statics to this test.
		Game.screen.thread = null;
		Thread.sleep(400);
		// Nine frames of the given type are loaded before the enemy is built, for type 2 from
		// enemy2_0.png to enemy2_8.png.
		MainScene.enemyImages = new Graphics2[9];
		for (int k = 0; k < MainScene.enemyImages.length; k++) {
			MainScene.enemyImages[k] = new Graphics2();
			MainScene.enemyImages[k].load("/res/img/enemy" + type + "_" + k + ".png");
		}
		Enemy enemy = new Enemy(Game.screen);
		enemy.activate(150, 220, type);
		// An evasion of -1000 lets the hits below land. aMissShowsNoDamage sets 1000 to force a
		// miss.
		enemy.evasion = -1000;
		return enemy;
	}

	private static Object call(Enemy enemy, String name, int value) throws Exception {
		// A negative value picks the no-argument overload, so -1 means "no argument" and a
		// negative int can't be passed. For example, call(enemy, "applyDrop", 3) runs
		// applyDrop(3).
		Method method = value < 0 ? Enemy.class.getDeclaredMethod(name) : Enemy.class.getDeclaredMethod(name, int.class);
		method.setAccessible(true);
		return value < 0 ? method.invoke(enemy) : method.invoke(enemy, value);
	}

	@Test
	public void theBanditHurtsTheHeroAndFallsToSwordAndSkill() throws Exception {
		// The bandit's talk is open once the commander sent the hero after them.
		GameScreen.unlockedFlags[2] = true;
		GameScreen.equippedIndexes[0] = 4;
		GameScreen.exp = 25;
		Game.press(-6);
		Game.press('1');
		Game.press(-7);
		// The area is set directly so that walking left to x 16 reaches the bandit's NPC.
		GameScreen.subMode = 2;
		Game.holdUntil(-3, Game.heroAt(16));
		Game.talk();
		assertEquals(12, MainScene.talkId);
		Game.talkThrough();
		// The talk leads into state 4, the state these tests fight in.
		Game.until(Game.state(4));

		Game.holdUntil(-4, Game.heroAt(110));
		// The bandit picks its moves at random; its first hit has been seen to take 40 s.
		Game.until(new Callable<Boolean>() {
			public Boolean call() {
				// A new game starts with 28 hp, so any drop below that is the bandit's first hit.
				// The 120 s limit replaces the default 20.
				return GameScreen.hp < 28;
			}
		}, 120);
		// damageTaken must match the drop from 28.
		assertEquals(28 - GameScreen.hp, GameScreen.damageTaken);
		// 200 hp keeps the hero up for the rest of the fight.
		GameScreen.hp = 200;
		// mp is copied into a final local for the anonymous class. Key '1' must spend exactly 4 of
		// it.
		final int mp = GameScreen.mp;
		Game.press('1');
		Game.until(new Callable<Boolean>() {
			public Boolean call() {
				return GameScreen.mp == mp - 4;
			}
		});
		Field field = MainScene.class.getDeclaredField("enemy");
		field.setAccessible(true);
		final Enemy bandit = (Enemy) field.get(GameScreen.mainScene);
		Callable<Boolean> inReach = new Callable<Boolean>() {
			public Boolean call() {
				// The reach box is 40 wide and starts 20 px ahead of the hero in the way he faces.
				// For example, at x 100 facing 1 it starts at 120, and it must overlap the
				// bandit's first frame width.
				return Collision.overlaps(Player.direction == 1 ? Player.x + 20 : Player.x - 20, 40, bandit.posX, bandit.frameWidths[0]);
			}
		};
		// Up to 60 fire presses, stopping as soon as the result box is up.
		for (int i = 0; i < 60 && !GameScreen.gameOver; i++) {
			// the bandit at times walks away, and the hero follows it
			if (!inReach.call() && bandit.state != 6) {
				// The hero walks right (-4) when the bandit is to his right and left (-3)
				// otherwise, until it is in reach.
				Game.holdUntil(bandit.posX > Player.x ? -4 : -3, inReach);
			}
			Game.press(-5);
		}
		assertTrue("the result box shows", GameScreen.gameOver);
		assertEquals("1", GameScreen.resultTexts[0]);
		assertEquals("5", GameScreen.resultTexts[1]);
		assertEquals("15", GameScreen.resultTexts[2]);
		assertEquals("2", GameScreen.resultTexts[4]);
		assertEquals(2, GameScreen.currentLevel);
		// The win moves the level from 1 to 2 and leaves hp at 46, even though hp was set to 200
		// during the fight.
		assertEquals(46, GameScreen.hp);
		// Closing the result box returns to state 0, where talk 15 starts and the quest list
		// becomes {2}.
		Game.press(-5);
		Game.until(Game.state(0));
		assertEquals(15, MainScene.talkId);
		Game.talkThrough();
		assertArrayEquals(new int[]{2}, GameData.quests);
	}

	@Test
	public void theArenaPaysAWinAndRestoresTheHeroAfterAFall() throws Exception {
		// The arena area. 450 gold covers the entry, which the next steps show costs 200.
		GameScreen.mode = 1;
		GameScreen.subMode = 6;
		GameScreen.gold = 450;
		GameScreen.equippedIndexes[0] = 13;
		Game.holdUntil(-3, Game.heroAt(85));
		Game.talk();
		assertEquals(55, MainScene.talkId);
		Game.talkThrough();
		Game.until(Game.state(4));
		assertEquals(250, GameScreen.gold);
		Game.holdUntil(-4, Game.heroAt(100));
		// hp is put back to 200 before each press so the hero can't fall while fighting.
		for (int i = 0; i < 120 && MainScene.state == 4; i++) {
			GameScreen.hp = 200;
			Game.press(-5);
		}
		Game.until(Game.state(0));
		assertEquals(58, MainScene.talkId);
		Game.talkThrough();
		// From 250 to 650: a win pays 400.
		assertEquals(650, GameScreen.gold);

		// These hp and mp values must come back after the fall below.
		GameScreen.hp = 40;
		GameScreen.mp = 7;
		Game.holdUntil(-3, Game.heroAt(85));
		Game.talk();
		Game.talkThrough();
		Game.until(Game.state(4));
		// An hp of 0 forces the fall. After talk 57 the hero is back at 40 hp and 7 mp and outside
		// the dungeon.
		GameScreen.hp = 0;
		Game.until(Game.state(0));
		assertEquals(57, MainScene.talkId);
		Game.talkThrough();
		assertEquals(40, GameScreen.hp);
		assertEquals(7, GameScreen.mp);
		assertFalse(GameScreen.inDungeon);
	}

	@Test
	public void aFallOutsideTheArenaEndsAtTheTitle() throws Exception {
		Game.holdUntil(-4, Game.state(4));
		// Outside the arena, an hp of 0 ends the run on the title's scene.
		GameScreen.hp = 0;
		Game.until(new Callable<Boolean>() {
			public Boolean call() {
				return GameScreen.currentScene == Game.screen.loadingScreen;
			}
		});
	}

	@Test
	public void aMissShowsNoDamageAndTheBuffsChangeDamage() throws Exception {
		Enemy enemy = pausedEnemy(2);
		int health = enemy.health;
		// With evasion 1000 the hit misses: a damage number is shown as zero or less, health is
		// unchanged and state stays 0.
		enemy.evasion = 1000;
		enemy.takeHit(100);
		assertTrue(enemy.showDamage);
		assertTrue(enemy.damageShown <= 0);
		assertEquals(health, enemy.health);
		assertEquals(0, enemy.state);

		enemy.evasion = -1000;
		// With all six buffs off, the hit is 40 plus the bonus from getBonus(2) minus the enemy's
		// defense.
		Player.buffs = new boolean[6];
		enemy.takeHit(40);
		int plain = health - enemy.health;
		assertEquals(40 + GameScreen.getBonus(2) - enemy.defense, plain);
		Player.buffs[2] = true;
		enemy.takeHit(40);
		// buffs[2] scales the attack by 3/2 before defense is taken off. With a bonus of 0 and a
		// defense of 5 that is 60 - 5 = 55, against 35 plain. The left side is the second hit
		// alone.
		assertEquals((40 + GameScreen.getBonus(2)) * 3 / 2 - enemy.defense, health - plain - enemy.health);

		GameScreen.hp = 100;
		GameScreen.equippedIndexes[1] = -1;
		enemy.damage = 40;
		Player.buffs[5] = false;
		// The -1 calls hurtPlayer with no argument. With slot 1 empty, the hero loses 40 minus
		// defensePower.
		call(enemy, "hurtPlayer", -1);
		assertEquals(60 + GameScreen.defensePower, GameScreen.hp);
		GameScreen.hp = 100;
		Player.buffs[5] = true;
		call(enemy, "hurtPlayer", -1);
		// buffs[5] cuts that loss to two thirds, rounded down. With defensePower 4 it is 36 * 2 /
		// 3 = 24, leaving 76.
		assertEquals(100 - (40 - GameScreen.defensePower) * 2 / 3, GameScreen.hp);
		// These statics outlive the test, so they are put back.
		Player.buffs = new boolean[6];
		Player.action = 0;
		MainScene.busy = false;
	}

	@Test
	public void anEnemyReachesTheHeroInFrontWalksAwayAndEndsItsArcingShot() throws Exception {
		Enemy enemy = pausedEnemy(2);
		enemy.facing = 1;
		Player.direction = 0;
		Player.y = enemy.posY;
		// The distance is built from the enemy's frame width and attackData entries 22 and 23, so
		// it follows the enemy's data and not a fixed number. The enemy faces 1 and the hero faces
		// 0, and canHitPlayer must be true at that spot.
		Player.x = enemy.posX + enemy.frameWidths[0] + enemy.attackData[23] + 5 + enemy.attackData[22] + enemy.attackData[23] - 9;
		assertEquals(Boolean.TRUE, call(enemy, "canHitPlayer", -1));
		Method setChasing = Enemy.class.getDeclaredMethod("setChasing", boolean.class);
		setChasing.setAccessible(true);
		// Stopping the chase turns the enemy from facing 1 to facing 0.
		setChasing.invoke(enemy, false);
		assertEquals(0, enemy.facing);

		Enemy archer = pausedEnemy(12);
		Player.x = archer.posX + 200;
		// An archer in state 4 that is mid-attack with timer 8 and the hero 200 px away must
		// finish the shot in one update.
		archer.state = 4;
		archer.attacking = true;
		archer.attackTimer = 8;
		archer.update();
		assertFalse(archer.attacking);
	}

	@Test
	public void eachDropLandsInItsListAndAKillPastTheThresholdRaisesTheLevel() throws Exception {
		Enemy enemy = pausedEnemy(1);
		// Every list is null, so each drop has to create its own list. The five drops below leave
		// one entry in each of the four lists.
		GameScreen.skillIds = GameScreen.skillLevels = GameScreen.skillSlots = null;
		GameScreen.weaponIds = GameScreen.weaponCounts = null;
		GameScreen.armorIds = GameScreen.armorCounts = null;
		GameScreen.accessoryIds = GameScreen.accessoryCounts = null;
		call(enemy, "applyDrop", 3);
		call(enemy, "applyDrop", 17);
		call(enemy, "applyDrop", 31);
		call(enemy, "applyDrop", 42);
		call(enemy, "applyDrop", 46);
		assertArrayEquals(new int[]{3}, GameScreen.skillIds);
		assertArrayEquals(new int[]{1}, GameScreen.weaponIds);
		assertArrayEquals(new int[]{1}, GameScreen.armorIds);
		assertArrayEquals(new int[]{2}, GameScreen.accessoryIds);
		// The accessory's name goes into result text 3.
		assertEquals(GameData.accessoryNames[2], GameScreen.resultTexts[3]);

		GameScreen.mode = 2;
		GameScreen.inDungeon = false;
		GameScreen.currentLevel = 3;
		Game.screen.applyLevel(2);
		GameScreen.hp = 1;
		// exp sits exactly one reward short of levelThresholds[3], so the kill lands on the
		// threshold. That gives level 4, exp 0, and hp refilled to maxHpTable[3] plus getBonus(0).
		GameScreen.exp = GameScreen.levelThresholds[3] - enemy.expReward;
		enemy.health = 0;
		// At most 30 updates for the enemy with 0 health to go inactive.
		for (int i = 0; i < 30 && enemy.active; i++) {
			enemy.update();
		}
		assertFalse(enemy.active);
		assertEquals(4, GameScreen.currentLevel);
		assertEquals(0, GameScreen.exp);
		assertEquals(GameScreen.maxHpTable[3] + GameScreen.getBonus(0), GameScreen.hp);
		// The kill sets gameOver, which is cleared here.
		GameScreen.gameOver = false;
	}
}
