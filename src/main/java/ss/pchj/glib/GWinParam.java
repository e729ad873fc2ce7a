/*
 * A holder with public fields set by the constructor. Simple is the only transition kind defined,
 * and the direction type comes from GBase.
 */
package ss.pchj.glib;

/**
 * How a window enters and leaves the screen: the transition kind, its direction and its length in
 * seconds.
 */
public class GWinParam {
	public static enum WindowTransition {
		Simple,
	}

	public WindowTransition transition;
	public GBase.GDirection dir;
	public float time;

	public GWinParam(WindowTransition transition, GBase.GDirection dir, float time) {
		this.transition = transition;
		this.dir = dir;
		this.time = time;
	}
}
