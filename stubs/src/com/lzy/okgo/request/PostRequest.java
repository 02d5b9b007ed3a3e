// Stand-in for OkGo (com.lzy.okgo): a POST request; a form body, or a multipart body when files
// are added.
package com.lzy.okgo.request;

import java.io.File;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest extends BaseRequest<PostRequest> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected Request buildRequest() {
        return new Request.Builder()
                .url(url)
                .headers(headers.build())
                .tag(tag)
                .post(fileParams.isEmpty() ? formBody() : multipartBody())
                .build();
    }

    private RequestBody formBody() {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            body.add(param.getKey(), param.getValue());
        }
        return body.build();
    }

    private RequestBody multipartBody() {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> param : params.entrySet()) {
            body.addFormDataPart(param.getKey(), param.getValue());
        }
        for (Map.Entry<String, List<File>> fileParam : fileParams.entrySet()) {
            for (File file : fileParam.getValue()) {
                String type = URLConnection.guessContentTypeFromName(file.getName());
                MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
                body.addFormDataPart(fileParam.getKey(), file.getName(), RequestBody.create(mediaType, file));
            }
        }
        return body.build();
    }
}
