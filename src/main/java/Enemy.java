/*
 * Runs one enemy of a side-scrolling fight. activate loads the enemy's per-type frame counts,
 * stats, AI table, drop table and state-to-animation map from resource files and level tables;
 * update then drives a seven-state machine each tick and render draws it. update picks actions
 * through chooseAction and setState, which share idleTimer and stateFlags, and enemy attacks pass
 * through canHitPlayer, fire and hurtPlayer into static player and GameScreen fields. Player
 * attacks come in through checkHit and takeHit. Once the death animation and delay finish,
 * onDefeated sets story flags and talk ids and hands out the drop, gold and experience, which can
 * raise the level.
 */
import javax.microedition.lcdui.Graphics;

/**
 * Every hit test below uses Collision's static overlaps and intersects. One instance can serve
 * several spawns, because activate refills it and the death path only clears active.
 */
public final class Enemy extends Collision {

    /**
     * Static, so every enemy shares it. It is the walk step in chase and wander, and the per-tick
     * projectile speed for types 10 and 12, e.g. 5 px per tick.
     */
    public static int moveSpeed = 5;
    public int posX;
    public int posY;
    public boolean active;
    /**
     * A value from 0 to 6, as listed on update; it selects the animation through
     * stateFrames[state].
     */
    public int state;
    /**
     * 0 makes patrol move toward smaller x and 1 toward larger x; render draws the sprite flipped
     * unless facing is 1.
     */
    public int facing;
    public int maxHealth;
    public int health;
    public int damage;
    public int defense;
    public int goldReward;
    public int expReward;
    public int attackChance;
    public int evasion;
    public int enemyType;
    /**
     * takeHit sets this and update clears it after five ticks; while it is set, render shows
     * damageShown or the miss text.
     */
    public boolean showDamage;
    /**
     * The damage left after the enemy's defense. A value of zero or less means the hit did
     * nothing, and the text is drawn instead of a number.
     */
    public int damageShown;
    public int flashTimer;
    public GameScreen game;
    /**
     * Static, so dungeon kills by all enemies share one count; onDefeated resets it after the
     * eleventh kill.
     */
    public static int killCount = 0;
    /**
     * -1 means no timed attack has started. It counts ticks of the skills and projectiles of types
     * 3, 6, 10 and 12.
     */
    public int attackTimer;
    /**
     * True while a follow-up attack of type 7, 8, 10 or 12 runs in update; during that time the
     * state's case keeps the last attack frame on screen.
     */
    public boolean attacking;
    public boolean hasFired;
    public boolean secondPhase;
    public int deathTimer;
    /**
     * Ticks spent in the hurt state; the reaction ends when this reaches 4.
     */
    public int hitCount;
    /**
     * Tick counter for the type 7 and 8 follow-ups and for the type 9 dive.
     */
    public int phaseTimer;
    public int[] frameWidths;
    public int[] frameHeights;
    /**
     * Holds the current frame per animation rather than per state, so two states that share an
     * animation also share its frame.
     */
    public int[] frameIndex;
    public int[] frameCounts;
    /**
     * Frame count per animation, read by loadAttackFrames; frameCounts points at this same array.
     */
    public int[] attackFrames;

    /**
     * Load the frame count of each animation strip for the given enemy type.
     * <p>
     * enemy_name_index.data holds 26 values: for enemy type i, data[i] is the
     * offset and data[i + 13] the number of entries to read from
     * enemey_attack_fre.data.
     */
    private void loadAttackFrames(int type) {
        // Cleared first, so activate's null check tests this read and not the array left by a
        // previous spawn.
        attackFrames = null;
        // The first 13 values are offsets and the next 13 are counts, so type must lie between 0
        // and 12.
        int[] indexData = game.readIntResource(0, 26, "/res/data/enemy_name_index.data");
        attackFrames = game.readIntResource(indexData[type], indexData[type + 13], "/res/data/enemey_attack_fre.data");
    }

    /**
     * Load the state-to-animation mapping (7 ints per enemy type).
     * States: 0=Idle, 1=Moving, 2=Attack, 3=Skill, 4=Second phase,
     * 5=Hurt, 6=Death.
     */
    private int[] loadAttackStates(int type) {
        // Each type owns 7 consecutive ints; for example, type 3 reads indices 21 to 27.
        return game.readIntResource(type * 7, 7, "/res/data/enemey_attack_state.data");
    }

    /**
     * Load the AI data array (24 ints per enemy type): state timers,
     * action probabilities, and the attack range values at [22] and [23].
     */
    private int[] loadAttackData(int type) {
        // Type 2 reads indices 48 to 71. chooseAction uses [0]-[19] as four blocks of 5, setState
        // uses [20] as the move time, and takeHit uses [21] as a hit penalty.
        return game.readIntResource(type * 24, 24, "/res/data/enemey_attack.data");
    }

    /**
     * Load the drop table (10 ints per enemy type): drop ids at [0]-[4]
     * and their rates at [5]-[9].
     */
    private int[] loadDropTable(int type) {
        // Type 1 reads indices 10 to 19; rollDrop adds the rates in [5]-[9] together as cumulative
        // bounds.
        return game.readIntResource(type * 10, 10, "/res/data/enemey_dory_state.data");
    }

    /**
     * Constructor binds the enemy to the game screen. The enemy starts inactive.
     */
    public Enemy(GameScreen game) {
        this.posX = 0;
        this.posY = 0;
        this.enemyType = 0;
        this.attackTimer = -1;
        this.damageShown = -1;
        this.flashTimer = 0;
        this.attacking = false;
        this.hasFired = false;
        this.deathTimer = 0;
        this.hitCount = 0;
        this.phaseTimer = 0;
        // Only the idle flag is set, so the first chooseAction reads block 0 of the AI data.
        this.stateFlags = new boolean[] {true, false, false, false, false, false};
        this.showDamage = false;
        this.secondPhase = false;
        this.idleTimer = 0;
        this.game = game;
        // The data arrays stay null until activate runs. update and render return at once while
        // active is false, so they never read those arrays before then.
        this.active = false;
    }

    /**
     * Spawn an enemy of the given type at screen position (startX, startY).
     *
     * <p>Loading sequence:
     * <ol>
     *   <li>Load animation frame counts from data files</li>
     *   <li>Read base stats from the level tables</li>
     *   <li>Load AI data, drop table and state-to-animation mapping</li>
     *   <li>Build per-animation frame sizes from the enemy images</li>
     *   <li>Position the enemy (type 9 uses its own Y offset)</li>
     *   <li>Set state to Idle (0), mark as active</li>
     * </ol>
     */
    public final void activate(int startX, int startY, int type) {
        // The frame counts decide how many animations exist. When the read gives null, activate
        // returns and no other field changes.
        this.loadAttackFrames(type);
        if (attackFrames == null) {
            return;
        }
        // Only these three timers are reset here. phaseTimer, hitCount, deathTimer, attacking,
        // hasFired, secondPhase and stateFlags keep whatever a previous spawn left in them.
        this.attackTimer = -1;
        this.damageShown = -1;
        this.flashTimer = 0;

        // Every stat is read from the level tables at index currentLevel - 1 + attackSteps[type];
        // for example, level 3 with type 6 (step 5) reads index 7. maxHealth and health start
        // equal.
        this.maxHealth = GameScreen.maxHpTable[GameScreen.currentLevel - 1 + this.attackSteps[type]];
        this.health = GameScreen.maxHpTable[GameScreen.currentLevel - 1 + this.attackSteps[type]];

        this.damage = GameScreen.attackTable[GameScreen.currentLevel - 1
                + this.attackSteps[type]];
        this.defense = GameScreen.defenseTable[GameScreen.currentLevel - 1
                + this.attackSteps[type]];
        this.goldReward = GameScreen.goldTable[GameScreen.currentLevel - 1
                + this.attackSteps[type]];
        this.expReward = GameScreen.expRewardTable[GameScreen.currentLevel - 1
                + this.attackSteps[type]];
        this.attackChance = GameScreen.hitChanceTable[GameScreen.currentLevel - 1
                + this.attackSteps[type]];
        this.evasion = GameScreen.evasionTable[GameScreen.currentLevel - 1
                + this.attackSteps[type]];

        this.enemyType = type;
        // frameCounts and attackFrames are the same array, so the frame limits in update match the
        // widths computed below.
        this.frameCounts = this.attackFrames;
        this.attackData = this.loadAttackData(type);
        this.dropTable = this.loadDropTable(type);
        this.stateFrames = this.loadAttackStates(type);
        // One slot per animation. The new arrays start at zero, so every animation begins at frame
        // 0.
        this.frameIndex = new int[this.attackFrames.length];
        this.frameWidths = new int[this.attackFrames.length];
        this.frameHeights = new int[this.attackFrames.length];
        // enemyImages is indexed by animation alone, so it must already hold this type's strips,
        // at least one for each frame count. Frames sit side by side in a strip: a 240 px wide
        // image with 4 frames gives 60 px frames.
        for (int k = 0; k < this.attackFrames.length; k++) {
            this.frameWidths[k] = MainScene.enemyImages[k].width
                    / this.attackFrames[k];
            this.frameHeights[k] = MainScene.enemyImages[k].height;
        }
        // Places the idle frame's bottom 30 px below startY: startY 200 with an idle height of 40
        // gives posY 190. Type 9 ends 27 px higher, at 163 in the same case.
        this.posX = startX;
        if (type == 9) {
            this.posY = startY - 57 - this.frameHeights[0] + 30 + 30;
        } else {
            this.posY = startY - this.frameHeights[0] + 30;
        }
        // State 0 makes chooseAction run on the next update.
        this.state = 0;
        this.active = true;
    }

