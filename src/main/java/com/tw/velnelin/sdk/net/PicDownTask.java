/*
 * Downloads one image in the background, shows it in up to two ImageViews on the main thread, and
 * saves it to picPath through Tools.saveMyBitmap. The URL comes as the first execute argument. The
 * views and the path come from the constructor, and each may be null.
 */
package com.tw.velnelin.sdk.net;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.tw.velnelin.sdk.tool.Tools;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

public class PicDownTask extends AsyncTask<String,Integer, Bitmap>{
    private ImageView imgView;
	private ImageView imageView2;
	private Bitmap bitmap;
	private String picPath;
	public PicDownTask(ImageView imgView,ImageView imageView2,String picPath){
		this.imgView=imgView;
		this.picPath=picPath;
		this.imageView2=imageView2;
	}
	@Override
	protected Bitmap doInBackground(String... params) {
		String imgUrl = params[0];
		// The result is also kept in the bitmap field, which downloadSmallPic assigns directly.
		bitmap = downloadSmallPic(imgUrl);
		return bitmap;
	}
	private Bitmap downloadSmallPic(String imgUrl) {
		try {
		System.out.println("\u037c\u01ac\ufffd\ufffd\u05b7:"+imgUrl);
		URL url =new URL(imgUrl);
		HttpURLConnection conn=(HttpURLConnection)url.openConnection();
		conn.setConnectTimeout(5000);
		conn.setRequestMethod("GET");		
		// Only status 200 is decoded. Any other status or an I/O error yields null, and
		// decodeStream can also give null for data it cannot read.
		if(conn.getResponseCode()==200){
			InputStream inputStream=conn.getInputStream();
			bitmap= BitmapFactory.decodeStream(inputStream);
			inputStream.close();
		}
		conn.disconnect();
	} catch (MalformedURLException e) {
		e.printStackTrace();
	} catch (ProtocolException e) {
		e.printStackTrace();
	} catch (IOException e) {
		e.printStackTrace();
	}
	return bitmap;
	}
	@Override
	protected void onPostExecute(Bitmap bitmap) {
		// A null bitmap means nothing is shown or saved.
		if(bitmap==null){
			return;
		}else{
			if(imgView!=null){
				imgView.setImageBitmap(bitmap);
			}
			if(imageView2!=null){
				imageView2.setImageBitmap(bitmap);
			}
			//保存图片到本地
			try {
				if(picPath!=null){
  				Tools.saveMyBitmap(picPath,bitmap);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
