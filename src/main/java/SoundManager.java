import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * Loops the background music. Where the phone has no sound the game runs silent.
 */
public final class SoundManager {

	public static boolean muted = false;
	private static Player music;

	public static void play() {
		try {
			if (music == null) {
				music = Manager.createPlayer(SoundManager.class.getResourceAsStream("/res/music/bg.mid"), "audio/midi");
				music.setLoopCount(-1);
			}
			music.start();
		} catch (Throwable e) {
			music = null;
		}
	}

	public static void pause() {
		try {
			if (music != null) {
				music.stop();
			}
		} catch (Throwable e) {
		}
	}

	public static void stop() {
		pause();
		if (music != null) {
			music.close();
			music = null;
		}
	}
}
