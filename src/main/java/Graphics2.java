/*
 * Holds one image loaded from a resource path, with its size; a failed load leaves no image and a
 * size of zero.
 */
import javax.microedition.lcdui.Image;

/**
 * One pooled picture of GameScreen.sprites.
 */
public final class Graphics2 {

	public Image image;
	public int width;
	public int height;

	public final void load(String path) {
		try {
			image = Image.createImage(path);
			width = image.getWidth();
			height = image.getHeight();
		} catch (Exception e) {
			release();
		}
	}

	public final void release() {
		image = null;
		width = 0;
		height = 0;
	}
}
