/*
 * Packs the saved game's numbers and flags, read from static fields of GameScreen, Player, Enemy
 * and GameData, into one byte array, and restore writes them back into the same fields. The layout
 * has three parts: one length-prefixed array of seventeen stats, then fifteen length-prefixed int
 * arrays, then seven length-prefixed flag arrays. snapshot and restore must walk these in the same
 * order. write and read keep the bytes as record 1 of a named RecordStore.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStore;

/**
 * The saved game: one record in a record store.
 */
public final class SaveStore {

	public static byte[] snapshot() {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		try {
			// The seventeen stats go out as one array, so restore gets them with a single readInts
			// and picks s[0] to s[16] by position. This block takes 4 + 17 * 4 = 72 bytes, and a
			// new stat has to be appended at the same index on both sides.
			writeInts(out, new int[]{GameScreen.currentLevel, GameScreen.exp, GameScreen.gold, GameScreen.hp, GameScreen.mp,
					GameScreen.atk, GameScreen.def, GameScreen.spd, GameScreen.dodge, GameScreen.attackPower, GameScreen.defensePower,
					GameScreen.hitChance, GameScreen.evasion, GameScreen.mode, GameScreen.subMode, Player.kills, Enemy.killCount});
			// Each list is its own length plus values. For example, weaponIds {0, 1} becomes the
			// ints 2, 0, 1, and a null list becomes the single int -1.
			writeInts(out, GameScreen.weaponIds);
			writeInts(out, GameScreen.weaponCounts);
			writeInts(out, GameScreen.armorIds);
			writeInts(out, GameScreen.armorCounts);
			writeInts(out, GameScreen.skillIds);
			writeInts(out, GameScreen.skillLevels);
			writeInts(out, GameScreen.skillSlots);
			writeInts(out, GameScreen.accessoryIds);
			writeInts(out, GameScreen.accessoryCounts);
			writeInts(out, GameScreen.equippedIndexes);
			writeInts(out, GameScreen.partyOrder);
			writeInts(out, GameScreen.partyIds);
			writeInts(out, GameScreen.partyStates);
			writeInts(out, GameData.quests);
			writeInts(out, GameData.bookUseCounts);
			// writeFlags reads flags.length, so each of these seven arrays must be non-null when a
			// save is taken. Each flag costs one byte.
			writeFlags(out, GameScreen.unlockedFlags);
			writeFlags(out, Player.itemFlags);
			writeFlags(out, Player.eventFlags);
			writeFlags(out, Player.stageOneFlags);
			writeFlags(out, Player.stageTwoFlags);
			writeFlags(out, Player.stageTwoBossFlags);
			writeFlags(out, Player.stageThreeFlags);
		} catch (IOException e) {
		}
		return bytes.toByteArray();
	}

	/**
	 * Puts back the state that snapshot packed.
	 */
	public static void restore(byte[] data) throws IOException {
		// Fields are assigned as they are read. A record that ends early makes DataInputStream
		// throw EOFException to the caller, and the fields already read stay changed.
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
		// s has as many entries as its stored prefix says, and the picks below need at least 17.
		int[] s = readInts(in);
		GameScreen.currentLevel = s[0];
		GameScreen.exp = s[1];
		GameScreen.gold = s[2];
		GameScreen.hp = s[3];
		GameScreen.mp = s[4];
		GameScreen.atk = s[5];
		GameScreen.def = s[6];
		GameScreen.spd = s[7];
		GameScreen.dodge = s[8];
		GameScreen.attackPower = s[9];
		GameScreen.defensePower = s[10];
		GameScreen.hitChance = s[11];
		GameScreen.evasion = s[12];
		GameScreen.mode = s[13];
		GameScreen.subMode = s[14];
		Player.kills = s[15];
		Enemy.killCount = s[16];
		// A list saved as null comes back null, through readInts's negative length.
		GameScreen.weaponIds = readInts(in);
		GameScreen.weaponCounts = readInts(in);
		GameScreen.armorIds = readInts(in);
		GameScreen.armorCounts = readInts(in);
		GameScreen.skillIds = readInts(in);
		GameScreen.skillLevels = readInts(in);
		GameScreen.skillSlots = readInts(in);
		GameScreen.accessoryIds = readInts(in);
		GameScreen.accessoryCounts = readInts(in);
		GameScreen.equippedIndexes = readInts(in);
		GameScreen.partyOrder = readInts(in);
		GameScreen.partyIds = readInts(in);
		GameScreen.partyStates = readInts(in);
		GameData.quests = readInts(in);
		GameData.bookUseCounts = readInts(in);
		GameScreen.unlockedFlags = readFlags(in);
		Player.itemFlags = readFlags(in);
		Player.eventFlags = readFlags(in);
		Player.stageOneFlags = readFlags(in);
		Player.stageTwoFlags = readFlags(in);
		Player.stageTwoBossFlags = readFlags(in);
		Player.stageThreeFlags = readFlags(in);
	}

	/**
	 * openRecordStore with true creates the store when it is absent. Any exception ends the method
	 * without telling the caller.
	 */
	public static void write(String name, byte[] data) {
		try {
			RecordStore store = RecordStore.openRecordStore(name, true);
			// In a new store the first addRecord gets id 1, the id that later saves overwrite and
			// read fetches.
			if (store.getNumRecords() == 0) {
				store.addRecord(data, 0, data.length);
			} else {
				store.setRecord(1, data, 0, data.length);
			}
			store.closeRecordStore();
		} catch (Exception e) {
		}
	}

	/**
	 * The saved bytes, or null when nothing was saved.
	 */
	public static byte[] read(String name) {
		try {
			// With false, a store that was never created throws, and the catch returns null. An
			// empty store also gives null, so both cases look the same to the caller.
			RecordStore store = RecordStore.openRecordStore(name, false);
			byte[] data = store.getNumRecords() > 0 ? store.getRecord(1) : null;
			store.closeRecordStore();
			return data;
		} catch (Exception e) {
			return null;
		}
	}

	// A null array is written as length -1.
	private static void writeInts(DataOutputStream out, int[] values) throws IOException {
		// A null array writes only this -1 and no values, because the loop also tests values for
		// null.
		out.writeInt(values == null ? -1 : values.length);
		for (int i = 0; values != null && i < values.length; i++) {
			out.writeInt(values[i]);
		}
	}

	private static int[] readInts(DataInputStream in) throws IOException {
		int length = in.readInt();
		// Only the -1 from writeInts is negative here. A stored 0 gives an empty array, which is
		// not the same as null.
		if (length < 0) {
			return null;
		}
		int[] values = new int[length];
		for (int i = 0; i < length; i++) {
			values[i] = in.readInt();
		}
		return values;
	}

	private static void writeFlags(DataOutputStream out, boolean[] flags) throws IOException {
		// Flag arrays have no null marker: the count is followed by one writeBoolean byte per
		// flag.
		out.writeInt(flags.length);
		for (int i = 0; i < flags.length; i++) {
			out.writeBoolean(flags[i]);
		}
	}

	private static boolean[] readFlags(DataInputStream in) throws IOException {
		// The array is sized from the stored count, and readBoolean turns any nonzero byte into
		// true.
		boolean[] flags = new boolean[in.readInt()];
		for (int i = 0; i < flags.length; i++) {
			flags[i] = in.readBoolean();
		}
		return flags;
	}
}
