/*
 * Forwards file-chooser requests from a WebView to a single FileChooserCallback, which must let
 * the user pick files and answer the given ValueCallback. Requests can come through the
 * WebChromeClient path or through the DWebView.FileChooser path.
 */
package com.telmeno.core.adcore.web;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import wendu.dsbridge.DWebView;

public class FileChooserChromeClient extends WebChromeClient implements DWebView.FileChooser {

    /**
     * Must be non-null, since every chooser method calls it without a check.
     */
    private FileChooserCallback listener;

    public interface FileChooserCallback{
        void showFileChooser(ValueCallback<Uri[]> fileUri);
        void openChooser(ValueCallback<Uri> fileUri, String acceptType);
    }

    public FileChooserChromeClient(FileChooserCallback listener){
        this.listener = listener;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

        listener.showFileChooser(filePathCallback);
        // Returning true tells the WebView the request is handled here, so the listener must
        // eventually call onReceiveValue on the callback, passing null when nothing is chosen.
        return true;
    }

    @Override
    public void openFileChooser(ValueCallback fileUri, String acceptType) {

        listener.openChooser(fileUri,acceptType);
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> fileUri, String acceptType, String capture) {

        // The capture hint is dropped; both openFileChooser variants reach the same listener
        // method.
        listener.openChooser(fileUri,acceptType);
    }
}
