// Stand-in for OkGo (com.lzy.okgo): a callback that hands on the body as a string. The bytes are
// read as ISO-8859-1, one char per byte, so a binary body keeps its ASCII parts intact.
package com.lzy.okgo.callback;

import java.nio.charset.StandardCharsets;

import okhttp3.Response;

public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertSuccess(Response response) throws Exception {
        return new String(response.body().bytes(), StandardCharsets.ISO_8859_1);
    }
}
