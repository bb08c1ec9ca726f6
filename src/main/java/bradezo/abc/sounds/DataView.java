/*
 * Draws, on every redraw, one full-screen picture into this view, chosen by the static language
 * and position in AbcSound. The view also keeps the context it was inflated with and accepts
 * focus.
 */
package bradezo.abc.sounds;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class DataView extends View {
     
	boolean isMatch = false;

    
    // ------------------------------------------------------------------------
    
    // Standard Constructor called when inflating a DataView.
    public DataView(Context context, AttributeSet attrs) {
    	super(context, attrs);
    	MyContext = context;
    	// Allow focus events for handling key presses.
    	setFocusable(true);
    	setFocusableInTouchMode(true);
    	}
    
    public Context MyContext;
        
    public Context GetContext(){
    	return MyContext;
    }
 
    
    // ------------------------------------------------------------------------
    // GUI Stuff
    // ------------------------------------------------------------------------
    
    @Override
    protected void onDraw(Canvas canvas) {
        
    	if(canvas != null){
    		// The resource id comes from AbcSound.Imgid indexed first by Language, then by CurPos,
    		// so both must be in range whenever the view redraws.
    		Bitmap bMap = BitmapFactory.decodeResource(this.getResources(), AbcSound.Imgid[AbcSound.Language][AbcSound.CurPos].intValue());

    		// Example: on a 480 by 800 screen with an ad height of 50, the bitmap is scaled to 480
    		// by 750 and drawn from the top-left corner.
    		Bitmap bitmapOrg = Bitmap.createScaledBitmap(bMap, AbcSound.dm.widthPixels, AbcSound.dm.heightPixels - AbcSound.adparams_height, true);
          
    		canvas.drawBitmap(bitmapOrg, 0, 0, null);
        }
    }
    
       
  }
