/*
 * Reads a UTF-8 text asset into a list of lines and swallows I/O errors. Callers always get a
 * list, never null.
 */
package com.zalterel.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * 모  듈 : 유틸리티 File Class<br>
 * 내  용 : assets 파일 읽기<br>
 */
public class UtilFile {

	/**
	 * assets 안의 텍스트 파일(UTF-8)을 줄 단위로 읽는다. 읽기에 실패하면 그때까지 읽은 줄만 돌려준다.
	 */
	public static ArrayList<String> readAssetsFileLine(String assetPath, Context context) {
		ArrayList<String> lines = new ArrayList<String>();
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(context.getAssets().open(assetPath), "UTF-8"));
			String line;
			// readLine strips line terminators, so each entry holds only the text, and a final
			// newline adds no empty entry.
			while ((line = reader.readLine()) != null) {
				lines.add(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (reader != null) {
				// A failure to close is ignored, and the lines already read are still returned.
				try {
					reader.close();
				} catch (IOException e) {
				}
			}
		}
		return lines;
	}
}
