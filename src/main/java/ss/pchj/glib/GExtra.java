/*
 * A mutable id and value pair. destory clears the data reference but keeps the id.
 */
package ss.pchj.glib;

/**
 * One piece of data a window keeps under an id (see GWindow.AddExtra/GetExtra/PutExtra).
 */
public class GExtra {
	public int id;
	public Object data;

	public GExtra(int id, Object data) {
		this.id = id;
		this.data = data;
	}

	public void destory() {
		data = null;
	}
}