    /**
     * Main enemy AI update called every game tick.
     *
     * <p>Processing order:
     * <ol>
     *   <li>Check HP <= 0 -> die (State=6)</li>
     *   <li>Update damage number display timer</li>
     *   <li>Type-specific ongoing attacks for types 7, 8, 10 and 12</li>
     *   <li>Main state machine (state 0-6):
     *     <ul>
     *       <li>State 0: Idle -> choose next action based on probabilities</li>
     *       <li>State 1: Moving -> wander or chase player</li>
     *       <li>State 2: Attack</li>
     *       <li>State 3: Skill</li>
     *       <li>State 4: Second skill phase</li>
     *       <li>State 5: Hurt reaction (4 ticks)</li>
     *       <li>State 6: Dying animation (delegates to updateDying())</li>
     *     </ul>
     *   </li>
     * </ol>
     */
    public final void update() {
        if (!this.active) {
            return;
        }
        // A death from any cause, not only from takeHit, moves the enemy to state 6 before the
        // state machine runs.
        if (this.health <= 0) {
            this.state = 6;
        }
        // flashTimer counts from 1 to 5 and clears the display on the fifth tick; meanwhile render
        // lifts the text 2 px per tick.
        if (this.showDamage) {
            this.flashTimer++;
            if (this.flashTimer > 4) {
                this.flashTimer = 0;
                this.showDamage = false;
            }
        }
        // Follow-up attacks run on top of the state machine below. The state stays at 2, 3 or 4,
        // and that case keeps pinning the last frame, which sets attacking again each tick.
        if (this.attacking) {
            if (this.enemyType == 7) {
                // Type 7 fires a projectile. From tick 4 it fires as soon as the player is in
                // reach; at tick 9 it gives up without doing damage.
                this.phaseTimer++;
                if (this.phaseTimer >= 9) {
                    this.attacking = false;
                    this.phaseTimer = 0;
                    // Animation 2 is reset directly. Then setState(2) makes the next choice use
                    // the attack block of the AI data.
                    this.frameIndex[2] = 0;
                    this.state = 0;
                    this.setState(2);
                } else if (this.phaseTimer >= 4 && this.canHitPlayer()) {
                    this.fire();
                    this.attacking = false;
                    this.phaseTimer = 0;
                    this.frameIndex[2] = 0;
                    this.state = 0;
                    this.setState(2);
                }
            } else if (this.enemyType == 8)
            {
                // Type 8 sends a wave that moves 12 px per tick, tested from tick 3 on; the wave
                // ends at tick 7.
                this.phaseTimer++;
                if (this.phaseTimer >= 7) {
                    this.attacking = false;
                    this.phaseTimer = 0;
                    this.frameIndex[this.stateFrames[this.state]] = 0;
                    this.state = 0;
                    this.setState(2);
                } else if (this.phaseTimer > 2) {
                    // The wave's x relative to posX. At tick 3, facing 0 gives -31 and facing 1
                    // gives the idle width plus 31.
                    int waveX = 0;
                    if (this.facing == 0) {
                        waveX = -this.phaseTimer * 12 + 5;
                    } else if (this.facing == 1) {
                        waveX = this.frameWidths[0] + this.phaseTimer * 12 - 5;
                    }
                    // A touch calls hurtPlayer directly, without fire's invincibility,
                    // player-action or hit-chance checks.
                    if (Collision.overlaps(
                            Player.x,
                            Player.frameWidths[0] - 10,
                            this.posX + waveX, 7)) {
                        this.hurtPlayer();
                        this.attacking = false;
                        this.phaseTimer = 0;
                        this.frameIndex[this.stateFrames[this.state]] = 0;
                        this.state = 0;
                        this.setState(2);
                    }
                }
            } else if (this.enemyType == 10)
            {
                // Type 10's projectile sits attackTimer * moveSpeed from the enemy. After tick 10
                // the follow-up ends, and setState(3) selects the skill block.
                this.attackTimer++;
                if (this.attackTimer > 10) {
                    this.attacking = false;
                    this.attackTimer = -1;
                    this.state = 0;
                    this.setState(3);
                    this.frameIndex[this.stateFrames[this.state]] = 0;
                }
                // With moveSpeed 5, facing 1 and attackTimer 4, the projectile's tip is at the
                // idle width plus 15.
                int projOffset = 0;
                if (this.facing == 0) {
                    projOffset = -this.attackTimer * this.moveSpeed + 5;
                } else if (this.facing == 1) {
                    projOffset = this.frameWidths[0]
                            + this.attackTimer * this.moveSpeed
                            - 5;
                }
                // On contact the attack goes through fire, so fire's hit roll and range checks
                // still apply.
                if (Collision.overlaps(
                        Player.x,
                        Player.frameWidths[0] - 10,
                        this.posX + projOffset, 7)) {
                    this.fire();
                    this.attacking = false;
                    this.state = 0;
                    this.attackTimer = -1;
                    this.setState(3);
                    this.frameIndex[this.stateFrames[this.state]] = 0;
                }
            } else if (this.enemyType == 12)
            {
                if (this.secondPhase) {
                    this.attackTimer++;
                    if (this.attackTimer > 10) {
                        this.secondPhase = false;
                        this.attackTimer = -1;
                        this.state = 0;
                        this.setState(3);
                        this.frameIndex[this.stateFrames[this.state]] = 0;
                    }
                } else
                {
                    // Type 12's falling projectile, started when the state 4 animation ends. From
                    // tick 6 it fires as soon as the player is in reach, and it ends by tick 9
                    // either way, returning through setState(4).
                    this.attackTimer++;
                    if (this.attackTimer >= 9) {
                        this.attacking = false;
                        this.secondPhase = false;
                        this.attackTimer = -1;
                        this.state = 0;
                        this.setState(4);
                        this.frameIndex[this.stateFrames[this.state]] = 0;
                    } else if (this.attackTimer >= 6 && this.canHitPlayer()) {
                        this.fire();
                        this.attacking = false;
                        this.attackTimer = -1;
                        this.state = 0;
                        this.setState(4);
                        this.frameIndex[this.stateFrames[this.state]] = 0;
                    }
                }
            }
        }

        // Main state machine
        switch (this.state) {
        case 0: // Idle
            // Advance idle animation frame
            this.frameIndex[this.stateFrames[this.state]]++;
            // Idle frames loop; with 4 frames the index runs 0, 1, 2, 3, 0.
            if (this.frameIndex[this.stateFrames[this.state]] >= this.frameCounts[this.stateFrames[this.state]]) {
                this.frameIndex[this.stateFrames[this.state]] = 0;
            }
            // Type 0 never leaves idle on its own; only a hit or a death changes its state.
            if (this.enemyType > 0) {
                this.chooseAction();
            }
            break;
        case 1: // Moving
            // Advance move animation frame
            this.frameIndex[this.stateFrames[this.state]]++;
            if (this.frameIndex[this.stateFrames[this.state]] >= this.frameCounts[this.stateFrames[this.state]]) {
                this.frameIndex[this.stateFrames[this.state]] = 0;
            }
            // move runs after the frame step. If it switches back to idle, the next tick shows
            // idle frames.
            this.move();
            break;
        case 2: // Attack
            // Type 9 dives instead of playing a looped attack, and phaseTimer drives animation 1
            // directly.
            if (this.enemyType == 9)
            {
                // Ticks 1-4 show frame 0 and move 7 px forward and down. Tick 5 shows frame 1.
                // Tick 6 shows frame 2 and fires if the dive touched the player. Ticks 7-11 show
                // frame 3 and move 7 px forward and up. Tick 12 resets.
                this.phaseTimer++;
                if (this.phaseTimer > 11) {
                    this.phaseTimer = 0;
                    this.frameIndex[1] = 0;
                    this.state = 0;
                    this.setState(2);
                } else if (this.phaseTimer > 6) {
                    this.frameIndex[1] = 3;
                    if (this.facing == 0) {
                        this.posX -= 7;
                        this.posY -= 7;
                    } else {
                        this.posX += 7;
                        this.posY -= 7;
                    }
                } else if (this.phaseTimer > 5) {
                    this.frameIndex[1] = 2;
                    if (this.hasFired) {
                        this.fire();
                        this.hasFired = false;
                    }
                } else if (this.phaseTimer > 4) {
                    this.frameIndex[1] = 1;
                } else if (this.phaseTimer >= 0) {
                    this.frameIndex[1] = 0;
                    if (this.facing == 0) {
                        this.posX -= 7;
                        this.posY += 7;
                    } else {
                        this.posX += 7;
                        this.posY += 7;
                    }
                    // hasFired records contact during the descent, using a 60 px span at the
                    // player's x; because it is cleared after firing, fire runs at most once per
                    // dive.
                    if (!this.hasFired) {
                        this.hasFired = Collision.overlaps(this.posX, this.frameWidths[0], Player.x,
                                60);
                    }
                }
            } else {
                this.frameIndex[this.stateFrames[this.state]]++;
                // Types 7 and 8 hold the last frame and hand over to the follow-up attack above.
                // All other types fire once when the animation ends and return to idle.
                if (this.frameIndex[this.stateFrames[this.state]] >= this.frameCounts[this.stateFrames[this.state]]) // attack animation finished
                {
                    if (this.enemyType == 7) {
                        this.frameIndex[this.stateFrames[this.state]] = this.frameCounts[this.stateFrames[this.state]] - 1;
                        this.attacking = true;
                    } else if (this.enemyType == 8) {
                        this.attacking = true;
                        this.frameIndex[this.stateFrames[this.state]] = this.frameCounts[this.stateFrames[this.state]] - 1;
                    } else {
                        this.frameIndex[this.stateFrames[this.state]] = 0;
                        this.state = 0;
                        this.setState(2);
                        this.fire();
                    }
                }
                break;
            }
            break;
            case 3: // Skill
                // Each tick advances the skill frame. Type 3 also moves 8 px per tick and turns at
                // the screen edges.
                this.frameIndex[this.stateFrames[this.state]]++;
                if (this.enemyType == 3)
                {
                    this.patrol(8);
                }
                else if ( this.enemyType == 12
                        && this.frameIndex[this.stateFrames[this.state]] == this.frameCounts[this.stateFrames[this.state]]) {
                    this.frameIndex[this.stateFrames[this.state]] = this.frameCounts[this.stateFrames[this.state]]- 1;
                    this.attackTimer++;
                    if (this.attackTimer > 10) {
                        this.attackTimer = -1;
                        this.state = 0;
                        this.setState(3);
                        this.frameIndex[this.stateFrames[this.state]] = 0;
                    }
                }
                
                if (this.frameIndex[this.stateFrames[this.state]] >= this.frameCounts[this.stateFrames[this.state]]) {
                    this.frameIndex[this.stateFrames[this.state]] = 0;
                    
                    // Skill animation finished: type-specific follow-up
                    switch (this.enemyType) {
                        case 3:
                            // attackTimer starts at -1, and in Java -1 % 2 is -1. So type 3 fires
                            // after loops 2, 4 and 6 and ends after loop 7.
                            if (this.attackTimer % 2 == 0) {
                                this.fire();
                            }
                            this.attackTimer++;
                            if (this.attackTimer > 5) {
                                this.attackTimer = -1;
                                this.state = 0;
                                this.setState(3);
                                this.frameIndex[this.stateFrames[this.state]] = 0;
                            }
                            break;
                        case 6:
                            // Counting from -1, the counter reaches 4 after loop 5 and 6 after
                            // loop 7, which are the two fire points; 8 ends the skill after loop
                            // 9. render uses the same values to swap type 6's sprites.
                            this.attackTimer++;
                            if (this.attackTimer == 4) {
                                this.fire();
                            } else if (this.attackTimer == 6) {
                                this.fire();
                            }
                            if (this.attackTimer >= 8) {
                                this.attackTimer = -1;
                                this.state = 0;
                                this.setState(3);
                                this.frameIndex[this.stateFrames[this.state]] = 0;
                            }
                            break;
                        // Type 10 holds the last skill frame and starts the projectile follow-up
                        // in update.
                        case 10:
                            this.frameIndex[this.stateFrames[this.state]] = this.frameCounts[this.stateFrames[this.state]] - 1;
                            this.attacking = true;
                            break;
                        case 12:
                            this.frameIndex[this.stateFrames[this.state]] = this.frameCounts[this.stateFrames[this.state]] - 1;
                            this.attacking = true;
                            break;
                    }
                }
                break;
            case 4: // Second phase
                this.frameIndex[this.stateFrames[this.state]]++; // second phase frame advance
                // When the animation ends, the last frame is held and the type 12 falling
                // projectile starts; chooseAction already set attackTimer to -1.
                if (this.frameIndex[this.stateFrames[this.state]] >= this.frameCounts[this.stateFrames[this.state]]) {
                    this.frameIndex[this.stateFrames[this.state]] = this.frameCounts[this.stateFrames[this.state]]- 1;
                    this.attacking = true;
                    this.secondPhase = false;
                }
                break;
            case 5: // Hurt
                this.frameIndex[this.stateFrames[this.state]]++;
                if (this.frameIndex[this.stateFrames[this.state]] >= this.frameCounts[this.stateFrames[this.state]]) // hold the last hurt frame
                {
                    this.frameIndex[this.stateFrames[this.state]] = this.frameCounts[this.stateFrames[this.state]] - 1;
                }
                // The reaction lasts four ticks whatever the frame count. takeHit resets hitCount,
                // so a new hit restarts the reaction.
                this.hitCount++;
                if (this.hitCount >= 4) // hurt reaction over
                {
                    this.state = 0;
                    // setState(5) makes the next choice use the hurt block and its wait,
                    // attackData[15].
                    this.setState(5);
                    this.hitCount = 0;
                    this.frameIndex[this.stateFrames[this.state]] = 0;
                    if (this.enemyType == 6)
                    {
                        // Clearing type 6's skill counter ends its skill drawing, so render shows
                        // the body again.
                        this.attackTimer = -1;
                    }
                }
                break;
            case 6: // Dying
                // Death frames play once, and the last one stays on screen while updateDying
                // counts.
                this.frameIndex[this.stateFrames[this.state]]++;
                if (this.frameIndex[this.stateFrames[this.state]] >= this.frameCounts[this.stateFrames[this.state]]) // death animation finished
                {
                    this.frameIndex[this.stateFrames[this.state]] = this.frameCounts[this.stateFrames[this.state]]- 1;
                    this.updateDying();
                }
                break;
        }
    }
    
