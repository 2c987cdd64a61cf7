package animal.world.rten.adapter;

import android.widget.ImageView;

import animal.world.rten.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import g.a.a.a.a.b;

import java.util.List;

public class Tab2Adapter extends b<String, BaseViewHolder> {
    public Tab2Adapter(List<String> data) {
        super(R.layout.item_tab2_one, data);
    }

    @Override
    protected void g(BaseViewHolder holder, String item) {
        // Each String item is passed as-is as the image source for img.
        com.bumptech.glide.b.u(n()).s(item).Q(R.mipmap.default_icon).p0((ImageView) holder.findView(R.id.img));
    }
}
