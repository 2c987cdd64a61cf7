package cc.shinichi.library.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for BigImageViewPager's viewer (not on Maven Central): a full-screen pager of the
 * images, built in code, starting at the given index, with an optional close button.
 */
public class ImagePreviewActivity extends Activity {

    public static final String EXTRA_IMAGES = "images";
    public static final String EXTRA_INDEX = "index";
    public static final String EXTRA_SHOW_CLOSE = "showClose";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> images = getIntent().getStringArrayListExtra(EXTRA_IMAGES);
        if (images == null) {
            images = new ArrayList<>();
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);

        ViewPager pager = new ViewPager(this);
        pager.setAdapter(new ImagesAdapter(images));
        pager.setCurrentItem(getIntent().getIntExtra(EXTRA_INDEX, 0), false);
        root.addView(pager, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (getIntent().getBooleanExtra(EXTRA_SHOW_CLOSE, false)) {
            TextView close = new TextView(this);
            close.setText("关闭");
            close.setTextColor(Color.WHITE);
            close.setTextSize(16);
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            close.setPadding(pad, pad, pad, pad);
            close.setOnClickListener(v -> finish());
            root.addView(close, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.END));
        }
        setContentView(root);
    }

    private static class ImagesAdapter extends PagerAdapter {

        private final List<String> images;

        ImagesAdapter(List<String> images) {
            this.images = images;
        }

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
            // Each page is a plain ImageView filled by Glide with FIT_CENTER, so pages cannot be
            // pinch-zoomed, unlike the library's own viewer.
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(container.getContext()).load(images.get(position)).into(image);
            container.addView(image, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
