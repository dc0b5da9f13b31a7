package com.instabug.featuresrequest.ui.custom;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.binding.ToolbarBinding;

import com.telvavia.phone.advice.R;

/**
 * A small view binding shared by several layouts, told apart by kind. Kind 14 is the splash
 * screen: its root, the content that animates, the logo and the progress bar.
 */
public final class SharedViewBinding implements ViewBinding {

    public final View rootLayout;

    public final View contentLayout;

    public final View logoView;

    public final View progressBar;

    public final int kind;

    // The same four slots by the names the other kinds' users read: b the root, then c, d and e in
    // the constructor's order (c holds the toolbar's binding in the web page kind).
    public final View b;
    public final Object c;
    public final View d;
    public final View e;
    // The toolbar kind's slots by the names the biorhythm screen reads them: title (c), back button
    // (d) and toolbar (e).
    public final Object toolbarTitle;
    public final View backButton;
    public final View toolbar;
    // The web page kind's slots by the names its web client reads: the no-internet text (d) and the
    // web view (e).
    public final View noInternetText;
    public final View webView;

    public SharedViewBinding(View rootLayout, View contentLayout, View logoView, View progressBar, int kind) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.logoView = logoView;
        this.progressBar = progressBar;
        this.kind = kind;
        this.b = rootLayout;
        this.c = contentLayout;
        this.d = logoView;
        this.e = progressBar;
        this.toolbarTitle = contentLayout;
        this.backButton = logoView;
        this.toolbar = progressBar;
        this.noInternetText = logoView;
        this.webView = progressBar;
    }

    private SharedViewBinding(View rootLayout, ToolbarBinding toolbar, View heading, View webView, int kind) {
        this.rootLayout = rootLayout;
        this.contentLayout = null;
        this.logoView = heading;
        this.progressBar = webView;
        this.kind = kind;
        this.b = rootLayout;
        this.c = toolbar;
        this.d = heading;
        this.e = webView;
        this.toolbarTitle = toolbar;
        this.backButton = heading;
        this.toolbar = webView;
        this.noInternetText = heading;
        this.webView = webView;
    }

    /** Kind 0, an included toolbar: its title (c), back button (d) and the toolbar itself (e). */
    public static SharedViewBinding bindToolbar(View root) {
        return new SharedViewBinding(root, required(root, R.id.header_text), required(root, R.id.imgBackPress),
                required(root, R.id.toolbar_top), 0);
    }

    /** Kind 1, a chat image row: the image (c), its loading progress (d) and the time text (e). */
    public static SharedViewBinding bindChatImage(View root) {
        return new SharedViewBinding(root, required(root, R.id.chatImageView), required(root, R.id.chatImageProgress),
                required(root, R.id.chatImageTime), 1);
    }

    /** Kind 2, the web page: its toolbar's binding (c), heading (d) and web view (e). */
    public static SharedViewBinding inflateWebPage(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.web_page, null, false);
        return new SharedViewBinding(root, ToolbarBinding.bind(required(root, R.id.dashboard)),
                required(root, R.id.overviewText), required(root, R.id.webView), 2);
    }

    /**
     * Kind 3, a two-option popup: the first option (c), the second (d) and the divider between them
     * (e).
     */
    public static SharedViewBinding inflatePopupOptions(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.popup_options, null, false);
        return new SharedViewBinding(root, required(root, R.id.popupFirstOption), required(root, R.id.popupSecondOption),
                required(root, R.id.popupDivider), 3);
    }

    // The async HTTP client's role: how a request's connect attempt ends (its callback, the message parser, is only carried).

    /**
     * The attempt ends: the task completes with the error, or with the response; a response that
     * comes after the task completed (cancelled or timed out) is closed when it is a stream.
     */
    public static void V(future.ResultListener task, Exception error, Object response, network3.FileSource request,
            Object callback) {
        boolean complete;
        if (error != null) {
            request.log("Connection error: " + error);
            complete = task.setComplete(error, null, null);
        } else {
            request.log("Connection successful");
            complete = task.setComplete(null, response, null);
        }
        if (!complete && response instanceof app.selector.DataEmitter) {
            ((app.selector.DataEmitter) response).close();
        }
    }

    /** The same, told by a client's connect callback. */
    public static void v(SharedViewBinding client, future.ResultListener task, Exception error, Object response,
            network3.FileSource request, Object callback) {
        V(task, error, response, request, callback);
    }

    /** The socket is connected: the attempt holding it is the request's response. */
    public void D(network3.FileSource request, int redirectCount, future.ResultListener task,
            Object callback, Object attempt) {
        V(task, null, attempt, request, callback);
    }

    /** The request is executed (B, following a redirect with the count one higher, runs C on this thread). */
    public void B(network3.FileSource request, int redirectCount, future.ResultListener task,
            Object callback) {
        C(request, redirectCount, task, callback);
    }

    /**
     * Executes the request: more than 15 redirects fail it; otherwise a socket middleware would
     * connect it, and this client has none, so the request fails as having no middleware for its URI.
     */
    public void C(network3.FileSource request, int redirectCount, future.ResultListener task,
            Object callback) {
        if (redirectCount > 15) {
            V(task, new Exception("too many redirects"), null, request, callback);
            return;
        }
        request.log("Executing request.");
        V(task, new IllegalArgumentException("invalid uri=" + request.uri + " middlewares=[]"), null, request, callback);
    }

    /** The view with the given id at or below root; a missing one fails with its resource name. */
    static View required(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
