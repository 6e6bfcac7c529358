/**
 * Key flags latched on press and cleared by whoever handles them. A released arrow is cleared at
 * the end of the next frame, so a held arrow keeps acting and a short tap is still seen once.
 */
public final class KeyInput {

	public static boolean upPressed, downPressed, leftPressed, rightPressed;
	public static boolean firePressed, selectPressed, backPressed;
	public static boolean key1Pressed, key2Pressed, key3Pressed, key4Pressed, key5Pressed, key6Pressed;
	private static boolean upReleased, downReleased, leftReleased, rightReleased;

	public static void press(int keyCode) {
		switch (keyCode) {
		case -1:
			upPressed = true;
			upReleased = false;
			break;
		case -2:
			downPressed = true;
			downReleased = false;
			break;
		case -3:
			leftPressed = true;
			leftReleased = false;
			break;
		case -4:
			rightPressed = true;
			rightReleased = false;
			break;
		case -5:
			firePressed = true;
			break;
		case -6:
			selectPressed = true;
			break;
		case -7:
			backPressed = true;
			break;
		case '1':
			key1Pressed = true;
			break;
		case '2':
			key2Pressed = true;
			break;
		case '3':
			key3Pressed = true;
			break;
		case '4':
			key4Pressed = true;
			break;
		case '5':
			key5Pressed = true;
			break;
		case '6':
			key6Pressed = true;
			break;
		}
	}

	public static void release(int keyCode) {
		if (keyCode == -1) {
			upReleased = true;
		} else if (keyCode == -2) {
			downReleased = true;
		} else if (keyCode == -3) {
			leftReleased = true;
		} else if (keyCode == -4) {
			rightReleased = true;
		}
	}

	public static void endFrame() {
		if (upReleased) {
			upPressed = upReleased = false;
		}
		if (downReleased) {
			downPressed = downReleased = false;
		}
		if (leftReleased) {
			leftPressed = leftReleased = false;
		}
		if (rightReleased) {
			rightPressed = rightReleased = false;
		}
	}

	public static void clear() {
		upPressed = downPressed = leftPressed = rightPressed = false;
		firePressed = selectPressed = backPressed = false;
		key1Pressed = key2Pressed = key3Pressed = key4Pressed = key5Pressed = key6Pressed = false;
		upReleased = downReleased = leftReleased = rightReleased = false;
	}
}
