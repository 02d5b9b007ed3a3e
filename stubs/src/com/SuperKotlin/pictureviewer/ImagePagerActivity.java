// Stand-in for SuperKotlin PictureViewer (com.SuperKotlin.pictureviewer): shows the listed images
// one per page, starting at the configured one, with an optional page number and save button.
package com.SuperKotlin.pictureviewer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import okhttp3.Request;
import okhttp3.Response;

public class ImagePagerActivity extends Activity {

    private static final String EXTRA_IMAGES = "images";
    private static final String EXTRA_POSITION = "position";
    private static final String EXTRA_SHOW_NUMBER = "show_number";
    private static final String EXTRA_NEED_DOWNLOAD = "need_download";

    private ArrayList<String> images;
    private ViewPager viewPager;
    private TextView numberView;

    public static void startActivity(Activity activity, PictureConfig config) {
        Intent intent = new Intent(activity, ImagePagerActivity.class);
        intent.putStringArrayListExtra(EXTRA_IMAGES, config.listData);
        intent.putExtra(EXTRA_POSITION, config.position);
        intent.putExtra(EXTRA_SHOW_NUMBER, config.showNumber);
        intent.putExtra(EXTRA_NEED_DOWNLOAD, config.needDownload);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        images = getIntent().getStringArrayListExtra(EXTRA_IMAGES);
        int padding = (int) (12 * getResources().getDisplayMetrics().density + 0.5f);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        viewPager = new ViewPager(this);
        viewPager.setAdapter(new ImageAdapter());
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        if (getIntent().getBooleanExtra(EXTRA_SHOW_NUMBER, false)) {
            numberView = new TextView(this);
            numberView.setTextColor(Color.WHITE);
            numberView.setPadding(padding, padding, padding, padding);
            root.addView(numberView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    showNumber(position);
                }
            });
        }
        if (getIntent().getBooleanExtra(EXTRA_NEED_DOWNLOAD, false)) {
            TextView saveView = new TextView(this);
            saveView.setText("保存");
            saveView.setTextColor(Color.WHITE);
            saveView.setPadding(padding, padding, padding, padding);
            saveView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    save(images.get(viewPager.getCurrentItem()));
                }
            });
            root.addView(saveView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));
        }
        setContentView(root);

        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        viewPager.setCurrentItem(position);
        if (numberView != null) {
            showNumber(position);
        }
    }

    private void showNumber(int position) {
        numberView.setText((position + 1) + "/" + images.size());
    }

    /** Copies the image, a URL or a file path, into the shared Pictures folder. */
    private void save(final String image) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String message;
                try {
                    File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                    dir.mkdirs();
                    String name = fileName(image);
                    File target = new File(dir, name);
                    if (image.startsWith("http://") || image.startsWith("https://")) {
                        Response response = OkGo.getOkHttpClient()
                                .newCall(new Request.Builder().url(image).build()).execute();
                        try {
                            copy(response.body().byteStream(), target);
                        } finally {
                            response.close();
                        }
                    } else {
                        copy(new FileInputStream(image), target);
                    }
                    message = "图片已保存到" + target.getAbsolutePath();
                } catch (Exception e) {
                    message = "图片保存失败";
                }
                final String toast = message;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ImagePagerActivity.this, toast, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).start();
    }

    /** The file name: the last path segment without a query. */
    private static String fileName(String image) {
        String path = image.split("\\?")[0];
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private static void copy(InputStream in, File target) throws Exception {
        try (InputStream input = in; OutputStream output = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
        }
    }

    private class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(ImagePagerActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(ImagePagerActivity.this).load(images.get(position)).into(imageView);
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
