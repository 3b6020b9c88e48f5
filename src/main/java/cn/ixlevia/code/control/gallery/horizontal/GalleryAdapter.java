/*
 * Feeds images to a Gallery from one of three sources: URL strings handed to a ShowNetPic loader,
 * bitmaps, or resource ids. With two or more images it reports a count of Integer.MAX_VALUE, and
 * getView() maps each position back to a real image with modulo, so the strip appears to scroll
 * forever. The refreshData() overloads switch the source and notify the Gallery.
 */
package cn.ixlevia.code.control.gallery.horizontal;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ixlevia.code.control.gallery.InterFace;
import cn.ixlevia.code.control.gallery.ViewHolder;

import co.wms.hilink.control.R;

import java.util.List;

public class GalleryAdapter extends BaseAdapter {
	private LayoutInflater inflater;

	private int[] pics;
	
	private List<String> plist;
	private Bitmap[] bitmapList;
	
	private InterFace.ShowNetPic showNetPic;
	
	/**
	 * Any of the three sources may be null; getCount() and getView() check them in the same order,
	 * URL list first, then bitmaps, then resource ids.
	 */
	public GalleryAdapter(Context context, List<String> list, int[] pics, Bitmap[] bitmapList) {
		inflater = LayoutInflater.from(context);
		this.pics = pics;
		this.plist = list;
		this.bitmapList = bitmapList;
	}
	
	public void refreshData(List<String> list){
		this.plist = list;
		this.bitmapList = null;
		notifyDataSetChanged();
	}
	
	public void refreshData(Bitmap[] bitmapList){
		this.plist = null;
		this.bitmapList = bitmapList;
		
		notifyDataSetChanged();
	}
	
	public void setShowNetPic(InterFace.ShowNetPic showNetPic) {
		this.showNetPic = showNetPic;
	}
	
	/**
	 * For example 0 stays 0, 1 stays 1, and 3 becomes 2147483647; a single image is not wrapped,
	 * so it cannot be swiped round to itself.
	 */
	private int getSize(int size) {
		return size < 2 ? size : Integer.MAX_VALUE;// 两张及以上时返回最大值，实现循环滚动
	}

	public int getCount() {
		int size = 0;
		if (plist != null){
			size = plist.size();
		} else if (bitmapList != null) {
			size = bitmapList.length;
		} else if (pics != null) {
			size = pics.length;
		}

        return getSize(size);
	}

	public Object getItem(int position) {
        return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_gallery, parent, false);
		}
		ImageView ivPhoto = (ImageView) ViewHolder.get(convertView, R.id.ivPhoto);
		if (plist != null){
			if (showNetPic != null) {
				// The adapter does no loading itself; with a URL list and no ShowNetPic set, the
				// recycled ImageView is left as it was.
				showNetPic.loadNetPic(plist.get(position % plist.size()), ivPhoto);
			}
		} else if (bitmapList != null) {
			// Position 7 with 3 bitmaps gives index 1.
			ivPhoto.setImageBitmap(bitmapList[position % bitmapList.length]);
		} else {
			ivPhoto.setImageResource(pics[position % pics.length]);
		}
		return convertView;
	}
}
