/*
 * Shows a list of image URLs or paths in item_more rows, loading each one with Glide and showing
 * default_icon until it arrives.
 */
package animal.world.rten.adapter;

import android.widget.ImageView;

import animal.world.rten.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MoreAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MoreAdapter(List<String> data) {
        super(R.layout.item_more, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // The string itself is the image source handed to Glide.
        Glide.with(getContext()).load(item).placeholder(R.mipmap.default_icon).into((ImageView) holder.findView(R.id.img));
    }

}
