/*
 * Checks that DrawResult.drawBarChart returns a bitmap of the requested width and height that
 * holds only a green edge, with a see-through middle and corners.
 */
package com.cymelia.mindsharpener.mathchamp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawResultTest {

	@Test
	public void barChartIsAGreenRoundedOutline() {
		Bitmap chart = DrawResult.drawBarChart(60, 40, 5);
		assertEquals(60, chart.getWidth());
		assertEquals(40, chart.getHeight());
		int edge = chart.getPixel(30, 0);
		// ORing with BLACK forces full alpha, so only the colour channels are compared, whatever
		// alpha the edge pixel was drawn with.
		assertEquals(Color.GREEN, edge | Color.BLACK);
		assertTrue(Color.alpha(edge) > 0);
		assertEquals(0, Color.alpha(chart.getPixel(30, 20)));
		assertEquals(0, Color.alpha(chart.getPixel(0, 0)));
	}
}
