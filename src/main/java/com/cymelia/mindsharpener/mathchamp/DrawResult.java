/*
 * Returns a new bitmap of the given size with a green rounded outline along its edges, ready to be
 * drawn on by the caller.
 */
package com.cymelia.mindsharpener.mathchamp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

public class DrawResult {

    public static Bitmap drawBarChart(int width, int height, int maxGraduation){
        // ARGB_4444 stores each pixel in 16 bits.
        Bitmap resultPicture = Bitmap.createBitmap(width,height,Bitmap.Config.ARGB_4444);

        Paint outlinePaint = new Paint();
        outlinePaint.setColor(Color.GREEN);
        outlinePaint.setStyle(Paint.Style.STROKE);
        Canvas canvas = new Canvas(resultPicture);

        // Corner radii are 10 pixels on both axes.
        canvas.drawRoundRect (new RectF(0,0, width, height), 10, 10, outlinePaint);

        return resultPicture;
    }

}
