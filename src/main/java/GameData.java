/**
 * Holds static tables of item, weapon, armor and accessory numbers, groups of display strings, and
 * lookup methods that map an index to one of those string groups or to null. The one instance
 * method, useItem, works on the GameScreen given to the constructor. It reads an item id from a
 * player slot, then either counts a book use (ids above 11) or adds that id's gains from hpGains,
 * mpGains, attackGains and defenseGains, each capped by the player's per-level tables. It then
 * spends one use of the slot and drops the slot once its count reaches zero. quests and
 * bookUseCounts are mutable static state shared by every caller, and resetCounters clears them.
 */
public final class GameData {
      /**
       * Set only by the constructor, and useItem reads and writes its fields directly, so a null
       * here makes useItem throw NullPointerException.
       */
      public GameScreen player;
      /**
       * Static and one element long, so it is shared by every GameData instance; resetCounters
       * replaces the array rather than clearing it in place.
       */
      public static int[] quests = new int[1];
      /**
       * Each of these String[] groups is a set of display lines returned whole by one of the
       * lookup methods below; trailing spaces inside some entries are part of the data and are
       * kept as written.
       */
      public static final String[] tutorialTextsA = new String[]{"\u88c5\u5907\u4e0a\u521a\u62ff\u7684\u6b66\u5668", "\u5c06\u4e1c\u9762\u7684\u6728\u6869\u780d\u5012", "4\u4e2a\u540e\u56de\u89c1\u7763\u5c09   "};
      public static final String[] tutorialTextsB = new String[]{"\u8425\u5916\u9644\u8fd1\u6709\u4f19\u5f3a\u76d7\uff0c", "\u627e\u5230\u4ed6\u4eec\uff0c\u4ece\u4ed6\u4eec\u8eab", "\u4e0a\u83b7\u53d6\u7ebf\u7d22        "};
      public static final String[] reportTextsA = new String[]{"\u4ece\u5f3a\u76d7\u8eab\u4e0a\u641c\u5230\u5f20", "\u5730\u56fe\uff0c\u706b\u901f\u5411\u7763\u5c09", "\u6c47\u62a5"};
      public static final String[] reportTextsB = new String[]{"\u6df1\u5165\u8425\u5916\u4e1c\u5357\u65b9\u5411", "\u7684\u5f3a\u76d7\u7a9d\uff0c\u6d88\u706d\u5176", "\u9996\u8111"};
      /**
       * Four entries, the same count as the cases 0 to 3 handled by getCampQuestLines.
       */
      public static final String[] campQuestTitles = new String[]{"\u8425\u5730\u7684\u8bd5\u7ec3", "\u5f3a\u76d7\u7684\u641c\u7d22", "\u56de\u7980\u7ebf\u7d22", "\u532a\u4e71\u7684\u5e73\u606f"};
      /**
       * Nine entries, the same count as the cases 0 to 8 handled by getTownQuestLines.
       */
      public static final String[] townQuestTitles = new String[]{"\u9152\u8089\u670b\u53cb", "\u52c7\u6c14\u7684\u8d4c\u535a", "\u8857\u5934\u7684\u5bfb\u8bbf", "\u8c03\u67e5\u9ec4\u5dfe\u519b", "\u7ebf\u7d22\u7684\u641c\u96c6", "\u9ad8\u4eba\u7684\u5bfb\u8bbf", "\u4eba\u8d28\u7684\u89e3\u6551", "\u5e73\u4e71\u9ec4\u5dfe\u519b", "\u6295\u5954\u66f9\u64cd"};
      public static final String[] dogMeatTexts = new String[]{"\u4e3a\u4e1c\u5c4b\u7684\u674e\u653e\u6253\u4e9b", "\u72d7\u8089\u4e0b\u9152        "};
      public static final String[] gamblingTexts = new String[]{"\u548c\u897f\u5c4b\u7684\u5f20\u626c\u6253\u8d4c", "\u89c1\u5230\u9ec4\u5dfe\u519b\u9996\u9886\u5c31", "\u7b97\u80dc\u5229"};
      public static final String[] streetTexts = new String[]{"\u521a\u5230\u65b0\u7684\u5730\u65b9\uff0c\u4e0a", "\u8857\u548c\u5de6\u90bb\u53f3\u820d\u6253\u4e2a", "\u62db\u547c"};
      public static final String[] searchTexts = new String[]{"\u5728\u9ec4\u5dfe\u519b\u8eab\u4e0a\u67e5\u627e", "\u5230\u7ebf\u7d22\u540e\u56de\u6765\u548c\u53bf", "\u4ee4\u518d\u914c\u5546\u8bae"};
      public static final String[] clueTexts = new String[]{"\u987a\u7740\u5f97\u5230\u7684\u4fe1\u4ef6", "\u7684\u7ebf\u7d22\u9010\u6e10\u5bfb\u8bbf", "\u51fa\u9ec4\u5dfe\u519b\u7684\u6240\u5728"};
      public static final String[] highlandTexts = new String[]{"\u627e\u5230\u57ce\u5916\u897f\u5357\u9ad8\u5730", "\u68ee\u6797\u4e2d\u9690\u85cf\u7684\u9ad8\u4eba", "\u624d\u80fd\u6253\u8d25\u9ec4\u9996"};
      public static final String[] caveTexts = new String[]{"\u5728\u9ec4\u5dfe\u519b\u7684\u5de2\u7a74\u4e2d", "\u56f0\u7740\u5b5f\u4e94\u7ef4\u7684\u54e5\u54e5", "\u6740\u6b7b\u9996\u9886\u624d\u80fd\u6551\u4ed6"};
      public static final String[] eastCaveTexts = new String[]{"\u5728\u57ce\u5916\u7684\u4e1c\u5357\u9ec4\u5dfe", "\u519b\u7684\u5de2\u7a74\u4e2d\u627e\u5230\u9ec4", "\u5dfe\u519b\u9996\u9886\u5e76\u6d88\u706d\u4ed6"};
      public static final String[] forestHideTexts = new String[]{"\u4e0e\u57ce\u5916\u897f\u5357\u9ad8\u5730\u68ee", "\u6797\u6df1\u5904\u7684\u90ed\u5609\u540c\u6295", "\u66f9\u64cd"};
      /**
       * Nine entries, the same count as the cases 0 to 8 handled by getChancellorQuestLines.
       */
      public static final String[] chancellorQuestTitles = new String[]{"\u5343\u5e74\u6811\u6839", "\u8759\u8760\u773c\u5165\u836f", "\u72fc\u5fc3\u796d\u5929", "\u5bfb\u627e\u90ed\u5609", "\u642d\u6551\u90ed\u5609", "\u706b\u901f\u7980\u519b\u60c5", "\u79bb\u95f4\u8ba1\u9001\u4fe1", "\u64d2\u8d3c\u5148\u64d2\u738b", "\u5927\u529f\u544a\u6210"};
      /**
       * Every group in this run, from rootCureTexts to rewriteTexts, has exactly three elements
       * and some third elements are empty, so every non-null result of getChancellorQuestLines has
       * length 3.
       */
      public static final String[] rootCureTexts = new String[]{"\u627e\u5bfb\u8759\u8760\u773c\u7ed9\u5415\u8302", "\u505a\u51fa\u4e0a\u597d\u7684\u836f\u818f", ""};
      public static final String[] treeSpiritTexts = new String[]{"\u4e3a\u674e\u4f0d\u5728\u6811\u5996\u8eab\u4e0a", "\u627e\u5bfb\u5343\u5e74\u6811\u6839\u6cbb\u75c5", ""};
      public static final String[] westWolfTexts = new String[]{"\u5728\u57ce\u7684\u897f\u9762\u6253\u5230\u72fc", "\u5fc3\u4ea4\u4e8e\u4e1e\u76f8\u7528\u4e8e\u796d", "\u5929"};
      public static final String[] baiShiTexts = new String[]{"\u53bb\u767e\u59d3\u7684\u5bb6\u91cc\u56db\u5904", "\u6253\u63a2\u540d\u58eb\u90ed\u5609\u7684\u4e0b", "\u843d"};
      public static final String[] baiShiKouTexts = new String[]{"\u4ece\u767e\u59d3\u53e3\u4e2d\u5f97\u77e5\u90ed", "\u5609\u88ab\u56f0\u4e8e\u5317\u57ce\u5916\u5c71", "\u4e0a,\u524d\u53bb\u642d\u6551"};
      public static final String[] xiliangTexts = new String[]{"\u5f97\u77e5\u897f\u51c9\u519b\u5165\u4fb5\uff0c", "\u643a\u90ed\u5609\u7684\u89e3\u56f4\u9526\u56ca", "\u901f\u7980\u4e1e\u76f8"};
      public static final String[] messageTexts = new String[]{"\u9001\u4fe1\u79bb\u95f4\u897f\u51c9\u5927\u519b", "\u5148\u8bbd\u9a6c\u817e\u518d\u6fc0\u9ec4\u8343", ""};
      public static final String[] mistakeTexts = new String[]{"\u8bef\u6740\u9ec4\u8343\u540e\u53ea\u80fd\u523a", "\u6740\u9a6c\u817e\u4ece\u800c\u9000\u654c\u897f", "\u51c9\u519b"};
      public static final String[] rewriteTexts = new String[]{"\u52c7\u9000\u897f\u51c9\u519b\u540e\uff0c\u5411", "\u4e1e\u76f8\u62a5\u6377", ""};
      /**
       * The six skill groups differ in length: forceStrikeTexts, bloodSacrificeTexts and
       * thunderStrikeTexts have five lines, the other three have four, so code showing a
       * getSkillLines result must go by its length.
       */
      public static final String[] forceStrikeTexts = new String[]{"\u52b2\u6c14\u649e\u51fb\uff1a", "\u5f3a\u58ee\u7684\u8eab\u4f53", "\u53bb\u649e\u51fb\u654c\u4eba\uff0c", "\u4f7f\u53d7\u91cd\u51fb\u7684", "\u540c\u65f6\u88ab\u51fb\u9000\u3002"};
      public static final String[] windRushTexts = new String[]{"\u6d41\u98ce\u7a81\uff1a\u77ac\u95f4", "\u5411\u654c\u4eba\u5feb\u901f\u51fb", "\u51fa\u4e09\u5251\uff0c\u654c\u4eba", "\u65e0\u6cd5\u95ea\u907f\u3002"};
      public static final String[] bloodSacrificeTexts = new String[]{"\u8840\u796d\uff1a\u6fc0\u53d1\u81ea", "\u8eab\u55dc\u8840\u7684\u672c", "\u6027\uff0c\u4e0d\u987e\u4e00", "\u5207\u653b\u51fb\u654c\u4eba", "\u9020\u6210\u66f4\u5927\u4f24\u5bb3"};
      public static final String[] dragonRollTexts = new String[]{"\u9f99\u5377\u65a9\uff1a\u5982\u65cb", "\u98ce\u822c\u6740\u5165\u654c\u4eba\uff0c", "\u4e2d\u9020\u6210\u5de8\u5927\u4f24", "\u5bb3\u3002"};
      public static final String[] thunderStrikeTexts = new String[]{"\u9aa4\u7535\u5343\u88ad\uff1a", "\u98ce\u9a70\u7535\u63a3\u822c\u7684", "\u901f\u5ea6\u5e26\u8d77\u7684\u6f29", "\u6da1\u5bf9\u654c\u4eba", "\u9020\u6210\u4f24\u5bb3\u3002"};
      public static final String[] shieldSkillTexts = new String[]{"\u7384\u6b66\u76fe\uff1a\u53d7\u5230", "\u795e\u79d8\u529b\u91cf\u7684\u4f5c", "\u7528\u4ea7\u751f\u7684\u62a4\u76fe", "\u575a\u97e7\u65e0\u6bd4\u3002"};
      /**
       * healTextA to defenseBoostTextB are indices 0 to 11 of getRecoveryLines and all have two
       * lines, while the four permanent texts that follow have one line each.
       */
      public static final String[] healTextA = new String[]{"\u53ef\u4ee5\u5c0f\u5e45\u5ea6\u6062\u590d\u751f", "\u547d\u529b\u3002          "};
      public static final String[] healTextB = new String[]{"\u53ef\u4ee5\u8f83\u5c0f\u5e45\u5ea6\u6062\u590d", "\u751f\u547d\u529b\u3002        "};
      public static final String[] healTextC = new String[]{"\u53ef\u4ee5\u4e2d\u5e45\u5ea6\u6062\u590d\u751f", "\u547d\u529b\u3002          "};
      public static final String[] healTextD = new String[]{"\u53ef\u4ee5\u8f83\u5927\u5e45\u5ea6\u6062\u590d", "\u751f\u547d\u529b\u3002        "};
      public static final String[] skillHealTextA = new String[]{"\u53ef\u4ee5\u5c0f\u5e45\u5ea6\u6062\u590d\u7279", "\u6280\u503c\u3002          "};
      public static final String[] skillHealTextB = new String[]{"\u53ef\u4ee5\u8f83\u5927\u5e45\u5ea6\u6062\u590d", "\u7279\u6280\u503c\u3002        "};
      public static final String[] skillHealTextC = new String[]{"\u53ef\u4ee5\u5927\u5e45\u5ea6\u6062\u590d\u7279", "\u6280\u503c\u3002          "};
      public static final String[] skillHealTextD = new String[]{"\u53ef\u4ee5\u5927\u5e45\u5ea6\u6062\u590d\u7279", "\u6280\u503c\u3002          "};
      public static final String[] skillBoostTextA = new String[]{"\u7279\u6280\u56de\u590d\uff0c\u5c11\u91cf\u589e", "\u52a0\u653b\u51fb\u529b\u3002      "};
      public static final String[] defenseBoostTextA = new String[]{"\u751f\u547d\u56de\u590d\uff0c\u5c11\u91cf\u589e", "\u52a0\u9632\u5fa1\u529b\u3002      "};
      public static final String[] skillBoostTextB = new String[]{"\u7279\u6280\u56de\u590d\uff0c\u5927\u91cf\u589e", "\u52a0\u653b\u51fb\u529b\u3002      "};
      public static final String[] defenseBoostTextB = new String[]{"\u751f\u547d\u56de\u590d\uff0c\u5927\u91cf\u589e", "\u52a0\u9632\u5fa1\u529b\u3002      "};
      /**
       * The digit inside each of these four one-line texts equals the bookGains entry in the same
       * order (5, 4, 2, 2), so a change to one should be matched in the other.
       */
      public static final String[] permanentAttackText = new String[]{"\u6c38\u4e45\u589e\u52a0\u653b\u51fb5\u70b9"};
      public static final String[] permanentDefenseText = new String[]{"\u6c38\u4e45\u589e\u52a0\u9632\u5fa14\u70b9"};
      public static final String[] permanentHpText = new String[]{"\u6c38\u4e45\u589e\u52a0HP2\u70b9"};
      public static final String[] permanentMpText = new String[]{"\u6c38\u4e45\u589e\u52a0MP2\u70b9"};
      /**
       * Four entries, the same length as bookUseCounts; resetCounters leaves these values alone.
       */
      public static int[] bookGains = new int[]{5, 4, 2, 2};
      /**
       * useItem increments entry itemId - 12, so item ids 12 to 15 map to indices 0 to 3; for
       * example id 14 counts at index 2, and an id above 15 throws ArrayIndexOutOfBoundsException.
       */
      public static int[] bookUseCounts = new int[4];
      /**
       * itemNames, itemPrices, hpGains, mpGains, attackGains and defenseGains are parallel arrays
       * of 16 entries indexed by item id, and getRecoveryLines has one case for each of the 16
       * ids.
       */
      public static final String[] itemNames = new String[]{"\u7518\u8349\u4e38 ", "\u5f3a\u5fc3\u4e38 ", "\u518d\u9020\u4e38 ", "\u7eed\u547d\u818f ", "\u9759\u6c14\u4e38 ", "\u5e73\u6c14\u6563 ", "\u56de\u6625\u6563 ", "\u5b89\u795e\u4e39 ", "\u718a\u638c\u7fb9 ", "\u9c7c\u7fc5\u6c64 ", "\u6842\u82b1\u9152 ", "\u70e4\u7f8a\u817f ", "\u653b\u4e4b\u5929\u4e66", "\u9632\u4e4b\u5929\u4e66", "\u751f\u547d\u4e4b\u4e66", "\u6280\u80fd\u4e4b\u4e66"};
      /**
       * Ids 12 to 15 all cost 1500; every other price is below 200 or equal to 200.
       */
      public static final int[] itemPrices = new int[]{15, 30, 55, 100, 20, 40, 70, 120, 70, 70, 200, 200, 1500, 1500, 1500, 1500};
      /**
       * useItem reads the four gain tables only for ids 0 to 11, and ids 12 to 15 hold zero in all
       * four tables; for example id 2 adds 100 to hp before the cap.
       */
      public static final int[] hpGains = new int[]{20, 50, 100, 180, 0, 0, 0, 0, 0, 50, 0, 60, 0, 0, 0, 0};
      /**
       * Some ids touch two tables: id 8 adds 80 mp and 3 attack, id 10 adds 100 mp and 8 attack,
       * and id 9 adds 50 hp and 4 defense.
       */
      public static final int[] mpGains = new int[]{0, 0, 0, 0, 20, 50, 100, 180, 80, 0, 100, 0, 0, 0, 0, 0};
      public static final int[] attackGains = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 3, 0, 8, 0, 0, 0, 0, 0};
      public static final int[] defenseGains = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 4, 0, 10, 0, 0, 0, 0};
      /**
       * equipBonusTextA to equipBonusTextD are indices 0 to 3 of getEquipBonusLines, and
       * rewardExpTexts and rewardMoneyTexts are indices 4 and 5; all six groups have two lines.
       */
      public static final String[] equipBonusTextA = new String[]{"\u63d0\u5347\u4f69\u6234\u8005\u7684\u751f\u547d", "\u503c\u4e0a\u9650\u3002        "};
      public static final String[] equipBonusTextB = new String[]{"\u63d0\u5347\u4f69\u6234\u8005\u7684\u6280\u80fd", "\u503c\u4e0a\u9650\u3002        "};
      public static final String[] equipBonusTextC = new String[]{"\u63d0\u5347\u4f69\u6234\u8005\u7684\u7269\u7406", "\u653b\u51fb\u529b\u3002        "};
      public static final String[] equipBonusTextD = new String[]{"\u63d0\u5347\u4f69\u6234\u8005\u7684\u56de\u907f", "\u6548\u679c\u3002          "};
      public static final String[] rewardExpTexts = new String[]{"\u80fd\u591f\u5728\u6740\u6b7b\u602a\u7269\u540e", "\u83b7\u5f97\u989d\u5916\u7684\u7ecf\u9a8c\u3002"};
      public static final String[] rewardMoneyTexts = new String[]{"\u80fd\u591f\u5728\u6740\u6b7b\u602a\u7269\u540e", "\u83b7\u5f97\u989d\u5916\u7684\u91d1\u94b1\u3002"};
      /**
       * Ten values that rise from 1 to 20 and never decrease.
       */
      public static final int[] levelRequirements = new int[]{1, 2, 4, 6, 8, 11, 14, 16, 18, 20};
      /**
       * Six entries, the same count as accessoryBonuses and as the cases 0 to 5 of
       * getEquipBonusLines.
       */
      public static final String[] accessoryNames = new String[]{"\u5ba4\u5bbf\u7b26", "\u661f\u5bbf\u7b26", "\u594e\u5bbf\u7b26", "\u5fc3\u5bbf\u7b26", "\u5c3e\u5bbf\u5370", "\u5ba4\u5bbf\u5370"};
      public static final int[] accessoryBonuses = new int[]{50, 30, 10, 10, 10, 10};
      /**
       * Six values, the same count as the getSkillLines cases and the skillNames array built in
       * the static block.
       */
      public static final int[] skillPowers = new int[]{5, 10, 20, 40, 50, 30};
      /**
       * swordNames, swordPrices, swordAttacks and swordHits share one index with 14 entries, and
       * getSwordLines has a case for each index from 0 to 13.
       */
      public static final String[] swordNames = new String[]{
            "\u94c1\u5251  ", "\u9752\u94dc\u5251", "\u9f99\u541f\u5251", "\u7f05\u94a2\u5251", "\u9752\u950b\u5251",
            "\u501a\u5929\u5251", "\u9752\u94a2\u5251", "\u5de8\u5251  ", "\u624e\u9a6c\u5251", "\u7384\u94c1\u5251",
            "\u86ee\u6b66\u5251", "\u5927\u79e6\u5251", "\u9f99\u6cc9\u5251", "\u6e5b\u5362\u5251"};

      /**
       * Two runs of seven prices, 40 up to 800 and then 0; indices 6 and 13 are the zero-price
       * entries.
       */
      public static final int[] swordPrices = new int[]{40, 80, 150, 300, 600, 800, 0, 40, 80, 150, 300, 600, 800, 0};
      /**
       * Blank final: the static initializer at the end of the class fills it exactly once, when
       * the class loads, so every static method already sees it filled.
       */
      public static final int[] swordAttacks;
      /**
       * Also a blank final filled in the static initializer; it is non-zero only for the first
       * seven swords.
       */
      public static final int[] swordHits;
      /**
       * swordLoreA to swordLoreN are returned by getSwordLines for indices 0 to 13, in letter
       * order, and each holds two lines.
       */
      public static final String[] swordLoreA = new String[]{"\u6ca1\u6dec\u706b\u7684\u5251\uff0c\u8d28\u5730", "\u5f88\u8f6f"};
      public static final String[] swordLoreB = new String[]{"\u94dc\u548c\u70ef\u94f8\u7684\u5251\uff0c\u5a01", "\u529b\u5927\uff0c\u4f7f\u7528\u7075\u4fbf\u3002"};
      public static final String[] swordLoreC = new String[]{"\u56e0\u6325\u52a8\u8d77\u6765\u72b9\u5982\u9f99", "\u541f\u4e4b\u58f0\u800c\u5f97\u540d"};
      public static final String[] swordLoreD = new String[]{"\u505a\u5de5\u8003\u7a76\u7684\u7f05\u94a2\u5251",
            "\u519b\u4e2d\u5e38\u89c1\u7684\u5175\u5668\u3002"};
      public static final String[] swordLoreE = new String[]{"\u5251\u5203\u66f4\u950b\u5229\uff0c\u5e76\u4e14", "\u6cdb\u7740\u9752\u8272\uff0c"};
      public static final String[] swordLoreF = new String[]{"\u66f9\u64cd\u6240\u6709\u7684\u540d\u5251\uff0c", "\u950b\u5229\u65e0\u6bd4"};
      public static final String[] swordLoreG = new String[]{"\u524a\u94c1\u5982\u6ce5\uff0c\u950b\u5229\u5f02", "\u5e38\u4e4b\u5b9d\u5251"};
      public static final String[] swordLoreH = new String[]{"\u57ce\u4e2d\u94c1\u5320\u6253\u9020\u7684\u5de8", "\u5251\uff0c\u5251\u8eab\u72ed\u957f"};
      public static final String[] swordLoreI = new String[]{"\u57ce\u91cc\u7684\u5de5\u5320\u7cbe\u5fc3\u6253", "\u9020\u7684\u53cc\u624b\u5de8\u5251"};
      public static final String[] swordLoreJ = new String[]{"\u80fd\u5de5\u5de7\u5320\u4ee5\u7384\u94c1\u7cbe", "\u5fc3\u6253\u9020\u7684\u5de8\u5251"};
      public static final String[] swordLoreK = new String[]{"\u7c97\u58ee\u7684\u5bbd\u5203\u5251\uff0c\u5357",
            "\u86ee\u4eba\u7231\u7528\u7684\u6b66\u5668"};
      public static final String[] swordLoreL = new String[]{"\u4eff\u7167\u7f57\u9a6c\u5e1d\u56fd\u7684\u6b66",
            "\u5668\u5236\u9020\u7684\u5927\u578b\u5203\u5251"};
      public static final String[] swordLoreM = new String[]{"\u7a0b\u666e\u5728\u8d64\u58c1\u4e4b\u6218\u65f6",
            "\u4f7f\u7528\u7684\u5229\u5251\uff0c\u540e\u88ab"};
      public static final String[] swordLoreN = new String[]{"\u5251\u8eab\u4e4c\u9ed1\uff0c\u4e43\u540d\u5320", "\u6b27\u51b6\u5b50\u6240\u94f8"};
      /**
       * Blank final filled in the static initializer; it is parallel to armorDefense, armorNames
       * and armorHp.
       */
      public static final int[] armorPrices;
      /**
       * Ten entries, the same count as the cases 0 to 9 of getArmorLines; the values are not
       * monotonic, since index 3 gives 3 after index 2 gives 4.
       */
      public static final int[] armorDefense = new int[]{1, 2, 4, 3, 6, 8, 10, 12, 14, 18};
      public static final String[] armorNames = new String[]{"\u7384\u6728\u7532", "\u5fa1\u89d2\u7532", "\u767d\u94c1\u7532", "\u7834\u5149\u94e0", "\u7384\u94c1\u7532", "\u660e\u5149\u94e0", "\u8d64\u9f99\u7532", "\u70c8\u7130\u94e0", "\u6df7\u5929\u94e0", "\u9e92\u9e9f\u94e0"};
      /**
       * armorLoreA to armorLoreJ are returned by getArmorLines for indices 0 to 9, in letter
       * order, and each holds two lines.
       */
      public static final String[] armorLoreA = new String[]{"\u7384\u6728\u7532\u591a\u4e3a\u8bad\u7ec3\u4e2d", "\u58eb\u5352\u6240\u7528"};
      public static final String[] armorLoreB = new String[]{"\u5fa1\u89d2\u7532\u7528\u7280\u725b\u76ae\u6240",
            "\u5236\uff0c\u6545\u5341\u5206\u5f3a\u97e7\u3002"};
      public static final String[] armorLoreC = new String[]{"\u767d\u94c1\u7532\u662f\u4ee5\u94c1\u7247\u5236",
            "\u6210\u9c7c\u9cde\u518d\u7ecf\u8054\u7f00"};
      public static final String[] armorLoreD = new String[]{"\u7834\u5149\u94e0\u591a\u4e3a\u9ad8\u7ea7\u5352", "\u58eb\u6240\u7a7f\u6234\u3002      "};
      public static final String[] armorLoreE = new String[]{"\u8679\u6708\u7384\u94c1\u7532\u4ee5\u7cbe\u70bc",
            "\u9ed1\u94c1\u6240\u5236\u575a\u56fa\u65e0\u6bd4"};
      public static final String[] armorLoreF = new String[]{"\u660e\u5149\u94e0\u7684\u547d\u540d\u4e0e\u80f8",
            "\u524d\u7684\u5149\u4eae\u5706\u62a4\u6709\u5173"};
      public static final String[] armorLoreG = new String[]{"\u8d64\u9f99\u9cde\u7532\u5177\u6709\u9ad8\u8d35", "\u7684\u6c14\u8d28"};
      public static final String[] armorLoreH = new String[]{"\u70c8\u7130\u4e4b\u94e0\u5177\u6709\u5b8c\u7f8e", "\u7684\u9632\u5fa1\u529b"};
      public static final String[] armorLoreI = new String[]{"\u6df7\u5929\u6218\u94e0\u7ee3\u6709\u91d1\u4e1d",
            "\u800c\u88ab\u4f17\u591a\u6b66\u5c06\u7231\u6234"};
      public static final String[] armorLoreJ = new String[]{"\u9e92\u9e9f\u5723\u94e0\u7684\u5916\u578b\u50cf",
            "\u51f6\u731b\u795e\u517d\u715e\u6c14\u5341\u8db3"};
      /**
       * Blank final filled in the static initializer, with one entry per armor index.
       */
      public static final int[] armorHp;

      /**
       * Keeps the reference it is given, so the changes useItem makes to hp, mp, attack, defense
       * and the slot arrays land on that same GameScreen object.
       */
      public GameData(GameScreen player) {
            this.player = player;
      }

      /**
       * Returns the shared static array itself, so a caller that writes into the result changes
       * that text for every later lookup; an index outside 0 to 3 gives null, which the caller has
       * to check.
       */
      public static String[] getCampQuestLines(int index) {
            // Starting from null is what makes an unmatched index fall through to a null result.
            String[] lines = null;
            if (index == 0) {
                  lines = tutorialTextsA;
            } else if (index == 1) {
                  lines = tutorialTextsB;
            } else if (index == 2) {
                  lines = reportTextsA;
            } else if (index == 3) {
                  lines = reportTextsB;
            }
            return lines;
      }

      /**
       * Cases 0 to 8; any other index gives null. The result is the shared array, as with
       * getCampQuestLines.
       */
      public static String[] getTownQuestLines(int index) {
            String[] lines = null;
            if (index == 0) {
                  lines = dogMeatTexts;
            } else if (index == 1) {
                  lines = gamblingTexts;
            } else if (index == 2) {
                  lines = streetTexts;
            } else if (index == 3) {
                  lines = searchTexts;
            } else if (index == 4) {
                  lines = clueTexts;
            } else if (index == 5) {
                  lines = highlandTexts;
            } else if (index == 6) {
                  lines = caveTexts;
            } else if (index == 7) {
                  lines = eastCaveTexts;
            } else if (index == 8) {
                  lines = forestHideTexts;
            }
            return lines;
      }

      /**
       * Indices 0 to 8 map to rootCureTexts through rewriteTexts, each of length 3; any other
       * index gives null, and the array returned is the shared one.
       */
      public static String[] getChancellorQuestLines(int index) {
            String[] lines = null;
            if (index == 0) {
                  lines = rootCureTexts;
            } else if (index == 1) {
                  lines = treeSpiritTexts;
            } else if (index == 2) {
                  lines = westWolfTexts;
            } else if (index == 3) {
                  lines = baiShiTexts;
            } else if (index == 4) {
                  lines = baiShiKouTexts;
            } else if (index == 5) {
                  lines = xiliangTexts;
            } else if (index == 6) {
                  lines = messageTexts;
            } else if (index == 7) {
                  lines = mistakeTexts;
            } else if (index == 8) {
                  lines = rewriteTexts;
            }
            return lines;
      }

      /**
       * Indices 0 to 5 give the skill text groups, four or five lines each; any other index gives
       * null.
       */
      public static String[] getSkillLines(int index) {
            String[] lines = null;
            if (index == 0) {
                  lines = forceStrikeTexts;
            } else if (index == 1) {
                  lines = windRushTexts;
            } else if (index == 2) {
                  lines = bloodSacrificeTexts;
            } else if (index == 3) {
                  lines = dragonRollTexts;
            } else if (index == 4) {
                  lines = thunderStrikeTexts;
            } else if (index == 5) {
                  lines = shieldSkillTexts;
            }
            return lines;
      }

      /**
       * Each non-null result has two lines; an index outside 0 to 13 gives null, and the array
       * returned is the shared static one.
       */
      public static String[] getSwordLines(int index) {
            String[] lines = null;
            if (index == 0) {
                  lines = swordLoreA;
            } else if (index == 1) {
                  lines = swordLoreB;
            } else if (index == 2) {
                  lines = swordLoreC;
            } else if (index == 3) {
                  lines = swordLoreD;
            } else if (index == 4) {
                  lines = swordLoreE;
            } else if (index == 5) {
                  lines = swordLoreF;
            } else if (index == 6) {
                  lines = swordLoreG;
            } else if (index == 7) {
                  lines = swordLoreH;
            } else if (index == 8) {
                  lines = swordLoreI;
            } else if (index == 9) {
                  lines = swordLoreJ;
            } else if (index == 10) {
                  lines = swordLoreK;
            } else if (index == 11) {
                  lines = swordLoreL;
            } else if (index == 12) {
                  lines = swordLoreM;
            } else if (index == 13) {
                  lines = swordLoreN;
            }
            return lines;
      }

      /**
       * Indices 0 to 9 follow the same order as armorNames and armorDefense; any other index gives
       * null.
       */
      public static String[] getArmorLines(int index) {
            String[] lines = null;
            if (index == 0) {
                  lines = armorLoreA;
            } else if (index == 1) {
                  lines = armorLoreB;
            } else if (index == 2) {
                  lines = armorLoreC;
            } else if (index == 3) {
                  lines = armorLoreD;
            } else if (index == 4) {
                  lines = armorLoreE;
            } else if (index == 5) {
                  lines = armorLoreF;
            } else if (index == 6) {
                  lines = armorLoreG;
            } else if (index == 7) {
                  lines = armorLoreH;
            } else if (index == 8) {
                  lines = armorLoreI;
            } else if (index == 9) {
                  lines = armorLoreJ;
            }
            return lines;
      }

      /**
       * Zeroes the four book use counts and gives quests a fresh one-element array. bookGains
       * is not touched. Code that kept a reference to the old quests array still sees the old
       * value.
       */
      public static void resetCounters() {
            // Clears the existing array in place, so any code holding a reference to bookUseCounts
            // sees the zeros, unlike quests, which is replaced just below.
            for (int i = 0; i < bookUseCounts.length; ++i) {
                  bookUseCounts[i] = 0;
            }

            // A new int array is already zero-filled in Java, so quests starts at 0 after this
            // line.
            quests = new int[1];
            quests[0] = 0;
      }

      /**
       * Sixteen cases, one per item id: ids 0 to 11 give two-line groups and ids 12 to 15 give the
       * one-line permanent texts; any other index gives null.
       */
      public static String[] getRecoveryLines(int index) {
            String[] lines = null;
            if (index == 0) {
                  lines = healTextA;
            } else if (index == 1) {
                  lines = healTextB;
            } else if (index == 2) {
                  lines = healTextC;
            } else if (index == 3) {
                  lines = healTextD;
            } else if (index == 4) {
                  lines = skillHealTextA;
            } else if (index == 5) {
                  lines = skillHealTextB;
            } else if (index == 6) {
                  lines = skillHealTextC;
            } else if (index == 7) {
                  lines = skillHealTextD;
            } else if (index == 8) {
                  lines = skillBoostTextA;
            } else if (index == 9) {
                  lines = defenseBoostTextA;
            } else if (index == 10) {
                  lines = skillBoostTextB;
            } else if (index == 11) {
                  lines = defenseBoostTextB;
            } else if (index == 12) {
                  lines = permanentAttackText;
            } else if (index == 13) {
                  lines = permanentDefenseText;
            } else if (index == 14) {
                  lines = permanentHpText;
            } else if (index == 15) {
                  lines = permanentMpText;
            }
            return lines;
      }

      /**
       * index is a position in the player's parallel slot arrays, not an item id.
       * player.currentLevel must be at least 1, or the table lookups at currentLevel - 1 throw,
       * and the id found in the slot must be between 0 and 15.
       */
      public final void useItem(int index) {
            // The id is read before any removal below, so it always belongs to the slot being
            // used.
            int itemId = player.skillIds[index];
            // Ids 12 to 15 only raise a use counter here and leave hp, mp, attack and defense
            // unchanged.
            if (itemId > 11) {
                  // For example id 13 increments bookUseCounts[1].
                  ++bookUseCounts[itemId - 12];
            } else {
                  // Adds first and then caps at maxHpTable for the current level plus the value
                  // getBonus(0) returns; for example a table cap of 200, a bonus of 30, hp 190 and
                  // id 1 (+50) give 240, which is cut back to 230.
                  player.hp += hpGains[itemId];
                  // currentLevel is 1-based here: level 1 reads table index 0.
                  if (player.hp > player.maxHpTable[player.currentLevel - 1] + player.getBonus(0)) {
                        player.hp = player.maxHpTable[player.currentLevel - 1] + player.getBonus(0);
                  }

                  // Same add-then-cap pattern, using maxMpTable and getBonus(1); for example id 6
                  // takes mp from 10 to 110 unless the cap is lower.
                  player.mp += mpGains[itemId];
                  if (player.mp > player.maxMpTable[player.currentLevel - 1] + player.getBonus(1)) {
                        player.mp = player.maxMpTable[player.currentLevel - 1] + player.getBonus(1);
                  }

                  // attackGains feeds attackPower, capped by the level's attackPowerTable entry with no
                  // bonus term.
                  player.attackPower += attackGains[itemId];
                  if (player.attackPower > player.attackPowerTable[player.currentLevel - 1]) {
                        player.attackPower = player.attackPowerTable[player.currentLevel - 1];
                  }

                  // defenseGains feeds defensePower, capped by the level's defensePowerTable entry. Example:
                  // item 11 adds 10 here and 60 to hp.
                  player.defensePower += defenseGains[itemId];
                  if (player.defensePower > player.defensePowerTable[player.currentLevel - 1]) {
                        player.defensePower = player.defensePowerTable[player.currentLevel - 1];
                  }
            }

            // Every call spends one use of the slot, whether it counted a book or changed stats.
            player.skillLevels[index]--;
            // At zero or below the slot is dropped, so each slot's count has to be at least 1 when
            // useItem is called.
            if (player.skillLevels[index] <= 0) {
                  // All three slot arrays lose the same index so they stay aligned; later slots
                  // shift down by one, so an index a caller saved for a later slot now points one
                  // slot further along.
                  player.skillLevels = player.removeElement(player.skillLevels, index);
                  player.skillIds = player.removeElement(player.skillIds, index);
                  player.skillSlots = player.removeElement(player.skillSlots, index);
            }

      }

      /**
       * Indices 0 to 5 give two-line groups, the same count as accessoryNames; any other index
       * gives null.
       */
      public static String[] getEquipBonusLines(int index) {
            String[] lines = null;
            if (index == 0) {
                  lines = equipBonusTextA;
            } else if (index == 1) {
                  lines = equipBonusTextB;
            } else if (index == 2) {
                  lines = equipBonusTextC;
            } else if (index == 3) {
                  lines = equipBonusTextD;
            } else if (index == 4) {
                  lines = rewardExpTexts;
            } else if (index == 5) {
                  lines = rewardMoneyTexts;
            }
            return lines;
      }

      static {
            // Local to this block and six entries long, the same count as skillPowers and the
            // getSkillLines cases.
            String[] skillNames = {"\u52b2\u6c14\u649e\u51fb", "\u6d41\u98ce\u7a81  ", "\u8840\u796d    ", "\u9f99\u5377\u65a9  ",
                        "\u9aa4\u7535\u5343\u88ad", "\u7384\u6b66\u76fe  "};
            // Two runs of seven ascending values, 1 to 18 and then 3 to 25; for example index 12
            // has attack 20 at a swordPrices entry of 800.
            swordAttacks = new int[]{1, 3, 5, 8, 11, 14, 18, 3, 5, 8, 11, 15, 20, 25};
            // The first seven swords have hit values from 5 to 40, and indices 7 to 13 have 0.
            swordHits = new int[]{5, 10, 10, 20, 30, 30, 40, 0, 0, 0, 0, 0, 0, 0};
            // Index 7 is 0, between 400 at index 6 and 500 at index 8; this matches the zero
            // entries at the end of each swordPrices run.
            armorPrices = new int[]{50, 60, 100, 80, 200, 300, 400, 0, 500, 800};
            // Only indices 2, 5, 7, 8 and 9 add hp; for example index 9 has defense 18, hp 200 and
            // price 800.
            armorHp = new int[]{0, 0, 20, 0, 0, 100, 0, 100, 120, 200};
      }
}
