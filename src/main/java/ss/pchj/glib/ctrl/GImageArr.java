/*
 * Shows one image from an ImageList as the view's background, chosen by index through SetImage. An
 * out-of-range index, or a null list, clears the background instead. Its click listener only
 * reports the view's id and plays no sound.
 */
package ss.pchj.glib.ctrl;

import android.view.View;

import ss.pchj.glib.GBase;
import ss.pchj.types.ImageList;
import ss.pchj.utils.LogUtil;

public class GImageArr extends GImage implements IControlView
{
	public ImageList images = null;
	protected int imageIndex;
	
	public void SetParams(ImageList textures)
	{
		images = textures;
	}
	
	public void SetParams(ImageList textures, boolean bClickEvent)
	{
		images = textures;
		
		if(bClickEvent)
		{
			setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View v) 
				{
					GBase.getActivity().SetEventId(getId());
				}
			});
		}
		
	}
	public void SetImage(final int idx)
	{
		imageIndex = idx;
		
		// imageIndex is stored even when idx is invalid, so getImageIndex returns the index that
		// was requested, not necessarily what is shown.
		if(images != null && idx >= 0 && idx < images.size())
		{
			try {
				
				setBackgroundDrawable(images.get(idx));
				
			} catch (Exception e) {
				e.printStackTrace();
				
				LogUtil.debug("############# GImageArr error1:"+e);
				
				// If setting the background throws, the same call is retried later from the view's
				// message queue through post.
				post(new Runnable(){

					@Override
					public void run() {
						setBackgroundDrawable(images.get(idx));
					}});
			}
		}
		else
		{
			try {
				setBackgroundDrawable(null);
				
			} catch (Exception e) {
				e.printStackTrace();
				
				LogUtil.debug("############# GImageArr error2:"+e);
				
				post(new Runnable(){

					@Override
					public void run() {
						setBackgroundDrawable(null);
					}});
			}
		}
	}
	
	@Override
	public int Display(){ return 0; }
	
	@Override
	public View GetView()
	{
		return this;
	}
	
	@Override
	public void SetActive(boolean b)
	{
		
	}

	@Override
	public void destroy() 
	{
		super.destroy();
		
		// Once the list is released, later SetImage calls take the else branch and clear the
		// background.
		if(images != null)
			images.destory();
		images = null;
	}

	public int getImageIndex() {
		return imageIndex;
	}
	
	
}
