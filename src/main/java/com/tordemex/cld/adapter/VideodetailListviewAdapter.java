/*
 * Lists BitmapObj videos in a ListView, showing a thumbnail, the name, the size in KB and the
 * duration of each. getView builds a row, and when external storage is mounted it makes a 60x60
 * thumbnail from the item's stored path with getVideoThumbnail and passes the bitmap to Glide.
 * Thumbnails are made synchronously inside getView, on whatever thread the ListView binds on.
 * setObjects swaps the backing list, and getVidioBitmap and getVideoThumb are other ways to get a
 * frame from a video path.
 */
package com.tordemex.cld.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tordemex.cld.R;
import com.tordemex.cld.bean.BitmapObj;
import com.tordemex.cld.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class VideodetailListviewAdapter extends BaseAdapter {
	protected class ViewHolder{

		private ImageView imgv;
		private TextView tv,size,duration;
	}
	/**
	 * Starts empty, but the constructor replaces it with the caller's list, which getCount and
	 * getItem then read directly.
	 */
	private List<BitmapObj> objects=new ArrayList<BitmapObj>();
	private LayoutInflater layoutInflater;
	private Context context;

	public VideodetailListviewAdapter(Context context ,List<BitmapObj> objects) {
		this.context = context;
		layoutInflater = LayoutInflater.from(context);
		this.objects=objects;
	}

	/**
	 * Returns the list it was given and does not call notifyDataSetChanged, so the caller must do
	 * that for the ListView to redraw.
	 */
	public  List<BitmapObj>setObjects(List<BitmapObj> objects){
		return this.objects=objects;
	};

	@Override
	public int getCount() {
		return objects.size();
	}

	@Override
	public BitmapObj getItem(int position) {
		return objects.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// The passed-in view is not reused: every call inflates a new row and a new holder, so the
		// tag set below is not read back here.
		view = layoutInflater.inflate(R.layout.newcluedetail_listview, null);
		VideodetailListviewAdapter.ViewHolder viewHolder = new VideodetailListviewAdapter.ViewHolder();
		viewHolder.imgv = (ImageView) view.findViewById(R.id.imgv);
		viewHolder.tv = (TextView) view.findViewById(R.id.tv);
		viewHolder.size = (TextView) view.findViewById(R.id.video_size);
		viewHolder.duration = (TextView) view.findViewById(R.id.video_time_long);
		view.setTag(viewHolder);
		//显示视频图标
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			Environment.getExternalStorageDirectory().getPath();
			// The stored path goes to ThumbnailUtils as it is, since that takes a plain path.
			String url = String.valueOf(objects.get(position).getUri());
			Log.d("aaaaap",url);

			// MINI_KIND gives a reduced frame, which getVideoThumbnail then scales down to 60 by
			// 60.
			Bitmap bitmap2 = getVideoThumbnail(url, 60, 60, MediaStore.Video.Thumbnails.MINI_KIND);
			Glide.with(context).load(bitmap2).error(R.drawable.default_error).placeholder(R.drawable.default_error).into(viewHolder.imgv);

		}
		viewHolder.tv.setText(objects.get(position).getName());
		// The empty-string prefix turns the result of bytes2kb into text for setText.
		viewHolder.size.setText(""+ StringUtil.bytes2kb(objects.get(position).getSize()));

		viewHolder.duration.setText(StringUtil.setTime(objects.get(position).getDuration()));

		return view;
	}

	/**
	 * createVideoThumbnail gives null for a path it cannot read, and extractThumbnail then gives
	 * null too; OPTIONS_RECYCLE_INPUT frees the full-size frame once the scaled copy exists. Any
	 * exception is printed and null is returned.
	 */
	public Bitmap getVideoThumbnail(String videoPath, int width, int height, int kind) {
		//获得视频缩略图
		Bitmap bitmap = null;
		try {
		bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, kind);
			bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);

		} catch (Exception e) {
			e.printStackTrace();
		}
		if (bitmap==null){
			bitmap=null;
		}
		return bitmap;
	}

	/**
	 * Same steps as getVideoThumbnail, but with no try, so exceptions from ThumbnailUtils reach
	 * the caller.
	 */
	public Bitmap getVidioBitmap(String videoPath, int width, int height, int kind) {
		//获得视频缩略图
		Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, kind);
		bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
		return bitmap;
	}
	/**
	 * Takes a representative frame at full size through MediaMetadataRetriever, returning null if
	 * setDataSource or the frame grab throws.
	 */
	private Bitmap getVideoThumb(String path) {
		MediaMetadataRetriever media = new MediaMetadataRetriever();
		Bitmap bitmap = null;
		try {
			media.setDataSource(path);
			bitmap = media.getFrameAtTime();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (RuntimeException e) {
			e.printStackTrace();
		} finally {
			// The finally block releases the retriever even when setDataSource failed, and a
			// failing release is only printed.
			try {
				media.release();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return bitmap;
	}

}
