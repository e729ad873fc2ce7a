/*
 * Shows its frames in order and loops back to the first, waiting a random delay before each next
 * frame instead of using per-frame durations.
 */
package ss.pchj.nineoldandroids.animation;

import android.graphics.drawable.AnimationDrawable;
import android.os.SystemClock;

import java.util.Random;

public class RandomAnimationDrawable extends AnimationDrawable {

	private Random random = new Random();
	private int currentFrame = 0;
	private volatile int duration;
	private int min;
	private int max;

	@Override
	public void run() {

		int n = getNumberOfFrames();

		currentFrame++;
		if (currentFrame >= n) {
			currentFrame = 0;
		}
		selectDrawable(currentFrame);

		// Frame 1 stays up for 100 to 299 ms. Other frames stay min to max-1 ms; for example, min
		// 2000 and max 4000 gives 2000 to 3999. setMinMax must first set max above min, because
		// nextInt rejects a bound that is not positive.
		if (currentFrame == 1) {
			// 眨眼
			duration = 100;
			duration += random.nextInt(200);
		}
		else {
			// 平常
			duration = random.nextInt(max - min);
			duration = min + duration;
		}

		scheduleSelf(this, SystemClock.uptimeMillis() + duration);
	}

	public void setMinMax(int min, int max) {
		this.min = min;
		this.max = max;
	}
}
