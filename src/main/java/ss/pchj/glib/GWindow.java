/*
 * Builds and manages a full-screen window of custom controls placed in absolute, screen-scaled
 * rectangles. Each Add overload turns its coordinates into a Rect, either design units times the
 * GScreen scales or fractions of the current container. It then creates a control and passes it to
 * AddControl, which sizes the view with margins, attaches it to the current container frame and
 * records it in m_Controls. Start, VScroll and HScroll controls open a nested container and the
 * matching End calls close it, so m_Rect and m_Frame follow the innermost open container through a
 * stack that callers must keep balanced. Later accessors find controls by id in insertion order,
 * and destroy tears down views, controls, extras and groups.
 */
package ss.pchj.glib;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.android.volley.toolbox.ImageLoader;
import com.google.android.youtube.player.YouTubePlayerView;

import java.util.ArrayList;
import java.util.Stack;

import ss.pchj.glib.ctrl.GAlphaImage;
import ss.pchj.glib.ctrl.GAnimButton;
import ss.pchj.glib.ctrl.GAnimImage;
import ss.pchj.glib.ctrl.GButton;
import ss.pchj.glib.ctrl.GClickButton;
import ss.pchj.glib.ctrl.GEdit;
import ss.pchj.glib.ctrl.GFlicker;
import ss.pchj.glib.ctrl.GFrame;
import ss.pchj.glib.ctrl.GGifImage;
import ss.pchj.glib.ctrl.GHScroll;
import ss.pchj.glib.ctrl.GImage;
import ss.pchj.glib.ctrl.GImageArr;
import ss.pchj.glib.ctrl.GImageArrRoulette;
import ss.pchj.glib.ctrl.GLabel;
import ss.pchj.glib.ctrl.GLatch;
import ss.pchj.glib.ctrl.GLatch2;
import ss.pchj.glib.ctrl.GNetworkImage;
import ss.pchj.glib.ctrl.GNetworkViewPager;
import ss.pchj.glib.ctrl.GNumber;
import ss.pchj.glib.ctrl.GOmokStone;
import ss.pchj.glib.ctrl.GOption;
import ss.pchj.glib.ctrl.GPanel;
import ss.pchj.glib.ctrl.GProgress;
import ss.pchj.glib.ctrl.GScratchView;
import ss.pchj.glib.ctrl.GScrollLabel;
import ss.pchj.glib.ctrl.GSeekBar;
import ss.pchj.glib.ctrl.GTextButton;
import ss.pchj.glib.ctrl.GThreeButton;
import ss.pchj.glib.ctrl.GToggleButton;
import ss.pchj.glib.ctrl.GToggleTextButton;
import ss.pchj.glib.ctrl.GToolTip;
import ss.pchj.glib.ctrl.GVScroll;
import ss.pchj.glib.ctrl.GViewPager;
import ss.pchj.glib.ctrl.GWebView;
import ss.pchj.types.GStyle;
import ss.pchj.types.ImageList;
import ss.pchj.types.Vector2;
import ss.pchj.utils.LogUtil;

/**
 * The window is itself the outermost container: m_Frame starts as this, and every control view is
 * positioned with FrameLayout margins from its rectangle rather than by a layout pass.
 */
public class GWindow extends GFrame {
	/**
	 * Selects which screen scale GetSubRect(Rect, float, float, int, int, ScaleFactor) applies to
	 * a fixed width and height: none, the x scale, the y scale, the smaller, the larger, or the
	 * mean of the two.
	 */
	public enum ScaleFactor {
		NoScale, XScale, YScale, MinScale, MaxScale, MidScale
	}

	/**
	 * Default window id; a newly built window keeps it until setWindowID is called.
	 */
	public static final int INVALID_WINDOWID = 0;

	protected int m_windowID = INVALID_WINDOWID;
	/**
	 * Flag exposed only through getFull and setFull here; nothing else in this class reads it.
	 */
	protected boolean m_bFull = true;
	/**
	 * Parameter object held for callers; this class only stores and returns it.
	 */
	protected GWinParam m_Param = null;
	/**
	 * Every added control in insertion order, including the type 1 and type 2 entries that open
	 * and close groups. GetAbsRect and GetControlAbsRect replay this order to recover nesting, so
	 * entries must not be reordered.
	 */
	protected ArrayList<GControl> m_Controls = new ArrayList<GControl> (0);
	/**
	 * Id-keyed side data. Ids are not forced to be unique, and every lookup takes the first match.
	 */
	protected ArrayList<GExtra> m_Extras = new ArrayList<GExtra> (0);
	/**
	 * Saved parent container rect and frame for each open group, pushed when a type 1 control is
	 * added and popped when a type 2 control is added.
	 */
	protected Stack<TGroup> m_Groups = new Stack<TGroup> ();
	/**
	 * Rect of the innermost open container in its own coordinates. It starts as the GScreen.rect
	 * object itself, not a copy, and inside a group it becomes (0, 0, width, height).
	 */
	protected Rect m_Rect;
	/**
	 * Container that new views are attached to: this window at top level, otherwise the frame of
	 * the innermost open group.
	 */
	protected FrameLayout m_Frame;

	public int getWindowID() {return m_windowID;}
	public void setWindowID(int id) {m_windowID = id;}
	public boolean getFull() {return m_bFull;}
	public void setFull(boolean value) {m_bFull = value;}
	public GWinParam getParam() {return m_Param;}
	public void setParam(GWinParam value) {m_Param = value;}

	/**
	 * Attaches the window to GBase's top frame so that it fills that frame, so the top frame must
	 * exist before any window is built.
	 */
	public GWindow() {
		GBase.getTopFrame().addView(this, new FrameLayout.LayoutParams(
			FrameLayout.LayoutParams.MATCH_PARENT,
			FrameLayout.LayoutParams.MATCH_PARENT,
			0));
		// Starts hidden so the caller can add controls before showing the window with
		// SetVisible(true).
		setVisibility(View.INVISIBLE);

		m_Frame = this;
		// Aliases GScreen.rect, so top-level controls get their margins computed against the
		// screen rect.
		m_Rect = GScreen.rect;
	}

	/**
	 * Hiding uses GONE rather than INVISIBLE, so a hidden window takes no layout space; the
	 * INVISIBLE state set in the constructor is never restored by this method.
	 */
	public void SetVisible(boolean b) {
		setVisibility(b ? View.VISIBLE : View.GONE);
	}

	@Override
	public void SetActive(boolean b) {
		// Sets the window's own enabled, clickable and focusable flags, then passes the same flag
		// to each recorded control through GControl.SetActive, group entries included.
		setEnabled(b);
		setClickable(b);
		setFocusable(b);

		if (m_Controls != null) {
			for (int i=0;i<m_Controls.size();i++)
				m_Controls.get(i).SetActive(b);
		}
	}

	@Override
	public void destroy() {
		// Detaches all child views and removes the window from the top frame before destroying
		// controls, extras and groups, then nulls the lists. After this the Add and extra methods
		// would hit null lists, while the lookups that test m_Controls for null return their
		// defaults.
		removeAllViews();
		GBase.getTopFrame().removeView(this);

		//clear controls
		for (GControl ctrl : m_Controls)
			ctrl.destory();
		if (m_Controls != null)
			m_Controls.clear();
		m_Controls = null;

		//clear extra
		for (GExtra e : m_Extras) {
			e.destory();
		}
		if (m_Extras != null) {
			m_Extras.clear();
		}
		m_Extras = null;

		//clear TGroup
		for (TGroup tg : m_Groups) {
			tg.destroy();
		}
		if (m_Groups != null)
			m_Groups.clear();
		m_Groups = null;

		m_Rect = null;
	}

	//control
	protected void AddControl(GControl ctrl) {
		// Every control builder ends here. The view is sized to the control rect and offset by
		// margins from GMargin.Diff of the current container rect and the control rect, so rc must
		// be in the current container's coordinates. A control without a view is still recorded in
		// the list.
		View view = ctrl.GetView();
		if (view != null) {
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				ctrl.rc.width(), ctrl.rc.height(), 0);
			// For a top-level control the margins are measured against the screen rect; inside a
			// group they are measured against the group's origin-based rect.
			GMargin mar = GMargin.Diff(m_Rect, ctrl.rc);
			params.setMargins(mar.left, mar.top, mar.right, mar.bottom);
			view.setLayoutParams(params);
			// The view id is the control id, which lets findViewById in GetText, SetText,
			// GetOption and SetOption reach it even inside nested groups.
			view.setId(ctrl.id);
			m_Frame.addView(view, params);
		}
		// The control is recorded before the group switch below, so a group control is listed at
		// its parent's level and its rect stays in parent coordinates; the absolute-rect lookups
		// depend on that.
		m_Controls.add(ctrl);

