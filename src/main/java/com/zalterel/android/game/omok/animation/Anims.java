/*
 * Builds ready-to-use Android view animations and frame-by-frame drawables for the game's screens:
 * buttons, avatars, desks, list plates, win and lose effects, roulette spins and message banners.
 * Each public static method creates and returns a new, unstarted Animation or AnimationDrawable.
 * Time arguments are in seconds and are turned into milliseconds by multiplying by 1000 and
 * truncating, so 0.0015 becomes 1 ms. Several methods define a local Animation subclass whose
 * initialize captures the view size and sets duration and interpolator, and whose
 * applyTransformation writes a piecewise scale, translation or rotation into the frame's matrix.
 * The only shared state is the read-only startAngles table used by RotationAnim1; the move and
 * message methods also hide the given GControl objects when their animation ends.
 */
package com.zalterel.android.game.omok.animation;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;

import java.util.ArrayList;
import java.util.Random;

import ss.pchj.glib.GControl;
import ss.pchj.glib.GUtils;
import ss.pchj.glib.ctrl.GImageArrRoulette;
import ss.pchj.nineoldandroids.animation.RandomAnimationDrawable;
import ss.pchj.utils.LogUtil;

public class Anims {

	/**
	 * Moves the view from one of its own widths to the right back to its laid-out position, then
	 * restarts from the right with no end; time is one pass, so 8 gives an 8000 ms pass.
	 */
	public static Animation TickerAnim(float time) {
		TranslateAnimation animation_notice_text = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
		animation_notice_text.setDuration((long) (1000 * time));
		animation_notice_text.setRepeatCount(Animation.INFINITE);
		animation_notice_text.setRepeatMode(Animation.RESTART);
		// Every callback is empty, so this listener has no effect on timing or state.
		animation_notice_text.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
			}
		});
		return animation_notice_text;
	}

	/**
	 * Nudges the view sideways by a tenth of its width and back, computed frame by frame from the
	 * view's measured size.
	 */
	public static Animation SideButtonAnim(final float time) {
		Animation anim = new Animation() {
			float w;

			@Override
			public void initialize(int width, int height, int parentWidth,
					int parentHeight) {
				super.initialize(width, height, parentWidth, parentHeight);
				// The offset is computed here because the width is only known once the framework
				// initializes the animation for a view; a 200 px wide view gives w = 20.
				w = width * 0.1f;
				setDuration((long) (time * 1000));
				setInterpolator(new LinearInterpolator());
			}

			@Override
			protected void applyTransformation(float interpolatedTime,
					Transformation t) {
				float dx = 0;
				// From 0 to 0.3 the view slides left linearly to -w (0.15 gives -w/2). From 0.3 to
				// 0.7 it holds at -w. From 0.7 to 0.85 it moves back toward 0 along a line. From
				// 0.85 on no branch matches, and dx keeps its starting value of 0.
				if (interpolatedTime < 0.3f)
					dx = -w * interpolatedTime / 0.3f;
				else if (interpolatedTime < 0.7f)
					dx = -w;
				else if (interpolatedTime < 0.85f)
					dx = -w * (1.0f - (interpolatedTime - 0.7f) / 0.3f);

				// setTranslate replaces the whole matrix rather than adding to it, so each frame's
				// offset is absolute and not cumulative.
				t.getMatrix().setTranslate(dx, 0);
			}
		};
		return anim;
	}

	/**
	 * A local class, so every call returns an independent instance with its own size and duration
	 * fields.
	 */
	public static Animation PlayButtonAnim(float time) {
		class _PlayButtonAnimation extends Animation {
			int h = 0;
			int w = 0;
			long t = 0;

			public _PlayButtonAnimation(float _time) {
				// Seconds become whole milliseconds, for example 0.75 becomes 750.
				t = (long) (1000 * _time);
			}

			@Override
			public void initialize(int width, int height, int parentWidth,
					int parentHeight) {
				super.initialize(width, height, parentWidth, parentHeight);
				this.w = width;
				this.h = height;
				// Duration and interpolator are applied only when the view starts the animation,
				// so any setDuration a caller makes before starting is replaced by this value.
				setDuration(t);
				setInterpolator(new LinearInterpolator());
			}

			@Override
			protected void applyTransformation(float interpolatedTime,
					Transformation t) {
				float s = 0;
				// Four quarter-length linear segments take the scale through 1 to 1.2, down to
				// 0.9, up to 1.2 and back to 1. The values meet at each join, so there are no
				// jumps; for example, 0.375 gives 1.2 - 0.5 * 0.3 = 1.05.
				if (interpolatedTime <= 0.25f)
					s = 1 + (interpolatedTime / 0.25f) * 0.2f;
				else if (interpolatedTime <= 0.5f)
					s = 1.2f - ((interpolatedTime - 0.25f) / 0.25f) * 0.3f;
				else if (interpolatedTime <= 0.75f)
					s = 0.9f + ((interpolatedTime - 0.5f) / 0.25f) * 0.3f;
				else
					s = 1.2f - ((interpolatedTime - 0.75f) / 0.25f) * 0.2f;

				// The pivot is the view's centre. Integer division drops odd halves, so a width of
				// 101 gives a pivot x of 50.
				t.getMatrix().setScale(s, s, w / 2, h / 2);
			}
		}
		return new _PlayButtonAnimation(time);
	}

	/**
	 * Uses the same four-segment pulse as PlayButtonAnim, but scales about a point three quarters
	 * of the way across and down the view.
	 */
	public static Animation PlayInfiButtonAnim(float time) {
		class _PlayButtonAnimation extends Animation {
			int h = 0;
			int w = 0;
			long t = 0;

			public _PlayButtonAnimation(float _time) {
				t = (long) (1000 * _time);
			}

			@Override
			public void initialize(int width, int height, int parentWidth,
					int parentHeight) {
				super.initialize(width, height, parentWidth, parentHeight);
				this.w = width;
				this.h = height;
				setDuration(t);
				setInterpolator(new LinearInterpolator());
			}

			@Override
			protected void applyTransformation(float interpolatedTime,
					Transformation t) {
				float s = 0;
				if (interpolatedTime <= 0.25f)
					s = 1 + (interpolatedTime / 0.25f) * 0.2f;
				else if (interpolatedTime <= 0.5f)
					s = 1.2f - ((interpolatedTime - 0.25f) / 0.25f) * 0.3f;
				else if (interpolatedTime <= 0.75f)
					s = 0.9f + ((interpolatedTime - 0.5f) / 0.25f) * 0.3f;
				else
					s = 1.2f - ((interpolatedTime - 0.75f) / 0.25f) * 0.2f;

				// The integer division happens before the multiply, so a width of 102 gives 25 * 3
				// = 75 rather than 76.5.
				t.getMatrix().setScale(s, s, w / 4 * 3, h / 4 * 3);
			}
		}
		return new _PlayButtonAnimation(time);
	}

	/**
	 * Loops forever between two loading images, each added with a 500 ms frame time. The 500 to
	 * 2000 bounds are handed to RandomAnimationDrawable.
	 */
	public static AnimationDrawable LoadingAvatarAnim() {
		RandomAnimationDrawable ad = new RandomAnimationDrawable();
		int t = 500;
		ad.setMinMax(500, 2000);
		ad.addFrame(GUtils.LoadImage("new_images/loading/loading_back"), t);
		ad.addFrame(GUtils.LoadImage("new_images/loading/loading_back_eye"), t);
		ad.setOneShot(false);
		return ad;
	}

	/**
	 * Loops the big character image and its eye image for the given character type, with 10 to
	 * 2500 as the bounds.
	 */
	public static AnimationDrawable AvatarPopupAnim(int charactertype) {
		RandomAnimationDrawable ad = new RandomAnimationDrawable();
		int t = 500;
		ad.setMinMax(10, 2500);
		ad.addFrame(GUtils.LoadImage2("new_images/shop/character/chars_big/"
				+ charactertype), t);
		ad.addFrame(GUtils.LoadImage2("new_images/shop/character/chars_bigeye/"
				+ charactertype), t);
		ad.setOneShot(false);
		return ad;
	}

	/**
	 * The eye frame path uses charactertype - 1, while the body frame uses charactertype as is;
	 * type 3 loads avatar/3 and avatareye/2.
	 */
	public static AnimationDrawable AvatarLobbyAnim(int charactertype) {
		RandomAnimationDrawable ad = new RandomAnimationDrawable();
		int t = 500;
		ad.setMinMax(10, 2500);
		ad.addFrame(
				GUtils.LoadImage2("new_images/lobby/myinfo/avatar/" + charactertype),
				t);
		ad.addFrame(GUtils.LoadImage2("new_images/lobby/myinfo/avatareye/"
				+ (charactertype - 1)), t);
		ad.setOneShot(false);
		return ad;
	}

	/**
	 * Both frames use the same character number, for example play/char/4 and play/chareye/4.
	 */
	public static AnimationDrawable AvatarPlayAnim(int charactertype) {
		RandomAnimationDrawable ad = new RandomAnimationDrawable();
		int t = 500;
		ad.setMinMax(10, 2500);
		ad.addFrame(GUtils.LoadImage2("new_images/play/char/" + charactertype),
				t);
		ad.addFrame(
				GUtils.LoadImage2("new_images/play/chareye/" + charactertype), t);
		ad.setOneShot(false);
		return ad;
	}

	/**
	 * Plays the four desk images forward and back as a looping six-frame ping-pong.
	 */
	public static AnimationDrawable ActiveMyDesk(float time) {
		ArrayList<Drawable> texActiveMyDesks = GUtils.LoadImages(
				"new_images/play/mydesk", 4);
		// The cycle time is split across six frames before truncation; time 1.2 gives 200 ms per
		// frame and a 1200 ms loop.
		int t = (int) (1000 * time / (float) 6);
		AnimationDrawable ad = new AnimationDrawable();
		// The order 0,1,2,3,2,1 returns toward frame 0 without showing the end frames twice in a
		// row. LoadImages must return at least four images, or get throws.
		ad.addFrame(texActiveMyDesks.get(0), t);
		ad.addFrame(texActiveMyDesks.get(1), t);
		ad.addFrame(texActiveMyDesks.get(2), t);
		ad.addFrame(texActiveMyDesks.get(3), t);
		ad.addFrame(texActiveMyDesks.get(2), t);
		ad.addFrame(texActiveMyDesks.get(1), t);
		ad.setOneShot(false);
		return ad;
	}

	/**
	 * Seats numbered 2 or below, including 0 and negative numbers, use the left desk images; all
	 * others use the right desk images. The frame order and timing are the same as in
	 * ActiveMyDesk.
	 */
	public static AnimationDrawable ActiveDesk(int no, float time) {
		ArrayList<Drawable> texActiveDesks = GUtils.LoadImages(
				no <= 2 ? "new_images/play/ldesk" : "new_images/play/rdesk", 4);
		int t = (int) (1000 * time / (float) 6);
		AnimationDrawable ad = new AnimationDrawable();
		ad.addFrame(texActiveDesks.get(0), t);
		ad.addFrame(texActiveDesks.get(1), t);
		ad.addFrame(texActiveDesks.get(2), t);
		ad.addFrame(texActiveDesks.get(3), t);
		ad.addFrame(texActiveDesks.get(2), t);
		ad.addFrame(texActiveDesks.get(1), t);
		ad.setOneShot(false);
		return ad;
	}

	/**
	 * Shrinks the view to nothing about its centre while fading it out; both children share one
	 * duration, so they finish together.
	 */
	public static Animation leftMoveAnim(float time) {
		Animation anim = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		anim.setDuration((int) (time * 1000));
		anim.setInterpolator(new LinearInterpolator());

		Animation anim2 = new AlphaAnimation(1.0f, 0.0f);
		anim2.setDuration((int) (time * 1000));
		anim2.setInterpolator(new LinearInterpolator());

		AnimationSet animSet = new AnimationSet(true);
		animSet.addAnimation(anim);
		animSet.addAnimation(anim2);

		return animSet;
	}

	/**
	 * Grows the view from nothing to twice its size about its centre while fading it in, each over
	 * the full time.
	 */
	public static Animation rightMoveAnim(float time) {
		Animation anim = new ScaleAnimation(0.0f, 2.0f, 0.0f, 2.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		anim.setDuration((int) (time * 1000));
		anim.setInterpolator(new BounceInterpolator());

		Animation anim2 = new AlphaAnimation(0.0f, 1.0f);
		anim2.setDuration((int) (time * 1000));
		anim2.setInterpolator(new LinearInterpolator());

		AnimationSet animSet = new AnimationSet(true);
		animSet.addAnimation(anim);
		animSet.addAnimation(anim2);

		return animSet;
	}

	/**
	 * Floats the view up by four of its own heights while fading it out; a 30 px tall view ends
	 * 120 px higher.
	 */
	public static Animation UpStarCountText(float time) {
		TranslateAnimation anim = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, -4.0f);
		anim.setDuration((int) (time * 1000));
		anim.setInterpolator(new LinearInterpolator());

		Animation anim2 = new AlphaAnimation(1.0f, 0.0f);
		anim2.setDuration((int) (time * 1000));
		anim2.setInterpolator(new LinearInterpolator());

		AnimationSet animSet = new AnimationSet(true);
		animSet.addAnimation(anim);
		animSet.addAnimation(anim2);

		return animSet;
	}

	/**
	 * Moves the view down by 0.3 of its height, then snaps it back and repeats forever; a 40 px
	 * view travels 12 px each cycle.
	 */
	public static Animation DownArrow(float time) {
		TranslateAnimation anim = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.3f);
		anim.setDuration((int) (1000 * time));
		anim.setRepeatCount(Animation.INFINITE);
		anim.setRepeatMode(Animation.RESTART);
		anim.setInterpolator(new LinearInterpolator());
		return anim;
	}

	/**
	 * Built with exactly the same parameters as DownArrow.
	 */
	public static Animation DownArrow2(float time) {
		TranslateAnimation anim = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.3f);
		anim.setDuration((int) (1000 * time));
		anim.setRepeatCount(Animation.INFINITE);
		anim.setRepeatMode(Animation.RESTART);
		anim.setInterpolator(new LinearInterpolator());
		return anim;
	}

	/**
	 * moveY is a fraction of the view's own height, and waitTime delays the first run by that many
	 * seconds before the endless restarting slide begins.
	 */
	public static Animation UpDownAni(float time, float waitTime,
			float sleepTime, float moveY) {
		final Animation anim = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, moveY);
		anim.setDuration((int) (time * 1000));
		anim.setStartOffset((int) (waitTime * 1000));
		anim.setRepeatCount(Animation.INFINITE);
		anim.setRepeatMode(Animation.RESTART);
		anim.setInterpolator(new LinearInterpolator());

		// The callbacks only write debug log lines and change nothing else.
		anim.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {
				LogUtil.debug("####### onAnimationStart animation.getRepeatCount():"
						+ animation.getRepeatCount());
			}

			public void onAnimationRepeat(Animation animation) {
				LogUtil.debug("####### onAnimationRepeat");
			}

			public void onAnimationEnd(Animation animation) {
				LogUtil.debug("####### onAnimationEnd");
			}

		});

		return anim;
	}

	/**
	 * Turns the view linearly from 0 to angle degrees about its centre. When infinite is true, the
	 * turn restarts from 0 after each pass.
	 */
	public static Animation RotateAnim(float time, float angle, boolean infinite) {
		class _RotateAnim extends Animation {
			int h = 0;
			int w = 0;
			long t = 0;
			float angle = 0;
			boolean infinite;

			public _RotateAnim(float _time, float _angle, boolean _infinite) {
				t = (long) (1000 * _time);
				this.angle = _angle;
				this.infinite = _infinite;
			}

			@Override
			public void initialize(int width, int height, int parentWidth,
					int parentHeight) {
				super.initialize(width, height, parentWidth, parentHeight);
				this.w = width;
				this.h = height;
				setDuration(t);
				setInterpolator(new LinearInterpolator());
				// The repeat count is decided by the constructor argument at initialize time, so a
				// repeat count a caller sets before the start is replaced when infinite is true.
				if (infinite)
					setRepeatCount(Animation.INFINITE);
			}

			@Override
			protected void applyTransformation(float interpolatedTime,
					Transformation t) {

				// With angle 360, a progress of 0.25 gives a 90 degree turn about (w/2, h/2).
				t.getMatrix().setRotate(angle * interpolatedTime, w / 2, h / 2);

			}
		}
		return new _RotateAnim(time, angle, infinite);
	}

	/**
	 * Has the same fields and setup as RotateAnim, but writes a rotation only when
	 * interpolatedTime is exactly 1.0. The view therefore stays unrotated through the run and
	 * shows the full angle only on the final frame.
	 */
	public static Animation RotateAnim2(float time, float angle,
			boolean infinite) {
		class _RotateAnim2 extends Animation {
			int h = 0;
			int w = 0;
			long t = 0;
			float angle = 0;
			boolean infinite;

			public _RotateAnim2(float _time, float _angle, boolean _infinite) {
				t = (long) (1000 * _time);
				this.angle = _angle;
				this.infinite = _infinite;
			}

			@Override
			public void initialize(int width, int height, int parentWidth,
					int parentHeight) {
				super.initialize(width, height, parentWidth, parentHeight);
				this.w = width;
				this.h = height;
				setDuration(t);
				setInterpolator(new LinearInterpolator());
				if (infinite)
					setRepeatCount(Animation.INFINITE);
			}

			@Override
			protected void applyTransformation(float interpolatedTime,
					Transformation t) {
				if (interpolatedTime == 1.f)
					t.getMatrix().setRotate(angle * interpolatedTime, w / 2,
							h / 2);
			}
		}
		return new _RotateAnim2(time, angle, infinite);
	}

	/**
	 * Scales about the fixed point (cx, cy), given in pixels in the view's own coordinates rather
	 * than as a fraction of its size.
	 */
	public static Animation GuangpaeAnim(float time, int cx, int cy) {
		class _GuangpaeAnimation extends Animation {
			int px = 0;
			int py = 0;
			long t = 0;

			public _GuangpaeAnimation(float _time, int _cx, int _cy) {
				px = _cx;
				py = _cy;
				t = (long) (1000 * _time);
			}

			@Override
			public void initialize(int width, int height, int parentWidth,
					int parentHeight) {
				super.initialize(width, height, parentWidth, parentHeight);
				setDuration(t);
				setInterpolator(new LinearInterpolator());
			}

			@Override
			protected void applyTransformation(float interpolatedTime,
					Transformation t) {
				float s = 0;
				// From 0 to 0.4 the scale grows from 0 to 1 (0.2 gives 0.5). From 0.4 to 0.6 it
				// holds at 1.5. After 0.6 it shrinks from 1 to 0 (0.8 gives 0.5).
				if (interpolatedTime <= 0.4f)
					s = (interpolatedTime) / 0.4f;
				else if (interpolatedTime <= 0.6f)
					s = 1.5f;
				else
					s = 1 - ((interpolatedTime - 0.6f) / 0.4f);

				t.getMatrix().setScale(s, s, px, py);
			}
		}
		return new _GuangpaeAnimation(time, cx, cy);
	}

	/**
	 * Drops the view and then bounces it a little back up, splitting time into sixths: five for
	 * the fall and one for the rebound.
	 */
	public static Animation YonsungAnim(float dy, float time) {
		long t = (long) (1000 * time / (float) 6);
		// false keeps each child's own interpolator, so the fall accelerates and the rebound
		// decelerates.
		AnimationSet anim = new AnimationSet(false);

		// Only the end Y is relative to the parent: dy 0.5 in an 800 px tall parent means a 400 px
		// fall.
		Animation a1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_PARENT,
				dy);
		a1.setDuration(t * 5);
		a1.setInterpolator(new AccelerateInterpolator());
		anim.addAnimation(a1);

		Animation a2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_PARENT,
				-dy / 10);
		// The rebound starts exactly when the fall ends (5t) and lasts t. It lifts the view by a
		// tenth of dy, and translations in a set add together.
		a2.setStartOffset(t * 5);
		a2.setDuration(t);
		a2.setInterpolator(new DecelerateInterpolator());
		anim.addAnimation(a2);

		return anim;
	}

	/**
	 * Drops the view by dy of the parent's height while fading it out. The set's
	 * AccelerateInterpolator is shared by both children.
	 */
	public static Animation MoveRepeatAnim(float dx, float dy, float time,
			boolean bGo) {
		long t = (long) (1000 * time);
		float fx = 0;
		float fy = 0;

		AnimationSet anim = new AnimationSet(true);
		anim.setInterpolator(new AccelerateInterpolator());

		TranslateAnimation a = new TranslateAnimation(-dx, fy, -dy, fx);
		// The set and both children are given the same t, so the move and the fade end together.
		anim.setDuration((long) (1000 * time));

		Animation a1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_PARENT,
				dy);
		a1.setDuration(t);
		anim.addAnimation(a1);

		Animation a2 = new AlphaAnimation(1.0f, 0.0f);
		a2.setDuration(t);
		anim.addAnimation(a2);

		return anim;
	}

	/**
	 * Drops the view by dy of the parent's height while fading it out, with one
	 * AccelerateInterpolator shared by the move and the fade.
	 */
	public static Animation YonsungAnim2(float dy, float time) {
		long t = (long) (1000 * time);
		AnimationSet anim = new AnimationSet(true);
		anim.setInterpolator(new AccelerateInterpolator());

		Animation a1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_PARENT,
				dy);
		a1.setDuration(t);
		anim.addAnimation(a1);

		Animation a2 = new AlphaAnimation(1.0f, 0.0f);
		a2.setDuration(t);
		anim.addAnimation(a2);

		return anim;
	}

	/**
	 * AccelerateInterpolator raises progress to the power 2 × factor, so 0.5 gives exponent 1 and
	 * a linear fade; halfway the alpha is 1 + (0.01 - 1) * 0.5 = 0.505. REVERSE with INFINITE
	 * makes the view fade down to 0.01 and back up forever, each leg lasting time.
	 */
	public static Animation TouchMeAnim(float time) {
		long t = (long) (1000 * time);
		Animation a1 = new AlphaAnimation(1.0f, 0.01f);
		a1.setInterpolator(new AccelerateInterpolator(0.5f));
		a1.setDuration(t);
		a1.setRepeatMode(Animation.REVERSE);
		a1.setRepeatCount(Animation.INFINITE);
		return a1;
	}

	/**
	 * With the default factor the progress is squared, so the fade-in is slow at first: halfway
	 * through, the alpha is 0.25.
	 */
	public static Animation TtangBackgroundAnim(float time) {
		long t = (long) (1000 * time);
		Animation a1 = new AlphaAnimation(0.0f, 1.0f);
		a1.setInterpolator(new AccelerateInterpolator());
		a1.setDuration(t);

		return a1;
	}

	/**
	 * A plain fade from opaque to transparent over time seconds.
	 */
	public static Animation TtangBackgroundAnim2(float time) {
		long t = (long) (1000 * time);
		Animation a1 = new AlphaAnimation(1.0f, 0.0f);
		a1.setDuration(t);

		return a1;
	}

	/**
	 * A set multiplies its children's alphas, so a simultaneous fade-out and fade-in give p × (1 -
	 * p). That is 0 at both ends and 0.25 at progress 0.5, which makes a faint blink.
	 */
	public static Animation TouchMeAnim2(float time) {
		long t = (long) (1000 * time);
		AnimationSet anim = new AnimationSet(true);

		Animation a1 = new AlphaAnimation(1.0f, 0.0f);
		a1.setDuration(t);
		anim.addAnimation(a1);

		Animation a2 = new AlphaAnimation(0.0f, 1.0f);
		a2.setDuration(t);
		anim.addAnimation(a2);

		anim.setRepeatMode(Animation.REVERSE);
		anim.setRepeatCount(Animation.INFINITE);

		return anim;
	}

	/**
	 * Grows the view to 1.5 times its size about its bottom-right corner, with each pass lasting
	 * half of time. REVERSE with repeat count 2 gives three passes (grow, shrink, grow), so time 2
	 * means three 1000 ms passes, 3000 ms in all.
	 */
	public static Animation TaegukAnim(float time) {
		Animation anim = new ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f,
				Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 1);
		anim.setDuration((long) (1000 * time / 2));
		anim.setInterpolator(new LinearInterpolator());
		anim.setRepeatMode(Animation.REVERSE);
		anim.setRepeatCount(2);

		return anim;
	}

	/**
	 * Uses the same three-pass 1 to 1.5 pulse as TaegukAnim, but about the bottom-left corner.
	 */
	public static Animation YonsungNumAnim(float time) {
		Animation anim = new ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
		anim.setDuration((long) (1000 * time / 2));
		anim.setInterpolator(new LinearInterpolator());
		anim.setRepeatMode(Animation.REVERSE);
		anim.setRepeatCount(2);

		return anim;
	}

	/**
	 * Uses the same four-segment pulse as PlayButtonAnim, but setScale has no pivot here, so the
	 * view scales from its top-left corner.
	 */
	public static Animation MyWinEffect(final boolean bWin, final float time) {
		Animation anim = new Animation() {
			@Override
			public void initialize(int width, int height, int parentWidth,
					int parentHeight) {
				super.initialize(width, height, parentWidth, parentHeight);
				setDuration((long) (time * 1000));
				setInterpolator(new LinearInterpolator());
			}

			@Override
			protected void applyTransformation(float interpolatedTime,
					Transformation t) {
				float s = 0;
				if (interpolatedTime <= 0.25f)
					s = 1 + (interpolatedTime / 0.25f) * 0.2f;
				else if (interpolatedTime <= 0.5f)
					s = 1.2f - ((interpolatedTime - 0.25f) / 0.25f) * 0.3f;
				else if (interpolatedTime <= 0.75f)
					s = 0.9f + ((interpolatedTime - 0.5f) / 0.25f) * 0.3f;
				else
					s = 1.2f - ((interpolatedTime - 0.75f) / 0.25f) * 0.2f;
				t.getMatrix().setScale(s, s);
			}
		};
		return anim;
	}

	/**
	 * Slides the view in from 1.5 of its own widths to the right, easing in and out, after waiting
	 * delay seconds; a 200 px wide view starts 300 px right of its place.
	 */
	public static Animation ListPlateAnim(float delay, float duration) {
		Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
				1.5f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f);
		anim.setInterpolator(new AccelerateDecelerateInterpolator());
		anim.setStartOffset((long) (delay * 1000));
		anim.setDuration((long) (duration * 1000));
		return anim;
	}

	/**
	 * Slides the view up into place from 1.5 of its own heights below.
	 */
	public static Animation ListPlateAnim2(float delay, float duration) {
		Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 1.5f, Animation.RELATIVE_TO_SELF,
				0.0f);
		anim.setInterpolator(new AccelerateDecelerateInterpolator());
		anim.setStartOffset((long) (delay * 1000));
		anim.setDuration((long) (duration * 1000));
		return anim;
	}

	/**
	 * Moves the view from its place down by 1.5 of its own heights.
	 */
	public static Animation ListPlateAnim3(float delay, float duration) {
		Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				1.5f);
		anim.setInterpolator(new AccelerateDecelerateInterpolator());
		anim.setStartOffset((long) (delay * 1000));
		anim.setDuration((long) (duration * 1000));
		return anim;
	}

	/**
	 * Slides the view down into place from half its own height above.
	 */
	public static Animation ListPlateAnim4(float delay, float duration) {
		Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, -0.5f, Animation.RELATIVE_TO_SELF,
				0.0f);
		anim.setInterpolator(new AccelerateDecelerateInterpolator());
		anim.setStartOffset((long) (delay * 1000));
		anim.setDuration((long) (duration * 1000));
		return anim;
	}

	/**
	 * Starts -245/315, about 0.778, of the view's height above and slides down into place.
	 * ListPlateAnim_Up is the reverse move.
	 */
	public static Animation ListPlateAnim_Down(float delay, float duration) {
		Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, -245 / 315f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		anim.setInterpolator(new AccelerateDecelerateInterpolator());
		anim.setStartOffset((long) (delay * 1000));
		anim.setDuration((long) (duration * 1000));
		return anim;
	}

	public static Animation ListPlateAnim_Up(float delay, float duration) {
		Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				-245 / 315f);
		anim.setInterpolator(new AccelerateDecelerateInterpolator());
		anim.setStartOffset((long) (delay * 1000));
		anim.setDuration((long) (duration * 1000));
		return anim;
	}

	/**
	 * Slides the view down into place from one full height above; ListPlateAnim_Up2 is the reverse
	 * move.
	 */
	public static Animation ListPlateAnim_Down2(float delay, float duration) {
		Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF,
				0.0f);
		anim.setInterpolator(new AccelerateDecelerateInterpolator());
		anim.setStartOffset((long) (delay * 1000));
		anim.setDuration((long) (duration * 1000));
		return anim;
	}

	public static Animation ListPlateAnim_Up2(float delay, float duration) {
		Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				-1f);
		anim.setInterpolator(new AccelerateDecelerateInterpolator());
		anim.setStartOffset((long) (delay * 1000));
		anim.setDuration((long) (duration * 1000));
		return anim;
	}

	/**
	 * -244 / 244f evaluates to exactly -1.0, so this pair produces the same motion as
	 * ListPlateAnim_Down2 and ListPlateAnim_Up2.
	 */
	public static Animation ListPlateAnim_Down3(float delay, float duration) {
		Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, -244 / 244f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		anim.setInterpolator(new AccelerateDecelerateInterpolator());
		anim.setStartOffset((long) (delay * 1000));
		anim.setDuration((long) (duration * 1000));
		return anim;
	}

	public static Animation ListPlateAnim_Up3(float delay, float duration) {
		Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				-244 / 244f);
		anim.setInterpolator(new AccelerateDecelerateInterpolator());
		anim.setStartOffset((long) (delay * 1000));
		anim.setDuration((long) (duration * 1000));
		return anim;
	}

	/**
	 * Scrolls the view left by half its own width at constant speed, then jumps back and repeats
	 * forever; a 2000 px wide image moves 1000 px per cycle.
	 */
	public static Animation PanoramicBgAnim(float duration) {
		Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, -0.5f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f);
		anim.setDuration((long) (1000 * duration));
		anim.setRepeatMode(Animation.RESTART);
		anim.setRepeatCount(Animation.INFINITE);
		anim.setInterpolator(new LinearInterpolator());
		return anim;
	}

	/**
	 * Spins the view two full turns counterclockwise (-720 degrees) about its centre while
	 * shrinking it from five times its size and fading it in, all over time seconds.
	 */
	public static Animation MyWinEffectNew3(float time) {
		long t = (long) (time * 1000);

		AnimationSet anim = new AnimationSet(true);
		// The duration set here equals the one RotateAnim applies in its own initialize; both are
		// time × 1000.
		Animation a1 = RotateAnim(time, -720, false);
		a1.setDuration(t);
		anim.addAnimation(a1);

		Animation a2 = new ScaleAnimation(5.0f, 1.0f, 5.0f, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		a2.setDuration(t);
		anim.addAnimation(a2);

		Animation a3 = new AlphaAnimation(0.0f, 1.0f);
		a3.setDuration((int) (time * 1000));
		anim.addAnimation(a3);

		return anim;
	}

	/**
	 * Makes one full turn, with infinite set, while growing from 0.1 to 1.6 times the view's size
	 * and fading it in.
	 */
	public static Animation MixLightEffect(float time) {
		long t = (long) (time * 1000);

		AnimationSet anim = new AnimationSet(true);
		Animation a1 = RotateAnim(time, 360, true);
		a1.setDuration(t);
		anim.addAnimation(a1);

		Animation a2 = new ScaleAnimation(0.1f, 1.6f, 0.1f, 1.6f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		a2.setDuration(t);
		anim.addAnimation(a2);

		Animation a3 = new AlphaAnimation(0.0f, 1.0f);
		a3.setDuration((int) (time * 1000));
		anim.addAnimation(a3);

		return anim;
	}

	/**
	 * Grows the view from 0.1 to 1.6 times its size about its centre while fading it in.
	 */
	public static Animation StoneEffect(float time) {
		long t = (long) (time * 1000);

		AnimationSet anim = new AnimationSet(true);

		Animation a2 = new ScaleAnimation(0.1f, 1.6f, 0.1f, 1.6f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		a2.setDuration(t);
		anim.addAnimation(a2);

		Animation a3 = new AlphaAnimation(0.0f, 1.0f);
		a3.setDuration((int) (time * 1000));
		anim.addAnimation(a3);
        anim.setInterpolator(new AccelerateInterpolator());
		anim.setInterpolator(new BounceInterpolator());
		// fillAfter keeps the end state, 1.6 times size and fully opaque, once the run finishes
		// instead of returning to the laid-out look.
		anim.setFillAfter(true);
		return anim;
	}

	/**
	 * Fades the view out while enlarging it to 1.5 times its size about its centre.
	 */
	public static Animation FadeoutEffect(float time) {
		long t = (long) (1000 * time);

		AnimationSet anim = new AnimationSet(true);
		Animation a1 = new AlphaAnimation(1.0f, 0.0f);
		a1.setDuration(t);
		anim.addAnimation(a1);

		Animation a2 = new ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		a2.setDuration(t);
		anim.addAnimation(a2);

		return anim;
	}

	/**
	 * Swings the view between -15 and 15 degrees about the middle of its bottom edge (x 0.5, y
	 * 1.0), reversing direction forever, with each swing lasting time.
	 */
	public static Animation QuestionMarkEffect(float time) {
		long t = (long) (1000 * time);
		Animation a1 = new RotateAnimation(-15, 15,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				1.0f);
		a1.setDuration(t);
		a1.setRepeatMode(Animation.REVERSE);
		a1.setRepeatCount(Animation.INFINITE);
		return a1;
	}

	/**
	 * X scale goes from 0.96 to 1 while Y scale goes from 1 to 0.96, so the view alternately
	 * narrows and flattens, reversing forever.
	 */
	public static Animation Replay94WaitEffect(float time) {
		long t = (long) (1000 * time);
		Animation a1 = new ScaleAnimation(0.96f, 1.0f, 1.0f, 0.96f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);

		a1.setDuration(t);
		a1.setRepeatMode(Animation.REVERSE);
		a1.setRepeatCount(Animation.INFINITE);
		return a1;
	}

	/**
	 * Pops the view from 80% to full size about its centre with a bounce, played once.
	 */
	public static Animation ButtonEffect(float time) {
		long t = (long) (1000 * time);
		Animation a1 = new ScaleAnimation(.80f, 1.0f, .80f, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);

		a1.setInterpolator(new BounceInterpolator());
		a1.setDuration(t);
		return a1;
	}

	/**
	 * Fades the view in over the first half of time while rotating it 14 degrees over the full
	 * time; fillAfter on the rotation holds the 14 degree end angle.
	 */
	public static Animation KwangLightEffect(float time) {
		long t = (long) (1000 * time);

		AnimationSet anim = new AnimationSet(true);

		final Animation a3 = new AlphaAnimation(1.0f, 0.0f);
		a3.setDuration(t / 2);

		final Animation a1 = new AlphaAnimation(0.0f, 1.0f);
		// When the fade-in ends, the listener calls start on a3, the half-duration fade-out built
		// above, which is kept outside the set.
		a1.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
				a3.start();
			}

		});

		a1.setDuration(t / 2);
		anim.addAnimation(a1);

		Animation a2 = RotateAnim(time, 14, false);
		a2.setDuration(t);
		a2.setFillAfter(true);
		anim.addAnimation(a2);

		return anim;
	}

	/**
	 * A single fade from opaque to transparent over time, wrapped in a set.
	 */
	public static Animation KwangLightEffect2(float time) {
		long t = (long) (1000 * time);
		AnimationSet anim = new AnimationSet(true);
		final Animation a1 = new AlphaAnimation(1.0f, 0.0f);
		a1.setDuration(t);
		anim.addAnimation(a1);
		return anim;
	}

	/**
	 * Fades the view in while growing it from nothing to full size about its centre; the set's
	 * OvershootInterpolator, shared by both children, overshoots and then settles.
	 */
	public static Animation MyWinGiveupEffect(float time) {
		long t = (long) (1000 * time);
		AnimationSet anim = new AnimationSet(true);
		Animation a1 = new AlphaAnimation(0.0f, 1.0f);
		a1.setDuration(t);
		anim.addAnimation(a1);

		Animation a2 = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		a2.setDuration(t);
		anim.setInterpolator(new OvershootInterpolator());
		anim.addAnimation(a2);

		return anim;
	}

	/**
	 * Factor 1000 makes the progress input^2000, so at 0.999 of the run it is only about 0.135.
	 * The view stays near 1.0 until the last moments, then jumps to 1.4, and fillAfter keeps that
	 * size.
	 */
	public static Animation ScaleEffect1(float time) {
		long t = (long) (time * 1000);
		Animation a1 = new ScaleAnimation(1.0f, 1.4f, 1.0f, 1.4f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);

		a1.setInterpolator(new AccelerateInterpolator(1000));
		a1.setFillAfter(true);
		a1.setDuration(t);

		return a1;
	}

	/**
	 * Shrinks the view from 1.4 to 1.0 about its centre with squared progress; halfway through,
	 * the scale is 1.4 - 0.4 × 0.25 = 1.3.
	 */
	public static Animation ScaleEffect2(float time) {
		long t = (long) (1000 * time);
		Animation a1 = new ScaleAnimation(1.4f, 1.0f, 1.4f, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		a1.setInterpolator(new AccelerateInterpolator());
		a1.setDuration(t);

		return a1;
	}

	/**
	 * Plain fade-in over time seconds; AlphaEffect2 below is the matching fade-out.
	 */
	public static Animation AlphaEffect(float time) {
		long t = (long) (1000 * time);
		Animation a1 = new AlphaAnimation(0.0f, 1.0f);
		a1.setDuration(t);
		return a1;
	}

	public static Animation AlphaEffect2(float time) {
		long t = (long) (1000 * time);
		Animation a1 = new AlphaAnimation(1.0f, 0.0f);
		a1.setDuration(t);
		return a1;
	}

	/**
	 * Fades the view in over the full time while sliding it into place over the first half, from
	 * half a width to the left and half a height below.
	 */
	public static Animation KwangBirdEffect(float time) {
		long t = (long) (1000 * time);
		AnimationSet anim = new AnimationSet(true);

		Animation a1 = new AlphaAnimation(0.0f, 1.0f);
		a1.setDuration(t);
		anim.addAnimation(a1);

		Animation a2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
				-0.5f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.0f);
		a2.setDuration(t / 2);
		anim.addAnimation(a2);

		return anim;
	}

	/**
	 * Raises the view into place from 0.2 of its height below, over half of time.
	 */
	public static Animation KwangSunEffect(float time) {
		long t = (long) (1000 * time);
		Animation a2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.2f, Animation.RELATIVE_TO_SELF, 0.0f);
		a2.setDuration(t / 2);
		return a2;
	}

	/**
	 * Shrinks the view from five times its size down to normal about its centre.
	 */
	public static Animation PasanEffectText(float time) {
		long t = (long) (1000 * time);
		Animation a2 = new ScaleAnimation(5.0f, 1.0f, 5.0f, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		a2.setDuration(t);
		return a2;
	}

	/**
	 * Fade-in with squared progress: a quarter opaque at halfway.
	 */
	public static Animation LightEffect(float time) {
		long t = (long) (1000 * time);
		Animation a2 = new AlphaAnimation(0.0f, 1.0f);
		a2.setInterpolator(new AccelerateInterpolator());
		a2.setDuration(t);
		return a2;
	}

	/**
	 * Drops the view into place from two of its own heights above and lets it bounce to rest.
	 */
	public static Animation PasanEffectBagaji(float time) {
		TranslateAnimation anim = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, -2.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		anim.setDuration((int) (1000 * time));
		anim.setInterpolator(new BounceInterpolator());
		return anim;
	}

	/**
	 * RotateAnimation(60, 60) holds a constant 60 degree tilt for the whole run, about the point
	 * at half the width and 0.3 of the height. The scale runs from 8 to 1 about the same point.
	 */
	public static Animation MyWinEffectNew1(float time) {
		long t = (long) (1000 * time);

		AnimationSet anim = new AnimationSet(true);
		Animation a1 = new RotateAnimation(60, 60, Animation.RELATIVE_TO_SELF,
				0.5f, Animation.RELATIVE_TO_SELF, 0.3f);
		a1.setDuration(t);
		anim.addAnimation(a1);

		Animation a2 = new ScaleAnimation(8.0f, 1.0f, 8.0f, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.3f);
		a2.setDuration(t);
		anim.addAnimation(a2);

		return anim;
	}

	/**
	 * Shakes the view through five straight-line segments, each lasting a fifth of time.
	 */
	public static Animation MyWinEffectLose1(float time) {
		long t = (long) (1000 * time / 5);

		AnimationSet anim = new AnimationSet(true);

		// The twelve values are read as six (x, y) points, each a fraction of the view's size, and
		// segment i runs from point i to point i+1. For example, i=1 goes from (-0.05, -0.05) to
		// (-0.025, 0.05). The last segment, i=4, reads index 11, the final element.
		float random_movex[] = { 0, 0.025f, -0.05f, -0.05f, -0.025f, 0.05f,
				0.025f, -0.05f, 0.05f, 0.05f, 0.025f, -0.05f };
		for (int i = 0; i < 5; i++) {
			Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
					random_movex[i * 2], Animation.RELATIVE_TO_SELF,
					random_movex[i * 2 + 2], Animation.RELATIVE_TO_SELF,
					random_movex[i * 2 + 1], Animation.RELATIVE_TO_SELF,
					random_movex[i * 2 + 3]);

			a.setDuration(t);
			// Each segment starts as the one before it ends: offsets of 0, t, 2t, 3t and 4t, so
			// time 1 gives 200 ms segments.
			a.setStartOffset(i * t);
			anim.addAnimation(a);
		}

		return anim;
	}

	/**
	 * Pulses the view from 1 to 1.33 times its size and back about its centre forever; each
	 * direction takes half of time, so one full cycle takes time.
	 */
	public static Animation GoldenBellMoney(float time) {
		Animation anim = new ScaleAnimation(1.0f, 1.33f, 1.0f, 1.33f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		anim.setDuration((long) (1000 * time / 2));
		anim.setInterpolator(new LinearInterpolator());
		anim.setRepeatMode(Animation.REVERSE);
		anim.setRepeatCount(Animation.INFINITE);
		return anim;
	}

	/**
	 * Repeats forever, with one scale pulse in the first 30% of each cycle and rest at 1 for the
	 * remainder, about the three-quarter point.
	 */
	public static Animation ExPoint0(float time) {
		class _ExPoint0 extends Animation {
			int h = 0;
			int w = 0;
			long t = 0;

			public _ExPoint0(float _time) {
				t = (long) (1000 * _time);
			}

			@Override
			public void initialize(int width, int height, int parentWidth,
					int parentHeight) {
				super.initialize(width, height, parentWidth, parentHeight);
				this.w = width;
				this.h = height;
				setDuration(t);
				setInterpolator(new LinearInterpolator());
				setRepeatCount(Animation.INFINITE);
			}

			@Override
			protected void applyTransformation(float interpolatedTime,
					Transformation t) {
				float s = 0;
				// The second formula measures from 0.3: at 0.15 it gives 1 - (-1) × 0.5 = 1.5, and
				// at 0.3 it gives 1, so the view shrinks back from the peak reached at the end of
				// the first segment.
				if (interpolatedTime <= 0.15f) {
					s = 1 + (interpolatedTime / 0.15f) * 0.5f;
				} else if (interpolatedTime <= 0.3f) {
					s = 1 - ((interpolatedTime - 0.3f) / 0.15f) * 0.5f;
				} else {
					s = 1;
				}
				t.getMatrix().setScale(s, s, w / 4 * 3, h / 4 * 3);
			}
		}
		return new _ExPoint0(time);
	}

	/**
	 * Uses the same 1 to 1.5 to 1 pulse as ExPoint0, shifted to the window from 0.33 to 0.63 of
	 * each cycle.
	 */
	public static Animation ExPoint1(float time) {
		class _ExPoint1 extends Animation {
			int h = 0;
			int w = 0;
			long t = 0;

			public _ExPoint1(float _time) {
				t = (long) (1000 * _time);
			}

			@Override
			public void initialize(int width, int height, int parentWidth,
					int parentHeight) {
				super.initialize(width, height, parentWidth, parentHeight);
				this.w = width;
				this.h = height;
				setDuration(t);
				setInterpolator(new LinearInterpolator());
				setRepeatCount(Animation.INFINITE);
			}

			@Override
			protected void applyTransformation(float interpolatedTime,
					Transformation t) {
				float s = 0;
				// The shrink formula is anchored at 0.63: at 0.48 it gives 1.5, and at 0.63 it
				// gives 1.
				if (interpolatedTime <= 0.33f)
					s = 1.0f;
				else if (interpolatedTime <= 0.48f)
					s = 1 + ((interpolatedTime - 0.33f) / 0.15f) * 0.5f;
				else if (interpolatedTime <= 0.63f)
					s = 1 - ((interpolatedTime - 0.63f) / 0.15f) * 0.5f;
				else {
					s = 1;
				}
				t.getMatrix().setScale(s, s, w / 4 * 3, h / 4 * 3);
			}
		}
		return new _ExPoint1(time);
	}

	/**
	 * Uses the same pulse again, in the window from 0.66 to 0.96. Started together with equal
	 * time, the three ExPoint animations pulse one after another within each cycle.
	 */
	public static Animation ExPoint2(float time) {
		class _ExPoint2 extends Animation {
			int h = 0;
			int w = 0;
			long t = 0;

			public _ExPoint2(float _time) {
				t = (long) (1000 * _time);
			}

			@Override
			public void initialize(int width, int height, int parentWidth,
					int parentHeight) {
				super.initialize(width, height, parentWidth, parentHeight);
				this.w = width;
				this.h = height;
				setDuration(t);
				setInterpolator(new LinearInterpolator());
				setRepeatCount(Animation.INFINITE);
			}

			@Override
			protected void applyTransformation(float interpolatedTime,
					Transformation t) {
				float s = 0;
				if (interpolatedTime <= 0.66f)
					s = 1.0f;
				else if (interpolatedTime <= 0.81f)
					s = 1 + ((interpolatedTime - 0.66f) / 0.15f) * 0.5f;
				else if (interpolatedTime <= 0.96f)
					s = 1 - ((interpolatedTime - 0.96f) / 0.15f) * 0.5f;
				else {
					s = 1;
				}
				t.getMatrix().setScale(s, s, w / 4 * 3, h / 4 * 3);
			}
		}
		return new _ExPoint2(time);
	}

	/**
	 * Start angles of twelve 30 degree sectors (index × 30), read by RotationAnim1 to land inside
	 * a chosen sector.
	 */
	static final int[] startAngles = { 0, 30, 60, 90, 120, 150, 180, 210, 240,
			270, 300, 330 };

	/**
	 * Computes a decelerating spin for the roulette that ends inside the selectIndex sector on
	 * success, or inside a randomly chosen other sector on failure.
	 */
	public static Animation RotationAnim2(GImageArrRoulette roulette,
			float time, int selectIndex, boolean isSuccess) {
		LogUtil.debug("getRotation() : " + roulette.getStartRotation());
		int divCount = roulette.divCount;
		Random ran = new Random();
		// The base is ten full turns (3600 degrees) plus the roulette's start rotation, so every
		// spin makes at least ten turns before the sector offset is added.
		float moveAngle = 3600.0f + (float) roulette.getStartRotation();// 초기회전각을
																		// 더함
		if (!isSuccess) {
			int tempIdx;
			// Draws again until the index differs from selectIndex; for this loop to end, divCount
			// must give at least one other index.
			for (tempIdx = ran.nextInt(divCount); tempIdx == selectIndex; tempIdx = ran
					.nextInt(divCount))
				;

			// The sector width is 360/divCount in integer maths, and the offset nextInt(width - 3)
			// + 2 falls in [2, width - 2]. With 8 sectors (45 degrees) and index 3, it adds 137 to
			// 178. divCount must be 90 or less, since 91 gives a bound of 0 and nextInt throws
			// IllegalArgumentException.
			moveAngle += 360 / divCount * tempIdx
					+ ran.nextInt(360 / divCount - 3) + 2;
			LogUtil.debug("+angle : "
					+ (360 / divCount * tempIdx
							+ ran.nextInt(360 / divCount - 3) + 2));
		} else {
			int tempInt = ran.nextInt(360 / divCount - 3) + 2;
			moveAngle += 360 / divCount * selectIndex + tempInt;
			LogUtil.debug("moveAngle : " + moveAngle + " tempInt : " + tempInt);
		}

		long t = (long) (1000 * time);

		// Rotates from 0 to moveAngle about the centre with DecelerateInterpolator, slowing into
		// the result, and fillAfter holds the final angle.
		Animation a1 = new RotateAnimation(0, moveAngle,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		a1.setInterpolator(new DecelerateInterpolator());
		a1.setFillAfter(true);
		a1.setDuration(t);
		return a1;
	}

	/**
	 * A fixed twelve-sector spin that uses the startAngles table.
	 */
	public static Animation RotationAnim1(float time, int selectIndex,
			boolean isSuccess) {
		Random ran = new Random();
		// 3585 is ten full turns less 15 degrees.
		float moveAngle = (float) (3585);
		if (!isSuccess) {
			int tempIdx;
			for (tempIdx = ran.nextInt(12); tempIdx == selectIndex; tempIdx = ran
					.nextInt(12))
				;

			// Failure adds the sector start plus 0 to 28. Success adds the sector start plus 3 to
			// 27; selectIndex 2 gives 3585 + 60 + [3, 27] = 3648 to 3672. selectIndex must be 0 to
			// 11, or the array read throws.
			moveAngle += startAngles[tempIdx] + ran.nextInt(29);
		} else
			moveAngle += startAngles[selectIndex] + ran.nextInt(25) + 3;

		long t = (long) (1000 * time);

		Animation a1 = new RotateAnimation(0, moveAngle,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		a1.setInterpolator(new DecelerateInterpolator());
		a1.setFillAfter(true);
		a1.setDuration(t);
		return a1;
	}

	/**
	 * Slides the view up by two of its own heights, accelerating, and hides control when the slide
	 * ends.
	 */
	public static Animation moveUp(float time, final GControl control) {
		long t = (long) (1000 * time);
		AnimationSet anim = new AnimationSet(true);
		anim.setInterpolator(new AccelerateInterpolator());

		Animation a1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				-2.0f);
		a1.setDuration(t);
		a1.getFillAfter();
		anim.addAnimation(a1);

		anim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Without fill-after the view returns to its laid-out position at the end, so
				// hiding the control here keeps it from reappearing there.
				control.SetVisible(false);
			}
		});
		return anim;
	}

	/**
	 * Slides the view down by two of its own heights, accelerating, and hides control when the
	 * slide ends.
	 */
	public static Animation moveDown(float time, final GControl control) {
		long t = (long) (1000 * time);
		AnimationSet anim = new AnimationSet(true);
		anim.setInterpolator(new AccelerateInterpolator());

		Animation a1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				2.0f);
		a1.setDuration(t);
		a1.getFillAfter();
		anim.addAnimation(a1);

		anim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				control.SetVisible(false);
			}
		});
		return anim;
	}

	/**
	 * Slides the message in from 1.5 of its own widths to the right, easing in and out.
	 */
	public static Animation showHottimeMessage(float duration) {
		Animation anim = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 1.5f,
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		anim.setInterpolator(new AccelerateDecelerateInterpolator());
		anim.setDuration((long) (1000 * duration));
		return anim;
	}

	/**
	 * Slides the message out to 1.5 of its own widths to the left. When it ends, the listener
	 * hides both controls, so neither argument may be null.
	 */
	public static Animation hideHottimeMessage(float duration,
			final GControl control1, final GControl control2) {
		Animation anim = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, -1.5f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		anim.setInterpolator(new AccelerateDecelerateInterpolator());
		anim.setDuration((long) (1000 * duration));
		anim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) { }
			@Override
			public void onAnimationRepeat(Animation animation) { }
			@Override
			public void onAnimationEnd(Animation animation) {
				control1.SetVisible(false);
				control2.SetVisible(false);
			}
		});
		return anim;
	}
}
