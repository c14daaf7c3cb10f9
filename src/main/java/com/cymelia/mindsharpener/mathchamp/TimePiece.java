/*
 * A SurfaceView that starts its own drawing thread as soon as it is constructed. That thread loops
 * while the volatile running flag is set, measures the seconds between iterations, passes them to
 * GValues.updateTime, then draws a ring image loaded once from assets and scaled to the canvas.
 * pause clears the flag and waits for the thread to end, and resume sets it again and starts a new
 * thread.
 */
package com.cymelia.mindsharpener.mathchamp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.io.InputStream;

public class TimePiece  extends SurfaceView implements Runnable {

    /*
    The thread
     */
    Thread thread;
    /*
    This is set true when the thread is created and set false
    when the thread is paused
     */
    volatile boolean running = false;
    /**
     * Loaded lazily on the first frame that has a valid surface; resume does not reset it, so it
     * is decoded only once.
     */
    Bitmap timePieceFrame = null;
    SurfaceHolder holder;

    /**
     * All three constructors start drawing right away, but the loop skips its work until the
     * surface becomes valid.
     */
    public TimePiece(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        running = true;
        holder = this.getHolder();
        thread = new Thread(this);
        thread.start();
    }

    public TimePiece(Context context, AttributeSet attrs) {
        super(context, attrs);
        running = true;
        holder = this.getHolder();
        thread = new Thread(this);
        thread.start();
    }

    public TimePiece(Context context) {
        super(context);
        running = true;
        holder = this.getHolder();
        thread = new Thread(this);
        thread.start();
    }

    @Override
    public void run() {
        long startFrameTime = System.nanoTime ( );
        while (running) {
            // Busy-waits without sleeping; startFrameTime is not reset here, so the first dt after
            // a wait includes the waiting time.
            if (!holder.getSurface ( ).isValid ( )) {
                continue;
            }
            // elapsed time (seconds) since the last update
            float dt = (System.nanoTime ( ) - startFrameTime) / 1000000000.0f;
            startFrameTime = System.nanoTime ( );
            GValues.updateTime (dt);
            Canvas canvas = holder.lockCanvas ( );

            if (timePieceFrame == null) {
                try {
                    InputStream ring = GValues.getContext ( ).getAssets ( ).open("counting_ring.png");
                    timePieceFrame = BitmapFactory.decodeStream (ring);
                    ring.close ( );
                    // Scaled one pixel short of the canvas in each dimension, e.g. a 500x500
                    // canvas gives a 499x499 bitmap drawn at the origin.
                    timePieceFrame = Bitmap.createScaledBitmap (
                            timePieceFrame, canvas.getWidth() - 1, canvas.getHeight() - 1, true);
                } catch (IOException e) {
                    e.printStackTrace ( );
                }
            }
            canvas.drawBitmap (timePieceFrame, 0, 0, null);
            holder.unlockCanvasAndPost (canvas);
        }
    }

    public void pause() {
        running = false;
        // Retries the join after an interruption, so pause returns only after run has seen running
        // as false and exited.
        while (true) {
            try {
                thread.join ( );
                break;
            } catch (InterruptedException e) {
                e.printStackTrace ( );
            }
        }
    }

    public void resume() {
        running = true;
        holder = this.getHolder();
        thread = new Thread(this);
        thread.start();
    }

}
