/*
 * Reads, writes and deletes whole byte arrays as files in the app's private internal storage
 * through the given Context. Each stream error is printed and swallowed, so callers learn of
 * failure only through a null read or a false delete.
 */
package ss.pchj.utils;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;

public class FileUtil
{
	public static void WriteFile(Context context, byte[] data, String strFilename)
	{
		FileOutputStream fos = null;
		try
		{
			// MODE_PRIVATE replaces any existing file of this name rather than appending to it.
			fos = context.openFileOutput(strFilename, Context.MODE_PRIVATE);
			fos.write(data, 0, data.length);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if(fos != null)
			{
				try
				{
					fos.close();
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
		}
	}
	
	public static byte[] ReadFile(Context context, String strFilename)
	{
		FileInputStream fis = null;
		byte[] data = null;
		try
		{
			fis = context.openFileInput(strFilename);
			// The buffer is sized from available() and filled by a single read call.
			int nLen = fis.available();
			data = new byte[nLen];
			fis.read(data, 0, nLen);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			// A null result covers every failure, including a file that does not exist.
			data = null;
		}
		finally
		{
			if(fis != null)
			{
				try
				{
					fis.close();
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
		}
		return data;
	}
	
	public static boolean DeleteFile(Context context, String strFilename)
	{
		return context.deleteFile(strFilename);
	}
}
