/**
 * Key flags latched on press and cleared by whoever handles them. An arrow that a frame has seen
 * is cleared on release, so a held arrow keeps acting; one released before any frame saw it is
 * cleared at the end of the next frame, so a short tap still acts once.
 */
public final class KeyInput {

	public static boolean upPressed, downPressed, leftPressed, rightPressed;
	public static boolean firePressed, selectPressed, backPressed;
	public static boolean key1Pressed, key2Pressed, key3Pressed, key4Pressed, key5Pressed, key6Pressed;
	// Per arrow, in the order up, down, left, right.
	private static boolean[] seen = new boolean[4];
	private static boolean[] released = new boolean[4];

	public static void press(int keyCode) {
		if (keyCode <= -1 && keyCode >= -4) {
			seen[-1 - keyCode] = false;
			released[-1 - keyCode] = false;
		}
		switch (keyCode) {
		case -1:
			upPressed = true;
			break;
		case -2:
			downPressed = true;
			break;
		case -3:
			leftPressed = true;
			break;
		case -4:
			rightPressed = true;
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
		if (keyCode <= -1 && keyCode >= -4) {
			if (seen[-1 - keyCode]) {
				setArrow(-1 - keyCode, false);
			} else {
				released[-1 - keyCode] = true;
			}
		}
	}

	public static void endFrame() {
		for (int i = 0; i < 4; i++) {
			if (released[i]) {
				setArrow(i, false);
				released[i] = false;
			}
			seen[i] = i == 0 ? upPressed : i == 1 ? downPressed : i == 2 ? leftPressed : rightPressed;
		}
	}

	private static void setArrow(int i, boolean pressed) {
		if (i == 0) {
			upPressed = pressed;
		} else if (i == 1) {
			downPressed = pressed;
		} else if (i == 2) {
			leftPressed = pressed;
		} else {
			rightPressed = pressed;
		}
	}

	public static void clear() {
		upPressed = downPressed = leftPressed = rightPressed = false;
		firePressed = selectPressed = backPressed = false;
		key1Pressed = key2Pressed = key3Pressed = key4Pressed = key5Pressed = key6Pressed = false;
		seen = new boolean[4];
		released = new boolean[4];
	}
}
