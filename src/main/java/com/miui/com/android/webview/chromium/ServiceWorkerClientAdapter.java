/*
 * Lets an app's ServiceWorkerClient intercept service worker requests. The Chromium-side request
 * is wrapped in a WebResourceRequestAdapter and given to the app's client, and the
 * WebResourceResponse it returns is converted into an AwWebResourceResponse.
 */
package com.miui.com.android.webview.chromium;

import android.annotation.TargetApi;

import com.miui.org.chromium.android_webview.AwContentsClient;
import com.miui.org.chromium.android_webview.AwServiceWorkerClient;
import com.miui.org.chromium.android_webview.AwWebResourceResponse;
import com.miui.webkit.ServiceWorkerClient;
import com.miui.webkit.WebResourceResponse;

import java.util.HashMap;
import java.util.Map;

@TargetApi(24)
public class ServiceWorkerClientAdapter extends AwServiceWorkerClient {
	private ServiceWorkerClient mServiceWorkerClient;
	public ServiceWorkerClientAdapter(ServiceWorkerClient serviceWorkerClient) {
		mServiceWorkerClient = serviceWorkerClient;
	}

	@Override
	public AwWebResourceResponse shouldInterceptRequest(
			AwContentsClient.AwWebResourceRequest request) {
		// The app's client sees only the adapted request, and its answer goes through the static
		// converter below, so null is returned unchanged.
		return ServiceWorkerClientAdapter.fromWebResourceResponse(
				mServiceWorkerClient.shouldInterceptRequest(
						new WebResourceRequestAdapter(request)));
	}

	// Helper method to convert the adapted WebResourceResponse to an
	// AwWebResourceResponse.
	public static AwWebResourceResponse fromWebResourceResponse(WebResourceResponse response) {
		// A client that does not intercept returns null, and null is passed back as is instead of
		// building an empty response.
		if (response == null) {
			return null;
		}

		Map<String, String> responseHeaders = response.getResponseHeaders();
		// Missing headers become an empty map, so AwWebResourceResponse never receives a null
		// header map.
		if (responseHeaders == null) {
			responseHeaders = new HashMap<String, String>();
		}

		return new AwWebResourceResponse(
				response.getMimeType(), response.getEncoding(), response.getData(),
				response.getStatusCode(), response.getReasonPhrase(), responseHeaders);
	}
}
