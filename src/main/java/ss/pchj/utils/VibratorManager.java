/*
 * Static wrapper around the system Vibrator that drops vibration requests unless enabled, which
 * starts false. Init must run before TurnOff, disabling, or vibrating while enabled, since these
 * use the vibrator fetched there.
 */
package ss.pchj.utils;

import android.content.Context;
import android.os.Vibrator;

public class VibratorManager {

	private static Vibrator m_Vibrator = null;
	private static boolean m_bEnabled = false;

	public static void Init(Context context) {
		m_Vibrator = (Vibrator) context
				.getSystemService(Context.VIBRATOR_SERVICE);
	}

	public static boolean GetEnabled() {
		return m_bEnabled;
	}

	public static void SetEnabled(boolean bEnabled) {
		m_bEnabled = bEnabled;
		if (m_bEnabled == false) {
			// Disabling also cancels any vibration already running.
			m_Vibrator.cancel();
		}
	}

	public static void Vibrate(long nMilliseconds) {
		if (m_bEnabled == false) {
			return;
		}
		m_Vibrator.vibrate(nMilliseconds);
	}

	public static void Vibrate(long[] nPattern, int nRepeat) {
		if (m_bEnabled == false) {
			return;
		}
		m_Vibrator.vibrate(nPattern, nRepeat);
	}

	public static void TurnOff() {
		m_Vibrator.cancel();
	}

}
