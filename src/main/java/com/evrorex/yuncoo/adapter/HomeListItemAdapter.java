/*
 * Fills rows from a list of Index_hot entries, showing each entry's title, description and
 * thumbnail in the "item" layout. Each row's views are reused through the Holder stored in its
 * tag. Thumbnails load through an AsyncImageLoader whose callback may come later, and the "load"
 * drawable is shown while waiting, on a failed load and for an empty thumb URL.
 */
package com.evrorex.yuncoo.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrorex.yuncoo.bean.Index_hot;
import com.evrorex.yuncoo.util.AsyncImageLoader;
import com.evrorex.yuncoo.util.MCResource;

import java.util.ArrayList;

public class HomeListItemAdapter extends BaseAdapter {
	private AsyncImageLoader imageLoader = new AsyncImageLoader();
	Context con ;
	ArrayList<Index_hot> goods ;
	private MCResource res;
	public HomeListItemAdapter(Context con,ArrayList<Index_hot> goods){
	res = MCResource.getInstance(con);
		this.con = con;
		this.goods = goods;
	}

	public int getCount() {
		return goods.size();
	}

	public Object getItem(int position) {
		return goods.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view, ViewGroup parent) {
		Holder holder = new Holder();
		if (view == null) {
			view = LayoutInflater.from(con).inflate(res.getLayoutId("item"), null);
			holder.image = (ImageView) view
					.findViewById(res.getViewId("tupian"));
			holder.title = (TextView) view.findViewById(res.getViewId("title"));
			holder.count = (TextView) view.findViewById(res.getViewId("count1"));
			// Only a newly inflated row does the findViewById lookups; a recycled row takes its
			// Holder from this tag instead.
			view.setTag(holder);
		} else {
			holder = (Holder) view.getTag();
		}
	 
		holder.title.setText(goods.get(position).getTitle());
		holder.count.setText(goods.get(position).getDescription());
		System.out.println("-----------------------"+goods.get(position).getThumb());
		ImageView image = holder.image;
		
		// An empty thumb never reaches the loader; getThumb must not return null, or equals throws
		// here.
		if( goods.get(position).getThumb().equals("")){
			image.setBackgroundResource(res.getDrawableId("load"));
		}else{
			 Drawable cachedImage = imageLoader.loadDrawable(goods.get(position).getThumb(), holder.image,
						new AsyncImageLoader.ImageCallback() {
							@Override
							public void imageLoaded(Drawable imageDrawable,
									ImageView imageView, String imageUrl) {
								// Failure is read from the loader's shared FileNotFound flag
								// rather than from the drawable, and the flag is cleared once it
								// has been handled.
								if (imageLoader.FileNotFound == 1) {
									imageView.setBackgroundResource(res
											.getDrawableId("load"));
									imageLoader.FileNotFound = 0;
								} else {
									imageView.setBackgroundDrawable(imageDrawable);

								}

							}
						});
	        	
				// Whatever image a recycled row held is replaced here, either by the cached
				// drawable or by the placeholder until the callback arrives.
				if (cachedImage == null) {
					 image.setBackgroundResource(res.getDrawableId("load"));
				} else {
			         image.setBackgroundDrawable(cachedImage);
				}
		}
		return view;
	}

	static class Holder {
		ImageView image;
		TextView title;
		TextView  count;
	}
	 
}