		// type 1 opens a group, type 2 closes it
		if (ctrl.type == 1) {
			// Saves the parent container, then makes the group's own view the container with an
			// origin-based rect; e.g. a group at (100, 50, 400, 250) gives its children m_Rect (0,
			// 0, 300, 200). The view must be a FrameLayout or the cast throws.
			m_Groups.push(new TGroup(m_Rect, m_Frame));
			m_Rect = new Rect(0, 0, ctrl.rc.width(), ctrl.rc.height());
			m_Frame = (FrameLayout)view;
		}
		else if (ctrl.type == 2) {
			// Restores the parent container. Stack.pop throws EmptyStackException when no group is
			// open, so every end call needs an earlier matching start.
			TGroup group = m_Groups.pop();
			m_Rect = group.rect;
			m_Frame = group.frame;
		}
	}
	
	//youtube
	public YouTubePlayerView AddYoutube(int left, int right, int top, int bottom, int id, String youtubeid, Context context) {
		// Public overloads take left, right, top, bottom and reorder them for GetSubRect, which
		// takes left, top, right, bottom. The player view is added straight to the current
		// container and never recorded in m_Controls, so GetControl, SetVisible and SetActive by
		// id do not see it.
		Rect rc = GetSubRect(left, top, right, bottom);
		
		YouTubePlayerView youtubeView = null;
		youtubeView = new YouTubePlayerView(context, null);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
			rc.width(), rc.height(),
			0);
		GMargin mar = GMargin.Diff(m_Rect, rc);
		params.setMargins(mar.left, mar.top, mar.right, mar.bottom);
		youtubeView.setLayoutParams(params);
		youtubeView.setId(id);
		m_Frame.addView(youtubeView, params);

		return youtubeView;
	}
	
	//Scratch
	public GScratchView AddScratch(int left, int right, int top, int bottom, int id) {
		// The scratch overloads default the reveal size to 70 and the open percentage to 50 when
		// they are not given.
		return AddScratch(GetSubRect(left, top, right, bottom), id, null, 70, 50.f);
	}

	public GScratchView AddScratch(int left, int right, int top, int bottom, int id, String path) {
		return AddScratch(GetSubRect(left, top, right, bottom), id, GUtils.LoadImage(path), 70, 50.f);
	}
	
	public GScratchView AddScratch(int left, int right, int top, int bottom, int id, String path, int revealSize) {
		return AddScratch(GetSubRect(left, top, right, bottom), id, GUtils.LoadImage(path), revealSize, 50.f);
	}
	
	public GScratchView AddScratch(int left, int right, int top, int bottom, int id, String path, int revealSize, float openpercentage) {
		return AddScratch(GetSubRect(left, top, right, bottom), id, GUtils.LoadImage(path), revealSize, openpercentage);
	}
	
	public GScratchView AddScratch(Rect rc, int id, Drawable texture, int revealSize, float openpercentage) {
		// SetParams runs before the open percentage and reveal size are set; the scratch drawable
		// is applied only when a texture was supplied, so a null texture leaves the control's own
		// default.
		GScratchView img = new GScratchView();
		img.SetParams();
		img.setOpenpercentage(openpercentage);
		img.setRevealSize(revealSize);
		if(texture != null){
			LogUtil.debug("GScratchView, setScratchDrawable");
			img.setScratchDrawable(texture);
		}		
		AddControl(new GControl(rc, id, img));
		return img;
	}
	
	//Remove
	public void removeControl(GControl ctrl) {
		// Drops the control from the list only; its view stays attached and visible, but id
		// lookups and range operations no longer find it.
		m_Controls.remove(ctrl);
	}
	
	public void removeRealControl(GControl ctrl){
		// Removes the view from the current container m_Frame, so the view is only detached when
		// m_Frame is its parent, that is when its group is the one currently open or it sits at
		// top level.
		m_Controls.remove(ctrl);
		m_Frame.removeView(ctrl.GetView());
	}
	
	public void reSizeControl(GControl ctrl, int left, int right, int top, int bottom) {
		// Grows the view's layout height in place by bottom pixels, e.g. height 200 with bottom 40
		// becomes 240, then reapplies the params and redraws; a control without a view is left
		// alone.
		View view = ctrl.GetView();
		if(view != null) {
			FrameLayout.LayoutParams lps = (FrameLayout.LayoutParams)view.getLayoutParams();
			lps.height = lps.height + bottom;
			view.setLayoutParams(lps);
			view.invalidate();
		}
	}
	
	//image
	public void AddImage(Rect rc, int id, Drawable texture, boolean bMeasure, boolean bClick) {
		// bMeasure fixes the measured size to the rect's width and height. SetParams is only
		// called when bClick is true, so non-clickable images skip it.
		GImage img = new GImage();
		img.setBackgroundDrawable(texture);
		if (bMeasure) {
			img.SetMeasureWidth(rc.width());
			img.SetMeasureHeight(rc.height());
		}
		
		if(bClick) img.SetParams(bClick);
		AddControl(new GControl(rc, id, img));
	}

	public GNetworkImage AddNetworkImage(Rect rc, int id, String url, ImageLoader loader) {
		// The URL and the Volley ImageLoader go to SetParams before the control is attached, and
		// the control is returned so callers can keep a reference.
		GNetworkImage img = new GNetworkImage();
		img.SetParams(url, loader);
		AddControl(new GControl(rc, id, img));
		return img;
	}

	public void AddImage(int[] rint, int id, String path) {
		// The rint array is ordered left, right, top, bottom like the int overloads and is
		// reordered for GetSubRect; it needs at least four entries.
		AddImage(GetSubRect(rint[0], rint[2], rint[1], rint[3]), 
				id, GUtils.LoadImage(path), false, false);
	}

	public void AddImage(Rect rc, int id, String path) {
		AddImage(rc, id, GUtils.LoadImage(path), false, false);
	}

	public void AddImage(int id, Drawable texture) {
		// Fills the current container: GetFullRect gives the screen rect at top level and the
		// group's own area inside a group.
		AddImage(GetFullRect(), id, texture, false, false);
	}

	public void AddImage(int id, Drawable texture, boolean bMeasure) {
		AddImage(GetFullRect(), id, texture, bMeasure, false);
	}

	public void AddImage(int id, String path) {
		AddImage(GetFullRect(), id, path);
	}
	

	public void AddImage(String path) {
		// Id 0 is used when none is given, so several such images cannot be told apart by id.
		AddImage(GetFullRect(), 0, path);
	}
	
	public void AddImage(Drawable texture) {
		AddImage(GetFullRect(), 0, texture, false, false);
	}

	public void AddImageFull(int left, int right, int top, int bottom, int id, String path) {
		AddImage(GetSubRect(left, top, right, bottom), id, path);
	}

	public void AddImage(float rx, float ry, int width, int height, int id, String path) {
		// rx and ry place the image's center as fractions of the current container, while width
		// and height are design units scaled by GScreen.x_scale and y_scale.
		AddImage(GetSubRect(m_Rect, rx, ry, width, height), id, GUtils.LoadImage(path), false, false);
	}

	public void AddImage2(float rx, float ry, int width, int height, int id, String path) {
		AddImage(GetSubRect(m_Rect, (int)(rx * 1.5), (int)(ry * 1.5), (int)(width * 1.5), (int)(height * 1.5)),
			id, GUtils.LoadImage(path), false, false);
	}

	public void AddImage(float rx, float ry, int width, int height, int id, String path, ScaleFactor sf) {
		AddImage(GetSubRect(m_Rect, rx, ry, width, height, sf), id, GUtils.LoadImage(path), false, false);
	}

	public void AddImage(float rx, float ry, float sx, float sy, int id, String path) {
		// sx and sy give the size as fractions of the container, centered on rx, ry.
		AddImage(GetSubRect(m_Rect, rx, ry, sx, sy), id, GUtils.LoadImage(path), false, false);
	}

	public void AddImage(float rx, float ry, float sx, float sy, int id, Drawable texture) {
		AddImage(GetSubRect(m_Rect, rx, ry, sx, sy), id, texture, false, false);
	}

	public void AddImage(int left, int right, int top, int bottom, int id, String path) {
		// Design coordinates arrive as left, right, top, bottom and each edge is scaled separately
		// by GetSubRect.
		AddImage(GetSubRect(left, top, right, bottom), id, GUtils.LoadImage(path), false, false);
	}

	public GNetworkImage AddNetworkImage(int left, int right, int top, int bottom, int id, String url, ImageLoader loader) {
		return AddNetworkImage(GetSubRect(left, top, right, bottom), id, url, loader);
	}

	public void AddImage(int left, int right, int top, int bottom, int id, String path, boolean bMeasure, boolean bClick) {
		AddImage(GetSubRect(left, top, right, bottom), id, GUtils.LoadImage(path), false, bClick);
	}

	public void AddImageOrg(int left, int right, int top, int bottom, int id, String path, boolean bMeasure, boolean bClick) {
		// GetSubRectOrg scales by GScreen.x_scale_org and y_scale_org instead of the current
		// scales.
		AddImage(GetSubRectOrg(left, top, right, bottom), id, GUtils.LoadImage(path), false, bClick);
	}

	public void AddImage2(int left, int right, int top, int bottom, int id, String path) {
		// Each design coordinate is multiplied by 1.5 and truncated to int before screen scaling,
		// e.g. left 101 becomes (int)151.5 = 151.
		AddImage(GetSubRect((int)(left * 1.5), (int)(top * 1.5), 
			(int)(right * 1.5), (int)(bottom * 1.5)),
			id, GUtils.LoadImage(path), false, false);
	}

	public void AddImage(int left, int right, int top, int bottom, int id, Drawable texture) {
		AddImage(GetSubRect(left, top, right, bottom), id, texture, false, false);
	}

	public void AddImage2(int left, int right, int top, int bottom, int id, Drawable texture) {
		AddImage(GetSubRect((int)(left * 1.5), (int)(top * 1.5), 
			(int)(right * 1.5), (int)(bottom * 1.5)),
			id, texture, false, false);
	}

	public void AddImage(int left, int right, int top, int bottom, int id, String path, boolean bMeasure) {
		AddImage(GetSubRect(left, top, right, bottom), id, GUtils.LoadImage(path), bMeasure, false);
	}

	public void AddImage2(int left, int right, int top, int bottom, int id, String path, boolean bMeasure) {
		AddImage(GetSubRect((int)(left * 1.5), (int)(top * 1.5), 
			(int)(right * 1.5), (int)(bottom * 1.5)),
			id, GUtils.LoadImage(path), bMeasure, false);
	}

	public void AddAlphaImage(Rect rc, int id, Drawable texture, float time) {
		// Texture and time reach GAlphaImage together through SetParams before the control is
		// attached.
		GAlphaImage img = new GAlphaImage();
		img.SetParams(texture, time);
		AddControl(new GControl(rc, id, img));
	}

	public void AddAlphaImage(int left, int right, int top, int bottom, int id, String path, float time) {
		// This overload loads its texture with GUtils.LoadImage2, while AddAlphaImage2 uses
		// GUtils.LoadImage.
		AddAlphaImage(GetSubRect(left, top, right, bottom), id, GUtils.LoadImage2(path), time);
	}

	public void AddAlphaImage2(int left, int right, int top, int bottom, int id, String path, float time) {
		AddAlphaImage(GetSubRect((int)(left * 1.5), (int)(top * 1.5),
			(int)(right * 1.5), (int)(bottom * 1.5)),
			id, GUtils.LoadImage(path), time);
	}

	public GSeekBar AddSeekBar(int left, int right, int top, int bottom, int id, Drawable progressDrawable, Drawable thumb, int progress, int max, int minValue, int maxValue) {
		// The value range is set first and the rect is built inside from left, right, top, bottom
		// reordered for GetSubRect; the thumb and track drawables are applied before setMax, and
		// setMax before setProgress.
		GSeekBar img = new GSeekBar();
		img.setMinValue(minValue);
		img.setMaxValue(maxValue);
		
		Rect rc=GetSubRect(left, top, right, bottom);
		
		img.setThumb(thumb);
		img.setProgressDrawable(progressDrawable);
		img.setMax(max);
		img.setProgress(progress);
		AddControl(new GControl(rc, id, img));
		return img;
	}
	
	//GifImage
	public GGifImage AddGifImage(Rect rc, int id, ImageList textures, float total_time, boolean bRepeat) {
		// Defaults bHide to false and the start index to 0.
		return AddGifImage(rc, id, textures, total_time, bRepeat, false, 0);
	}

	public GGifImage AddGifImage(Rect rc, int id, ImageList textures, float total_time, boolean bRepeat, boolean bHide, int startidx) {
		GGifImage img = new GGifImage();
		// All animation settings go to SetParams in one call before the control is attached, and
		// the control is returned to the caller.
		img.SetParams(textures, total_time, bRepeat, bHide, startidx);
		AddControl(new GControl(rc, id, img));
		return img;
	}

	public void AddGifImage(int left, int right, int top, int bottom, int id, ImageList textures, float total_time, boolean bRepeat) {
		AddGifImage(GetSubRect(left, top, right, bottom), id, textures, total_time, bRepeat);
	}

	public GGifImage AddGifImage(float rx, float ry, int width, int height, int id, ImageList textures, float total_time, boolean bRepeat) {
		return AddGifImage(GetSubRect(m_Rect, rx, ry, width, height), id, textures, total_time, bRepeat);
	}

	public void AddGifImage(int left, int right, int top, int bottom, int id, ImageList textures, float total_time, boolean bRepeat, int startidx) {
		AddGifImage(GetSubRect(left, top, right, bottom), id, textures, total_time, bRepeat, false, startidx);
	}

	public void AddGifImage2(int left, int right, int top, int bottom, int id, ImageList textures, float total_time, boolean bRepeat) {
		AddGifImage(GetSubRect((int)(left * 1.5), (int)(top * 1.5),
			(int)(right * 1.5), (int)(bottom * 1.5)),
			id, textures, total_time, bRepeat);
	}

	public void AddGifImage2(int left, int right, int top, int bottom, int id, ImageList textures, float total_time, boolean bRepeat, boolean bHide) {
		AddGifImage(GetSubRect((int)(left * 1.5), (int)(top * 1.5), 
			(int)(right * 1.5), (int)(bottom * 1.5)),
			id, textures, total_time, bRepeat, bHide, 0);
	}

	//anim image
	public void AddAnimImage(Rect rc, int id) {
		// No background is set, so the image starts with none until the caller assigns one.
		AddAnimImage(rc, id, (Drawable)null);
	}
	
	public void AddAnimImage(Rect rc, int id, Drawable drawable) {
		GAnimImage img = new GAnimImage();
		// A null drawable leaves the background untouched.
		if(null != drawable)
			img.setBackgroundDrawable(drawable);
		AddControl(new GControl(rc, id, img));
	}
	
	public void AddAnimImage(int left, int right, int top, int bottom, int id) {
		AddAnimImage(GetSubRect(left, top, right, bottom), id);
	}

	public void AddAnimImage(int left, int right, int top, int bottom, int id, String path) {
		AddAnimImage(GetSubRect(left, top, right, bottom), id, GUtils.LoadImage(path));
	}
	
	public void AddAnimImage2(int left, int right, int top, int bottom, int id) {
		AddAnimImage(GetSubRect((int)(left * 1.5), (int)(top * 1.5),
			(int)(right * 1.5), (int)(bottom * 1.5)),
			id);
	}
	
	public void AddAnimImage2(int left, int right, int top, int bottom, int id, String path) {
		AddAnimImage(GetSubRect((int)(left * 1.5), (int)(top * 1.5),
			(int)(right * 1.5), (int)(bottom * 1.5)),
			id, GUtils.LoadImage(path));
	}
	
	public void AddAnimImage(float rx, float ry, int width, int height, int id) {
		AddAnimImage(GetSubRect(m_Rect, rx, ry, width, height), id);
	}

	public void AddAnimImage(float rx, float ry, int width, int height, int id, ScaleFactor sf) {
		AddAnimImage(GetSubRect(m_Rect, rx, ry, width, height, sf), id);
	}

	public void AddAnimImage2(float rx, float ry, int width, int height, int id, ScaleFactor sf) {
		AddAnimImage(GetSubRect(m_Rect, 
			(int)(rx * 1.5), (int)(ry * 1.5),
			(int)(width * 1.5), (int)(height * 1.5),
			sf), id);
	}

	//Panel
	public void AddPanel(Rect rc, int id, Drawable bg, Rect[] rects, ArrayList<Drawable> textures, int nFirst) {
		// Backdrop, sub-rects, textures and nFirst are passed to GPanel.SetParams unchanged;
		// SetIntVisible later switches its image through SetImage.
		GPanel pnl = new GPanel();
		pnl.SetParams(bg, rects, textures, nFirst);
		AddControl(new GControl(rc, id, pnl));
	}

	public void AddPanel(int left, int right, int top, int bottom, int id, String path, Rect[] rects, ArrayList<Drawable> textures, int nFirst) {
		AddPanel(GetSubRect(left, top, right, bottom), id,
			GUtils.LoadImage(path), rects, textures, nFirst);
	}

	public void AddPanel2(int left, int right, int top, int bottom, int id, String path, Rect[] rects, ArrayList<Drawable> textures, int nFirst) {
		AddPanel(GetSubRect((int)(left * 1.5), (int)(top * 1.5),
			(int)(right * 1.5), (int)(bottom * 1.5)),
			id, GUtils.LoadImage(path), rects, textures, nFirst);
	}

	//image array
	public void AddImageArr(Rect rc, int id, ImageList textures, int nFirst) {
		AddImageArr(rc, id, textures, nFirst, false);
	}

	public void AddImageArr(Rect rc, int id, ImageList textures, int nFirst, boolean bClickEvent) {
		// SetImage(nFirst) runs after SetParams has installed the textures, so the first shown
		// image comes from that list.
		GImageArr ima = new GImageArr();
		ima.SetParams(textures, bClickEvent);
		ima.SetImage(nFirst);
		AddControl(new GControl(rc, id, ima));
	}
	
	public GOmokStone AddOmokStone(Rect rc, int id, ImageList textures, int nFirst, boolean bClickEvent) {
		// Same setup as AddImageArr, but the control is returned to the caller.
		GOmokStone ima = new GOmokStone();
		ima.SetParams(textures, bClickEvent);
		ima.SetImage(nFirst);
		AddControl(new GControl(rc, id, ima));
		return ima;
	}
	
	public void AddViewPager(Rect rc, int id, ImageList textures, boolean infinite,	boolean smooth) {
		// infinite goes to SetParams and smooth to SetSmooth before the control is attached.
		GViewPager vp = new GViewPager();
		vp.SetParams(textures, infinite);
		vp.SetSmooth(smooth);
		AddControl(new GControl(rc, id, vp));
	}

	public void AddNetworkViewPager(Rect rc, int id, ArrayList<String> textures, ImageLoader imageLoader, boolean infinite,	boolean smooth) {
		// Takes image URLs and a Volley ImageLoader in place of local textures; the flags are
		// applied the same way as in AddViewPager.
		GNetworkViewPager vp = new GNetworkViewPager();
		vp.SetParams(textures, imageLoader, infinite);
		vp.SetSmooth(smooth);
		AddControl(new GControl(rc, id, vp));
	}

	public void AddImageArr(int id, ImageList textures) {
		// Starts at image index 0 and covers the whole current container.
		AddImageArr(GetFullRect(), id, textures, 0);
	}

	public void AddImageArr(float rx, float ry, int w, int h, int id, ImageList textures) {
		AddImageArr(GetSubRect(m_Rect, rx, ry, w, h), id, textures, 0);
	}

	public void AddImageArr(float rx, float ry, int w, int h, int id, ImageList textures, ScaleFactor sf) {
		AddImageArr(GetSubRect(m_Rect, rx, ry, w, h, sf), id, textures, 0);
	}

	public void AddImageArr2(float rx, float ry, int w, int h, int id, ImageList textures, ScaleFactor sf) {
		AddImageArr(GetSubRect(m_Rect, 
			(int)(rx * 1.5), (int)(ry * 1.5), 
			(int)(w * 1.5), (int)(h * 1.5),
			sf), id, textures, 0);
	}

	public void AddImageArr(float rx, float ry, float sx, float sy, int id, ImageList textures) {
		AddImageArr(GetSubRect(m_Rect, rx, ry, sx, sy), id, textures, 0);
	}

	public void AddImageArr(int left, int right, int top, int bottom, int id, ImageList textures, int nFirst, boolean bClickEvent) {
		AddImageArr(GetSubRect(left, top, right, bottom), id, textures, nFirst, bClickEvent);
	}
	
	public GOmokStone AddOmokStone(int left, int right, int top, int bottom, int id, ImageList textures, int nFirst, boolean bClickEvent) {
		return AddOmokStone(GetSubRect(left, top, right, bottom), id, textures, nFirst, bClickEvent);
	}

	public void AddImageArr(int left, int right, int top, int bottom, int id, ImageList textures, int nFirst) {
		AddImageArr(GetSubRect(left, top, right, bottom), id, textures, nFirst);
	}

	public void AddImageArr2(int left, int right, int top, int bottom, int id, ImageList textures, int nFirst) {
		AddImageArr(GetSubRect((int)(left * 1.5), (int)(top * 1.5),
			(int)(right * 1.5), (int)(bottom * 1.5)),
			id, textures, nFirst);
	}

	public void AddImageArr(int left, int right, int top, int bottom, int id, ImageList textures) {
		AddImageArr(GetSubRect(left, top, right, bottom), id, textures, 0);
	}
	public void AddViewPagerOrg(int left, int right, int top, int bottom, int id, ImageList textures) {
		AddViewPager(GetSubRectOrg(left, top, right, bottom), id, textures, false, false);
	}
	public void AddViewPager(int left, int right, int top, int bottom, int id, ImageList textures) {
		AddViewPager(GetSubRect(left, top, right, bottom), id, textures, false, false);
	}

	public void AddViewPager(int left, int right, int top, int bottom, int id, ImageList textures, boolean infinite) {
		AddViewPager(GetSubRect(left, top, right, bottom), id, textures, infinite, false);
	}

	public void AddViewPager(int left, int right, int top, int bottom, int id, ImageList textures, boolean infinite, boolean smooth) {
		AddViewPager(GetSubRect(left, top, right, bottom), id, textures, infinite, smooth);
	}


	public void AddNetworkViewPagerOrg(int left, int right, int top, int bottom, int id, ArrayList<String> textures, ImageLoader imageLoader) {
		AddNetworkViewPager(GetSubRectOrg(left, top, right, bottom), id, textures, imageLoader, false, false);
	}

	public void AddNetworkViewPager(int left, int right, int top, int bottom, int id, ArrayList<String> textures, ImageLoader imageLoader) {
		AddNetworkViewPager(GetSubRect(left, top, right, bottom), id, textures, imageLoader, false, false);
	}

	public void AddNetworkViewPager(int left, int right, int top, int bottom, int id, ArrayList<String> textures, ImageLoader imageLoader, boolean infinite) {
		AddNetworkViewPager(GetSubRect(left, top, right, bottom), id, textures, imageLoader, infinite, false);
	}

	public void AddNetworkViewPager(int left, int right, int top, int bottom, int id, ArrayList<String> textures, ImageLoader imageLoader, boolean infinite, boolean smooth) {
		AddNetworkViewPager(GetSubRect(left, top, right, bottom), id, textures, imageLoader, infinite, smooth);
	}


	public void AddImageArr(int left, int right, int top, int bottom, int id, ImageList textures, boolean bClickEvent) {
		AddImageArr(GetSubRect(left, top, right, bottom), id, textures, 0, bClickEvent);
	}
	
	public void AddImageArr2(int left, int right, int top, int bottom, int id, ImageList textures) {
		AddImageArr(GetSubRect((int)(left * 1.5), (int)(top * 1.5),
			(int)(right * 1.5), (int)(bottom * 1.5)),
			id, textures, 0);
	}
	
	public void AddImageArr(int left, int right, int top, int bottom, int id, String path, int nCount) {
		// Builds an ImageList from path and nCount and starts at index 0.
		AddImageArr(GetSubRect(left, top, right, bottom), id, new ImageList(path, nCount), 0);
	}
	
	public void AddImageArr(int left, int right, int top, int bottom, int id, String path, int nCount, int nFirst) {
		AddImageArr(GetSubRect(left, top, right, bottom), id, new ImageList(path, nCount), nFirst);
	}

	public void AddImageArrRoulette(Rect rc, int id, ImageList textures, int nFirst, int divCount, boolean bClickEvent, boolean nFirstCenter) {
		// The division count is set before SetParams and SetImage; the shorter int overloads
		// default divCount to 12 and nFirstCenter to true.
		GImageArrRoulette ima = new GImageArrRoulette();
		ima.setDivCount(divCount, nFirstCenter);
		ima.SetParams(textures, bClickEvent);
		ima.SetImage(nFirst);
		AddControl(new GControl(rc, id, ima));
	}

	public void AddImageArrRoulette(int left, int right, int top, int bottom, int id, ImageList textures, int nFirst, boolean bClickEvent) {
		AddImageArrRoulette(GetSubRect(left, top, right, bottom), id, textures, nFirst, 12, bClickEvent, true);
	}

	public void AddImageArrRoulette(int left, int right, int top, int bottom, int id, ImageList textures, int nFirst, int divCount, boolean bClickEvent) {
		AddImageArrRoulette(GetSubRect(left, top, right, bottom), id, textures, nFirst, divCount, bClickEvent, true);
	}

	public void AddImageArrRoulette(int left, int right, int top, int bottom, int id, ImageList textures, int nFirst, int divCount, boolean bClickEvent, boolean nFirstCenter) {
		AddImageArrRoulette(GetSubRect(left, top, right, bottom), id, textures, nFirst, divCount, bClickEvent, nFirstCenter);
	}

	//latch
	public void AddLatch(Rect rc, int id, Drawable texture,
		GBase.GDirection dir, float limit, boolean bAlpha,
		boolean bAutoOpenToEnd, boolean bRestorePos) {
		// The control's rect is stretched from rc in the direction of travel by limit times rc's
		// extent, passed through GScreen.Y or GScreen.X and rounded; e.g. Top2Bottom with limit
		// 1.5 on a 100-pixel-tall rc moves the bottom by round(GScreen.Y(150)). SetSize receives
		// both the stretched and the original sizes, and the stretched rect is what gets laid out.
		GLatch lat = new GLatch();
		lat.SetParams(texture, dir, limit, bAlpha);
		lat.SetParamsEx(bAutoOpenToEnd, bRestorePos);

		Rect rc_full = new Rect(rc);
		switch (dir) {
			case Top2Bottom: rc_full.bottom += Math.round(GScreen.Y(rc.height() * limit)); break;
			case Bottom2Top: rc_full.top -= Math.round(GScreen.Y(rc.height() * limit)); break;
			case Left2Right: rc_full.right += Math.round(GScreen.X(rc.width() * limit)); break;
			case Right2Left: rc_full.left -= Math.round(GScreen.X(rc.width() * limit)); break;
			// Any other direction leaves the laid-out rect at rc's size.
			default: break;
		}
		lat.SetSize(rc_full.width(), rc_full.height(), rc.width(), rc.height());
		AddControl(new GControl(rc_full, id, lat));
	}

	public void AddLatch2(Rect rc, int id, Drawable texture, 
		GBase.GDirection dir, float limit, boolean bAlpha, 
		boolean bAutoOpenToEnd, boolean bRestorePos) {
		// Same rect stretching and SetSize call as AddLatch, but builds a GLatch2.
		GLatch2 lat = new GLatch2();
		lat.SetParams(texture, dir, limit, bAlpha);
		lat.SetParamsEx(bAutoOpenToEnd, bRestorePos);

		Rect rc_full = new Rect(rc);
		switch (dir) {
		case Top2Bottom: rc_full.bottom += Math.round(GScreen.Y(rc.height() * limit)); break;
		case Bottom2Top: rc_full.top -= Math.round(GScreen.Y(rc.height() * limit)); break;
		case Left2Right: rc_full.right += Math.round(GScreen.X(rc.width() * limit)); break;
		case Right2Left: rc_full.left -= Math.round(GScreen.X(rc.width() * limit)); break;
		default: break;
		}
		lat.SetSize(rc_full.width(), rc_full.height(), rc.width(), rc.height());
		AddControl(new GControl(rc_full, id, lat));
	}	

	public void AddLatch2(int left, int right, int top, int bottom, int id, Drawable texture, 
			GBase.GDirection dir, float limit, boolean bAlpha) {
			// Scales the design coordinates by 1.5 with truncation and passes false for both extra
			// flags.
			AddLatch(GetSubRect(
					(int)(left * 1.5), (int)(top * 1.5), 
					(int)(right * 1.5), (int)(bottom * 1.5)),
				id, texture, dir, limit, bAlpha, false, false);
		}	
	
	public void AddLatch(int left, int right, int top, int bottom, int id, String path, 
		GBase.GDirection dir, float limit, boolean bAlpha) {
		// This overload builds a GLatch2 with bAutoOpenToEnd false and bRestorePos true, while the
		// overload that takes both flags builds a GLatch.
		AddLatch2(GetSubRect(left, top, right, bottom), 
			id, GUtils.LoadImage(path), dir, limit, bAlpha, false, true);
	}

	public void AddLatch(int left, int right, int top, int bottom, int id, String path,
		GBase.GDirection dir, float limit, boolean bAlpha, boolean bAutoOpenToEnd, boolean bRestorePos) {
		AddLatch(
			GetSubRect(left, top, right, bottom), 
			id, 
			GUtils.LoadImage(path), 
			dir, 
			limit, 
			bAlpha, 
			bAutoOpenToEnd, 
			bRestorePos);
	}

	//button
	public GButton AddButton(Rect rc, int id, Drawable texture) {
		// The click listener is installed before the button is attached, and the button is
		// returned so callers can keep a reference.
		GButton btn = new GButton();
		btn.setBackgroundDrawable(texture);
		btn.SetClickListener();
		AddControl(new GControl(rc, id, btn));
		return btn;
	}


	public GButton AddButton(int id, String path) {
		return AddButton(GetFullRect(), id, GUtils.LoadImage(path));
	}

	public GButton AddButton(int id, Drawable texture) {
		return AddButton(GetFullRect(), id, texture);
	}

	public GButton AddButton(float rx, float ry, int width, int height, int id, String path) {
		return AddButton(GetSubRect(m_Rect, rx, ry, width, height), id, GUtils.LoadImage(path));
	}

	public GButton AddButton(float rx, float ry, float sx, float sy, int id, String path) {
		return AddButton(GetSubRect(m_Rect, rx, ry, sx, sy), id, GUtils.LoadImage(path));
	}

	public GButton AddButton(int left, int right, int top, int bottom, int id, String path) {
		return AddButton(GetSubRect(left, top, right, bottom), id, GUtils.LoadImage(path));
	}

	public GButton AddButton2(int left, int right, int top, int bottom, int id, String path) {
		return AddButton(GetSubRect((int)(left * 1.5), (int)(top * 1.5), 
			(int)(right * 1.5), (int)(bottom * 1.5)),
			id, GUtils.LoadImage(path));
	}

	public GButton AddButton(float rx, float ry, float sx, float sy, int id, Drawable texture) {
		return AddButton(GetSubRect(m_Rect, rx, ry, sx, sy), id, texture);
	}

	public GButton AddButton(int left, int right, int top, int bottom, int id, Drawable texture) {
		return AddButton(GetSubRect(left, top, right, bottom), id, texture);
	}

	//click button
	public GClickButton AddClickButton(Rect rc, int id, Drawable texture, Drawable texture2) {
		// Both textures go to SetParams; the overloads below differ only in whether a ButtonAction
		// or a second texture is supplied.
		GClickButton btn = new GClickButton();
		btn.SetParams(texture, texture2);
		AddControl(new GControl(rc, id, btn));
		return btn;
	}
	
	public GClickButton AddClickButton(Rect rc, int id, Drawable texture, GClickButton.ButtonAction action) {
		// Builds the button from a single texture plus a ButtonAction.
		GClickButton btn = new GClickButton();
		btn.SetParams(texture, action);
		AddControl(new GControl(rc, id, btn));
		return btn;
	}
	
	public GTextButton AddTextButton(Rect rc, int id, Drawable texture, GClickButton.ButtonAction action, GStyle style, String text) {
		// The action is set through SetParams, then the style, then the text, before the button is
		// attached.
		GTextButton btn = new GTextButton();
		btn.SetParams(texture, action);
		btn.SetStyle(style);
		btn.setText(text);
		AddControl(new GControl(rc, id, btn));
		return btn;
	}

	public GClickButton AddClickButton(Rect rc, int id, Drawable texture, Drawable texture2, GClickButton.ButtonAction action) {
		GClickButton btn = new GClickButton();
		btn.SetParams(texture, texture2, action);
		AddControl(new GControl(rc, id, btn));
		return btn;
	}
	
	public GClickButton AddClickButton(int[] rint, int id, String path, GClickButton.ButtonAction action) {
		// rint is ordered left, right, top, bottom and is reordered for GetSubRect.
		return AddClickButton(GetSubRect(rint[0], rint[2], rint[1], rint[3]), id, 
			GUtils.LoadImage(path), action);
	}

	public GClickButton AddClickButton(int id, String path, GClickButton.ButtonAction action) {
		return AddClickButton(GetFullRect(), id, GUtils.LoadImage(path), action);
	}

	public GClickButton AddClickButton(int id, String path, String path2) {
		return AddClickButton(GetFullRect(), id, GUtils.LoadImage(path), GUtils.LoadImage(path2));
	}

	public GClickButton AddClickButton(float rx, float ry, int w, int h, int id, String path, GClickButton.ButtonAction action) {
		return AddClickButton(GetSubRect(m_Rect, rx, ry, w, h), id, GUtils.LoadImage(path), action);
	}

	public GClickButton AddClickButton(float rx, float ry, int w, int h, int id, String path, String path2) {
		return AddClickButton(GetSubRect(m_Rect, rx, ry, w, h), id, 
			GUtils.LoadImage(path), GUtils.LoadImage(path2));
	}

	public GClickButton AddClickButton(float rx, float ry, float sx, float sy, int id, String path, GClickButton.ButtonAction action) {
		return AddClickButton(GetSubRect(m_Rect, rx, ry, sx, sy), id, GUtils.LoadImage(path), action);
	}

	public GClickButton AddClickButton(float rx, float ry, float sx, float sy, int id, String path, String path2) {
		return AddClickButton(GetSubRect(m_Rect, rx, ry, sx, sy), id, 
			GUtils.LoadImage(path), GUtils.LoadImage(path2));
	}

	public GClickButton AddClickButton(float rx, float ry, float sx, float sy, int id, Drawable texture, GClickButton.ButtonAction action) {
		return AddClickButton(GetSubRect(m_Rect, rx, ry, sx, sy), id, texture, action);
	}

	public GClickButton AddClickButton(int left, int right, int top, int bottom, int id, String path, GClickButton.ButtonAction action) {
		return AddClickButton(GetSubRect(left, top, right, bottom), id, GUtils.LoadImage(path), action);
	}
	
	public GTextButton AddTextButton(int left, int right, int top, int bottom, int id, String path, GClickButton.ButtonAction action, GStyle style, String text) {
		return AddTextButton(GetSubRect(left, top, right, bottom), id, GUtils.LoadImage(path), action, style, text);
	}

	public GClickButton AddClickButton2(int left, int right, int top, int bottom, int id, String path, GClickButton.ButtonAction action) {
		return AddClickButton(GetSubRect(
			(int)(left * 1.5), (int)(top * 1.5),
			(int)(right * 1.5), (int)(bottom * 1.5)),
			id, GUtils.LoadImage(path), action);
	}

	public GClickButton AddClickButton(int left, int right, int top, int bottom, int id, String path, String path2, GClickButton.ButtonAction action) {
		return AddClickButton(GetSubRect(left, top, right, bottom), id, 
			GUtils.LoadImage(path), GUtils.LoadImage(path2), action);
	}

	public GClickButton AddClickButton(int left, int right, int top, int bottom, int id, String path, String path2) {
		return AddClickButton(GetSubRect(left, top, right, bottom), id, 
			GUtils.LoadImage(path), GUtils.LoadImage(path2));
	}

	public GClickButton AddClickButton(int left, int right, int top, int bottom, int id, Drawable texture, GClickButton.ButtonAction action) {
		return AddClickButton(
			GetSubRect(left, top, right, bottom),
			id, texture, action);
	}

	//toggle button
	public GToggleButton AddToggleButton(int[] rint, int id, String path, String path2) {
		// The array order is left, right, top, bottom, the same as the int overloads.
		return AddToggleButton(
			GetSubRect(rint[0], rint[2], rint[1], rint[3]), 
				id, 
				GUtils.LoadImage(path), GUtils.LoadImage(path2));
	}

	public GToggleButton AddToggleButton(int[] rint, int id, Drawable texture, Drawable texture2) {
		return AddToggleButton(
			GetSubRect(rint[0], rint[2], rint[1], rint[3]), 
				id, texture, texture2);
	}

	public GToggleButton AddToggleButton(int left, int right, int top, int bottom, int id, String path, String path2) {
		return AddToggleButton(GetSubRect(left, top, right, bottom), id, 
			GUtils.LoadImage(path), GUtils.LoadImage(path2));
	}

	public GToggleButton AddToggleButton2(int left, int right, int top, int bottom, int id, String path, String path2) {
		return AddToggleButton(GetSubRect(
				(int)(left * 1.5), (int)(top * 1.5),
				(int)(right * 1.5), (int)(bottom * 1.5)),
			id, GUtils.LoadImage(path), GUtils.LoadImage(path2));
	}	

	public GToggleButton AddToggleButton(Rect rc, int id, Drawable texture, Drawable texture2) {
		// Both textures go to SetParams before the button is attached and returned.
		GToggleButton btn = new GToggleButton();
		btn.SetParams(texture, texture2);
		AddControl(new GControl(rc, id, btn));
		return btn;
	}

	//toggle text button
	public GToggleTextButton AddToggleTextButton(int[] rint, int id, String path, String path2, GStyle style, String text) {
		return AddToggleTextButton(GetSubRect(rint[0], rint[2], rint[1], rint[3]), 
			id, GUtils.LoadImage(path), GUtils.LoadImage(path2), style, text);
	}
	
	public GToggleTextButton AddToggleTextButton(Rect rc, int id, Drawable texture, Drawable texture2, GStyle style, String text) {
		// The text goes both into SetParams and into setText after the style is applied.
		GToggleTextButton btn = new GToggleTextButton();
		btn.SetParams(texture, texture2, text);
		btn.SetStyle(style);
		btn.setText(text);
		AddControl(new GControl(rc, id, btn));
		return btn;
	}
	
	//three button
	public void AddThreeButton(Rect rc, int id, Drawable texture, Drawable texture2, Drawable texture3) {
		// Three textures go to SetParams; the overload below swaps the middle texture for a
		// ButtonAction.
		GThreeButton btn = new GThreeButton();
		btn.SetParams(texture, texture2, texture3);
		AddControl(new GControl(rc, id, btn));
	}

	public void AddThreeButton(Rect rc, int id, Drawable texture, GClickButton.ButtonAction action, Drawable texture3) {
		GThreeButton btn = new GThreeButton();
		btn.SetParams(texture, action, texture3);
		AddControl(new GControl(rc, id, btn));
	}

	public void AddThreeButton(int id, String path, GClickButton.ButtonAction action, String path3) {
		AddThreeButton(GetFullRect(), id, GUtils.LoadImage(path), action,
			GUtils.LoadImage(path3));
	}

	public void AddThreeButton(float rx, float ry, int w, int h, int id, String path, GClickButton.ButtonAction action, String path3) {
		AddThreeButton(GetSubRect(m_Rect, rx, ry, w, h), id, 
			GUtils.LoadImage(path), action, 
			GUtils.LoadImage(path3));
	}

	public void AddThreeButton(float rx, float ry, int w, int h, int id, String path, String path2, String path3) {
		AddThreeButton(GetSubRect(m_Rect, rx, ry, w, h), id, 
			GUtils.LoadImage(path), GUtils.LoadImage(path2), GUtils.LoadImage(path3));
	}

	public void AddThreeButton(float rx, float ry, float sx, float sy, int id, String path, GClickButton.ButtonAction action, String path3) {
		AddThreeButton(GetSubRect(m_Rect, rx, ry, sx, sy), id, 
			GUtils.LoadImage(path), action, GUtils.LoadImage(path3));
	}

	public void AddThreeButton(float rx, float ry, float sx, float sy, int id, String path, String path2, String path3) {
		AddThreeButton(GetSubRect(m_Rect, rx, ry, sx, sy), id, 
			GUtils.LoadImage(path), GUtils.LoadImage(path2), GUtils.LoadImage(path3));
	}

	public void AddThreeButton(float rx, float ry, float sx, float sy, int id, Drawable texture, GClickButton.ButtonAction action, Drawable texture3) {
		AddThreeButton(GetSubRect(m_Rect, rx, ry, sx, sy), id,
			texture, action, texture3);
	}

	public void AddThreeButton(int left, int right, int top, int bottom, int id, String path, GClickButton.ButtonAction action, String path3) {
		AddThreeButton(GetSubRect(left, top, right, bottom), id, GUtils.LoadImage(path), 
			action, GUtils.LoadImage(path3));
	}

	public void AddThreeButton(int left, int right, int top, int bottom, int id, String path, String path2, String path3) {
		AddThreeButton(GetSubRect(left, top, right, bottom), id, GUtils.LoadImage(path), 
			GUtils.LoadImage(path2), GUtils.LoadImage(path3));
	}

	public void AddThreeButton(int left, int right, int top, int bottom, int id, Drawable texture, GClickButton.ButtonAction action, Drawable texture3) {
		AddThreeButton(GetSubRect(left, top, right, bottom), id,
					texture, action, texture3);
	}
	
	public void AddThreeButton(int left, int right, int top, int bottom, int id, ArrayList<Drawable> textures) {
		// textures needs at least three entries; only the first three are used.
		AddThreeButton(GetSubRect(left, top, right, bottom), id, textures.get(0), textures.get(1), textures.get(2));
	}

	public void AddThreeButton2(int left, int right, int top, int bottom, int id, ArrayList<Drawable> textures) {
		AddThreeButton(GetSubRect((int)(left * 1.5), (int)(top * 1.5),
			(int)(right * 1.5), (int)(bottom * 1.5)),
			id, textures.get(0), textures.get(1), textures.get(2));
	}

	//anim button
	public void AddAnimButton(Rect rc, int id, Drawable texture, Animation anim) {
		// SetClickListener is installed after SetParams, before the button is attached.
		GAnimButton btn = new GAnimButton();
		btn.SetParams(texture, anim);
		btn.SetClickListener();
		AddControl(new GControl(rc, id, btn));
	}

	public void AddAnimButton(int left, int right, int top, int bottom, int id, Drawable texture, Animation anim) {
		AddAnimButton(GetSubRect(left, top, right, bottom), id, texture, anim);
	}

	public void AddAnimButton(int left, int right, int top, int bottom, int id, String path, Animation anim) {
		AddAnimButton(GetSubRect(left, top, right, bottom), id, GUtils.LoadImage(path), anim);
	}

	public void AddAnimButton(int left, int right, int top, int bottom, int id, String path, Animation anim, boolean click) {
		AddAnimButton(GetSubRect(left, top, right, bottom), id, GUtils.LoadImage(path), anim, click);
	}

	public void AddAnimButton(Rect rc, int id, Drawable texture, Animation anim, boolean click) {
		// performClick fires the click handling once at creation; focus is then cleared and
		// bClicked reset so the button does not start out in a clicked state.
		GAnimButton btn = new GAnimButton();
		btn.SetParams(texture, anim);
		btn.SetClickListener();
		btn.performClick();
		btn.clearFocus();
		btn.bClicked = false;
		AddControl(new GControl(rc, id, btn));
	}

	//option (check)
	public void AddOption(Rect rc,int id, Drawable texture, Drawable texture2, boolean bSelected) {
		// bSelected sets the initial state that GetOption later reads back from GOption.bSelected.
		GOption opt = new GOption();
		opt.SetParams(texture, texture2, bSelected);
		opt.SetClickListener();
		AddControl(new GControl(rc, id, opt));
	}

	public void AddOption(float rx, float ry, float sx, float sy, int id, String path, String path2, boolean bSelected) {
		AddOption(GetSubRect(m_Rect, rx, ry, sx, sy), id, 
			GUtils.LoadImage(path), GUtils.LoadImage(path2), bSelected);
	}

	public void AddOption(int left, int right, int top, int bottom, 
		int id, String path, String path2, boolean bSelected) {
		AddOption(GetSubRect(left, top, right, bottom), id, 
			GUtils.LoadImage(path), GUtils.LoadImage(path2), bSelected);
	}

	public void AddOption(int left, int right, int top, int bottom, 
		int id, Drawable texture, Drawable texture2, boolean bSelected) {
		AddOption(GetSubRect(left, top, right, bottom), id, 
			texture, texture2, bSelected);
	}

	//flicker
	public void AddFlicker(Rect rc, int id, Drawable texture, float tInterval) {
		// tInterval goes to SetParams after the background texture is set.
		GFlicker flk = new GFlicker();
		flk.setBackgroundDrawable(texture);
		flk.SetParams(tInterval);
		AddControl(new GControl(rc, id, flk));
	}

	public void AddFlicker(int id, String path, float tInterval) {
		AddFlicker(GetFullRect(), id, GUtils.LoadImage(path), tInterval);
	}

	public void AddFlicker(Rect rc, int id, String path, float tInterval) {
		AddFlicker(rc, id, GUtils.LoadImage(path), tInterval);
	}

	public void AddFlicker(float rx, float ry, int width, int height, int id, String path, float tInterval) {
		AddFlicker(GetSubRect(m_Rect, rx, ry, width, height), id, GUtils.LoadImage(path), tInterval);
	}

	public void AddFlicker(float rx, float ry, float sx, float sy, int id, String path, float tInterval) {
		AddFlicker(GetSubRect(m_Rect, rx, ry, sx, sy), id, GUtils.LoadImage(path), tInterval);
	}

	public void AddFlicker(int left, int right, int top, int bottom, int id, String path, float tInterval) {
		AddFlicker(GetSubRect(left, top, right, bottom), id, GUtils.LoadImage(path), tInterval);
	}

	//progress
	public GProgress AddProgress(Rect rc, int id, Drawable texture) {
		return AddProgress(rc, id, texture, false);
	}

	public GProgress AddProgress(Rect rc, int id, Drawable texture, boolean isSound) {
		// setSound is only called when isSound is true, so false leaves the control's own default.
		GProgress prg = new GProgress();
		prg.SetParams(texture);
		if(isSound) prg.setSound(isSound);
		AddControl(new GControl(rc, id, prg));
		return prg;
	}

	public GProgress AddProgress(Rect rc, int id, String path) {
		return AddProgress(rc, id, GUtils.LoadImage(path));
	}

	public void AddProgress(Rect rc, int id, String path, boolean isSound) {
		AddProgress(rc, id, GUtils.LoadImage(path), isSound);
	}

	public void AddProgress(float rx, float ry, int w, int h, int id, String path) {
		AddProgress(GetSubRect(m_Rect, rx, ry, w, h), id, GUtils.LoadImage(path));
	}

	public void AddProgress(float rx, float ry, float sx, float sy, int id, String path) {
		AddProgress(GetSubRect(m_Rect, rx, ry, sx, sy), id, path);
	}

	public GProgress AddProgress(int left, int right, int top, int bottom, int id, String path) {
		return AddProgress(GetSubRect(left, top, right, bottom), id, path);
	}	

	public void AddProgress(int left, int right, int top, int bottom, int id, String path, boolean isSound) {
		AddProgress(GetSubRect(left, top, right, bottom), id, path, isSound);
	}
	
	public void AddProgress2(int left, int right, int top, int bottom, int id, String path) {
		AddProgress(GetSubRect(
			(int)(left * 1.5), (int)(top * 1.5),
			(int)(right * 1.5), (int)(bottom * 1.5)),
			id, path);
	}

	//number
	public void AddNumber(Rect rc, int id, GBase.GAlign align, String number, ArrayList<Drawable> images, float w, float h, float gap) {
		// SetParams receives the digit images and sizing, SetSize the rect's pixel size, and
		// SetNumber the initial string, in that order.
		GNumber num = new GNumber();
		num.SetParams(images, align, w, h, gap);
		num.SetSize(rc.width(), rc.height());
		num.SetNumber(number);
		AddControl(new GControl(rc, id, num));
	}

	public void AddNumber(float rx, float ry, float sx, float sy, int id, GBase.GAlign align, String number, ArrayList<Drawable> images, float w, float h, float gap) {
		AddNumber(GetSubRect(m_Rect, rx, ry, sx, sy), id, align, number, images, w, h, gap);
	}

	public void AddNumber(int left, int right, int top, int bottom, int id, GBase.GAlign align, String number, ArrayList<Drawable> images, float w, float h, float gap) {
		AddNumber(GetSubRect(left, top, right, bottom), id, align, number, images, w, h, gap);
	}

	public void AddNumber2(int left, int right, int top, int bottom, int id, GBase.GAlign align, String number, ArrayList<Drawable> images, float w, float h, float gap) {
		AddNumber(GetSubRect(
			(int)(left * 1.5), (int)(top * 1.5), 
			(int)(right * 1.5), (int)(bottom * 1.5)), 
			id, align, number, images, w, h, gap);
	}

	//tooltip
	public void AddToolTip(Rect rc, int id, Drawable texture, GMargin m, String text, GStyle style) {
		// Padding comes from the GMargin fields; the overload without a margin passes
		// GMargin.zero().
		GToolTip tip = new GToolTip();
		tip.SetParams(texture);
		tip.setPadding(m.left, m.top, m.right, m.bottom);
		tip.SetText(text);
		tip.SetStyle(style);
		AddControl(new GControl(rc, id, tip));
	}

	public void AddToolTip(int left, int right, int top, int bottom, int id, String path, 
		GMargin m, String text, GStyle style) {
		AddToolTip(GetSubRect(left, top, right, bottom), 
			id, GUtils.LoadImage(path), m, text, style);
	}

	public void AddToolTip(int left, int right, int top, int bottom, int id, String path, 
		String text, GStyle style) {
		AddToolTip(GetSubRect(left, top, right, bottom), 
			id, GUtils.LoadImage(path), GMargin.zero(), text, style);
	}

	//group control
	public void AddStart(Rect rc, int id, Drawable texture) {
		// Type 1 marks a group: AddControl makes this frame the container for every control added
		// until the matching AddEnd, and those children use coordinates relative to the frame's
		// top-left.
		GFrame frm = new GFrame();
		frm.setBackgroundDrawable(texture);
		AddControl(new GControl(1, rc, id, frm));
	}

	public void AddStart(Rect rc, int id, String path) {
		AddStart(rc, id, GUtils.LoadImage(path));
	}

	public void AddStart(float rx, float ry, int width, int height, String path) {
		// This overload always uses id 0.
		AddStart(GetSubRect(m_Rect, rx, ry, width, height), 0, GUtils.LoadImage(path));
	}

	public void AddStart(int id, String path) {
		// Inside a group GetFullRect yields a new group that fills its parent group.
		AddStart(GetFullRect(), id, path);
	}

	public void AddStart(float rx, float ry, int width, int height, int id, Drawable texture) {
		AddStart(GetSubRect(m_Rect, rx, ry, width, height), id, texture);
	}

	public void AddStart(float rx, float ry, int width, int height, int id, String path) {
		AddStart(GetSubRect(m_Rect, rx, ry, width, height), id, GUtils.LoadImage(path));
	}

	public void AddStart(float rx, float ry, float sx, float sy, int id, String path) {
		AddStart(GetSubRect(m_Rect, rx, ry, sx, sy), id, GUtils.LoadImage(path));
	}

	public void AddStart(int left, int right, int top, int bottom, int id, String path) {
		AddStart(GetSubRect(left, top, right, bottom), 
			id, GUtils.LoadImage(path));
	}

	public void AddStart2(int left, int right, int top, int bottom, int id, String path) {
		AddStart(GetSubRect((int)(left * 1.5), (int)(top * 1.5),
			(int)(right * 1.5), (int)(bottom * 1.5)),
			id, GUtils.LoadImage(path));
	}

	public void AddStart(int left, int right, int top, int bottom, int id, Drawable texture) {
		AddStart(GetSubRect(left, top, right, bottom), 
			id, texture);
	}

	public void AddStart2(int left, int right, int top, int bottom, int id, Drawable texture) {
		AddStart(GetSubRect((int)(left * 1.5), (int)(top * 1.5),
			(int)(right * 1.5), (int)(bottom * 1.5)),
			id, texture);
	}

	/**
	 * Closing entry of type 2 with no view. It is still recorded in m_Controls, so the
	 * absolute-rect lookups can replay the nesting, and it carries the current m_Rect.
	 */
	public void AddEnd(int id) {
		AddControl(new GControl(2, m_Rect, id, null));
	}

	public void AddEnd() {
		AddEnd(0);
	}

	//label
	public GLabel AddLabel(Rect rc, int id, String text, boolean bAutoEllipsis, GStyle style) {
		// bAutoEllipsis makes the text single-line with an end ellipsis and sets the view
		// selected; the label is returned to the caller.
		GLabel lbl = new GLabel();
		lbl.SetStyle(style);
		lbl.SetText(text);
		if ( bAutoEllipsis ){
			lbl.setSelected(true);
			lbl.setSingleLine();
			lbl.setEllipsize(TextUtils.TruncateAt.END);
		}
		AddControl(new GControl(rc, id, lbl));
		return lbl;
	}
	
	public void AddScrollLabel(Rect rc, int id, String text, boolean bAutoEllipsis, GStyle style) {
		// Style is applied before the text, then the label is attached.
		GScrollLabel lbl = new GScrollLabel();
		lbl.SetStyle(style);
		lbl.SetText(text);
		
		AddControl(new GControl(rc, id, lbl));
	}

	public void AddLabel(int[] rint, int id, String text, boolean bAutoEllipsis, GStyle style) {
		AddLabel(GetSubRect(rint[0], rint[2], rint[1], rint[3]), id, text, bAutoEllipsis, style);
	}

	public void AddLabel(float rx, float ry, float sx, float sy, String text, boolean bAutoEllipsis, GStyle style) {
		AddLabel(GetSubRect(m_Rect, rx, ry, sx, sy), 0, text, bAutoEllipsis, style);
	}

	public void AddLabel(float rx, float ry, float sx, float sy, int id, String text, boolean bAutoEllipsis, GStyle style) {
		AddLabel(GetSubRect(m_Rect, rx, ry, sx, sy), id, text, bAutoEllipsis, style);
	}

	public void AddLabel(int left, int right, int top, int bottom, String text, boolean bAutoEllipsis, GStyle style) {
		AddLabel(GetSubRect(left, top, right, bottom), 0, text, bAutoEllipsis, style);
	}

	public GLabel AddLabel(int left, int right, int top, int bottom, int id, String text, boolean bAutoEllipsis, GStyle style) {
		return AddLabel(GetSubRect(left, top, right, bottom), id, text, bAutoEllipsis, style);
	}
	
	public void AddScrollLabel(int left, int right, int top, int bottom, int id, String text, boolean bAutoEllipsis, GStyle style) {
		AddScrollLabel(GetSubRect(left, top, right, bottom), id, text, bAutoEllipsis, style);
	}

	public void AddLabel2(int left, int right, int top, int bottom, int id, String text, boolean bAutoEllipsis, GStyle style) {
		AddLabel(GetSubRect(
			(int)(left * 1.5), (int)(top * 1.5),
			(int)(right * 1.5), (int)(bottom * 1.5)),
			id, text, bAutoEllipsis, style);
	}

	//edittext
	public void AddTextField(Rect rc, int id, final String text, final String hint, 
		GStyle style, boolean bSingleLine, Drawable texture, boolean isPw, boolean isEvent) {
		
		// The edit is final so the focus listener below can reach it.
		final GEdit edt = new GEdit();
		edt.setBackgroundDrawable(texture);
		edt.SetStyle(style);
		edt.SetText(text);
		edt.SetHint(hint);
		edt.setSingleLine(bSingleLine);
		edt.setHintTextColor(0xFF00FFFF);
		// isPw switches the input type to 0x81, and isEvent calls setEvent on the field.
		if(isPw) edt.setInputType(0x81);
		if(isEvent) edt.setEvent();
		
		try{
			edt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					try{
						// Clears the hint while the field has focus and restores the original hint
						// when it loses focus, using the hint argument captured when the field was
						// built.
						if(hasFocus) edt.setHint("");
						else edt.setHint(hint);
					}
					catch(Exception e){
						e.printStackTrace();
					}
				}
			});
		}catch(Exception e){
			e.printStackTrace();
		}
		AddControl(new GControl(rc, id, edt));
	}


	public void AddTextField(int left, int right, int top, int bottom, int id, 
		String text, 
		String hint, GStyle style, boolean bSingleLine, String path) {
		// Defaults isPw and then isEvent to false through the chained overloads.
		AddTextField(left, right, top, bottom, id, text, hint, style, bSingleLine, path, false);
	}
	
	public void AddTextField(int left, int right, int top, int bottom, int id, 
			String text, 
			String hint, GStyle style, boolean bSingleLine, String path, boolean isPw) {
		AddTextField(left, right, top, bottom, id, text, hint, style, bSingleLine, path, isPw, false);
		}
	
	public void AddTextField(int left, int right, int top, int bottom, int id, 
		String text, 
		String hint, GStyle style, boolean bSingleLine, String path, boolean isPw, boolean isEvent) {
		AddTextField(GetSubRect(left, top, right, bottom), id, 
			text, 
			hint, 
			style, 
			bSingleLine, 
			GUtils.LoadImage(path), isPw, isEvent);
	}
	
	//VScroll
	public GVScroll AddVScroll(Rect rc, int id, float scale, float start_pos, boolean bShowThumb, boolean isFadingEnable) {
		// Registered as type 1, so it opens a group: every control added until AddVEnd goes inside
		// the scroll view and uses its rect as origin.
		GVScroll gvs = new GVScroll();
		gvs.setVerticalScrollBarEnabled(bShowThumb);
		gvs.setScrollbarFadingEnabled(isFadingEnable);
		
		AddControl(new GControl(1, rc, id, gvs));
		return gvs;
	}

	public void AddVScroll(float rx, float ry, float sx, float sy, int id, float scale, boolean bShowThumb) {
		AddVScroll(GetSubRect(m_Rect, rx, ry, sx, sy), id, scale, 0.f, bShowThumb, true);
	}

	public void AddVScroll(int left, int right, int top, int bottom, int id, float scale, boolean bShowThumb) {
		AddVScroll(GetSubRect(left, top, right, bottom), id, scale, 0.f, bShowThumb, true);
	}
	
	public GVScroll AddVScroll(int left, int right, int top, int bottom, int id, float scale, boolean bShowThumb, boolean isFadingEnable) {
		return AddVScroll(GetSubRect(left, top, right, bottom), id, scale, 0.f, bShowThumb, isFadingEnable);
	}

	public void AddVScroll(float rx, float ry, float sx, float sy, int id, float scale, float start_pos, boolean bShowThumb) {
		AddVScroll(GetSubRect(m_Rect, rx, ry, sx, sy), id, scale, start_pos, bShowThumb, true);
	}

	public void AddVScroll(int left, int right, int top, int bottom, int id, float scale, float start_pos, boolean bShowThumb) {
		AddVScroll(GetSubRect(left, top, right, bottom), id, scale, start_pos, bShowThumb, true);
	}

	public void AddVEnd(int id) {
		// Closes AddVScroll; it pops whichever group is innermost, exactly as AddEnd does.
		AddControl(new GControl(2, m_Rect, id, null));
	}

	public void AddVEnd() {
		AddVEnd(0);
	}

	//HScroll
	public GHScroll AddHScroll(Rect rc, int id, float scale, float start_pos, boolean bShowThumb) {
		// Also registered as type 1, so it stays the current container until AddHEnd.
		GHScroll ghs = new GHScroll();
		ghs.setHorizontalScrollBarEnabled(bShowThumb);

		AddControl(new GControl(1, rc, id, ghs));
		return ghs;
	}

	public void AddHScroll(float rx, float ry, float sx, float sy, int id, float scale, boolean bShowThumb) {
		AddHScroll(GetSubRect(m_Rect, rx, ry, sx, sy), id, scale, 0.f, bShowThumb);
	}

	public GHScroll AddHScroll(int left, int right, int top, int bottom, int id, float scale, boolean bShowThumb) {
		return AddHScroll(GetSubRect(left, top, right, bottom), id, scale, 0.f, bShowThumb);
	}

	public void AddHScroll(float rx, float ry, float sx, float sy, int id, float scale, float start_pos, boolean bShowThumb) {
		AddHScroll(GetSubRect(m_Rect, rx, ry, sx, sy), id, scale, start_pos, bShowThumb);
	}

	public void AddHScroll(int left, int right, int top, int bottom, int id, float scale, float start_pos, boolean bShowThumb) {
		AddHScroll(GetSubRect(left, top, right, bottom), id, scale, start_pos, bShowThumb);
	}

	public void AddHEnd(int id) {
		// Closes AddHScroll by popping the innermost group.
		AddControl(new GControl(2, m_Rect, id, null));
	}

	public void AddHEnd() {
		AddHEnd(0);
	}
	
	//webview
	public void AddWebView(Rect rc, int id, int bkcolor, boolean isImage, boolean isLoadInView) {
		// Background color and both flags go to SetParams before the control is attached.
		GWebView gwv = new GWebView();
		gwv.SetParams(bkcolor,isImage, isLoadInView);
		
		AddControl(new GControl(rc, id, gwv));
	}
	
	public void AddWebView(float rx, float ry, float sx, float sy, int id, int bkcolor, boolean isLoadInView) {
		AddWebView(GetSubRect(m_Rect, rx, ry, sx, sy), id, bkcolor, false, isLoadInView);
	}

	public void AddWebView(int left, int right, int top, int bottom, int id, int bkcolor) {
		// Defaults isImage and isLoadInView to false.
		AddWebView(left, right, top, bottom, id, bkcolor, false, false);
	}
	
	public void AddWebView(int left, int right, int top, int bottom, int id, int bkcolor, boolean isImage) {
		AddWebView(GetSubRect(left, top, right, bottom), id, bkcolor, isImage, false);
	}
	
	public void AddWebView(int left, int right, int top, int bottom, int id, int bkcolor, boolean isImage, boolean isLoadInView) {
		AddWebView(GetSubRect(left, top, right, bottom), id, bkcolor, isImage, isLoadInView);
	}
	
	//rect
	public Rect GetAbsRect(Rect rc) {
		// Replays every recorded control, adding each group's offset on open and subtracting it on
		// close, so after the loop ax and ay hold the offset of the groups still open. The result
		// maps rc from the innermost open container to window coordinates; e.g. open groups at
		// (100, 50) and (10, 10) turn (0, 0, 20, 20) into (110, 60, 130, 80).
		int ax = 0, ay = 0;
		Stack<Rect> stack = new Stack<Rect>();
		for (int i=0;i<m_Controls.size();i++) {
			GControl ctrl = m_Controls.get(i);
			if (ctrl.type == 1) {
				Rect rect = ctrl.rc;
				ax += rect.left; ay += rect.top;
				stack.push(rect);
			}
			else if (ctrl.type == 2) {
				Rect rect = stack.pop();
				ax -= rect.left; ay -= rect.top;
			}
		}
		return new Rect(rc.left + ax, rc.top + ay, 
				rc.right + ax, rc.bottom + ay);
	}

	public static Rect GetSubRect(Rect rc, float rx, float ry, float sx, float sy) {
		// Center rx, ry and size sx, sy are all fractions of rc, and the result is in rc's own
		// coordinates because rc's origin is not added; e.g. a 1000 by 600 rc with 0.5, 0.5, 0.2,
		// 0.1 gives (400, 270, 600, 330).
		return new Rect(Math.round(rc.width() * rx - rc.width() * sx/2),
				Math.round(rc.height() * ry - rc.height() * sy/2),
				Math.round(rc.width() * rx + rc.width() * sx/2),
				Math.round(rc.height() * ry + rc.height() * sy/2));
	}

	public static Rect GetSubRect(Rect rc, float rx, float ry, int width, int height) {
		// The center is a fraction of rc and the size is design units times x_scale and y_scale;
		// e.g. rc 1000 wide, rx 0.3, width 100 and x_scale 2 give left 200 and right 400.
		return new Rect(Math.round(rc.width() * rx - GScreen.x_scale * width/2),
				Math.round(rc.height() * ry - GScreen.y_scale * height/2),
				Math.round(rc.width() * rx + GScreen.x_scale * width/2),
				Math.round(rc.height() * ry + GScreen.y_scale * height/2));
	}

	public static Rect GetSubRect2(Rect rc, float rx, float ry, int width, int height) {
		// Like the int-size GetSubRect, but rc's width and height are first multiplied by 1.5 when
		// placing the center.
		return new Rect(Math.round(rc.width() * 1.5f * rx - GScreen.x_scale * width/2),
				Math.round(rc.height() * 1.5f * ry - GScreen.y_scale * height/2),
				Math.round(rc.width() * 1.5f * rx + GScreen.x_scale * width/2),
				Math.round(rc.height() * 1.5f * ry + GScreen.y_scale * height/2));
	}
	
	public static Rect GetSubRect(Rect rc, float rx, float ry, int width, int height, ScaleFactor sf) {
		// E.g. x_scale 1.5 and y_scale 2.5 give 2 for MidScale and 1.5 for MinScale; a width of
		// 100 at scale 2 then spans 100 on each side of the center.
		float scale = 1.f;
		switch (sf) {
			case NoScale: scale = 1.f; break;
			case XScale: scale = GScreen.x_scale; break;
			case YScale: scale = GScreen.y_scale; break;
			case MinScale: scale = Math.min(GScreen.x_scale, GScreen.y_scale); break;
			case MaxScale: scale = Math.max(GScreen.x_scale, GScreen.y_scale); break;
			case MidScale: scale = (GScreen.x_scale + GScreen.y_scale)/2.f; break;
		}
		return new Rect(Math.round(rc.width() * rx - width * scale/2),
				Math.round(rc.height() * ry - height * scale/2),
				Math.round(rc.width() * rx + width * scale/2),
				Math.round(rc.height() * ry + height * scale/2));
	}
	
	public static Rect GetSubRect(int left, int top, int right, int bottom) {
		// Each edge is scaled and rounded on its own; e.g. x_scale 1.5 and y_scale 2 turn (10, 20,
		// 110, 70) into (15, 40, 165, 140).
		return new Rect(Math.round(GScreen.x_scale * left),
				Math.round(GScreen.y_scale * top),
				Math.round(GScreen.x_scale * right),
				Math.round(GScreen.y_scale * bottom));
	}

	public static Rect GetSubRectOrg(int left, int top, int right, int bottom) {
		// Same edge scaling as GetSubRect, but with GScreen's x_scale_org and y_scale_org.
		return new Rect(Math.round(GScreen.x_scale_org * left),
				Math.round(GScreen.y_scale_org * top),
				Math.round(GScreen.x_scale_org * right),
				Math.round(GScreen.y_scale_org * bottom));
	}
	
	public static Rect GetAbsSubRect(Rect rc, float rx, float ry, float sx, float sy) {
		// Same rect as GetSubRect(Rect, float, float, float, float), shifted by rc's top-left so
		// it lands in rc's parent coordinates.
		Rect abs_rc = GetSubRect(rc, rx, ry, sx, sy);
		abs_rc.left += rc.left; abs_rc.top += rc.top;
		abs_rc.right += rc.left; abs_rc.bottom += rc.top;
		return abs_rc;
	}

	public static Rect GetFixSubRect(Rect rc, float rx, float ry, int width, int height) {
		// Only the left and top edges are rounded and the exact size is added, so the rect is
		// always width by height pixels; e.g. rc 100 wide, rx 0.5 and width 51 give left
		// round(24.5) = 25 and right 76.
		return new Rect(Math.round(rc.width() * rx - width/2.f),
				Math.round(rc.height() * ry - height/2.f),
				Math.round(rc.width() * rx - width/2.f) + width,
				Math.round(rc.height() * ry - height/2.f) + height);
	}

	public Rect GetFixSubRect(float rx, float ry, int width, int height) {
		// Same as the static version, measured against the current container m_Rect.
		return new Rect(Math.round(m_Rect.width() * rx - width/2.f),
				Math.round(m_Rect.height() * ry - height/2.f),
				Math.round(m_Rect.width() * rx - width/2.f) + width,
				Math.round(m_Rect.height() * ry - height/2.f) + height);
	}

	public Rect GetFullRect() {
		// At top level this returns m_Rect itself, initially the shared GScreen.rect, so callers
		// must not change it; inside a group it returns a new origin-based rect.
		return m_Groups.size() == 0 ? 
			m_Rect : new Rect(0, 0, m_Rect.width(), m_Rect.height());
	}
	
	public void ResetPos(){
		// Clears the offset applied by SetPos; this relies on the FrameLayout params attached in
		// the constructor.
		FrameLayout.LayoutParams lps=(FrameLayout.LayoutParams)this.getLayoutParams();
		lps.setMargins(0, 0, 0, 0);
		this.setLayoutParams(lps);
	}
	
	public void SetPos(Vector2 pos){
		// Opposite margins on each side shift the match-parent window by pos without changing its
		// size; e.g. pos (30, -20) gives margins 30, -20, -30, 20.
		FrameLayout.LayoutParams lps=(FrameLayout.LayoutParams)this.getLayoutParams();
		lps.setMargins(Math.round(pos.x), Math.round(pos.y), Math.round(-pos.x), Math.round(-pos.y));
		this.setLayoutParams(lps);
	}

	//control accessor
	public String GetText(int id) {
		// findViewById searches this window's whole view tree, nested groups included; it returns
		// null for a missing id or any other view type.
		View v = findViewById(id);
		if (v != null) {
			if (v instanceof GLabel) {
				return ((GLabel) v).GetText();
			}
			else if (v instanceof GEdit)
				return ((GEdit) v).GetText();
		}
		return null;
	}

	public void SetText(int id, String s) {
		// GNumber is tested first, so a view that is a GNumber gets SetNumber even if it also
		// matches a later type.
		View v = findViewById(id);
		if (v != null) {
			if (v instanceof GNumber)
				((GNumber) v).SetNumber(s);
			else if (v instanceof GLabel) 
				((GLabel) v).SetText(s);
			else if (v instanceof GEdit)
				((GEdit) v).SetText(s);
		}
	}
	
	public boolean GetOption(int id) {
		View v = findViewById(id);
		// Returns false for a missing id or a view that is not a GOption.
		boolean selected = false;
		if(v != null) {
			if(v instanceof GOption) {
				selected = ((GOption) v).bSelected;
			}
		}
		return selected;
	}
	
	public void SetOption(int id, boolean b) {
		// Missing ids and other view types are ignored.
		View v = findViewById(id);
		if(v != null) {
			if(v instanceof GOption) {
				((GOption) v).SetSelected(b);
			}
		}
	}

	//control
	public GControl GetControl(int id) {
		// Linear scan in insertion order that returns the first control with the id, or null, also
		// after destroy.
		if (m_Controls != null) {
			for (int i=0;i<m_Controls.size();i++) {
				GControl ctrl = m_Controls.get(i);
				if (ctrl.id == id)
					return ctrl;
			}
		}
		else return null;
		return null;
	}

	public ArrayList<GControl> GetControls(int id_from, int id_to) {
		// Collects from the first control with id_from through the first later control with id_to,
		// both included. It runs to the end of the list when id_to is not found and returns null
		// when id_from is missing; e.g. ids [5, 7, 9, 11] with 7 to 9 give [7, 9].
		ArrayList<GControl> ctrls = null;
		if (m_Controls != null) {
			int i = 0;
			for (i=0;i<m_Controls.size();i++) {
				if (m_Controls.get(i).id == id_from)
					break;
			}
			if (i == m_Controls.size())
				return ctrls;
			ctrls = new ArrayList<GControl> ();
			for (;i<m_Controls.size();i++) {
				ctrls.add(m_Controls.get(i));
				if (m_Controls.get(i).id == id_to) 
					break;
			}
		}
		else return ctrls;
		return ctrls;
	}

	//rect
	public Rect GetControlRect(int id) {
		// Returns the stored rect object, not a copy, in the coordinates of the control's own
		// container.
		Rect rect = null;
		if (m_Controls != null) {
			for (int i=0;i<m_Controls.size();i++) {
				GControl ctrl = m_Controls.get(i);
				if (ctrl.id == id) return ctrl.rc;
			}
		}
		else return rect;
		return rect;
	}

	public Rect GetControlAbsRect(int id) {
		// Stops at the first control with the id and adds the offsets of the groups open at that
		// point.
		Rect rect = null;
		if (m_Controls != null) {
			int ax = 0, ay = 0;
			Stack<Rect> stack = new Stack<Rect>();
			for (int i=0;i<m_Controls.size();i++) {
				GControl ctrl = m_Controls.get(i);
				// The id check comes before the group push, so a group control does not get its
				// own offset added and the result is its rect in window coordinates.
				if (ctrl.id == id) {
					return new Rect(
							ctrl.rc.left + ax, ctrl.rc.top + ay, 
							ctrl.rc.right + ax, ctrl.rc.bottom + ay);
				}
				if (ctrl.type == 1) {
					ax += ctrl.rc.left; ay += ctrl.rc.top;
					stack.push(ctrl.rc);
				}
				else if (ctrl.type == 2) {
					Rect rc = stack.pop();
					ax -= rc.left; ay -= rc.top;
				}
			}
		}
		else return rect;
		return rect;
	}

	//getvisible
	public boolean GetVisible(int id) {
		// Only the first control with the id is checked; the result is false when it is absent,
		// has no view, or is INVISIBLE or GONE.
		boolean b = false;
		if (m_Controls != null) {
			for (int i=0;i<m_Controls.size();i++) {
				GControl ctrl = m_Controls.get(i);
				if (ctrl.id == id) {
					View view = ctrl.GetView();
					if (view != null) {
						if (view.getVisibility() == VISIBLE)
							b = true;
						else b = false;
					}
					break;
				}
			}
		}
		else return b;
		return b;
	}

	//visible
	public void SetVisible(int id, boolean b) {
		// Affects only the first matching control, unlike SetActive(int, boolean), which updates
		// every match.
		if (m_Controls != null) {
			for (int i=0;i<m_Controls.size();i++) {
				GControl ctrl = m_Controls.get(i);
				if (ctrl.id == id) {
					ctrl.SetVisible(b);
					break;
				}
			}
		}
		else return ;
	}

	public void SetVisible(int id_from, int id_to, boolean b) {
		// The range runs from the first id_from through the first later id_to, both included. If
		// id_from is absent the index already equals the list size and nothing changes.
		if (m_Controls != null) {
			int i = 0;
			for (i=0;i<m_Controls.size();i++) {
				if (m_Controls.get(i).id == id_from)
					break;
			}
			for (;i<m_Controls.size();i++) {
				m_Controls.get(i).SetVisible(b);
				if (m_Controls.get(i).id == id_to) 
					break;
			}
		}
		else return ;
	}

	public void SetIntVisible(int id, int value) {
		// Passes value as an image index to the first control with the id when its view is a
		// GImageArr or a GPanel; a missing view logs error code 1 and any other view type logs
		// code 2.
		if (m_Controls != null) {
			for (int i=0;i<m_Controls.size();i++) {
				GControl ctrl = m_Controls.get(i);
				if (ctrl.id == id) {
					if(null != ctrl) {
						View view = ctrl.GetView();
						if(null != view) {
							if (view instanceof GImageArr) {
								((GImageArr) view).SetImage(value);
							} else if (view instanceof GPanel) {
								((GPanel) view).SetImage(value);
							} else {
								SetIntError(2);
							}
						} else {
							SetIntError(1);
						}
					} else {
						SetIntError(0);
					}
					
					break;
				}
			}
		}
		else return ;
	}

	public void SetIntError( int e ) {
		// Maps the code to a message and logs it at error level; an unknown code logs an empty
		// message.
		String msg = "";
		switch(e) {
		case 0:
			msg = "invalid param!! GetControl() = null : id = ";
			break;
		case 1:
			msg = "invalid param!! GetView() = null : id = ";
			break;
		case 2:
			msg = "invalid param!! Unknown View Type : id = ";
			break;
		}
		Log.e("SetIntAnimData.Run()", msg);
	}

	//alpha
	public void SetAlpha(int id, float alphaValue) {
		// Sets the alpha of the first matching control only.
		if (m_Controls != null) {
			for (int i=0;i<m_Controls.size();i++) {
				GControl ctrl = m_Controls.get(i);
				if (ctrl.id == id) {
					ctrl.SetAlpha(alphaValue);
					break;
				}
			}
		}
		else return ;
	}

	public void SetAlpha(int id_from, int id_to, float alphaValue) {
		// Same inclusive range rule as SetVisible(int, int, boolean).
		if (m_Controls != null) {
			int i = 0;
			for (i=0;i<m_Controls.size();i++) {
				if (m_Controls.get(i).id == id_from)
					break;
			}
			for (;i<m_Controls.size();i++) {
				m_Controls.get(i).SetAlpha(alphaValue);
				if (m_Controls.get(i).id == id_to) 
					break;
			}
		}
		else return ;
	}

	//active
	public void SetActive(int id, boolean b) {
		// Unlike the other single-id setters this scans the whole list, so every control sharing
		// the id is updated; entries without an inner control are skipped.
		if (m_Controls != null) {
			for (int i=0;i<m_Controls.size();i++) {
				GControl ctrl = m_Controls.get(i);
				if (ctrl != null) {
					if (ctrl.id == id) {
						if (ctrl.ctrl != null)
							ctrl.ctrl.SetActive(b);
					}
				}
			}
		}
	}

	public void SetActive(int id_from, int id_to, boolean b) {
		// Range from the first id_from through the first later id_to; entries without an inner
		// control are skipped but still end the range when their id is id_to.
		if (m_Controls != null) {
			int i = 0;
			for (i=0;i<m_Controls.size();i++) {
				if (m_Controls.get(i).id == id_from)
					break;
			}
			for (;i<m_Controls.size();i++) {
				GControl ctrl = m_Controls.get(i);
				if (ctrl.ctrl != null)
					ctrl.ctrl.SetActive(b);
				if (ctrl.id == id_to) 
					break;
			}
		}
		else return ;
	}

	//extra
	public void AddExtra(int id, Object data) {
		// Appends without checking for an existing id, so a second entry with the same id is
		// hidden behind the first in PutExtra and GetExtra.
		m_Extras.add(new GExtra(id, data));
	}

	public void PutExtra(int id, Object data) {
		// Updates the first entry with the id and does nothing when none exists; AddExtra is what
		// creates entries.
		for (int i=0;i<m_Extras.size();i++) {
			GExtra ext = m_Extras.get(i);
			if (ext.id == id) {
				ext.data = data;
				break;
			}
		}
	}

	public Object GetExtra(int id) {
		// Returns null both for a missing id and for an entry whose stored data is null.
		Object data = null;
		for (int i=0;i<m_Extras.size();i++) {
			GExtra ext = m_Extras.get(i);
			if (ext.id == id) {
				data = ext.data;
				break;
			}
		}
		return data;
	}
	
	/**
	 * Current container frame, which changes as groups open and close.
	 */
	public FrameLayout getM_Frame() {
		return m_Frame;
	}
	/**
	 * Redirects where AddControl attaches later views without touching m_Rect or the group stack,
	 * so margins are still computed against the current container rect.
	 */
	public void setM_Frame(FrameLayout m_Frame) {
		this.m_Frame = m_Frame;
	}
}
