/*
 * A vertical scroll view whose touch handling can be turned off with SetActive; destroy only
 * clears the drawing cache.
 */
package ss.pchj.glib.ctrl;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import ss.pchj.glib.GBase;

public class GVScroll extends ScrollView  implements IControlView
{
	public boolean bActive = true;
	public GVScroll()
	{
		super(GBase.getActivity());
	}
	
	public View GetView(){
		return this;
	}
	
	public void SetActive(boolean b){ bActive = b;}
	public int Display(){ return 0; }
	
	public boolean onTouchEvent(MotionEvent ev)
	{
		// While inactive, touches are reported as unhandled, so dragging does not scroll.
		if(!bActive)
			return false;
	
		return super.onTouchEvent(ev);
	}
	
	@Override
	public void destroy() 
	{
		super.destroyDrawingCache();
		
	}
	
}