    /**
     * Handle enemy death animation completion.
     * After a short delay, mark the enemy as inactive and
     * trigger the onDefeated() reward logic.
     */
    private void updateDying() {
        // Runs each tick after the death animation ends, so the enemy vanishes 11 ticks later.
        // Clearing active stops further update calls, so onDefeated runs once per death.
        this.deathTimer++;
        if (this.deathTimer > 10) { this.state = 0;
            this.active = false;
            this.deathTimer = 0;
            this.onDefeated();
        }
    }
    
    /**
     * Process the logic run when an enemy is defeated.
     * In the dungeon only the kill count and the next event are handled.
     * Otherwise sets stage flags and events per mode and enemy type, rolls
     * the drop, adds gold and experience and checks for a level-up.
     */
    private void onDefeated() {
        this.active = false;
        // A dungeon fight ends here without a drop, gold or experience: the method sets the result
        // state and a talk, then returns.
        if (GameScreen.inDungeon) {
            killCount++;
            GameScreen.inDungeon = false;
            GameScreen.gameOver = false;
            MainScene.state = 5;
            MainScene.eventRunning = false;
            // talking is cleared around resetTextState and set again afterwards. The same order is
            // repeated before each event below.
            MainScene.talking = false;

            this.game.resetTextState();
            MainScene.talking = true;
            // The count includes this kill. The eleventh kill picks talk 59 and restarts the
            // count; every other kill picks 58.
            if (killCount > 10) {
                killCount = 0;
                MainScene.talkId = 59;
            } else {
                MainScene.talkId = 58;
            }
            return;
        } else if (GameScreen.mode == 0) {
            if (this.enemyType == 0) {
                Player.kills++;
            }
            if (this.enemyType == 2) {
                // The quest change and the talk happen on the first kill only; the flag is set
                // afterwards in every case.
                if (!Player.stageOneFlags[2]) {
                    GameData.quests[0] = 2;
                    MainScene.eventRunning = false;
                    MainScene.talking = false;
                    this.game.resetTextState();
                    MainScene.talking = true;
                    MainScene.talkId = 15;
                }
                Player.stageOneFlags[2] = true;
            } else if (this.enemyType == 3) {
                // Type 3 starts the talk from Player.eventTable[1] on every kill, not only the
                // first.
                if (!Player.stageOneFlags[4]) {
                    GameData.quests = null;
                }
                Player.stageOneFlags[4] = true;
                MainScene.eventRunning = false;
                MainScene.talking = false;
                this.game.resetTextState();
                MainScene.talking = true;
                MainScene.talkId = Player.eventTable[1];
            }
        } else if (GameScreen.mode == 1) {
            if (this.enemyType == 2) {
                // Only sub-mode 1 records this flag and starts talk 37.
                if (GameScreen.subMode == 1) {
                    Player.stageTwoFlags[2] = true;
                    MainScene.eventRunning = false;
                    MainScene.talking = false;
                    this.game.resetTextState();
                    MainScene.talking = true;
                    MainScene.talkId = 37;
                }
            } else if (this.enemyType == 4) {
                Player.stageTwoBossFlags[0] = true;
            } else if (this.enemyType == 5) {
                Player.stageTwoFlags[1] = true;
            } else if (this.enemyType == 6) {
                // Each entry equal to 7 is passed to removeElement, and its result replaces
                // quests.
                for (int idx = 0; idx < GameData.quests.length; idx++) {
                    if (GameData.quests[idx] == 7) {
                        GameData.quests = GameScreen.removeElement(
                                GameData.quests, idx);
                    }
                }
                Player.stageTwoFlags[4] = true;
            }
        } else if (GameScreen.mode == 2) {
            if (this.enemyType == 4) {
                Player.stageThreeFlags[0] = true;
            } else if (this.enemyType == 12) {
                Player.stageThreeFlags[4] = true;
                MainScene.eventRunning = false;
                MainScene.talking = false;
                this.game.resetTextState();
                MainScene.talking = true;
                MainScene.talkId = 90;
                GameData.quests[0] = 8;
            } else if (this.enemyType == 9) {
                Player.stageThreeFlags[10] = true;
            } else if (this.enemyType == 8) {
                Player.stageThreeFlags[12] = true;
            } else if (this.enemyType == 10) {
                MainScene.eventRunning = false;
                MainScene.talking = false;
                this.game.resetTextState();
                MainScene.talking = true;
                MainScene.talkId = 87;
                GameData.quests[0] = 7;
            }
        }
        // The drop line starts as a fixed default text; applyDrop replaces it only when an item is
        // given.
        GameScreen.resultTexts[3] = "无";
        this.rollDrop();
        // The result lines show the level before any level-up in [0] and after it in [4]. Gold and
        // experience are shown as base values, without the getBonus amounts added below.
        GameScreen.resultTexts[0] = String.valueOf(GameScreen.currentLevel);
        GameScreen.resultTexts[1] = String.valueOf(this.goldReward);
        GameScreen.resultTexts[2] = String.valueOf(this.expReward);
        GameScreen.resultTexts[4] = String.valueOf(GameScreen.currentLevel);
        // Gold gets goldReward + getBonus(5); experience gets expReward + getBonus(4).
        GameScreen.gold += this.goldReward
                + GameScreen.getBonus(5);
        GameScreen.exp += this.expReward
                + GameScreen.getBonus(4);
        GameScreen.gameOver = true;
        // Scans upward from the current level. The loop stops at the first level whose next
        // threshold is above exp; if exp also reaches that level's own threshold, the player
        // becomes level + 1 (capped at 22) and exp resets to 0. At most one level is gained per
        // kill. Example: level 3 with thresholds[3] 100, thresholds[4] 200 and exp 150 gives level
        // 4.
        int level = GameScreen.currentLevel;
        while (level < GameScreen.levelThresholds.length - 1) {
            if (GameScreen.exp < GameScreen.levelThresholds[level + 1]) {
                if (GameScreen.exp >= GameScreen.levelThresholds[level]) {
                    GameScreen.currentLevel = level + 1;
                    if (GameScreen.currentLevel > 22) {
                        GameScreen.currentLevel = 22;
                    }
                    // applyLevel receives the zero-based index of the new level.
                    this.game.applyLevel(GameScreen.currentLevel - 1);
                    GameScreen.resultTexts[4] = String.valueOf(GameScreen.currentLevel);
                    GameScreen.exp = 0;
                }
                break;
            }
            level++;
        }
    }
    
