/*
 * Lazily created singleton that plays sounds from a fixed pool of MediaPlayer slots: slot 0 holds
 * the looping background music and slots 1 to 9 take sound effects in turn. Play picks an effect
 * slot through GetCurIdx, releases whatever was there and loads a new player with
 * GUtils.LoadSound. The Bgm methods load, pause, stop and restart slot 0. Separate flags gate
 * music and effects, and effects are also skipped while the application reports a pause.
 */
package ss.pchj.utils;

import android.media.MediaPlayer;

import com.zalterel.android.game.omok.free.GameApplication;

import ss.pchj.glib.GUtils;

public class SoundPlayer 
{

	private static SoundPlayer m_Instance = null;
	
	public static SoundPlayer GetInstance()
	{
		if(m_Instance == null)
		{
			m_Instance = new SoundPlayer();
		}
		return m_Instance;
	}
	
	/**
	 * One music slot plus nine effect slots.
	 */
	public static final int MULTINUM = 10;
	
	private boolean m_bBgmEnabled = true;
	private boolean m_bEffectEnabled = true;
	
	private MediaPlayer[] m_Sounds = null;
	/**
	 * Next effect slot to hand out; it stays within 1 to 9, so effects never take the music slot.
	 */
	private int m_nCurIdx = 0;
	/**
	 * True once slot 0 was stopped rather than paused, meaning StartBgm must call prepare before
	 * start.
	 */
	private boolean m_bBgmStopped = false;
	
	private SoundPlayer()
	{
		m_nCurIdx = 1; 	
		
		m_Sounds = new MediaPlayer[MULTINUM];
		for(int i=0 ; i<MULTINUM ; ++i)
		{
			m_Sounds[i] = null;
		}
	}
	
	private void Destroy(int idx)
	{
		if(m_Sounds[idx] != null)
		{
			if(m_Sounds[idx].isPlaying() == true)
			{
				m_Sounds[idx].stop();
			}
			
			m_Sounds[idx].release();
			m_Sounds[idx] = null;
			// A released music player leaves no stopped player behind, so the flag is cleared.
			if(idx == 0)
				m_bBgmStopped = false;
		}		
	}
	
	private void DestroyAll()
	{
		for(int i=0 ; i<m_Sounds.length ; ++i)
		{
			Destroy(i);
		}
	}
	
	/**
	 * Advances the cursor, wrapping 9 back to 1, and skips slots still playing. Example: cursor 3
	 * with slot 3 playing and slot 4 idle returns 4 and leaves the cursor at 5.
	 */
	private int GetCurIdx()
	{
		int idx = m_nCurIdx;
		
		++m_nCurIdx;
		if(m_nCurIdx == MULTINUM)
			m_nCurIdx = 1;
		
		// If all nine effect slots are playing, the last slot checked is reused.
		int tries = 1;
		while(m_Sounds[idx] != null && m_Sounds[idx].isPlaying() == true && tries < MULTINUM - 1)
		{
			idx = m_nCurIdx;
			
			++m_nCurIdx;
			if(m_nCurIdx == MULTINUM)
				m_nCurIdx = 1;			
			++tries;
		}
		
		return idx;
	}
	
	public void Play(String file, boolean bRepeat)
	{
		Play(file, bRepeat, 1.0f);
	}
	
	public void ButtionClick() {
		Play("sounds/effect/button_press.mp3", false);
	}
	
	public void Play(String file, boolean bRepeat, float fVolume)
	{
		if(m_bEffectEnabled && (!GameApplication.getInstance().isPause()))
		{
			int idx = GetCurIdx();
			// Any old player in the chosen slot is stopped and released before a new one is loaded
			// into it.
			Destroy(idx);			
			
			m_Sounds[idx] = GUtils.LoadSound(file);
			if(m_Sounds[idx] != null)
			{
				try
				{
					m_Sounds[idx].setLooping(bRepeat);
					m_Sounds[idx].setVolume(fVolume, fVolume);
					m_Sounds[idx].start();
				}
				catch(Exception e)
				{
					// The player stays in its slot even if configuring or starting it failed.
					e.printStackTrace();
				}
			}
		}
	}
	
	public boolean isPlaying()
	{
		// Only effect slots are checked; background music does not count.
		for(int i=1 ; i<MULTINUM ; ++i)
		{
			if(m_Sounds[i] != null)
			{
				if(m_Sounds[i].isPlaying())
					return true;
			}
		}
		return false;
	}
	
