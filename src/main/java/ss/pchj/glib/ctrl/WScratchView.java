package ss.pchj.glib.ctrl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

/**
 * Scratch card cover: a layer (the scratch drawable, or plain grey) over whatever lies under the
 * view. Dragging a finger wipes a stroke revealSize pixels wide off the cover; after every stroke
 * the callback is told how much of the cover is gone, in percent (0..100).
 */
public class WScratchView extends View {
	public interface OnScratchCallback {
		public void onScratch(float percentage);
	}

	private static final int DEFAULT_COLOR = 0xFFC0C0C0;
	/**
	 * Every SAMPLE_STEP-th pixel in each direction is checked when the wiped share is measured.
	 */
	private static final int SAMPLE_STEP = 4;

	private Bitmap mCover = null;
	private Canvas mCoverCanvas = null;
	private Drawable mScratchDrawable = null;
	private final Paint mErasePaint = new Paint();
	private final Paint mBitmapPaint = new Paint(Paint.DITHER_FLAG);
	private final Path mPath = new Path();
	private float mLastX;
	private float mLastY;
	private boolean mScratchable = true;
	private OnScratchCallback mCallback = null;

	public WScratchView(Context context) {
		super(context);

		mErasePaint.setColor(Color.TRANSPARENT);
		mErasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		mErasePaint.setStyle(Paint.Style.STROKE);
		mErasePaint.setStrokeCap(Paint.Cap.ROUND);
		mErasePaint.setStrokeJoin(Paint.Join.ROUND);
		mErasePaint.setStrokeWidth(30);
	}

	public void setScratchable(boolean scratchable) {
		mScratchable = scratchable;
	}

	public void setRevealSize(int size) {
		mErasePaint.setStrokeWidth(size);
	}

	public void setAntiAlias(boolean antiAlias) {
		mErasePaint.setAntiAlias(antiAlias);
	}

	public void setOnScratchCallback(OnScratchCallback callback) {
		mCallback = callback;
	}

	public void setScratchDrawable(Drawable d) {
		mScratchDrawable = d;
		resetView();
	}

	/**
	 * Puts the whole cover back.
	 */
	public void resetView() {
		if (mCover == null)
			return;

		mCover.eraseColor(Color.TRANSPARENT);
		if (mScratchDrawable != null) {
			mScratchDrawable.setBounds(0, 0, mCover.getWidth(), mCover.getHeight());
			mScratchDrawable.draw(mCoverCanvas);
		} else {
			mCoverCanvas.drawColor(DEFAULT_COLOR);
		}
		invalidate();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		if (w <= 0 || h <= 0)
			return;
		mCover = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		mCoverCanvas = new Canvas(mCover);
		resetView();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (mCover != null)
			canvas.drawBitmap(mCover, 0, 0, mBitmapPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!mScratchable || mCover == null)
			return false;

		float x = event.getX();
		float y = event.getY();

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mPath.reset();
			mPath.moveTo(x, y);
			// A touch without movement still wipes a dot.
			mPath.lineTo(x + 0.1f, y + 0.1f);
			mCoverCanvas.drawPath(mPath, mErasePaint);
			mLastX = x;
			mLastY = y;
			invalidate();
			return true;

		case MotionEvent.ACTION_MOVE:
			mPath.reset();
			mPath.moveTo(mLastX, mLastY);
			mPath.lineTo(x, y);
			mCoverCanvas.drawPath(mPath, mErasePaint);
			mLastX = x;
			mLastY = y;
			invalidate();
			return true;

		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mPath.reset();
			invalidate();
			if (mCallback != null)
				mCallback.onScratch(GetScratchedPercent());
			return true;

		default:
			return true;
		}
	}

	/**
	 * Share of the cover already wiped off, in percent.
	 */
	private float GetScratchedPercent() {
		int w = mCover.getWidth();
		int h = mCover.getHeight();
		int total = 0;
		int cleared = 0;
		for (int y = 0; y < h; y += SAMPLE_STEP) {
			for (int x = 0; x < w; x += SAMPLE_STEP) {
				total++;
				if (Color.alpha(mCover.getPixel(x, y)) == 0)
					cleared++;
			}
		}
		return total == 0 ? 0 : cleared * 100.0f / total;
	}
}
