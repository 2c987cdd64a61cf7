/*
 * Binds DataModel items to one of two row layouts chosen by view type. Each item's image is loaded
 * with Glide, and taps on the down view are passed to an optional listener.
 */
package animal.world.rten.adapter;

import android.view.View;
import android.widget.ImageView;

import animal.world.rten.R;
import animal.world.rten.entity.DataModel;
import animal.world.rten.util.OnDataModelClickListener;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class DownAdapter extends BaseMultiItemQuickAdapter<DataModel, BaseViewHolder> {
    public DownAdapter(List<DataModel> data) {
        super(data);
        // Type 1 uses item_down_two and type 2 uses item_down_one. Each item's type is read from
        // the DataModel itself.
        addItemType(1, R.layout.item_down_two);
        addItemType(2, R.layout.item_down_one);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        Glide.with(getContext()).load(item.getImg()).placeholder(R.mipmap.default_icon).into((ImageView) holder.findView(R.id.img));
        holder.getView(R.id.down).setOnClickListener(v -> notifyClick(item, v));
    }

    private OnDataModelClickListener clickListener;

    /**
     * Returns this so the listener can be set in a chain right after the constructor.
     */
    public DownAdapter setClickListener(OnDataModelClickListener listener) {
        clickListener = listener;
        return this;
    }

    /**
     * Taps are dropped until setClickListener has been given a non-null listener.
     */
    private void notifyClick(DataModel item, View view) {
        if (clickListener != null)
            clickListener.onClick(item);
    }
}
