/*
 * Extends the image array so its index can cycle through the images or be set directly. init shows
 * image 0 and turns on click reporting of the view's id.
 */
package ss.pchj.glib.ctrl;

import android.view.View;

import ss.pchj.glib.GBase;

public class GOmokStone extends GImageArr {
	
	public void changeImage() {
		imageIndex++;
		
		// Wraps past the last image; for example, with 3 images index 2 goes to 0.
		if(imageIndex>=images.size()){
			imageIndex=0;
		}
		
		SetImage(imageIndex);
	}
	
	public void setStone(int altype) {
		imageIndex = altype;
		SetImage(imageIndex);
	}
	public void clearTempInfo() {
		SetImage(0);
	}
	public void setEvent(boolean isEvent) {
		if(isEvent){
			setOnClickListener(new OnClickListener(){
				public void onClick(View v) 
				{	GBase.getActivity().SetEventId(getId());	}
			});
		}else{
			// Removes any click reporting.
			setOnClickListener(null);
		}
	}
	
	public void init() {
		SetImage(0);
		setEvent(true);
	}
}
