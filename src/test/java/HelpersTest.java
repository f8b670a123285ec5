/*
 * Calls two static helpers directly: Menu.chkpt's hit test on an image placed at a point, and
 * CupidsArrow.hexToBytes.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class HelpersTest {

	@Test
	public void chkptIsTrueStrictlyInsideThePlacedImage() {
		GameHost.start();
		Image image = Image.createImage(20, 30);
		// A 20 by 30 image at (10,10) covers x 10 to 30 and y 10 to 40, so (29,39) is inside while
		// the edges x 10, x 30 and y 40 are not.
		assertTrue(Menu.chkpt(image, 10, 10, 11, 11));
		assertTrue(Menu.chkpt(image, 10, 10, 29, 39));
		assertFalse(Menu.chkpt(image, 10, 10, 10, 20));
		assertFalse(Menu.chkpt(image, 10, 10, 30, 20));
		assertFalse(Menu.chkpt(image, 10, 10, 20, 40));
	}

	@Test
	public void hexToBytesReadsPairsOfDigitsInEitherCase() {
		assertArrayEquals(new byte[] { 31, -1, 10 }, CupidsArrow.hexToBytes("1FfF0a"));
		// An odd-length string drops its last digit: ABC gives the byte 0xAB, which is -85 as a
		// signed byte.
		assertArrayEquals(new byte[] { -85 }, CupidsArrow.hexToBytes("ABC"));
	}
}