    /**
     * Roll for a loot drop using the enemy's drop table.
     * A roll of 1-100 is checked against the cumulative rates in [5]-[9];
     * the first matching rate selects the drop id in [0]-[4].
     */
    private void rollDrop() {
        // Example rates 10, 20, 0, 5, 0: rolls below 10 give the first id, 10-29 the second, 30-34
        // the fourth, and 35 or more give nothing, which leaves the default drop text. A zero rate
        // adds nothing to its bound, so that entry is never chosen.
        int roll = this.game.randomRange(1, 100);
        if (roll < this.dropTable[5]) {
            this.applyDrop(this.dropTable[0]);
            return;
        }
        if (roll < this.dropTable[5] + this.dropTable[6]) {
            this.applyDrop(this.dropTable[1]);
            return;
        }
        if (roll < this.dropTable[5] + this.dropTable[6]
                + this.dropTable[7]) {
            this.applyDrop(this.dropTable[2]);
            return;
        }
        if (roll < this.dropTable[5] + this.dropTable[6]
                + this.dropTable[7] + this.dropTable[8]) {
            this.applyDrop(this.dropTable[3]);
            return;
        }
        if (roll < this.dropTable[5] + this.dropTable[6]
                + this.dropTable[7] + this.dropTable[8]
                + this.dropTable[9]) {
            this.applyDrop(this.dropTable[4]);
            return;
        }
    }
    
