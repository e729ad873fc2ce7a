/*
 * Draws a string of digits and symbols as a row of images, one drawable per figure. SetParams
 * supplies the drawables (indices 0-9 for digits, then + - . , x * / and space) along with the
 * figure size and gap, scaled by GScreen factors. SetSize gives the area used for alignment.
 * SetNumber maps the string to image indices and computes one Rect per figure, and onDraw then
 * draws each drawable in its Rect. SetSize must come before SetNumber, because positions are fixed
 * when SetNumber runs.
 */
package ss.pchj.glib.ctrl;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;

import ss.pchj.glib.GBase;
import ss.pchj.glib.GScreen;
import ss.pchj.types.Vector2;

public class GNumber extends View implements IControlView
{
	/**
	 * At most 20 figures are shown; any characters past that are ignored.
	 */
	public static final int MAX_FIGURES = 20;

	public ArrayList<Drawable> images = null;
	public Rect[] rects = new Rect[MAX_FIGURES];
	public Vector2 size = Vector2.zero();
	public float gap = 0;
	public GBase.GAlign align = GBase.GAlign.Center;
	public int _width = 0;
	public int _height = 0;
	public int count = 0;
	/**
	 * Image index of each accepted figure; only the first count entries are valid.
	 */
	public int[] numbers = new int[MAX_FIGURES];	
	
	public GNumber()
	{
		super(GBase.getActivity());
	}
	
	public void SetParams(ArrayList<Drawable> textures, GBase.GAlign align, float figure_w, float figure_h, float gap)
	{
		images = textures;
		this.align = align;
		size.x = GScreen.x_scale * figure_w;
		size.y = GScreen.y_scale * figure_h;
		this.gap = GScreen.x_scale * gap;
	}
	
	public void SetSize(int width, int height)
	{
		_width = width;
		_height = height;
	}
	
	public void SetNumber(String s)
	{
		try 
		{
			count = 0;
			if(!TextUtils.isEmpty(s))
			{
				char[] cs = s.toCharArray();
				// count rises with i, but a rejected character decrements it inside the body, so
				// count stays equal to the number of accepted figures and the next accepted one
				// reuses the slot.
				for(int i = 0; i < cs.length && i < MAX_FIGURES; i++, count++)
				{
					char c = cs[i];
					
					if(c == '0')
						numbers[count] = 0;
					else if(c == '1')
						numbers[count] = 1;
					else if(c == '2')
						numbers[count] = 2;	
					else if(c == '3')
						numbers[count] = 3;
					else if(c == '4')
						numbers[count] = 4;						
					else if(c == '5')
						numbers[count] = 5;
					else if(c == '6')
						numbers[count] = 6;
					else if(c == '7')
						numbers[count] = 7;
					else if(c == '8')
						numbers[count] = 8;
					else if(c == '9')
						numbers[count] = 9;
					else if(c == '+')
						numbers[count] = 10;					
					else if(c == '-')
						numbers[count] = 11;	
					else if(c == '.')
						numbers[count] = 12;
					else if(c == ',')
						numbers[count] = 13;
					else if(c == 'x')
						numbers[count] = 14;					
					else if(c == '*')
						numbers[count] = 15;
					else if(c == '/')
						numbers[count] = 16;
					else if(c == ' ')
						numbers[count] = 17;
					else
						count--;
					
					// skip figures that have no image
					if(count >= 0 && numbers[count] >= images.size())
						count--;
					
				}
				
				if(count > 0)
				{
					// Total row width; for example, 3 figures 20 wide with gap 5 give 70. In a
					// width of 100, Center starts at 15, Right starts at 30, and Left starts at 0.
					float www = size.x * count + gap * (count - 1);
					float sx = 0;
					if(align == GBase.GAlign.Center)
						sx = (_width - www) / 2;
					else if(align == GBase.GAlign.Right)
						sx = _width - www;
					
					// Centres figures vertically; for example, height 30 in 50 gives top 10 and
					// bottom 40.
					int yy1 = Math.round((_height - size.y) / 2);
					int yy2 = Math.round((_height + size.y) / 2);
								
					for(int i = 0; i < count; i++)
					{
						// A null drawable gets no Rect and no horizontal space, and onDraw skips
						// it as well.
						if(images.get(numbers[i]) == null)
							continue;
						
						if(rects[i] == null)
							rects[i] = new Rect();
						rects[i].left = Math.round(sx);
						rects[i].right = Math.round(size.x + sx);
						rects[i].top = yy1;
						rects[i].bottom = yy2;
						
						sx += size.x + gap;
					}
				}
			}
			
			// Redraws even for an empty string, where count stays 0 and nothing is drawn.
			invalidate();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	@Override
	public void onDraw(Canvas canvas) 
	{
		super.onDraw(canvas);
		
		Drawable d;
		for(int i = 0; i < count; i++)
		{
			d = images.get(numbers[i]);
			if(d == null)
				continue;
			
			// Uses the Rects computed by the last SetNumber call.
			d.setBounds(rects[i]);
			d.draw(canvas);
		}
	}

	public View GetView()
	{
		return this;
	}
	
	public void SetActive(boolean b)
	{
		
	}
	
	public void destroy() 
	{
		super.destroyDrawingCache();
		
		images = null;
		rects = null;
		numbers = null;
	}
	
}
