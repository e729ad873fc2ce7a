package ss.pchj.glib.ctrl;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ss.pchj.glib.GBase;
import ss.pchj.types.ImageList;

/**
 * Swipeable pages, one image each. Selecting page k reports getId()+k as the activity event. In
 * infinite mode the first and last images are padding pages: landing on one jumps to the real
 * page at the other end, the real pages are 1 .. size-2, they are reported as getId()+real-1,
 * and the pager starts on page 1.
 */
public class GViewPager extends ViewPager implements IControlView
{
	public ImageList images = null;
	public boolean smooth = false;
	public boolean infinite = false;
	public boolean bActive = true;

	public GViewPager()
	{
		super(GBase.getActivity());
	}

	public void SetParams(ImageList textures, boolean infinite)
	{
		this.infinite = infinite;
		images = textures;

		setAdapter(new ViewPagerAdapter());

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
				if(GetRealPosition(position) != position)
				{
					// Landed on a padding page: jump to the real page, whose selection reports.
					setCurrentItem(GetRealPosition(position), false);
					return;
				}

				if(infinite)
					GBase.getActivity().SetEventId(getId()+position-1);
				else
					GBase.getActivity().SetEventId(getId()+position);
			}
		});

		if(infinite)
			setCurrentItem(1, false);
	}

	public void SetSmooth(boolean s){ smooth = s; }

	public View GetView(){
		return this;
	}

	public void SetActive(boolean b){ bActive = b; }

	public boolean onTouchEvent(MotionEvent ev)
	{
		if(!bActive)
			return false;

		return super.onTouchEvent(ev);
	}

	@Override
	public void destroy()
	{
		setOnPageChangeListener(null);
		destroyDrawingCache();
		// The list may be one of the shared CRes lists; ImageList.destory keeps its images.
		if(images != null)
			images.destory();
		images = null;
	}

	/**
	 * Maps the padding pages at both ends (infinite mode) onto the real last/first pages.
	 */
	public int GetRealPosition(int p)
	{
		int position = p;

		if(infinite)
		{
			if(position == 0)
				position = images.size()-2;
			else if(position >= images.size()-1)
				position = 1;
		}

		return position;
	}

	class ViewPagerAdapter extends PagerAdapter
	{
		@Override
		public int getCount() {
			return images == null ? 0 : images.size();
		}

		@Override
		public Object instantiateItem(ViewGroup collection, int position)
		{
			ImageView img = new ImageView(GBase.getActivity());
			img.setLayoutParams( new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) );
			img.setScaleType( ImageView.ScaleType.FIT_XY );
			img.setImageDrawable( images.get(position) );

			collection.addView(img, 0);

			return img;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object)
		{
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Parcelable saveState() {
			return null;
		}
	}
}
