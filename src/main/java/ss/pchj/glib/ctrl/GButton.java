/*
 * An image button that can be switched on and off and, once SetClickListener is called, plays the
 * click sound and reports its view id as the activity's event id.
 */
package ss.pchj.glib.ctrl;

import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import ss.pchj.glib.GBase;
import ss.pchj.utils.SoundPlayer;

public class GButton extends ImageButton implements IControlView {
	public boolean bActive;
	
	public GButton() {
		super( GBase.getActivity() );
		
		bActive = true;
	}

	@Override
	public View GetView() {
		return this;
	}

	@Override
	public void SetActive(boolean b) {
		bActive = b;
		// Clickability follows the active flag.
		setClickable( b );
	}

	public void SetClickListener() {
		setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SoundPlayer.GetInstance().ButtionClick();
				GBase.getActivity().SetEventId( v.getId() );
				Log.d( "GButton.onClick()", "id = " + v.getId() );
			}
		});
	}
	
	@Override
	public void destroy() {
		destroyDrawingCache();
	}
}