    /**
     * Give the dropped item to the player and record its name.
     * <p>
     * Drop ids:
     *   - 0-15:   item (addSkill)
     *   - 16-29:  equipment (addWeapon)
     *   - 30-39:  armor (addArmor)
     *   - 40-45:  accessory (addAccessory)
     */
    private void applyDrop(int drop) {
        // Ids outside 0-45 give nothing and leave the default drop text.
        if (drop >= 0 && drop < 16) {
            GameScreen.resultTexts[3] = GameData.itemNames[drop];
            this.game.addSkill(drop);
            return;
        }
        if (drop >= 16 && drop < 30) {
            // Each range is shifted to a zero-based index into its own add method and name table;
            // for example, id 33 is armor 3.
            this.game.addWeapon(drop - 16);
            GameScreen.resultTexts[3] = GameData.swordNames[drop - 16];
            return;
        }
        if (drop >= 30 && drop < 40) {
            this.game.addArmor(drop - 30);
            GameScreen.resultTexts[3] = GameData.armorNames[drop - 30];
            return;
        }
        if (drop >= 40 && drop < 46) {
            this.game.addAccessory(drop - 40);
            GameScreen.resultTexts[3] = GameData.accessoryNames[drop - 40];
            return;
        }
    }
    
    /**
     * Draw the enemy's icon and health bar in the UI overlay.
     * Shown when HP >= 0.
     */
    public final void drawHealthBar() {
        // Icons are 20 px cells, five per row, in uiImages[11]; type 7 uses the cell at (40, 20).
        if (this.health >= 0) {
            this.game.drawSprite(
                    188,  // enemy icon
                    28,
                    20,
                    20,
                    this.enemyType % 5 * 20,
                    this.enemyType / 5 * 20,
                    MainScene.uiImages[11], true);
            
            this.game.drawNumberText(
                    152,   // enemy hp
                    28,
                    this.health,
                    this.maxHealth,
                    MainScene.numberImage, true);
        }
    }
    
