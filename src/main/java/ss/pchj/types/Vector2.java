package ss.pchj.types;

/**
 * A 2D point or size in floats.
 */
public class Vector2 {
	public float x;
	public float y;

	public Vector2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public int intx() {
		return Math.round(x);
	}

	public int inty() {
		return Math.round(y);
	}

	/**
	 * A new (0, 0) each call, since holders change x and y in place.
	 */
	public static Vector2 zero() {
		return new Vector2(0, 0);
	}
}
