package animal.world.rten.adapter;

import android.widget.ImageView;

import animal.world.rten.R;
import animal.world.rten.entity.DataModel;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import g.a.a.a.a.b;

import java.util.List;

public class Tab3Adapter extends b<DataModel, BaseViewHolder> {
    public Tab3Adapter(List<DataModel> data) {
        super(R.layout.item_tab3, data);
    }

    @Override
    protected void g(BaseViewHolder holder, DataModel item) {
        com.bumptech.glide.b.u(n()).s(item.getImg()).Q(R.mipmap.default_icon).p0((ImageView) holder.findView(R.id.img));
        holder.setText(R.id.miaoshu, item.getMiaoshu());
        // bgv is gone at even positions (0, 2, 4) and shown at odd ones, so rows alternate.
        holder.setGone(R.id.bgv, holder.getAdapterPosition() % 2 == 0);
    }
}
