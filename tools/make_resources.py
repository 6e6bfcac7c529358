#!/usr/bin/env python3
"""Writes the enemy data files, the placeholder pictures and the silent music under
src/main/resources/res. Run from the project root."""
import struct
import zlib

RES = "src/main/resources/res/"

# Per enemy type: strips as (frames, frame width, height), the strip of each state 0..6
# (idle, move, attack, skill, second phase, hurt, death), 24 AI values, 5 drop ids and 5 rates.
# AI blocks of 5 follow the last state set (idle, attack, skill, hurt): cooldown ticks, chance
# to look at the hero, then attack, walk-away and skill chances. [20] is the walking time,
# [21] the hit penalty while walking away, [22] the reach in front and [23] behind.
MELEE = [6, 30, 40, 15, 0, 8, 30, 30, 30, 0, 8, 30, 40, 15, 0, 4, 30, 40, 20, 0, 6, 15, 40, 10]
BODY = [2, 4, 3, 1, 2, 3]
TYPES = [
	# stakes: never attack
	([(n, 20, 40) for n in [1, 1, 1, 1, 2, 3]], [0, 1, 2, 3, 3, 4, 5], [0] * 24, [0, 4, 0, 0, 0], [10, 5, 0, 0, 0]),
	([(n, 40, 50) for n in BODY], [0, 1, 2, 3, 3, 4, 5], MELEE, [0, 4, 17, 30, 40], [20, 10, 5, 5, 2]),
	([(n, 40, 50) for n in BODY], [0, 1, 2, 3, 3, 4, 5], MELEE, [0, 1, 17, 31, 40], [20, 10, 10, 5, 5]),
	# the camp chief dashes with his skill
	([(n, 40, 55) for n in [2, 4, 3, 4, 2, 3]], [0, 1, 2, 3, 3, 4, 5],
	 [6, 30, 35, 10, 20, 8, 30, 25, 20, 10, 8, 30, 35, 15, 10, 4, 30, 35, 15, 20, 6, 15, 40, 10], [1, 5, 18, 32, 41], [30, 20, 10, 10, 5]),
	([(n, 50, 30) for n in BODY], [0, 1, 2, 3, 3, 4, 5], MELEE, [0, 8, 9, 4, 42], [20, 10, 10, 10, 3]),
	([(n, 40, 55) for n in BODY], [0, 1, 2, 3, 3, 4, 5], MELEE, [1, 5, 19, 33, 43], [25, 15, 5, 5, 3]),
	# the rebel leader: strip 6 is his charm, strip 7 the bolt
	([(n, 40, 55) for n in [2, 4, 3, 2, 2, 3]] + [(2, 40, 55), (1, 30, 15)], [0, 1, 2, 3, 3, 4, 5],
	 [6, 30, 30, 10, 25, 8, 30, 25, 20, 15, 8, 30, 30, 15, 10, 4, 30, 30, 15, 25, 6, 15, 60, 10], [2, 6, 20, 34, 44], [30, 20, 10, 10, 5]),
	# archer: strip 5 is the arrow
	([(n, 40, 50) for n in [2, 4, 3, 2, 3]] + [(2, 15, 20)], [0, 1, 2, 2, 2, 3, 4],
	 [6, 30, 40, 15, 0, 8, 30, 30, 30, 0, 8, 30, 40, 15, 0, 4, 30, 40, 20, 0, 6, 15, 120, 10], [1, 5, 21, 35, 40], [25, 15, 5, 5, 3]),
	# tree demon: strip 5 is the wave
	([(n, 50, 60) for n in [2, 4, 3, 2, 3]] + [(1, 12, 7)], [0, 1, 2, 2, 2, 3, 4],
	 [6, 30, 40, 15, 0, 8, 30, 30, 30, 0, 8, 30, 40, 15, 0, 4, 30, 40, 20, 0, 6, 15, 60, 10], [2, 6, 22, 36, 41], [30, 20, 5, 5, 3]),
	# bat: strip 1 is the dive
	([(n, 30, 20) for n in [2, 4, 1, 1, 2, 3]], [0, 0, 1, 3, 3, 4, 5],
	 [6, 30, 45, 15, 0, 8, 30, 30, 30, 0, 8, 30, 40, 15, 0, 4, 30, 40, 20, 0, 6, 15, 40, 10], [2, 6, 11, 10, 42], [30, 20, 10, 10, 3]),
	# caster: strip 6 is his shot
	([(n, 40, 55) for n in [2, 4, 3, 3, 2, 3]] + [(8, 20, 15)], [0, 1, 2, 3, 3, 4, 5],
	 [6, 30, 20, 10, 30, 8, 30, 20, 20, 20, 8, 30, 20, 15, 20, 4, 30, 20, 15, 30, 6, 15, 150, 10], [3, 7, 24, 38, 45], [30, 20, 10, 10, 5]),
	([(n, 40, 55) for n in BODY], [0, 1, 2, 3, 3, 4, 5], MELEE, [2, 6, 23, 37, 43], [30, 20, 5, 5, 3]),
	# the last general: strips 7 and 8 are his sparks and fireballs
	([(n, 40, 60) for n in [2, 4, 3, 3, 3, 2, 3]] + [(3, 20, 20), (8, 30, 30)], [0, 1, 2, 3, 4, 5, 6],
	 [6, 30, 25, 10, 30, 8, 30, 20, 20, 20, 8, 30, 25, 15, 20, 4, 30, 25, 15, 30, 6, 15, 150, 10], [3, 7, 25, 39, 44], [30, 20, 10, 10, 5]),
]
COLOURS = [0x8B5A2B, 0x4060A0, 0x805030, 0xA02020, 0x707070, 0x6A3D9A, 0xC8A000,
	0x2E8B57, 0x3B5E2B, 0x303040, 0x5050C0, 0x909090, 0xB03060]