    /**
     * Render the enemy sprite at its screen position.
     *
     * <p>Handles directional flipping (facing=1 means not flipped) and the
     * offset between the current animation frame and the idle frame.
     *
     * <p>Draws type-specific attack effects for types 6, 7, 8, 10 and 12,
     * and the damage number or miss text after a hit.
     */
    private void drawEnemy() {
        if (!this.active) {
            return;
        }
        // Each call adds Player.scrollOffset to posX, so drawing also moves the enemy with the
        // scroll; two calls in one frame would shift it twice.
        this.posX += Player.scrollOffset;
        // Sprites are drawn flipped unless facing is 1.
        boolean flip = true;
        if (this.facing == 1) {
            flip = false;
        }
        int frameW = this.frameWidths[this.stateFrames[this.state]];
        int frameH = this.frameHeights[this.stateFrames[this.state]];
        int drawX = 0;
        int drawY = 0;
        int offsetX;
        // Frames that differ in width from the idle frame are shifted. With facing 0, an idle
        // width of 40 and an attack width of 60 give offsetX 20, so the wider frame reaches 20 px
        // further left while its right edge stays at posX + 40. Facing 1 shifts by the negated
        // difference.
        if (this.facing == 0) {
            offsetX = this.frameWidths[this.stateFrames[this.state]]- this.frameWidths[0];
        } else {
            offsetX = -this.frameWidths[this.stateFrames[this.state]]+ this.frameWidths[0];
        }
        // A frame 10 px taller than the idle frame is drawn 10 px higher, which keeps its bottom
        // level with the idle frame.
        int offsetY = this.frameHeights[this.stateFrames[this.state]]- this.frameHeights[0];
        // Type 6's body is hidden while its skill counter is 4 or more, and the skill sprites
        // below are drawn in its place. The source x is frame width times frame index, so frame 2
        // of 60 px frames starts at 120.
        if (this.enemyType != 6 || this.attackTimer < 4) {
            this.game.drawSprite(this.posX - offsetX, this.posY - offsetY,
                    frameW, frameH,
                    frameW * this.frameIndex[this.stateFrames[this.state]], 0,
                    MainScene.enemyImages[this.stateFrames[this.state]], flip);
        }
        if (this.enemyType == 6)
        {
            // Type 6's skill drawing follows attackTimer. Values 1-3 alternate the two frames of
            // animation 6; 4-5 show frames 0 and 1 of animation 2; 6-7 hold frame 1 of animation 2
            // with animation 7 beside it, 15 px lower.
            if (this.attackTimer > 0) {
                if (this.attackTimer < 4) {
                    drawX = 0;
                    if (this.facing == 0) {
                        drawX = this.frameWidths[6] - this.frameWidths[0];
                    } else {
                        drawX = -this.frameWidths[6] + this.frameWidths[0];
                    }
                    this.game.drawSprite(this.posX - drawX, this.posY - offsetY,
                            this.frameWidths[6],
                            this.frameHeights[6],
                            this.frameWidths[6]
                                    * (this.attackTimer % 2), 0,
                            MainScene.enemyImages[6], flip);
                } else if (this.attackTimer < 6) {
                    drawX = 0;
                    if (this.facing == 0) {
                        drawX = this.frameWidths[2] - this.frameWidths[0];
                    } else {
                        drawX = -this.frameWidths[2] + this.frameWidths[0];
                    }
                    this.game.drawSprite(this.posX - drawX, this.posY - offsetY,
                            this.frameWidths[2],
                            this.frameHeights[2],
                            this.frameWidths[2]
                                    * (this.attackTimer - 4), 0,
                            MainScene.enemyImages[2], flip);
                } else if (this.attackTimer < 8) {
                    drawX = 0;
                    if (this.facing == 0) {
                        drawX = this.frameWidths[2] - this.frameWidths[0];
                    } else {
                        drawX = -this.frameWidths[2] + this.frameWidths[0];
                    }
                    this.game.drawSprite(this.posX - drawX, this.posY - offsetY,
                            this.frameWidths[2],
                            this.frameHeights[2],
                            this.frameWidths[2], 0,
                            MainScene.enemyImages[2], flip);
                    if (this.facing == 0) {
                        this.game.drawSprite(this.posX - drawX
                                - this.frameWidths[7], this.posY + 15,
                                this.frameWidths[7],
                                this.frameHeights[7],
                                0, 0, MainScene.enemyImages[7], flip);
                    } else {
                        this.game.drawSprite(this.posX + this.frameWidths[2]
                                + this.frameWidths[7] - drawX,
                                this.posY + 15,
                                this.frameWidths[7],
                                this.frameHeights[7],
                                0, 0, MainScene.enemyImages[7], flip);
                    }
                }
            }
        } else if (this.attacking && this.enemyType == 7)
        {
            // Type 7's projectile rises 12 px per tick for ticks 0-2. After that it moves 12 px
            // per tick sideways (leftward when flipped) and down, starting 51 px above posY. Tick
            // 5 flipped draws at posX - 14, posY - 27.
            if (this.phaseTimer < 3) {
                this.game.drawSprite(this.posX + 10,
                        this.posY - 15 - this.phaseTimer * 12,
                        15, 20, 0, 0, MainScene.enemyImages[5], flip);
            } else {
                this.game.drawSprite(
                        this.posX
                                + 10
                                + (this.phaseTimer - 3) * 12
                                * (flip ? -1 : 1),
                        this.posY - 15 - 36
                                + (this.phaseTimer - 3) * 12,
                        15, 20, 15, 0, MainScene.enemyImages[5], flip);
            }
        } else if (this.attacking && this.enemyType == 8)
        {
            // Three 12x7 wave pieces stacked 10 px apart, each set 5 px further back, move 12 px
            // per phase tick, matching the wave hit test in update.
            if (this.facing == 0) {
                this.game.drawSprite(this.posX + 5 - this.phaseTimer * 12,
                        this.posY + 5, 12, 7, 0, 0, MainScene.enemyImages[5], flip);
                this.game.drawSprite(this.posX + 10 - this.phaseTimer * 12,
                        this.posY + 15, 12, 7, 0, 0, MainScene.enemyImages[5], flip);
                this.game.drawSprite(this.posX + 15 - this.phaseTimer * 12,
                        this.posY + 25, 12, 7, 0, 0, MainScene.enemyImages[5], flip);
            } else if (this.facing == 1) {
                this.game.drawSprite(this.posX + this.frameWidths[0] - 5 + this.phaseTimer
                        * 12, this.posY + 5, 12, 7, 0, 0,
                        MainScene.enemyImages[5], flip);
                this.game.drawSprite(
                        this.posX + this.frameWidths[0] - 10
                                + this.phaseTimer * 12,
                        this.posY + 15, 12, 7, 0, 0, MainScene.enemyImages[5], flip);
                this.game.drawSprite(
                        this.posX + this.frameWidths[0] - 15
                                + this.phaseTimer * 12,
                        this.posY + 25, 12, 7, 0, 0, MainScene.enemyImages[5], flip);
            }
        } else if (this.enemyType != 9) {
            // Type 10's projectile starts at the skill frame's edge and is drawn one moveSpeed
            // step behind the position update tests. Its frame cycles through attackTimer % 8.
            if (this.enemyType == 10)
            {
                drawX = 0;
                if (this.facing == 0) {
                    drawX = this.frameWidths[3] - this.frameWidths[0];
                } else {
                    drawX = -this.frameWidths[3] + this.frameWidths[0];
                }
                if (this.facing == 0) {
                    if (this.attackTimer > 0) {
                        this.game.drawSprite(this.posX - drawX
                                - (this.attackTimer - 1) * this.moveSpeed,
                                this.posY + 15, this.frameWidths[6],
                                this.frameHeights[6],
                                this.frameWidths[6]
                                        * (this.attackTimer % 8), 0,
                                MainScene.enemyImages[6], flip);
                    }
                } else if (this.attackTimer > 0) {
                    this.game.drawSprite(this.posX + this.frameWidths[3]
                            + (this.attackTimer - 1) * this.moveSpeed,
                            this.posY + 15, this.frameWidths[6],
                            this.frameHeights[6],
                            this.frameWidths[6]
                                    * (this.attackTimer % 8), 0,
                            MainScene.enemyImages[6], flip);
                }
            } else if (this.enemyType == 12)
            {
                // In state 4 the falling projectile uses 30 px cells of animation 8. Cell 2 is
                // shown while it rises during ticks 0-2, then cell 7 moves sideways and down like
                // type 7's projectile; tick 5 unflipped draws at posX + 34, posY - 27.
                if (this.state == 4) {
                    if (this.attackTimer < 3) {
                        this.game.drawSprite(this.posX + 10, this.posY - 15 - this.attackTimer
                                * 12, 30, 30, 30 * 2, 0,
                                MainScene.enemyImages[8], flip);
                    } else {
                        this.game.drawSprite(
                                this.posX + 10
                                        + (this.attackTimer - 3) * 12
                                        * (flip ? -1 : 1),
                                this.posY - 15 - 36 + (this.attackTimer - 3) * 12,
                                30, 30, 30 * 7, 0, MainScene.enemyImages[8],
                                flip);
                    }
                } else {
                    // Otherwise the ground projectile is drawn: frame 0 of animation 8, plus a
                    // frame of animation 7 chosen by attackTimer % 3 and drawn 3 px lower. It
                    // moves moveSpeed px per tick from the skill frame's edge.
                    drawX = 0;
                    if (this.facing == 0) {
                        drawX = this.frameWidths[3] - this.frameWidths[0];
                    } else {
                        drawX = -this.frameWidths[3] + this.frameWidths[0];
                    }
                    if (this.facing == 0) {
                        if (this.attackTimer > 0) {
                            this.game.drawSprite(this.posX - drawX
                                    - (this.attackTimer - 1) * this.moveSpeed,
                                    this.posY + 15,
                                    this.frameWidths[8],
                                    this.frameHeights[8],
                                    0, 0, MainScene.enemyImages[8],
                                    flip);
                            this.game.drawSprite(this.posX - drawX
                                    - (this.attackTimer - 1) * this.moveSpeed,
                                    this.posY + 18,
                                    this.frameWidths[7],
                                    this.frameHeights[7],
                                    this.frameWidths[7]
                                            * (this.attackTimer % 3),
                                    0, MainScene.enemyImages[7], flip);
                        }
                    } else if (this.attackTimer > 0) {
                        this.game.drawSprite(this.posX + this.frameWidths[3]
                                + (this.attackTimer - 1) * this.moveSpeed,
                                this.posY + 15, this.frameWidths[8],
                                this.frameHeights[8],
                                0, 0, MainScene.enemyImages[8], flip);
                        this.game.drawSprite(this.posX + this.frameWidths[3]
                                + (this.attackTimer - 1) * this.moveSpeed,
                                this.posY + 18, this.frameWidths[7],
                                this.frameHeights[7],
                                this.frameWidths[7]
                                        * (this.attackTimer < 0
                                                ? 0
                                                : this.attackTimer % 3),
                                0, MainScene.enemyImages[7], flip);
                    }
                }
            }
        }
        // Drawn after the sprite so it appears on top. The number is centred over the idle frame,
        // while the text is placed at the player's position.
        if (this.showDamage) {
            if (this.damageShown > 0) {
                this.game.drawNumberText(
                        this.posX + this.frameWidths[0] / 2 - 6,
                        this.posY - 5 - this.flashTimer * 2,
                        this.damageShown, this.maxHealth,
                        MainScene.numberImage, false);
            } else {
                // Zero or negative damage, which includes every missed roll, draws the fixed red
                // text instead of a number.
                this.game.graphics.setColor(255, 0, 0);
                this.game.graphics.drawString("失误", Player.x + 15,
                        Player.y - 5 - this.flashTimer * 2, Graphics.LEFT | Graphics.TOP);
            }
        }
    }
    
    /**
     * Public render call for the enemy. Only draws if active.
     */
    public final void render() {
        if (this.active) {
            this.drawEnemy();
        }
    }
    
    /**
     * Patrol movement: walk toward the facing side and turn around at the
     * screen edges (x < 15 or x+width > screenWidth-15).
     */
    private void patrol(int step) {
        // The step is applied before the edge test, so the enemy can end a tick past the margin.
        // For example, posX 20 with step 8 goes to 12 and then turns to facing 1.
        if (this.facing == 0) {
            this.posX -= step;
            if (this.posX < 15) {
                this.facing = 1;
            }
        } else {
            this.posX += step;
            if (this.posX + this.frameWidths[0] > GameScreen.screenWidth - 15) {
                this.facing = 0;
            }
        }
    }
    
    /**
     * Chase the player: if within hit range, go back to Idle;
     * otherwise keep moving.
     */
    private void chase() {
        // Reaching the player stops the move and returns to idle with the idle block's wait, from
        // which chooseAction can start an attack.
        if (this.canHitPlayer()) {
            this.state = 0;
            this.setState(0);
        } else {
            this.patrol(this.moveSpeed);
        }
    }
    
    /**
     * Wander state: keep moving until the timer runs out.
     * <p>
     * Timer is decremented each tick. When <0, state becomes Idle (0).
     */
    private void wander() {
        // Here idleTimer is the move time that setState(1) took from attackData[20]; a value of 10
        // gives 10 moving ticks, then idle on the eleventh.
        this.idleTimer--;
        if (this.idleTimer < 0) {
            this.state = 0;
            this.setState(0);
        } else {
            this.patrol(this.moveSpeed);
        }
    }
    