	public void StopAll()
	{
		for(int i=0 ; i<MULTINUM ; ++i)
		{
			if(m_Sounds[i] !=null)
			{
				if(m_Sounds[i].isPlaying())
				{
					m_Sounds[i].stop();
					// Marks the music as stopped so StartBgm prepares it again.
					if(i == 0)
						m_bBgmStopped = true;
				}
			}
				
		}
	}
	
	public boolean GetEnabled()
	{
		return ( m_bBgmEnabled || m_bEffectEnabled);
	}
	
	public void SetEnabled(boolean bEnable)
	{
		// Enabling or disabling here sets music and effects together.
		m_bEffectEnabled = m_bBgmEnabled = bEnable;
		
		if(bEnable == false)
		{
			StopAll();
		}
	}
	
	@Override
	protected void finalize()
	{
		DestroyAll();
	}
	
	public void PlayBgm(String file, float fVolume)
	{
		if(m_bBgmEnabled == false)
		{
			return;
		}
		
		Destroy(0);	
		
		m_Sounds[0] = GUtils.LoadSound(file);
		if(m_Sounds[0] != null)
		{
			m_Sounds[0].setLooping(true);
			m_Sounds[0].setVolume(fVolume, fVolume);
			m_Sounds[0].start();
		}
	}
	
	/**
	 * Loads and configures the music without starting it; a later StartBgm begins playback.
	 */
	public void PlayReadyBgm(String file, float fVolume)
	{
		if(m_bBgmEnabled == false)
		{
			return;
		}
		
		Destroy(0);
		
		m_Sounds[0] = GUtils.LoadSound(file);
		if(m_Sounds[0] != null)
		{
			m_Sounds[0].setLooping(true);
			m_Sounds[0].setVolume(fVolume, fVolume);
		}
	}
	
	public void PauseAll()
	{
		// Music is paused so it can resume, while effects are stopped outright.
		PauseBgm();
		StopEffects();
	}
	
	public void StopEffects()
	{
		for(int i=1 ; i<SoundPlayer.MULTINUM ; ++i)
		{
			if(m_Sounds[i] !=  null && m_Sounds[i].isPlaying() == true)
				m_Sounds[i].stop();
		}	
	}
	
	public void StartBgm()
	{
		if(m_bBgmEnabled == false || m_Sounds[0] == null)
		{
			return;
		}
		
		if(m_Sounds[0].isPlaying() == false)
		{
			if(m_bBgmStopped)
			{
				try
				{
					// A MediaPlayer that was stopped has to be prepared before it can start again.
					m_Sounds[0].prepare();
				}
				catch(Exception e)
				{
					e.printStackTrace();
					return;
				}
				m_bBgmStopped = false;
			}
			m_Sounds[0].start();
		}
	}
	
	public void StopBgm()
	{
		if(m_Sounds[0] !=  null && m_Sounds[0].isPlaying() == true)
		{
				m_Sounds[0].stop();
				m_bBgmStopped = true;
		}
	}
	
	public void PauseBgm()
	{
		if(m_Sounds[0] != null && m_Sounds[0].isPlaying() == true)
		{
			// Pausing keeps the position and leaves m_bBgmStopped unchanged, so StartBgm resumes
			// without prepare.
			m_Sounds[0].pause();
		}	
	}
	
	public void SetBgmVolume(float fVolume)
	{
		// The volume is applied only while the music is playing.
		if(m_Sounds[0] != null && m_Sounds[0].isPlaying() == true)
		{
			m_Sounds[0].setVolume(fVolume, fVolume);
		}
	}
	
	public boolean GetBgmEnabled()
	{
		return m_bBgmEnabled;
	}
	
	public void SetBgmEnabled(boolean bEnable)
	{
		m_bBgmEnabled = bEnable;
		if(bEnable)
		{
			StartBgm();
		}
		else
		{
			PauseBgm();
		}
	}
	
	public boolean GetEffectEnabled()
	{
		return m_bEffectEnabled;
	}
	
	public void SetEffectEnabled(boolean bEnable)
	{
		m_bEffectEnabled = bEnable;
		// Playing effects are stopped whether the flag is turned on or off.
		StopEffects();
	}
}
