/*
 * Binds DataModel items to item_tab3 rows, showing each item's image and miaoshu text, and
 * toggling a background view by position.
 */
package animal.world.rten.adapter;

import android.widget.ImageView;

import animal.world.rten.R;
import animal.world.rten.entity.DataModel;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class Tab3Adapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public Tab3Adapter(List<DataModel> data) {
        super(R.layout.item_tab3, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        Glide.with(getContext()).load(item.getImg()).placeholder(R.mipmap.default_icon).into((ImageView) holder.findView(R.id.img));
        holder.setText(R.id.miaoshu, item.getMiaoshu());
        // bgv is gone on even adapter positions. For positions 0, 1, 2 and 3, it shows only on 1
        // and 3.
        holder.setGone(R.id.bgv, holder.getAdapterPosition() % 2 == 0);
    }
}
