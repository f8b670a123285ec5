import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class Menu {

	public static void drawMenu(Graphics g, String menu[], int x, int y,
			byte c, Image cursor, Image bgimg) {

		DirectGraphics dg = DirectUtils.getDirectGraphics(g);

		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
				Font.SIZE_SMALL));

		for (int i = 0; i < menu.length; i++) {
			// c is one-based, so item i is highlighted when c equals i + 1; a c of 0 or above
			// menu.length highlights nothing.
			if (i == c - 1) {
				g.setColor(255, 255, 255);
				// Rows are 20 pixels apart, so the third item (i = 2) is drawn at y + 40.
				g.drawString(menu[i], x, y + i * 20, g.TOP | g.LEFT);
				dg.drawImage(cursor, x - 25, y + i * 20, g.TOP | g.LEFT,
						dg.FLIP_HORIZONTAL);
			} else {
				g.setColor(0, 0, 0);
				g.drawString(menu[i], x, y + i * 20, g.TOP | g.LEFT);
			}
		}
	}

	public static void drawscrltext(Graphics g, String lines[], int width,
			int height, int y, int end, byte lineHeight, int x2, int y2) {

		DirectUtils.getDirectGraphics(g);

		g.setColor(0, 0, 0);
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
				Font.SIZE_MEDIUM));
		// Element 0 is the title, centred on width / 2; the body lines start from index 1.
		g.drawString(lines[0], width / 2, y, g.HCENTER | g.TOP);

		g.setClip(0, 0, 176, 208);

		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
				Font.SIZE_SMALL));
		for (int i = 1; i < lines.length; i++) {
			// The first body line lands at y2 + lineHeight, not y2.
			g.drawString(lines[i], x2, y2 + (i * lineHeight), g.TOP | g.LEFT);
		}
	}

	// true when (x, y) lies strictly inside the image placed at (xpos, ypos)
	public static boolean chkpt(Image image, int xpos, int ypos, int x, int y) {
		int h = image.getHeight();
		int w = image.getWidth();
		if (x > xpos && x < (xpos + w) && y > ypos && y < (ypos + h))
			return true;
		else
			return false;
	}

}
