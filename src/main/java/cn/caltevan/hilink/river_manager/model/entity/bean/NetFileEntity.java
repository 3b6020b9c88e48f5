/*
 * Pairs a file path with an Android Bitmap. The bitmap is held by reference, so the bitmap's
 * memory stays reachable for as long as this object is.
 */
package cn.caltevan.hilink.river_manager.model.entity.bean;

import android.graphics.Bitmap;

public class NetFileEntity {
	private String FilePath;
	/**
	 * The field and its accessors are spelled bimap, so property-name lookups must use that
	 * spelling.
	 */
	private Bitmap bimap;
	
	public Bitmap getBimap() {
		return bimap;
	}
	public void setBimap(Bitmap bimap) {
		this.bimap = bimap;
	}
	public String getFilePath() {
		return FilePath;
	}
	public void setFilePath(String filePath) {
		FilePath = filePath;
	}

}
