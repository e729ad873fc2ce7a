/*
 * Plays one sound through the shared SoundPlayer on the step's first run and finishes in that same
 * run, passing the file, repeat flag and volume on as they are.
 */
package ss.pchj.glib.action;

import ss.pchj.glib.GWindow;
import ss.pchj.utils.SoundPlayer;

/**
 * Animation step that plays a sound effect and ends at once.
 */
public class PlaySoundAnim extends GAnim {
	public String file;
	public boolean bRepeat;
	public float fVolume;

	public PlaySoundAnim( String file ) {
		this( file, false, 1.0f );
	}

	public PlaySoundAnim( String file, boolean bRepeat, float fVolume ) {
		super();

		this.file = file;
		this.bRepeat = bRepeat;
		this.fVolume = fVolume;
	}

	@Override
	public void Run(GWindow win) {
		if( bDone )
			return;

		SoundPlayer.GetInstance().Play( file, bRepeat, fVolume );

		// The step ends right after Play is called and does not wait for the sound to finish.
		OnEnd();
	}

	@Override
	public void destroy() {
		file = null;
	}
}