    /**
     * Movement step: chase when chasing, otherwise wander.
     */
    private void move() {
        if (this.chasing) {
            this.chase();
        } else {
            this.wander();
        }
    }
    
    /**
     * Set a new state flag and initialize the associated timer.
     * Valid new states:
     *   0=Idle, 1=Moving, 2=Attack, 3=Skill, 4=Second phase, 5=Hurt
     * Each state gets its timer from the AI data table.
     */
    private void setState(int newState) {
        // A fresh array clears the previous flag, so stateFlags records the last state passed here
        // rather than the current state. chooseAction reads it to pick its probability block.
        this.stateFlags = new boolean[6];
        this.stateFlags[newState] = true;
        // Each wait is the first value of that state's AI block ([0], [5], [10], [15]); moving
        // instead uses [20], and states 3 and 4 share [10].
        if (newState == 0) {
            this.idleTimer = this.attackData[0];
        } else if (newState == 1) {
            this.idleTimer = this.attackData[20];
        } else if (newState == 2) {
            this.idleTimer = this.attackData[5];
        } else if (newState == 3) {
            this.idleTimer = this.attackData[10];
        } else if (newState == 4) {
            this.idleTimer = this.attackData[10];
        } else if (newState == 5) {
            this.idleTimer = this.attackData[15];
        }
    }
    
    /**
     * Set chasing mode and adjust the facing direction: when chasing the
     * enemy turns toward the player, otherwise away from the player.
     */
    private void setChasing(boolean chase) {
        this.chasing = chase;
        // The centres are compared. With the player's centre at or left of the enemy's, chasing
        // gives facing 0 and fleeing gives facing 1; for example, a player centre of 80, an enemy
        // centre of 120 and chasing give facing 0.
        if (Player.x + Player.frameWidths[0] / 2 <= this.posX + this.frameWidths[0] / 2) {
            if (this.facing != 0 || !chase) {
                if (chase) {
                    this.facing = 0;
                } else {
                    this.facing = 1;
                }
            }
        } else if (this.facing != 1 || !chase) {
            if (chase) {
                this.facing = 1;
            } else {
                this.facing = 0;
            }
        }
    }
    
    /**
     * AI decision making once the current state timer runs out.
     *
     * <p>The last set state selects a block of 5 values in the AI data
     * (offset 0, 5, 10 or 15). Value [+1] is the chance to consider the
     * player's position; when the player is out of reach the enemy chases.
     * Otherwise a roll of 0-100 against the cumulative chances
     * [+2] attack, [+3] move away, [+4] skill picks the action;
     * else the enemy stays Idle.
     *
     * <p>Type 12 picks state 3 or 4 at random for its skill.
     */
    private void chooseAction() {
        // Flag 1 has no block of its own, so after a move the choice reads block 0, the same as
        // idle.
        int attackIndex = 0;
        if (this.stateFlags[0]) {
            attackIndex = 0;
        } else if (this.stateFlags[2]) {
            attackIndex = 5;
        } else if (this.stateFlags[3] || this.stateFlags[4]) {
            attackIndex = 10;
        } else if (this.stateFlags[5]) {
            attackIndex = 15;
        }
        // Counts down the wait set by setState, and nothing is chosen until it drops below 0; a
        // wait of 3 decides on the fourth idle tick.
        this.idleTimer--;
        if (this.idleTimer < 0) {
            // Example block with [+1]=50, [+2]=30, [+3]=20, [+4]=10: half the time reach is
            // checked first, and a player out of reach is chased. Otherwise rolls below 30 attack,
            // 30-49 move away, 50-59 use the skill, and the rest idle again.
            if (this.game.randomRange(0, 100) < this.attackData[attackIndex + 1]) {
                if (this.canHitPlayer()) {
                    int rand = this.game.randomRange(0, 100);
                    if (rand < this.attackData[attackIndex + 2]) {
                        // Attack and skill set the state without calling setState, so stateFlags
                        // and idleTimer keep their old values until that action ends and calls
                        // setState itself.
                        this.state = 2;
                    } else if (rand < this.attackData[attackIndex + 3]
                            + this.attackData[attackIndex + 2]) {
                        this.state = 1;
                        this.setChasing(false);
                        this.setState(1);
                    } else if (rand < this.attackData[attackIndex + 4]
                            + this.attackData[attackIndex + 3]
                            + this.attackData[attackIndex + 2]) {
                        if (this.attackData[attackIndex + 4] > 0) {
                            if (this.enemyType == 12) {
                                this.state = this.game.randomRange(3, 4);
                            } else {
                                this.state = 3;
                            }
                            // Setting attackTimer to -1 makes the skill counters of types 3, 6, 10
                            // and 12 start from the beginning.
                            this.attackTimer = -1;
                        } else {
                            this.state = 0;
                            this.setState(0);
                        }
                    } else {
                        this.state = 0;
                        this.setState(0);
                    }
                } else {
                    this.state = 1;
                    this.setChasing(true);
                    this.setState(1);
                }
            } else {
                int rand = this.game.randomRange(0, 100);
                if (rand < this.attackData[attackIndex + 2]) {
                    this.state = 2;
                } else if (rand < this.attackData[attackIndex + 3]
                        + this.attackData[attackIndex + 2]) {
                    this.state = 1;
                    this.setChasing(false);
                    this.setState(1);
                } else if (rand < this.attackData[attackIndex + 4]
                        + this.attackData[attackIndex + 3]
                        + this.attackData[attackIndex + 2]) {
                    if (this.attackData[attackIndex + 4] > 0) {
                        this.attackTimer = -1;
                        if (this.enemyType == 12) {
                            this.state = this.game.randomRange(3, 4);
                        } else {
                            this.state = 3;
                        }
                    } else {
                        this.state = 0;
                        this.setState(0);
                    }
                } else {
                    this.state = 0;
                    this.setState(0);
                }
            }
        }
    }
    
    /**
     * Check if the player is within this enemy's attack reach.
     *
     * <p>Uses the player's direction and this enemy's facing together with
     * the range values attackData[22] and [23], then tests the enemy's
     * attack zone against the player's box.
     *
     * <p>Returns false when the enemy is inactive or dying.
     */
    private boolean canHitPlayer() {
        boolean hit = false;
        if (!this.active) {
            return false;
        }
        if (this.state == 6) {
            return false;
        }
        // The player's box is 32 px wide, ends at Player.x + frameWidths[9] and is frameHeights[9]
        // tall. The enemy's zone is attackData[22] + attackData[23] wide at posY and is placed by
        // facing and by the player's direction, after a coarse x test.
        if (Player.direction == 0) {
            if (this.facing == 0) {
                if (this.posX + this.attackData[22] > Player.x + Player.frameWidths[9]) {
                    if (Collision.intersects(this.posX - this.attackData[23] - 5, this.posY,
                            this.attackData[22] + this.attackData[23],
                            this.frameHeights[this.state],
                            Player.x + Player.frameWidths[9] - 32, Player.y,
                            32, Player.frameHeights[9])) {
                        hit = true;
                    }
                }
            } else if (this.posX + this.frameWidths[this.state]
                    + this.attackData[23] + 5 < Player.x + Player.frameWidths[9] - 32) {
                if (Collision.intersects(this.posX + this.frameWidths[this.state]
                        + this.attackData[23] + 5, this.posY,
                        this.attackData[22] + this.attackData[23],
                        this.frameHeights[this.state],
                        Player.x + Player.frameWidths[9] - 32, Player.y,
                        32, Player.frameHeights[9])) {
                    hit = true;
                }
            }
        } else if (this.facing == 0) {
            if (this.posX + this.attackData[22] > Player.x + Player.frameWidths[9]
                    - 32) {
                if (Collision.intersects(this.posX + this.attackData[22] + 5, this.posY,
                        this.attackData[22] + this.attackData[23],
                        this.frameHeights[this.state],
                        Player.x + Player.frameWidths[9] - 32, Player.y,
                        32, Player.frameHeights[9])) {
                    hit = true;
                }
            }
        } else if (this.posX + this.frameWidths[this.state]
                - this.attackData[23] - 5 < Player.x + Player.frameWidths[9]
                - 32) {
            if (Collision.intersects(this.posX + this.frameWidths[this.state]
                    - this.attackData[22] - 5, this.posY,
                    this.attackData[22] + this.attackData[23],
                    this.frameHeights[this.state],
                    Player.x + Player.frameWidths[9] - 32, Player.y,
                    32, Player.frameHeights[9])) {
                hit = true;
            }
        }
        return hit;
    }
    