# Menu, HUD and world pictures: name, width, height, colour.
PICTURES = [
	("frame0", 120, 320, 0x3A2A1A), ("frame1", 240, 40, 0x5A4A3A), ("frame2", 30, 60, 0x7A6A5A),
	("frame3", 34, 34, 0xFFFFFF), ("face", 90, 30, 0xF0C090), ("party", 180, 30, 0x40A0E0),
	("items", 120, 120, 0x60C060), ("button", 60, 21, 0x2080C0), ("portrait", 51, 47, 0xF0C090),
	("corner", 16, 16, 0xF7D77F), ("arrow", 15, 10, 0xFFFF00), ("digits", 110, 10, 0xFFFFFF),
	("hud", 150, 45, 0x302020), ("mpbar", 60, 6, 0x3060FF), ("bottombar", 240, 16, 0x302020),
	("tabs", 24, 144, 0xE0E0E0), ("shoptabs", 43, 30, 0xF7D77F), ("cursor", 15, 10, 0x000000),
	("hero", 200, 60, 0x2040C0), ("npc", 30, 50, 0xC08040), ("shop", 40, 40, 0x80C0C0),
	("enemyicons", 100, 60, 0xC04040),
]


def ints(path, values):
	with open(RES + "data/" + path, "wb") as f:
		f.write(struct.pack(">%di" % len(values), *values))


def png(name, width, height, colour):
	row = b"\0" + bytes([colour >> 16, colour >> 8 & 255, colour & 255]) * width
	def chunk(kind, data):
		return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
	with open(RES + "img/" + name + ".png", "wb") as f:
		f.write(b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", width, height, 8, 2, 0, 0, 0))
			+ chunk(b"IDAT", zlib.compress(row * height)) + chunk(b"IEND", b""))


offsets, counts, frames = [], [], []
for t, (strips, states, ai, drops, rates) in enumerate(TYPES):
	offsets.append(len(frames))
	counts.append(len(strips))
	frames += [n for n, w, h in strips]
	for k, (n, w, h) in enumerate(strips):
		png("enemy%d_%d" % (t, k), n * w, h, COLOURS[t])
ints("enemy_name_index.data", offsets + counts)
ints("enemey_attack_fre.data", frames)
ints("enemey_attack_state.data", sum([s for _, s, _, _, _ in TYPES], []))
ints("enemey_attack.data", sum([a for _, _, a, _, _ in TYPES], []))
ints("enemey_dory_state.data", sum([d + r for _, _, _, d, r in TYPES], []))
for p in PICTURES:
	png(*p)
# A silent MIDI tune of four beats that the music player loops.
with open(RES + "music/bg.mid", "wb") as f:
	track = bytes([0, 0x90, 60, 0, 0x83, 0, 0x80, 60, 0, 0, 0xFF, 0x2F, 0])
	f.write(b"MThd" + struct.pack(">IHHH", 6, 0, 1, 96) + b"MTrk" + struct.pack(">I", len(track)) + track)
