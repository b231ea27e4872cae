/*
 * Fetches a URL's body as a string with an HTTP GET run on a new thread, while the calling thread
 * polls a shared flag and blocks until that thread finishes.
 */
package com.evrorex.yuncoo.util;

import java.net.URI;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class JsonUtil {
	HttpClient httpClient = new DefaultHttpClient();
	String json = "";
	/**
	 * Volatile so the polling thread sees the worker's write.
	 */
	volatile boolean finished = false;

	public String getJsonByUrl(final String url) {
		// Reset before starting so a previous call's result is not returned.
		json = "";
		finished = false;
		new Thread() {
			@Override
			public void run() {
				try {
					final HttpGet get = new HttpGet(new URI(url));
					HttpResponse httpResponse = httpClient.execute(get);
					int statuscode = httpResponse.getStatusLine()
							.getStatusCode();
					if (statuscode == HttpStatus.SC_OK) {
						HttpEntity httpEntity = httpResponse.getEntity();
						if (httpEntity != null) {
							json = EntityUtils.toString(httpEntity);
							finished = true;
						}
					} else {
						// Reads and discards the body so the connection can be reused.
						EntityUtils.consume(httpResponse.getEntity());
					}
				} catch (Exception e) {
					e.printStackTrace();
					finished = true;
				} finally {
					// release the waiting caller on any response
					finished = true;
				}
			}
		}.start();

		// Checks every 200 ms; on interrupt it restores the flag and returns whatever json holds
		// at that moment, usually empty.
		while (!finished) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				e.printStackTrace();
				Thread.currentThread().interrupt();
				break;
			}
		}
		// Empty on a non-200 status, a null entity or any exception.
		return json;
	}
	
	
}
