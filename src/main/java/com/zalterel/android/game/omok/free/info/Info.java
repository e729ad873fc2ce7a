/*
 * Acts as a process-wide static holder for the app context, a Server and an SmsSender, and three
 * flags for vibration, background music and effect sounds. Init must run before any other member:
 * it stores the context, loads the flags from PlayerPrefs (defaulting to true), pushes them to
 * VibratorManager and SoundPlayer, then creates Server and SmsSender with that context. Each
 * setter updates the field, the saved pref and the player together, so the three stay in step.
 */
package com.zalterel.android.game.omok.free.info;

import android.content.Context;

import com.zalterel.android.game.omok.free.server.Server;

import ss.pchj.utils.PlayerPrefs;
import ss.pchj.utils.SoundPlayer;
import ss.pchj.utils.VibratorManager;

public class Info {

	public static Server m_Server;
	public static SmsSender m_SmsSender;
	private static boolean m_bVibration, m_bSoundBgm, m_bSoundEffect;

	static private final String VIBRATION	= "Vibration";
	static private final String SOUND_BGM	= "SoundBgm";
	static private final String SOUND_EFFECT= "SoundEffect";
	public static Context context;
	
	public static void Init(Context _context)
	{
		context = _context;
		// Init1 passes context to VibratorManager.Init, so context must be assigned before this
		// call.
		Info.Init1();

		m_Server = new Server(Info.context);
		m_SmsSender = new SmsSender(Info.context);
	}
	
	private static void Init1()
	{
		m_bVibration = PlayerPrefs.GetBoolean(VIBRATION, true);
		VibratorManager.Init(context);
		VibratorManager.SetEnabled(m_bVibration);
		m_bSoundBgm = PlayerPrefs.GetBoolean(SOUND_BGM, true);
		m_bSoundEffect = PlayerPrefs.GetBoolean(SOUND_EFFECT, true);
		SoundPlayer.GetInstance().SetBgmEnabled(m_bSoundBgm);
		SoundPlayer.GetInstance().SetEffectEnabled(m_bSoundEffect);
	}

	public static boolean getVibration()
	{
		return m_bVibration;
	}

	public static void setVibration(boolean value)
	{
		m_bVibration = value;
		PlayerPrefs.SetBoolean(VIBRATION, value);
		VibratorManager.SetEnabled(value);
	}

	public static boolean getSound()
	{
		// True when either channel is on; for example, music off and effects on gives true.
		return m_bSoundBgm || m_bSoundEffect;
	}

	public static void setSound(boolean value)
	{
		// Sets both flags and both prefs, then calls SoundPlayer.SetEnabled once for both channels
		// instead of using the per-channel setters.
		m_bSoundBgm = m_bSoundEffect = value;
		PlayerPrefs.SetBoolean(SOUND_BGM, value);
		PlayerPrefs.SetBoolean(SOUND_EFFECT, value);
		SoundPlayer.GetInstance().SetEnabled(value);
	}

	public static boolean getSoundBgm()
	{
		return m_bSoundBgm;
	}

	public static void setSoundBgm(boolean value)
	{
		// The assignment inside the argument updates m_bSoundBgm first, and the same value is then
		// saved.
		PlayerPrefs.SetBoolean(SOUND_BGM, m_bSoundBgm = value);
		SoundPlayer.GetInstance().SetBgmEnabled(value);
	}

	public static boolean getSoundEffect()
	{
		return m_bSoundEffect;
	}
	
	public static void setSoundEffect(boolean value)
	{
		PlayerPrefs.SetBoolean(SOUND_EFFECT, m_bSoundEffect = value);
		SoundPlayer.GetInstance().SetEffectEnabled(value);
	}

	/**
	 * 두 아이템을 바꿈.
	 * @param list 리스트
	 * @param i 아이템 1 번호
	 * @param j 아이템 2 번호
	 */
	public static void Swap(int[] list, int i, int j)
	{
		// Equal indexes return early, even when they are out of range. Otherwise an out-of-range
		// index throws ArrayIndexOutOfBoundsException, and a null list throws
		// NullPointerException.
		if(i == j)
			return;

		int tmp = list[j];
		list[j] = list[i];
		list[i] = tmp;
	}
}
