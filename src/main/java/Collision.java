public class Collision {

	/**
	 * Spans on one axis: a..a + aw against b..b + bw. Spans that only touch do not overlap.
	 */
	public static boolean overlaps(int a, int aw, int b, int bw) {
		return a < b + bw && b < a + aw;
	}

	public static boolean intersects(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2) {
		return overlaps(x1, w1, x2, w2) && overlaps(y1, h1, y2, h2);
	}
}
