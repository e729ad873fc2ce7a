/*
 * Stand-in for the Kakao SDK's KakaoStory photo post builder: a photo post needs at least one
 * image URL (from the upload).
 */
package com.kakao;

import android.os.Bundle;

public class PhotoKakaoStoryPostParamBuilder extends BasicKakaoStoryPostParamBuilder {

	private final String[] imageURLs;

	public PhotoKakaoStoryPostParamBuilder(String[] imageURLs) {
		this.imageURLs = imageURLs;
	}

	@Override
	public Bundle build() throws KakaoParameterException {
		if (imageURLs == null || imageURLs.length == 0) {
			throw new KakaoParameterException("a photo post needs an image");
		}
		Bundle parameters = super.build();
		parameters.putStringArray("image_url_list", imageURLs);
		return parameters;
	}
}