    /**
     * Execute the enemy's attack against the player.
     * <p>
     * Pre-checks (fail = return without damage):
     *   - Enemy is active and not dying
     *   - Player is not invincible (invincibleTimer <= 0)
     *   - Player action is 0, 2, 9 or 10
     *   - Random roll against attackChance - the hero's evasion - skill bonus
     *     (5% when that value is negative)
     *
     * <p>The player is hurt when the attack range, built from
     * attackData[22] and [23], overlaps the player.
     */
    private void fire() {
        int rand = 0;
        if (!this.active) {
            return;
        }
        if (this.state == 6) {
            return;
        }
        if (Player.invincibleTimer > 0) {
            return;
        }
        // Any other player action, such as the 1 set by hurtPlayer, skips the attack entirely.
        if (Player.action == 0 || Player.action == 2 ||
                Player.action == 9 ||
                Player.action == 10) {
            // Example: 70 - evasion 20 - bonus 5 = 45, so rolls above 45 miss. A negative value
            // still lets a roll of 5 or less land.
            rand = this.attackChance - GameScreen.evasion -
                    GameScreen.getBonus(3);
            if (rand >= 0) {
                if (this.game.randomRange(0, 100) > rand) {
                    return;
                }
            } else if (this.game.randomRange(0, 100) > 5) {
                return;
            }
            // Example with posX 100, attackData[22] 30 and [23] 10: facing 0 tests a 40 px span
            // starting at x 70, and facing 1 tests a 40 px span starting 10 px left of the frame's
            // right edge.
            if (this.facing == 0) {
                if (Collision.overlaps(this.posX - this.attackData[22],
                        this.attackData[22] + this.attackData[23],
                        Player.x, Player.frameWidths[9])) {
                    this.hurtPlayer();
                }
            } else if (this.facing == 1) {
                if (Collision.overlaps(this.posX + this.frameWidths[this.state]
                        - this.attackData[23],
                        this.attackData[22] + this.attackData[23],
                        Player.x, Player.frameWidths[9])) {
                    this.hurtPlayer();
                }
            }
        }
    }
    
    /**
     * Apply damage from the enemy to the player.
     * Subtracts (damage - defense - equipped armor value) from player HP,
     * reduced to 2/3 while buff 5 is active, and puts the player into
     * the hurt action.
     */
    private void hurtPlayer() {
        MainScene.busy = true;
        // Example: 30 - defense 5 - armour defense 7 = 18, or 12 with buff 5. equippedIndexes[1] below 0
        // means no armour. HP loses at least 0, but damageTaken stores the value before that
        // clamp.
        int effectiveDamage = this.damage - GameScreen.defensePower - (
                GameScreen.equippedIndexes[1] >= 0 ? GameData.armorDefense[GameScreen.equippedIndexes[1]]
                        : 0);
        if (Player.buffs[5]) {
            effectiveDamage = effectiveDamage * 2 / 3;
        }
        GameScreen.damageTaken = effectiveDamage;
        GameScreen.hp -= effectiveDamage > 0 ? effectiveDamage : 0;
        // Action 1 is not among the actions fire accepts, so further fire calls do nothing until
        // the player's action changes.
        Player.action = 1;
    }
    
    /**
     * Check if a player attack hits this enemy.
     *
     * <p>type=0 and type=1 both test the attack box against the enemy's
     * current frame and call takeHit(damage) on overlap.
     */
    public final void checkHit(int px, int py, int w, int h, int damage,
            int type) {
        if (!this.active) {
            return;
        }
        if (this.state == 6) {
            return;
        }
        // Types 0 and 1 both test the box against the current animation's frame at posX, posY; any
        // other type does nothing.
        if (type == 0) {
            if (Collision.intersects(px, py, w, h, this.posX, this.posY,
                    this.frameWidths[this.stateFrames[this.state]],
                    this.frameHeights[this.stateFrames[this.state]])) {
                this.takeHit(damage);
            }
        } else if (type == 1) {
            if (Collision.intersects(px, py, w, h, this.posX, this.posY,
                    this.frameWidths[this.stateFrames[this.state]],
                    this.frameHeights[this.stateFrames[this.state]])) {
                this.takeHit(damage);
            }
        }
    }
    
    /**
     * Apply player attack damage to this enemy.
     *
     * <p>Hit roll: random(0, 100) < hit table[level] + weapon bonus - evasion;
     * the weapon bonus drops by attackData[21] while the enemy moves without
     * chasing. On a hit the damage is base + skill bonus, times 3/2 while
     * buff 2 is active; on a miss it is 0.
     *
     * <p>Damage shown = damage - enemy defense. If > 0 it is subtracted
     * from HP (type 6 only when flag 46 is set); HP <= 0 -> dying,
     * else hurt.
     */
    public final void takeHit(int baseDamage) {
        // takeHit does not check active or state itself; checkHit does. An equippedIndexes[0]
        // below 0 means no weapon and therefore no bonus.
        int hitBonus = GameScreen.equippedIndexes[0] >= 0 ? GameData.swordHits[GameScreen.equippedIndexes[0]] : 0;
        if (this.state == 1 && !this.chasing) {
            hitBonus -= this.attackData[21];
        }
        // Hit roll example: hitChanceTable[level - 1] of 80, plus weapon 10, minus attackData[21] of
        // 15 (enemy walking away), minus evasion 20 = 55. Rolls under 55 hit.
        boolean playerHit = this.game.randomRange(0, 100) < GameScreen.hitChanceTable[GameScreen.currentLevel - 1] + hitBonus - this.evasion;
        int hitDamage = 0;
        // Example: base 20 plus a skill bonus of 4 with buff 2 active gives 24 * 3 / 2 = 36;
        // against a defense of 10 the shown damage is 26.
        if (playerHit) {
            hitDamage = baseDamage + GameScreen.getBonus(2);
            if (Player.buffs[2]) {
                hitDamage = hitDamage * 3 / 2;
            }
        }
        this.damageShown = hitDamage - this.defense;
        this.showDamage = true;
        if (this.damageShown > 0) {
            // Type 6 loses no HP until GameScreen.unlockedFlags[46] is set. A positive damage value still
            // puts it into the hurt state and shows the number.
            if (GameScreen.unlockedFlags[46] || this.enemyType != 6) {
                this.health -= this.damageShown;
            }
            if (this.health <= 0) {
                this.state = 6;
            } else {
                // A surviving hit switches the enemy to the hurt state from any other state and
                // restarts the four-tick count.
                this.state = 5;
                this.hitCount = 0;
            }
        }
    }
    /**
     * Per-type offset that activate adds to the level index, one entry for each enemy type from 0
     * to 12; type 11 reads 6 levels ahead.
     */
    public int[] attackSteps = new int[] { 0, 1, 2, 4, 4, 3, 5, 4, 5, 4, 4, 6,
            7 };
    /**
     * Maps each state from 0 to 6 to an animation index, as loaded by loadAttackStates.
     */
    public int[] stateFrames;
    public int[] attackData;
    public int[] dropTable;
    /**
     * Six flags, only one of which setState sets at a time.
     */
    public boolean[] stateFlags;
    /**
     * Shared countdown: chooseAction uses it as the decision wait and wander uses it as the move
     * time.
     */
    public int idleTimer;
    /**
     * Set by setChasing. move chases when it is true and wanders when it is false, and takeHit's
     * penalty applies only while the enemy moves without chasing.
     */
    public boolean chasing;
}
