import org.junit.Before;
import org.junit.BeforeClass;

/**
 * Starts the MIDlet once for the class and a new game for each test.
 */
public abstract class GameTestCase {

	@BeforeClass
	public static void start() throws Exception {
		Game.start();
	}

	@Before
	public void restart() throws Exception {
		Game.restart();
	}
}
