/*
 * Binds DataModel items to the item_home_top layout. Each item's image is loaded with Glide, and a
 * tap on the down view hands the item to an optional listener.
 */
package animal.world.rten.adapter;

import android.view.View;
import android.widget.ImageView;

import animal.world.rten.R;
import animal.world.rten.entity.DataModel;
import animal.world.rten.util.OnDataModelClickListener;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class HomeTopAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public HomeTopAdapter(List<DataModel> data) {
        super(R.layout.item_home_top, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        Glide.with(getContext()).load(item.getImg()).placeholder(R.mipmap.default_icon).into((ImageView) holder.findView(R.id.img));
        // A new click lambda is set on every bind, so a recycled view always reports the item it
        // currently shows.
        holder.getView(R.id.down).setOnClickListener(v -> notifyClick(item, v));
    }

    private OnDataModelClickListener clickListener;

    /**
     * Returns this so the call can be chained off the constructor.
     */
    public HomeTopAdapter setClickListener(OnDataModelClickListener listener) {
        clickListener = listener;
        return this;
    }

    /**
     * With no listener set, a tap has no effect.
     */
    private void notifyClick(DataModel item, View view) {
        if (clickListener != null)
            clickListener.onClick(item);
    }
}
