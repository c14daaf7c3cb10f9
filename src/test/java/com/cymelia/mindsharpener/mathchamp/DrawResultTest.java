package com.cymelia.mindsharpener.mathchamp;

import static org.junit.Assert.assertEquals;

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
	public void barChartIsGreenInsideItsRoundedRectangle() {
		Bitmap chart = DrawResult.drawBarChart(60, 40, 5);
		assertEquals(60, chart.getWidth());
		assertEquals(40, chart.getHeight());
		assertEquals(Color.GREEN, chart.getPixel(30, 20));
		assertEquals(Color.GREEN, chart.getPixel(30, 0));
		assertEquals(0, Color.alpha(chart.getPixel(0, 0)));
	}
}
