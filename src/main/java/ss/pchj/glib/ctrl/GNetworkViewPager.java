/*
 * A pager of network images that advances on a timer and reports page changes to the activity.
 * SetParams installs an adapter that builds one NetworkImageView per URL, adds a page listener,
 * opens page 1, and starts a CountDownTimer that moves one page every 5 seconds and restarts
 * itself when it runs out. In infinite mode the first and last entries are padding, and landing on
 * one jumps to the matching real page through GetRealPosition. Event ids are the view's id plus a
 * page offset.
 */
package ss.pchj.glib.ctrl;

import android.os.CountDownTimer;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;

import ss.pchj.glib.GBase;

public class GNetworkViewPager extends ViewPager implements IControlView 
{
	public ArrayList<String> images = null;
	public CountDownTimer timer;
	public boolean smooth = false;
	public boolean infinite = false;
	public boolean bActive = true;
	/**
	 * False until the first tick after each timer start, so that tick can be skipped.
	 */
	public boolean startDelay = false;
	private ImageLoader imageLoader;
	
	public GNetworkViewPager()
	{
		super(GBase.getActivity());
	}
	
	public void SetParams(ArrayList<String> textures, ImageLoader imageLoader, boolean infinite)
	{
		// Sets the mode before SetParams selects the opening page and installs the listener that
		// reads it.
		this.SetInfinite(infinite);
		this.SetParams(textures, imageLoader);
	}
	
	public void SetParams(ArrayList<String> textures, ImageLoader imageLoader)
	{
		images = textures;
		this.imageLoader = imageLoader;
		
		ViewPagerAdapter adapter = new ViewPagerAdapter();    
        setAdapter(adapter);  
        
        this.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {

			@Override
			public void onPageScrollStateChanged(int state) 
			{
				
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) 
			{
				
			}

			@Override
			public void onPageSelected(int position) 
			{
				
				if(infinite)
				{
					// Jumps without animation from a padding page to its real counterpart; for
					// example, with 5 entries page 0 becomes 3 and page 4 becomes 1.
					setCurrentItem(GetRealPosition(position), false);
					// In infinite mode real pages start at 1, so subtracting 1 gives a zero-based
					// offset: page 1 reports id+0 and page 3 reports id+2.
					GBase.getActivity().SetEventId(getId()+GetRealPosition(position)-1);
				}
				else	
					GBase.getActivity().SetEventId(getId()+position);
			}        	
        });
        
        // Page 1 is the first real page when the ends are padding. Outside infinite mode the pager
        // still opens on the second entry.
        setCurrentItem(1, false);
        
        // advances the pager every 5 seconds, skipping the first tick
        timer = new CountDownTimer(200000, 5000)
        {   
              public void onTick(long millisUntilFinished)
              {
            	  // The first tick arrives as the timer starts, so skipping it makes the first
            	  // move happen one full interval later.
            	  if(startDelay == false)
            	  {
            		  startDelay = true;
            		  return;
            	  }
            	  
            	  // From the last real page (size-2), scroll back to the first real page; for
            	  // example, with 5 entries page 3 goes to 1.
            	  if(getCurrentItem() == images.size()-2)
            	  {
            		  setCurrentItem(1, true);
            		  
            		  return;
            	  }
            	  
            	  else if(getCurrentItem() == images.size()-1 || getCurrentItem() == 0)
                  {
            		  // Page 0 and the last page are handled as special cases that jump to page 2.
            		  setCurrentItem(2, true);
            		  
            		  return;
                  }
            	  
            	  else
            	  {
            		  // Any other page simply advances by one with smooth scrolling.
            		  setCurrentItem(getCurrentItem() + 1, true);
            		  return;
            	  }
              }
              // Called after 200 seconds, which is 40 ticks at 5-second intervals.
              public void onFinish()
              {
            	  
            	  // Clearing the flag means the restarted run also skips its first tick, so the
            	  // 5-second spacing holds across the restart.
            	  startDelay = false;
            	  timer.start();

              }
        };
        
        // On a first call startDelay is still false, so the timer starts at once.
        if(startDelay == false)
        	timer.start();
        
	}
	
	public void SetSmooth(boolean s){ smooth = s; }
	public void SetInfinite(boolean i){ infinite = i; }
	
	public View GetView(){
		return this;
	}
	
	public void SetActive(boolean b){ bActive = b; }

	public boolean onTouchEvent(MotionEvent ev)
	{
		// While inactive, touches are reported as unhandled, so swiping does not change the page;
		// the timer keeps advancing.
		if(!bActive)
			return false;
	
		return super.onTouchEvent(ev);
	}

	@Override
	public void destroy() 
	{
		// Requires SetParams to have run, since that is where timer is created.
		timer.cancel();
	}
	
	// maps the padding pages at both ends onto the real first/last pages
	public int GetRealPosition(int p)
	{
		int position = p;
		
		if(infinite)
		{
			// For example, with 6 entries 0 maps to 4 and 5 maps to 1. Outside infinite mode p is
			// returned unchanged.
			if(position == 0)
				position = images.size()-2;
			else if(position >= images.size()-1)
				position = 1;
		}
		
		return position;
	}
	
	public void setCurrentItem(int item, boolean smoothScroll)
	{
		super.setCurrentItem(item, smoothScroll);
	}
	
	
	/**
	 * Provides one page per URL in images, building each view when the pager asks for it and
	 * removing it when the pager drops it.
	 */
	class ViewPagerAdapter extends PagerAdapter 
	{  
		  
	    @Override  
	    public int getCount() {  
	        return images.size();  
	    }  
	  
	    @Override  
	    public Object instantiateItem(View collection, int position) 
	    {         		
	    	NetworkImageView img = new NetworkImageView(GBase.getActivity());
	        img.setLayoutParams( new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) );
	        img.setScaleType( ImageView.ScaleType.FIT_XY );
	        
	        // Loading goes through the ImageLoader passed to SetParams.
	        img.setImageUrl(images.get(position), imageLoader );
	        
	        ((ViewPager) collection).addView(img, 0);  
	          
	        return img;  
	    }  
	  
	    @Override  
	    public void destroyItem(View container, int position,Object object) 
	    {  
	    	((ViewPager) container).removeView((View) object);  
	    }  
	  
	    @Override  
	    public boolean isViewFromObject(View view, Object object) {  
	        return view == (View) object;  
	    }  
	  
	    @Override  
	    public Parcelable saveState() {  
	        // No adapter state is saved; pages come only from images.
	        return null;  
	    }  
	  
	}
	
}
