/*
 * Turns a drag of the knob into pos, an offset clamped between 0 and the track length minus the
 * knob size. onTouchEvent grabs the knob only when the press lands on it, moves pos while
 * dragging, and on release lets OnRelease decide whether the latch opened. onDraw places the knob
 * from pos and dir on every frame. A null knob draws nothing, and zero sizes leave no travel.
 */
package ss.pchj.glib.ctrl;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import ss.pchj.glib.GBase;

/**
 * Slide switch. The view is the whole track (GWindow enlarges the knob rect in the direction of
 * travel); the knob starts at the end the direction starts from and is dragged along it.
 * Letting go reports the view id as the activity event. If the knob was let go at the far end
 * (or past half way, with bAutoOpenToEnd) the latch has opened: it hides itself before the
 * event, so the state sees GetVisible(id) == false, and is set back to the start for the next
 * time it is shown. Otherwise, with bRestorePos, the knob goes back to the start. With bAlpha the
 * knob fades out as it travels.
 */
public class GLatch extends View implements IControlView {
	public boolean bActive = true;

	public Drawable knob = null;
	public GBase.GDirection dir = GBase.GDirection.None;
	public float limit = 0;
	public boolean bAlpha = false;
	public boolean bAutoOpenToEnd = false;
	public boolean bRestorePos = false;

	public int fullW = 0;
	public int fullH = 0;
	public int knobW = 0;
	public int knobH = 0;

	/**
	 * How far the knob is from its start, 0 .. GetTravel(), in pixels.
	 */
	protected float pos = 0;

	private boolean bDragging = false;
	private float downCoord = 0;
	private float downPos = 0;
	private final Rect knobRect = new Rect();

	public GLatch() {
		super(GBase.getActivity());
	}

	public void SetParams(Drawable knob, GBase.GDirection dir, float limit, boolean bAlpha) {
		this.knob = knob;
		this.dir = dir;
		this.limit = limit;
		this.bAlpha = bAlpha;
	}

	public void SetParamsEx(boolean bAutoOpenToEnd, boolean bRestorePos) {
		this.bAutoOpenToEnd = bAutoOpenToEnd;
		this.bRestorePos = bRestorePos;
	}

	/**
	 * Size of the whole track and of the knob, in pixels.
	 */
	public void SetSize(int fullW, int fullH, int knobW, int knobH) {
		this.fullW = fullW;
		this.fullH = fullH;
		this.knobW = knobW;
		this.knobH = knobH;
	}

	/**
	 * Free length of the track. A knob as long as the track or longer gives 0, as does dir None,
	 * and such a latch can never open.
	 */
	protected float GetTravel() {
		switch (dir) {
		case Left2Right:
		case Right2Left:
			return Math.max(0, fullW - knobW);
		case Top2Bottom:
		case Bottom2Top:
			return Math.max(0, fullH - knobH);
		default:
			return 0;
		}
	}

	private void UpdateKnobRect() {
		// pos counts from the starting end, so for Right2Left the knob moves left from fullW -
		// knobW: a 300 px track, a 100 px knob and pos 50 give x = 150.
		int p = Math.round(pos);
		int x = 0, y = 0;
		switch (dir) {
		case Left2Right: x = p; break;
		case Right2Left: x = fullW - knobW - p; break;
		case Top2Bottom: y = p; break;
		case Bottom2Top: y = fullH - knobH - p; break;
		default: break;
		}
		knobRect.set(x, y, x + knobW, y + knobH);
	}

	/**
	 * Distance along the direction of travel between two touch points.
	 */
	private float Along(MotionEvent ev) {
		switch (dir) {
		case Left2Right: return ev.getX() - downCoord;
		case Right2Left: return downCoord - ev.getX();
		case Top2Bottom: return ev.getY() - downCoord;
		case Bottom2Top: return downCoord - ev.getY();
		default: return 0;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (knob == null)
			return;

		UpdateKnobRect();
		// The knob image may be shared with other views, so fading goes through a layer instead
		// of the drawable's own alpha.
		float travel = GetTravel();
		// The knob fades linearly to 0 at the far end: with travel 200 and pos 100, alpha is
		// round(127.5) = 128.
		int alpha = bAlpha && travel > 0 ? Math.round(255 * (1.0f - pos / travel)) : 255;
		// The layer covers only the knob rect, and restoreToCount blends it onto the canvas with
		// that alpha.
		int save = canvas.saveLayerAlpha(knobRect.left, knobRect.top, knobRect.right, knobRect.bottom, alpha);
		knob.setBounds(knobRect);
		knob.draw(canvas);
		canvas.restoreToCount(save);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!bActive)
			return false;

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			UpdateKnobRect();
			// A press off the knob returns false, so the rest of that gesture is not delivered to
			// this view.
			if (!knobRect.contains(Math.round(ev.getX()), Math.round(ev.getY())))
				return false;
			bDragging = true;
			downCoord = (dir == GBase.GDirection.Top2Bottom || dir == GBase.GDirection.Bottom2Top) ? ev.getY() : ev.getX();
			// The drag is measured from where the press began, so the knob keeps its offset under
			// the finger.
			downPos = pos;
			return true;

		case MotionEvent.ACTION_MOVE:
			if (!bDragging)
				return false;
			// With downPos 20 and the finger moved 250 px along a 200 px travel, 270 is clamped to
			// 200.
			pos = Math.max(0, Math.min(GetTravel(), downPos + Along(ev)));
			invalidate();
			return true;

		case MotionEvent.ACTION_UP:
			if (!bDragging)
				return false;
			bDragging = false;
			OnRelease();
			return true;

		case MotionEvent.ACTION_CANCEL:
			if (bDragging) {
				bDragging = false;
				if (bRestorePos)
					RestorePos();
			}
			// A cancel never reports an event, even if the knob had reached the end.
			return true;

		default:
			// Other actions are consumed only while a drag is under way.
			return bDragging;
		}
	}

	private void OnRelease() {
		float travel = GetTravel();
		// The latch opens only at the far end, or from half way with bAutoOpenToEnd: with travel
		// 200 it opens at pos 200, or at pos 100 when the flag is set.
		boolean opened = travel > 0
			&& (pos >= travel || (bAutoOpenToEnd && pos >= travel / 2));

		if (opened) {
			setVisibility(View.GONE);
			pos = 0;
			invalidate();
		} else if (bRestorePos) {
			RestorePos();
		}

		// The event is sent on every release of a drag, whether the latch opened or not.
		GBase.getActivity().SetEventId(getId());
	}

	/**
	 * Puts the knob back at its start.
	 */
	protected void RestorePos() {
		pos = 0;
		invalidate();
	}

	@Override
	public View GetView() {
		return this;
	}

	@Override
	public void SetActive(boolean b) {
		bActive = b;
	}

	@Override
	public void destroy() {
		destroyDrawingCache();
		knob = null;
	}
}
