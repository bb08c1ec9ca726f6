/*
 * Builds a 21 by 21 grid of vertices spread evenly over a bitmap and bends it toward a touch
 * point. InitMesh must run first, since it fills both the rest positions in mOrig and the output
 * in mVerts. Each warp recomputes mVerts from mOrig, so distortions never add up across touches.
 */
package bradezo.library;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.MotionEvent;

public class BitmapMesh {
	
    public static final int WIDTH = 20;
    public static final int HEIGHT = 20;
    /**
     * 21 x 21 = 441 points, each stored as an x, y pair.
     */
    private final static int   COUNT = (WIDTH+1) * (HEIGHT+1);
    
    public static final float[] mVerts = new float[COUNT*2];
    private static final float[] mOrig = new float[COUNT*2];
    private final static Matrix mMatrix = new Matrix();
    private final static Matrix mInverse = new Matrix();
    /**
     * This starts far outside the bitmap so the first real touch always warps.
     */
    private static int mLastWarpX = -9999;
    private static int mLastWarpY;
    
    private static void setXY(float[] array, int index, float x, float y) {
        array[index*2 + 0] = x;
        array[index*2 + 1] = y;
    }

    private static void warp(float cx, float cy) {
        final float K = 10000;
        float[] src = mOrig;
        float[] dst = mVerts;
        final int COUNT = BitmapMesh.COUNT*2;

        for (int i = 0; i < COUNT; i += 2) {
            float x = src[i+0];
            float y = src[i+1];
            float dx = cx - x;
            float dy = cy - y;
            float dd = dx*dx + dy*dy;
            float d = (float) Math.sqrt(dd);
            // Pull falls off as K / d³: at d = 100 it is 0.01, so a vertex moves 1% of the way
            // toward the touch.
            float pull = K / (dd + 0.000001f);

            pull /= (d + 0.000001f);
            // Vertices closer than about 21.5 px (cube root of 10000) would overshoot, so they are
            // snapped onto the touch point.
            if (pull >= 1) {
                dst[i+0] = cx;
                dst[i+1] = cy;
            } else {
                dst[i+0] = x + dx*pull;
                dst[i+1] = y + dy*pull;
            }
        }
    }

    public static void InitMesh(Bitmap FillBitmap) {
        int index = 0;
        float w = FillBitmap.getWidth();
        float h = FillBitmap.getHeight();
 
        for (int y = 0; y <= HEIGHT; y++) {
            float fy = h * y / HEIGHT;
            for (int x = 0; x <= WIDTH; x++) {
                float fx = w * x / WIDTH;
                setXY(mVerts, index, fx, fy);
                setXY(mOrig, index, fx, fy);
                index += 1;
            }
        }
        // The matrix is the identity, so touch coordinates map straight to bitmap coordinates.
        mMatrix.setTranslate(0, 0);
        mMatrix.invert(mInverse);	
    }

    public static void onTouchMesh(MotionEvent event) {
            float[] pt = { event.getX(), event.getY() };
            mInverse.mapPoints(pt);
            int x = (int)pt[0];
            int y = (int)pt[1];
            // The warp is skipped while the touch stays on the same whole pixel.
            if (mLastWarpX != x || mLastWarpY != y) {
                mLastWarpX = x;
                mLastWarpY = y;
                warp(pt[0], pt[1]);
            }
    }
    
	public static Matrix getMatrix() {
        return mMatrix;
	}
}
