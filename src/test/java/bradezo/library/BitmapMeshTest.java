/*
 * Checks that a touch pulls the mesh vertex under it onto the touch point and pulls a far corner
 * less, by inverse-cube distance.
 */
package bradezo.library;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitmapMeshTest {

	@Test
	public void touchPullsTheMeshTowardThePoint() {
		BitmapMesh.InitMesh(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
		BitmapMesh.onTouchMesh(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 52, 52, 0));
		// Vertices are stored row by row, WIDTH + 1 per row, two floats each; this is vertex (10,
		// 10).
		int near = (10 * (BitmapMesh.WIDTH + 1) + 10) * 2;
		assertEquals(52, BitmapMesh.mVerts[near], 0);
		assertEquals(52, BitmapMesh.mVerts[near + 1], 0);
		float corner = 2 * 52 * 52;
		// The corner is at squared distance 2·52² from the touch, so x moves by 52·10000 / d²·√d².
		assertEquals(52 * 10000 / (corner * (float) Math.sqrt(corner)), BitmapMesh.mVerts[0], 1e-4);
	}
}
