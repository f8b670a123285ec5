/*
 * Stand-in for the Nokia UI API's DirectGraphics, which no registry here serves: only the image
 * drawing with a left-to-right mirror that the game calls. DirectUtils gives the implementation.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Image;

public interface DirectGraphics {

	int FLIP_HORIZONTAL = 1;

	void drawImage(Image img, int x, int y, int anchor, int manipulation);
}
