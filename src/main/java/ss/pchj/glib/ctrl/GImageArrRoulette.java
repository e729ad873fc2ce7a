/*
 * Holds the slice count and the matching start turn for a roulette image.
 */
package ss.pchj.glib.ctrl;

/**
 * Roulette wheel image split into divCount equal slices, slice 0 starting at the top and the
 * others following clockwise. With nFirstCenter the wheel is turned back by half a slice so that
 * slice 0 is centred under the pointer; getStartRotation gives that turn in degrees, which a spin
 * animation adds to its angle.
 */
public class GImageArrRoulette extends GImageArr {
	public int divCount = 12;
	private float startRotation = 0.0f;

	public void setDivCount(int divCount, boolean nFirstCenter) {
		this.divCount = divCount;
		// The turn is half a slice, backwards: 12 slices of 30 degrees give -180 / 12 = -15
		// degrees.
		startRotation = nFirstCenter ? -180.0f / divCount : 0.0f;
	}

	public float getStartRotation() {
		return startRotation;
	}
}
