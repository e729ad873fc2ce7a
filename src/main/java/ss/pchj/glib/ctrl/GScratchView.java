/*
 * A scratch-off view built on WScratchView, with an optional fixed measured size. SetParams turns
 * on scratching and installs a callback. When the scratched share reaches openpercentage while
 * still below 100, the callback raises the reveal size to 10000, reports the view's id through
 * SetEventId, and stops all sounds.
 */
package ss.pchj.glib.ctrl;

import android.view.View;

import ss.pchj.glib.GBase;
import ss.pchj.utils.SoundPlayer;

public class GScratchView extends WScratchView implements IControlView{
	private int m_nMeasureWidth = 0;
	private int m_nMeasureHeight = 0;
	public GScratchView()
	{
		super(GBase.getActivity());
	}
	
	public int Display(){ return 0; }
	
	public View GetView()
	{
		return this;
	}
	
	public void SetParams()
	{
		setScratchable(true);
		setRevealSize(70);
		setAntiAlias(true);
		setOnScratchCallback(new OnScratchCallback() {
			
			@Override
			public void onScratch(float percentage) {
				// once enough is scratched, reveal everything and fire the event
				if(percentage>=openpercentage && percentage<100){
					// Percentage 100 itself is excluded. Because openpercentage is 0 until set,
					// any report below 100 would pass.
					setRevealSize(10000);
					GBase.getActivity().SetEventId(getId());
					SoundPlayer.GetInstance().StopAll();
				}
			}
		});
		
	}
	

	public void SetActive(boolean b){ 
	}
	
	public void SetMeasureWidth(int w)
	{
		m_nMeasureWidth = w;
	}
	
	public void SetMeasureHeight(int h)
	{
		m_nMeasureHeight = h;
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) 
	{
		// The fixed size applies only when both values are positive; otherwise the measure specs
		// decide.
		if(m_nMeasureWidth > 0 && m_nMeasureHeight > 0)
			setMeasuredDimension(m_nMeasureWidth, m_nMeasureHeight);
        else
        	super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public void destroy() 
	{
		super.destroyDrawingCache();
	}



	/**
	 * Threshold compared with the callback's percentage; it stays 0 until setOpenpercentage is
	 * called.
	 */
	float openpercentage;

	private void reset() {
		resetView();
		setRevealSize(70);
		
	}

	public void setOpenpercentage(float openpercentage) {
		this.openpercentage = openpercentage;
	}

}
