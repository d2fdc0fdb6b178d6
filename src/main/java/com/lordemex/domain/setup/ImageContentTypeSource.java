/*
 * Checks whether a URL serves an image by opening a connection and reading its Content-Type
 * header, then emits the URL paired with the result.
 */
package com.lordemex.domain.setup;

import android.util.Pair;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.lordemex.domain.usecase.UseCase;

import java.net.URL;
import java.net.URLConnection;

import rx.Observable;

public class ImageContentTypeSource implements UseCase<Pair<String,Boolean>>
{
	private final String url;

	public ImageContentTypeSource(final String url)
	{
		this.url = url;
	}

	private Pair<String, Boolean> fetchImageInfo() throws Exception
	{
		URL imageUrl = new URL(url);
		URLConnection urlConnection = (URLConnection) FirebasePerfUrlConnection.instrument(imageUrl.openConnection());
		String contentType = urlConnection.getHeaderField("Content-Type");
		// The prefix match is case-sensitive: "image/png" gives true, while "text/html" or a
		// missing header gives false.
		Boolean isImage = contentType != null && contentType.startsWith("image/");

		return new Pair<>(url, isImage);
	}

	@Override
	public Observable<Pair<String,Boolean>> execute()
	{
		// Each subscription runs the check on a new thread; a malformed URL or a failed connection
		// reaches subscribers as onError.
		return Observable.fromCallable(() -> fetchImageInfo()).subscribeOn(rx.schedulers.Schedulers.newThread());
	}
}
