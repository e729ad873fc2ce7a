/*
 * An image view that can report clicks and be given a fixed measured size. After SetParams(true),
 * each click plays the button sound and then passes the view's id to SetEventId. SetMeasureWidth
 * and SetMeasureHeight together override measurement.
 */
package ss.pchj.glib.ctrl;

import android.view.View;
import android.widget.ImageView;

import ss.pchj.glib.GBase;
import ss.pchj.utils.SoundPlayer;

public class GImage extends ImageView implements IControlView
{
	private int m_nMeasureWidth = 0;
	private int m_nMeasureHeight = 0;
	
	public GImage()
	{
		super(GBase.getActivity());
	}
	
	public int Display(){ return 0; }
	
	public View GetView()
	{
		return this;
	}
	
	public void SetParams(boolean bClickEvent)
	{
		if(bClickEvent)
		{
			setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View v) 
				{
					SoundPlayer.GetInstance().ButtionClick();
					
					GBase.getActivity().SetEventId(getId());
				}
			});
		}
	}
	
	public void SetActive(boolean b)
	{
		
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
		// Both sizes must be positive to override. If either is 0, normal ImageView measurement
		// from the layout specs applies.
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
	
	
}
