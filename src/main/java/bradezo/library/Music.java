/*
 * Plays one looping background track for the app through a single shared MediaPlayer. Playback
 * needs sound to be on and either the main or choose-book screen to be focused. Stopping releases
 * the player only when sound is off or neither screen has focus, so moving focus between the two
 * screens keeps the music going.
 */
package bradezo.library;

import android.content.Context;
import android.media.MediaPlayer;

public class Music {
	private static MediaPlayer sound = null;
	private static boolean SoundIsOn = false;
	private static boolean isMainFocused = false;
	private static boolean isChooseBookFocused = false;
	private static boolean SoundIsPlaying = false;
	
	public static void setMainFocus(boolean state, Context c, int resID) {
		isMainFocused = state;
		if(state == true)
			play(c, resID);
		else
			stop();
    }

	public static void setChooseBookFocus(boolean state, Context c, int resID) {
		isChooseBookFocused = state;
		if(state == true)
			play(c, resID);
		else
			stop();
	}
	
	public static void turnSoundOnOff(boolean b) {
		// This only sets the flag; it neither starts nor stops playback.
		SoundIsOn = b;
	}
	
	public static boolean isSoundOn() {
		return SoundIsOn;
	}
	
	private static void PlaySound(Context c, int resID) {
	// This guard stops a second player from starting while one is already playing.
	if(!SoundIsPlaying) {
		try {		
			sound = MediaPlayer.create(c, resID);
			sound.setLooping(true);
		
			if(sound != null) {
				sound.start();
				SoundIsPlaying = true;
			}
		}
		catch (Exception e) {
		}
		
	}
	}
		
	public static void play(Context c, int resID) {
		if((isMainFocused || isChooseBookFocused) && SoundIsOn) {
			PlaySound(c, resID);
		}
	}
	
	private static void StopSound() {
		if(sound != null) {
			sound.stop();
			sound.release();
			sound = null;
			SoundIsPlaying = false;
		}		
	}
	
	public static void stop() {
		
		// The player is released when sound is off, or when it is on but both focus flags are
		// cleared.
		if(!SoundIsOn) {
			StopSound();
		}
		else if(!isMainFocused && !isChooseBookFocused) {
			StopSound();
		}
	}
}
