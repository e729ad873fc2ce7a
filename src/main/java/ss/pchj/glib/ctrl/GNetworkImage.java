/*
 * A Volley NetworkImageView that shows a picture fetched from a URL. It can report clicks with a
 * button sound and the view's id, and can be given a fixed measured size. SetParams(String,
 * ImageLoader) hands the URL and loader to setImageUrl, which does the loading and display.
 */
package ss.pchj.glib.ctrl;

import android.view.View;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import ss.pchj.glib.GBase;
import ss.pchj.utils.SoundPlayer;

public class GNetworkImage extends NetworkImageView implements IControlView
{
	private int m_nMeasureWidth = 0;
	private int m_nMeasureHeight = 0;
	private String imageUrl;
	private ImageLoader imageLoader;
	
	public GNetworkImage()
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
					// The sound plays first, and then the view's id is passed to SetEventId.
					SoundPlayer.GetInstance().ButtionClick();
					
					GBase.getActivity().SetEventId(getId());
				}
			});
		}
	}
	
	public void SetActive(boolean b)
	{
		
	}
	
	public void SetParams(String imageUrl, ImageLoader imageLoader)
	{
		setImageUrl(imageUrl, imageLoader);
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
		// The fixed size applies only when both width and height are positive; otherwise the
		// parent's measure specs decide.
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
