/*
 * Holds constant keys for single images and the asset paths of atlas XML files, with no logic of
 * its own.
 */
package com.rallavia.bubble.res;

public class Res {
	/** 散文件前缀 */
	// 加载图片
	public static final String LOADING_LOGO = "loading_logo";
	/**
	 * Image keys are bare names with no folder or extension, unlike the atlas paths further down,
	 * which sit under gfx/ and end in .xml.
	 */
	public static final String LOADING_LOGO_SHADOW = "loading_logo_shadow";
	public static final String LORDING_BG = "lording_bg";
	// index_bg
	public static final String INDEX_BG1 = "index_bg1";
	public static final String INDEX_BG2 = "index_bg2";
	// 游戏图片
	public static final String BOARD_BIG = "board_big";
	public static final String BOARD_M = "board_m";
	public static final String BOARD_S = "board_s";
	public static final String BUBBLE = "bubble";
	public static final String GAME_SCORE = "game_score";
	public static final String PAUSE_BAR = "pause_bar";

	public static final String INDEX_LOGO = "index_logo";
	public static final String BUTTON_MENU = "button_menu";

	// any
	public static final String INGAME_BG_FRONT = "ingame_bg_front";
	public static final String GRASS_LEFT = "grass_left";
	public static final String GRASS_RIGHT = "grass_right";
	// fish
	public static final String FISH1 = "fish1";
	public static final String FISH2 = "fish2";
	public static final String FISH3 = "fish3";
	public static final String FISH4 = "fish4";
	// 菜单界面
	public static final String MENU_START = "menu_start";
	// 游戏中界面暂停按钮
	public static final String GAME_PAUSE = "game_pause";
	// 游戏结束
	public static final String GAMEOVER_TITLE = "gameover_title";
	// 背景
	public static final String DAILY = "daily";
	public static final String INDEX_PP = "index_pp";
	public static final String PANGXIE = "pangxie";
	public static final String PP5 = "pp5";
	public static final String PP6 = "pp6";
	// window页面
	public static final String BUTTON_CONTINU = "button_continu";
	public static final String BUTTON_YES = "button_yes";
	/**
	 * The values of BUTTON_HELP, BUTTON_RESTART and NUM_WHITE_BIG keep capital letters, so these
	 * key strings are not simply the lower-case form of the constant names.
	 */
	public static final String BUTTON_HELP = "button_Help";
	public static final String BUTTON_RESTART = "button_Restart";
	public static final String BUTTON_QUIT = "button_quit";
	public static final String BUTTON_HUODE = "button_huode";
	// help图片
	public static final String NUM_W = "num_w";
	public static final String NUM_W_X = "num_w_x";
	public static final String NUM_YY = "num_yy";
	public static final String NUM_SS = "num_ss";
	public static final String NUM_SS_X = "num_ss_x";
	// game_ui
	public static final String GAME_PROP = "game_prop";
	public static final String NUM_WHITE_BIG = "num_White_big";
	public static final String GAME_LEVEL = "game_level";
	public static final String CLEAR_TITLE = "clear_title";
	public static final String CLOSE = "close";
	// 动画
	public static final String GAME_TISHI_CHUANTOU = "game_tishi_chuantou";
	public static final String GAME_TISHI_BIANDA = "game_tishi_bianda";
	public static final String COMMON_XSLIBAO = "common_xslibao";
	public static final String COMMON_LIBAO = "common_libao";
	public static final String COMMON_ZENGDA = "common_zengda";
	public static final String COMMON_CHUANTOU = "common_chuantou";
	public static final String COMMON_BANGZHU = "common_bangzhu";
	public static final String COMMON_BANGZHU_BG = "common_bangzhu_bg";
	public static final String COMMON_HHLIBAO = "common_hhlibao";
	public static final String COMMON_HLLIBAO = "common_hllibao";

	public static final String COMMON_LIBAO_BTN = "common_libao_btn";
	public static final String COMMON_BUSHU = "common_bushu";
	public static final String COMMON_SHENGYU_ZI = "common_shengyu_zi";
	public static final String COMMON_SHENGYU_BG = "common_shengyu_bg";
	public static final String COMMON_NUMBG = "common_numbg";
	public static final String COMMON_SHENGYU_LEN = "common_shengyu_len";
	// 海
	public static final String GAME_SEA_FISH1 = "game_sea_fish1";
	public static final String GAME_SEA_FISH2 = "game_sea_fish2";
	public static final String GAME_UI_XS = "game_ui_xs";
	// 引导
	public static final String GUIDE_TIP = "guide_tip";
	// 关卡
	public static final String LEVEL_FISH = "level_fish";

	// 购买道具
	public static final String BUY_DAOJU = "buy_daoju";

	// 加载图集
	public static final String XML_GFX_BG = "gfx/bg.xml";
	/**
	 * Every path constant here is also an element of ALL_XML, in declaration order, giving
	 * thirteen entries. A new path becomes part of that array only if it is added to the array as
	 * well.
	 */
	public static final String XML_GFX_GAME = "gfx/game.xml";
	public static final String XML_GFX_GAME_BOTTOM = "gfx/game_bottom.xml";
	public static final String XML_GFX_GIFT = "gfx/gift.xml";
	public static final String XML_GFX_HELP = "gfx/help.xml";
	public static final String XML_GFX_HELP_BG = "gfx/help_bg.xml";
	public static final String XML_GFX_HOLDON = "gfx/holdon.xml";
	public static final String XML_GFX_LOAD = "gfx/load.xml";
	public static final String XML_GFX_MAIN = "gfx/main.xml";
	public static final String XML_GFX_MAIN1 = "gfx/main1.xml";
	public static final String XML_GFX_MIAN3 = "gfx/mian3.xml";
	public static final String XML_GFX_MIAN4 = "gfx/mian4.xml";
	public static final String XML_GFX_PAYDIALOG = "gfx/paydialog.xml";
	// 加载图集
	public static final String[] ALL_XML = {
		XML_GFX_BG,XML_GFX_GAME,XML_GFX_GAME_BOTTOM,XML_GFX_GIFT,
		XML_GFX_HELP,XML_GFX_HELP_BG,XML_GFX_HOLDON,XML_GFX_LOAD,
		XML_GFX_MAIN,XML_GFX_MAIN1,XML_GFX_MIAN3,XML_GFX_MIAN4,XML_GFX_PAYDIALOG
	};
	
}
